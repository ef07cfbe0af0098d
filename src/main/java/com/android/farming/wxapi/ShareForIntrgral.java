/*
 * Shares one item at a time to WeChat. Each share method stores the content and its kind in fields
 * and calls initPopWindow, the sheet's click listener picks the scene, and send builds a text,
 * video or web page message for sendReq. Web pages and videos need a thumbnail. When none is
 * cached, loadThumbAndSend fetches it on a worker thread, falls back to a bundled image and
 * continues on the main looper. Since all state lives in fields, a later share call overwrites
 * what an open sheet would send.
 */
package com.android.farming.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.News;
import com.android.farming.entity.VideoEntity;
import com.android.farming.monitor.notice.SendNotice;
import com.android.farming.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 分享到微信好友或朋友圈 with 积分: news, notices, H5 pages and videos. The share sheet
 * (view_share) is shown over a view; the chosen scene is kept in IntegralUtil.shareType and
 * WXEntryActivity sets IntegralUtil.shareSuccess when WeChat reports the share done, so the
 * screen can award the share points when it is back.
 */
public class ShareForIntrgral {

    /**
     * Kind of message; only textType skips the thumbnail step.
     */
    private static final int webType = 1;
    private static final int videoType = 2;
    private static final int textType = 3;

    /**
     * Longest wait for the thumbnail before sharing with the default image.
     */
    private static final int loadImgTime = 2000;

    private Activity activity;
    private View popView;
    private PopupWindow mPopWindow;
    private int type;
    private String title = "";
    private String content = "";
    private String shareUrl = "";
    private String imgUrl = "";
    /**
     * Cached thumbnail, reset to null by the web and video share methods so it is fetched again
     * for new content.
     */
    private Bitmap thumb;
    /**
     * Scene chosen on the sheet, read by send.
     */
    private int scene;

    /**
     * Brings the thumbnail result back to the main thread, where the dialog and the send must run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ShareForIntrgral() {
    }

    /**
     * 分享新闻: the news page address is the news share address followed by its guid.
     */
    public void shareNew(Activity activity, View popView, News news) {
        this.activity = activity;
        this.popView = popView;
        type = webType;
        title = news.title;
        content = news.summary;
        // The guid is appended directly with no separator, so the prefix must supply anything that
        // goes before it.
        shareUrl = ShareConst.newsUrl() + news.Guid;
        imgUrl = news.CoverImg;
        thumb = null;
        initPopWindow();
    }

    /**
     * 分享通知: a notice has no page of its own, so its title and text are shared as text.
     */
    public void shareNotification(Activity activity, View popView, SendNotice sendNotice) {
        this.activity = activity;
        this.popView = popView;
        type = textType;
        title = sendNotice.title;
        content = sendNotice.content;
        // shareUrl, imgUrl and thumb keep the previous item's values here; the text path of send
        // never reads them.
        initPopWindow();
    }

    /**
     * 分享H5内容: the page's shareUrl if it gave one, else the news (shareType "2") or circle post
     * ("3") share address followed by the guid.
     */
    public void ShareNomalText(Activity activity, ShareEntity entity) {
        this.activity = activity;
        this.popView = entity.popView;
        type = webType;
        title = entity.title;
        content = entity.content;
        // Order: an explicit shareUrl first, then the circle post address for shareType "3", then
        // the news address for anything else, including an empty shareType.
        if (!TextUtils.isEmpty(entity.shareUrl)) {
            shareUrl = entity.shareUrl;
        } else if ("3".equals(entity.shareType)) {
            // Only the circle post case records the guid in IntegralUtil.communId.
            IntegralUtil.communId = entity.guid;
            shareUrl = ShareConst.comUrl() + entity.guid;
        } else {
            shareUrl = ShareConst.newsUrl() + entity.guid;
        }
        imgUrl = entity.imgUrl;
        thumb = null;
        initPopWindow();
    }

    /**
     * 分享视频: the video address itself, with its cover as thumbnail.
     */
    public void shareVideo(Activity activity, View popView, VideoEntity videoEntity) {
        this.activity = activity;
        this.popView = popView;
        type = videoType;
        title = videoEntity.lectureTitile;
        // Videos carry no text of their own; send turns this into an empty description.
        content = "";
        shareUrl = videoEntity.videoUrl;
        imgUrl = videoEntity.imgUrl;
        thumb = null;
        initPopWindow();
    }

