/*
 * Base wrapper for native trace conditions. createFromHandle asks native code for an object's type
 * and passes the pointer to the wrapHandle of the matching class: category comparison, attribute
 * comparison, AND condition or OR condition. getObjectType reads the same type for an existing
 * handle. As with the other wrappers, the finalizer disposes the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceCondition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native pointer; the protected constructor leaves it 0 and dispose resets it to 0.
   */
  protected long handle;

  protected CoreUtilityTraceCondition() {
  }

  // Wraps a native pointer in the Java class that matches its native object type.
  public static CoreUtilityTraceCondition createFromHandle(long nativePointer) {
    // Returned only when nativePointer is zero, making the result null.
    NetworkComparison instance = null;
    if (nativePointer != 0) {
      // The type is read from the raw pointer before any wrapper exists, so it alone decides which
      // class will own the pointer.
      UtilityObjectType type = UtilityObjectType.fromValue(nativeGetObjectType(nativePointer));
      switch(type) {
        case UTILITYCATEGORYCOMPARISON:
          return CoreUtilityCategoryComparison.wrapHandle(nativePointer);
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          return CoreUtilityNetworkAttributeComparison.wrapHandle(nativePointer);
        case UTILITYTRACEANDCONDITION:
          return CoreUtilityTraceAndCondition.wrapHandle(nativePointer);
        case UTILITYTRACEORCONDITION:
          return CoreUtilityTraceOrCondition.wrapHandle(nativePointer);
        default:
          // Any other native type stops here with UnsupportedOperationException naming the type.
          throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    return instance;
  }

  public long getHandle() {
    return handle;
  }

  public UtilityObjectType getObjectType() {
    return UtilityObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  protected static native void nativeDestroy(long pointer);

  private static native int nativeGetObjectType(long pointer);

  @Override
  protected void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceCondition.\n" + exception.getMessage());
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
