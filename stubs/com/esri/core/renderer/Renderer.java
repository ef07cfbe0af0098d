// Stand-in for the ArcGIS 10.2 interface com.esri.core.renderer.Renderer, with no real engine.
package com.esri.core.renderer;

public interface Renderer {
}
