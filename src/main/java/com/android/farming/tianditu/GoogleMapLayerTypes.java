/*
 * Integer codes 1 to 4 for vector, image, terrain and annotation map layer types.
 */
package com.android.farming.tianditu;

public class GoogleMapLayerTypes {
    public static final int VECTOR_GOOGLE_MAP = 0x1;
    public static final int IMAGE_GOOGLE_MAP = 0x2;
    public static final int TERRAIN_GOOGLE_MAP = 0x3;
    public static final int ANNOTATION_GOOGLE_MAP = 0x4;

}
