// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.Symbol, with no real engine
// (nothing is rendered).
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {
}
