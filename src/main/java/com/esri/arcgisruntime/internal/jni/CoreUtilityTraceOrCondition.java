/*
 * Combines two network comparisons into one native OR condition and reads each side back through
 * NetworkComparison.createFromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityTraceOrCondition extends NetworkComparison {

  public static CoreUtilityTraceOrCondition wrapHandle(long nativePointer) {
    // A zero pointer gives null; otherwise any handle left by construction is destroyed, so the
    // instance holds only the given pointer.
    CoreUtilityTraceOrCondition instance = null;
    if (nativePointer != 0) {
      instance = new CoreUtilityTraceOrCondition();
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = nativePointer;
    }
    return instance;
  }

  private CoreUtilityTraceOrCondition() {
  }

  public CoreUtilityTraceOrCondition (
      NetworkComparison leftExpression,
      NetworkComparison rightExpression) {
    // A null side is sent as handle 0.
    handle = nativeCreateWithTraceConditions(
        leftExpression != null ? leftExpression.getHandle() : 0,
        rightExpression != null ? rightExpression.getHandle() : 0);
  }

  public NetworkComparison getLeftExpression() {
    return (NetworkComparison) NetworkComparison.createFromHandle(nativeGetLeftExpression(getHandle()));
  }

  public NetworkComparison getRightExpression() {
    // The factory result is cast, so a returned object that is not a NetworkComparison would raise
    // ClassCastException.
    return (NetworkComparison) NetworkComparison.createFromHandle(nativeGetRightExpression(getHandle()));
  }

  private static native long nativeCreateWithTraceConditions(long leftExpression, long rightExpression);

  private static native long nativeGetLeftExpression(long pointer);

  private static native long nativeGetRightExpression(long pointer);

}
