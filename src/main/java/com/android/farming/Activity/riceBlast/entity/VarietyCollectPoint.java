/*
 * Serializable state of one rice variety collection point, with its record ids, point name, state
 * and blast name and type.
 */
package com.android.farming.Activity.riceBlast.entity;

import java.io.Serializable;

public class VarietyCollectPoint implements Serializable {
    public String recordId;
    public String guid;
    public String pointName;
    public String state = "";
    public String blastName;
    public String blastType;

}
