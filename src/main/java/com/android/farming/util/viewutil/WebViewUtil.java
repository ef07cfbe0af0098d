/*
 * Sets up a WebView to show either a URL or an HTML fragment and to open tapped images in the
 * photo viewer. The constructors enable JavaScript and route downloads to the bridge tool as a
 * news file request. loadContent registers the image interface and loads the content. When a page
 * finishes, it reports back through the callback and injects a script that binds every img tag to
 * that interface. Tapping an image then starts ShowPhotoActivity with that single image URL.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.webjs.BridgeTool;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyWebView;

import java.util.ArrayList;

import org.json.JSONObject;

public class WebViewUtil {
	WebView webView;
	Activity activity;
	/**
	 * Name under which the Java object is exposed to page scripts; the injected script calls
	 * window.<name>.openImage, so both places rely on this one value.
	 */
	String method="openImage";

	public WebViewUtil(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
		initWebView();
	}
	public WebViewUtil(Activity activity, MyWebView webView) {
		this.activity = activity;
		this.webView = webView;
		initWebView();
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				try {
					// The file name is everything after the last slash in the URL; e.g. a URL
					// ending in /files/a.pdf gives a.pdf.
					String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("action", "news");
					JSONObject objectJson = new JSONObject();
					objectJson.put("fileName", fileName);
					objectJson.put("loadUrl", url);
					objectJson.put("guid", "");
					objectJson.put("type", "0");
					jsonObject.put("data", objectJson);
					new BridgeTool(activity).openFileOrLink(jsonObject.toString());

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void loadContent(final String content, final ResultBack resultBack) {
		// Registered before loading so the interface already exists when onPageFinished injects
		// the click script.
		webView.addJavascriptInterface(new ImageJavascriptInterface(), method);
		webView.requestFocus();
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link equal to the loaded content string is loaded in this same WebView; other
				// links get the default handling.
				if (content != null && content.equals(url)) {
					view.loadUrl(url);
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The callback receives an empty string and fires before the image script is
				// injected.
				resultBack.onResultBack("");
				setWebImageClick(view, method);
			}
		});

		String html = StrUtil.setWebViewContent(content);
		if (activity instanceof MainActivity) {
			html = StrUtil.setWebViewContent(content);
		}
		// Content starting with http is loaded as a URL; anything else is shown as the HTML built
		// by StrUtil, with a null base URL.
		if (content.startsWith("http")) {
			webView.loadUrl(content);
		} else {
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		}
	}

	public void setWebImageClick(WebView webView, String method) {
		// Each img gets its index as pos and an onclick that passes its src and pos to the Java
		// interface.
		String loadUrl = "javascript:"
				+ "(function(){" + "var imgs=document.getElementsByTagName(\"img\");" + "for(var i=0;i<imgs.length;i++){"
				+ "imgs[i].pos = i;" + "imgs[i].onclick=function(){" + "window." + method
				+ ".openImage(this.src,this.pos);"// 通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
				+ "}" + "}" + "})()";
		webView.loadUrl(loadUrl);
	}

	public class ImageJavascriptInterface {
		@JavascriptInterface
		public void openImage(String imageUrl, int position) {
			ArrayList<String> imageList = new ArrayList<String>();
			imageList.add(imageUrl);
			Intent intent = new Intent(activity, ShowPhotoActivity.class);
			intent.putExtra("currentPosition", 0);
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", imageList);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
