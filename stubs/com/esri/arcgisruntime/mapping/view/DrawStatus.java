// Stand-in for the ArcGIS Runtime 100.x enum com.esri.arcgisruntime.mapping.view.DrawStatus, with no real engine.
package com.esri.arcgisruntime.mapping.view;

public enum DrawStatus {
    /**
     * Only COMPLETED exists in this stub; ArcGIS Runtime also has IN_PROGRESS.
     */
    COMPLETED
}
