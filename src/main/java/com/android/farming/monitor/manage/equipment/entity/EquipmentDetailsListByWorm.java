/*
 * Serializable date and count reading plus a WormImg list; unlike the lists in sibling classes,
 * imgList has no default and may be null.
 */
package com.android.farming.monitor.manage.equipment.entity;

import com.android.farming.monitor.entity.WormImg;

import java.io.Serializable;
import java.util.List;

public class EquipmentDetailsListByWorm implements Serializable {

    public String dateTime;

    public String num;

    public List<WormImg> imgList;
}
