/*
 * Shows FunctionMenu items as grid tiles with an icon, a name, an unread badge and a new-message
 * marker. The layout is item_mine_grid2 when the host is TaskTypeActivity and item_mine_grid
 * otherwise. The badge and marker appear only while the stored "logined" value is "1". A tile tap
 * passes the FunctionMenu to the ResultBack given at construction, which decides what to open; the
 * adapter only filters out taps for login-only menus and for menus with no target.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.BadgeView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 九宫格
 */
public class GridMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<FunctionMenu> itemList;
    Activity activity;
    ResultBack resultBack;
    public GridMenuAdapter(Activity activity, List<FunctionMenu> item,ResultBack resultBack) {
        itemList=item;
        this.activity=activity;
        this.resultBack=resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup vg;
        LayoutInflater layoutInflater= LayoutInflater.from(activity);
        // Both layouts are read by the same holder, so each needs iv_img, iv_msg_top, bage_view
        // and tv_name.
        if(activity instanceof TaskTypeActivity) {
            vg = (ViewGroup) layoutInflater
                    .inflate(R.layout.item_mine_grid2, parent, false);
        }else{
            vg = (ViewGroup) layoutInflater
                    .inflate(R.layout.item_mine_grid, parent, false);
        }
        return new ViewContentHolder(vg);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder contentHolder = (ViewContentHolder) holder;
        final FunctionMenu data = itemList.get(position);
        // Read on every bind, so a login or logout takes effect the next time tiles rebind.
        boolean logined = SharedPreUtil.read("logined").equals("1");
        // resIcon is first tried as a mipmap name. getIdentifier returns 0 when no such resource
        // exists, and the same string is then handed to Glide as an image source.
        int resid = activity.getResources().getIdentifier(data.resIcon, "mipmap", activity.getPackageName());
        if(resid!=0) {
            contentHolder.iv_img.setImageResource(resid);
        }else{
            Glide.with(activity).load(data.resIcon).into(contentHolder.iv_img);
        }
        contentHolder.tv_name.setText(data.menuName);
        // The count is reset to 0 when the badge is hidden, so a recycled tile does not carry an
        // old number.
        if(data.readCount>0&&logined) {
            contentHolder.badgeView.setVisibility(View.VISIBLE);
            contentHolder.badgeView.setBadgeCount(data.readCount);
        }else{
            contentHolder.badgeView.setVisibility(View.GONE);
            contentHolder.badgeView.setBadgeCount(0);
        }

        // hasNew is null-checked here. needLogin and activity are only checked at tap time.
        if(data.hasNew!=null&&data.hasNew.equals("1")&&logined) {
            contentHolder.iv_msg_top.setVisibility(View.VISIBLE);
        }else{
            contentHolder.iv_msg_top.setVisibility(View.GONE);
        }
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needLogin is compared without a null check, so every menu must carry it. The
                // cast requires a BaseActivity host.
                if(data.needLogin.equals("1")) {
                    //模块需要登录（needLogin为1）且用户未登录时不响应
                    if (((BaseActivity) activity).noLogin()) {
                        return;
                    }
                }
                // A menu whose activity is null or empty is inert: no callback fires.
                if(data.activity!=null&&!data.activity.equals("")) {
                    resultBack.onResultBack(data);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView iv_img;
        ImageView iv_msg_top;
        BadgeView badgeView;
        TextView tv_name;
        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            iv_msg_top = (ImageView) view.findViewById(R.id.iv_msg_top);
            badgeView = (BadgeView) view.findViewById(R.id.bage_view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
