/*
 * Lists a householder's crop-planting records in a pull-to-refresh list with paged loading, and
 * lets a row be deleted or a new record be added. Refresh and load-more both go through
 * loadData(), which sends a page number, the page size and an anchor time. The response handler
 * updates page and loadTime and hands the parsed rows to addLoadData(), which replaces or appends
 * them. loadType is set just before each request and tells the shared callbacks which case they
 * are finishing.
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
import com.android.farming.adapter.CropPlantingAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CropPlanting;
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

public class CropPlantingActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_com)
    ImageView addCom;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    public CropPlantingAdapter pesticideAdapter;
    private List<CropPlanting> list = new ArrayList<>();
    /**
     * Creation time of the first record from the latest refresh. It is sent as startTime with each
     * load-more request and emptied again on refresh.
     */
    private String loadTime = "";
    /**
     * The last page successfully loaded; load-more asks for page + 1.
     */
    private int page = 1;
    private int size = 10;//每页条数

    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Shared by all requests and callbacks and read only when a response arrives, so it must be
     * set before calling loadData().
     */
    private int loadType = refresh;
    private MaterialRefreshLayout mRefreshLayout;
    public String houseHolder = "";
    public String plantArea = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_collection);
        ButterKnife.bind(this);

        // Both extras are null when the caller did not supply them. houseHolder is sent with every
        // page request and passed on to the add screen.
        houseHolder = getIntent().getStringExtra("houseHolder");
        plantArea = getIntent().getStringExtra("plantArea");

        initView();
        loadData();
    }

    private void initView() {
        initTileView("农作物种植情况");


        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);

        pesticideAdapter = new CropPlantingAdapter(this, list, itemClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pesticideAdapter);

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
        // onResume also runs right after onCreate, so the list is requested again on first display
        // and each time the screen returns, for example from the add screen.
        loadType = refresh;
        loadData();
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddFarmerInActivity.class);
        intent.putExtra("tableName", "农作物种植情况");
        intent.putExtra("houseHolder", houseHolder);
        startActivity(intent);
    }

    private void loadData() {
        RequestParams requestParams = new RequestParams();

        // Works on copies so that page and loadTime change only once a response succeeds. Example:
        // with page 2 and loadMore, pageNum 3 is sent with the stored loadTime; with refresh,
        // pageNum 1 is sent with an empty startTime.
        int number = page;
        String time = this.loadTime;

        if (loadType == refresh) {
            number = 1;
            time = "";
        } else {
            number += 1;
        }
        requestParams.put("pageNum", number);
        requestParams.put("startTime", time);
        requestParams.put("pageSize", size);
        requestParams.put("houseHolder", houseHolder);
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/selectCropPlantingByPage", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                List<CropPlanting> lp = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Data holds a JSON object encoded as a string, so it is parsed a second time
                    // to reach its records array.
                    String data = response.getString("Data");
                    JSONObject json = new JSONObject(data);
                    JSONArray jsonArray = json.getJSONArray("records");
                    // page advances here, before the rows are parsed, so a JSONException after
                    // this point keeps the new page with only the rows read so far.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page = page + 1;
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        CropPlanting pesticide = gson.fromJson(jsonArray.getJSONObject(i).toString(), CropPlanting.class);
                        // A time containing a slash is converted with StrUtil.convertTime first,
                        // so loadTime and the list hold the same converted value.
                        if (pesticide.getCreateTime().contains("/")) {
                            pesticide.setCreateTime(StrUtil.convertTime(pesticide.getCreateTime()));
                        }

                        //第一个item的数据时间
                        if (loadTime.equals("")) {
                            loadTime = pesticide.getCreateTime();
                        }
                        lp.add(pesticide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a JSONException, so the indicator is still closed using whatever
                // rows were read.
                addLoadData(lp);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");

                // The failure path leaves page, loadTime and the list unchanged. It only stops the
                // matching indicator and hides the loading overlay.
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
     * An item click reported by the adapter deletes the record at that position.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            delete(position);
        }
    };

    public void delete(int num) {
        showDialog("正在删除...");
        RequestParams requestParams = new RequestParams();
        // The position indexes the current list, so it must come from the adapter that is bound to
        // this same list.
        requestParams.put("guid", list.get(num).getGuid());
        AsyncHttpClientUtil.postCb("/BussinessModule/nongYaoData/deleteCropPlanting", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String result = response.getString("Data");
                    // Any Data string containing true counts as success; anything else shows the
                    // failure toast.
                    if (result.contains("true")) {
                        makeToast("删除成功");
                        // Reloads as a refresh, even after a load more.
                        loadType = refresh;
                        loadData();
                    } else {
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

    private void addLoadData(List<CropPlanting> lp) {

        // A refresh replaces the list, while a load-more appends to it and scrolls the view down
        // by 50 pixels.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // Load-more stays enabled only while full pages arrive. With size 10, a page of 7 rows
        // turns it off, and any refresh turns it back on.
        if (loadType == loadMore) {
            if (lp.size() == 0 || lp.size() < size) {//没有更多
                mRefreshLayout.setLoadMore(false);
            } else {
                mRefreshLayout.setLoadMore(true);
            }
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(lp);
        pesticideAdapter.notifyDataSetChanged();

        if (loading.getVisibility() == View.VISIBLE) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads using whatever loadType was last set, so after a load-more it asks for the next
        // page rather than the first.
        loadData();
    }
}
