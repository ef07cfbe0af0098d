package com.esri.arcgisruntime.utilitynetworks;

/**
 * The types of subnetwork controller.
 */
public enum UtilitySubnetworkControllerType {
  /**
   * NONE is the value for a device that is neither a source nor a sink controller.
   */
  NONE,
  SOURCE,
  SINK
}
