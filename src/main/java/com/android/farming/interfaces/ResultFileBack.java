/*
 * Result callback that delivers its outcome as a single JSONObject.
 */
package com.android.farming.interfaces;

import org.json.JSONObject;

public interface ResultFileBack {

    void onResultBack(JSONObject data);
}
