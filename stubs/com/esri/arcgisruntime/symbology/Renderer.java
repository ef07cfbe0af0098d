// Stand-in for the ArcGIS Runtime 100.x class com.esri.arcgisruntime.symbology.Renderer, with no real engine.
package com.esri.arcgisruntime.symbology;

public abstract class Renderer {
}
