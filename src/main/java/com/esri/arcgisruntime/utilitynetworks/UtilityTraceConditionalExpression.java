package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.NetworkComparison;

/**
 * An expression used to set up a barrier to the trace. The class must not be instantiated.
 */
public abstract class UtilityTraceConditionalExpression extends UtilityTraceCondition {

  /**
   * The narrower core type is kept separately so getInternal can return NetworkComparison without
   * casting the base field.
   */
  private final NetworkComparison mCoreUtilityTraceConditionalExpression;

  protected UtilityTraceConditionalExpression(NetworkComparison coreUtilityTraceConditionalExpression) {
    super(coreUtilityTraceConditionalExpression);
    mCoreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression;
  }

  @Override
  public NetworkComparison getInternal() {
    return mCoreUtilityTraceConditionalExpression;
  }
}
