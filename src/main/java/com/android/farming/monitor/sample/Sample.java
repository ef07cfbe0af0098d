/*
 * Serializable sample record; AddSampleActivity receives it as the "Sample" intent extra and
 * prefills its form from it.
 */
package com.android.farming.monitor.sample;

import java.io.Serializable;

public class Sample implements Serializable {
    public String guid;
    public String userId;
    public String crop;
    public String description;
    public String discernName;
    public String discernType;
    public String place;
    public double x;
    public double y;
    public String dateTime;
    public String uploadImg;
}
