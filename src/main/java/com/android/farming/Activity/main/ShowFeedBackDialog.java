/*
 * Builds the dialog lazily on the first showDialog call: the binding, a bridge web view filling
 * the root, the BridgeWebViewUtil that loads homePage, and a fullscreen Dialog are created once
 * and then reused, and later calls only ask the loaded page to refresh. The OnBridgeBack callback
 * keeps page in step with the route the H5 page reports, and back() reads that field to choose
 * between closing the dialog and stepping back inside the page.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.farming.Activity.webjs.BridgeWebViewUtil;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.databinding.ViewFeedbackDialogBinding;
import com.android.farming.interfaces.OnBridgeBack;
import com.android.farming.util.SharedPreUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * 我的反馈
 * A full-screen dialog over the feedback screen that shows the user's feedback and its replies as
 * an H5 page in a bridge web view. Opening it clears the stored unread-reply mark
 * ("unReadFeddBack"). back() steps back inside the page and closes the dialog on the page's home
 * route.
 */
public class ShowFeedBackDialog {

    public static final String homePage = "feedback";

    Activity activity;
    Dialog dialog;
    ViewFeedbackDialogBinding binding;
    BridgeWebView bridgeWebView;
    public BridgeWebViewUtil bridgeWebViewUtil;
    String page = homePage;

    public ShowFeedBackDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // Cleared on every call, not only the first, so reopening also clears a mark stored while
        // the dialog was hidden.
        SharedPreUtil.save("unReadFeddBack", "");
        if (dialog == null) {
            binding = ViewFeedbackDialogBinding.inflate(activity.getLayoutInflater());
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            bridgeWebView = new BridgeWebView(App.context());
            bridgeWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.getRoot().addView(bridgeWebView);
            bridgeWebViewUtil = new BridgeWebViewUtil(activity, bridgeWebView, homePage, new OnBridgeBack() {
                @Override
                public void onPageFinished() {
                }

                @Override
                public void getH5Url(String url) {
                    // The page reports its current route here; back() relies on this value.
                    page = url;
                }

                @Override
                public void invokeAndroid(String data, CallBackFunction function) {
                }
            });
            dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
            dialog.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Later opens reuse the loaded page and call its JavaScript handler onRefresh with
            // empty data so its content can be refreshed.
            bridgeWebViewUtil.invokeJavaScript("onRefresh", "");
        }
        dialog.show();
    }

    public boolean isShowing() {
        // False before the first showDialog, since dialog is still null then.
        return dialog != null && dialog.isShowing();
    }

    /**
     * 返回：在反馈首页时关闭弹窗，否则页面内返回
     */
    public void back() {
        // Slashes are stripped first, so "/feedback" counts as home, while "/feedback/detail"
        // becomes "feedbackdetail" and does not.
        if (page.replace("/", "").equals(homePage)) {
            dismiss();
        } else {
            bridgeWebViewUtil.canGoBack(page);
        }
    }

    public void dismiss() {
        // Does nothing before the first showDialog or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
