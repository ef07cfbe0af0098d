/*
 * Lists crop variety production licences loaded through QueryUtil and opens a detail screen for a
 * tapped row. QueryUtil is created with the varProduction type and reports each load through the
 * LoadDataBack callback. That callback fills dataList, which MyAdapter reads for both its item
 * count and its rows. Each row shows the licence number, company and crops, and colours the
 * current search key inside the first two when a key is set.
 */
package com.android.farming.Activity.query;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.VarietyProduction;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.widget.MyTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.android.farming.Activity.query
 * 农作物品种生产经营许可证
 */
public class VarietyProductionActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    QueryUtil queryUtil;
    MyAdapter adapter;
    List<Object> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        initTileView(title);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // QueryUtil holds the search key that onBindViewHolder reads. No row is bound before this
        // assignment, because dataList stays empty until the callback fills it.
        queryUtil = new QueryUtil(this, QueryUtil.varProduction, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {
                // A refresh is a fresh query, so it replaces the list. Later pages append, and the
                // small scroll shows that more rows arrived.
                if (loadType == QueryUtil.refresh) {
                    dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // After a refresh that returned rows, the list jumps back to the first item, so a
                // new result does not open at the old scroll position. An empty result has no
                // position 0 to scroll to.
                if (loadType == QueryUtil.refresh && dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(VarietyProductionActivity.this).inflate(R.layout.item_var_production, parent, false);
            return new ViewContentHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            // Every element of dataList comes from the QueryUtil callback and is cast here to
            // VarietyProduction. The reference is final so the click listener below can use it.
            final VarietyProduction wattie = (VarietyProduction) dataList.get(position);
            viewHolder.plant.setText(wattie.printerProductionManageCrops);
            // An empty key means no search is active, so plain text is shown. Otherwise MyTextView
            // colours the key inside the licence number and the company name. The crops column is
            // never highlighted.
            if (queryUtil.key.equals("")) {
                viewHolder.number.setText(wattie.licenceNo);
                viewHolder.company.setText(wattie.applyCompanyName);
            } else {
                viewHolder.number.setSpecifiedTextsColor(wattie.licenceNo, queryUtil.key);
                viewHolder.company.setSpecifiedTextsColor(wattie.applyCompanyName, queryUtil.key);
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the six licence fields as an ordered list of
                    // label and value MapEntity pairs, serialized with Gson under "listStr". The
                    // query type and the entity itself go along with it.
                    List<MapEntity> listEntities = new ArrayList<>();
                    listEntities.add(new MapEntity("许可编号", wattie.licenceNo));
                    listEntities.add(new MapEntity("申请企业", wattie.applyCompanyName));
                    listEntities.add(new MapEntity("生产经营范围", wattie.printerProductionManageCrops));
                    listEntities.add(new MapEntity("发证机关", wattie.issuingAuthorityCaption));
                    listEntities.add(new MapEntity("发证日期", wattie.publishDate));
                    listEntities.add(new MapEntity("有效期至", wattie.expireDate));
                    String temp = new Gson().toJson(listEntities);
                    Intent intent = new Intent(VarietyProductionActivity.this, QueryDetailActivity.class);
                    intent.putExtra("listStr", temp);
                    intent.putExtra("type", QueryUtil.varProduction);
                    intent.putExtra("VarietyProduction", wattie);
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up the three MyTextView children of item_var_production once per holder, so
         * binding a row needs no findViewById calls. rootView is kept so the row click listener
         * can be attached to it.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView number;
            public MyTextView company;
            public MyTextView plant;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.number = (MyTextView) rootView.findViewById(R.id.number);
                this.company = (MyTextView) rootView.findViewById(R.id.company);
                this.plant = (MyTextView) rootView.findViewById(R.id.plant);
            }
        }
    }

}
