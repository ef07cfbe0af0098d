/*
 * Callback that receives the clicked PesticideData item through onClickRisaster.
 */
package com.android.farming.interfaces;

import com.android.farming.entity.PesticideData;

public interface onClickRisaster {

    void onClickRisaster(PesticideData item);
}
