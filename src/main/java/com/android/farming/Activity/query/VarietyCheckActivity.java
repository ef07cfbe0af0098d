/*
 * Shows variety-approval records loaded by QueryUtil and opens a detail screen for a tapped
 * record. The LoadDataBack callback fills the shared dataList, replacing it on refresh and
 * appending otherwise, and MyAdapter renders that list. When a search key is present, the approval
 * number, variety name and crop are each passed to setSpecifiedTextsColor with it. On tap, seven
 * fields become label/value JSON for QueryDetailActivity, and three of them are also sent as
 * separate extras.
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

import com.android.farming.Activity.dataquery.entity.VarietyCheck;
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
 * 品种审定
 */
public class VarietyCheckActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * onBindViewHolder casts each element to VarietyCheck, so nothing else may be stored here.
     */
    List<Object> dataList = new ArrayList<Object>();
    MyAdapter adapter;

    QueryUtil queryUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        String title = getIntent().getStringExtra("title");

        initTileView(title);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // The callback's argument hides the field name, so the field is written through
        // VarietyCheckActivity.this. A refresh swaps in the new rows and returns to the top when
        // the list is non-empty. Other load types append the rows and scroll down by 50 pixels.
        queryUtil = new QueryUtil(this, QueryUtil.varCheck, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> dataList, int type) {
                if (type == QueryUtil.refresh) {
                    VarietyCheckActivity.this.dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                VarietyCheckActivity.this.dataList.addAll(dataList);

                adapter.notifyDataSetChanged();

                if (type == QueryUtil.refresh && VarietyCheckActivity.this.dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }

            }
        });
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewContentHolder((ViewGroup) LayoutInflater.from(VarietyCheckActivity.this).inflate(R.layout.item_var_check, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final VarietyCheck data = (VarietyCheck) dataList.get(position);

            // The choice between plain text and setSpecifiedTextsColor follows queryUtil.key at
            // bind time. queryUtil must therefore be assigned before any row binds.
            if (queryUtil.key.equals("")) {
                viewContentHolder.number.setText(data.judgementNo);
                viewContentHolder.name.setText(data.varietyName);
                viewContentHolder.plant.setText(data.cropID);
            } else {
                viewContentHolder.number.setSpecifiedTextsColor(data.judgementNo, queryUtil.key);
                viewContentHolder.name.setSpecifiedTextsColor(data.varietyName, queryUtil.key);
                viewContentHolder.plant.setSpecifiedTextsColor(data.cropID, queryUtil.key);
            }

            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The labels and their order here are what QueryDetailActivity receives. This
                    // local list is independent of the adapter's field.
                    List<MapEntity> dataList = new ArrayList<MapEntity>();
                    dataList.add(new MapEntity("审定编号", data.judgementNo));
                    dataList.add(new MapEntity("品种名称", data.varietyName));
                    dataList.add(new MapEntity("作物名称", data.cropID));
                    dataList.add(new MapEntity("年份", data.judgementYear));
                    dataList.add(new MapEntity("审定单位", data.judgementRegionID));
                    dataList.add(new MapEntity("是否转基因", data.isTransgenosis));
                    dataList.add(new MapEntity("申请单位", data.applyCompany));

                    String listStr = new Gson().toJson(dataList);
                    Intent intent = new Intent(VarietyCheckActivity.this, QueryDetailActivity.class);
                    intent.putExtra("listStr", listStr);
                    intent.putExtra("type", QueryUtil.varCheck);
                    // The approval number goes as "recordCode", with the applying company and
                    // variety name as separate extras next to the JSON.
                    intent.putExtra("recordCode", data.judgementNo);
                    intent.putExtra("applyCompany", data.applyCompany);
                    intent.putExtra("varietyName", data.varietyName);

                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Mirrors the shared list, which only the load callback modifies before calling
            // notifyDataSetChanged.
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView number, name, plant;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                number = (MyTextView) itemView.findViewById(R.id.number);
                name = (MyTextView) itemView.findViewById(R.id.name);
                plant = (MyTextView) itemView.findViewById(R.id.plant);
            }

        }
    }
}
