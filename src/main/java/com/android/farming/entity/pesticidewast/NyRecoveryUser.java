/*
 * Recovery user record filled from server JSON and shown by list and detail screens. Among the
 * private fields only createTime has a setter, while the message and stock fields are public and
 * can be written directly. toString returns Gson's JSON of every field, so printing or
 * concatenating the object outputs the whole record, identity card included.
 */
package com.android.farming.entity.pesticidewast;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 农药包装废弃物回收用户 (备案): a registered recovery point, shop or user as findRecoveryUser and
 * the record lists send it. userType is the recovery user type code ("A", "B", ... "E", "Z");
 * hasExam "0" = waiting for review, "1" = passed. String fields default to "" so they print as
 * text, never "null".
 */
public class NyRecoveryUser implements Serializable {
    private String recordId = "";//记录id
    private String userId = "";
    private String userName = "";//申请人
    private String identityCard = "";//身份证
    private String unitName = "";//单位名称
    private String unitCode = "";//单位code
    private String licence = "";//营业执照
    private String userType = "";//用户类型
    private String userTypeName = "";
    private String address = "";
    private String cityCode = "";
    private String cityArea = "";
    private String createTime = "";
    private String hasExam = "";//审核状态
    private String x = "";
    private String y = "";
    /**
     * Starts as an empty list, and because the class has a no-argument constructor, Gson keeps
     * this default when the JSON has no such key.
     */
    private ArrayList<String> tbFarmmediaList = new ArrayList<>();//照片

    //消息
    public String hasRead = "";
    public String messageRecordId = "";

    //回收与库存
    public String bagWeightRecovery = "";
    public String bagNumberRecovery = "";
    public String bottleWeightRecovery = "";
    public String bottleNumberRecovery = "";
    public String bagWeightStock = "";
    public String bagNumberStock = "";
    public String bottleWeightStock = "";
    public String bottleNumberStock = "";
    public String stockRealWeight = "";

    public String getRecordId() {
        return recordId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getLicence() {
        return licence;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityArea() {
        return cityArea;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHasExam() {
        return hasExam;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    /**
     * Returns the field itself, not a copy, so adding to the result changes this record.
     */
    public ArrayList<String> getTbFarmmediaList() {
        return tbFarmmediaList;
    }

    /**
     * The record as JSON, with the same names the server uses.
     */
    @Override
    public String toString() {
        // Builds a new Gson instance on every call; the output holds the public fields as well as
        // the private ones.
        return new Gson().toJson(this);
    }
}
