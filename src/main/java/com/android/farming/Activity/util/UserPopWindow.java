/*
 * Shows one NetUser in a full-screen, focusable popup, centred over the anchor view given to the
 * constructor. The first call to showPopupWindow inflates the layout, creates the popup and looks
 * up its child views. Every call then shows the popup and fills those views from the user just
 * passed, so later calls reuse one popup with new data. The click listener reads the stored user
 * when a button is pressed. The call button goes through the host activity cast to BaseActivity,
 * so the activity passed in must be one.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.NetUser;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class UserPopWindow {
    private Activity activity;
    private View popView;
    private PopupWindow mPopWindow;

    //图片
    private ImageView imageViewHead;
    private TextView textViewName,textViewNetName;
    /**
     * Last user given to showPopupWindow; setData and the call button both read it, so it must be
     * set before either runs.
     */
    private NetUser user;
    public UserPopWindow(Activity activity,View popView) {
        this.activity=activity;
        this.popView=popView;
    }

    public void showPopupWindow(NetUser user) {
        this.user=user;
        // The popup and its views are built only once; initPopupWindow must run before setData,
        // which writes into the views it finds.
        if (mPopWindow == null) {

            //自定义布局😊
            View view = View.inflate(activity, R.layout.view_user_pop, null);

            //配置参数，宽，高，是否有焦点
            mPopWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, true);
            //初始化view
            initPopupWindow(view);
        }
        //居中显示
        mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        //初始化数据
        setData();
    }


    /**
     * Caches the three display views and routes the chat, call and background clicks to the one
     * shared listener.
     */
    private void initPopupWindow(View view) {
        imageViewHead = (ImageView) view.findViewById(R.id.iv_head);
        textViewName = (TextView) view.findViewById(R.id.tv_name);
        textViewNetName=(TextView)view.findViewById(R.id.id_netname);
        view.findViewById(R.id.ll_chart).setOnClickListener(listener);
        view.findViewById(R.id.ll_call).setOnClickListener(listener);
        view.findViewById(R.id.view_pop).setOnClickListener(listener);
    }


    //点击事件
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_call:
                    ((BaseActivity)activity).callPhone(user.telphone);
                    break;
                case R.id.ll_chart:
                    String logined= SharedPreUtil.read("logined");
                    // Unless the stored flag is exactly "1", the login screen opens and the method
                    // returns before dismiss, so the popup stays open behind it.
                    if(!logined.equals("1"))
                    {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        return;
                    }
                    mPopWindow.dismiss();
                    break;
                case R.id.view_pop:
                    mPopWindow.dismiss();
                    break;

            }
        }
    };

    private void setData()
    {
        textViewName.setText(user.name);
        // Type "3" shows userTypeName, and every other type shows netName; NetUserAdapter applies
        // the same rule to its rows.
        if(user.nUserType.equals("3"))
            textViewNetName.setText(user.userTypeName);
        else
            textViewNetName.setText(user.netName);
        // The head image skips both Glide caches, so it is fetched again on each show, is cropped
        // to a circle, and shows the default head icon while loading.
        Glide.with(activity).load(user.headUrl)
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageViewHead);
    }


}
