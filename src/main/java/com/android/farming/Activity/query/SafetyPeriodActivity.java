/*
 * Lists pesticide safety-interval records loaded through QueryUtil, and opens a detail screen when
 * a record is tapped. QueryUtil hands each batch to the LoadDataBack callback, which either
 * replaces or extends the shared dataList and then tells MyAdapter to redraw. MyAdapter reads
 * dataList and queryUtil.key when binding, so the search key at bind time decides whether text is
 * passed through setSpecifiedTextsColor. Tapping a row turns its fields into label/value pairs,
 * serialises them to JSON and hands them to QueryDetailActivity.
 */
package com.android.farming.Activity.query;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.SafetyPeriod;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.widget.MyTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SafetyPeriodActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * onBindViewHolder casts every element to SafetyPeriod, so this list must hold only that type.
     */
    List<Object> dataList = new ArrayList<Object>();
    MyAdapter adapter;

    QueryUtil queryUtil;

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
        // The callback's parameter shadows the field, hence the explicit
        // SafetyPeriodActivity.this.dataList. A refresh clears the old rows and jumps to the top
        // if any rows came back. Any other type appends the new rows and scrolls the list down 50
        // pixels.
        queryUtil = new QueryUtil(this, QueryUtil.safetyPeriod, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> dataList, int type) {
                if (type == QueryUtil.refresh) {
                    SafetyPeriodActivity.this.dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                SafetyPeriodActivity.this.dataList.addAll(dataList);

                adapter.notifyDataSetChanged();

                if (type == QueryUtil.refresh && SafetyPeriodActivity.this.dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });

    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is ignored.
            return new ViewContentHolder((ViewGroup) LayoutInflater.from(SafetyPeriodActivity.this).inflate(R.layout.item_nongyao_period, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final SafetyPeriod data = (SafetyPeriod) dataList.get(position);

            // An empty key shows plain text. Otherwise the name and the "plant - target" line are
            // passed to setSpecifiedTextsColor with the key. queryUtil must already be assigned by
            // the time any row binds.
            if (queryUtil.key.equals("")) {
                viewContentHolder.name.setText(data.name);
                viewContentHolder.value1.setText(data.plant + " - " + data.controlTarget);
            } else {
                viewContentHolder.name.setSpecifiedTextsColor(data.name, queryUtil.key);
                viewContentHolder.value1.setSpecifiedTextsColor(data.plant + " - " + data.controlTarget, queryUtil.key);
            }

            viewContentHolder.dose.setText(data.dose);
            viewContentHolder.value2.setText(data.maxTimes);
            viewContentHolder.value3.setText(data.safetyPeriod);


            // The detail list is rebuilt from this row's record on every tap. The local dataList
            // here is separate from the adapter's field. Labels reach QueryDetailActivity in the
            // order they are added.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<MapEntity> dataList = new ArrayList<MapEntity>();
                    dataList.add(new MapEntity("农药名称", data.name));
                    dataList.add(new MapEntity("剂型及含量", data.dose));
                    dataList.add(new MapEntity("登记作物", data.plant));
                    dataList.add(new MapEntity("防治对象", data.controlTarget));
                    dataList.add(new MapEntity("施药方式", data.applicationWay));
                    dataList.add(new MapEntity("每季作物最多使用次数", data.maxTimes));
                    dataList.add(new MapEntity("安全间隔期", data.safetyPeriod));


                    String listStr = new Gson().toJson(dataList);
                    Intent intent = new Intent(SafetyPeriodActivity.this, QueryDetailActivity.class);
                    intent.putExtra("listStr", listStr);
                    // The JSON travels as "listStr", and QueryUtil.safetyPeriod goes alongside it
                    // as "type".
                    intent.putExtra("type", QueryUtil.safetyPeriod);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared field, so it changes only after the callback edits the
            // list and calls notifyDataSetChanged.
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView name;
            MyTextView value1;
            TextView dose, value2, value3;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                dose = (TextView) itemView.findViewById(R.id.dose);
                name = (MyTextView) itemView.findViewById(R.id.name);

                dose = (TextView) itemView.findViewById(R.id.dose);
                value1 = (MyTextView) itemView.findViewById(R.id.value1);
                value2 = (TextView) itemView.findViewById(R.id.value2);
                value3 = (TextView) itemView.findViewById(R.id.value3);
            }

        }
    }
}
