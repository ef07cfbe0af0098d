package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.cache.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.CoreArrays;
import com.esri.arcgisruntime.internal.util.Preconditions;

import java.util.List;

/**
 * A tier group is a collection of tiers in a hierarchical tiered network.
 */
public final class UtilityTierGroup {

  private final CoreUtilityTierGroup mCoreUtilityTierGroup;
  private List<UtilityTier> mUtilityTierList;

  /**
   * Tier groups are cached by core object, so repeated lookups of the same group return the same
   * wrapper and its cached tier list.
   */
  private static final WrapperCache.Callback<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreUtilityTierGroup, UtilityTierGroup>() {
    @Override
    public UtilityTierGroup wrap(CoreUtilityTierGroup coreObject) {
      return new UtilityTierGroup(coreObject);
    }
  };
  private static final WrapperCache<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a UtilityTierGroup from its internal counterpart.
   *
   * @param coreUtilityTierGroup the internal {@link CoreUtilityTierGroup}
   * @return UtilityTierGroup
   */
  public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
    return coreUtilityTierGroup != null ? WRAPPER_CACHE.get(coreUtilityTierGroup) : null;
  }

  private UtilityTierGroup(CoreUtilityTierGroup coreUtilityTierGroup) {
    mCoreUtilityTierGroup = coreUtilityTierGroup;
  }

  /**
   * Gets the name of the tier group.
   *
   * @return The name of the tier group.
   */
  public String getName() {
    return mCoreUtilityTierGroup.getName();
  }

  /**
   * Gets a list of tiers that belong to the tier group.
   *
   * @return The list of tiers within this group.
   */
  public List<UtilityTier> getTiers() {
    // The tier list is converted once and reused, so later changes on the core side are not
    // reflected here.
    if (mUtilityTierList == null) {
      mUtilityTierList = CoreArrays.toList(mCoreUtilityTierGroup.getTiers());
    }
    return mUtilityTierList;
  }

  /**
   * Gets a {@link UtilityTier} specified by a tier name.
   *
   * @param tierName The tier name
   * @return The utility tier corresponding to the given tier name.
   */
  public UtilityTier getTier(String tierName) {
    // A null name is rejected before reaching the core; an unknown name gives whatever the core
    // returns, and null from the core becomes null here.
    Preconditions.checkNotNull(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityTierGroup.getTier(tierName));
  }

  /**
   * Gets the internal {@link CoreUtilityTierGroup}.
   *
   * @return The internal {@link CoreUtilityTierGroup}
   */
  public CoreUtilityTierGroup getInternal() {
    return mCoreUtilityTierGroup;
  }
}
