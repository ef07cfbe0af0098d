package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTierGroup implements InstanceIdProvider {

  static {
    // Loads the runtime before any native method of this class can run.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected CoreUtilityTierGroup() {
  }
  
  protected long handle;

  // Static factory that wraps a native pointer in a new Java object; returns null for a zero pointer.
  public static CoreUtilityTierGroup wrapHandle(long nativePointer) {
    CoreUtilityTierGroup instance = null;
    // A zero pointer yields null rather than an empty wrapper.
    if (nativePointer != 0) {
      instance = new CoreUtilityTierGroup();
      // The protected constructor creates no native object, so this finds zero and destroys
      // nothing.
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

  private volatile Long mInstanceId;

  /**
   * Returns the native instance ID of this object, fetched once and then cached.
   * @return instance ID 
   */
  @Override
  public Long getInstanceId() {
    // A racing thread may fetch the ID twice; volatile makes the cached value visible to all
    // threads.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public String getName() {
    byte[] buffer = nativeGetName(getHandle());
    String ret = null;
    // A null buffer from native code gives a null name, not an empty string.
    if (buffer != null) {
      try {
        ret = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is always supported, so this only wraps an impossible checked exception.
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

  public CoreArray getTiers() {
    return CoreArray.wrapHandle(nativeGetTiers(getHandle()));
  }

  public CoreUtilityTier getTier(String networkTierId) {
    // Returns null when the native lookup finds no tier for the given ID.
    return CoreUtilityTier.wrapHandle(nativeGetTier(getHandle(), networkTierId));
  }

  protected static native void nativeDestroy(long pointer);

  private static native long nativeGetInstanceId(long pointer);

  private static native byte[] nativeGetName(long pointer);

  private static native long nativeGetTiers(long pointer);

  private static native long nativeGetTier(long pointer, String networkTierId);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from release are printed, not rethrown, so finalization continues.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTierGroup.\n" + exception.getMessage());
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
      // Cleared so later accessor calls pass zero instead of a freed address.
      handle = 0;
    }
  }
}
