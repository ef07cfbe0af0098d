/*
 * Click callback that passes one arbitrary Object for the clicked item.
 */
package com.android.farming.interfaces;

public interface  ItemClickData {

    void onItemClick(Object type);
}
