// Stand-in for the ArcGIS 10.2 interface com.esri.core.symbol.Symbol, with no real engine (nothing is
// rendered).
package com.esri.core.symbol;

public interface Symbol {
}
