/*
 * Lists fertilizer registration records from a QueryUtil search and opens a shared detail screen
 * for a tapped row. Each result page reaches a callback that replaces or extends the shared list
 * and refreshes the adapter. Rows show registration number, company, common name, business name
 * and product form, highlighting the first four by the search key; a tap packs eight labeled
 * fields into JSON and passes them on with the query type.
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

import com.android.farming.Activity.dataquery.entity.Fertilizer;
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
 * 化肥
 */
public class FertilizerActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Written by the load callback and read by position in the adapter.
     */
    List<Object> dataList = new ArrayList<>();
    /**
     * Its key field carries the current search text that the adapter highlights.
     */
    QueryUtil queryUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype);
        // Binding comes first because initView uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    MyAdapter adapter;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        initTileView(title);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // A first search (loadType 1) replaces the list and scrolls to the top; later
        // calls append a page and nudge the list down by 50 px.
        queryUtil = new QueryUtil(this, QueryUtil.fertilizer, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {
                if (loadType == QueryUtil.refresh) {
                    dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                if (loadType == QueryUtil.refresh && dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(FertilizerActivity.this).inflate(R.layout.item_fertilizer, parent, false);
            return new ViewContentHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            // The cast relies on the fertilizer query delivering Fertilizer items only; the item
            // is final so the click listener can capture it.
            final Fertilizer data = (Fertilizer) dataList.get(position);
            // Without a key the four fields get plain text; with one, matches of the key are
            // colored in each.
            if (queryUtil.key.equals("")) {
                viewContentHolder.number.setText(data.registerNumber);
                viewContentHolder.company.setText(data.companyName);
                viewContentHolder.value1.setText(data.productCommonName);
                viewContentHolder.value2.setText(data.productBusinessName);
            } else {
                viewContentHolder.number.setSpecifiedTextsColor(data.registerNumber, queryUtil.key);
                viewContentHolder.company.setSpecifiedTextsColor(data.companyName, queryUtil.key);
                viewContentHolder.value1.setSpecifiedTextsColor(data.productCommonName, queryUtil.key);
                viewContentHolder.value2.setSpecifiedTextsColor(data.productBusinessName, queryUtil.key);
            }

            // Product form is always plain text, whatever the key.
            viewContentHolder.value3.setText(data.productForm);
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label-value pairs go in display order; the detail screen receives them
                    // as one list rather than as a Fertilizer object.
                    List<MapEntity> list = new ArrayList<>();
                    list.add(new MapEntity("登记证号", data.registerNumber));
                    list.add(new MapEntity("企业名称", data.companyName));
                    list.add(new MapEntity("产品通用名称", data.productCommonName));
                    list.add(new MapEntity("产品商品名称", data.productBusinessName));
                    list.add(new MapEntity("产品形态", data.productForm));
                    list.add(new MapEntity("登记技术指标", data.registerTechnologyIndex));
                    list.add(new MapEntity("适宜范围", data.suitableRange));
                    list.add(new MapEntity("登记证有效期", data.registerNumberValidity));
                    // The list is serialized to a JSON string so it can travel as a single string
                    // extra.
                    String listStr = new Gson().toJson(list);
                    Intent intent = new Intent(FertilizerActivity.this, QueryDetailActivity.class);
                    intent.putExtra("listStr", listStr);
                    // The query type goes along with the list, so the shared detail screen knows
                    // which kind of record it shows.
                    intent.putExtra("type", QueryUtil.fertilizer);
                    FertilizerActivity.this.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView number;
            public MyTextView company;
            public MyTextView value1;
            public MyTextView value2;
            public MyTextView value3;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                number = (MyTextView) v.findViewById(R.id.number);
                company = (MyTextView) v.findViewById(R.id.company);
                value1 = (MyTextView) v.findViewById(R.id.value1);
                value2 = (MyTextView) v.findViewById(R.id.value2);
                value3 = (MyTextView) v.findViewById(R.id.value3);
            }
        }
    }
}
