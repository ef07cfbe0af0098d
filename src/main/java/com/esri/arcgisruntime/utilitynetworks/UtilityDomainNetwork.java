package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.util.EnumConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.wrapper.WrapperCache;

import java.util.List;

/**
 * Represents a collection of related utility network elements. This is characterized as a subset of related utility
 * network sources and their respective associations. One such example is a distribution network.
 */
public final class UtilityDomainNetwork {

  /**
   * Creates a wrapper only when the cache has none for this internal object.
   */
  private static final WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork>() {
    @Override
    public UtilityDomainNetwork wrap(CoreUtilityDomainNetwork utilityDomainNetwork) {
      return new UtilityDomainNetwork(utilityDomainNetwork);
    }
  };
  /**
   * Shared by all instances so the same internal domain network maps to a single wrapper, which
   * keeps the lazily built lists below shared.
   */
  private static final WrapperCache<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreUtilityDomainNetwork mCoreUtilityDomainNetwork;
  /**
   * These lists are built once, on first request, and the same list is returned afterwards.
   */
  private List<UtilityNetworkSource> mUtilityNetworkSourceList;
  private List<UtilityTier> mUtilityTierList;
  private List<UtilityTierGroup> mUtilityTierGroupList;

  /**
   * Null in gives null out; otherwise the cached wrapper is returned if there is one.
   */
  public static UtilityDomainNetwork createFromInternal(CoreUtilityDomainNetwork utilityDomainNetwork) {
    if (utilityDomainNetwork != null) {
      return WRAPPER_CACHE.getOrCreate(utilityDomainNetwork);
    }
    return null;
  }

  /**
   * Gets the alias name of the domain network.
   *
   * @return the alias name of the domain network.
   */
  public String getAlias() {
    return mCoreUtilityDomainNetwork.getAlias();
  }

  /**
   * Gets the domain network identifier.
   *
   * @return the domain network identifier.
   */
  public int getDomainNetworkId(){
    return mCoreUtilityDomainNetwork.getDomainNetworkId();
  }

  /**
   * Indicates whether this domain network is a structure network.<p>
   * This indicates whether the domain network models structures and the points of attachment of devices to them.
   *
   * @return the structure network or not.
   */
  public boolean isStructureNetwork() {
    return mCoreUtilityDomainNetwork.isStructureNetwork();
  }

  /**
   * Gets the domain network name.
   *
   * @return the domain network name.
   */
  public String getName(){
    return mCoreUtilityDomainNetwork.getName();
  }

  /**
   * Gets the network sources which belong to the domain network.
   * <p>
   * May be used to determine the network sources which comprise the domain network.
   *
   * @return the network sources which belong to the domain network.
   */
  public List<UtilityNetworkSource> getNetworkSources(){
    if (mUtilityNetworkSourceList == null) {
      // Converted once; later changes in the internal object are not reflected in the cached list.
      mUtilityNetworkSourceList = ListConverter.toList(mCoreUtilityDomainNetwork.getNetworkSources());
    }
    return mUtilityNetworkSourceList;
  }

  /**
   * Gets the subnetwork controller type of the domain network.
   *
   * @return the subnetwork controller type of the domain network.
   */
  public UtilitySubnetworkControllerType getSubnetworkControllerType(){
    return EnumConverter.convert(mCoreUtilityDomainNetwork.getSubnetworkControllerType());
  }

  /**
   * Gets the tier groups of the domain network.
   *
   * @return the tier groups of the domain network.
   */
  public List<UtilityTierGroup> getTierGroups(){
    if (mUtilityTierGroupList == null) {
      mUtilityTierGroupList = ListConverter.toList(mCoreUtilityDomainNetwork.getTierGroups());
    }
    return mUtilityTierGroupList;
  }

  /**
   * Gets the tiers of the domain network.
   *
   * @return the tiers of the domain network.
   */
  public List<UtilityTier> getTiers(){
    if (mUtilityTierList == null) {
      mUtilityTierList = ListConverter.toList(mCoreUtilityDomainNetwork.getTiers());
    }
    return mUtilityTierList;
  }

  /**
   * Gets the tier type of the domain network.
   *
   * @return the tier type of the domain network.
   */
  public UtilityTierType getTierType(){
    return EnumConverter.convert(mCoreUtilityDomainNetwork.getTierType());
  }

  /**
   * Gets the tier object for the specified tier name.
   *
   * @param tierName the tier name of the tier to find.
   * @return the tier with the given name.
   */
  public UtilityTier getTier(String tierName){
    // Null is rejected here; a name that matches no tier gives whatever createFromInternal returns
    // for a null internal tier.
    Preconditions.checkNotNull(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityDomainNetwork.getTier(tierName));
  }

  /**
   * Gets the tier group object for the specified tier group name.
   *
   * @param tierGroupName the tier group name of the tier group to find.
   * @return the tier group with the given name.
   */
  public UtilityTierGroup getTierGroup(String tierGroupName){
    // Null is rejected here; an unknown name gives whatever createFromInternal returns for a null
    // internal tier group.
    Preconditions.checkNotNull(tierGroupName, "tierGroupName");
    return UtilityTierGroup.createFromInternal(mCoreUtilityDomainNetwork.getTierGroup(tierGroupName));
  }

  /**
   * Private so that instances come only from createFromInternal, through the cache.
   */
  private UtilityDomainNetwork(CoreUtilityDomainNetwork utilityDomainNetwork) {
    mCoreUtilityDomainNetwork = utilityDomainNetwork;
  }

  /**
   * Gets the internal domain network object.
   *
   * @return the internal object.
   */
  public CoreUtilityDomainNetwork getInternal() {
    return mCoreUtilityDomainNetwork;
  }


}
