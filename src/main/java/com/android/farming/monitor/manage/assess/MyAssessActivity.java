/*
 * Shows the current user's assessment results. On creation it binds the views, sets the title,
 * hides the table header and calls a web service with four parameters read from shared
 * preferences. The JSON array reply is split by record type: type "3" records go into `dataList`
 * for the RecyclerView table, and all others into `titleList`, which become key/value lines added
 * to `llContent`. The header row and an optional extra column appear only when table rows arrive.
 * The adapter reads `tvData`'s visibility to decide, row by row, whether to fill that column.
 */
package com.android.farming.monitor.manage.assess;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.Assess;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：我的任务考核结果
 */

public class MyAssessActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assess);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTileView("我的任务考核结果");
        // The header stays hidden until `addView` finds at least one table row, so an empty or
        // failed reply leaves it hidden.
        llTitle.setVisibility(View.GONE);

        loadData();
    }

    private void loadData() {

        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        showDialog("加载中...");

        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        params.add(new WebParam("nUserType", SharedPreUtil.read("nUserType")));
        params.add(new WebParam("pointType", SharedPreUtil.read("PointType")));
        params.add(new WebParam("Country", SharedPreUtil.read("Country")));
        new WebServiceRequest().webRequest(
                Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_TabRecordService,
                "CetAssess",
                params,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String method, String returnJson) {

                        dismissDialog();

                        // A parse error, or a record whose `type` is null, throws inside this
                        // block. The catch only logs it and `addView` is skipped, so records
                        // parsed before the failure stay in the lists but nothing is drawn.
                        try {
                            Gson gson = new Gson();
                            JSONArray jsonArray = new JSONArray(returnJson);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Assess assess = gson.fromJson(jsonObject.toString(), Assess.class);
                                // Type "3" marks a table row; any other type value becomes a
                                // summary line above the table.
                                if (assess.type.equals("3")) {
                                    dataList.add(assess);
                                } else {
                                    titleList.add(assess);
                                }
                            }
                            addView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String method, String exception) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Filled by the web callback in reply order; the shown code only appends to these lists and
     * never clears them.
     */
    ArrayList<Assess> titleList = new ArrayList<>();
    ArrayList<Assess> dataList = new ArrayList<>();

    private void addView() {

        for (Assess assess : titleList) {
            View view = View.inflate(this, R.layout.item_text_view, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvTitle.setText(assess.key);
            // `value` is rendered as HTML, so markup in the reply shows as styled text, while
            // `key` is set as plain text.
            tvValue.setText(Html.fromHtml(assess.value));
            llContent.addView(view);
        }

        if (dataList.size() > 0) {
            llTitle.setVisibility(View.VISIBLE);
            // Only the first table row decides whether the extra column exists. If its `data` is
            // non-null and non-empty, the header shows its `dataTitle`, and every row then shows
            // its own `data`, with null shown as "".
            if (dataList.get(0).data != null && !dataList.get(0).data.equals("")) {
                tvData.setText(dataList.get(0).dataTitle);
                tvData.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is created after the loop has filled the lists and reads `dataList`
        // directly, so `getItemCount` matches what the reply added.
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Recycler适配器
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(MyAssessActivity.this)
                    .inflate(R.layout.item_assess, parent, false);
            return new ViewContentHolder(
                    viewGroup);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;

            Assess assess = dataList.get(position);
            viewContentHolder.tv_type.setText(Html.fromHtml(assess.key));
            viewContentHolder.tv_score.setText(Html.fromHtml(assess.value));
            // Uses the header state set in `addView` as the column flag, so `tvData` must be
            // configured before rows are bound.
            if (tvData.getVisibility() == View.VISIBLE) {
                viewContentHolder.tv_data.setVisibility(View.VISIBLE);
                viewContentHolder.tv_data.setText(Html.fromHtml(assess.data == null ? "" : assess.data));
            }else {
                viewContentHolder.tv_data.setVisibility(View.GONE);
            }

            // Alternating stripes: positions 0, 2, 4… use `all_trans`, and positions 1, 3, 5… use
            // `top_title`.
            if (position % 2 == 0) {
                viewContentHolder.rootView.setBackgroundColor(getResources().getColor(R.color.all_trans));
            } else {
                viewContentHolder.rootView.setBackgroundColor(getResources().getColor(R.color.top_title));
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Caches the row root and the three text views of `item_assess`; `onBindViewHolder` fills
         * the text views and recolours the root.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_type;
            TextView tv_score;
            TextView tv_data;
            public View rootView;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                tv_type = (TextView) view.findViewById(R.id.tv_type);
                tv_score = (TextView) view.findViewById(R.id.tv_score);
                tv_data = (TextView) view.findViewById(R.id.tv_data);
            }
        }
    }
}
