/*
 * Click callback that carries an int code along with the clicked item's position.
 */
package com.android.farming.interfaces;

public interface  ItemClickByCode {

    void onItemClick(int code, int position);
}
