/*
 * Loads one user's report statistics by posting the stored NetID to
 * "/ceBaoFunction/cebaoStatistics". The response's "Data" field is a JSON string, which
 * parseResult parses again. parseResult turns "countList" into CebaoStatistics entries in list and
 * fills the period and total fields. The content view stays hidden until a non-empty countList
 * arrives. The adapter is attached only after list is filled.
 */
package com.android.farming.monitor;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.CebaoStatistics;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStatisticsActivity extends BaseActivity {


    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_content)
    ScrollView viewContent;

    List<CebaoStatistics> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_statistics);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        initTileView("测报统计");

        // Hidden so that no empty summary shows while loading, or when there is no data.
        viewContent.setVisibility(View.GONE);

        loadData();
    }


    private void loadData() {

        showDialog("正在加载...");

        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));

        AsyncHttpClientUtil.postCb("/ceBaoFunction/cebaoStatistics", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();

                // Any exception here, including a missing "Data" key, is caught without a message;
                // the dialog is already closed and the content stays hidden.
                try {

                    // "Data" holds JSON as text, so it is read as a string and parsed a second
                    // time.
                    String json = response.getString("Data");
                    parseResult(json);


                } catch (Exception e) {

                }


            }

            // Both failure overloads act alike; this one handles a JSON error body and the next
            // one a plain-text body.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLong("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissDialog();
                makeToastLong("加载失败");
            }
        });
    }


    /**
     * Parses the Data string and fills list and the summary views. Any JSONException shows the
     * load-failure toast.
     */
    private void parseResult(String str) {

        try {
            JSONObject object = new JSONObject(str);

            JSONArray array = object.getJSONArray("countList");


            // An empty countList shows a toast and returns early, leaving the content hidden and
            // no adapter set.
            if (array.length() == 0) {
                makeToastLong("无测报数据");
                return;
            }

            Gson gson = new Gson();

            for (int i = 0; i < array.length(); i++) {

                JSONObject json = array.getJSONObject(i);
                CebaoStatistics entity = gson.fromJson(json.toString(), CebaoStatistics.class);
                list.add(entity);
            }

            // The content is made visible before the summary reads, so a JSONException in those
            // reads still leaves it visible.
            viewContent.setVisibility(View.VISIBLE);
            tvStart.setText(object.getString("startTime"));
            tvEnd.setText(object.getString("endTime"));
            tvCount.setText(object.getString("allCount"));

            // A new adapter is created after list is complete, so no change notification is
            // needed.
            MySatAdapter adapter = new MySatAdapter();
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            makeToastLong("加载失败");
            e.printStackTrace();
        }

    }

    class MySatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(MyStatisticsActivity.this).inflate(R.layout.item_my_sta, parent, false);
            ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
            return viewContentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;

            CebaoStatistics entity = list.get(position);

            // Server text for these fields is rendered as HTML, so any markup it contains is
            // applied.
            viewHolder.tv_name.setText(Html.fromHtml(entity.tableName));
            // SumTotal is placed in green, larger text after the label.
            viewHolder.tv_num.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>", "上报:", entity.SumTotal)));

            // The disNum count decides the styling: a positive count is shown in red and larger
            // text, and anything else gets the plain text "发生: 0".
            int count = convertInt(entity.disNum);

            if (count > 0) {
                viewHolder.tv_dis_num.setText(Html.fromHtml(String.format("%s <font color='#f75353'><big>%s</big></font>", "发生:", count)));
            } else {
                viewHolder.tv_dis_num.setText("发生: 0");
            }

            viewHolder.tv_check_area.setText(Html.fromHtml(entity.checkArea));
            viewHolder.tv_plant_area.setText(Html.fromHtml(entity.PlantArea));
            viewHolder.tv_check_pro.setText(Html.fromHtml(entity.percentage));

            // An empty string hides a field entirely, overriding the text set above; this is
            // checked per row, so recycled rows are reset each time.
            viewHolder.tv_dis_num.setVisibility(entity.disNum.equals("") ? View.GONE : View.VISIBLE);
            viewHolder.tv_check_area.setVisibility(entity.checkArea.equals("") ? View.GONE : View.VISIBLE);
            viewHolder.tv_plant_area.setVisibility(entity.PlantArea.equals("") ? View.GONE : View.VISIBLE);
            viewHolder.tv_check_pro.setVisibility(entity.percentage.equals("") ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_name, tv_num, tv_dis_num, tv_check_area, tv_plant_area, tv_check_pro;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;

                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                tv_dis_num = (TextView) itemView.findViewById(R.id.tv_dis_num);
                tv_check_area = (TextView) itemView.findViewById(R.id.tv_check_area);
                tv_plant_area = (TextView) itemView.findViewById(R.id.tv_plant_area);
                tv_check_pro = (TextView) itemView.findViewById(R.id.tv_check_pro);
            }
        }
    }
}
