/*
 * Supplies RecordListActivity with the household adapter, entity type, and list and delete
 * endpoints, then fills three hooks. The add form gets tableName 农户信息表. Every list request carries
 * observeNetId set to the stored UserId. Each row's key is its guid.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.farming.R;
import com.android.farming.adapter.FarmersInAdapter;
import com.android.farming.entity.FarmerIn;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.RequestParams;

/**
 * 农药到户调查: the households (农户信息表) registered by the signed-in user, page by page. A row
 * opens its purchase records, crop planting or edit form (FarmersInAdapter); the add button opens an
 * empty household form, and the delete icon removes the household.
 */
public class FarmersCollectionActivity extends RecordListActivity<FarmerIn> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first path pages the list and the second deletes a household; both come from the
        // base class's shared request code.
        initView(getString(R.string.nongyao_daocha), new FarmersInAdapter(this, list, itemClick), FarmerIn.class,
                "/BussinessModule/nongYaoData/selectTbPeasantmessageByPage",
                "/BussinessModule/nongYaoData/deleteTbPeasantmessage");
    }

    @Override
    void putAddExtras(Intent intent) {
        intent.putExtra("tableName", "农户信息表");
    }

    @Override
    void putParams(RequestParams params) {
        // Filtering by the stored UserId limits the list to households registered under the
        // signed-in account.
        params.put("observeNetId", SharedPreUtil.read("UserId"));
    }

    @Override
    String guid(FarmerIn entity) {
        return entity.guid;
    }
}
