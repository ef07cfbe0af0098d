/*
 * Callback with a single no-argument onClick method that carries no data.
 */
package com.android.farming.interfaces;

public interface PositiveButtonClick {

    void onClick();
}
