package com.esri.arcgisruntime.utilitynetworks;

/**
 * The traversability scopes in a utility trace.
 */
public enum UtilityTraversabilityScope {

  /**
   * Network elements traced include junctions and edges.
   */
  JUNCTIONS_AND_EDGES,

  /**
   * Network elements traced are only junctions.
   */
  JUNCTIONS,

  /**
   * Network elements traced are only edges.
   */
  EDGES
}
