/*
 * Shows one article passed in the intent: it fetches the article's detail, renders its HTML body
 * in a WebView and, for news items, lists paged replies under it that can be refreshed or
 * extended. A successful detail fetch calls loadContent, which reveals share and collect and
 * starts both a delayed reading-time message and a scroll watcher; both post to the handler, and
 * integral() awards reading points only after both have fired. The support, collect and send
 * buttons post to the server and then update the shared News object, reply list and counters in
 * place. The page, loadType and replyCount fields are shared by getReplyList, its response
 * callback and addLoadData, so loadType has to be set before each request starts.
 */
package com.android.farming.Activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.R;
import com.android.farming.adapter.ReplayAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.News;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.WebViewUtil;
import com.android.farming.widget.MyScrollView;
import com.android.farming.wxapi.ShareConst;
import com.android.farming.wxapi.ShareForIntrgral;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DownloadListener so onDownloadStart can pass a download URL to the bridge tool; every
 * button in the layout routes through the single click listener below.
 */
public class ArticleActivity extends BaseActivity implements DownloadListener {
    ReplayAdapter adapter;
    CommunicateUtil communicateUtil;
    EditText etInput;
    ImageView ivCollect;
    ImageView ivHead;
    ImageView ivSupport;
    LinearLayout llCollect;
    LinearLayout llShare;
    ProgressBar loadingProgress;
    /**
     * Set true by message 1001 and reset to false inside integral() once points are given, so the
     * award happens at most once for each 1001 message.
     */
    boolean reachedTime = false;
    /**
     * This starts as false, so integral() only awards once the scroll listener has seen the bottom
     * marker. The scroll listener only posts 1002 when this is false.
     */
    boolean scroolBotteom = false;
    ProgressBar loadingProgress2;
    MaterialRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;
    MyScrollView scrollView;
    TextView tvClickAmount;
    TextView tvReplyNum;
    TextView tvSupport;
    WebView webView;
    WebViewUtil webViewUtil;
    List<Reply> replyList = new ArrayList();
    // 1001: reading time reached, 1002: scrolled to the bottom
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                ArticleActivity.this.reachedTime = true;
                ArticleActivity.this.integral();
            } else if (msg.what == 1002) {
                ArticleActivity.this.integral();
            }
            return false;
        }
    });
    LinearLayout llView;
    LinearLayout llViewBotom;
    /**
     * Read both when the request is built and again in the response callback and addLoadData, so
     * it decides the page number and also whether results replace or extend the list.
     */
    private int loadType = 1;
    private final int loadMore = 2;
    private final int refresh = 1;
    /**
     * Holds the server's total reply count after each list load and is increased locally after a
     * reply is sent; setData displays it.
     */
    int replyCount = 0;
    /**
     * Sent as the page size and also used as the threshold below which load-more is switched off.
     */
    private int size = 10;
    /**
     * Last page that loaded successfully; it only moves forward in the response callback, so a
     * failed load-more asks for the same next page again. Example: page 2, load-more asks for 3,
     * the request fails, page stays 2, and the next try asks for 3 again.
     */
    private int page = 1;
    /**
     * One click listener for all buttons; it dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_collect:
                    ArticleActivity.this.collection();
                    return;
                case R.id.ll_support:
                    if (ArticleActivity.this.noLogin()) {
                        return;
                    }
                    // Only after the server call returns does the callback flip supported and move
                    // the count by one, then redraw with setData. Example: support 5 and supported
                    // false become supported true and support 6.
                    ArticleActivity.this.communicateUtil.supportNomal(ArticleActivity.this.news.Guid, "3", SharedPreUtil.read("UserId"), new ResultBack() {
                        @Override
                        public void onResultBack(Object data) {
                            ArticleActivity.this.news.supported = !ArticleActivity.this.news.supported;
                            if (ArticleActivity.this.news.supported) {
                                ArticleActivity.this.news.support++;
                            } else {
                                ArticleActivity.this.news.support--;
                            }
                            ArticleActivity.this.setData();
                        }
                    });
                    return;
                case R.id.ll_share:
                    // The first tap builds the sharer with shareNew, anchored to rl_back; later
                    // taps reuse that sharer and only call initPopWindow.
                    if (ArticleActivity.this.wxShareUtils == null) {
                        ArticleActivity.this.wxShareUtils = new ShareForIntrgral();
                        ArticleActivity.this.wxShareUtils.shareNew(ArticleActivity.this, ArticleActivity.this.findViewById(R.id.rl_back), ArticleActivity.this.news);
                        return;
                    }
                    ArticleActivity.this.wxShareUtils.initPopWindow();
                    return;
                case R.id.btn_send:
                    if (ArticleActivity.this.noLogin()) {
                        return;
                    }
                    String input = ArticleActivity.this.etInput.getText().toString();
                    // Input made only of whitespace, such as "  \n", collapses to empty and is
                    // rejected with a toast; sendReply strips all whitespace again, so "a b" is
                    // sent as "ab".
                    if (input.replaceAll("\\s+", "").equals("")) {
                        ArticleActivity.this.makeToast("请输入评论内容");
                        return;
                    } else {
                        ArticleActivity.this.sendReply();
                        return;
                    }
                default:
                    return;
            }
        }
    };
    /**
     * Blocks a second collect request while one is running; it is cleared on both success and
     * failure.
     */
    boolean iscollectionIng = false;
    private News news;
    /**
     * Taken from the intent; when true the award uses the encyclopedia label, replies are never
     * loaded and setData returns at once.
     */
    boolean notNews = false;
    ShareForIntrgral wxShareUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        // The article must be in the intent, because Guid is read from it without a check in
        // initView, getDetail and the other request builders.
        this.news = (News) getIntent().getSerializableExtra("news");
        this.notNews = getIntent().getBooleanExtra("notNews", false);
        this.communicateUtil = new CommunicateUtil(this);
        buildView();
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every resume: it compares IntegralUtil.shareType with the two share-scene
        // constants and reports a share award with a matching label.
        if (IntegralUtil.shareType == ShareConst.wxScene) {
            IntegralUtil.shareIntegral(this.news.Guid, "信息分享到微信");
        }
        if (IntegralUtil.shareType == ShareConst.pyqScene) {
            IntegralUtil.shareIntegral(this.news.Guid, "信息分享到朋友圈");
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // With scroolBotteom cleared, a 1001 message still queued after destruction sets
        // reachedTime but fails integral()'s check, so no points are awarded.
        this.scroolBotteom = false;
        this.reachedTime = false;
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Must run before initView, which uses llCollect, llShare, recyclerView and mRefreshLayout
     * bound here.
     */
    private void buildView() {
        this.webView = (WebView) findViewById(R.id.webview);
        this.loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        this.ivCollect = (ImageView) findViewById(R.id.iv_collect);
        this.llCollect = (LinearLayout) findViewById(R.id.ll_collect);
        this.llShare = (LinearLayout) findViewById(R.id.ll_share);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        this.tvClickAmount = (TextView) findViewById(R.id.tv_click_amount);
        this.tvReplyNum = (TextView) findViewById(R.id.tv_reply_num);
        this.ivSupport = (ImageView) findViewById(R.id.iv_support);
        this.tvSupport = (TextView) findViewById(R.id.tv_support);
        this.etInput = (EditText) findViewById(R.id.et_input);
        this.llView = (LinearLayout) findViewById(R.id.ll_view);
        this.scrollView = (MyScrollView) findViewById(R.id.scrollView);
        this.llViewBotom = (LinearLayout) findViewById(R.id.ll_view_botom);
        this.loadingProgress2 = (ProgressBar) findViewById(R.id.loading_progress2);
        this.llCollect.setOnClickListener(this.listener);
        this.llShare.setOnClickListener(this.listener);
        findViewById(R.id.ll_support).setOnClickListener(this.listener);
        findViewById(R.id.ll_share).setOnClickListener(this.listener);
        findViewById(R.id.ll_collect).setOnClickListener(this.listener);
        findViewById(R.id.btn_send).setOnClickListener(this.listener);
    }

    /**
     * Builds the reply adapter over the shared replyList, sets up refresh and load-more, and
     * finally starts the detail fetch.
     */
    private void initView() {
        IntegralUtil.clearShareData();
        initTileView("详情");
        this.webView = (WebView) findViewById(R.id.webview);
        this.webViewUtil = new WebViewUtil(this, this.webView);
        // Share and collect stay hidden until loadContent runs after a successful detail fetch.
        this.llCollect.setVisibility(View.GONE);
        this.llShare.setVisibility(View.GONE);
        Communicate communicate = new Communicate();
        communicate.Guid = this.news.Guid;
        // The adapter holds the same replyList instance, so changes made here show up after
        // notifyDataSetChanged; the Communicate passed in carries only the article Guid.
        this.adapter = new ReplayAdapter(this, this.replyList, communicate);
        this.recyclerView.setAdapter(this.adapter);
        // Load-more starts enabled; addLoadData turns it off when a load-more page comes back
        // short.
        this.mRefreshLayout.setLoadMore(true);
        this.mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // loadType is set before getReplyList because both the request and its callback
                // read it.
                ArticleActivity.this.loadType = ArticleActivity.this.refresh;
                ArticleActivity.this.getReplyList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                ArticleActivity.this.loadType = ArticleActivity.this.loadMore;
                ArticleActivity.this.getReplyList();
            }
        });
        getDetail();
    }

    /**
     * Gives reading points only when both flags are true, then clears reachedTime. Example: the
     * timer fires first (reachedTime true, scroolBotteom false, nothing happens); the user later
     * reaches the bottom marker, 1002 arrives, both are true, and the news or encyclopedia label
     * is used depending on notNews.
     */
    private void integral() {
        if (this.reachedTime && this.scroolBotteom) {
            this.reachedTime = false;
            if (this.notNews) {
                IntegralUtil.readIntegral(this.news.Guid, "百科技术");
            } else {
                IntegralUtil.readIntegral(this.news.Guid, "看新闻");
            }
        }
    }

    private void setScroolChangeListenerLister() {
        // Schedules message 1001 after SysConfig.readTime() milliseconds, counted from the moment
        // the content is loaded.
        this.handler.sendEmptyMessageDelayed(1001, SysConfig.readTime());
        this.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // getLocalVisibleRect overwrites the hit rect it is given, so only its boolean
                // result counts: true once any part of llViewBotom is on screen.
                Rect bounds = new Rect();
                ArticleActivity.this.scrollView.getHitRect(bounds);
                if (ArticleActivity.this.llViewBotom.getLocalVisibleRect(bounds) && !ArticleActivity.this.scroolBotteom) {
                    // The flag is set before posting, so later scroll events do not post 1002
                    // again.
                    ArticleActivity.this.scroolBotteom = true;
                    ArticleActivity.this.handler.sendEmptyMessage(1002);
                }
            }
        });
    }

    /**
     * Sends the article guid and user id, then copies the flags, HTML body, click count and
     * support count from the reply into the shared News object.
     */
    private void getDetail() {
        this.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("guid", this.news.Guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/mainController/searchDetailNews", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArticleActivity.this.loadingProgress.setVisibility(View.GONE);
                try {
                    // Data arrives as a string holding JSON, so it is parsed a second time into an
                    // object; if a key is missing, the fields read before it are kept.
                    JSONObject job = new JSONObject(response.getString("Data"));
                    ArticleActivity.this.news.collectioned = job.getBoolean("collectioned");
                    ArticleActivity.this.news.supported = job.getBoolean("supported");
                    ArticleActivity.this.news.content = job.getString("content");
                    ArticleActivity.this.news.click_amount = job.getString("click_amount");
                    ArticleActivity.this.news.supported = job.getBoolean("supported");
                    ArticleActivity.this.news.support = job.getInt("support");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a non-empty body goes on to loadContent; otherwise share and collect stay
                // hidden and the reading timer never starts.
                if (!ArticleActivity.this.news.content.equals("")) {
                    ArticleActivity.this.loadContent(ArticleActivity.this.news.content);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure only the spinner is hidden; no message is shown.
                ArticleActivity.this.loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows share and collect, starts the reading timer and scroll watcher, sets the collect icon
     * from the fetched flag, and renders the HTML. The WebViewUtil callback reveals llView once
     * rendering reports back. Replies are loaded for news items only.
     */
    private void loadContent(String content) {
        this.llShare.setVisibility(View.VISIBLE);
        this.llCollect.setVisibility(View.VISIBLE);
        setScroolChangeListenerLister();
        if (this.news.collectioned) {
            this.ivCollect.setImageResource(R.mipmap.icon_collect_true);
        } else {
            this.ivCollect.setImageResource(R.mipmap.icon_collect_false);
        }
        this.webViewUtil.loadContent(content, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                ArticleActivity.this.llView.setVisibility(View.VISIBLE);
                ArticleActivity.this.loadingProgress.setVisibility(View.GONE);
            }
        });
        if (!this.notNews) {
            getReplyList();
        }
    }

    /**
     * Does nothing when the user is not logged in or a collect request is still pending. Each
     * request carries a fresh random guid, the user id, the article Guid as recordID, and type 3.
     */
    public void collection() {
        if (noLogin() || this.iscollectionIng) {
            return;
        }
        this.iscollectionIng = true;
        RequestParams params = new RequestParams();
        try {
            String guid = UUID.randomUUID().toString();
            params.put("guid", guid);
            params.put("userID", SharedPreUtil.read("UserId"));
            params.put("recordID", this.news.Guid);
            params.put("type", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArticleActivity.this.iscollectionIng = false;
                try {
                    // The reply counts as success when its Code string contains "0"; the local
                    // collectioned flag then flips and the icon follows it.
                    if (response.getString("Code").contains("0")) {
                        ArticleActivity.this.news.collectioned = !ArticleActivity.this.news.collectioned;
                        if (ArticleActivity.this.news.collectioned) {
                            ArticleActivity.this.ivCollect.setImageResource(R.mipmap.icon_collect_true);
                        } else {
                            ArticleActivity.this.ivCollect.setImageResource(R.mipmap.icon_collect_false);
                        }
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ArticleActivity.this.iscollectionIng = false;
            }
        });
    }

    /**
     * Redraws the click count, reply count, support count and support icon, then loads the saved
     * headUrl into iv_head; the head view is looked up once and then cached.
     */
    private void setData() {
        if (this.notNews) {
            return;
        }
        this.llView.setVisibility(View.VISIBLE);
        this.tvClickAmount.setText("" + this.news.click_amount);
        this.tvReplyNum.setText("" + this.replyCount);
        this.tvSupport.setText("" + this.news.support);
        if (this.news.supported) {
            this.ivSupport.setImageResource(R.mipmap.icon_zhichi_on);
        } else {
            this.ivSupport.setImageResource(R.mipmap.icon_zhichi);
        }
        this.tvSupport.setSelected(this.news.supported);
        if (this.ivHead == null) {
            this.ivHead = (ImageView) findViewById(R.id.iv_head);
        }
        GlideUtil.thumbHead(this, SharedPreUtil.read("headUrl"), this.ivHead);
    }

    /**
     * Shows a progress dialog, sends the whitespace-stripped text with a fresh guid, the article
     * Guid, a timestamp formatted with dfTime, the user id, empty reply target fields and
     * replyType "3".
     */
    private void sendReply() {
        showDialog("正在请求服务...");
        final String msg = this.etInput.getText().toString().replaceAll("\\s+", "");
        RequestParams params = new RequestParams();
        try {
            String guid = UUID.randomUUID().toString();
            params.put("guid", guid);
            params.put("contentid", this.news.Guid);
            params.put("content", msg);
            String time = this.dfTime.format(new Date());
            params.put("datetime", time);
            params.put("userId", SharedPreUtil.read("UserId"));
            params.put("replyId", "");
            params.put("replyUserId", "");
            params.put("replyType", "3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The isFinishing check keeps the callback from changing the dialog or views of an
                // activity that is closing.
                if (ArticleActivity.this != null && !ArticleActivity.this.isFinishing()) {
                    ArticleActivity.this.dismissDialog();
                    try {
                        String data = response.getString("Data");
                        // Success requires Data to be exactly "true". The new Reply is built
                        // locally with only content, head and name (no datetime) and placed at the
                        // top; replyCount rises, but the label only changes at the next setData
                        // call.
                        if (data.equals("true")) {
                            Reply reply = new Reply();
                            reply.content = msg;
                            ArticleActivity.this.etInput.setText("");
                            reply.headPath = SharedPreUtil.read("headUrl");
                            reply.name = SharedPreUtil.read("Name");
                            ArticleActivity.this.replyList.add(0, reply);
                            ArticleActivity.this.adapter.notifyDataSetChanged();
                            ArticleActivity.this.replyCount++;
                            IntegralUtil.interaction(ArticleActivity.this.news.Guid, "发表评论");
                        } else {
                            ArticleActivity.this.makeToast("发送失败");
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ArticleActivity.this != null && !ArticleActivity.this.isFinishing()) {
                    ArticleActivity.this.dismissDialog();
                    ArticleActivity.this.makeToast("发送失败");
                }
            }

            // This overload handles error bodies that are not JSON and treats them the same as the
            // JSON failure.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (ArticleActivity.this != null && !ArticleActivity.this.isFinishing()) {
                    ArticleActivity.this.dismissDialog();
                    ArticleActivity.this.makeToast("发送失败");
                }
            }
        });
    }

    /**
     * Hides the second spinner and reloads replies using whatever loadType is currently set.
     */
    public void refresh() {
        this.loadingProgress2.setVisibility(View.GONE);
        getReplyList();
    }

    /**
     * Works out the page to request without changing page. Example: with page 3, a refresh sends 1
     * and a load-more sends 4.
     */
    public void getReplyList() {
        int pageNum = this.page;
        if (this.loadType == this.refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", this.size);
        params.put("contentId", this.news.Guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (ArticleActivity.this != null && !ArticleActivity.this.isFinishing()) {
                    ArticleActivity.this.loadingProgress2.setVisibility(View.GONE);
                    List<Reply> resultList = new ArrayList<>();
                    try {
                        String str = response.getString("Data");
                        JSONObject job = new JSONObject(str);
                        // total sets replyCount; page moves only after total and records have both
                        // parsed, so a malformed reply leaves page and the list unchanged.
                        ArticleActivity.this.replyCount = job.getInt("total");
                        JSONArray array = job.getJSONArray("records");
                        Gson gson = new Gson();
                        if (ArticleActivity.this.loadType == ArticleActivity.this.refresh) {
                            ArticleActivity.this.page = 1;
                        } else {
                            ArticleActivity.this.page++;
                        }
                        for (int i = 0; i < array.length(); i++) {
                            resultList.add(gson.fromJson(array.getJSONObject(i).toString(), Reply.class));
                        }
                        ArticleActivity.this.setData();
                        ArticleActivity.this.addLoadData(resultList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (ArticleActivity.this != null && !ArticleActivity.this.isFinishing()) {
                    ArticleActivity.this.loadingProgress2.setVisibility(View.GONE);
                    // Even on failure setData runs, so the stats row still appears with the values
                    // already held.
                    ArticleActivity.this.setData();
                }
            }
        });
    }

    /**
     * A refresh clears the list and ends the refresh animation; a load-more ends its animation and
     * nudges the list down 50 pixels. The new items are then appended either way.
     */
    private void addLoadData(List<Reply> resultList) {
        if (this.loadType == this.refresh) {
            this.replyList.clear();
            this.mRefreshLayout.finishRefresh();
        } else {
            this.mRefreshLayout.finishRefreshLoadMore();
            this.recyclerView.smoothScrollBy(0, 50);
        }
        // Example with size 10: a load-more returning 7 items switches load-more off, while one
        // returning 10 keeps it on. A refresh always switches it back on, whatever its size.
        if (this.loadType == this.loadMore && (resultList.size() == 0 || resultList.size() < this.size)) {
            this.mRefreshLayout.setLoadMore(false);
        } else {
            this.mRefreshLayout.setLoadMore(true);
        }
        this.replyList.addAll(resultList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Turns a WebView download into a bridge request. The file name is the text after the last
     * "/", so ".../docs/a.pdf" gives "a.pdf", and a URL ending in "/" gives an empty name. Any
     * error is only printed.
     */
    @Override
    public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            // The payload has the shape {action:"news", data:{fileName, loadUrl, guid:"",
            // type:"0"}} and is passed to BridgeTool.openFileOrLink as a string.
            JSONObject info = new JSONObject();
            info.put("action", "news");
            JSONObject data = new JSONObject();
            data.put("fileName", fileName);
            data.put("loadUrl", url);
            data.put("guid", "");
            data.put("type", "0");
            info.put("data", data);
            BridgeTool bridgeTool = new BridgeTool(this);
            bridgeTool.openFileOrLink(info.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An adapter over the activity's replyList that inflates item_reply_article rows and fills in
     * each row's head image, name, text and formatted time.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(ArticleActivity.this).inflate(R.layout.item_reply_article, parent, false);
            return new ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            Reply reply = ArticleActivity.this.replyList.get(position);
            GlideUtil.thumbHead(ArticleActivity.this, reply.headPath, viewHolder.iv_head);
            viewHolder.tv_username.setText(reply.name);
            viewHolder.tv_reply.setText(reply.content);
            // The raw reply datetime is formatted by DateTimeTool.getCommunicateTime before it is
            // shown.
            viewHolder.tv_time.setText(DateTimeTool.getCommunicateTime(reply.datetime));
        }

        @Override
        public int getItemCount() {
            return ArticleActivity.this.replyList.size();
        }

        /**
         * Caches the four row views once per holder, so binding does not look them up again.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            ImageView iv_head;
            TextView tv_reply;
            TextView tv_time;
            TextView tv_username;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.iv_head = (ImageView) rootView.findViewById(R.id.iv_head);
                this.tv_username = (TextView) rootView.findViewById(R.id.tv_username);
                this.tv_reply = (TextView) rootView.findViewById(R.id.tv_reply);
                this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            }
        }
    }
}
