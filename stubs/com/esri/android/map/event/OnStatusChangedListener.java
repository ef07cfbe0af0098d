// Stand-in for the ArcGIS 10.2 interface com.esri.android.map.event.OnStatusChangedListener, with no
// real engine: the stand-in map view reports INITIALIZED for itself and LAYER_LOADED for each layer.
package com.esri.android.map.event;

import java.io.Serializable;

public interface OnStatusChangedListener extends Serializable {

    enum STATUS {
        /**
         * Only two statuses here; the 10.2 enum also has INITIALIZATION_FAILED and
         * LAYER_LOADING_FAILED.
         */
        INITIALIZED(0), LAYER_LOADED(1);

        private final int value;

        STATUS(int value) {
            this.value = value;
        }

        /** The status with the given code, null for a code that is none of them. */
        public static STATUS fromInt(int value) {
            for (STATUS s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }

    void onStatusChanged(Object source, STATUS status);
}
