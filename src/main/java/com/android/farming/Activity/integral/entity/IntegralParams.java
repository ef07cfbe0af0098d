/*
 * Carries the fields that IntegralUtil.integral() posts to /integral/insertIntegral. Each
 * constructor sets some of the fields, and the rest keep their defaults.
 */
package com.android.farming.Activity.integral.entity;

public class IntegralParams {
    public String integralType = "";
    public int mediaViewLength;
    public String recordId = "";
    /**
     * Stays "0" unless the four-argument String constructor sets it.
     */
    public String isPest = "0";
    /**
     * An empty value makes integral() send the stored current UserId. follow() sets this field to
     * award a different user.
     */
    public String userId = "";

    public IntegralParams(String integralType) {
        this.integralType = integralType;
    }

    public IntegralParams(String integralType, String recordId) {
        this.integralType = integralType;
        this.recordId = recordId;
    }

    public IntegralParams(String integralType, String recordId, int mediaViewLength) {
        this.integralType = integralType;
        this.recordId = recordId;
        this.mediaViewLength = mediaViewLength;
    }

    public IntegralParams(String integralType, String recordId, String isPest) {
        this.integralType = integralType;
        this.recordId = recordId;
        this.isPest = isPest;
    }
}
