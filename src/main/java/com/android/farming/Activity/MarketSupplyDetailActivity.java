/*
 * Shows one market listing fetched by its Guid, with a paged list of replies below it, and returns
 * the updated entity to the caller as the activity result. onCreate reads the entity and a
 * "detail" flag from the intent, builds the views, then posts a detail request. Only after that
 * request succeeds does it fill the header, set the collect and support icons and fetch the first
 * reply page. getReplyList loads replies; its page number and timestamp cursor depend on loadType,
 * which the pull-to-refresh listener sets before each call. Each change to replies, collect or
 * support state rebuilds the result intent, so the caller receives the current entity.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.util.NineGrid;
import com.android.farming.R;
import com.android.farming.Activity.user.ComplaintActivity;
import com.android.farming.adapter.MarketReplayAdapter;
import com.android.farming.adapter.MarketSupplyAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MarkeEntity;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.wxapi.WxShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

//供应详情页面
public class MarketSupplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Listing shown on the page. It starts as the intent's entity, which must already carry Guid
     * and UserID because initView and the first request read them, and is replaced by the server's
     * copy once the detail request parses.
     */
    private MarkeEntity data;

    /**
     * Intent extra: when it equals "false", every successful reply page also re-runs initData.
     */
    private String detail;


    private WxShareUtils wxShareUtils;
    private CommunicateUtil communicateUtil;
    private MarketReplayAdapter replayAdapter;
    /**
     * Backing list of replayAdapter. Refresh clears it, load-more appends to it, and addReplyData
     * inserts new replies at index 0.
     */
    private List<Reply> replyList = new ArrayList<>();
    private WebServiceRequest request = new WebServiceRequest();
    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * HTML template for the reply header: %d receives data.reply, so a count of 12 is shown after
     * the label inside a small grey font tag.
     */
    private String replyNum = "回答<font font-size='10px' color='#828282'>(%d)</font>";
    private LinearLayout view_content;
    private TextView tv_reply_num, tv_support, textViewNoData;
    /**
     * Timestamp cursor sent as datetime. It is emptied on a successful refresh and then takes the
     * datetime of the first reply of that page; load-more pages leave it unchanged.
     */
    private String loadTime = "";
    /**
     * Last page number that loaded successfully. Load-more requests page + 1 and advances this
     * field only when the response parses, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold below which addLoadData switches
     * load-more off.
     */
    private int size = 10;


    public LinearLayout layoutOneImg;
    public LinearLayout layoutTwoImg;
    public LinearLayout layoutThreeImg;
    public TextView textViewTime, textViewName;
    private ImageView imageViewHead, iv_sc, iv_support;
    private RelativeLayout loadingView;
    @BindView(R.id.iv_v)
    ImageView ivV;

    /**
     * Order matters: data must be read from the intent before initView, which reads data.UserID
     * and hands data to the adapter. initView must also run before initDetail, because the request
     * callbacks use the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        ButterKnife.bind(this);
        data = (MarkeEntity) getIntent().getSerializableExtra("MarkeEntity");
        detail = getIntent().getStringExtra("detail");
        communicateUtil = new CommunicateUtil(this);
        wxShareUtils = new WxShareUtils();
        initView();
        initDetail();
    }

    private void initDetail() {
        getCommunicateDetail();
    }

    /**
     * Hides the detail and bottom bars until the server answers, then posts the listing's Guid,
     * the stored user id and type 2. On success the Data string is parsed with Gson into a new
     * MarkeEntity and a null UserID becomes an empty string. The header, the button states and the
     * first reply page are then filled in that order. A parse error or an HTTP failure goes to
     * initFailView.
     */
    private void getCommunicateDetail() {
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        findViewById(R.id.ll_detail).setVisibility(View.GONE);
        RequestParams requestParams = new RequestParams();
        requestParams.put("guid", data.Guid);
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        requestParams.put("type", 2);
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/getCommunicateDetail", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String mData = response.getString("Data");
                    Gson gson = new Gson();
                    data = gson.fromJson(mData, MarkeEntity.class);
                    if (data.UserID == null) {
                        data.UserID = "";
                    }
                    if (data != null) {
                        initData();
                        setDataSatue();
                        getReplyList();
                    } else {
                        initFailView();
                    }
                } catch (Exception e) {
                    initFailView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastFailure("加载失败");
                initFailView();
            }
        });
    }


    /**
     * Looks up the views, wires the click listeners, hides private chat when the listing's UserID
     * equals the stored user id, and creates replayAdapter over replyList with the intent's
     * entity. The refresh listener only sets loadType and calls getReplyList; the response
     * handlers read loadType when the answer arrives, not when the request was sent.
     */
    private void initView() {
        initTileView("详情");
        mRefreshLayout = findViewById(R.id.refresh);
        textViewName = findViewById(R.id.tv_username);
        textViewTime = findViewById(R.id.tv_time);
        imageViewHead = findViewById(R.id.iv_head);
        layoutOneImg = findViewById(R.id.ll_one_img);
        layoutTwoImg = findViewById(R.id.ll_two_img);
        layoutThreeImg = findViewById(R.id.ll_three_img);
        iv_support = findViewById(R.id.iv_support);
        tv_support = findViewById(R.id.tv_support);
        iv_sc = findViewById(R.id.iv_sc);
        findViewById(R.id.ll_reply).setOnClickListener(this);
        findViewById(R.id.iv_sc).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.ll_support).setOnClickListener(this);
        findViewById(R.id.tv_complaint).setOnClickListener(this);
        imageViewHead.setOnClickListener(this);
        if (data.UserID.equals(SharedPreUtil.read("UserId"))) {
            findViewById(R.id.ll_chat).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_chat).setOnClickListener(this);
        textViewNoData = findViewById(R.id.tv_nodata);
        view_content = findViewById(R.id.view_content);
        tv_reply_num = findViewById(R.id.tv_reply_num);
        recyclerView = findViewById(R.id.recycler_view);
        // With nested scrolling off, the list does not take nested scroll events itself and moves
        // with its parent container.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        replayAdapter = new MarketReplayAdapter(this, replyList, data);
        recyclerView.setAdapter(replayAdapter);
        loadingView = (RelativeLayout) findViewById(R.id.loading);
        // Load-more starts enabled; addLoadData turns it off when a load-more page comes back
        // shorter than size.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                getReplyList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                getReplyList();
            }
        });
    }

    @BindView(R.id.tv_product_title)
    TextView tvTitle;
    @BindView(R.id.tv_ProductTotalPrice)
    TextView tvProductTotalPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Copies the listing fields into the header views and shows the two bars hidden by
     * getCommunicateDetail. RecordType "1" marks a supply listing, which shows the price row; any
     * other value is treated as a purchase request and the price row is hidden.
     */
    private void initData() {
        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_detail).setVisibility(View.VISIBLE);

        tvTitle.setText(data.ProductName);
        tvProductTotalPrice.setText(data.ProductSigPrice);
        tvContent.setText(data.ProductContents);
        textViewName.setText(data.Name);

        SystemUtil.setHeadRoleImg(this, data.userRole, ivV);

        textViewTime.setText(DateTimeTool.getCommunicateTime(data.createTime));
        // Caching is disabled both in memory and on disk, so the avatar is fetched again each
        // time; it is shown cropped to a circle, with the default head icon until it loads.
        Glide.with(this)
                .load(data.headPath)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageViewHead);
        // NineGrid places the images into the three row layouts. When imgList is null it is not
        // called, and the rows stay as the layout defines them.
        NineGrid nineGrid = new NineGrid(this, layoutOneImg, layoutTwoImg, layoutThreeImg);
        if (null != data.imgList) {
            nineGrid.showImg(data.imgList);
        }

        tvNum.setText(data.ProductNum);
        if (data.RecordType.equals("1")) {  //供应
            tvNumTitle.setText("供应数量：");
            llPrice.setVisibility(View.VISIBLE);
        } else {                            //求购
            tvNumTitle.setText("求购数量：");
            llPrice.setVisibility(View.GONE);

        }

    }

    /**
     * Mirrors collectioned and supported into the two icons and shows the support count. Callers
     * change these fields first and then call this method to redraw.
     */
    private void setDataSatue() {
        if (data.collectioned) {
            iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
        } else {
            iv_sc.setImageResource(R.mipmap.tz_shoucang);
        }
        if (data.supported) {
            iv_support.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            iv_support.setImageResource(R.mipmap.icon_zhichi);
        }
        tv_support.setSelected(data.supported);
        tv_support.setText(String.valueOf(data.support));
    }

    /**
     * Puts the current entity, together with the position extra the caller passed in (0 when
     * absent), into an OK result. Each change calls this again, so the last call before the
     * activity finishes decides what the caller receives.
     */
    private void setResult() {
        Intent dataIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("MarkeEntity", data);
        dataIntent.putExtras(bundle);
        setResult(RESULT_OK, dataIntent);
    }

    /**
     * Only rebuilds the activity result; the reply count itself is not changed here.
     */
    public void AadReplyCount() {
        setResult();
    }

    /**
     * Puts a newly posted reply at the top and raises the local count without reloading from the
     * server; for example, a count of 4 becomes 5 and the header shows (5).
     */
    public void addReplyData(Reply reply) {
        replyList.add(0, reply);
        data.reply = data.reply + 1;
        replayAdapter.notifyDataSetChanged();
        setReplyNum();
    }

    /**
     * The empty-data text depends on replyList, not on data.reply. The two can differ because
     * data.reply comes from the server total, while the list holds only the pages loaded so far.
     */
    private void setReplyNum() {
        String num = String.format(replyNum, data.reply);
        tv_reply_num.setText(Html.fromHtml(num));
        if (view_content.getVisibility() == View.GONE) {
            view_content.setVisibility(View.VISIBLE);
        }
        if (replyList.size() == 0) {
            textViewNoData.setVisibility(View.VISIBLE);
        } else {
            textViewNoData.setVisibility(View.GONE);
        }
        // Because of this call, every reply page load and every added reply also refreshes the
        // result intent.
        setResult();
    }

    /**
     * Refresh asks for page 1 with an empty datetime; load-more asks for page + 1 with the saved
     * loadTime. Example: after pages 1 and 2 have loaded, page is 2, so load-more sends pageNum 3
     * and sets page to 3 only when that response parses.
     */
    private void getReplyList() {
        int pageNum = page;
        String datatime = loadTime;
        if (loadType == refresh) {
            pageNum = 1;
            datatime = "";
        } else {
            pageNum = pageNum + 1;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", size);
        requestParams.put("datetime", datatime);
        requestParams.put("contentId", data.Guid);
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listData", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    List<Reply> reply = new ArrayList<>();
                    String mData = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(mData);
                    JSONArray array = jsonObject.getJSONArray("records");
                    // The server total overwrites the local count, including any increments made
                    // by addReplyData.
                    data.reply = jsonObject.getInt("total");
                    Gson gson = new Gson();
                    // page and loadTime change only here, on success, so a failed request leaves
                    // the cursor where it was.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page = page + 1;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        Reply replyData = gson.fromJson(array.getJSONObject(i).toString(), Reply.class);
                        // Datetimes that contain a slash are converted with StrUtil.convertTime
                        // first, so loadTime always holds the converted form.
                        if (replyData.datetime.contains("/")) {
                            replyData.datetime = StrUtil.convertTime(replyData.datetime);
                        }
                        // Only the first reply of a page loaded after a refresh sets loadTime,
                        // since every later reply sees it non-empty.
                        if (loadTime.equals("")) {
                            loadTime = replyData.datetime;
                        }
                        reply.add(replyData);
                    }
                    // When detail is "false", the header is rebuilt from data on each successful
                    // page.
                    if (null != detail && detail.equals("false")) {
                        initData();
                    }
                    if (replayAdapter == null) {
                        replayAdapter = new MarketReplayAdapter(MarketSupplyDetailActivity.this, reply, data);
                        recyclerView.setAdapter(replayAdapter);
                    }
                    addLoadData(reply);
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.GONE);
                    }
                    setReplyNum();
                } catch (Exception e) {
                    initFailView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                initFailView();
            }
        });
    }

    /**
     * Shows a failure toast, ends whichever refresh animation loadType says is running, and hides
     * the loading overlay. A failed detail parse ends the refresh animation, because loadType is
     * still refresh at that point.
     */
    private void initFailView() {
        makeToastFailure("加载失败");
        if (loadType == refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Each handled id first checks noLogin and stops when it returns true. Collect and support
     * flip the local flag only inside the server callback, then redraw and update the result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reply:                     //回复
                if (noLogin()) {
                    return;
                }
                communicateUtil.setData(1, data.Guid, "", "", "", null);
                break;
            case R.id.iv_sc:                        //收藏
                if (noLogin()) {
                    return;
                }
                // The adapter is built with a null list and is used here only for its collection
                // call.
                new MarketSupplyAdapter(this, null).collection(data, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        data.collectioned = !data.collectioned;
                        setDataSatue();
                        setResult();
                    }
                });
                break;
            case R.id.ll_support:                   //点赞
                if (noLogin()) {
                    return;
                }
                // The count moves by one toward the new flag: for example, support 7 with
                // supported false becomes supported true and support 8.
                communicateUtil.supportNomal(data.Guid, "4", data.UserID, new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        data.supported = !data.supported;
                        if (data.supported) {
                            data.support += 1;
                        } else {
                            data.support -= 1;
                        }
                        setDataSatue();
                        setResult();
                    }
                });
                break;
            case R.id.tv_complaint:                   //吐槽
                if (noLogin()) {
                    return;
                }
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("userId", data.UserID);
                intent.putExtra("UserName", data.Name);
                startActivity(intent);
                break;
            case R.id.ll_chat:                      //私信
                if (noLogin()) {
                    return;
                }
                Intent chat = new Intent(this, ChartActivity.class);
                chat.putExtra("userId", data.UserID);
                chat.putExtra("UserName", data.Name);
                chat.putExtra("isExpert", "0");
                startActivity(chat);
                break;
        }
    }

    /**
     * loadType holds one of these two values and starts as refresh, so the first reply request
     * after the detail loads asks for page 1.
     */
    private final int refresh = 1, loadMore = 2;
    private int loadType = refresh;

    /**
     * Refresh replaces the list, while load-more appends to it and scrolls the view down by 50
     * pixels. Load-more is switched off when a load-more page returns fewer than size items (for
     * example, 7 of 10) and switched on again after any refresh or full page.
     */
    private void addLoadData(List<Reply> reply) {
        if (loadType == refresh) {
            replyList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore && (reply.size() == 0 || reply.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        replyList.addAll(reply);
        replayAdapter.notifyDataSetChanged();
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
