/*
 * Pairs a watermark item's display label with its preference key, and loads that key's stored
 * on/off value once, when the object is built.
 */
package com.android.farming.Activity.tool.watermark;

import com.android.farming.util.SharedPreUtil;

public class WaterMarkEntity {
    public WaterMarkEntity(String name, String field) {
        this.name = name;
        fieldName = field;
        switchState = SharedPreUtil.read(fieldName);
    }

    public String name;
    public String switchState;
    public String fieldName;
}
