/*
 * Click callback that carries only the clicked item's position.
 */
package com.android.farming.interfaces;

public interface  ItemClick {

    void onItemClick(int position);
}
