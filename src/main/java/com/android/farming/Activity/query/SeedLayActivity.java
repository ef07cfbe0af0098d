/*
 * Lists seed-reserve records fetched through QueryUtil and opens a detail screen for the tapped
 * one. The LoadDataBack callback writes each result into the shared dataList, either replacing it
 * on refresh or appending to it, and MyAdapter redraws from that list. While a search key is set,
 * category and variety name are passed to setSpecifiedTextsColor with it. A tap packs the record's
 * seven fields into label/value JSON and sends it to QueryDetailActivity along with two raw
 * fields.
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

import com.android.farming.Activity.dataquery.entity.SeedLay;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.widget.MyTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SeedLayActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Every element is cast to SeedLay when bound, so only SeedLay objects may be added.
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
        // The incoming list shadows the field, which is why the field is reached through
        // SeedLayActivity.this. On refresh the rows are replaced and, if any arrived, the view
        // returns to position 0. Otherwise the rows are appended and the view scrolls 50 pixels.
        queryUtil = new QueryUtil(SeedLayActivity.this, QueryUtil.seedLay, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> dataList, int type) {
                if (type == QueryUtil.refresh) {
                    SeedLayActivity.this.dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                SeedLayActivity.this.dataList.addAll(dataList);

                adapter.notifyDataSetChanged();

                if (type == QueryUtil.refresh && SeedLayActivity.this.dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewContentHolder((ViewGroup) LayoutInflater.from(SeedLayActivity.this).inflate(R.layout.item_seed_lay, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final SeedLay data = (SeedLay) dataList.get(position);

            // The key is read from queryUtil at bind time, so rows bound after the key changes
            // pick up the new highlighting. queryUtil must be non-null before any row is bound.
            if (queryUtil.key.equals("")) {
                viewContentHolder.value1.setText(data.category);
                viewContentHolder.value2.setText(data.sortName);
            } else {
                viewContentHolder.value1.setSpecifiedTextsColor(data.category, queryUtil.key);
                viewContentHolder.value2.setSpecifiedTextsColor(data.sortName, queryUtil.key);
            }


            // Year and storage are never highlighted, even though their views are MyTextView too.
            viewContentHolder.value3.setText(data.year);
            viewContentHolder.value4.setText(data.storage);


            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a fresh label/value list for this record only. It does not touch the
                    // adapter's dataList, despite the shared name.
                    List<MapEntity> dataList = new ArrayList<MapEntity>();
                    dataList.add(new MapEntity("年份", data.year));
                    dataList.add(new MapEntity("级别", data.level));
                    dataList.add(new MapEntity("省份", data.provider));
                    dataList.add(new MapEntity("作物种类", data.category));
                    dataList.add(new MapEntity("品种名称", data.sortName));
                    dataList.add(new MapEntity("承储企业", data.company));
                    dataList.add(new MapEntity("储备量(万公斤)", data.storage));


                    String listStr = new Gson().toJson(dataList);
                    Intent intent = new Intent(SeedLayActivity.this, QueryDetailActivity.class);
                    intent.putExtra("listStr", listStr);
                    intent.putExtra("type", QueryUtil.seedLay);
                    // Besides the JSON, the variety name is passed as "recordCode" and the company
                    // as "company".
                    intent.putExtra("recordCode", data.sortName);
                    intent.putExtra("company", data.company);

                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reflects the shared list, which only the load callback changes.
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView value1, value2, value3, value4;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                value1 = (MyTextView) itemView.findViewById(R.id.value1);
                value2 = (MyTextView) itemView.findViewById(R.id.value2);
                value3 = (MyTextView) itemView.findViewById(R.id.value3);
                value4 = (MyTextView) itemView.findViewById(R.id.value4);
            }

        }
    }
}
