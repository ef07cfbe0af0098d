package com.android.farming.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.util.SharedPreUtil;

/**
 * 邀请分享: builds an invitation card (view_share_invitation_center: the user's name, the invite
 * code and the QR code), shows it in the share sheet (view_share_invitation) and sends the card
 * picture to WeChat friends or Moments.
 */
public class ShareAppForInvitation {

    private PopupWindow mPopWindow;
    private Activity activity;
    private Bitmap cardBitmap;

    public ShareAppForInvitation() {
    }

    public void showPopupWindow(Activity activity, String inviteCode, Bitmap qrBitmap) {
        this.activity = activity;
        cardBitmap = createCard(inviteCode, qrBitmap);
        // A share counts only once WeChat reports it for this sheet.
        IntegralUtil.shareSuccess = false;
        View popupView = View.inflate(activity, R.layout.view_share_invitation, null);
        ((ImageView) popupView.findViewById(R.id.image)).setImageBitmap(cardBitmap);
        mPopWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupView.findViewById(R.id.iv_wx).setOnClickListener(clickListener);
        popupView.findViewById(R.id.iv_pyq).setOnClickListener(clickListener);
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        popupView.findViewById(R.id.share_view).setOnClickListener(clickListener);
        mPopWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Lays the card out at the screen width and draws it into a picture.
     */
    private Bitmap createCard(String inviteCode, Bitmap qrBitmap) {
        View card = View.inflate(activity, R.layout.view_share_invitation_center, null);
        ((ImageView) card.findViewById(R.id.iv_logo)).setImageBitmap(qrBitmap);
        ((TextView) card.findViewById(R.id.tv_code)).setText(inviteCode);
        ((TextView) card.findViewById(R.id.tv_name)).setText(SharedPreUtil.read("Name"));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.max(1, card.getMeasuredHeight());
        card.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        card.draw(canvas);
        return bitmap;
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            mPopWindow.dismiss();
            if (id == R.id.iv_wx) {
                ShareForIntrgral.sendReq(activity, ShareForIntrgral.imageMessage(cardBitmap), "img", ShareConst.wxScene);
            } else if (id == R.id.iv_pyq) {
                ShareForIntrgral.sendReq(activity, ShareForIntrgral.imageMessage(cardBitmap), "img", ShareConst.pyqScene);
            }
        }
    };
}
