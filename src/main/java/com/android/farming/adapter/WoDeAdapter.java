/*
 * Fills the personal menu grid with an icon and name per MineMenu. A numeric badge appears when
 * messageCount is above zero, and an unread marker when hasUnRead is set, but only while the
 * "logined" preference equals "1". A tap is dropped on a double click, or when the menu needs
 * login and noLogin() returns true. The menu named by R.string.nyfqw also needs a recovery user
 * whose hasExam is "1". Otherwise menu.clz is started with a title extra and, for some names, a
 * tabType extra.
 */
package com.android.farming.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.entity.MineMenu;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.BadgeView;

import java.util.ArrayList;

public class WoDeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MainActivity activity;
    ArrayList<MineMenu> menuList;

    public WoDeAdapter(MainActivity activity, ArrayList<MineMenu> menuList) {
        this.activity = activity;
        this.menuList = menuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mine_grid, parent, false);
        return new ViewContentHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        MineMenu data = menuList.get(position);
        // Read once per bind and shared by the badge and marker checks below.
        boolean isLogined = SharedPreUtil.read("logined").equals("1");
        viewHolder.iv_img.setImageResource(data.resIcon);
        viewHolder.tv_name.setText(data.name);

        if (data.messageCount > 0 && isLogined) {
            viewHolder.badgeView.setVisibility(View.VISIBLE);
            viewHolder.badgeView.setBadgeCount(data.messageCount);
        } else {
            viewHolder.badgeView.setVisibility(View.GONE);
            // Clearing the count when hidden keeps a recycled cell from carrying over the previous
            // item's number.
            viewHolder.badgeView.setBadgeCount(0);
        }

        if (data.hasUnRead && isLogined) {
            viewHolder.iv_msg_top.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_msg_top.setVisibility(View.GONE);
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.isDoubleClick()) {
                    return;
                }
                if (data.needLogin && activity.noLogin()) {
                    return;
                }

                // The menu is looked up again by position at click time rather than using data
                // captured at bind time.
                MineMenu menu = menuList.get(position);

                if (menu.name.equals(activity.getResources().getString(R.string.nyfqw))) {
                    NyRecoveryUser recoveryUser = NyRecoveryUserUtil.findRecoveryUser();
                    // A missing recovery user or any hasExam value other than "1" shows a toast
                    // and opens nothing.
                    if (recoveryUser == null || !recoveryUser.getHasExam().equals("1")) {
                        activity.makeToast(activity.getResources().getString(R.string.nyfqw_norole));
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.setClass(activity, menu.clz);
                // A name containing the first keyword gets tabType "1", one containing only the
                // second gets "2", and any other name gets no tabType; the first keyword is tested
                // first, so a name containing both gets "1".
                if (menu.name.contains("种田")) {
                    intent.putExtra("tabType", "1");
                } else if (menu.name.contains("机械")) {
                    intent.putExtra("tabType", "2");
                }
                // The target activity receives the menu's display name as its title.
                intent.putExtra("title", menu.name);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        ImageView iv_img;
        ImageView iv_msg_top;
        BadgeView badgeView;
        TextView tv_name;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.iv_img = (ImageView) rootView.findViewById(R.id.iv_img);
            this.iv_msg_top = (ImageView) rootView.findViewById(R.id.iv_msg_top);
            this.badgeView = (BadgeView) rootView.findViewById(R.id.bage_view);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        }
    }

}
