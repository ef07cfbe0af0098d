/*
 * Converts GeoJSON-style geometry objects into Esri Polygon shapes. Each method reads only the
 * first ring from the "coordinates" array and parses each point's x and y as floats. It starts the
 * path at the first point and draws lines to the rest. Both methods return null if anything
 * throws.
 */
package com.android.farming.monitor.map;

import com.esri.core.geometry.Polygon;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolygonUtil {

	/**
	 * 解析polygon类型数据
	 * @param o
	 */
	public static Polygon getPolygonByGeoPolygon(JSONObject o) {
		// Only coordinates[0], the outer ring, is traced, and holes are ignored; e.g.
		// [[[1,2],[3,4],[5,6]]] starts at (1,2) and lines to (3,4) and (5,6).
		Polygon p = new Polygon();
		try {

			JSONArray coordinates = o.getJSONArray("coordinates");
			JSONArray array = coordinates.getJSONArray(0);

			float startX = 0, startY = 0;
			for (int k1 = 0; k1 < array.length(); k1++) {
				JSONArray points = array.getJSONArray(k1);
				String x = points.get(0).toString();
				String y = points.get(1).toString();

				startX = Float.parseFloat(x);
				startY = Float.parseFloat(y);

				if (k1 == 0) {
					p.startPath(startX, startY);
				} else {
					p.lineTo(startX, startY);
				}
			}
		} catch (Exception e) {
			return null;
		}
		return p;
	}

	public static Polygon getPolygonByGeoMultiPolygon(JSONObject o) {
		try {

			JSONArray coordinates = o.getJSONArray("coordinates");
			// Reads coordinates[0][0], the outer ring of the first polygon only. The Polygon is
			// created lazily, so an empty ring returns null rather than an empty shape.
			JSONArray array = coordinates.getJSONArray(0).getJSONArray(0);
			float startX = 0, startY = 0;
			Polygon p=null;
			for (int k1 = 0; k1 < array.length(); k1++) {

				if (p == null) {
					p = new Polygon();
				}

				JSONArray points = array.getJSONArray(k1);
				String x = points.get(0).toString();
				String y = points.get(1).toString();

				startX = Float.parseFloat(x);
				startY = Float.parseFloat(y);

				if (k1 == 0) {
					p.startPath(startX, startY);
				} else {
					p.lineTo(startX, startY);
				}
			}

			return p;
		} catch (Exception e) {
			return null;
		}
	}
}
