/*
 * Pairs one recovery header with its content lines and writes both as one JSON object, whose parts
 * come from each member's own toString.
 */
package com.android.farming.entity.pesticidewast;

import java.util.List;

public class NyRecoveryList {
    private NyRecoveryDetails nyRecoveryDetails;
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
        // A standard java.util list prints as [a, b], so with NyRecoveryContent elements this
        // forms a JSON array. An empty list gives [], and a null member prints the bare literal
        // null.
        return "{"
                +"\"nyRecoveryDetails\":"+nyRecoveryDetails
                +",\"nyRecoveryContentList\":"+nyRecoveryContentList
                +"}";
    }
}
