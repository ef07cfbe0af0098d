package com.esri.arcgisruntime.utilitynetworks;

/**
 * The operator used to compare a utility network attribute.
 */
public enum UtilityAttributeComparisonOperator {

  /**
   * Compares two values for equality.
   */
  EQUAL,

  /**
   * Tests the difference between two values.
   */
  NOT_EQUAL,

  /**
   * Tests the left value is greater than right value.
   */
  GREATER_THAN,

  /**
   * Tests the left value is greater than or equal to right value.
   */
  GREATER_THAN_EQUAL,

  /**
   * Tests the left value is less than right value.
   */
  LESS_THAN,

  /**
   * Tests the left value is less than or equal to right value.
   */
  LESS_THAN_EQUAL,

  /**
   * Tests the left value contains the specified attribute values.
   */
  INCLUDES_THE_VALUES,

  /**
   * Tests the left value does not contain the specified attribute values.
   */
  DOES_NOT_INCLUDE_THE_VALUES,

  /**
   * Tests the left value contains any of the specified attribute values.
   */
  INCLUDES_ANY,

  /**
   * Tests the left value doesn't contain any of the specified attribute values.
   */
  DOES_NOT_INCLUDE_ANY

}
