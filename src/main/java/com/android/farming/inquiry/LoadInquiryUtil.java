/*
 * Loads question-and-answer posts into a RecyclerView for one of four tab labels passed as type.
 * The constructor wires the view's list, refresh layout, progress bar and empty views into a
 * ViewLoadRefreshDataUtil. init must run first to create the adapter and hand it to that helper;
 * after that, refresh or the helper's own callback reruns loadData. loadData builds request
 * parameters from type and stored user values. Its callback parses the returned JSON array into
 * Communicate or MyReplay objects and hands them back to the helper.
 */
package com.android.farming.inquiry;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.MyReplay;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.ViewLoadRefreshDataUtil;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载动态工具
 */
public class LoadInquiryUtil {
    Activity activity;
    View view;
    /**
     * Tab label. It selects the parameters sent and the entity class parsed; a label other than
     * the four listed matches no case.
     */
    String type;


    /**
     * Owns dataList, the list the adapter is built on, so results added through it reach the
     * adapter.
     */
    public ViewLoadRefreshDataUtil refreshDataUtil;
    /**
     * Stays null until init runs and is only created for the 全部 and 我的提问 labels, so init uses it
     * as its first-load check.
     */
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Guards resetRemindState: when true, that method returns before building any request.
     */
    boolean hasReset = false;

    /**
     * Cleared by every loadData call; when set, a later init call runs refresh instead of
     * returning quietly.
     */
    public boolean needRefresh = false;

    /**
     *
     * @param activity
     * @param view
     * @param type "全部","回复我的","我的提问","我的回答"
     */
    public LoadInquiryUtil(Activity activity, View view, String type) {
        this.activity = activity;
        this.view = view;
        this.type = type;

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        MaterialRefreshLayout refreshLayout = view.findViewById(R.id.refresh);
        ProgressBar progress = view.findViewById(R.id.loading_progress);
        TextView tvNoData = view.findViewById(R.id.tv_nodata);
        View llNodata = view.findViewById(R.id.ll_nodata);

        refreshDataUtil = new ViewLoadRefreshDataUtil(activity, recyclerView, refreshLayout, progress, tvNoData, llNodata);
        // Turns on load-more paging in the helper.
        refreshDataUtil.canLoadMore = true;
    }

    public void init() {//第一次加载数据
        // A non-null adapter means the first load already happened, so the only remaining work is
        // an optional refresh.
        if (adapter != null) {
            if (needRefresh)
                refresh();
            return;
        }

        refreshDataUtil.loadingProgress.setVisibility(View.VISIBLE);

        // Numbering here is 全部=0, 我的提问=1, 我的回答=2, 回复我的=3, the same order used when parsing
        // results.
        int typeCode;
        switch (type) {
            case "全部":
                typeCode = 0;break;
            case "我的提问":
                typeCode = 1;break;
            case "我的回答":
                typeCode = 2;break;
            case "回复我的":
                typeCode = 3;break;
            default:
                typeCode = -1;break;
        }
        // Only codes 0 and 1 get an adapter; for the other labels the helper is initialised with a
        // null adapter.
        if (typeCode == 0||typeCode == 1) {
            adapter = new InquiryAdapter(activity, refreshDataUtil.dataList);
        }

        // The helper calls this back when it wants another load, which reruns loadData.
        refreshDataUtil.init(adapter, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                loadData();
            }
        });

        loadData();
    }

    //当前已添加数据刷新
    public void refresh() {
        refreshDataUtil.loadingProgress.setVisibility(View.VISIBLE);

        // loadType is set before loadData so the helper already sees it when the new results
        // arrive.
        refreshDataUtil.loadType = 1;

        loadData();
    }

    private void loadData() {
        // Cleared first, so a load already under way counts as the refresh a caller asked for.
        needRefresh = false;

        RequestParams params = new RequestParams();

        String url = "";
        // This switch numbers the labels differently from init (回复我的=1, 我的提问=3), matching the case
        // comments below.
        int typeCode;
        switch (type) {
            case "全部":
                typeCode = 0;break;
            case "回复我的":
                typeCode = 1;break;
            case "我的回答":
                typeCode = 2;break;
            case "我的提问":
                typeCode = 3;break;
            default:
                typeCode = -1;break;
        }

        switch (typeCode) {
            case 0: //全部
                url = "/a/QuanZi/listData";
                params.put("startTime", "2024-09-20 08:32:59");
                params.put("myId", SharedPreUtil.read("UserId"));
                params.put("sickType", "");
                params.put("communicateType", "1");
                break;

            case 1: //回复我的
                url = "";
                // Both reply tabs identify the user by the stored display name rather than the id.
                params.put("userName", SharedPreUtil.read("Name"));
                break;
            case 2: //我的回答
                url = "";
                params.put("userName", SharedPreUtil.read("Name"));
                break;
            case 3: //我的提问
                // The my-questions tab sends the user id as myId plus searchType 2.
                params.put("myId", SharedPreUtil.read("UserId"));
                params.put("searchType", "2");
                break;
        }

        // Added for every label, including one that matched no case above.
        params.put("userId", SharedPreUtil.read("UserId"));

        refreshDataUtil.loadData(url, params, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                // Only entries that map to an entity end up in this list.
                List<Object> dataList = new ArrayList<>();

                try {
                    Gson gson = new Gson();
                    // The helper passes the array as result; any other type throws
                    // ClassCastException, which is caught below, leaving dataList empty.
                    JSONArray jsonArray = (JSONArray) result;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Object data = null;
                        // Parsing follows init's numbering: 全部 and 我的提问 become Communicate, and
                        // 我的回答 and 回复我的 become MyReplay.
                        int typeCode;
                        switch (type) {
                            case "全部":
                                typeCode = 0;break;
                            case "我的提问":
                                typeCode = 1;break;
                            case "我的回答":
                                typeCode = 2;break;
                            case "回复我的":
                                typeCode = 3;break;
                            default:
                                typeCode = -1;break;
                        }

                        if (typeCode == 0||typeCode == 1) {
                            data = gson.fromJson(jsonObject.toString(), Communicate.class);
                        }else if(typeCode==2||typeCode==3){
                            data = gson.fromJson(jsonObject.toString(), MyReplay.class);
                        }

                        // An unknown label leaves data null, so nothing is added for it.
                        if (data != null) {
                            dataList.add(data);
                        }
                    }

                } catch (Exception e) {
                    // A JSON or Gson failure ends the loop, but entries parsed before it are still
                    // passed on.
                    e.printStackTrace();
                }

                // Runs even when the list is empty or parsing failed, so the helper gets a list
                // after every response that reaches this callback.
                refreshDataUtil.addLoadData(dataList);

            }
        });

    }

    /**
     * Posts the user id to the remind-state reset path unless hasReset is true. Both handlers only
     * defer to the superclass, so the response is not used here.
     */
    private void resetRemindState() {
        if (hasReset)
            return;

        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/a/QuanZi/resetRemindState", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

            }
        });
    }

}
