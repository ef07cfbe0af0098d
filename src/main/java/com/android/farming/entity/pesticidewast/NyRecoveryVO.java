/*
 * Receives summary figures: counts, weight totals, per-category recovery, transport and receive
 * weights, and a list of NyRecoveryUser entries. The @SerializedName annotation shows that Gson
 * fills it, setting the package-private fields by reflection. Field names must therefore match the
 * JSON keys, and renaming one leaves that value null without any error.
 */
package com.android.farming.entity.pesticidewast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NyRecoveryVO implements Serializable{

    // "enum" is a Java keyword, so the JSON key is mapped explicitly
    @SerializedName("enum")
    Integer eNum;

    /**
     * Counts are boxed Integer, so a key missing from the JSON stays null, and unboxing that null
     * into an int throws NullPointerException.
     */
    Integer anum;

    Integer bnum;

    Integer dnum;

    /**
     * Weights use boxed Double for the same reason: an absent value is null rather than 0.0.
     */
    Double totalRecoveryWeight;

    Double totalTransportWeight;

    /**
     * Left null, not empty, when the JSON has no userInfo key.
     */
    List<NyRecoveryUser> userInfo;

    Double arecoveryWeight;

    Double brecoveryWeight;

    Double dtransportWeight;

    Double dreceiveWeight;

    Double ereceiveWeight;

    public List<NyRecoveryUser> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<NyRecoveryUser> userInfo) {
        this.userInfo = userInfo;
    }

    public Integer getBnum() {
        return bnum;
    }

    public void setBnum(Integer bnum) {
        this.bnum = bnum;
    }

    public Integer getAnum() {
        return anum;
    }

    public void setAnum(Integer anum) {
        this.anum = anum;
    }

    public Integer getDnum() {
        return dnum;
    }

    public void setDnum(Integer dnum) {
        this.dnum = dnum;
    }

    /**
     * The accessor pair keeps the field's eNum spelling, so bean-style tools see the property as
     * eNum, while Gson still reads the enum key through the annotation.
     */
    public Integer geteNum() {
        return eNum;
    }

    public void seteNum(Integer eNum) {
        this.eNum = eNum;
    }

    public Double getTotalRecoveryWeight() {
        return totalRecoveryWeight;
    }

    public void setTotalRecoveryWeight(Double totalRecoveryWeight) {
        this.totalRecoveryWeight = totalRecoveryWeight;
    }

    public Double getTotalTransportWeight() {
        return totalTransportWeight;
    }

    public void setTotalTransportWeight(Double totalTransportWeight) {
        this.totalTransportWeight = totalTransportWeight;
    }


    public Double getArecoveryWeight() {
        return arecoveryWeight;
    }

    public void setArecoveryWeight(Double arecoveryWeight) {
        this.arecoveryWeight = arecoveryWeight;
    }

    public Double getBrecoveryWeight() {
        return brecoveryWeight;
    }

    public void setBrecoveryWeight(Double brecoveryWeight) {
        this.brecoveryWeight = brecoveryWeight;
    }

    public Double getDtransportWeight() {
        return dtransportWeight;
    }

    public void setDtransportWeight(Double dtransportWeight) {
        this.dtransportWeight = dtransportWeight;
    }

    public Double getDreceiveWeight() {
        return dreceiveWeight;
    }

    public void setDreceiveWeight(Double dreceiveWeight) {
        this.dreceiveWeight = dreceiveWeight;
    }

    public Double getEreceiveWeight() {
        return ereceiveWeight;
    }

    public void setEreceiveWeight(Double ereceiveWeight) {
        this.ereceiveWeight = ereceiveWeight;
    }
}
