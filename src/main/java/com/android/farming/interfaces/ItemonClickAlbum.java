/*
 * Callback with a single no-argument method, onClickExport, that passes no data.
 */
package com.android.farming.interfaces;

public interface ItemonClickAlbum {
    void onClickExport();
}
