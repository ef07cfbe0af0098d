package com.esri.arcgisruntime.utilitynetworks;

/**
 * The types of the tier group.
 */
public enum UtilityTierType {
  /**
   * HIERARCHICAL and PARTITIONED are the two tier group types; no other value exists.
   */
  HIERARCHICAL,
  PARTITIONED
}
