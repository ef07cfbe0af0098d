/*
 * Callback that receives a String item through a method named onClickRisaster.
 */
package com.android.farming.interfaces;

public interface onClickSearch {

    void onClickRisaster(String item);
}
