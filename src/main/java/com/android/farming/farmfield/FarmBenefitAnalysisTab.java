/*
 * Embeds a bridge web view in the farm detail screen to show the benefit page for one farm,
 * addressed by its guid. The constructor builds the web view, shows the loading bar, hides the
 * height_work view and hands the page to NomallBridgeWebView. canBack and onDestroy forward to
 * that same wrapper, so the hosting activity can call them once construction has finished.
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

public class FarmBenefitAnalysisTab {
    FarmingDetailActivity activity;
    Farming farming;
    NomallBridgeWebView nomallBridgeWebView;
    ProgressBar progressBar;

    public FarmBenefitAnalysisTab(FarmingDetailActivity activity, Farming farming) {
        this.activity = activity;
        this.farming = farming;
        //========使用H5页面展示=============
        LinearLayout webViewContent = (LinearLayout) activity.findViewById(R.id.webview_content_benefit);//添加布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        BridgeWebView mWebView = new BridgeWebView(activity);
        mWebView.setLayoutParams(layoutParams);
        // The new web view fills the container because of the MATCH_PARENT layout parameters set
        // above.
        webViewContent.addView(mWebView);
        webViewContent.setVisibility(View.VISIBLE);

        progressBar = activity.findViewById(R.id.loading_progress_benefit);
        progressBar.setVisibility(View.VISIBLE);

        activity.findViewById(R.id.height_work).setVisibility(View.GONE);

        nomallBridgeWebView = new NomallBridgeWebView(activity, mWebView, progressBar);
        // The path is relative, and the guid is concatenated as it is, so a null guid yields
        // "guid=null".
        String headUrl = "FarmBenefit?guid=" + farming.guid;
        nomallBridgeWebView.setPageData(headUrl, "FarmBenefit", new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Only the exact string "1" passes true to hideOrShowTab; any other result passes
                // false.
                activity.hideOrShowTab(object.toString().equals("1"));

            }
        });
    }

    /**
     * The wrapper is assigned in the constructor, so the finish branch runs only if construction
     * stopped before the wrapper was built.
     */
    public void canBack() {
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
