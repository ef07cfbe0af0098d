/*
 * Lists score appeal records for a region, opens a separate form for adding one, and lets the user
 * delete existing ones. On creation the region code is read from shared preferences. For one code
 * a region picker runs first, and its result replaces the code before loading. Loading posts the
 * code to the server, rebuilds dataList from the response's Data array and refreshes the adapter,
 * which binds each record into a card. A form that returns RESULT_OK triggers a reload, and a
 * confirmed delete posts the record id and removes that row when the result code is "0".
 */
package com.android.farming.monitor.manage.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.SelectCountryUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreApplyListActivity extends BaseActivity {
    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;

    /**
     * Backing list shared by load, deleteApply and the adapter; it is cleared and refilled on each
     * successful load, so adapter positions index into it directly.
     */
    private ArrayList<ScoreApply> dataList = new ArrayList<>();
    MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_apply_list);
        initView();
        // cityCode stays the request parameter for every later load, including reloads after an
        // appeal is added.
        cityCode = SharedPreUtil.read("cityCode");
        // Province-level code: let the user pick a region before loading
        if (cityCode.equals("230000")) {
            // The spinner is hidden while the picker is open, and load does not show it again, so
            // it stays hidden during this first request.
            loadingProgress.setVisibility(View.GONE);
            new SelectCountryUtil(this, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    // The picker's result becomes the region code through toString, and each
                    // result starts a fresh load.
                    cityCode = obj.toString();
                    load();
                }
            });
        } else {
            load();
        }

    }

    /**
     * Empty until onCreate reads it; it is a field because both the picker callback and load use
     * it.
     */
    String cityCode = "";

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        loadingProgress = findViewById(R.id.loading_progress);
        tvNodata = findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);

        // The form is started with request code 1001, which onActivityResult matches before
        // deciding to reload.
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when isDoubleClick reports a repeat tap, so the form is not
                // started twice.
                if (isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(ScoreApplyListActivity.this, ScoreApplyActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        initTileView("测报申诉记录");
        tvNodata.setText("无申诉记录");
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // The spinner starts visible; both the success and failure handlers of load hide it.
        loadingProgress.setVisibility(View.VISIBLE);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void load() {
        // The empty-state view is hidden at the start of each request.
        llNodata.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("cityCode", cityCode);
        AsyncHttpClientUtil.postCb("/personScoreApply/selectApplyList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                try {
                    // The response arrives asynchronously, so this stops before touching the list
                    // if the activity is finishing.
                    if (ScoreApplyListActivity.this == null || ScoreApplyListActivity.this.isFinishing()) {
                        return;
                    }
                    Gson gson = new Gson();
                    response.getString("Data");

                    // Each Data element is turned back into a string and parsed by Gson into a
                    // ScoreApply; if Data is missing or not an array, JSONException is thrown
                    // before the clear, so dataList keeps its old rows.
                    JSONArray dataArray = response.getJSONArray("Data");
                    dataList.clear();
                    for (int j = 0; j < dataArray.length(); j++) {
                        ScoreApply item1 = gson.fromJson(dataArray.getJSONObject(j).toString(), ScoreApply.class);
                        dataList.add(item1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after a caught JSON error too, so the list and spinner are refreshed
                // in either case.
                adapter.notifyDataSetChanged();
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ScoreApplyListActivity.this == null || ScoreApplyListActivity.this.isFinishing()) {
                    return;
                }
                loadingProgress.setVisibility(View.GONE);
                // The failure toast is skipped while activityIsPause is true, so a request that
                // ends in the background shows no message.
                if (!activityIsPause) {
                    makeToast("加载失败");
                }
            }
        });
    }

    /**
     * Deletes one record on the server and, on success, removes the row at position from dataList;
     * a progress dialog covers the request.
     */
    private void deleteApply(String recordId, int position) {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("recordId", recordId);
        AsyncHttpClientUtil.postCb("/personScoreApply/deleteApply", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Code stays empty if reading Data or Code throws, and the check below then treats
                // the delete as failed.
                String Code = "";
                try {
                    response.getString("Data");
                    Code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the string "0" removes the row; any other value, including the empty
                // default, shows the failure toast.
                if (Code.equals("0")) {
                    dataList.remove(position);
                    makeToast("已删除");
                    adapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the 1001 form reloads; the spinner is shown here because
        // load does not show it.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                loadingProgress.setVisibility(View.VISIBLE);
                load();
            }
        }
    }

    /**
     * Binds each ScoreApply in dataList to an item_score_apply card; the item count follows
     * dataList directly.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(ScoreApplyListActivity.this).inflate(R.layout.item_score_apply, parent, false);
            return new ViewContentHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;

            final ScoreApply data = dataList.get(position);
            holder.text1.setText(data.userName);
            // Period shown as "start - end", each end formatted by DateTimeTool.convertTimeToDay.
            String range = DateTimeTool.convertTimeToDay(data.cycleStartTime) + " - " + DateTimeTool.convertTimeToDay(data.cycleEndTime);
            holder.text2.setText(range);
            // Score gets the 分 suffix, so a score of 5 is shown as "5分".
            holder.text3.setText(data.score + "分");
            holder.text4.setText(data.dateTime);
            holder.text5.setText(data.reason);

            // The image card is shown only for a non-null, non-empty imgPath and hidden otherwise,
            // so a recycled card from a row with an image does not keep it visible.
            if (data.imgPath != null && !data.imgPath.equals("")) {
                holder.cardview.setVisibility(View.VISIBLE);
                Glide.with(ScoreApplyListActivity.this).load(data.imgPath)
                        .placeholder(R.mipmap.icon_default_image)
                        .into(holder.image);
            } else {
                holder.cardview.setVisibility(View.GONE);
            }

            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only after the user confirms the alert; the record id and the
                    // position bound here are passed on.
                    showAlertDialog("确定删除申诉?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            deleteApply(data.recordId, position);
                        }
                    });
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }


        /**
         * Looks up the item's views once per created holder, so binding does not search the layout
         * again.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView text1;
            TextView text2;
            TextView text3;
            TextView text4;
            TextView text5;
            CardView cardview;
            ImageView image;
            ImageView iv_delete;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                this.text1 = view.findViewById(R.id.text1);
                this.text2 = view.findViewById(R.id.text2);
                this.text3 = view.findViewById(R.id.text3);
                this.text4 = view.findViewById(R.id.text4);
                this.text5 = view.findViewById(R.id.text5);
                this.cardview = view.findViewById(R.id.cardview);
                this.image = view.findViewById(R.id.image);
                this.iv_delete = view.findViewById(R.id.iv_delete);
            }
        }
    }
}
