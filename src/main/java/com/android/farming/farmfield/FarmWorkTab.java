/*
 * Embeds a bridge web view in the farm detail screen to show the farm work page for one farm,
 * addressed by its guid. The constructor calls initView, which builds the web view, shows
 * loading_progress3, hides the height_work view and hands the page to NomallBridgeWebView. The
 * page's result callback switches the activity's tabs. canBack and onDestroy forward to the same
 * wrapper.
 */
package com.android.farming.farmfield;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.Activity.webjs.NomallBridgeWebView;
import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.interfaces.ResultBack;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class FarmWorkTab {
    FarmingDetailActivity activity;
    Farming farming;
    NomallBridgeWebView nomallBridgeWebView;
    ProgressBar progressBar;

    public FarmWorkTab(FarmingDetailActivity activity, Farming farming) {
        this.activity = activity;
        this.farming = farming;
        initView();
    }

    private void initView() {
        LinearLayout webViewContent = (LinearLayout) activity.findViewById(R.id.webview_content_work);//添加布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        BridgeWebView mWebView = new BridgeWebView(activity);
        mWebView.setLayoutParams(layoutParams);
        // The web view fills the container through the MATCH_PARENT parameters above.
        webViewContent.addView(mWebView);
        webViewContent.setVisibility(View.VISIBLE);

        progressBar = activity.findViewById(R.id.loading_progress3);
        progressBar.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.height_work).setVisibility(View.GONE);
        nomallBridgeWebView = new NomallBridgeWebView(activity, mWebView, progressBar);
        // The guid is concatenated as it is, so a null guid produces "guid=null".
        String headUrl = "farmwork?guid=" + farming.guid;
        nomallBridgeWebView.setPageData(headUrl, "farmwork", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Only the exact string "1" passes true; any other result passes false.
                activity.hideOrShowTab(object.toString().equals("1"));
            }
        });
    }

    public void canBack() {
        // The wrapper is assigned in initView, so finishing happens only if initView stopped
        // before building it.
        if (nomallBridgeWebView == null) {
            activity.finish();
        } else {
            nomallBridgeWebView.back();
        }
    }

    public void onDestroy() {
        if (nomallBridgeWebView != null)
           nomallBridgeWebView.onDestroy();
    }
}
