/*
 * Wraps a native traversability that holds a barrier condition, a vector of function barriers and
 * a scope. Barriers are read back through CoreUtilityTraceCondition.createFromHandle, which picks
 * the wrapper class from the native object type, and are set by passing the condition's handle.
 * The public constructor creates a native object, so wrapHandle destroys it before adopting the
 * given pointer. The finalizer releases the adopted object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraversability {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreUtilityTraversability wrapHandle(long nativePointer) {
    CoreUtilityTraversability instance = null;
    if (nativePointer != 0) {
      instance = new CoreUtilityTraversability();
      // Release the native object made by the constructor before taking over the given pointer.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = nativePointer;
    }
    return instance;
  }

  public CoreUtilityTraversability() {
    // Every call creates a native object, including the calls made inside wrapHandle.
    handle = nativeCreate();
  }

  public long getHandle() {
    return handle;
  }

  public CoreUtilityTraceCondition getBarriers() {
    // A zero pointer gives null, and a native type with no wrapper throws
    // UnsupportedOperationException.
    return CoreUtilityTraceCondition.createFromHandle(nativeGetBarriers(getHandle()));
  }

  public void setBarriers(CoreUtilityTraceCondition barriers) {
    // A null condition is sent as handle 0.
    nativeSetBarriers(getHandle(), barriers != null ? barriers.getHandle() : 0);
  }

  public CoreVector getFunctionBarriers() {
    // There is no setter for function barriers; the returned vector is the only access to them.
    return CoreVector.wrapHandle(nativeGetFunctionBarriers(getHandle()));
  }

  public UtilityScope getScope() {
    return UtilityScope.fromValue(nativeGetScope(getHandle()));
  }

  public void setScope(UtilityScope value) {
    // value must not be null, because getValue is called on it.
    nativeSetScope(getHandle(), value.getValue());
  }

  private static native long nativeCreate();

  protected static native void nativeDestroy(long pointer);

  private static native long nativeGetBarriers(long pointer);

  private static native long nativeGetFunctionBarriers(long pointer);

  private static native int nativeGetScope(long pointer);

  private static native void nativeSetBarriers(long pointer, long value);

  private static native void nativeSetScope(long pointer, int value);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Any exception from dispose is printed rather than thrown, and super.finalize still runs.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTraversability.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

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
