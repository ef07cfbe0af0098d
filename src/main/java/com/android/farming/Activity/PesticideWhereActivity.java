/*
 * Lists pesticide usage records for one purchase through RecordListActivity, which handles paging,
 * refresh and delete. This class only supplies the table paths, the filter fields, the add form's
 * extras and each row's guid.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.farming.adapter.PesticideWhereAdapter;
import com.android.farming.entity.PesticideWhere;
import com.vorlonsoft.android.http.RequestParams;

/**
 * 农药去向记录: where the pesticide of one purchase ("buyRecordId") of a household ("houseHolder")
 * went, page by page. A row opens its edit form (PesticideWhereAdapter), the add button an empty
 * usage form for that purchase, and the delete icon removes the record.
 */
public class PesticideWhereActivity extends RecordListActivity<PesticideWhere> {

    public String houseHolder = "";
    public String buyRecordId = "";
    public String plantArea = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, because the adapter gets plantArea and the loads that onResume
        // starts send these values. A missing extra replaces the "" default with null.
        houseHolder = getIntent().getStringExtra("houseHolder");
        buyRecordId = getIntent().getStringExtra("buyRecordId");
        plantArea = getIntent().getStringExtra("plantArea");
        initView("农药去向记录", new PesticideWhereAdapter(this, list, itemClick, plantArea), PesticideWhere.class,
                "/BussinessModule/nongYaoData/selectTbPesticidesusagelogByPage",
                "/BussinessModule/nongYaoData/deleteTbPesticidesusagelog");
    }

    @Override
    void putAddExtras(Intent intent) {
        intent.putExtra("tableName", "农药去向记录表");
        intent.putExtra("houseHolder", houseHolder);
        intent.putExtra("buyRecordId", buyRecordId);
        intent.putExtra("plantArea", plantArea);
    }

    @Override
    void putParams(RequestParams params) {
        // Both ids are sent, so the list holds only the usage records of this household's
        // purchase.
        params.put("houseHolder", houseHolder);
        params.put("buyRecordId", buyRecordId);
    }

    @Override
    String guid(PesticideWhere entity) {
        return entity.guid;
    }
}
