package com.esri.arcgisruntime.utilitynetworks;

/**
 * The operator used to compare a {@link UtilityCategory}.
 */
public enum UtilityCategoryComparisonOperator {

  /**
   * The category must exist for the condition to evaluate.
   */
  EXISTS,

  /**
   * The category must not exist for the condition to evaluate.
   */
  DOES_NOT_EXIST


}
