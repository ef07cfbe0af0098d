/*
 * Serializable record of a seed production and operating licence: company, main and secondary
 * varieties, licence number and id, crops, issuing authority, issue and expiry dates and guid, all
 * as Strings.
 */
package com.android.farming.Activity.dataquery.entity;

import java.io.Serializable;

public class VarietyProduction implements Serializable {
    /**
     * 企业名称
     */
    public String applyCompanyName;
    /**
     * 主推品种
     */
    public String mainShow;
    /**
     * 辅份品种
     */
    public String deputyShow;
    /**
     * 证书编号
     */
    public String licenceNo;
    /**
     * 印制生产经营作物
     */
    public String printerProductionManageCrops;
    /**
     * 证书有效期(截至)
     */
    public String expireDate;
    /**
     * guid
     */
    public String guid;
    /**
     * 发证机关(发证单位)
     */
    public String issuingAuthorityCaption;
    /**
     * 编码
     */
    public String licenceID;
    /**
     * 发证时间
     */
    public String publishDate;
}
