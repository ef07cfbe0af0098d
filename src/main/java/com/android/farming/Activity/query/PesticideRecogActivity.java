/*
 * Lists pesticide registration records loaded through QueryUtil and lets the user pick one. Intent
 * extras supply the title, with a default when it is absent, and the search key handed to
 * QueryUtil. A third extra, tag, switches item taps between opening a detail screen and returning
 * the chosen record to the caller. QueryUtil reports each batch through LoadDataBack along with a
 * load type. The callback replaces or appends to dataList, and the inner adapter renders each
 * entry as a PesticideData.
 */
package com.android.farming.Activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.dataquery.IdentifyDetailsActivity;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideData;
import com.android.farming.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别
 */
public class PesticideRecogActivity extends BaseActivity {
    RecyclerView recyclerView;
    List<Object> dataList = new ArrayList<>();
    MyAdapter adapter;
    QueryUtil queryUtil;
    String key;
    /**
     * getStringExtra returns null when the extra is missing, so after initView this is null unless
     * the caller passed a tag; the click handler branches on that null.
     */
    String tag = "";//供其他页面使用，点击item时直接返回


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype);
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "农药登记";
        }
        tag = getIntent().getStringExtra("tag");
        initTileView(title);

        key = getIntent().getStringExtra("key");
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // The callback changes dataList on each batch, and the adapter reads the same list, so
        // notifyDataSetChanged must follow every change.
        queryUtil = new QueryUtil(this, QueryUtil.pesticideRecog, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {
                // 1 为刷新
                if (loadType == QueryUtil.refresh) {
                    dataList.clear();
                } else {
                    // Appended pages nudge the list down 50 pixels so the new rows come into view;
                    // a refresh clears the old rows instead.
                    recyclerView.smoothScrollBy(0, 50);
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // After a refresh the view returns to the top, but only when there are rows, so an
                // empty result does not scroll.
                if (loadType == QueryUtil.refresh && dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        }, key);
    }


    /**
     * Uses a single view type; every entry in dataList must be a PesticideData, because
     * onBindViewHolder casts without checking.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView name;
            public MyTextView number; //编号
            public MyTextView value1;
            public TextView value2;
            public TextView value3;
            public MyTextView value4;
            public TextView value5;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                name = rootView.findViewById(R.id.name);
                number = rootView.findViewById(R.id.number);
                value1 = rootView.findViewById(R.id.value1);
                value2 = rootView.findViewById(R.id.value2);
                value3 = rootView.findViewById(R.id.value3);
                value4 = rootView.findViewById(R.id.value4);
                value5 = rootView.findViewById(R.id.value5);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(PesticideRecogActivity.this).inflate(R.layout.item_pesticide_recog, parent, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder vh = (ViewContentHolder) holder;
            final PesticideData data = (PesticideData) dataList.get(position);
            // With an empty search key the number, name and unit are set as plain text; otherwise
            // they go through setSpecifiedTextsColor together with the key. The remaining fields
            // are always set plainly, and pdNo is turned into text by concatenation.
            if (queryUtil.key.equals("")) {
                vh.number.setText(data.pdNo + "");
                vh.name.setText(data.pdName);
                vh.value4.setText(data.pdUnit);
            } else {
                vh.number.setSpecifiedTextsColor(data.pdNo + "", queryUtil.key);
                vh.name.setSpecifiedTextsColor(data.pdName, queryUtil.key);
                vh.value4.setSpecifiedTextsColor(data.pdUnit, queryUtil.key);
            }
            vh.value1.setText(data.pdSort);

            vh.value2.setText(data.pdType);

            vh.value3.setText(data.pdContent);


            vh.value5.setText(data.pdDate);


            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no tag, opens IdentifyDetailsActivity for this record's pdNo. With a
                    // tag, hands the name and the whole record back with RESULT_OK and closes;
                    // putSerializable requires PesticideData to be Serializable.
                    if (tag == null) {
                        Intent intent = new Intent(PesticideRecogActivity.this, IdentifyDetailsActivity.class);
                        intent.putExtra("pdNo", data.pdNo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        //把返回数据存入Bundle
                        bundle.putSerializable("name", data.pdName);
                        bundle.putSerializable("PesticideData", data);
                        //把Bundle存入Intent
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count comes straight from dataList, the list shared with the load callback.
            return dataList.size();
        }
    }


}
