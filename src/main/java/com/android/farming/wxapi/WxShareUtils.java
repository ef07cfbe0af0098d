/*
 * Shows a bottom popup for sharing a news or community page to WeChat friends or Moments, then
 * sends the share request through the WeChat SDK. setShareData stores the page data, builds the
 * URL and opens the popup. A tap on a target sets scene, closes the popup, and either shares at
 * once with a cached thumbnail or starts a background download of imgUrl. The download thread and
 * a delayed timeout both post message 1001 to handler, and the loadingImg flag lets only the first
 * of them run the share, falling back to a default image when no thumbnail was loaded.
 */
package com.android.farming.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WxShareUtils {

	private String shareUrl;
	private String title;
	private String content;
	private String imgUrl;
	private Bitmap bitmap;
	private Activity activity;
	private int shareType;
	private int scene;
	private View popView;
	private PopupWindow mPopWindow;

	/**
	 * Milliseconds the thumbnail download may take before handler shares with whatever bitmap it
	 * has, or with the default image.
	 */
	int loadImgTime = 2000;

	//微信好友、朋友圈
	int wxScene = SendMessageToWX.Req.WXSceneSession;
	int pyqScene = SendMessageToWX.Req.WXSceneTimeline;

	public WxShareUtils() {
		content = "";
	}
	/**
	 * The activity must extend BaseActivity, since the loading dialog and toasts cast it. A base
	 * URL is chosen only for shareType 2 (news) or 3 (community, which also records communId in
	 * IntegralUtil), and communId is then appended; for type 2 and id 15 the URL is newsUrl()
	 * followed by 15.
	 */
	public void setShareData(Activity activity,View popView,String title,String imgUrl,
							 int shareType,String communId){
		this.activity = activity;
		this.popView = popView;
		this.title = title;
		if(shareType == 2){
			shareUrl = ShareConst.newsUrl();//新闻分享
		}else if(shareType == 3){
			IntegralUtil.communId = communId;
			shareUrl = ShareConst.comUrl();//社区分享
		}
		shareUrl += communId;
		this.imgUrl = imgUrl;
		this.shareType = shareType;
		// Clearing the cached thumbnail makes the next tap download imgUrl again instead of
		// reusing the previous item's image.
		bitmap = null;
		initPopWindow();
	}

	private void initPopWindow(){
		IntegralUtil.shareSuccess = false;
		View popupViewShare = View.inflate(activity,R.layout.view_share,null);
		// Full-screen and focusable, so the share_view background covers the screen and a tap on
		// it closes the popup just like the cancel button.
		mPopWindow = new PopupWindow(popupViewShare,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,true);

		popupViewShare.findViewById(R.id.iv_wx).setOnClickListener(clickListener);
		popupViewShare.findViewById(R.id.iv_pyq).setOnClickListener(clickListener);
		popupViewShare.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
		popupViewShare.findViewById(R.id.share_view).setOnClickListener(clickListener);

		mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);

	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()){
				case R.id.share_view:
				case R.id.btn_cancel:
					mPopWindow.dismiss();
					break;
				case R.id.iv_pyq:
					scene = pyqScene;
					mPopWindow.dismiss();
					// A bitmap left from an earlier tap since the last setShareData is reused
					// without a second download, and this path calls shareWeb whatever shareType
					// is.
					if(bitmap != null){
						shareWeb();
					}else {
						getShareBitmap();
					}
					break;
				case R.id.iv_wx:
					scene = wxScene;
					mPopWindow.dismiss();
					if(bitmap != null){
						shareWeb();
					}else {
						getShareBitmap();
					}
					break;
			}
		}
	};

	boolean loadingImg = false;

	/**
	 * 获取分享小图
	 */
	private void getShareBitmap() {
		((BaseActivity)activity).showDialog("请稍后...");
		// Glide's get() blocks until the file is ready, so the download runs on its own thread and
		// hands its result back through handler.
		new Thread(new Runnable() {
			@Override public void run() {
				try {
					// Set before the timeout is posted, so whichever 1001 message arrives first
					// sees true.
					loadingImg = true;
					// 超时后使用默认图片分享
					handler.sendEmptyMessageDelayed(1001,loadImgTime);
					if (!TextUtils.isEmpty(imgUrl)) {
						File file = Glide.with(activity)
								.load(imgUrl)
								.downloadOnly(60, 60)
								.get();
						if (file.exists()) {
							Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());
							if (bitmap1 != null) {
								// The decoded file is scaled through ImageUtil with 400 by 400
								// before it is used as the share thumbnail.
								bitmap = ImageUtil.createBitmapThumbnail(bitmap1, 400, 400);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sent even after an exception or an empty imgUrl, so the dialog closes and the
				// share goes ahead without waiting for the timeout.
				handler.sendEmptyMessage(1001);
			}
		}).start();
	}

	/**
	 * Its callback runs on the looper of the thread that constructed this object, not on the
	 * download thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1001:
					((BaseActivity) activity).dismissDialog();
					// The second of the two 1001 messages ends here after only dismissing the
					// dialog.
					if(!loadingImg){
						return false;
					}
					loadingImg = false;
					if(bitmap == null){
						bitmap = BitmapFactory.decodeResource(activity.getResources(),R.mipmap.icon_default_image);
					}
					// Type 4 sends the bitmap itself as an image; every other type sends a web
					// page link.
					if(shareType == 4){
						shareMedia();
					}else{
						shareWeb();
					}
					break;
				default:
					break;
			}
			return false;
		}
	});

	/** 网页分享，包括微信朋友圈，微信好友
	 */
	public void shareWeb() {
		IntegralUtil.shareType = scene;
		Log.e("weixin","qqqqqq");
		IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, ShareConst.appID());
		// Stops with a toast when WeChat is not installed, so nothing is sent.
		if (!wxApi.isWXAppInstalled()) {
			((BaseActivity)activity).makeToast("未安装微信应用程序");
			return;
		}
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = title;
		// The description is cut to its first 100 characters plus an ellipsis, so 150 characters
		// become 103.
		if(content.length() > 100){
			content = content.substring(0,100) + "...";
		}
		msg.description = content;
		msg.setThumbImage(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage";
		req.message = msg;
		req.scene = scene;
		wxApi.sendReq(req);
	}

	/** 图片分享
	 */
	public void shareMedia() {
		IntegralUtil.shareType = scene;
		IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, ShareConst.appID());

		// 实例化一个WXImageObject对象
		WXImageObject imgObj = new WXImageObject(bitmap);
		// 实例化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// 设置缩略图
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
		bitmap.recycle();
		msg.setThumbImage(thumb);
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "img";
		req.message = msg;
		req.scene = scene;
		req.userOpenId = ShareConst.appID();
		wxApi.sendReq(req);

	}
}
