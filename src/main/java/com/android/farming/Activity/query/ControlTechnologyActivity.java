/*
 * Lists pest and disease control techniques found through a QueryUtil search and opens a detail
 * screen for a tapped row. Each result page arrives in a callback that replaces or extends the
 * shared list and refreshes the adapter. Rows show the technique name, plant type, content and
 * disease type; the name and plant type get key highlighting, and empty plant or disease types are
 * hidden.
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

import com.android.farming.Activity.dataquery.entity.ControlTechnology;
import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class ControlTechnologyActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled by the load callback and read by the adapter by position.
     */
    List<Object> dataList = new ArrayList<>();
    QueryUtil queryUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other query lists this screen uses its own layout, which must still contain
        // recycler_view for the binding.
        setContentView(R.layout.activity_control_technology);
        // Must run before initView, which sets the adapter on recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    MyAdapter adapter;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        initTileView(title);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        // A first search (loadType 1) replaces the list and jumps to the top; later calls
        // append a page and nudge the list down by 50 px.
        queryUtil = new QueryUtil(this, QueryUtil.controlTechnology, new LoadDataBack() {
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
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(ControlTechnologyActivity.this).inflate(R.layout.item_control_technology, parent, false);
            return new ViewContentHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both are final so the click listener created below can capture the row's item.
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            // The cast relies on the controlTechnology query delivering ControlTechnology items
            // only.
            final ControlTechnology data = (ControlTechnology) dataList.get(position);
            // An empty search key means no highlighting; otherwise matches of the key are colored
            // in the name and the plant type.
            if (queryUtil.key.equals("")) {
                viewContentHolder.name.setText(data.preventionName);
                viewContentHolder.value1.setText(data.plantType);
            } else {
                viewContentHolder.name.setSpecifiedTextsColor(data.preventionName, queryUtil.key);
                viewContentHolder.value1.setSpecifiedTextsColor(data.plantType, queryUtil.key);
            }
            // An empty plant type hides its view, so no blank line is left in the row; a recycled
            // row is shown again when the next item has a plant type.
            viewContentHolder.value1.setVisibility(data.plantType.equals("") ? View.GONE : View.VISIBLE);
            viewContentHolder.tv_content.setText(data.content);
            viewContentHolder.type.setText(data.diseaseType);
            // The disease-type label is hidden the same way when its text is empty.
            viewContentHolder.type.setVisibility(data.diseaseType.equals("") ? View.GONE : View.VISIBLE);
            // A new listener is set on every bind, so a recycled row always opens the item it
            // currently shows.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ControlTechnologyActivity.this, ControlTechnologyDetailActivity.class);
                    // The whole item goes as a serializable extra under "ControlTechnology", the
                    // key the detail screen reads it back with.
                    intent.putExtra("ControlTechnology", data);
                    ControlTechnologyActivity.this.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public MyTextView name;
            public TextView type;
            public MyTextView value1;
            TextView tv_content;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                name = (MyTextView) v.findViewById(R.id.name);
                type = (TextView) v.findViewById(R.id.type);
                value1 = (MyTextView) v.findViewById(R.id.value1);
                tv_content = (TextView) v.findViewById(R.id.tv_content);
            }
        }
    }
}
