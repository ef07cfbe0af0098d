/*
 * Shows the rice-blast varieties for the stored NetID, filtered by one year or by all years, and
 * lets the user add or delete them. initView sets up the year filter and the list, then loadData
 * posts netId and years and replaces riceBlastNameList with the parsed Data array. The adapter
 * renders that same list instance, so each change to it is followed by notifyDataSetChanged.
 * Picking a year or the all-years tab clears the list and reloads. An OK result from the add
 * screen (request 1001) also reloads. A confirmed item click posts a delete and removes the row
 * when the reply's Code is "0".
 */
package com.android.farming.Activity.riceBlast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.farming.Activity.riceBlast.entity.RiceBlastVariety;
import com.android.farming.R;
import com.android.farming.adapter.MyVarietyAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityMyVarietyBinding;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVarietyActivity extends BaseActivity {
   ActivityMyVarietyBinding binding;
    /**
     * Current filter, mirrored in textDate; the empty string means all years and is sent as-is in
     * the years parameter.
     */
    String year = "";
    DateTimeTool dateTimeTool;

    /**
     * Handed to MyVarietyAdapter in initView, so it is only changed in place with clear, addAll
     * and remove; reassigning it would leave the adapter showing the old list.
     */
    private List<RiceBlastVariety> riceBlastNameList = new ArrayList<>();
    private MyVarietyAdapter myVarietyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyVarietyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        loadData();

    }

    private void initView() {
        initTileView("我的品种列表");
        // The loading dialog opened here is closed by the callbacks of the loadData call that
        // onCreate makes right after initView.
        showDialog("加载中...");
        dateTimeTool = new DateTimeTool(this);
        // The default filter is the current year as formatted by dfForYear, so the first load is
        // for this year only.
        year = DateTimeTool.dfForYear.format(new Date());
        binding.textDate.setText(year);
        myVarietyAdapter = new MyVarietyAdapter(this,riceBlastNameList,itemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(myVarietyAdapter);

        binding.btnSubmit.setOnClickListener(listener);
        binding.tvAllYear.setOnClickListener(listener);
        binding.textDate.setOnClickListener(listener);
        binding.ivSelectDate.setOnClickListener(listener);

    }


    /**
     * The adapter's item click is treated as a delete request; the position captured here is used
     * only after the user confirms.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            showAlertDialog("确定删除该品种?", "删除", R.color.red, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    delete(position);
                }
            });
        }
    };

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:
                    if (isDoubleClick()) return;
                    Intent intent = new Intent(MyVarietyActivity.this,AddVarietyActivity.class);
                    // 1001 is the request code that onActivityResult checks before reloading.
                    startActivityForResult(intent,1001);
                    break;
                case R.id.tv_all_year:
                    binding.tvAllYear.setSelected(true);
                    // If the filter is already all years, the tab is marked selected but no reload
                    // is sent.
                    if (!year.equals("")){
                        year = "";
                        binding.textDate.setText("");
                        showDialog("加载中...");
                        riceBlastNameList.clear();
                        myVarietyAdapter.notifyDataSetChanged();
                        loadData();
                    }
                    break;
                case R.id.iv_select_date:
                case R.id.text_date:
                    dateTimeTool.setLimit(false);
                    dateTimeTool.showYearPickerView(year, new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            // Choosing the year that is already active returns without clearing or
                            // reloading.
                            if (year.equals(result)) return;
                            binding.textDate.setText(result.toString());
                            year = result.toString();
                            binding.tvAllYear.setSelected(false);
                            // Rows from the previous year are cleared before the request so they
                            // are not shown while the new year loads.
                            riceBlastNameList.clear();
                            myVarietyAdapter.notifyDataSetChanged();
                            showDialog("加载中...");
                            loadData();
                        }
                    });
                    break;
            }
        }
    };

    public void loadData() {
        // The no-data view is hidden on every load and shown again only if the new result is
        // empty.
        binding.viewNodata.llNodata.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("years", year);

        String url = "/tbRiceblastmonitorinfo/selectVarietysList";

        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                // Items are parsed into a local list first; the shown list is replaced only after
                // parsing.
                List<RiceBlastVariety> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    JSONArray array = response.getJSONArray("Data");
                    for (int j = 0; j < array.length(); j++) {
                        RiceBlastVariety varietyItem = gson.fromJson(array.getJSONObject(j).toString(), RiceBlastVariety.class);
                        list.add(varietyItem);
                    }
                } catch (Exception e) {
                    if (MyVarietyActivity.this == null || MyVarietyActivity.this.isFinishing()) {
                        return;
                    }
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }

                if (MyVarietyActivity.this == null || MyVarietyActivity.this.isFinishing()) {
                    return;
                }
                // An empty result shows the no-data view; the list is still cleared and the
                // adapter notified so old rows disappear.
                if (list.size() == 0){
                    binding.viewNodata.llNodata.setVisibility(View.VISIBLE);
                }
                riceBlastNameList.clear();
                riceBlastNameList.addAll(list);
                myVarietyAdapter.notifyDataSetChanged();
                dismissDialog();
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                if (MyVarietyActivity.this == null || MyVarietyActivity.this.isFinishing()) {
                    return;
                }
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( resultCode == RESULT_OK) {
            if (requestCode == 1001 ) {
                loadData();
            }
        }
    }

    /**
     * The variety and the years come from the row itself, not from the current filter, so in
     * all-years mode each row is deleted for its own year.
     */
    public void delete(int position){
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("variety", riceBlastNameList.get(position).variety);
        params.put("years", riceBlastNameList.get(position).year);

        String url = "/tbRiceblastmonitorinfo/deleteVariety";

        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                // code starts as "", so a reply with no Code field falls into the failure branch.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissDialog();
                }
                if (code.equals("0")) {
                    makeToast("删除成功");
                    // The row is removed locally only when Code is "0"; the list is not reloaded
                    // from the server.
                    riceBlastNameList.remove(position);
                    dismissDialog();
                    myVarietyAdapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                    dismissDialog();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLongFailure("删除失败");
            }
        });
    }

}
