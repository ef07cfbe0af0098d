/*
 * Wraps one native utility tier behind a Java handle and reads its name, rank, topology type,
 * trace configuration and instance ID through static native calls. Each of those calls takes the
 * value of getHandle. wrapHandle builds an instance by adopting an existing nonzero pointer, since
 * the protected constructor creates no native object. The finalizer calls dispose, which destroys
 * the native object at most once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTier implements InstanceIdProvider {

  static {
    // Runs once when the class is initialized, which happens before any of its static native
    // methods can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreUtilityTier() {
  }
  
  protected long handle;

  // Static factory that wraps a native pointer in a new Java object; returns null for a zero pointer.
  public static CoreUtilityTier wrapHandle(long nativePointer) {
    CoreUtilityTier instance = null;
    // A zero pointer yields null, so callers such as CoreUtilityTraceConfiguration.getSourceTier
    // get null rather than a wrapper around nothing.
    if (nativePointer != 0) {
      instance = new CoreUtilityTier();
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

  /**
   * Cached ID, volatile so a value stored by one thread is visible to the others.
   */
  private volatile Long mInstanceId;

  /**
   * Returns the native instance ID of this object, fetched once and then cached.
   * @return instance ID 
   */
  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public String getName() {
    byte[] buffer = nativeGetName(getHandle());
    String ret = null;
    if (buffer != null) {
      try {
        // Native code returns raw bytes, which are decoded as UTF-8; a null buffer leaves the name
        // null.
        ret = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this wrapping into ArcGISRuntimeException is
        // not expected to run in practice.
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null,
            null,
            e);
      }
    }
    return ret;
  }

  public int getRank() {
    return nativeGetRank(getHandle());
  }

  public UtilityTopologyType getTopologyType() {
    // The native int is mapped back to the enum by fromValue.
    return UtilityTopologyType.fromValue(nativeGetTopologyType(getHandle()));
  }

  public CoreUtilityTraceConfiguration getTraceConfiguration() {
    return CoreUtilityTraceConfiguration.wrapHandle(nativeGetTraceConfiguration(getHandle()));
  }

  protected static native void nativeDestroy(long pointer);

  private static native long nativeGetInstanceId(long pointer);

  private static native byte[] nativeGetName(long pointer);

  private static native int nativeGetRank(long pointer);

  private static native int nativeGetTopologyType(long pointer);

  private static native long nativeGetTraceConfiguration(long pointer);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Any exception from dispose is printed to standard error instead of escaping the finalizer,
      // and super.finalize still runs in the finally block.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTier.\n" + exception.getMessage());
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
