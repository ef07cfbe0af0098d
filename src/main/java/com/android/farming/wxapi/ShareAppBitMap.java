/*
 * Shows a full-screen share sheet at the bottom of the activity's window. A WeChat friends or
 * Moments tap sends the stored bitmap as an image message. The activity and bitmap passed in are
 * kept in fields for the click listener, so each call replaces them. Every tap dismisses the sheet
 * first, and cancel or a tap on the sheet's background only closes it.
 */
package com.android.farming.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;

/**
 * 分享app: the share sheet (view_share) that sends the app's QR-code picture to WeChat friends or
 * Moments.
 */
public class ShareAppBitMap {

    private PopupWindow mPopWindow;
    private Activity activity;
    private Bitmap bitmap;

    public ShareAppBitMap() {
    }

    public void showPopupWindow(Activity activity, Bitmap bitmap) {
        showPopupWindow(activity, bitmap, R.layout.view_share);
    }

    /**
     * Shows the share sheet layout (with iv_wx, iv_pyq, btn_cancel and share_view) that sends
     * bitmap; returns the sheet's view.
     */
    View showPopupWindow(Activity activity, Bitmap bitmap, int layout) {
        this.activity = activity;
        this.bitmap = bitmap;
        // A share counts only once WeChat reports it for this sheet.
        IntegralUtil.shareSuccess = false;
        View popupView = View.inflate(activity, layout, null);
        mPopWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupView.findViewById(R.id.iv_wx).setOnClickListener(clickListener);
        popupView.findViewById(R.id.iv_pyq).setOnClickListener(clickListener);
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        popupView.findViewById(R.id.share_view).setOnClickListener(clickListener);
        // Anchored to the activity's decor view, so callers need not supply a view.
        mPopWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupView;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            mPopWindow.dismiss();
            if (id == R.id.iv_wx) {
                // ShareForIntrgral.sendReq also records the scene in IntegralUtil.shareType. It
                // sends nothing, showing a toast instead, when WeChat is not installed.
                ShareForIntrgral.sendReq(activity, ShareForIntrgral.imageMessage(bitmap), "img", ShareConst.wxScene);
            } else if (id == R.id.iv_pyq) {
                ShareForIntrgral.sendReq(activity, ShareForIntrgral.imageMessage(bitmap), "img", ShareConst.pyqScene);
            }
        }
    };
}
