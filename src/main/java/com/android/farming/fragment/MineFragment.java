/*
 * Shows the profile tab: the user's name, place and head image read from SharedPreUtil, plus
 * entries that open account screens. initUserData snapshots userId and logined and paints the
 * header. refreshLoad compares the stored values with those snapshots and repaints only on a
 * change, such as after login or logout. Entries handled by clickListenerUser open login first
 * when logined is not "1". The login, detail and settings screens use request code 5001, so their
 * results go to the activity. setActivity must be called before any load or click, since Glide and
 * navigation both use the activity.
 */
package com.android.farming.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.mine.ApplyExprertActivity;
import com.android.farming.Activity.mine.ApplyStoreActivity;
import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.message.MessageActivity;
import com.android.farming.Activity.MyCommunicateActivity;
import com.android.farming.Activity.MyFollowActivity;
import com.android.farming.Activity.MyReplyActivity;
import com.android.farming.Activity.system.SettingActivity;
import com.android.farming.Activity.mine.UserDetailctivity;
import com.android.farming.R;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class MineFragment extends BaseFragment implements View.OnClickListener{

    private View mRootView;

    private MainActivity activity;
    /**
     * Values seen at the last initUserData; refreshLoad compares against them to decide whether to
     * repaint.
     */
    private String userId = "";
    private String isLogin = "";
    private ImageView imageViewHead;
    private TextView textViewName;
    private TextView textViewCity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_mine, container, false);
    }
    
    @Override
    protected void initView(View rootView) {
        mRootView = rootView;
        initView();
    }

    private void initView() {
        mRootView.findViewById(R.id.ll_user).setOnClickListener(this);

        // These entries require login and go through clickListenerUser, while ll_user and
        // ll_setting use onClick.
        mRootView.findViewById(R.id.ll_apply_expert).setOnClickListener(clickListenerUser);
        mRootView.findViewById(R.id.ll_apply_store).setOnClickListener(clickListenerUser);
        mRootView.findViewById(R.id.ll_follow).setOnClickListener(clickListenerUser);
        mRootView.findViewById(R.id.ll_my_com).setOnClickListener(clickListenerUser);
        mRootView.findViewById(R.id.ll_reply).setOnClickListener(clickListenerUser);
        mRootView.findViewById(R.id.ll_message).setOnClickListener(clickListenerUser);

        mRootView.findViewById(R.id.ll_setting).setOnClickListener(this);
        imageViewHead = mRootView.findViewById(R.id.iv_head);
        textViewName = mRootView.findViewById(R.id.tv_name);
        textViewCity = mRootView.findViewById(R.id.tv_city);
    }
    
    @Override
    protected void viewLoad() {
    	initUserData();
    }
    
    @Override
    protected void refreshLoad() {
    	String logined = SharedPreUtil.read("logined");
        String useId = SharedPreUtil.read("userId");
        // Repaints when either value has changed, for example logined moving from "1" to another
        // value, or a different userId after switching accounts.
        if (!logined.equals(isLogin) || !useId.equals(userId)){
            initUserData();
        }
        
        super.refreshLoad();
    }

    public void initUserData(){
        userId = SharedPreUtil.read("userId");
        isLogin = SharedPreUtil.read("logined");
        // Only the exact value "1" counts as logged in; any other stored value shows the
        // logged-out header.
        if (isLogin.equals("1")) {
            textViewCity.setVisibility(View.VISIBLE);
            textViewName.setText(SharedPreUtil.read("userName"));
            // The place line is a fixed province prefix followed by the stored city and country.
            textViewCity.setText("黑龙江省" + SharedPreUtil.read("city") + SharedPreUtil.read("country"));
            // Memory and disk caching are skipped so that a new head image stored under the same
            // address is fetched again instead of the old one showing.
            Glide.with(activity).load(SharedPreUtil.read("headUrl"))
                    .placeholder(R.mipmap.icon_user_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageViewHead);
        } else {
            // Logged-out state: placeholder name, hidden place line and the default head icon.
            textViewName.setText("未登录");
            textViewCity.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.icon_user_head)
                    .placeholder(R.mipmap.icon_user_head)
                    .into(imageViewHead);
        }
    }

    View.OnClickListener clickListenerUser = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (activity.isDoubleClick()) {
                return;
            }
            // Without login, the tap opens LoginActivity with request code 5001 instead of the
            // chosen screen.
            if (!SharedPreUtil.read("logined").equals("1")) {
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), 5001);
                return;
            }
            switch (v.getId()) {
                case R.id.ll_apply_expert:
                    activity.startActivity(new Intent(activity, ApplyExprertActivity.class));
                    break;
                case R.id.ll_apply_store:
                    activity.startActivity(new Intent(activity, ApplyStoreActivity.class));
                    break;
                case R.id.ll_follow:
                    activity.startActivity(new Intent(activity, MyFollowActivity.class));
                    break;
                case R.id.ll_my_com:
                    activity.startActivity(new Intent(activity, MyCommunicateActivity.class));
                    break;
                case R.id.ll_reply:
                    activity.startActivity(new Intent(activity, MyReplyActivity.class));
                    break;
                case R.id.ll_message:
                    activity.startActivity(new Intent(activity, MessageActivity.class));
                    break;
                default:
                	break;
            }
        }
    };

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isDoubleClick()) {
            return;
        }
    	switch (v.getId()) {
            case R.id.ll_user:
                // ll_user opens user details when logged in and login otherwise. Both use request
                // code 5001, as settings does, so the activity sees one code for all three.
                if (SharedPreUtil.read("logined").equals("1")) {
                    activity.startActivityForResult(new Intent(activity, UserDetailctivity.class), 5001);
                } else {
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 5001);
                }
                break;
            case R.id.ll_setting:
                activity.startActivityForResult(new Intent(activity, SettingActivity.class), 5001);
                break;
            default:
        		break;
        }
    }

	/**
	 * No extra listeners; clicks are wired in initView.
	 */
	@Override
	protected void initListener() {}
}
