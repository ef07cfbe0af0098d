/*
 * Pairs a unit net id with its user type string.
 */
package com.android.farming.monitor.entity;

/**
 * 获取的是pagType:0级别的单位ID
 */
public class MyNetId {
    public String netId;
    public String nUserType;

    public MyNetId(String netId, String nUserType) {
        this.netId = netId;
        this.nUserType = nUserType;
    }
}
