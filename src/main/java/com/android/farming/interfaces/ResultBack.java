/*
 * Generic result callback; SmallVideoFragment compares the string form of its Object to "1".
 */
package com.android.farming.interfaces;

public interface ResultBack {

    void onResultBack(Object data);
}
