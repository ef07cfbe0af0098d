package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.cache.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A tier contains a name, a rank, a topology type and a trace configuration used when tracing within the tier.
 */
public final class UtilityTier {

  private final CoreUtilityTier mCoreUtilityTier;
  private UtilityTraceConfiguration mUtilityTraceConfiguration;

  /**
   * Wrapping goes through a shared cache so that the same core tier maps back to one Java wrapper,
   * and the lazily built trace configuration is kept with it.
   */
  private static final WrapperCache.Callback<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreUtilityTier, UtilityTier>() {
    @Override
    public UtilityTier wrap(CoreUtilityTier coreObject) {
      return new UtilityTier(coreObject);
    }
  };
  private static final WrapperCache<CoreUtilityTier, UtilityTier> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a UtilityTier from its internal counterpart.
   *
   * @param coreUtilityTier the internal {@link CoreUtilityTier}
   * @return UtilityTier
   */
  public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
    // A null core tier yields null rather than a wrapper, so callers can pass unchecked core
    // results straight through.
    return coreUtilityTier != null ? WRAPPER_CACHE.get(coreUtilityTier) : null;
  }

  private UtilityTier(CoreUtilityTier coreUtilityTier) {
    mCoreUtilityTier = coreUtilityTier;
  }

  /**
   * Gets the name of the tier.
   *
   * @return The name of the tier.
   */
  public String getName() {
    return mCoreUtilityTier.getName();
  }

  /**
   * Gets the rank of the tier in a hierarchical tiered network.
   *
   * @return The rank of the tier.
   */
  public int getRank() {
    return mCoreUtilityTier.getRank();
  }

  /**
   * Gets the {@link UtilityTierTopologyType}. This can be either Radial or Mesh type topology.
   *
   * @return The topology type of the tier.
   */
  public UtilityTierTopologyType getTopologyType() {
    return CoreConverter.toTierTopologyType(mCoreUtilityTier.getTopologyType());
  }

  /**
   * Gets a {@link UtilityTraceConfiguration} when tracing within this tier.
   *
   * @return The utility trace configuration when tracing within this tier.
   */
  public UtilityTraceConfiguration getTraceConfiguration() {
    // The trace configuration wrapper is built on first call and then reused; a null result from
    // the core is retried on every call because null is also the "not loaded" marker.
    if (mUtilityTraceConfiguration == null) {
      mUtilityTraceConfiguration = UtilityTraceConfiguration.createFromInternal(mCoreUtilityTier.getTraceConfiguration());
    }
    return mUtilityTraceConfiguration;
  }

  /**
   * Gets the internal {@link CoreUtilityTier}.
   *
   * @return The internal {@link CoreUtilityTier}
   */
  public CoreUtilityTier getInternal() {
    return mCoreUtilityTier;
  }
}
