package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

/**
 * A barrier that compares the result of a trace function with a value.
 */
public final class UtilityTraceFunctionBarrier {

  private final CoreUtilityTraceFunctionBarrier mCoreUtilityTraceFunctionBarrier;
  private UtilityTraceFunction mUtilityTraceFunction;
  private Object mValue;

  public static UtilityTraceFunctionBarrier createFromInternal(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier){
    return coreUtilityTraceFunctionBarrier != null ? new UtilityTraceFunctionBarrier(coreUtilityTraceFunctionBarrier) : null;
  }

  private UtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier coreUtilityTraceFunctionBarrier) {
    mCoreUtilityTraceFunctionBarrier = coreUtilityTraceFunctionBarrier;
  }

  /**
   * Constructs a UtilityTraceFunctionBarrier with the given trace function, attribute comparison operator,
   * and value which may be compared with the result of the trace function traversal.
   *
   * @param utilityTraceFunction     a traceFunction of the barrier
   * @param comparisonOperator       a comparisonOperator of the barrier
   * @param value                    the value
   */
  public UtilityTraceFunctionBarrier(UtilityTraceFunction utilityTraceFunction,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // The null checks run before the value is converted, and checkSupportedValue rejects value
    // types that cannot be turned into a core element.
    Preconditions.checkNotNull(utilityTraceFunction, "traceFunction");
    Preconditions.checkNotNull(comparisonOperator, "comparisonOperator");
    Preconditions.checkNotNull(value, "value");
    Preconditions.checkSupportedValue(value, "value");
    mCoreUtilityTraceFunctionBarrier = new CoreUtilityTraceFunctionBarrier(
        utilityTraceFunction.getInternal(), CoreConverter.toCoreComparisonOperator(comparisonOperator),
        ElementConverter.toCoreElement(value));
    // The caller's function and value are kept so the getters return them without another round
    // trip through the core.
    mUtilityTraceFunction = utilityTraceFunction;
    mValue = value;
  }

  /**
   * Gets the trace function of the barrier.
   *
   * <p>This method loads the trace function, if it hasn't been loaded already.</p>
   *
   * @return the trace function of the barrier
   */
  public UtilityTraceFunction getTraceFunction() {
    if (mUtilityTraceFunction == null) {
      mUtilityTraceFunction = UtilityTraceFunction.createFromInternal(mCoreUtilityTraceFunctionBarrier.getTraceFunction());
    }
    return mUtilityTraceFunction;
  }

  /**
   * Gets the comparison operator of the barrier.
   *
   * @return the comparison operator of the barrier
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreConverter.toComparisonOperator(mCoreUtilityTraceFunctionBarrier.getComparisonOperator());
  }

  /**
   * Gets the value of the barrier.
   *
   * <p>This method loads the value, if it hasn't been loaded already.</p>
   *
   * @return the value of the barrier
   */
  public Object getValue() {
    // The core element is only needed long enough to convert it, so it is released right after; a
    // null core value leaves the cache empty and the next call tries again.
    if (mValue == null) {
      CoreElement value = mCoreUtilityTraceFunctionBarrier.getValue();
      if (value != null) {
        mValue = ElementConverter.fromCoreElement(value);
        value.release();
      }
    }
    return mValue;
  }

  /**
   * Gets the internal core {@link CoreUtilityTraceFunctionBarrier} object.
   *
   * @return the internal core {@link CoreUtilityTraceFunctionBarrier} object
   */
  public CoreUtilityTraceFunctionBarrier getInternal() {
    return mCoreUtilityTraceFunctionBarrier;
  }

}
