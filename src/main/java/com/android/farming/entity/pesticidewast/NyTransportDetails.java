/*
 * Holds the header of one transport record: carrier unit, vehicle, driver contact and ID, time,
 * type, method, packing and emergency equipment. It also has extra public fields for names,
 * weights, counts, a message record ID, a read flag and a city. It is Serializable. toString
 * writes part of the record as JSON text that NyTransprotList embeds as its nyTransportDetails
 * value.
 */
package com.android.farming.entity.pesticidewast;

import java.io.Serializable;

public class NyTransportDetails implements Serializable {
    /**
     * String fields start as empty strings, so one never set prints as "" in toString; only an
     * explicit setter call with null yields the quoted text "null".
     */
    private String transportRecordId = "";//运输记录ID
    private String transportUnit = "";//运输单位
    private String transportCarNumber = "";//运输车牌号
    private String transportPersonName = "";//运输人
    private String transportPersonTel = "";//运输人电话
    private String transportPersonId = "";//身份证
    private String transportTime = "";//运输时间
    private String transportType = "";//危化品类型
    private String unitCode = "";//单位code
    private String transportWay = "";//运输方式
    private String packType = "";//包装方式
    private String emergency = "";//应急设备
    private String transportPersonUnit = "";//运输人所在单位

    public String getTransportRecordId() {
        return transportRecordId;
    }

    public void setTransportRecordId(String transportRecordId) {
        this.transportRecordId = transportRecordId;
    }

    public String getTransportUnit() {
        return transportUnit;
    }

    public void setTransportUnit(String transportUnit) {
        this.transportUnit = transportUnit;
    }

    public String getTransportCarNumber() {
        return transportCarNumber;
    }

    public void setTransportCarNumber(String transportCarNumber) {
        this.transportCarNumber = transportCarNumber;
    }

    public String getTransportPersonName() {
        return transportPersonName;
    }

    public void setTransportPersonName(String transportPersonName) {
        this.transportPersonName = transportPersonName;
    }

    public String getTransportPersonTel() {
        return transportPersonTel;
    }

    public void setTransportPersonTel(String transportPersonTel) {
        this.transportPersonTel = transportPersonTel;
    }

    public String getTransportPersonId() {
        return transportPersonId;
    }

    public void setTransportPersonId(String transportPersonId) {
        this.transportPersonId = transportPersonId;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getTransportWay() {
        return transportWay;
    }

    public void setTransportWay(String transportWay) {
        this.transportWay = transportWay;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    /**
     * isDelete has no default, so until it is set toString writes "isDelete":null, which JSON
     * reads as null.
     */
    private Integer isDelete;

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * unitName and transportUnitName are public fields that toString does not write;
     * transportUnitName has no accessor and can only be read or written directly.
     */
    public String unitName = "";
    public String transportUnitName = "";

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTransportPersonUnit() {
        return transportPersonUnit;
    }

    public void setTransportPersonUnit(String transportPersonUnit) {
        this.transportPersonUnit = transportPersonUnit;
    }

    /**
     * These numeric public fields are primitives, so an unset one reads 0 or 0.0. None of them
     * reach toString, but Java serialization still carries them, since they are ordinary
     * non-transient fields.
     */
    public double realWeight;
    public int bottleNumber;
    public int bagNumber;
    public double bottleWeight;
    public double bagWeight;
    /**
     * messageRecordId, hasRead and city have no default and stay null until assigned; toString
     * also leaves them out.
     */
    public String messageRecordId;
    public String hasRead;
    public String city;

    @Override
    public String toString() {
        // The JSON omits transportRecordId, transportTime, transportType and every public field,
        // and puts isDelete last without quotes. Nothing is escaped, so a quote inside
        // transportCarNumber, for example, ends that string early.
        return "{"
                + "\"transportUnit\":\"" + transportUnit
                + "\",\"transportCarNumber\":\"" + transportCarNumber
                + "\",\"transportPersonName\":\"" + transportPersonName
                + "\",\"transportPersonTel\":\"" + transportPersonTel
                + "\",\"transportPersonId\":\"" + transportPersonId
                + "\",\"unitCode\":\"" + unitCode
                + "\",\"transportWay\":\"" + transportWay
                + "\",\"packType\":\"" + packType
                + "\",\"emergency\":\"" + emergency
                + "\",\"transportPersonUnit\":\"" + transportPersonUnit
                + "\",\"isDelete\":" + isDelete
                + "}";
    }

}
