/*
 * Holds the settings of a native trace configuration: a domain network, source and target tiers, a
 * traversability, a propagators vector, and boolean flags for barriers, containers, content,
 * structures and consistency validation. Each getter and setter hands the handle to a static
 * native method. Object getters wrap the returned pointer in a new Java object, and object setters
 * pass the argument's handle, or 0 for null. The public constructor creates a fresh native object,
 * while wrapHandle replaces that object with an existing pointer. The finalizer releases the
 * native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceConfiguration {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Pointer to the native configuration; set by the constructor or wrapHandle and zeroed by
   * dispose.
   */
  protected long handle;

  /**
   * Guards dispose so the native object is destroyed at most once, even if dispose is reached from
   * more than one thread.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreUtilityTraceConfiguration wrapHandle(long nativePointer) {
    CoreUtilityTraceConfiguration instance = null;
    if (nativePointer != 0) {
      instance = new CoreUtilityTraceConfiguration();
      // Release the native object made by the constructor before taking over the given pointer.
      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }
      instance.handle = nativePointer;
    }
    return instance;
  }

  public CoreUtilityTraceConfiguration() {
    handle = nativeCreate();
  }

  public long getHandle() {
    return handle;
  }

  public CoreUtilityDomainNetwork getDomainNetwork() {
    return CoreUtilityDomainNetwork.wrapHandle(nativeGetDomainNetwork(getHandle()));
  }

  public void setDomainNetwork(CoreUtilityDomainNetwork domainNetwork) {
    // A null domain network is sent as handle 0.
    nativeSetDomainNetwork(
        getHandle(),
        domainNetwork != null ? domainNetwork.getHandle() : 0);
  }

  public boolean getIgnoreBarriersAtStartingPoints() {
    return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
  }

  public void setIgnoreBarriersAtStartingPoints(boolean value) {
    // Flag setters pass the boolean straight through and nothing is cached in Java, so the
    // matching getter always rereads native state.
    nativeSetIgnoreBarriersAtStartingPoints(getHandle(), value);
  }

  public boolean getIncludeBarriers() {
    return nativeGetIncludeBarriers(getHandle());
  }

  public void setIncludeBarriers(boolean value) {
    nativeSetIncludeBarriers(getHandle(), value);
  }

  public boolean getIncludeContainers() {
    return nativeGetIncludeContainers(getHandle());
  }

  public void setIncludeContainers(boolean value) {
    nativeSetIncludeContainers(getHandle(), value);
  }

  public boolean getIncludeContent() {
    return nativeGetIncludeContent(getHandle());
  }

  public void setIncludeContent(boolean value) {
    nativeSetIncludeContent(getHandle(), value);
  }

  public boolean getIncludeStructures() {
    return nativeGetIncludeStructures(getHandle());
  }

  public void setIncludeStructures(boolean value) {
    nativeSetIncludeStructures(getHandle(), value);
  }

  public CoreVector getPropagators() {
    // There is no setter for propagators in this class; the vector is the only access to them.
    return CoreVector.wrapHandle(nativeGetPropagators(getHandle()));
  }

  public CoreUtilityTier getSourceTier() {
    // Uses CoreUtilityTier.wrapHandle, so a zero pointer gives null and each call otherwise builds
    // a distinct Java object around the pointer.
    return CoreUtilityTier.wrapHandle(nativeGetSourceTier(getHandle()));
  }

  public void setSourceTier(CoreUtilityTier tier) {
    // A null tier is sent as handle 0; the same holds for setTargetTier.
    nativeSetSourceTier(getHandle(), tier != null ? tier.getHandle() : 0);
  }

  public CoreUtilityTier getTargetTier() {
    return CoreUtilityTier.wrapHandle(nativeGetTargetTier(getHandle()));
  }

  public void setTargetTier(CoreUtilityTier tier) {
    nativeSetTargetTier(getHandle(), tier != null ? tier.getHandle() : 0);
  }

  public CoreUtilityTraversability getTraversability() {
    // CoreUtilityTraversability.wrapHandle first creates and destroys a fresh native
    // traversability through its public constructor before adopting this pointer; a zero pointer
    // gives null.
    return CoreUtilityTraversability.wrapHandle(nativeGetTraversability(getHandle()));
  }

  public void setTraversability(CoreUtilityTraversability traversability) {
    nativeSetTraversability(
        getHandle(),
        traversability != null ? traversability.getHandle() : 0);
  }

  public boolean getValidateConsistency() {
    return nativeGetValidateConsistency(getHandle());
  }

  public void setValidateConsistency(boolean value) {
    nativeSetValidateConsistency(getHandle(), value);
  }

  /**
   * Called by the public constructor; the pointer it returns becomes the handle.
   */
  private static native long nativeCreate();

  protected static native void nativeDestroy(long pointer);

  private static native long nativeGetDomainNetwork(long pointer);

  private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long pointer);

  private static native boolean nativeGetIncludeBarriers(long pointer);

  private static native boolean nativeGetIncludeContainers(long pointer);

  private static native boolean nativeGetIncludeContent(long pointer);

  private static native boolean nativeGetIncludeStructures(long pointer);

  private static native long nativeGetPropagators(long pointer);

  private static native long nativeGetSourceTier(long pointer);

  private static native long nativeGetTargetTier(long pointer);

  private static native long nativeGetTraversability(long pointer);

  private static native boolean nativeGetValidateConsistency(long pointer);

  private static native void nativeSetDomainNetwork(long pointer, long domainNetwork);

  private static native void nativeSetIgnoreBarriersAtStartingPoints(long pointer, boolean enabled);

  private static native void nativeSetIncludeBarriers(long pointer, boolean enabled);

  private static native void nativeSetIncludeContainers(long pointer, boolean enabled);

  private static native void nativeSetIncludeContent(long pointer, boolean enabled);

  private static native void nativeSetIncludeStructures(long pointer, boolean enabled);

  private static native void nativeSetSourceTier(long pointer, long sourceTier);

  private static native void nativeSetTargetTier(long pointer, long targetTier);

  private static native void nativeSetTraversability(long pointer, long traversability);

  private static native void nativeSetValidateConsistency(long pointer, boolean enabled);

  @Override
  protected void finalize() throws Throwable {
    try {
      // Any exception from dispose is printed rather than thrown, and super.finalize still runs.
      dispose();
    } catch (Exception exception) {
      java.lang.System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + exception.getMessage());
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
      // After disposal getHandle reports 0.
      handle = 0;
    }
  }
}
