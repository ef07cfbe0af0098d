/*
 * Callback reporting a switch state change as a single open flag.
 */
package com.android.farming.interfaces;

public interface GpsSwitchState {

    void switchChange(boolean open);
}
