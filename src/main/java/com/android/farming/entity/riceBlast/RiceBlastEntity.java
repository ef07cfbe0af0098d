/*
 * Holds one rice blast record, a name object plus its list of crop entries, each set through plain
 * accessors and printed together as a JSON-shaped string.
 */
package com.android.farming.entity.riceBlast;

import java.io.Serializable;
import java.util.List;

public class RiceBlastEntity implements Serializable {
    private RiceBlastName riceBlastName;
    private List<RiceBlastCrop> riceBlastCropList;

    public RiceBlastName getRiceBlastName() {
        return riceBlastName;
    }

    public void setRiceBlastName(RiceBlastName riceBlastName) {
        this.riceBlastName = riceBlastName;
    }

    public List<RiceBlastCrop> getRiceBlastCropList() {
        return riceBlastCropList;
    }

    public void setRiceBlastCropList(List<RiceBlastCrop> riceBlastCropList) {
        this.riceBlastCropList = riceBlastCropList;
    }

    @Override
    public String toString() {
        // Only the braces and keys are fixed text; the values come from the nested objects' own
        // toString, and a null field prints as null.
        return "{" +
                "\"riceBlastName\":" + riceBlastName +
                ",\"riceBlastCropList\":" + riceBlastCropList +
                '}';
    }
}
