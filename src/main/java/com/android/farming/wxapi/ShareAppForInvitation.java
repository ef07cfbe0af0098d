/*
 * Renders an invitation card off screen with the stored user name, the invite code and the QR
 * code. It then opens ShareAppBitMap's sheet with the invitation layout, shows the same picture in
 * the sheet, and sends that picture when a WeChat target is chosen.
 */
package com.android.farming.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.util.SharedPreUtil;

/**
 * 邀请分享: builds an invitation card (view_share_invitation_center: the user's name, the invite
 * code and the QR code), shows it in the share sheet (view_share_invitation) and sends the card
 * picture to WeChat friends or Moments.
 */
public class ShareAppForInvitation {

    public ShareAppForInvitation() {
    }

    public void showPopupWindow(Activity activity, String inviteCode, Bitmap qrBitmap) {
        Bitmap cardBitmap = createCard(activity, inviteCode, qrBitmap);
        View popupView = new ShareAppBitMap().showPopupWindow(activity, cardBitmap, R.layout.view_share_invitation);
        ((ImageView) popupView.findViewById(R.id.image)).setImageBitmap(cardBitmap);
    }

    /**
     * Lays the card out at the screen width and draws it into a picture.
     */
    private Bitmap createCard(Activity activity, String inviteCode, Bitmap qrBitmap) {
        View card = View.inflate(activity, R.layout.view_share_invitation_center, null);
        ((ImageView) card.findViewById(R.id.iv_logo)).setImageBitmap(qrBitmap);
        ((TextView) card.findViewById(R.id.tv_code)).setText(inviteCode);
        ((TextView) card.findViewById(R.id.tv_name)).setText(SharedPreUtil.read("Name"));
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The card is never attached to a window, so it is measured at exactly the screen width
        // with unbounded height and laid out by hand before drawing.
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least 1, since Bitmap.createBitmap rejects a zero width or height.
        int height = Math.max(1, card.getMeasuredHeight());
        card.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first, so areas the layout leaves transparent come out white rather than
        // transparent in the ARGB picture.
        canvas.drawColor(Color.WHITE);
        card.draw(canvas);
        return bitmap;
    }
}
