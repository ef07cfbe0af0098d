/*
 * Lists the recovery users behind one site summary and shows its totals. onCreate takes the
 * NyAdminSite passed in the intent. Its type picks the title in initView and the totals panel in
 * loadData, and its city code and type are posted to findAllRecovery along with SearchUtil's time
 * range. The response carries a count object and a userInfo array. Counts go straight into the
 * text views, and users pass to addLoadData, which merges them into the list the adapter shares;
 * loadType decides whether that list is replaced.
 */
package com.android.farming.Activity.pesticidewast;

import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.entity.NyAdminSite;
import com.android.farming.Activity.pesticidewast.util.SearchUtil;
import com.android.farming.R;
import com.android.farming.adapter.NyAdminSiteByCountryAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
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
import org.json.JSONObject;

//查询内容统计
//按照区县查询回收信息
public class NyAdminSiteByCountryActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.zhuanyun)
    CardView zhuanyun;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_kucun2)
    LinearLayout llKucun2;
    @BindView(R.id.ll_kucun)
    LinearLayout llKucun;
    @BindView(R.id.tv_weight2)
    TextView tvWeight2;

    NyAdminSiteByCountryAdapter nyAdminSiteByCountryAdapter;
    private int page = 1;//当前页数
    private int size = 10;//每页显示的数目
    private final int refresh = 1;//刷新
    private final int loadMore = 2;//加载
    private int loadType = refresh;//加载方式（刷新，加载）
    private List<NyRecoveryUser> list = new ArrayList<>();
    /**
     * Overwritten in onCreate by the intent extra. The extra must be present with a non-null type,
     * because String.contains is called with that type and throws on null.
     */
    private NyAdminSite nyAdminSite = new NyAdminSite();
    SearchUtil searchUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_admin_site_by_county);
        ButterKnife.bind(this);
        // Must run before initView, which reads the site's type for the title.
        nyAdminSite = (NyAdminSite) getIntent().getSerializableExtra("nyAdminSite");
        initView();
        showDialog("加载中...");
        loadData();
    }

    private void initView() {

        // "AB".contains matches the types A, B and AB; for example, type A gives the site-list
        // title. A type matching none of the four checks leaves the title unset here.
        if ("AB".contains(nyAdminSite.getType())) {
            initTileView("站点信息列表");
        }
        if ("E".equals(nyAdminSite.getType())) {
            initTileView("处理企业信息列表");
        }
        if ("city".equals(nyAdminSite.getType())) {
            initTileView("各市回收信息列表");
        }
        if ("country".equals(nyAdminSite.getType())) {
            initTileView("各县回收信息列表");
        }
        // The search bar and list stay hidden until addLoadData receives at least one user.
        rlSearch.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        // Must exist before loadData reads its startTime and endTime fields as the query range.
        searchUtil = new SearchUtil(this);
        nyAdminSiteByCountryAdapter = new NyAdminSiteByCountryAdapter(this, list);
        recyclerView.setAdapter(nyAdminSiteByCountryAdapter);
        //下拉刷新便捷
        mRefreshLayout.setLoadMore(false);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;//2
                loadData();
            }
        });
    }

    private void loadData() {
        llNodata.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("startTime", searchUtil.startTime);
        params.put("endTime", searchUtil.endTime);
        params.put("cityCode", nyAdminSite.getCityCode());
        params.put("type", nyAdminSite.getType());

        AsyncHttpClientUtil.post("/EntityPackage/ny-stock-info/findAllRecovery", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                List<NyRecoveryUser> userList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Data is a JSON string holding an object, so it is parsed again before
                    // userInfo and count are read. A missing key throws and lands in the catch
                    // below.
                    String json = response.getString("Data");
                    JSONObject jsonObject1 = new JSONObject(json);
                    JSONArray jsonArray = jsonObject1.getJSONArray("userInfo");
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("count");
                    // Type E fills the realWeight panel, and A, B, AB or city fill the bottle and
                    // bag counts and weights. Type country reaches neither panel.
                    if ("E".equals(nyAdminSite.getType())) {
                        llKucun2.setVisibility(View.VISIBLE);
                        String realWeight = jsonObject2.get("realWeight").toString();
                        tvWeight2.setText(realWeight);
                    }
                    if ("AB".contains(nyAdminSite.getType()) || "city".contains(nyAdminSite.getType())) {
                        llKucun.setVisibility(View.VISIBLE);

                        String bottleWeight = jsonObject2.get("bottleWeight").toString();//空农药瓶重量
                        String bottleNum = jsonObject2.get("bottleNum").toString();//空农药瓶总数
                        String bagWeight = jsonObject2.get("bagWeight").toString();//农药包装袋重量
                        String bagNum = jsonObject2.get("bagNum").toString();//农药包装袋总数
                        tvWeight.setText(bottleWeight);
                        tvCount.setText(bottleNum);
                        tvWeight1.setText(bagWeight);
                        tvCount1.setText(bagNum);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject JsonObject = jsonArray.getJSONObject(i);
                        NyRecoveryUser nyRecoveryUser = gson.fromJson(JsonObject.toString(), NyRecoveryUser.class);
                        // Only times containing a slash are replaced by the result of
                        // StrUtil.convertTime; other times are kept as sent.
                        if (nyRecoveryUser.getCreateTime().contains("/")) {
                            String str = StrUtil.convertTime(nyRecoveryUser.getCreateTime());
                            nyRecoveryUser.setCreateTime(str);
                        }
                        userList.add(nyRecoveryUser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                dismissDialog();
                addLoadData(userList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                dismissDialog();
                // Stops the indicator matching the request and leaves the list unchanged.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<NyRecoveryUser> userList) {
        // A refresh replaces the list, while a load-more appends to it and scrolls the list by 50
        // pixels.
        if (loadType == refresh) {
            this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        list.addAll(userList);
        // A non-empty list reveals the search bar, list and totals card. An empty one hides only
        // the card, so views shown by an earlier load stay visible.
        if (list.size() != 0) {
            rlSearch.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            zhuanyun.setVisibility(View.VISIBLE);
        } else {
            zhuanyun.setVisibility(View.GONE);
        }
        nyAdminSiteByCountryAdapter.notifyDataSetChanged();
        // Checked after the adapter is notified, so an empty result shows the no-data view that
        // loadData hid before the request.
        if (list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }
}
