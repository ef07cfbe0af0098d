package com.esri.arcgisruntime.utilitynetworks;

/**
 * A function type used in calculations over connected features defined by a utility trace.
 */
public enum UtilityTraceFunctionType {

  /**
   * Aggregates a sum of the network attribute on connected features.
   */
  ADD,

  /**
   * Calculates the average of the network attribute on connected features.
   */
  AVERAGE,

  /**
   * Aggregates a number of connected features.
   */
  COUNT,

  /**
   * Finds the maximum value among the network attribute values on connected features.
   */
  MAX,

  /**
   * Finds the minimum value among the network attribute values on connected features.
   */
  MIN,

  /**
   * Aggregates a subtraction of the network attribute on connected features.
   */
  SUBTRACT
}
