/*
 * Fills one grid of function shortcuts inside a menu group and launches the screen each shortcut
 * names. Icons come from a mipmap resource when resIcon names one, otherwise Glide loads resIcon
 * as a source. A tap passes a double-click guard, a login check and a non-empty activity name. It
 * then goes to the static startClass, which turns the menu's webPageName or class name into an
 * Intent. Task record entries first fetch the user's organization asynchronously and launch only
 * if one is found.
 */
package com.android.farming.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.organization.OrganizationUtil;
import com.android.farming.Activity.system.ShareAppActivity;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.BadgeView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<FunctionMenu> itemList;
    MainActivity activity;

    /**
     * Package-private, so it is built only from inside this package, by MyMenuAdapter for each
     * group row.
     */
    MyChildAdapter(MainActivity activity, List<FunctionMenu> itemList) {
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mine_grid, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, final int position) {
        ViewContentHolder holder = (ViewContentHolder) holderSource;
        final FunctionMenu data = itemList.get(position);
        boolean isLogined = SharedPreUtil.read("logined").equals("1");

        // getIdentifier returns 0 when no mipmap has that name. A local name such as "ic_task" is
        // then shown from resources, while a value with no matching resource, such as a URL, is
        // handed to Glide.
        int identifier = activity.getResources().getIdentifier(data.resIcon, "mipmap", activity.getPackageName());
        if (identifier != 0) {
            holder.iv_img.setImageResource(identifier);
        } else {
            Glide.with(activity).load(data.resIcon).into(holder.iv_img);
        }
        holder.tv_name.setText(data.menuName);
        // Badge and new-dot both require the "logined" flag, so logged-out users never see unread
        // counts even if the data has them.
        if (data.readCount > 0 && isLogined) {
            //未读消息
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setBadgeCount(data.readCount);
        } else {
            //未读消息
            holder.badgeView.setVisibility(View.GONE);
            holder.badgeView.setBadgeCount(0);
        }
        if (data.hasNew != null && data.hasNew.equals("1") && isLogined) {
            holder.iv_msg_top.setVisibility(View.VISIBLE);
        } else {
            holder.iv_msg_top.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isDoubleClick()) {
                    //防止连续点击
                    return;
                }
                // needLogin and hasNew are string flags compared to "1", not booleans.
                if (data.needLogin.equals("1") && activity.noLogin()) {
                    return;
                }
                // Entries without a target class name are silently ignored, even after passing the
                // login check.
                if (data.activity == null || data.activity.equals("")) {
                    return;
                }
                // The loading dialog stays up until getSocialByUserId calls back. The result
                // object is ignored: the check instead goes through
                // OrganizationUtil.findOrganizationUser, and a null there shows a toast instead of
                // opening the screen.
                if (data.activity.contains("TaskRecordListActivity")) {
                    activity.showDialog("加载中...");
                    OrganizationUtil.getSocialByUserId(new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            activity.dismissDialog();
                            if (OrganizationUtil.findOrganizationUser() == null) {
                                activity.makeToast("您还没有登记防治组织");
                            } else {
                                startClass(activity, data);
                            }
                        }
                    });
                } else {
                    startClass(activity, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Static so other screens can launch a FunctionMenu the same way. A web page name takes
     * priority over the class name. Task type entries first require the "isNetUser" flag, and for
     * SC users they swap the target class by writing data.activity in place, so the change stays
     * on that menu object for later calls.
     */
    public static void startClass(BaseActivity activity, FunctionMenu data) {
        if(data.activity.contains("TaskTypeActivity")){
            if(!SharedPreUtil.read("isNetUser").equals("1")){
                activity.makeToast(activity.getResources().getString(R.string.cebao));
                return;
            }
            if(SysConfig.isSCUser()){
                //四川项目 调查记录
                data.activity = "com.android.farming.monitorsc.MonitorInvestigationActivity";
            }
        }
        // When webPageName is set, the page opens in WebJsActivity and the method returns, so
        // data.activity is never used for reflection. isNyRecoveryPage is added when typeName
        // contains any of the four keywords.
        if(!StrUtil.isNull(data.webPageName)){
            Intent intent = new Intent(activity,WebJsActivity.class);
            intent.putExtra("homePage",data.webPageName);
            if(data.typeName.contains("农药包装")
                    || data.typeName.contains("大包装")
                    || data.typeName.contains("回收")
                    || data.typeName.contains("废弃物")){
                intent.putExtra("isNyRecoveryPage","1");
            }
            activity.startActivity(intent);
            return;
        }
        // The class is resolved by its fully qualified name via reflection; an unknown name only
        // prints a stack trace, so the tap does nothing.
        Class<?> targetClass = null;
        try {
            targetClass = Class.forName(data.activity.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (targetClass != null) {
            Intent intent = new Intent(activity, targetClass);
            // Logged-out users tapping the invitation entry are sent to ShareAppActivity instead,
            // still receiving the same title extra.
            if (data.activity.contains("InvitationActivity")) {
                if (!SharedPreUtil.read("logined").equals("1")) {
                    intent = new Intent(activity, ShareAppActivity.class);
                }
            }
            intent.putExtra("title", data.menuName);
            activity.startActivity(intent);
        }
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView iv_img;
        BadgeView badgeView;
        ImageView iv_msg_top;
        TextView tv_name;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            iv_img = view.findViewById(R.id.iv_img);
            iv_msg_top = view.findViewById(R.id.iv_msg_top);
            badgeView = view.findViewById(R.id.bage_view);
            tv_name = view.findViewById(R.id.tv_name);
        }

    }
}
