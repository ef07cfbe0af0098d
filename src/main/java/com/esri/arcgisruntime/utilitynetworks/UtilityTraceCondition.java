package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;

/**
 * A base class for creating a condition used to set up the barriers. The class must not be instantiated.
 */
public abstract class UtilityTraceCondition {

  /**
   * Subclasses pass their own core object here, so this field and each subclass field point at the
   * same core object.
   */
  private final CoreUtilityTraceCondition mCoreUtilityTraceCondition;

  protected UtilityTraceCondition(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    mCoreUtilityTraceCondition = coreUtilityTraceCondition;
  }

  /**
   * Gets the internal {@link CoreUtilityTraceCondition}.
   *
   * @return The internal {@link CoreUtilityTraceCondition} object.
   */
  public CoreUtilityTraceCondition getInternal() {
    return mCoreUtilityTraceCondition;
  }
}
