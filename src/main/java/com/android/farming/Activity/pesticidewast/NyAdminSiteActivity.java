/*
 * Shows the recovery-site summaries for one city code in a pull-to-refresh list. onCreate reads
 * the cityCode and returnCode extras, initView wires the adapter and looks up the recovery user,
 * and loadData posts to findAllRecoveryCount and hands the parsed sites to addLoadData. The
 * adapter and addLoadData share the nyAdminSiteList field, so results are written into that one
 * list and the adapter is told to redraw. loadType, set by the refresh listener before each
 * loadData call, decides whether the list is replaced and which refresh indicator is finished.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.entity.NyAdminSite;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.adapter.NyAdminSiteAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.AsyncHttpClientUtil;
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

//行政区域回收点信息
public class NyAdminSiteActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;

    private int size = 10;//每页显示的数目
    private final int refresh = 1;//刷新
    private final int loadMore = 2;//加载
    /**
     * Read after the response arrives, so it must be set before loadData is called; it starts as
     * refresh so the first load from onCreate replaces the list.
     */
    private int loadType = refresh;//加载方式（刷新，加载）
    /**
     * loadData sends this user's city code when no cityCode extra is given.
     */
    private NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();//用户对象
    private String cityCode;//城市代码
    private String returnCode;
    private NyAdminSiteAdapter nyAdminSiteAdapter;
    private List<NyAdminSite> nyAdminSiteList = new ArrayList<>();//回收信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_admin_site);
        ButterKnife.bind(this);
        // Both extras must be read before initView and loadData, which use them to pick the
        // request's city code and to fill in missing site codes.
        cityCode = getIntent().getStringExtra("cityCode");
        returnCode = getIntent().getStringExtra("returnCode");
        initView();
        // Closed by dismissDialog in either response callback, or by the early no-data return in
        // loadData.
        showDialog("加载中...");
        loadData();
    }

    private void initView() {
        initTileView("农药废弃物站点信息");
        nyAdminSiteAdapter = new NyAdminSiteAdapter(this, nyAdminSiteList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nyAdminSiteAdapter);
        // Replaces the default-constructed user. If none is found, the refresh layout stays
        // visible with no listener attached, and loadData shows the no-data view when cityCode
        // is empty.
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        if (nyRecoveryUser == null) {
            return;
        }

        // Hidden until addLoadData receives at least one site.
        mRefreshLayout.setVisibility(View.GONE);
        //下拉刷新便捷
        mRefreshLayout.setLoadMore(false);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;//1
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;//2
                loadData();
            }
        });
    }

    public void loadData() {
        llNodata.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        // A non-empty cityCode extra is sent as is; otherwise the user's city code is sent. With
        // no user, the dialog is closed and the no-data view is shown without any request.
        if (cityCode == null || "".equals(cityCode)) {
            if (nyRecoveryUser == null) {
                dismissDialog();
                llNodata.setVisibility(View.VISIBLE);
                return;
            }
            params.put("cityCode", nyRecoveryUser.getCityCode());
        } else {
            params.put("cityCode", cityCode);
        }

        AsyncHttpClientUtil.post("/EntityPackage/ny-stock-info/findAllRecoveryCount", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                // This local list shadows the field and holds one page of parsed sites, which
                // addLoadData merges into the field.
                List<NyAdminSite> nyAdminSiteList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Data arrives as a string holding a JSON array, so it is parsed a second
                    // time.
                    String json = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject JsonObject = jsonArray.getJSONObject(i);
                        NyAdminSite site = gson.fromJson(JsonObject.toString(), NyAdminSite.class);
                        // A site without a city code gets the user's code when returnCode is null,
                        // and the cityCode extra when returnCode is set; a site that already has a
                        // code keeps it.
                        if (site.getCityCode() == null && returnCode == null) {
                            site.setCityCode(nyRecoveryUser.getCityCode());
                        } else if (returnCode != null && site.getCityCode() == null) {
                            site.setCityCode(cityCode);
                        }
                        nyAdminSiteList.add(site);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                addLoadData(nyAdminSiteList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                dismissDialog();
                // Stops the indicator that matches the request and leaves the list unchanged.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<NyAdminSite> nyAdminSiteList) {
        if (loadType == refresh) {
            // A refresh replaces the whole list, while a load-more appends to it and scrolls the
            // list by 50 pixels.
            this.nyAdminSiteList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        this.nyAdminSiteList.addAll(nyAdminSiteList);

        // The refresh layout is never hidden again here, so a later empty refresh shows the
        // no-data view alongside it.
        if (this.nyAdminSiteList.size() != 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
        }
        nyAdminSiteAdapter.notifyDataSetChanged();
    }
}
