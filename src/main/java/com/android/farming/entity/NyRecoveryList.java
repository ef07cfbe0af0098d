/*
 * Pairs one recovery record header with its list of packaging rows. toString nests the text of
 * both parts into one JSON-like string.
 */
package com.android.farming.entity;

import java.util.List;

public class NyRecoveryList {
    /**
     * 回收记录表
     */
    private NyRecoveryDetails nyRecoveryDetails;
    /**
     * 包装情况表
     */
    private List<NyRecoveryContent> nyRecoveryContentList;

    public NyRecoveryDetails getNyRecoveryDetails() {
        return nyRecoveryDetails;
    }

    public void setNyRecoveryDetails(NyRecoveryDetails nyRecoveryDetails) {
        this.nyRecoveryDetails = nyRecoveryDetails;
    }

    public List<NyRecoveryContent> getNyRecoveryContentList() {
        return nyRecoveryContentList;
    }

    public void setNyRecoveryContentList(List<NyRecoveryContent> nyRecoveryContentList) {
        this.nyRecoveryContentList = nyRecoveryContentList;
    }

    @Override
    public String toString() {
        // The nested toString outputs are embedded unquoted. List.toString wraps the elements in
        // brackets with comma separators, so the list reads like a JSON array. A null list or
        // header prints bare null.
        return "{" +
                "\"nyRecoveryDetails\":" + nyRecoveryDetails +
                ",\"nyRecoveryContentList\":" + nyRecoveryContentList +
                '}';
    }
}
