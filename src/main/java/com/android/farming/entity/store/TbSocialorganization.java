/*
 * Describes one social organization with its registration, contact, location and credit details, a
 * list of detail records, and fields for map display and ranking. Most data sits in public fields
 * that also have getter and setter pairs, so direct access and bean-style access reach the same
 * values. Java serialization of an instance also walks the detail list, so its elements must be
 * serializable too.
 */
package com.android.farming.entity.store;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TbSocialorganization implements Serializable {
    /**
     * A plain String with no default, so it is null until set.
     */
    public String recordId;
    public String organizationName;
    public String registrationNo;
    public String connectPerson;
    public String connectPhone;
    public String organizationAddress;
    public String certificateTime;
    public String photoPath;
    public String cityCode;
    /**
     * Unlike y, x is private, so it can be read or written only through getX and setX.
     */
    private double x;
    public double y;
    public String city;
    public String userId;
    public String type;
    public double distance;//用户到该位置的距离
    public String socialCreditCode;//统一社会信用代码
    public String businessScope;//经营范围
    public int flyerPerson;//从业人数
    public String legalPerson;//法人
    public String socialCreditPath;//组织机构统一信用代码
    public String foundationTime;//成立时间
    /**
     * Starts at -1 and, like showInScreen and showInMap, has no accessor, so callers set it
     * directly.
     */
    public int graphicId = -1;
    public double score;//综合排序分数
    public boolean showInScreen;//是否显示在选中区域内
    public boolean showInMap;//是否显示在地图上
    /**
     * Kept as a String rather than a boolean, and nothing in this class limits its values.
     */
    public String hasRegister;
    /**
     * Starts as an empty list, so it is never null unless setList is given null.
     */
    public List<TbSocialorganizationDetail> list = new ArrayList<>();

    public String getFoundationTime() {
        return foundationTime;
    }

    public void setFoundationTime(String foundationTime) {
        this.foundationTime = foundationTime;
    }

    public String getSocialCreditPath() {
        return socialCreditPath;
    }

    public void setSocialCreditPath(String socialCreditPath) {
        this.socialCreditPath = socialCreditPath;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public double getX() {
        return x;
    }

    /**
     * The only way to set x from outside, because the field is private.
     */
    public void setX(double x) {
        this.x = x;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns whatever distance was last stored; nothing in this class computes it.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes shows up in this object.
     */
    public List<TbSocialorganizationDetail> getList() {
        return list;
    }

    public void setList(List<TbSocialorganizationDetail> list) {
        this.list = list;
    }

    /**
     * Boxes the int field, so it never returns null; a count that was never set reads as 0.
     */
    public Integer getFlyerPerson() {
        return flyerPerson;
    }

    /**
     * Unboxes into an int field, so passing null throws NullPointerException.
     */
    public void setFlyerPerson(Integer flyerPerson) {
        this.flyerPerson = flyerPerson;
    }

    public String getHasRegister() {
        return hasRegister;
    }

    public void setHasRegister(String hasRegister) {
        this.hasRegister = hasRegister;
    }

    /**
     * Like distance, the score is only stored here, and any ranking happens outside this class.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

}
