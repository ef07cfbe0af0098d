/*
 * Shows the device's last known position and its looked-up address as a small HTML page and
 * returns that position when the user taps the page's confirm link. onCreate first installs a
 * WebViewClient that intercepts the confirm link, then either shows a no-location message or fills
 * the shared location with coordinates and starts the address lookup. The lookup's callback adds
 * the address and renders the page. The confirm link then hands the same Location object back
 * through setResult and closes the screen.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityWebviewNomalBinding;
import com.android.farming.entity.Location;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.MapUtil;
import com.esri.arcgisruntime.geometry.Point;

/**
 * 选择位置: shows the device's current position with its address in a web view; confirming it
 * returns a Location (address, lat, lng) to the caller with result code 33. Without a position
 * fix there is nothing to pick and the page says so.
 */
public class WebViewAddressActivity extends BaseActivity {

    public static final int resultCode = 33;
    /**
     * A private scheme that no real page uses, so the only way to reach it is the link written by
     * the lookup callback.
     */
    private static final String selectUrl = "address://select";

    ActivityWebviewNomalBinding binding;
    Location location = new Location();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewNomalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("选择位置");
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Prefix match, so any suffix on the link still counts; returning true keeps the
                // WebView from trying to load the private scheme, while every other URL loads
                // normally.
                if (url.startsWith(selectUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("Location", location);
                    setResult(resultCode, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });
        if (LocationHelper.location == null) {
            showPage("<p>" + getString(com.android.farming.R.string.noloaction) + "</p>");
            return;
        }
        location.lng = String.valueOf(LocationHelper.location.getLongitude());
        location.lat = String.valueOf(LocationHelper.location.getLatitude());
        // Stays empty until the lookup returns, so the confirm link can only appear after the
        // address is known.
        location.address = "";
        showDialog("正在获取地址...");
        MapUtil.getAddressByLocation(this, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                // The lookup is asynchronous, and the screen may have been closed by then;
                // rendering is skipped, though the dialog is still dismissed.
                if (isFinishing()) {
                    return;
                }
                location.address = obj.toString();
                // The address comes back from the lookup service, so it is escaped before it goes
                // into the HTML; the coordinates are plain numbers and go in as they are.
                showPage("<p>" + Html.escapeHtml(location.address) + "</p>"
                        + "<p>" + location.lng + ", " + location.lat + "</p>"
                        + "<p><a href=\"" + selectUrl + "\">确定</a></p>");
            }
        }, new Point(LocationHelper.location.getLongitude(), LocationHelper.location.getLatitude()));
    }

    private void showPage(String body) {
        // No base URL and no history URL, so the page has no origin and its links can only be
        // handled by the client above.
        binding.webview.loadDataWithBaseURL(null, "<html><body>" + body + "</body></html>", "text/html", "utf-8", null);
    }
}
