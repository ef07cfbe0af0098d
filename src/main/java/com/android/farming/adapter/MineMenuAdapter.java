/*
 * Builds a vertical settings-style menu from MineMenu entries, deciding per row which divider,
 * icon, unread dot, badge and remark to show. Unread markers and counts appear only when the
 * "logined" preference equals "1", and it is read again on every bind. A tap passes through the
 * hosting BaseActivity's double-click guard and, for items that need it, its login check before
 * the row position reaches the ItemClick callback. The hosting activity must therefore be a
 * BaseActivity, and when it is a SettingActivity one row shows that activity's fileSize.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.system.SettingActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MineMenu;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.BadgeView;

import java.util.ArrayList;

public class MineMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<MineMenu> menuList;
    ItemClick itemClick;

    public MineMenuAdapter(Activity activity, ArrayList<MineMenu> menuList, ItemClick itemClick) {
        this.activity = activity;
        this.menuList = menuList;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mine_list, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, final int position) {
        ViewContentHolder holder = (ViewContentHolder) holderSource;
        final MineMenu data = menuList.get(position);

        // The top divider is dropped for the first row, hidden rows, and any row whose predecessor
        // already draws a bottom line. Example: if row 2 has hasBootomLine set, row 3 gets no top
        // divider.
        if (position == 0 || !data.visible || (position > 0 && menuList.get(position - 1).hasBootomLine)) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        boolean isLogined = SharedPreUtil.read("logined").equals("1");
        // Hidden entries keep their place in the list, so positions passed to itemClick still
        // match menuList indexes.
        holder.ll_item.setVisibility(data.visible?View.VISIBLE:View.GONE);
        holder.iv_img.setImageResource(data.resIcon);
        if (data.hasUnRead && isLogined) {
            holder.iv_msg_top.setVisibility(View.VISIBLE);
        } else {
            holder.iv_msg_top.setVisibility(View.GONE);
        }
        // The count is reset to 0 in the else branch because a recycled holder may still carry the
        // badge count of an earlier item.
        if (data.messageCount > 0 && isLogined) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setBadgeCount(data.messageCount);
        } else {
            holder.badgeView.setVisibility(View.GONE);
            holder.badgeView.setBadgeCount(0);
        }
        // A resIcon of 0 means the row has no icon; the whole image container collapses rather
        // than leaving an empty space.
        if (data.resIcon == 0) {
            holder.rl_img.setVisibility(View.GONE);
        } else {
            holder.rl_img.setVisibility(View.VISIBLE);
        }
        holder.view_bottom.setVisibility(data.hasBootomLine ? View.VISIBLE : View.GONE);
        holder.tv_name.setText(data.name);
        // Only under SettingActivity can a remark appear, and only on the row named "清除缓存", which
        // displays the activity's current fileSize text. Every other row and every other activity
        // hides the remark.
        if(activity instanceof SettingActivity){
            holder.tv_remark.setVisibility(View.GONE);
            if(data.name.equals("清除缓存")){
                holder.tv_remark.setText(((SettingActivity) activity).fileSize);
                holder.tv_remark.setVisibility(View.VISIBLE);
            }
        }else{
            holder.tv_remark.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and each can stop the tap: the double-click guard first,
                // then the login check, which only applies to entries with needLogin set and stops
                // the tap when noLogin() returns true.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                if (data.needLogin && ((BaseActivity) activity).noLogin()) {
                    return;
                }
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {
        View rootView;
        View view_bottom, view_line;
        TextView tv_name;
        TextView tv_remark;
        RelativeLayout rl_img;
        RelativeLayout ll_item;
        ImageView iv_msg_top;
        ImageView iv_img;
        BadgeView badgeView;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            view_line = view.findViewById(R.id.view_line);
            ll_item = view.findViewById(R.id.ll_item);
            iv_img = view.findViewById(R.id.iv_img);
            iv_msg_top = view.findViewById(R.id.iv_msg_top);
            tv_name = view.findViewById(R.id.tv_name);
            badgeView = view.findViewById(R.id.bage_view);
            view_bottom = view.findViewById(R.id.view_bottom);
            rl_img = view.findViewById(R.id.rl_img);
            tv_remark = view.findViewById(R.id.tv_remark);
        }
    }

}
