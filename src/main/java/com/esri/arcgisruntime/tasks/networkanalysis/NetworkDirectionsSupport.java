package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * The values for whether the web service supports generating features representing network directions.
 *
 */
public enum NetworkDirectionsSupport {

  /**
   * The web service support for network directions is unknown.
   */
  UNKNOWN,

  /**
   * The web service does not support network directions.
   */
  UNSUPPORTED,

  /**
   * The web service supports network directions.
   */
  SUPPORTED
}
