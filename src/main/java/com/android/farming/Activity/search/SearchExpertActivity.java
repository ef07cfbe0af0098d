/*
 * Keeps one expert list for the screen: a search or pull-down refresh loads page 1 and replaces
 * the list, and a pull-up loads the next page and appends. loadType records the kind of the latest
 * request, and the shared response handlers read it to pick the refresh indicator to stop and
 * whether to reset or advance page. page holds the last page that actually arrived; the next page
 * number is derived from it when a request starts, but it only changes in addLoadData. Responses
 * that arrive while the activity is finishing are ignored.
 */
package com.android.farming.Activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.ExpertAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivitySearchExpertBinding;
import com.android.farming.entity.Expert;
import com.android.farming.entity.UserEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索专家: experts whose name matches the typed key, page by page. An expert opens their home
 * page (3001); coming back updates the follow state of that row.
 */
public class SearchExpertActivity extends BaseActivity {
    ActivitySearchExpertBinding binding;
    EditText etKey;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    LinearLayout llNodata;
    TextView tvNodata;

    ExpertAdapter expertAdapter;
    List<Expert> expertList = new ArrayList<>();
    /**
     * The last submitted search text, not the live box content; pulls reuse it and do nothing
     * while it is empty.
     */
    String key = "";
    /**
     * Last page loaded successfully.
     */
    int page = 1;
    /**
     * Page size sent to the server; a shorter page means there is nothing more to load.
     */
    int size = 10;
    private final int refreshData = 1;
    private final int loadMore = 2;
    /**
     * Kind of the most recent request; responses are handled by its value when they arrive.
     */
    private int loadType = refreshData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchExpertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        etKey = findViewById(R.id.et_key);
        recyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh);
        loadingProgress = findViewById(R.id.loading_progress);
        llNodata = findViewById(R.id.ll_nodata);
        tvNodata = findViewById(R.id.tv_nodata);
        tvNodata.setText("未找到相关专家");
        llNodata.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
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

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expertAdapter = new ExpertAdapter(this, expertList);
        recyclerView.setAdapter(expertAdapter);
        // Load-more starts on; addLoadData turns it off once a short page comes back.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Before any search, a pull just stops its indicator instead of querying with an
                // empty key.
                if (key.equals("")) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                loadType = refreshData;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (key.equals("")) {
                    mRefreshLayout.finishRefreshLoadMore();
                    return;
                }
                loadType = loadMore;
                loadData();
            }
        });
        showSoftInput(etKey);
    }

    private void search() {
        // Trimmed, so spaces-only input counts as empty and nothing is sent.
        key = etKey.getText().toString().trim();
        if (key.equals("")) {
            makeToast("请输入专家名称");
            return;
        }
        hideSoftInput();
        loadType = refreshData;
        // The full-screen progress is shown only for a typed search; pulls use the refresh
        // layout's own indicator.
        loadingProgress.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        // Example: with pages 1 and 2 loaded, page is 2, so load-more asks for 3 and refresh asks
        // for 1; page itself is not changed here.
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
                if (isFinishing()) {
                    return;
                }
                List<Expert> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Expects Data.records to hold a JSON array of experts; a missing key, a
                    // non-array or a Gson mismatch throws, and the whole page is treated as a
                    // failure rather than as an empty result.
                    JSONObject data = response.getJSONObject("Data");
                    JSONArray jsonArray = new JSONArray(data.getString("records"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), Expert.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load leaves page and the list unchanged, so the next pull-up asks
                    // for the same page again.
                    loadFail();
                    return;
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (isFinishing()) {
                    return;
                }
                loadFail();
            }
        });
    }

    private void loadFail() {
        makeToast("加载失败");
        finishLoad();
    }

    private void finishLoad() {
        loadingProgress.setVisibility(View.GONE);
        if (loadType == refreshData) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
    }

    private void addLoadData(List<Expert> list) {
        finishLoad();
        if (loadType == refreshData) {
            // A refresh resets to page 1 and drops the old rows; a load-more that brings page 3
            // sets page to 3.
            page = 1;
            expertList.clear();
        } else {
            page++;
        }
        // Example: 10 rows with size 10 keep load-more on, as more may follow; 7 rows turn it off.
        mRefreshLayout.setLoadMore(list.size() >= size);
        expertList.addAll(list);
        expertAdapter.notifyDataSetChanged();
        // Checked on the whole list, so an empty load-more page keeps the no-data view hidden
        // while earlier rows remain.
        llNodata.setVisibility(expertList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001: back from an expert's home page with the follow state.
        if (requestCode == 3001 && resultCode == RESULT_OK && data != null) {
            UserEntity userEntity = (UserEntity) data.getSerializableExtra("UserEntity");
            int position = data.getIntExtra("position", -1);
            // Only a result whose position lies inside the current list updates a row; followed
            // becomes true only when followType is exactly "1".
            if (userEntity != null && position >= 0 && position < expertList.size()) {
                expertList.get(position).followed = "1".equals(userEntity.followType);
                expertAdapter.notifyDataSetChanged();
            }
        }
    }
}
