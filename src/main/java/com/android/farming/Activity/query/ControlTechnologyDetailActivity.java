/*
 * Shows one pest or disease control technique: its name and content come from the item passed in
 * the launching intent, and a list of typed detail sections is fetched from the server by record
 * id. onCreate reads the item, hides the content, then posts the request; both the success and the
 * failure handler hide the progress bar and call setData, which attaches the adapter over whatever
 * details were parsed and reveals the content. Detail text is rendered as HTML.
 */
package com.android.farming.Activity.query;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.ControlTechnology;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 病虫害防治详情
 */
public class ControlTechnologyDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The item taken from the intent; it supplies the title, the content text and the record id
     * for the request.
     */
    ControlTechnology data;
    /**
     * Filled only by the success handler, then read by the adapter that setData attaches.
     */
    ArrayList<Detail> dataList = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_centent)
    TextView tvCentent;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_technology_detail);
        ButterKnife.bind(this);
        initView();
        // Must follow initView, since the request needs data.recordId.
        loadDetail();
    }

    private void initView() {
        data = (ControlTechnology) getIntent().getSerializableExtra("ControlTechnology");
        // When the technique name already contains the plant type it is used alone, otherwise the
        // plant type is prefixed: type "X" with name "X spray" gives "X spray", with name "spray"
        // gives "Xspray".
        initTileView(data.preventionName.contains(data.plantType) ? data.preventionName : data.plantType + data.preventionName);
        // The content stays hidden until the request completes one way or the other.
        scrollView.setVisibility(View.GONE);

    }

    private void loadDetail() {
        RequestParams params = new RequestParams();
        params.put("recordId", data.recordId);
        loadingProgress.setVisibility(View.VISIBLE);
        AsyncHttpClientUtil.post("/preventionTechnology/getPreInfo", params, new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Results that arrive after the screen has started finishing are dropped, so no
                // views of a closing activity are touched.
                if (ControlTechnologyDetailActivity.this == null || ControlTechnologyDetailActivity.this.isFinishing()) {
                    return;
                }

                Gson gson = new Gson();
                try {
                    response.getString("Data");
                    // Each array element is converted through Gson into a Detail; a parse error
                    // stops the loop but keeps the rows already added.
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Detail detail = gson.fromJson(jsonObject.toString(), Detail.class);
                        dataList.add(detail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Parse errors are caught above, so the screen is still shown, possibly with fewer
                // or no detail rows.
                loadingProgress.setVisibility(View.GONE);
                setData();
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ControlTechnologyDetailActivity.this == null || ControlTechnologyDetailActivity.this.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);

                // On failure the screen still opens with the name and content, and the detail list
                // stays empty.
                setData();
            }
        });
    }

    private void setData() {
        // The adapter is attached only here, once loading has ended, so the list never shows a
        // partly filled state.
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        scrollView.setVisibility(View.VISIBLE);
        tvCentent.setText(data.content);
        // Same naming rule as the title in initView.
        String name = data.preventionName.contains(data.plantType) ? data.preventionName : data.plantType + data.preventionName;
        tvName.setText(name);
    }

    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(ControlTechnologyDetailActivity.this).inflate(R.layout.item_detail_technology, parent, false);
            return new ViewContentHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final Detail data = dataList.get(position);
            // A section whose detail text is empty hides its whole block, heading included.
            viewContentHolder.ll_type.setVisibility(data.detail.equals("") ? View.GONE : View.VISIBLE);
            // Both heading and body are parsed as HTML, so markup in the server data is rendered,
            // not shown as raw text.
            viewContentHolder.tv_type.setText(Html.fromHtml(data.type));
            viewContentHolder.tv_info.setText(Html.fromHtml(data.detail));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_info;
            public TextView tv_type;
            public LinearLayout ll_type;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_type = (TextView) v.findViewById(R.id.tv_type);
                ll_type = (LinearLayout) v.findViewById(R.id.ll_type);
                tv_info = (TextView) v.findViewById(R.id.tv_info);
            }

        }

    }

    /**
     * Gson fills these by matching the JSON keys "detail" and "type"; a missing key leaves the
     * field null.
     */
    class Detail {
        public String detail;
        public String type;
    }
}
