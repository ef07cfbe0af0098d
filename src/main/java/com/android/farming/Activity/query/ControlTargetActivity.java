/*
 * Shows a searchable list of control-target records, each row pairing a harm name with its
 * standard. A QueryUtil created for the control-target type runs the searches and hands each
 * result page to a callback, which fills the shared list and refreshes the adapter. While a search
 * key is set, the adapter highlights matches of that key in the harm name.
 */
package com.android.farming.Activity.query;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.ControlTarget;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ControlTargetActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared between the load callback, which fills it, and the adapter, which reads it by
     * position, so both must run on the UI thread.
     */
    List<Object> dataList = new ArrayList<>();
    /**
     * Besides loading data, its key field holds the current search text, which the adapter reads
     * for highlighting.
     */
    QueryUtil queryUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype);
        // Binding has to happen before initView, which uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    MyAdapter adapter;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // The title comes from the launching intent's "title" extra.
        initTileView(title);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // A first search (loadType 1) replaces the list and jumps to the top; later calls
        // append a page and nudge the list down by 50 px to show the new rows.
        queryUtil = new QueryUtil(this, QueryUtil.controlTarget, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {
                if (loadType == QueryUtil.refresh) {
                    dataList.clear();
                } else {
                    recyclerView.smoothScrollBy(0, 50);
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // Jumping to position 0 is skipped when the refreshed list is empty, leaving
                // nothing to scroll to.
                if (loadType == QueryUtil.refresh && dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }

            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(ControlTargetActivity.this).inflate(R.layout.item_control_target, parent, false);
            return new ViewContentHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            // The cast relies on QueryUtil, built with controlTarget, delivering ControlTarget
            // items only.
            ControlTarget data = (ControlTarget) dataList.get(position);
            // With an empty key rows show plain text; otherwise occurrences of the key in the harm
            // name are colored.
            if (queryUtil.key.equals("")) {
                viewContentHolder.number.setText(data.harmName);
            } else {
                viewContentHolder.number.setSpecifiedTextsColor(data.harmName, queryUtil.key);
            }
            // The standard column is never highlighted, even while a key is set.
            viewContentHolder.company.setText(data.standard);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView number;
            public MyTextView company;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                number = (MyTextView) v.findViewById(R.id.number);
                company = (MyTextView) v.findViewById(R.id.company);
            }
        }
    }
}
