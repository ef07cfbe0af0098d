/*
 * Shows the current user's task assessment results, fetched from the TabRecordService web method
 * CetAssess. The request sends the network id, user type, point type and country stored in shared
 * preferences. Each JSON object in the reply becomes an Assess: those of type "3" fill dataList
 * and appear as rows in the recycler, while all others fill titleList and appear as title/value
 * lines in llContent. addView builds both parts only after parsing ends, and MyAdapter reads
 * tvData's visibility to decide whether rows show their data column.
 */
package com.android.farming.monitor;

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

public class MyAssessActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Rows for the recycler: the Assess objects whose type is "3".
     */
    ArrayList<Assess> dataList = new ArrayList<>();
    /**
     * Every other Assess, each drawn as a label plus an HTML value inside llContent.
     */
    ArrayList<Assess> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("我的任务考核结果");
        // The table header stays hidden until addView finds at least one data row.
        llTitle.setVisibility(View.GONE);
        loadData();

    }

    private void loadData() {
        showDialog("加载中...");
        List<WebParam> keyValueList = new ArrayList<>();
        keyValueList.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        keyValueList.add(new WebParam("nUserType", SharedPreUtil.read("nUserType")));
        keyValueList.add(new WebParam("pointType", SharedPreUtil.read("PointType")));
        keyValueList.add(new WebParam("Country", SharedPreUtil.read("Country")));
        new WebServiceRequest().webRequest(
                Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_TabRecordService,
                "CetAssess",
                keyValueList,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String s, String object) {
                        // The dialog is closed before parsing, so it still closes if parsing
                        // throws.
                        dismissDialog();
                        try {
                            Gson gson = new Gson();
                            JSONArray jsonArray = new JSONArray(object);
                            Assess assess =null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                assess = gson.fromJson(jsonArray.getJSONObject(i).toString(), Assess.class);
                                // A null type or malformed JSON goes to the catch below. addView
                                // is then skipped, and nothing is shown, not even the objects
                                // parsed before the failure.
                                if (assess.type.equals("3")) {
                                    dataList.add(assess);
                                } else {
                                    titleList.add(assess);
                                }
                            }
                            addView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String s, String error) {
                        // On failure the dialog closes and the screen stays empty, with the header
                        // still hidden.
                        dismissDialog();
                    }
                }

        );
    }

    private void addView() {
        for (Assess assess : titleList) {
            View view = View.inflate(this, R.layout.item_text_view, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvValue = view.findViewById(R.id.tv_value);
            tvTitle.setText(assess.key);
            tvValue.setText(Html.fromHtml(assess.value));
            llContent.addView(view);
        }
        if (dataList.size() > 0) {
            llTitle.setVisibility(View.VISIBLE);
            // Only the first data row decides whether the extra column appears. If its data is
            // non-empty, its dataTitle becomes the column heading and every row shows data;
            // otherwise the column stays hidden for all rows.
            if (dataList.get(0).data != null && !dataList.get(0).data.equals("")) {
                tvData.setText(dataList.get(0).dataTitle);
                tvData.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is attached only after both lists are filled, so it needs no change
        // notification.
        MyAdapter myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(MyAssessActivity.this).inflate(R.layout.item_assess, parent, false);
            ViewContentHolder vh = new ViewContentHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder vh = (ViewContentHolder) holder;
            Assess assess = dataList.get(position);
            vh.tv_type.setText(Html.fromHtml(assess.key));
            vh.tv_score.setText(Html.fromHtml(assess.value));
            // addView sets tvData's visibility before this adapter exists, so every row agrees on
            // the column. A null data value shows as an empty cell.
            if (tvData.getVisibility() == View.VISIBLE) {
                vh.tv_data.setVisibility(View.VISIBLE);
                vh.tv_data.setText(Html.fromHtml(assess.data == null ? "" : assess.data));
            } else {
                vh.tv_data.setVisibility(View.GONE);
            }
            // Rows alternate shading: even positions 0, 2, 4 are transparent and odd ones use the
            // top_title colour.
            if (position % 2 == 0) {
                vh.rootView.setBackgroundColor(getResources().getColor(R.color.all_trans));
            } else {
                vh.rootView.setBackgroundColor(getResources().getColor(R.color.top_title));
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_type;
            TextView tv_score;
            TextView tv_data;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_type = rootView.findViewById(R.id.tv_type);
                tv_score = rootView.findViewById(R.id.tv_score);
                tv_data = rootView.findViewById(R.id.tv_data);

            }

        }
    }

}
