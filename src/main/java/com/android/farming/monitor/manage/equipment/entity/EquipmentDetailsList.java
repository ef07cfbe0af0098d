/*
 * Serializable pair of a date-time string and a numeric value kept as text.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.io.Serializable;

public class EquipmentDetailsList implements Serializable {

    public String dateTime;

    public String num;

}
