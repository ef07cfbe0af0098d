/*
 * Plain data row holding a crop's type, crop name and area as strings.
 */
package com.android.farming.monitor.manage.manahelp;

public class CropAreaEntity {
    public String Type;
    public String Crops;
    public String Area;
}
