/*
 * Renders each MineMenu as a tab with its name, an underline and a message-count badge. The
 * selected look comes from the public select index, which callers may also set. A tap records the
 * position, redraws all tabs so only one keeps the underline, and reports the position to
 * ItemClick. The list is kept by reference, so changes made to it show after a notify call.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.MineMenu;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.widget.BadgeView;

import java.util.List;

/**
 * Row of top tabs. select is the chosen tab (the first at start); it is shown selected with its
 * bottom line, and a tab with messages shows their count.
 */
public class MenuTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<MineMenu> menuList;
    private ItemClick itemClick;
    /**
     * Public, so the owner can move the selection. After changing it, the owner must call
     * notifyDataSetChanged for the tabs to update.
     */
    public int select = 0;

    public MenuTopAdapter(Activity activity, List<MineMenu> menuList, ItemClick itemClick) {
        this.activity = activity;
        this.menuList = menuList;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_menu_top, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, final int position) {
        ViewContentHolder holder = (ViewContentHolder) holderSource;
        MineMenu data = menuList.get(position);
        holder.tv_name.setText(data.name);
        // The selected state lets the text's state-dependent styling switch. The underline is
        // INVISIBLE rather than GONE, so every tab keeps the same height.
        holder.tv_name.setSelected(position == select);
        holder.view_bottom.setVisibility(position == select ? View.VISIBLE : View.INVISIBLE);
        // Counts of zero or below hide the badge and reset it to 0. A reused holder therefore
        // never shows another tab's count.
        if (data.messageCount > 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setBadgeCount(data.messageCount);
        } else {
            holder.badgeView.setVisibility(View.GONE);
            holder.badgeView.setBadgeCount(0);
        }
        holder.rl_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = position;
                notifyDataSetChanged();
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_menu;
        TextView tv_name;
        View view_bottom;
        BadgeView badgeView;

        public ViewContentHolder(View view) {
            super(view);
            rl_menu = view.findViewById(R.id.rl_menu);
            tv_name = view.findViewById(R.id.tv_name);
            view_bottom = view.findViewById(R.id.view_bottom);
            badgeView = view.findViewById(R.id.bage_view);
        }
    }
}
