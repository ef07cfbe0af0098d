/*
 * Shows the full pesticide detail text for the "pdNo" intent extra. load posts that number, reads
 * Data into PesticideDetails and strips escaped line breaks and quotes from the pdTip HTML.
 * initContent then gathers the http image URLs and widens each image before the WebView renders
 * the result. When a page finishes loading, an injected script binds a click on each img to
 * ImageJavascriptInterface, which is exposed to the page as "openImage". The interface matches the
 * clicked source against the gathered URLs and opens ShowPhotoActivity on that image, so the URLs
 * must be gathered before the page renders.
 */
package com.android.farming.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideDetails;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

/**
 * 农药详情
 */
public class IdentifyDetailsActivity extends BaseActivity {

    public WebView webview;
    public List<String> mList = new ArrayList<>();
    public TextView action_bar_title;
    public String name;
    public String pdNo = "";
    ProgressBar progress;
    /**
     * Serves as the JavaScript object name given to addJavascriptInterface and as the name used in
     * the injected script as window.<method>.openImage, so both must stay equal.
     */
    String method = "openImage";
    /**
     * The http image sources in document order, filled by initContent and passed whole to the
     * photo viewer.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_details);
        pdNo = getIntent().getStringExtra("pdNo");
        initView();
        load();
    }


    /**
     * 初始化
     */
    private void initView() {

        progress = (ProgressBar) findViewById(R.id.progress);
        initTileView("农药信息详情");

        //WebView加载web资源
        webview = (WebView) this.findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the injected click script and the bridge object to work.
        webSettings.setJavaScriptEnabled(true);
        //true表明支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webview.addJavascriptInterface(new ImageJavascriptInterface(), method);
        webview.requestFocus();
        // Returning true keeps the WebView from following any link in the loaded content.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截链接，不做跳转
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Handlers can only be bound to img elements that already exist, so the script is
                // injected after each page finishes loading.
                setWebImageClick(view, method);
            }
        });

    }


    class MxgsaTagHandler implements Html.TagHandler {

        private int sIndex = 0;
        private int eIndex = 0;
        private final Context mContext;

        public MxgsaTagHandler(Context context) {
            super();
            this.mContext = context;
        }


        /**
         * On an opening mxgsa tag, the current output length is saved; on the closing tag, the
         * text between is spanned. For example, "ab<mxgsa>cd</mxgsa>" spans indices 2 to 4.
         */
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            // 处理标签<MXGSA>
            if (tag.toLowerCase().equals("mxgsa")) {
                // 开始替换，设置span
                if (opening) {
                    sIndex = output.length();
                } else {// 结束替换
                    eIndex = output.length();
                    output.setSpan(new MxgsaSpan(), sIndex, eIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }

        /**
         * The span makes its text clickable, but its click handler has an empty body.
         */
        private class MxgsaSpan extends ClickableSpan implements
                View.OnClickListener {

            @Override
            public void onClick(View widget) {

            }

        }

    }

    public void load() {
        RequestParams params = new RequestParams();
        params.put("pdNo", pdNo);
        AsyncHttpClientUtil.post("/tbtranslateinfo/selectTbTranslateinfoDataBypdNo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The progress bar is hidden before parsing, so it is gone whether parsing
                // succeeds or fails.
                progress.setVisibility(View.GONE);
                try {
                    String json = response.getString("Data");
                    Gson gson = new Gson();
                    PesticideDetails pesticideDetails = gson.fromJson(json, PesticideDetails.class);
                    // A missing Data object or an empty pdTip is reported as a failed query.
                    if (pesticideDetails == null || pesticideDetails.pdTip == null) {
                        makeToastLongFailure("查询失败");
                        return;
                    }
                    // The patterns are literal backslash sequences in the text, such as
                    // backslash-r backslash-n, not real control characters.
                    String pdTip = pesticideDetails.pdTip.replace("\\r\\n", "").replace("\\&quot;", "");
                    pdTip = initContent(pdTip);
                    // The processed HTML is loaded as a string with empty base and history URLs.
                    webview.loadDataWithBaseURL("", pdTip, "text/html", "UTF-8", "");
                } catch (JSONException e) {
                    makeToastLongFailure("查询失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("查询失败");
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 收集网络图片地址，并把图片宽度设为100%
     *
     * @param htmlResult : html内容
     * @return 处理后的html
     */
    private String initContent(String htmlResult) {
        // The input is replaced by doc.html() only at the end of the try block, so on any
        // exception the original HTML is returned unchanged. Jsoup's output wraps the fragment in
        // html, head and body tags.
        try {
            //使用Jsoup进行处理
            Document doc = Jsoup.parse(htmlResult);
            Elements imgElements = doc.getElementsByTag("img");
            Element img;
            Attributes attributes;
            String attribute;
            for (int i = 0; i < imgElements.size(); i++) {
                img = imgElements.get(i);
                attributes = img.attributes();
                if (attributes.hasKey("src")) {
                    attribute = attributes.get("src");
                    //如果是图片已网络链接形式出现的，则进行保存
                    if (attribute.startsWith("http")) {
                        imageUrls.add(attribute);
                    }
                }
                img.removeAttr("style");
                // Any inline style is replaced, so every image fills the page width and keeps its
                // aspect ratio.
                img.attr("style", "height: auto; width: 100%;");
            }
            htmlResult = doc.html();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return htmlResult;
    }

    /**
     * 给页面中的图片设置点击事件
     */
    public static void setWebImageClick(WebView WebView, String method) {
        WebView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window." + method + ".openImage(this.src," + "this.pos);"
                + "}}})()");
    }


    public class ImageJavascriptInterface {
        @JavascriptInterface
        public void openImage(String url, int position) {
            //根据之前保存的图片链接去分析点击的是哪张图片
            int index = -1;
            // The loop does not stop at the first match, so a URL that appears twice resolves to
            // its last index, for example 2 rather than 0.
            for (int i = 0; i < imageUrls.size(); i++) {
                if (url.equals(imageUrls.get(i))) {
                    index = i;
                }
            }
            if (index == -1) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(IdentifyDetailsActivity.this, ShowPhotoActivity.class);
            // The viewer receives the full URL list along with the index of the clicked image.
            intent.putExtra("currentPosition", index);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", imageUrls);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
