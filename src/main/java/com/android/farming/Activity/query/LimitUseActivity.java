/*
 * Shows a pesticide list in either prohibited-use or limited-use mode, chosen from the title the
 * screen was launched with. QueryUtil is built with that mode and a callback, and each batch it
 * delivers is merged into dataList. MyAdapter renders dataList row by row as PesticideLimit items.
 * While binding, the adapter also reads queryUtil.key, so the rows depend on the same QueryUtil
 * that supplies them.
 */
package com.android.farming.Activity.query;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.PesticideLimit;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.widget.MyTextView;
import com.cjj.MaterialRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LimitUseActivity extends BaseActivity {
    MyAdapter adapter;

    /**
     * Mode flag, either QueryUtil.ProhibitUse or QueryUtil.limitUse; it is set once in initView
     * and read back through getQueryType.
     */
    int functionType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    QueryUtil queryUtil;
    /**
     * Backing list for MyAdapter; every entry must be a PesticideLimit, because onBindViewHolder
     * casts each one to that type.
     */
    List<Object> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype);
        ButterKnife.bind(this);
        initView();
    }

    public int getQueryType() {
        return functionType;
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // Any title containing 禁用 selects prohibited-use mode, and every other title falls back to
        // limited-use mode.
        if (title.contains("禁用"))
            functionType = QueryUtil.ProhibitUse;
        else
            functionType = QueryUtil.limitUse;
        initTileView(title);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // QueryUtil does the loading for this type and reports each page through this callback
        // with its load type.
        queryUtil = new QueryUtil(this, functionType, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {
                // A refresh replaces the list. A load-more appends, so results build up across
                // pages, and the list is nudged 50 px to show that more rows arrived.
                if (loadType == QueryUtil.refresh)
                    dataList.clear();
                else
                    recyclerView.smoothScrollBy(0, 50);
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // After a refresh that returned rows, jump to the first row so the new list is
                // seen from the top; this is skipped on an empty result, which has no position 0.
                if (loadType == QueryUtil.refresh && dataList.size() > 0)
                    recyclerView.scrollToPosition(0);
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(LimitUseActivity.this).inflate(R.layout.item_nongyao_limit, viewGroup, false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            PesticideLimit data = (PesticideLimit) dataList.get(i);
            // With an empty search key the variety name is shown as it is; otherwise it goes
            // through setSpecifiedTextsColor together with the key, so the matching text can be
            // marked inside the name.
            if (queryUtil.key.equals(""))
                holder.name.setText(data.pesticideVariety);
            else
                holder.name.setSpecifiedTextsColor(data.pesticideVariety, queryUtil.key);

            // Each optional field hides its row when null or empty. Both branches must set
            // visibility because holders are reused; without that, a row left visible by an
            // earlier item would show up on an item that lacks the field.
            if (data.banUseRange != null && !data.banUseRange.equals("")) {
                holder.llView1.setVisibility(View.VISIBLE);
                holder.value1.setText(data.banUseRange);
            } else
                holder.llView1.setVisibility(View.GONE);

            if (data.rests != null && !data.rests.equals("")) {
                holder.llView2.setVisibility(View.VISIBLE);
                holder.value2.setText(data.rests);
            } else
                holder.llView2.setVisibility(View.GONE);

            holder.type.setText(data.type);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds the views of one item_nongyao_limit row, looked up once when the holder is created
         * rather than on every bind.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            View rootView;
            MyTextView name;
            TextView type;
            LinearLayout llView1;
            TextView value1;
            LinearLayout llView2;
            TextView value2;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                name = (MyTextView) rootView.findViewById(R.id.name);
                type = (TextView) rootView.findViewById(R.id.type);
                llView1 = (LinearLayout) rootView.findViewById(R.id.ll_view1);
                llView2 = (LinearLayout) rootView.findViewById(R.id.ll_view2);
                value1 = (TextView) rootView.findViewById(R.id.value1);
                value2 = (TextView) rootView.findViewById(R.id.value2);
            }
        }
    }
}
