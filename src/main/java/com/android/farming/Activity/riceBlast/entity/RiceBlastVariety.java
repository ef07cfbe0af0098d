/*
 * Serializable holder pairing a year with a rice variety name, used for rice blast data.
 */
package com.android.farming.Activity.riceBlast.entity;

import java.io.Serializable;

public class RiceBlastVariety implements Serializable {

    public String year;
    public String variety;
}
