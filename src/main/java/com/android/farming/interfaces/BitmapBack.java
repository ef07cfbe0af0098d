/*
 * Callback that hands a finished Bitmap back to its caller.
 */
package com.android.farming.interfaces;

import android.graphics.Bitmap;

public interface BitmapBack {
    void onBitmapBack(Bitmap bitmap);
}
