/*
 * Holds a geometry under an id, together with the set of farming ids it covers.
 */
package com.android.farming.farmfield.fieldanalysis.entity;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.HashMap;
import java.util.Map;

public class CombineExtent {
    public String id;
    public Geometry geometry;
    /**
     * Each farming id maps to itself, so adding the same id again leaves a single entry.
     */
    public Map<String,String> farmingIds = new HashMap<>();

    public  CombineExtent(Geometry geometry,String id,String farmingId){
        this.geometry = geometry;
        this.id = id;
        farmingIds.put(farmingId,farmingId);
    }
}
