/*
 * Shows one News item passed in the launching Intent under "news": its HTML body is rendered in a
 * WebView, and the user can share it or toggle whether it is collected. If the item arrives with
 * an empty content string, getDetail fetches the full record from the server and copies content,
 * counters and flags into the same News object. It then rewrites every img tag to full width and
 * passes the HTML to loadContent; otherwise loadContent renders the existing content directly. The
 * News instance is shared state: the reply adapter, the share helper and collection all read it,
 * and collection flips its collectioned flag after a successful save.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.IntegralUtil;
import com.android.farming.R;
import com.android.farming.adapter.ReplayNewsAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.News;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.NoScrollWebView;
import com.android.farming.wxapi.ShareForIntrgral;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebviewActivity extends BaseActivity {
    /**
     * Looked up by id in initView instead of being bound, so it is null until initView runs.
     */
    private NoScrollWebView webView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Assigned from the Intent in onCreate; initView, every request and the adapter read it, so it
     * must not be null by then.
     */
    private News news;
    @BindView(R.id.ll_sharwwe)
    LinearLayout llSharwwe;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    private RecyclerView recycler_view;
    /**
     * The same list instance is handed to the adapter, and GetNewsReplyList clears and refills it
     * in place, so notifyDataSetChanged sees the new rows; replacing the list would leave the
     * adapter showing the old one.
     */
    private List<Reply> mListReply = new ArrayList<>();
    private ReplayNewsAdapter replayNewsAdapter;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Precondition: the launching Intent must carry a News under "news", because initView
        // dereferences news.content right away.
        news = (News) getIntent().getSerializableExtra("news");
        initView();
    }

    private void initView() {
        initTileView("详情");
        integralUtil = new IntegralUtil(this);
        webView = (NoScrollWebView) findViewById(R.id.webview);
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //能执行javascript的脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //是否可以缩放
        webView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setSupportZoom(false);

        llShare.setVisibility(View.VISIBLE);
        llCollect.setVisibility(View.VISIBLE);

        // The adapter gets the shared reply list and News object, so later changes to either are
        // visible without building a new adapter.
        replayNewsAdapter = new ReplayNewsAdapter(this, mListReply, news);
        // Stays visible until the page reports 100 percent progress, the "loadFail" case, or a
        // getDetail callback hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WebviewActivity.this);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(replayNewsAdapter);

        // news.content must be non-null here; an empty string means the body was not delivered
        // with the item and has to be fetched, e.g. content "" goes to getDetail while "<p>x</p>"
        // is rendered at once.
        if (news.content.equals("")) {
            getDetail();
        } else {
            loadContent(news.content);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getDetail() {
        final RequestParams requestParams = new RequestParams();
        requestParams.put("guid", news.Guid);
        requestParams.put("userId", SharedPreUtil.read("UserId"));
        // The server answers with a JSON object whose "Data" field holds a JSON string, so the
        // body is parsed a second time from that string below.
        AsyncHttpClientUtil.post("/mainController/searchDetailNews", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Hidden before parsing so the bar disappears even when the response cannot be
                // parsed.
                loadingProgress.setVisibility(View.GONE);
                try {
                    String Data = response.getString("Data");
                    JSONObject newsObj = new JSONObject(Data);
                    news.collectioned = newsObj.getBoolean("collectioned");
                    news.supported = newsObj.getBoolean("supported");
                    news.content = newsObj.getString("content");
                    news.click_amount = newsObj.getString("click_amount");
                    news.supported = newsObj.getBoolean("supported");
                    news.support = newsObj.getInt("support");
                    // jsoup strips each img's inline style and replaces it, so images scale to the
                    // WebView width with their aspect ratio kept; e.g. style="width:800px" becomes
                    // style="height: auto; width: 100%;".
                    Document document = Jsoup.parse(news.content);
                    Elements element = document.getElementsByTag("img");
                    for (Element element1 : element) {
                        element1.removeAttr("style");
                        element1.attr("style", "height: auto; width: 100%;");
                    }
                    // Serialises the whole parsed document, including the html, head and body
                    // wrappers jsoup adds around a fragment.
                    String content = document.html();
                    loadContent(content);
                    if (news.supported) {
                        ivSupport.setImageResource(R.mipmap.icon_zhichi_on);
                    } else {
                        ivSupport.setImageResource(R.mipmap.icon_zhichi);
                    }
                    // Concatenating with "" turns the int into text; passing the int alone to
                    // setText would be taken as a string resource id.
                    tvSupport.setText("" + news.support);
                    // The reply-count view shows click_amount from the response.
                    tvReplyNum.setText(news.click_amount);
                    if (news.collectioned) {
                        ivSc.setImageResource(R.mipmap.tz_shoucang_on);
                    } else {
                        ivSc.setImageResource(R.mipmap.tz_shoucang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载内容
     */
    private void loadContent(String content) {
        // The collect icon is refreshed on every load; on the getDetail path this runs after
        // collectioned was updated from the server.
        if (news.collectioned) {
            ivCollect.setImageResource(R.mipmap.icon_collect_true);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_false);
        }
        try {
            // The string "loadFail" means nothing to render: only the progress bar is hidden and
            // the WebView is left untouched.
            if (content.equals("loadFail")) {
                loadingProgress.setVisibility(View.GONE);
                return;
            } else {
                // The HTML is passed inline as UTF-8 with an empty base URL and an empty history
                // URL.
                webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                // Installed right after the load call and hides the progress bar once progress
                // reaches 100.
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (newProgress == 100) {
                            loadingProgress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取评论列表
     */
    public void GetNewsReplyList() {
        // Asks the web service for this item's replies, keyed by the news Guid and the stored user
        // id.
        List<WebParam> list = new ArrayList<>();
        list.add(new WebParam("contentId", news.Guid));
        list.add(new WebParam("userId", SharedPreUtil.read("UserId")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "GetNewsReplyList", list, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String method, String result) {
                try {
                    // Cleared first so that a repeated call replaces the rows instead of appending
                    // to them.
                    mListReply.clear();
                    Gson gson = new Gson();
                    JSONArray jsanArray = new JSONArray(result);
                    for (int i = 0; i < jsanArray.length(); i++) {
                        JSONObject newobj = jsanArray.getJSONObject(i);
                        // Each array element is serialised back to text and mapped onto Reply by
                        // Gson using field names.
                        Reply reply = gson.fromJson(newobj.toString(), Reply.class);
                        mListReply.add(reply);
                    }
                    // An empty result shows the no-data text; the failure callback below does the
                    // same.
                    if (mListReply.size() <= 0) {
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed outside the try so the adapter refreshes even when parsing stops partway,
                // showing the replies added before the error.
                replayNewsAdapter.notifyDataSetChanged();
            }

            @Override
            public void webserviceCallFailed(String method, String err) {
                tvNodata.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Created on the first share click and reused for every later one.
     */
    ShareForIntrgral wxShareUtils;
    IntegralUtil integralUtil;

    @OnClick({R.id.ll_share, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                // The first click builds the helper and passes it this activity, the rl_back view
                // and the news item through shareNew; later clicks call initPopWindow on the same
                // helper.
                if (wxShareUtils == null) {
                    wxShareUtils = new ShareForIntrgral();
                    View view1 = findViewById(R.id.rl_back);
                    wxShareUtils.shareNew(this, view1, news);
                } else {
                    wxShareUtils.initPopWindow();
                }
                break;
            case R.id.ll_collect:
                collection();
                break;
        }
    }

    /**
     * True while a save request is outstanding; both response callbacks reset it.
     */
    boolean iscollectionIng; //是否在收藏

    public void collection() {
        // When noLogin returns true, nothing is sent and the busy flag is left untouched.
        if (noLogin()) {
            return;
        }
        // Taps that arrive while a save is pending are dropped rather than queued.
        if (iscollectionIng) return;
        iscollectionIng = true;
        RequestParams params = new RequestParams();
        try {
            // Each request gets a fresh random UUID as its Guid; RecordID ties the record to this
            // news item and Type is always 3.
            params.put("Guid", UUID.randomUUID().toString());
            params.put("UserID", SharedPreUtil.read("UserId"));
            params.put("RecordID", news.Guid);
            params.put("Type", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/a/QuanZi/farmcollection/save", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                iscollectionIng = false;
                try {
                    String Code = response.getString("Code");
                    // Success is detected by the Code string containing a "0" character, e.g. "0".
                    if (Code.contains("0")) {
                        // The same endpoint is used whether the item is collected or not; each
                        // success toggles the local flag and the icon follows it.
                        news.collectioned = !news.collectioned;
                        if (news.collectioned) {
                            ivCollect.setImageResource(R.mipmap.icon_collect_true);
                        } else {
                            ivCollect.setImageResource(R.mipmap.icon_collect_false);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                iscollectionIng = false;
            }
        });
    }

}
