/*
 * Shows the details of one pesticide record, picked by the "pdNo" extra, in a WebView and lets the
 * user tap its images to open a photo viewer. onCreate reads the number, initView sets up the
 * WebView and its JavaScript bridge, and load posts the number to the server and renders the
 * returned "pdTip" HTML. Before display, initContent records each absolute image URL in imageUrls
 * and makes the images fit the screen width. When the page finishes, setWebImageClick injects a
 * script whose clicks call ImageJavascriptInterface.openImage, which looks the URL up in imageUrls
 * to open the viewer.
 */
package com.android.farming.Activity.dataquery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

public class IdentifyDetailsActivity extends BaseActivity {

    /**
     * Shown while the request runs; both the success and failure callbacks hide it.
     */
    ProgressBar progress;
    public WebView webview;
    public String name;
    /**
     * Name the image bridge is registered under. setWebImageClick builds its script from the same
     * value, so page scripts reach it as window.openImage and the two must match.
     */
    String method = "openImage";
    public String pdNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_details);
        pdNo = getIntent().getStringExtra("pdNo");
        initView();
        load();

    }

    private void initView() {


        progress = (ProgressBar) findViewById(R.id.progress);

        initTileView("农药信息详情");


        webview = (WebView) findViewById(R.id.webview);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.addJavascriptInterface(new ImageJavascriptInterface(), method);

        webview.requestFocus();
        // Returning true from shouldOverrideUrlLoading swallows link taps, so the WebView stays on
        // the loaded record.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Run after the page loads so the img elements exist when the click handlers are
                // attached.
                setWebImageClick(view, method);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });


    }

    public void load() {

        RequestParams params = new RequestParams();
        params.put("pdNo", pdNo);

        AsyncHttpClientUtil.post("/tbtranslateinfo/selectTbTranslateinfoDataBypdNo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                progress.setVisibility(View.GONE);

                try {

                    JSONObject data = response.getJSONObject("Data");
                    // The search strings are literal backslash sequences in the text, not real
                    // line breaks, and they are removed before parsing.
                    String pdTip = data.getString("pdTip").replace("\\r\\n", "").replace("\\&quot;", "");

                    String initContent = initContent(pdTip);
                    // An empty base URL means only absolute image sources can load.
                    webview.loadDataWithBaseURL("", initContent, "text/html", "UTF-8", "");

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
     * Filled by initContent in document order and passed whole to the photo viewer by openImage.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    private String initContent(String body) {
        String content;
        try {
            Document doc = Jsoup.parse(body);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                Attributes attrs = element.attributes();
                if (attrs.hasKey("src")) {
                    String url = attrs.get("src");
                    // Only sources starting with "http" are recorded. Other images are still
                    // restyled but cannot be opened, because openImage does not find them.
                    if (url.startsWith("http"))
                        imageUrls.add(url);
                }
                element.removeAttr("style");
                element.attr("style", "height: auto; width: 100%;");
            }
            content = doc.html();
        } catch (Exception e) {
            e.printStackTrace();
            content = body;
        }

        return content;
    }

    // Attaches a click handler to every image that calls back into the JavaScript interface.
    public static void setWebImageClick(WebView web, String method) {
        web.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].pos = i;" +
                "imgs[i].onclick=function(){" +
                "window." + method + ".openImage(this.src,this.pos);" +
                "}" +
                "}" +
                "})()");
    }

    public class ImageJavascriptInterface {

        @JavascriptInterface
        public void openImage(String img, int position) {
            int index = -1;
            for (int i = 0; i < imageUrls.size(); i++) {
                if (img.equals(imageUrls.get(i))) {
                    index = i;
                }
            }
            if (index == -1) {
                return;
            }
            Intent intent = new Intent(IdentifyDetailsActivity.this, ShowPhotoActivity.class);
            intent.putExtra("currentPosition", index);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", imageUrls);
            intent.putExtras(bundle);
            IdentifyDetailsActivity.this.startActivity(intent);
        }

    }


    /**
     * Marks the text between a mxgsa tag's opening and closing as a clickable span when used in
     * Html.fromHtml.
     */
    class MxgsaTagHandler implements Html.TagHandler {
        private final Context mContext;

        private int sIndex = 0;
        private int eIndex = 0;

        public MxgsaTagHandler(Context context) {
            mContext = context;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            if (tag.toLowerCase().equals("mxgsa")) {

                if (opening) {
                    // The output length at the opening tag is where the span starts. A nested
                    // mxgsa tag would overwrite this start.
                    sIndex = output.length();
                } else {
                    eIndex = output.length();
                    output.setSpan(new MxgsaSpan(), sIndex, eIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private class MxgsaSpan extends ClickableSpan implements View.OnClickListener {
            @Override
            public void onClick(View v) {
            }
        }
    }

}
