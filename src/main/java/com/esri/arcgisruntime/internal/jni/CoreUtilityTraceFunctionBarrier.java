/*
 * Wraps a native function barrier made of a trace function, a comparison operator and a value
 * element, and reads each part back. The public constructor sends the handles of the function and
 * the value, 0 for null, plus the operator's int value to native creation. The getters map the
 * results back into a CoreUtilityTraceFunction, an operator enum and a CoreElement. wrapHandle
 * adopts an existing pointer, and the finalizer releases it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionBarrier {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreUtilityTraceFunctionBarrier() {
  }

  public CoreUtilityTraceFunctionBarrier(
      CoreUtilityTraceFunction traceFunction,
      NetworkAttributeComparisonOperator comparisonOperator,
      CoreElement value) {
    // comparisonOperator must not be null, because getValue is called on it.
    handle = nativeCreateWithTraceFunction(
        traceFunction != null ? traceFunction.getHandle() : 0,
        comparisonOperator.getValue(),
        value != null ? value.getHandle() : 0);
  }

  protected long handle;

  // Static factory that wraps a native pointer in a new Java object; returns null for a zero pointer.
  public static CoreUtilityTraceFunctionBarrier wrapHandle(long nativePointer) {
    CoreUtilityTraceFunctionBarrier instance = null;
    if (nativePointer != 0) {
      instance = new CoreUtilityTraceFunctionBarrier();
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = nativePointer;
    }
    return instance;
  }

  public long getHandle() {
    return handle;
  }

  public NetworkAttributeComparisonOperator getComparisonOperator() {
    // The native int is mapped back to the operator enum by fromValue.
    return NetworkAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public CoreUtilityTraceFunction getTraceFunction() {
    // Uses CoreUtilityTraceFunction.wrapHandle, so a zero pointer gives null and each call
    // otherwise builds a new wrapper.
    return CoreUtilityTraceFunction.wrapHandle(nativeGetTraceFunction(getHandle()));
  }

  public CoreElement getValue() {
    return CoreElement.wrapHandle(nativeGetValue(getHandle()));
  }

  private static native long nativeCreateWithTraceFunction(
      long traceFunction,
      int comparisonOperator,
      long value);

  protected static native void nativeDestroy(long pointer);

  private static native int nativeGetComparisonOperator(long pointer);

  private static native long nativeGetTraceFunction(long pointer);

  private static native long nativeGetValue(long pointer);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Any exception from dispose is printed rather than thrown, and super.finalize still runs.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }


  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Releases the native object once; later calls do nothing.
   */
  private void dispose() {
    // This flag prevents freeing the pointer twice, if dispose() has already been called.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle reports 0.
      handle = 0;
    }
  }
}
