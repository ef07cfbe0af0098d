package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CoreBackedList;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

import java.util.List;

/**
 * A set of properties to control the scope, barriers and function barriers used in a utility trace.
 */
public final class UtilityTraversability {

  private final CoreUtilityTraversability mCoreUtilityTraversability;

  private UtilityTraceCondition mUtilityTraceCondition;
  private List<UtilityTraceFunctionBarrier> mFunctionBarriers;

  public static UtilityTraversability createFromInternal(CoreUtilityTraversability coreUtilityTraversability){
    return coreUtilityTraversability != null ? new UtilityTraversability(coreUtilityTraversability) : null;
  }

  private UtilityTraversability(CoreUtilityTraversability coreUtilityTraversability){
    mCoreUtilityTraversability = coreUtilityTraversability;
  }

  /**
   * Constructs a UtilityTraversability object.
   */
  public UtilityTraversability() {
    // Delegating keeps one path that sets the core field, with all caches starting empty.
    this(new CoreUtilityTraversability());
  }

  /**
   * Gets the scope restricting the network elements traversed by the trace.
   *
   * @return The scope restriction for the trace.
   */
  public UtilityTraversabilityScope getScope() {
    return CoreConverter.toTraversabilityScope(mCoreUtilityTraversability.getScope());
  }

  /**
   * Sets the scope restricting the network elements traversed by the trace.
   *
   * @param utilityTraversabilityScope The utilityTraversabilityScope.
   */
  public void setScope(UtilityTraversabilityScope utilityTraversabilityScope) {
    // Null is rejected because the scope is always converted to a core value.
    Preconditions.checkNotNull(utilityTraversabilityScope, "utilityTraversabilityScope");
    mCoreUtilityTraversability.setScope(CoreConverter.toCoreTraversabilityScope(utilityTraversabilityScope));
  }

  /**
   * Gets the barrier defined by a condition used to determine which features in the network won't be
   * traversed by the trace.
   *
   * <p> This method loads the barriers property, if it hasn't been loaded already.</p>
   *
   * @return The traversability barrier.
   */
  public UtilityTraceCondition getBarriers() {
    // A null barrier is also the "not loaded" marker, so an unset barrier is queried from the core
    // on every call.
    if (mUtilityTraceCondition == null) {
      mUtilityTraceCondition = CoreConverter.toTraceCondition(mCoreUtilityTraversability.getBarriers());
    }
    return mUtilityTraceCondition;
  }

  /**
   * Sets the barrier defined by a condition determining which features in the network won't be traversed by the
   * trace.
   *
   * @param utilityTraceCondition the UtilityTraceCondition to be set to the barriers property.
   */
  public void setBarriers(UtilityTraceCondition utilityTraceCondition) {
    // The cache and core are set together; null clears the barrier on both.
    mUtilityTraceCondition = utilityTraceCondition;
    mCoreUtilityTraversability
        .setBarriers(utilityTraceCondition != null ? utilityTraceCondition.getInternal(): null);
  }

  /**
   * Gets the list of function barriers used in the trace.
   *
   * @return A list of function barriers that will affect the trace.
   */
  public List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
    if (mFunctionBarriers == null) {
      // The list is backed by the core function barrier collection, so edits here change the
      // barriers the trace uses.
      mFunctionBarriers = new CoreBackedList<>(mCoreUtilityTraversability
          .getFunctionBarriers());
    }
    return mFunctionBarriers;
  }

  /**
   * Gets the internal core {@link CoreUtilityTraversability} object.
   *
   * @return The internal core {@link CoreUtilityTraversability} object.
   */
  public CoreUtilityTraversability getInternal() {
    return mCoreUtilityTraversability;
  }
}
