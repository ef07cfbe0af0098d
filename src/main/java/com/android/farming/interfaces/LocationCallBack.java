/*
 * Location callback with one method for continued fixes and one for changes.
 */
package com.android.farming.interfaces;

import android.location.Location;

public interface LocationCallBack {

    //继续定位
    void addLocatoin(Location location);

    //定位改变
    void locationChange(Location location);

}
