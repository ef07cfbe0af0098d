/*
 * Finds its views in the given activity, so it must be built after that activity's content view is
 * set, and the activity must be a BaseActivity because toasts, the keyboard and the progress
 * dialog go through that cast. A search or pull-down loads page 1, and a pull-up loads the page
 * after the last one loaded. Each response is parsed here into Expert objects and handed to
 * loadDataBack with the load kind, so the caller decides whether to replace or append its own
 * list. The progress dialog opened by search() is closed on every outcome through finishLoad.
 */
package com.android.farming.Activity.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Expert;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Keyword search panel of a screen (et_key, btn_search, iv_clear and the refresh_search list):
 * type 2 searches experts by name. Each page goes to loadDataBack with refreshData or loadMore;
 * an empty result shows the no-data view passed in.
 */
public class SearchUtil {
    /**
     * Public so callers can compare the kind passed to onLoadDataBack with these values.
     */
    public final int refreshData = 1;
    public final int loadMore = 2;

    public EditText etKey;
    private Activity activity;
    private int type;
    private TextView tvNodata;
    private LinearLayout llNodata;
    private LoadDataBack loadDataBack;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Last submitted key, reused by refresh and load-more; pulls before the first search send it
     * empty.
     */
    private String key = "";
    /**
     * Last page loaded successfully; changed only in addLoadData.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Kind of the latest request; responses read it when they arrive.
     */
    private int loadType = refreshData;

    public SearchUtil(Activity activity, int type, TextView tvNodata, LinearLayout llNodata, LoadDataBack loadDataBack) {
        this.activity = activity;
        this.type = type;
        this.tvNodata = tvNodata;
        this.llNodata = llNodata;
        this.loadDataBack = loadDataBack;
        initView();
    }

    private void initView() {
        etKey = activity.findViewById(R.id.et_key);
        refreshLayout = activity.findViewById(R.id.refresh_search);
        activity.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        View ivClear = activity.findViewById(R.id.iv_clear);
        // The clear icon is optional; clearing empties the box only, leaving key and the shown
        // results as they were.
        if (ivClear != null) {
            ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etKey.setText("");
                }
            });
        }
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Without refresh_search there is no paging, and finishLoad and addLoadData skip the
        // indicator calls.
        if (refreshLayout != null) {
            refreshLayout.setLoadMore(true);
            refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    loadType = refreshData;
                    loadData();
                }

                @Override
                public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                    loadType = loadMore;
                    loadData();
                }
            });
        }
    }

    public void search() {
        key = etKey.getText().toString().trim();
        // Input is trimmed, so spaces-only text is refused with a toast.
        if (key.equals("")) {
            ((BaseActivity) activity).makeToast("请输入关键字");
            return;
        }
        ((BaseActivity) activity).hideSoftInput();
        ((BaseActivity) activity).showDialog("正在搜索...");
        loadType = refreshData;
        loadData();
    }

    private void loadData() {
        // Example: after pages 1 and 2, page is 2, so load-more requests 3 and refresh requests 1.
        int pageNum = loadType == refreshData ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("key", key);
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/UserManagement/UserService/getExperList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (activity.isFinishing()) {
                    return;
                }
                List<Object> infos = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Data is read as a string and parsed again, so this works whether the server
                    // sends an object or JSON text; any parse error fails the whole page.
                    JSONObject data = new JSONObject(response.getString("Data"));
                    JSONArray array = new JSONArray(data.getString("records"));
                    for (int i = 0; i < array.length(); i++) {
                        infos.add(gson.fromJson(array.getJSONObject(i).toString(), Expert.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFail();
                    return;
                }
                addLoadData(infos);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity.isFinishing()) {
                    return;
                }
                loadFail();
            }

            // This overload handles a body that is not JSON, so such responses also end the
            // loading state.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (activity.isFinishing()) {
                    return;
                }
                loadFail();
            }
        });
    }

    private void finishLoad() {
        ((BaseActivity) activity).dismissDialog();
        if (refreshLayout == null) {
            return;
        }
        if (loadType == refreshData) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    /**
     * page stays the same on failure and nothing reaches loadDataBack, so a retried pull-up asks
     * for the same page.
     */
    private void loadFail() {
        finishLoad();
        ((BaseActivity) activity).makeToast("加载失败");
    }

    private void addLoadData(List<Object> infos) {
        finishLoad();
        if (loadType == refreshData) {
            page = 1;
        } else {
            page++;
        }
        if (refreshLayout != null) {
            // Example: 10 items with size 10 keep load-more on; 4 items turn it off.
            refreshLayout.setLoadMore(infos.size() >= size);
        }
        // The no-data view appears only for an empty first page; an empty later page hides it,
        // since the caller still holds earlier rows.
        if (loadType == refreshData && infos.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            tvNodata.setText("未找到相关专家");
        } else {
            llNodata.setVisibility(View.GONE);
        }
        // Called after page and the views are updated, with the new page only; any list of earlier
        // results lives with the caller.
        loadDataBack.onLoadDataBack(infos, loadType);
    }
}
