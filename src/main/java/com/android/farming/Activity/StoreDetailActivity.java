/*
 * Shows the detail page of one store. The store is a TbSocialorganization passed under
 * "StoreOrginEntity"; the page shows a blurred photo, name, address, phone, distance and score,
 * plus two swappable tabs for commodities and evaluations. One MaterialRefreshLayout serves both
 * tabs, and tabIndex decides whether refresh and load-more go to commodityFargment or to
 * evaluateTabManager. evaluateTabManager is created the first time the evaluation tab is selected.
 * After a new evaluation is posted, MoreData reloads the store, redraws the header and sets the
 * result returned to the caller.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.util.EvaluateUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityStoreDetailBinding;
import com.android.farming.entity.Commodity;
import com.android.farming.entity.Evaluate;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.farmfield.RecommendCommodityAdapter;
import com.android.farming.fragment.CommodityFargment;
import com.android.farming.fragment.EvaluateTabManager;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideBlurTransformation;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {
    /**
     * These are the mode codes passed to the load method of both tab managers: 1 reloads, 2
     * appends the next page.
     */
    private final int refresh = 1;
    private final int loadMore = 2;
    ActivityStoreDetailBinding binding;
    View viewHeight;
    RecommendCommodityAdapter commodityAdapter;
    EvaluateUtil evaluateUtil;
    private TbSocialorganization data;
    private ImageView imageView;
    private MyScrollView scrollView;
    private TextView textViewName;
    private TextView textViewAddress;
    /**
     * 0 is the commodity tab and 1 the evaluation tab. The value indexes tabViews and decides
     * where refresh calls go.
     */
    private int tabIndex = 0;
    /**
     * Holds the two inflated tab pages in tab order. Only the page at tabIndex is attached to
     * llTabpager at any time.
     */
    private ArrayList<View> tabViews = new ArrayList<>();
    EvaluateTabManager evaluateTabManager;
    CommodityFargment commodityFargment;
    /**
     * Holds the recommended commodities from the launching intent. It starts empty, so setTab can
     * test its size before initTuiJian fills it.
     */
    ArrayList<Commodity> commodityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every later method reads store fields from data, so the launching intent is expected to
        // carry this extra.
        data = (TbSocialorganization) getIntent().getSerializableExtra("StoreOrginEntity");
        // Order matters here. Refresh callbacks set in initView route to commodityFargment, which
        // initTabView creates, and initData writes into the views that initView looks up.
        initView();
        initTabView();
        initData();
    }

    private void initTabView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // view:0 商品
        tabViews.add(inflater.inflate(R.layout.view_recycler_grid, binding.llTabpager, false));
        // view:1 评价
        tabViews.add(inflater.inflate(R.layout.view_recycler_nofreshlist, binding.llTabpager, false));
        binding.llTabpager.addView(tabViews.get(tabIndex));
        // The commodity manager is created at once because tab 0 shows first. The evaluation
        // manager waits for setTab.
        commodityFargment = new CommodityFargment(this, data, binding.refresh);
    }

    private void initView() {
        evaluateUtil = new EvaluateUtil(this);
        // A second tab bar (text11/text22, line11/line22) mirrors publicMenu. Both bars share the
        // listener, and setTab updates them together.
        binding.publicMenu.text1.setText("商品");
        binding.publicMenu.text2.setText("评价");
        binding.publicMenu.text1.setSelected(true);
        binding.text11.setSelected(true);
        binding.publicMenu.rlMenu3.setVisibility(View.GONE);
        viewHeight = binding.viewHeight;
        imageView = (ImageView) findViewById(R.id.image);
        textViewName = (TextView) findViewById(R.id.tv_name);
        textViewAddress = (TextView) findViewById(R.id.tv_address);
        findViewById(R.id.text1).setOnClickListener(listener);
        findViewById(R.id.text2).setOnClickListener(listener);
        findViewById(R.id.rl_back).setOnClickListener(listener);
        findViewById(R.id.iv_call).setOnClickListener(listener);
        findViewById(R.id.ll_reply).setOnClickListener(listener);
        findViewById(R.id.text11).setOnClickListener(listener);
        findViewById(R.id.text22).setOnClickListener(listener);

        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // On each scroll, the floating llMenu2 stays hidden while viewLine is still
                // visible inside the scroll view. It is shown once viewLine scrolls out, so a tab
                // bar remains reachable.
                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                if (binding.viewLine.getLocalVisibleRect(scrollBounds)) {
                    binding.llMenu2.setVisibility(View.GONE);
                } else {
                    binding.llMenu2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Load-more is enabled for both tabs. Each callback forwards the refresh or loadMore code
        // to whichever tab is current.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (tabIndex == 0) {
                    commodityFargment.load(refresh);
                } else {
                    // tabIndex becomes 1 only through the listener, and the listener then calls
                    // setTab, which creates evaluateTabManager; so the manager exists whenever
                    // this branch runs.
                    evaluateTabManager.load(refresh);
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (tabIndex == 0) {
                    commodityFargment.load(loadMore);
                } else {
                    evaluateTabManager.load(loadMore);
                }
            }
        });
    }

    private void initData() {
        // The photo is blurred with GlideBlurTransformation, and a half-size thumbnail loads
        // first. Any exception is caught and printed, so the rest of initData still runs.
        try {
            Glide.with(this)
                .load(data.getPhotoPath())
                .thumbnail(0.5f)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(
                    this))).placeholder(R.mipmap.icon_default_image)
                .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user's avatar is loaded from "headUrl" and cropped to a circle. Memory and disk
        // caches are skipped, so a changed image at the same URL is fetched again.
        Glide.with(this).load(SharedPreUtil.read("headUrl"))
            .placeholder(R.mipmap.icon_user_head).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(binding.ivHead);
        textViewName.setText(data.getOrganizationName());
        textViewAddress.setText(data.getOrganizationAddress());
        binding.tvCall.setText(data.getConnectPhone());
        // A distance of 0 is treated as "no location". Any other value is formatted by
        // MapUtil.getLength.
        if (data.getDistance() == 0) {
            binding.tvDistance.setText("暂无定位");
        } else {
            binding.tvDistance.setText(MapUtil.getLength(data.getDistance()));
        }
        // A score of 0 shows the noscore string. Otherwise df formats the score and "分" is
        // appended.
        if (data.getScore() == 0) {
            binding.tvScore.setText(getResources().getString(R.string.noscore));
        } else {
            binding.tvScore.setText(df.format(data.getScore()) + "分");
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text1:
                // Both tab bars map to the same two cases. The tab is switched only when it
                // actually changes, so a repeated tap does not rebuild the pager.
                case R.id.text11:
                    // 商品
                    if (tabIndex != 0) {
                        tabIndex = 0;
                        setTab();
                    }
                    break;
                case R.id.text2:
                case R.id.text22:
                    // 评价
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        setTab();
                    }
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.iv_call:
                    // 电话
                    callPhone(data.getConnectPhone());
                    break;
                case R.id.ll_reply:
                    // Posting an evaluation needs a login; when noLogin returns true the click is
                    // dropped.
                    if (noLogin()) {
                        return;
                    } else {
                        // 回复
                        evaluateUtil.setData(data.getType(), data.getRecordId(), new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                Evaluate evaluate = (Evaluate) obj;
                                evaluateTabManager.addData(evaluate);
                                MoreData();
                            }
                        });
                    }

                    break;
            }
        }
    };

    private void setTab() {
        // Swaps the attached page, then sets the selected state of the texts and lines on both tab
        // bars from tabIndex.
        binding.llTabpager.removeAllViews();
        binding.llTabpager.addView(tabViews.get(tabIndex));
        binding.publicMenu.line1.setSelected(tabIndex == 0 ? true : false);
        binding.line11.setSelected(tabIndex == 0 ? true : false);
        binding.publicMenu.line2.setSelected(tabIndex == 1 ? true : false);
        binding.line22.setSelected(tabIndex == 1 ? true : false);
        binding.publicMenu.text1.setSelected(tabIndex == 0 ? true : false);
        binding.text11.setSelected(tabIndex == 0 ? true : false);
        binding.publicMenu.text2.setSelected(tabIndex == 1 ? true : false);
        binding.text22.setSelected(tabIndex == 1 ? true : false);
        // All four underlines are hidden first; the switch below shows only the current tab's
        // pair.
        binding.publicMenu.line1.setVisibility(View.GONE);
        binding.line11.setVisibility(View.GONE);
        binding.publicMenu.line2.setVisibility(View.GONE);
        binding.line22.setVisibility(View.GONE);
        switch (tabIndex) {
            case 0:
                binding.publicMenu.line1.setVisibility(View.VISIBLE);
                binding.line11.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.GONE);
                viewHeight.setVisibility(View.GONE);
                // On tab 0 the recommendation strip returns only when commodityList has entries.
                if (commodityList.size() > 0) {
                    binding.viewTuijian.setVisibility(View.VISIBLE);
                } else {
                    binding.viewTuijian.setVisibility(View.GONE);
                }
                break;
            case 1:
                binding.viewTuijian.setVisibility(View.GONE);
                viewHeight.setVisibility(View.VISIBLE);
                binding.publicMenu.line2.setVisibility(View.VISIBLE);
                binding.line22.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.VISIBLE);
                // The manager is created on the first visit and reused afterwards, so switching
                // tabs keeps the evaluations already loaded.
                if (evaluateTabManager == null) {
                    evaluateTabManager = new EvaluateTabManager(this, data.getRecordId(), binding.refresh);
                }
                break;
        }
    }

    /**
     * Reads "listStr", a JSON array of Commodity, and "disName" from the launching intent. When
     * both are present, the list is parsed and disName becomes a heading sentence. For example,
     * disName X becomes "根据您家田块X发生情况推荐防治药剂如下:".
     */
    public void initTuiJian() {
        String str = getIntent().getStringExtra("listStr");
        String disName = getIntent().getStringExtra("disName");
        if (str != null && disName != null) {
            Gson gson = new Gson();
            try {
                // A JsonSyntaxException is printed and leaves commodityList unchanged. disName
                // then keeps the raw extra.
                commodityList = gson.fromJson(str, new TypeToken<List<Commodity>>() {
                }.getType());
                String text;
                if (disName == null) {
                    text = "";
                } else {
                    text = "根据您家田块" + disName + "发生情况推荐防治药剂如下:";
                }
                disName = text;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // While commodityAdapter is null, each call sets the heading. The horizontal list and its
        // adapter are built only when commodityList has items, and after that further calls change
        // nothing.
        if (commodityAdapter == null) {
            binding.tvYongyao.setText(disName);
            if (commodityList.size() > 0) {
                binding.recyclerViewTuijian.setLayoutManager(new LinearLayoutManager(this,
                    RecyclerView.HORIZONTAL, false));
                commodityAdapter = new RecommendCommodityAdapter(this, commodityList);
                binding.recyclerViewTuijian.setAdapter(commodityAdapter);
                binding.viewTuijian.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches the store again by record id and score type. On success, the "Data" field is parsed
     * into a new TbSocialorganization that replaces data; then the header is redrawn and the
     * activity result is set.
     */
    public void MoreData() {
        RequestParams params = new RequestParams();
        params.put("guid", data.getRecordId());
        params.put("scoreType", data.getType());
        AsyncHttpClientUtil.post("/a/DefendControl/farmcommodity/selectOrganizationById", params,
            new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        String data = response.getString("Data");
                        Gson gson = new Gson();
                        // The local String named data hides the field, hence the qualified
                        // StoreDetailActivity.this.data.
                        StoreDetailActivity.this.data = gson.fromJson(data, TbSocialorganization.class);
                        initData();
                        setResult();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    // On failure any loading dialog is dismissed and a toast is shown. data keeps
                    // its earlier value.
                    dismissDialog();
                    makeToastFailure("加载失败");
                }
            });
    }

    /**
     * The result carries the caller's "position" extra (0 if absent) and the refreshed store,
     * under the same "StoreOrginEntity" key this activity was launched with.
     */
    private void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("StoreOrginEntity", data);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }
}
