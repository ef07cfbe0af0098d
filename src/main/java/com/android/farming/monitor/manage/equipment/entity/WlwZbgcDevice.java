/*
 * Serializable record for one device: location, contacts, model, pest data, asset and maintenance
 * details, and status. Latitude, longitude, isPoint, wormNum and status use boxed types, so they
 * stay null until set, while deviceNum and equipmentNum default to 0. equipmentId, isWorm, city
 * and country start as empty strings; the other strings and wormNumList start null.
 */
package com.android.farming.monitor.manage.equipment.entity;

import java.io.Serializable;
import java.util.List;

public class WlwZbgcDevice implements Serializable{

    public String equipmentName; //设备名称

    public int deviceNum;
    public String netReport;
    public String netID;
    public String netAdminName;
    public String netPhone;
    public String netName;
    public String photoPath;
    public String id;
    public String cityCode;
    public Float latitude;
    public Float longitude;
    public Integer isPoint;

    public String equipmentType;
    public String equipmentSort; //设备型号
    public String wormType; //虫害名称

    public Integer wormNum; //虫害个数
    public List<EquipmentDetailsList> wormNumList;

    public String equipmentNo; //资产编号

    public int equipmentNum; //数量

    public String maintenanceName; //维护单位

    public String maintenancePhone;  //维护单位联系电话

    public String manufacturersType;  //制造厂家

    public String owner; //业主

    public String ownerPhone; //业主 联系电话

    public String years; //使用年限

    public String specification; //参数规格

    public String   equipmentId= "";//设备id

    public String isWorm= "";//是否有虫害，有就传是， 没有传否

    public String city="";

    public String country="";

    public Integer status; //状态 0 正常  1 故障

}
