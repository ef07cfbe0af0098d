package com.esri.arcgisruntime.utilitynetworks;

/**
 * The topology types of a tier.
 */
public enum UtilityTierTopologyType {

  /**
   * Identifies the radial topology in the tier.
   */
  RADIAL,

  /**
   * Identifies the mesh topology in the tier.
   */
  MESH
}
