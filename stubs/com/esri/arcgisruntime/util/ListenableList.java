// Stand-in for the ArcGIS Runtime 100.x interface com.esri.arcgisruntime.util.ListenableList, with no
// real engine: a plain list.
package com.esri.arcgisruntime.util;

import java.util.List;

public interface ListenableList<E> extends List<E> {
}
