/*
 * Shows one household's pesticide purchase records in a pull-to-refresh list, pages them from the
 * server, and lets a row be deleted. onCreate reads houseHolder and plantArea from the intent,
 * builds the adapter over the shared list, then loads. onResume, pull gestures, a successful
 * delete and returned results all go through loadData. loadType, page and loadTime are shared by
 * the request builder, the response handler and addLoadData, so each reads the mode set by
 * whichever call ran last. Within this class, addLoadData is the only place that replaces or
 * extends list.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.PesticideAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Pesticide;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.AsyncHttpClientUtil;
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

/**
 * 农药购买记录
 *
 */

public class PesticideDirectionActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_com)
    ImageView addCom;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    public PesticideAdapter pesticideAdapter;
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter by reference, so clearing or appending here changes what the adapter
     * shows once notifyDataSetChanged runs.
     */
    private List<Pesticide> list = new ArrayList<>();
    /**
     * Cursor sent as startTime on load-more: the createTime of the first record received after the
     * last refresh; a refresh sends an empty string instead.
     */
    private String loadTime = "";
    private int page = 1, size = 10;
    /**
     * loadType holds one of these two values; size is both the page size sent to the server and
     * the threshold addLoadData uses to detect the last page.
     */
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;//1刷新，2加载更多
    public String houseHolder = "";
    public String plantArea="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_collection);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is absent; both values go to the adapter, and
        // houseHolder is sent with every list request.
        houseHolder=getIntent().getStringExtra("houseHolder");
        plantArea=getIntent().getStringExtra("plantArea");
        initView();
        loadData();
    }

    private void initView() {
        initTileView("农药购买记录");
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);

        // itemClick is an instance field initialised when the activity object is constructed, so
        // it is already non-null here when handed to the adapter.
        pesticideAdapter = new PesticideAdapter(this, list,houseHolder,itemClick,plantArea);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pesticideAdapter);

        // Load-more starts enabled; addLoadData turns it off after a short load-more page and back
        // on after any refresh.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forcing refresh means returning to this screen reloads page 1 and replaces the list,
        // dropping any extra pages already loaded.
        loadType = refresh;
        loadData();
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        //新增农药购买记录
        Intent intent=new Intent(PesticideDirectionActivity.this,AddFarmerInActivity.class);
        // Passes the table name and household to the add screen; when this screen resumes,
        // onResume reloads page 1.
        intent.putExtra("tableName","农药购买记录表");
        intent.putExtra("houseHolder",houseHolder);
        startActivity(intent);
    }

    /**
     * loadType is whatever the last pull gesture set, and onActivityResult reuses it; onResume and
     * delete set it to refresh. page is not changed here; it only advances in onSuccess, so a failed load-more
     * asks for the same page again. Example: page = 3 sends pageNum 4, and page becomes 4 only
     * when that response parses.
     */
    private void loadData() {
        RequestParams params = new RequestParams();
        int page_index = page;
        String item = loadTime;
        // Example: after a refresh, page is 1 and loadTime is the first record's createTime. A
        // load-more then sends pageNum 2 with that startTime, while a refresh sends pageNum 1 and
        // an empty startTime.
        if (loadType == refresh) {//刷新
            page_index = 1;
            item = "";
        } else {//加载更多
            page_index++;
        }
        params.put("pageNum", page_index);
        params.put("startTime", item);
        params.put("pageSize", size);
        params.put("houseHolder", houseHolder);
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/selectTbPesticidesbuyrecordByPage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Pesticide> localList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String Data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(Data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");

                    // Page bookkeeping runs only after Data and records have parsed. If getString
                    // or getJSONArray throws, page and loadTime keep their values and an empty
                    // list still goes to addLoadData, which stops the spinner.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Pesticide pesticide = gson.fromJson(jsonArray.getJSONObject(i).toString(), Pesticide.class);
                        // Values containing a slash are passed through StrUtil.convertTime before
                        // any of them can become the loadTime cursor.
                        if (pesticide.createTime.contains("/")) {
                            pesticide.createTime = StrUtil.convertTime(pesticide.createTime);
                        }
                        // Only the first record received after a refresh sets the cursor; later
                        // records and later pages find loadTime already non-empty.
                        if (loadTime.equals("")) {
                            loadTime = pesticide.createTime;
                        }
                        localList.add(pesticide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(localList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                // Stops whichever indicator the current mode started; load-more stays in its
                // current enabled state, since setLoadMore is not touched on failure.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loading.getVisibility() == View.VISIBLE) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The adapter reports a row position here, and that row is deleted at once, with no
     * confirmation step in this class.
     */
    ItemClick itemClick=new ItemClick() {
        @Override
        public void onItemClick(int position) {
            delete(position);
        }
    };
    public void delete(final int p) {
        showDialog("正在删除...");

        RequestParams params = new RequestParams();
        // p must still index list at this moment; the server identifies the record by its guid.
        params.put("guid", list.get(p).guid);
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/deleteTbPesticidesbuyrecord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String Data = response.getString("Data");
                    // Success is judged by the Data string containing "true"; the list then
                    // reloads from page 1, so positions match the server again.
                    if (Data.contains("true")){
                        makeToast("删除成功");
                        loadType = refresh;
                        loadData();
                    }else {
                        makeToast("删除失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("删除失败");
                dismissDialog();
            }
        });
    }

    private void addLoadData(List<Pesticide> data) {
        // Example with size 10: a load-more returning 7 records disables further load-more, and
        // one returning 10 keeps it on. A refresh always turns it back on, even with 0 records.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Nudges the list 50 pixels so the newly appended rows start to come into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore && (data.size() == 0 || data.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(data);
        pesticideAdapter.notifyDataSetChanged();
        if (loading.getVisibility() == View.VISIBLE) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData();
    }
}
