/*
 * Binds the home screen's FunctionMenu list to tiles showing an icon, a name, an unread badge and
 * an optional corner label. Taps go to MainMenuUtil.classJump. After setLoaded, one rebind pass
 * also gathers guide-overlay entries into viewList. Each bound tile whose menu's activity names
 * MapActivity adds a ViewEntity that points at the activity's ll_menu1 view, with a bubble layout
 * chosen by the tile's column. spanCount has to match the grid's real column count for that choice
 * to be right.
 */
package com.android.farming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.R;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.version.ViewEntity;
import com.android.farming.widget.BadgeView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单
 */
public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FunctionMenu> list;
    private MainActivity activity;
    /**
     * One-shot flag: set by setLoaded and cleared when the last position is bound.
     */
    boolean hasloaded = false;
    /**
     * Defaults to 3 and is used only by addGuideView to work out a tile's column.
     */
    int spanCount = 3;
    /**
     * Guide entries collected by addGuideView. This class only appends to the list, so a second
     * setLoaded pass adds duplicates.
     */
    List<ViewEntity> viewList = new ArrayList<>();

    public MainMenuAdapter(MainActivity activity, List<FunctionMenu> list) {
        this.list = list;
        this.activity = activity;
    }

    public void setpanCount(int panCount) {
        spanCount = panCount;
    }

    /**
     * The full rebind makes every bound tile go through the guide check while the flag is on.
     */
    public void setLoaded() {
        hasloaded = true;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.item_mian_menu, viewGroup, false);
        return new ViewContentHolder(vg);
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textViewName;
        ImageView imageViewMsg;
        BadgeView badgeView;
        TextView imageViewNew;
        public View rootView;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            imageView = (ImageView) view.findViewById(R.id.image);
            textViewName = (TextView) view.findViewById(R.id.tv_name);
            imageViewMsg = view.findViewById(R.id.iv_msg);
            badgeView = view.findViewById(R.id.bage_view);
            imageViewNew = view.findViewById(R.id.iv_new);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FunctionMenu data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
        // Same lookup as the grid menu: a mipmap by name first, and Glide with the raw string when
        // getIdentifier returns 0.
        int resid = activity.getResources().getIdentifier(data.resIcon, "mipmap", activity.getPackageName());
        if (resid != 0) {
            viewContentHolder.imageView.setImageResource(resid);
        } else {
            Glide.with(activity).load(data.resIcon).into(viewContentHolder.imageView);
        }

        viewContentHolder.textViewName.setText(data.menuName);
        if (data.readCount > 0) {
            viewContentHolder.badgeView.setBadgeCount(data.readCount);
            viewContentHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.badgeView.setBadgeCount(0);
            viewContentHolder.badgeView.setVisibility(View.GONE);

        }
        // The corner label's text is angleName itself, shown only when it is not blank.
        if (StringUtils.isNotBlank(data.angleName)) {
            viewContentHolder.imageViewNew.setText(data.angleName);
            viewContentHolder.imageViewNew.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.imageViewNew.setVisibility(View.GONE);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuUtil.classJump(data, activity);
            }
        });
        //引导页
        if (hasloaded) {
            if (position == list.size() - 1) {
                hasloaded = false;
            } else {
                addGuideView(viewContentHolder.rootView, data, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //添加引导图
    private void addGuideView(View view, FunctionMenu menu, int position) {
        View targetView = view;
        String desc = "";
        // menu.activity must be non-null. Only a MapActivity menu sets desc; for any other menu
        // the method returns at the empty check.
        if (menu.activity.contains("com.android.farming.Activity.MapActivity")) {
            desc = "田块功能移至这里啦";
            // The guide points at the activity's ll_menu1 view, not at the tile that was bound.
            targetView = activity.findViewById(R.id.ll_menu1);

        }
        if (desc.equals("")) return;
        int[] layOut;
        // Column example with spanCount 3: position 4 gives 4 % 3 = 1, so the bottom-left layout
        // with 16; position 5 gives 2, so the bottom-right layout with 48. The first two columns
        // use left and the rest use right.
        if (position % spanCount == 0 || position % spanCount == 1) {
            layOut = new int[]{R.layout.view_guide_bottomleft, 16};
        } else {
            layOut = new int[]{R.layout.view_guide_bottomright, 48};
        }
        if (!desc.equals("")) {
            // The entry stores the target, the fixed 2, the column offset, the layout id and the
            // text. It then gets the "下一步" button text and zero padding.
            ViewEntity ve = new ViewEntity(targetView,  2, layOut[1], layOut[0], desc);
            ve.btn = "下一步";
            ve.padding = 0;
            viewList.add(ve);
        }
    }
}
