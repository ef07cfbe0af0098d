/*
 * Shows a web page in a WebView, using the address stored under "PrivacyUrl" or a built-in address
 * when that value is empty. Caching is turned off so each load fetches the page again. The back
 * arrow and the hardware back key share back(), which steps through the WebView's history first
 * and finishes the activity only when there is no page left to go back to.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.WebViewUtil;

public class ProtocolActivity extends BaseActivity {
      String privacyUrl;
      WebViewUtil webViewUtil;
      WebView webView;
      @Override
      protected void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_protocol);
            initView();
      }

      private void initView() {
            webView= (WebView) findViewById(R.id.webview);
            webViewUtil=new WebViewUtil(this,webView);
            initTileView("");
            findViewById(R.id.rl_back).setOnClickListener( new View.OnClickListener() {
                  @Override
                  public void onClick( View v) {
                        back();
                  }
            });
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
            privacyUrl= SharedPreUtil.read("PrivacyUrl");
            // An empty stored value falls back to the built-in address.
            if(privacyUrl.equals("")){
             privacyUrl="https://www.privacy-host.example:9002/ntb/image/yinsi/yinsi.html";
            }
            // The load result is ignored; the callback has no body.
            webViewUtil.loadContent(privacyUrl, new ResultBack() {
                  @Override
                  public void onResultBack(Object object) {

                  }
            });
      }
      @Override
      public boolean onKeyDown( int keyCode,  KeyEvent event) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                  back();
                  // Returning false after back() stops the default handling from finishing the
                  // activity while the WebView still has history.
                  return false;
            }
            return super.onKeyDown(keyCode, event);
      }

      private void back() {
            if (webView.canGoBack()) {
                  webView.goBack();
            } else {
                  finish();
            }
      }
}
