package com.esri.arcgisruntime.utilitynetworks;

/**
 * The utility association type.
 */
public enum UtilityAssociationType {

  /**
   * The association represents a connectivity between an edge and a junction in a geometric network.
   */
  CONNECTIVITY,

  /**
   * The association represents the containment system of connectivity where the composite components can contain other
   * devices.
   */
  CONTAINMENT,

  /**
   * The association represents an attachment of a device to an edge.
   */
  ATTACHMENT

}
