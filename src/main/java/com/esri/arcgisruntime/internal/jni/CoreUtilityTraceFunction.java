/*
 * Wraps a native trace function built from a function type and a network attribute, and reads both
 * back. The public constructor creates the native object from the enum's int value and the
 * attribute's handle. wrapHandle adopts an existing pointer through the protected constructor,
 * which leaves the handle 0. The finalizer destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunction {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreUtilityTraceFunction() {
  }

  public CoreUtilityTraceFunction(UtilityFunctionType functionType, CoreUtilityNetworkAttribute networkAttribute) {
    // functionType must not be null, because getValue is called on it; a null networkAttribute is
    // sent as 0.
    handle = nativeCreateWithAttribute(functionType.getValue(),
        networkAttribute != null ? networkAttribute.getHandle() : 0);
  }

  protected long handle;

  // Static factory that wraps a native pointer in a new Java object; returns null for a zero pointer.
  public static CoreUtilityTraceFunction wrapHandle(long nativePointer) {
    CoreUtilityTraceFunction instance = null;
    if (nativePointer != 0) {
      instance = new CoreUtilityTraceFunction();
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

  public UtilityFunctionType getFunctionType() {
    // The stored int is turned back into the enum by fromValue.
    return UtilityFunctionType.fromValue(nativeGetFunctionType(getHandle()));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    // Wraps whatever attribute pointer native code returns, through
    // CoreUtilityNetworkAttribute.wrapHandle.
    return CoreUtilityNetworkAttribute.wrapHandle(nativeGetNetworkAttribute(getHandle()));
  }

  private static native long nativeCreateWithAttribute(int functionType, long networkAttribute);

  protected static native void nativeDestroy(long pointer);

  private static native int nativeGetFunctionType(long pointer);

  private static native long nativeGetNetworkAttribute(long pointer);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Any exception from dispose is printed rather than thrown, and super.finalize still runs.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + exception.getMessage());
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
      handle = 0;
    }
  }
}
