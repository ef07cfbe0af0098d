/*
 * Click callback passing the clicked Expert and an int action code.
 */
package com.android.farming.interfaces;

import com.android.farming.entity.Expert;

public interface ItemExpertClick {
    void onItemClick(Expert item, int action);
}
