package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

/**
 * A function of a given type applied to a network attribute in a utility trace.
 */
public final class UtilityTraceFunction {

  private final CoreUtilityTraceFunction mCoreUtilityTraceFunction;

  private UtilityNetworkAttribute mUtilityNetworkAttribute;

  /**
   * Null in gives null out; each call wraps the core object in a new instance.
   */
  public static UtilityTraceFunction createFromInternal(CoreUtilityTraceFunction coreUtilityTraceFunction){
    return coreUtilityTraceFunction != null? new UtilityTraceFunction(coreUtilityTraceFunction) : null;
  }

  private UtilityTraceFunction(CoreUtilityTraceFunction coreUtilityTraceFunction) {
    mCoreUtilityTraceFunction = coreUtilityTraceFunction;
  }

  /**
   * Constructs a UtilityTraceFunction object with the given function type and network attribute pair.
   *
   * @param functionType     the type of the function
   * @param networkAttribute the network attribute
   */
  public UtilityTraceFunction(UtilityTraceFunctionType functionType, UtilityNetworkAttribute networkAttribute) {
    // Both arguments must be non-null before conversion, since the core constructor receives the
    // converted type and the attribute's core object.
    Preconditions.checkNotNull(functionType, "functionType");
    Preconditions.checkNotNull(networkAttribute, "networkAttribute");
    mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(
        CoreConverter.toCoreTraceFunctionType(functionType), networkAttribute.getInternal());
  }

  /**
   * Gets the type of the function.
   *
   * @return the type of the function
   */
  public UtilityTraceFunctionType getFunctionType() {
    return CoreConverter.toTraceFunctionType(mCoreUtilityTraceFunction.getFunctionType());
  }

  /**
   * Gets the network attribute of the function.
   *
   * <p>This method loads the network attribute, if it hasn't been loaded already.</p>
   *
   * @return the network attribute of the function
   */
  public UtilityNetworkAttribute getNetworkAttribute() {
    // The attribute is wrapped on first use; instances built with the public constructor also
    // start with it unset and load it here.
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFunction.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the internal core {@link CoreUtilityTraceFunction} object.
   *
   * @return the internal core {@link CoreUtilityTraceFunction} object
   */
  public CoreUtilityTraceFunction getInternal() {
    return mCoreUtilityTraceFunction;
  }

}
