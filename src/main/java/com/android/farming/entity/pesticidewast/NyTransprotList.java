/*
 * Pairs one transport header with its content lines and writes both as a single JSON object built
 * from each member's toString.
 */
package com.android.farming.entity.pesticidewast;

import java.util.List;

public class NyTransprotList {
    private NyTransportDetails nyTransportDetails;
    private List<NyTransportContent> nyTransportContentList;

    public NyTransportDetails getNyTransportDetails() {
        return nyTransportDetails;
    }

    public void setNyTransportDetails(NyTransportDetails nyTransportDetails) {
        this.nyTransportDetails = nyTransportDetails;
    }

    public List<NyTransportContent> getNyTransportContentList() {
        return nyTransportContentList;
    }

    public void setNyTransportContentList(List<NyTransportContent> nyTransportContentList) {
        this.nyTransportContentList = nyTransportContentList;
    }

    @Override
    public String toString() {
        // With a standard java.util list, NyTransportContent elements print as [a, b], which is a
        // JSON array. A null header or list prints as the bare literal null.
        return "{"
                +"\"nyTransportDetails\":"+nyTransportDetails
                +",\"nyTransportContentList\":"+nyTransportContentList
                +"}";
    }
}