    /**
     * Shows the share sheet (again) for the last content given.
     */
    public void initPopWindow() {
        // A share counts only once WeChat reports it for this sheet.
        IntegralUtil.shareSuccess = false;
        // Every call inflates a new sheet and replaces mPopWindow, so the click listener always
        // dismisses the latest one.
        View popupViewShare = View.inflate(activity, R.layout.view_share, null);
        mPopWindow = new PopupWindow(popupViewShare,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupViewShare.findViewById(R.id.iv_wx).setOnClickListener(clickListener);
        popupViewShare.findViewById(R.id.iv_pyq).setOnClickListener(clickListener);
        popupViewShare.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
        popupViewShare.findViewById(R.id.share_view).setOnClickListener(clickListener);
        // Anchored to the view the caller gave with the content.
        mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Every tap closes the sheet; only the two WeChat targets go on to send, while cancel
            // and the background return here.
            mPopWindow.dismiss();
            if (id == R.id.iv_wx) {
                scene = ShareConst.wxScene;
            } else if (id == R.id.iv_pyq) {
                scene = ShareConst.pyqScene;
            } else {
                return;
            }
            // A thumbnail loaded for this content is reused when initPopWindow shows the sheet
            // again.
            if (type == textType || thumb != null) {
                send();
            } else {
                loadThumbAndSend();
            }
        }
    };

    private void loadThumbAndSend() {
        ((BaseActivity) activity).showDialog("请稍后...");
        // Copied into a final local so the worker uses the address as it was at the tap, even if a
        // later share call changes imgUrl.
        final String url = imgUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Blocks the worker thread for at most loadImgTime ms while Glide
                        // downloads the image to a file. A timeout, load error or decoding error
                        // lands in the catch and leaves bitmap null.
                        File file = Glide.with(activity).load(url).downloadOnly(60, 60)
                                .get(loadImgTime, TimeUnit.MILLISECONDS);
                        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (source != null) {
                            bitmap = ImageUtil.createBitmapThumbnail(source, 400, 400);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) activity).dismissDialog();
                        // An empty address, a failure or an undecodable file all end in the
                        // bundled default image, so send always gets a thumbnail. The result stays
                        // in thumb for later taps.
                        thumb = loaded != null ? loaded
                                : BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_default_image);
                        send();
                    }
                });
            }
        }).start();
    }

    private void send() {
        WXMediaMessage msg;
        if (type == textType) {
            // Title, a newline, then the content, with a null content treated as empty. Example:
            // title A and content null give A followed by a newline.
            String text = title + "\n" + (content == null ? "" : content);
            msg = new WXMediaMessage(new WXTextObject(text));
            msg.description = text;
        } else if (type == videoType) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = shareUrl;
            msg = new WXMediaMessage(video);
            msg.setThumbImage(thumb);
        } else {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareUrl;
            msg = new WXMediaMessage(webPage);
            msg.setThumbImage(thumb);
        }
        msg.title = title;
        if (type != textType) {
            // Cut to 100 characters plus three dots when longer; example: 150 characters become
            // 103.
            String description = content == null ? "" : content;
            // WeChat takes a short description only.
            if (description.length() > 100) {
                description = description.substring(0, 100) + "...";
            }
            msg.description = description;
        }
        sendReq(activity, msg, type == textType ? "text" : (type == videoType ? "video" : "webpage"), scene);
    }

    /**
     * Sends the message to WeChat for the scene, noting the scene for the share points.
     */
    static void sendReq(Activity activity, WXMediaMessage msg, String transaction, int scene) {
        // Recorded before the install check, so shareType changes even when WeChat is missing and
        // nothing is sent.
        IntegralUtil.shareType = scene;
        // A new IWXAPI for each send, using the app id ShareConst holds at this moment.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, ShareConst.appID());
        if (!wxApi.isWXAppInstalled()) {
            ((BaseActivity) activity).makeToast("未安装微信应用程序");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind name plus the current time in ms, so requests sent in different milliseconds
        // get distinct transactions.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Image message with a small thumbnail of the image.
     */
    static WXMediaMessage imageMessage(Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbWidth = 150;
        // Keeps the source aspect ratio at 150 px wide, at least 1 px high, and guards a zero
        // width. Example: 600 by 400 gives 150 by 100.
        int thumbHeight = Math.max(1, bitmap.getHeight() * thumbWidth / Math.max(1, bitmap.getWidth()));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true));
        return msg;
    }
}
