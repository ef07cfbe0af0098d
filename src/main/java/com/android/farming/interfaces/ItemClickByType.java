/*
 * Click callback that carries a String type along with the clicked item's position.
 */
package com.android.farming.interfaces;

public interface  ItemClickByType {

    void onItemClick(String type,int position);
}
