package com.esri.arcgisruntime.utilitynetworks;

/**
 * The function types used by a {@link UtilityPropagator}.
 */
public enum UtilityPropagatorFunctionType {

  /**
   * Calculates the bitwise AND operation between the results of the network attribute from connected features.
   */
  BITWISE_AND,

  /**
   * Finds the maximum value among the network attribute values on connected features.
   */
  MAX,

  /**
   * Finds the minimum value among the network attribute values on connected features.
   */
  MIN
}
