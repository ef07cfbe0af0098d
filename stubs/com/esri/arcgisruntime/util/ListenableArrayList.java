// Part of the stand-in for the ArcGIS Runtime 100.x (no real engine): the ListenableList that the
// stand-in map, map view and overlays hand out.
package com.esri.arcgisruntime.util;

import java.util.ArrayList;

public class ListenableArrayList<E> extends ArrayList<E> implements ListenableList<E> {
}
