/*
 * Lists pesticide registration records from QueryUtil in a RecyclerView and either opens their
 * details or returns one to the caller. initView reads the "title", "tag" and "key" intent extras
 * and creates the QueryUtil, whose callback fills dataList and refreshes the adapter. Rows show
 * the record's fields and, when the query key is not empty, highlight it in the number, name and
 * unit. A row tap opens IdentifyDetailsActivity when no "tag" extra was given. Otherwise it
 * returns the record as the activity result, so the screen works both as a browser and as a
 * picker.
 */
package com.android.farming.Activity.dataquery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideData;
import com.android.farming.widget.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class PesticideRecogActivity extends BaseActivity {

    RecyclerView recyclerView;
    MyAdapter adapter;
    /**
     * Shared by the load callback and the adapter, and holds PesticideData objects, which
     * onBindViewHolder casts to.
     */
    List<Object> dataList = new ArrayList<>();
    QueryUtil queryUtil;
    String key;
    /**
     * The "" default is replaced by getStringExtra, which gives null when the caller sets no
     * "tag". Null means browse mode.
     */
    String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_query_fortype);

        initView();

    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Falls back to "农药登记" when the caller sends no title.
        String title = getIntent().getStringExtra("title");

        if (title == null) {
            title = "农药登记";
        }
        tag = getIntent().getStringExtra("tag");

        initTileView(title);

        key = getIntent().getStringExtra("key");

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // The callback gets each loaded page with its load type. The key extra is handed to
        // QueryUtil, and the adapter later reads it back as queryUtil.key.
        queryUtil = new QueryUtil(this, QueryUtil.pesticideRecog, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> list, int loadType) {


                // A refresh replaces the list, which suits a new search; later pages append and
                // nudge the view 50 pixels so the new rows come into view.
                if (loadType == QueryUtil.refresh) {
                    dataList.clear();
                }else {

                    recyclerView.smoothScrollBy(0,50);
                }
                dataList.addAll(list);

                adapter.notifyDataSetChanged();

                // After a refresh with results, the list goes back to the top so the new search
                // starts at its first row.
                if (loadType == QueryUtil.refresh && dataList.size() > 0) {
                    recyclerView.scrollToPosition(0);
                }



            }
        }, key);


    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(PesticideRecogActivity.this).inflate(R.layout.item_pesticide_recog, parent, false);

            return new ViewContentHolder(viewGroup);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int position) {

            ViewContentHolder viewHolder = (ViewContentHolder) viewHolder1;

            // The cast holds only if every item the QueryUtil callback adds is a PesticideData.
            final PesticideData data = (PesticideData) dataList.get(position);

            // An empty key sets plain text. Otherwise the key is passed to setSpecifiedTextsColor
            // for the number, name and unit, the fields a search would match.
            if (queryUtil.key.equals("")) {
                viewHolder.number.setText("" + data.pdNo);
                viewHolder.name.setText(data.pdName);
                viewHolder.value4.setText(data.pdUnit);
            } else {
                viewHolder.number.setSpecifiedTextsColor("" + data.pdNo, queryUtil.key);
                viewHolder.name.setSpecifiedTextsColor(data.pdName, queryUtil.key);
                viewHolder.value4.setSpecifiedTextsColor(data.pdUnit, queryUtil.key);
            }
            viewHolder.value1.setText(data.pdSort);
            viewHolder.value2.setText(data.pdType);
            viewHolder.value3.setText(data.pdContent);
            viewHolder.value5.setText(data.pdDate);


            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With a tag, the tapped record is returned with RESULT_OK under "name" and
                    // "PesticideData", and the picker closes.
                    if (tag == null) {


                        Intent intent = new Intent(PesticideRecogActivity.this, IdentifyDetailsActivity.class);

                        // IdentifyDetailsActivity reads this extra with getStringExtra("pdNo").
                        intent.putExtra("pdNo", data.pdNo);

                        startActivity(intent);
                    } else {

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("name", data.pdName);
                        bundle.putSerializable("PesticideData", data);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });


        }


        @Override
        public int getItemCount() {

            return dataList.size();
        }


        /**
         * Caches the row views once per holder. The layout must use MyTextView for name, number,
         * value1 and value4, or the casts fail.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;

            public MyTextView name;
            public MyTextView number;
            public MyTextView value1;
            public TextView value2;
            public TextView value3;
            public MyTextView value4;
            public TextView value5;


            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                name = (MyTextView) rootView.findViewById(R.id.name);
                number = (MyTextView) rootView.findViewById(R.id.number);
                value1 = (MyTextView) rootView.findViewById(R.id.value1);
                value2 = (TextView) rootView.findViewById(R.id.value2);
                value3 = (TextView) rootView.findViewById(R.id.value3);
                value4 = (MyTextView) rootView.findViewById(R.id.value4);
                value5 = (TextView) rootView.findViewById(R.id.value5);
            }

        }

    }



}
