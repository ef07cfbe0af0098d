/*
 * Shows the user's farm fields as a paged list fetched from "/a/FarmField/listData", with
 * pull-to-refresh and load-more. When the launching intent carries tag "getLandPoints", the list
 * becomes a picker: the guids in "fieldIds" start checked, and the confirm button returns the
 * checked fields as JSON under "fields". search builds each request from the shared paging state,
 * which is loadType, page and loadTime. Its success handler filters the records and passes them to
 * addLoadData, which merges them into farmingList. setActivity must be called before initView,
 * because initView reads the host activity's resources and intent.
 */
package com.android.farming.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.R;
import com.android.farming.adapter.FarmingAdapter;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.FarmListActivity;
import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmingFragment extends BaseFragment {

    /**
     * Request code used when opening FarmingMapActivity to draw a new field, both from the add
     * button and from the no-field dialog.
     */
    public static final int addFarming = 2002;
    public static final int updateFarming = 2001;

    private FarmListActivity activity;
    MaterialRefreshLayout mRefresh;
    TextView tvNodata;
    LinearLayout llNodata;

    private RecyclerView recyclerView; // 农田列表
    private ProgressBar progressBar; // 加载进度条
    private FarmingAdapter farmingAdapter;
    private View mRootView;
    LinearLayout llAddView;
    Button btnSure;
    AlertDialog dialog;



    /**
     * This list is shared with FarmingAdapter, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    public List<Farming> farmingList = new ArrayList<>();
    private String userId = "";
    private String isLogin = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_farming, container, false);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initView(View mRootView) {
        this.mRootView = mRootView;
        tvNodata = (TextView) mRootView.findViewById(R.id.tv_nodata);
        llNodata = (LinearLayout) mRootView.findViewById(R.id.ll_nodata);
        mRefresh = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        llAddView = (LinearLayout) mRootView.findViewById(R.id.ll_add_view);
        btnSure = (Button) mRootView.findViewById(R.id.btn_sure);
        mRootView.findViewById(R.id.ll_add_map).setOnClickListener(listener);
        mRootView.findViewById(R.id.btn_sure).setOnClickListener(listener);
        initView();
    }

    @Override
    protected void viewLoad() {
        search(0);
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    /**
     * When set, the next refresh reloads even if the login state is unchanged. search clears it on
     * every call.
     */
    public boolean refreshs = false;
    public void refresh() {

        boolean flag = false;
        if(!SharedPreUtil.read("logined").equals(isLogin))
        {
            flag = true;
        }
        else if(!SharedPreUtil.read("UserId").equals(userId))
        {
            flag = true;
        }

        // A reload always starts at page 1, because search(0) forces the refresh load type.
        if(flag || refreshs) {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            search(0);
        }

    }

    public void setActivity(FarmListActivity farmListActivity)
    {
        activity = farmListActivity;
    }

    private void initView() {

        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        tvNodata.setText(activity.getResources().getString(R.string.nofarm));
        progressBar = mRootView.findViewById(R.id.loading_progress);
        recyclerView = mRootView.findViewById(R.id.recycler_view_farming);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        farmingAdapter = new FarmingAdapter(activity, farmingList);
        recyclerView.setAdapter(farmingAdapter);

        final String intent = activity.getIntent().getStringExtra("tag");

        // Tag "farmingList" opens the list for viewing only, so the add entry is hidden.
        if(intent != null  && intent.equals("farmingList")) {
            llAddView.setVisibility(View.GONE);
        }

        if(intent != null  && intent.equals("getLandPoints")) {

            farmingAdapter.hasCheck = true;
            btnSure.setVisibility(View.VISIBLE);
            btnSure.setEnabled(false);
            String areas = activity.getIntent().getStringExtra("fieldIds");

            JSONArray jsonArray = null;
            //添加已经选择的地
            try {
                // A missing "fieldIds" extra is treated as an empty selection, which leaves the
                // confirm button disabled.
                jsonArray = new JSONArray(areas == null ? "[]" : areas);
                if(jsonArray.length() > 0)
                {
                    btnSure.setEnabled(true);
                }
                else
                {
                    btnSure.setEnabled(false);
                }
                for (int i=0;i<jsonArray.length();i++)
                {
                    // Each entry must have a "guid" key. A missing key throws and ends the loop,
                    // so entries already read stay checked but notifyDataSetChanged is skipped.
                    String guid = jsonArray.getJSONObject(i).getString("guid");
                    farmingAdapter.checkMap.put(guid,guid);
                }
                farmingAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If the list has not been loaded yet, the sum is 0 and the button shows the plain
            // label.
            showSumArea();

            farmingAdapter.setResultBack(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    // Whenever the adapter reports back, the button is enabled only while at least
                    // one guid is checked, and the summed area is recalculated.
                    if(farmingAdapter.checkMap.size() > 0)
                    {
                        btnSure.setEnabled(true);
                    }
                    else
                    {
                        btnSure.setEnabled(false);
                    }
                    showSumArea();
                }
            });
        }


        // Load-more stays off until a refresh has gone through addLoadData, which turns it back
        // on.
        mRefresh.setLoadMore(false);
        mRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                if(!SharedPreUtil.read("logined").equals("1"))
                {
                    // When logged out, the pull gesture is ended at once and no request is sent.
                    mRefresh.finishRefresh();
                    return;
                }
                loadType = refresh;
                search(1);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //上拉加载
                loadType = loadMore;
                search(1);
            }
        });
    }


    //删除数据
    public void delete(int position) {
        // The position must be a valid index into farmingList, otherwise the list throws
        // IndexOutOfBoundsException.
        farmingList.remove(position);
        farmingAdapter.notifyDataSetChanged();
    }

    //更新数据
    public void updtaeData(Farming farming, int position) {
        farmingList.set(position, farming);
        farmingAdapter.notifyDataSetChanged();
    }


    /**
     * page is the last page number that loaded successfully. loadTime is the dateTime of the first
     * record kept on the latest refresh, and later load-more requests send it as startTime.
     */
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;
    private String loadTime = "";
    private int page = 1;
    private int size = 10;

    public void search(int tag) {
        // When logged out, the list is emptied and the method returns without touching the
        // progress bar, the refresh indicators or the no-data view.
        refreshs = false;
        // 未登录则清空列表
        if(!SharedPreUtil.read("logined").equals("1"))
        {
            farmingList.clear();
            farmingAdapter.notifyDataSetChanged();
            return;
        }
        llNodata.setVisibility(View.GONE);

        // 初始化显示加载进度条
        if(tag == 0)
        {
            loadType = refresh;
            progressBar.setVisibility(View.VISIBLE);
        }

        int cNpage = page;
        String cNloadTime = loadTime;
        if(loadType == refresh)
        {
            // Example: after two pages have loaded, page is 2, so a load-more asks for pageNum 3
            // with the saved loadTime, while a refresh asks for pageNum 1 with an empty startTime.
            // page only advances in the success handler, so a failed load-more requests the same
            // number again.
            cNpage = 1;
            cNloadTime = "";
        }
        else {
            cNpage += 1;
        }

        RequestParams params = new RequestParams();
        params.put("pageNum",cNpage);
        params.put("pageSize",size);
        params.put("startTime", cNloadTime);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/FarmField/listData", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // 如果activity已销毁则取消请求转化
                        if(activity == null || activity.isFinishing())
                            return;
                        //移除加载进度框
                        progressBar.setVisibility(View.GONE);
                        List<Farming> list = new ArrayList<>();
                        try {
                            Gson gson = new Gson();
                            // The "Data" value is itself a JSON string, and it has to be parsed a
                            // second time to reach the "records" array.
                            String str = response.getString("Data");
                            JSONObject jsonObject = new JSONObject(str);
                            JSONArray jsonArray = jsonObject.getJSONArray("records");
                            if(loadType == refresh)
                            {
                                // Clearing loadTime here lets the first record kept in this
                                // response become the new startTime.
                                page = 1;
                                loadTime = "";
                            }
                            else {
                                page+=1;
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonColumnValue = jsonArray.getJSONObject(i);
                                Farming farming = gson.fromJson(jsonColumnValue.toString(),Farming.class);
                                farming.dataValue = jsonColumnValue.toString();

                                // A record with an empty coordinate list is skipped. A record
                                // whose list is null is kept, but it gets no geometry.
                                if(farming.pointCoordinatesList !=null && farming.pointCoordinatesList.size() == 0) {

                                } else {
                                    if (farming.pointCoordinatesList != null)
                                        farming.geometry = MapUtil.getFormatted(farming.pointCoordinatesList);

                                    if(farming.dateTime.contains("/"))
                                    {
                                        // Dates that contain "/" are converted with
                                        // StrUtil.convertTime, so loadTime is saved in the
                                        // converted form.
                                        farming.dateTime = StrUtil.convertTime(farming.dateTime);
                                    }
                                    if(loadTime.equals(""))
                                    {
                                        loadTime = farming.dateTime;
                                    }


                                    list.add(farming);
                                }

                            }

                            farmingAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // If parsing fails partway, for example because a record has a null
                            // dateTime, the records gathered so far are still passed to
                            // addLoadData. That call also ends the refresh indicator.
                            e.printStackTrace();
                        }
                        addLoadData(list);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // 如果activity已销毁则取消请求转化
                        if(activity == null || activity.isFinishing())
                            return;

                        // Only the indicator that matches the current load type is finished. page
                        // and loadTime are left unchanged.
                        if(loadType == refresh)
                        {
                            mRefresh.finishRefresh();
                        }
                        else{
                            mRefresh.finishRefreshLoadMore();
                        }

                        //移除加载进度框
                        if(progressBar.getVisibility() == View.VISIBLE)
                            progressBar.setVisibility(View.GONE);
                        activity.makeToastLongFailure("加载失败");
                    }

                });

    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 防止快速点击
            if(activity.isDoubleClick())
                return;
            switch (v.getId()) {
                case R.id.ll_add_map: //地图选区
                    // A logged-out user is sent to LoginActivity with request code 5001 instead of
                    // the map.
                    if(!SharedPreUtil.read("logined").equals("1"))
                    {
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class),5001);
                        return;
                    }

                    Intent intent = new Intent(activity, FarmingMapActivity.class);
                    intent.putExtra("tag","");
                    activity.startActivityForResult(intent,addFarming);
                    break;

                case R.id.btn_sure://确定
                    // The result has to be set before finish, so the caller receives the selected
                    // fields.
                    setResult();
                    activity.finish();
                    break;

            }
        }
    };

    private void setResult() {
        JSONArray jsonArray = new JSONArray();
        try {
            // Only fields that have been loaded into farmingList can be returned. A checked guid
            // whose field is not in the list is left out.
            for (Farming farming : farmingList) {
                if (farmingAdapter.checkMap.containsKey(farming.guid)) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("area", MapUtil.getAreaWithMuFroD(farming.area));
                    jsonObject.put("guid",farming.guid);
                    jsonArray.put(jsonObject);

                }
            }
        } catch (Exception e) {
            // On an exception, the entries built so far are still returned with RESULT_OK.
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("fields",jsonArray.toString());
        activity.setResult(Activity.RESULT_OK,intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void addLoadData(List<Farming> list) {
        // A refresh replaces the whole list. A load-more appends to it and nudges the list down by
        // 50 pixels so the new rows come into view.
        if(loadType == refresh)
        {
            farmingList.clear();
            mRefresh.finishRefresh();
        }
        else{
            mRefresh.finishRefreshLoadMore();

            recyclerView.smoothScrollBy(0,50);
        }

        // Example: with size 10, a load-more that keeps 7 records turns load-more off. Any refresh
        // turns it back on. The count used is after skipped records are removed, so a full page
        // with one skipped record also ends paging.
        if(loadType == loadMore && (list.size()==0 || list.size() < size))
            mRefresh.setLoadMore(false);
        else
            mRefresh.setLoadMore(true);
        farmingList.addAll(list);

        farmingAdapter.notifyDataSetChanged();

        if(farmingList.size()>0)
        {
            llNodata.setVisibility(View.GONE);
        }
        else {
            // An empty list after a load shows both the no-data view and the prompt dialog.
            noField();

        }

        if(progressBar.getVisibility()== View.VISIBLE)
            progressBar.setVisibility(View.GONE);

    }

    //无农田 跳地图画地

    private void noField() {

        showDialog();

        llNodata.setVisibility(View.VISIBLE);

    }


    public void dismissNoField() {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void showDialog(){

        // The dialog is built and shown only on the first call. After it has been dismissed, later
        // calls do nothing, so it does not appear again.
        if(dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            View view = activity.getLayoutInflater().inflate(R.layout.view_no_field,null);

            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled by touching outside it, so this button and
                    // dismissNoField are the only ways it is closed here.
                    dialog.dismiss();
                }
            });

            view.findViewById(R.id.ll_to_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the map does not dismiss the dialog.
                    Intent intent = new Intent(activity, FarmingMapActivity.class);
                    intent.putExtra("tag","");
                    activity.startActivityForResult(intent,addFarming);

                }
            });

            builder.setView(view);
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            // After the dialog is shown, its width is stretched to the full display width, and the
            // height is kept from the window's current attributes.
            dialog.getWindow().setLayout(dm.widthPixels, params.height);

        }

    }

    private void showSumArea(){
        // The sum covers only checked fields that have been loaded, each converted with
        // MapUtil.getAreaWithMuFroD. Example: checked fields converting to 1.5 and 2 give 3.5, and
        // the label shows that value formatted by MapUtil.df.
        double sums = 0;
        for (Farming farming : farmingList) {
            if (farmingAdapter.checkMap.containsKey(farming.guid)) {

               sums+=MapUtil.getAreaWithMuFroD(farming.area);

            }
        }

        if(sums == 0)
            btnSure.setText("确定选择");
        else
            btnSure.setText("确定选择 ("+MapUtil.df .format(sums)+"亩)");

    }





}
