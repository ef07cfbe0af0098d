/*
 * Carries one score-detail entry that Gson parses from ScoreDetail.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class Assess implements Serializable {
    public String key;
    public String value;
    public String data;
    public String dataTitle;
    public String type;
}
