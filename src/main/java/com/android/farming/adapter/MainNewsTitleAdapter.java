/*
 * Draws the tab strip for FunctionMenuListGroup items and tracks the highlighted tab in the public
 * selectIndex. The selected tab gets the icon variant with a "1" suffix, a coloured card from a
 * fixed palette and no new marker; the other tabs get a white card. With more than one group, a
 * tap reports the position to the ResultBack, moves selectIndex and rebinds every tab. With a
 * single group, the alternate title layout shows and taps do nothing. Fewer than four tabs are
 * stretched to share viewWidth equally, so setWidth has to be called before views are created.
 */
package com.android.farming.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.entity.FunctionMenuListGroup;
import com.android.farming.interfaces.ResultBack;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 公告tab
 */
public class MainNewsTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FunctionMenuListGroup> list;
    private MainActivity activity;
    ResultBack resultBack;
    /**
     * Indexed by the selected position; a selection past the last entry falls back to a default
     * colour.
     */
    String[] colors={"#2784FF","#FFA826","#FF6363","#FC5F88","#AB75FD","#03AB46"};
    /**
     * Public so a caller can preselect a tab, though the adapter has to be notified before the
     * change shows.
     */
    public int selectIndex=0;
    public MainNewsTitleAdapter(MainActivity activity, List<FunctionMenuListGroup> list, ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack=resultBack;
    }

    /**
     * Stays 0 until setWidth is called, which leaves the layout's own width unchanged. It is used
     * as a pixel width for LayoutParams.
     */
    int viewWidth;
    public void setWidth(int panCount) {
        viewWidth = panCount;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.item_mian_news_title, viewGroup, false);
        // Example: a viewWidth of 900 with 3 tabs gives 300 px each. The width is applied only at
        // creation, so a later setWidth does not resize holders that already exist.
        if(list.size()<4&&viewWidth>0) {
            ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
            layoutParams.width = viewWidth / list.size();
            vg.setLayoutParams(layoutParams);
        }
        return new ViewContentHolder(vg);
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        TextView tv_name1;
        TextView tv_name2;
        View line_left;
        LinearLayout ll_view_title;
        CardView card_view_new;
        ImageView icon_new;
        ImageView iv_new;
        public View rootView;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            line_left = view.findViewById(R.id.line_left);
            tv_name1 = (TextView) view.findViewById(R.id.tv_name1);
            card_view_new = (CardView) view.findViewById(R.id.card_view_new);
            icon_new = (ImageView) view.findViewById(R.id.icon_new);
            tv_name2 = (TextView) view.findViewById(R.id.tv_name2);
            iv_new =  (ImageView)view.findViewById(R.id.iv_new);
            ll_view_title =(LinearLayout)view.findViewById(R.id.ll_view_title);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FunctionMenuListGroup data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
        String iconName=data.resIcon;
        // A selected tab with resIcon "x" looks up the mipmap "x1" instead.
        if(selectIndex==position){
            iconName+="1";
        }

        int resid = activity.getResources().getIdentifier(iconName, "mipmap", activity.getPackageName());

        // When the looked-up name is not a mipmap, Glide loads the unsuffixed resIcon, even for
        // the selected tab.
        if(resid!=0) {
            viewContentHolder.icon_new.setImageResource(resid);
        }else{
            Glide.with(activity).load(data.resIcon).into(viewContentHolder.icon_new);
        }

        viewContentHolder.tv_name1.setText(data.menuName);
        viewContentHolder.tv_name2.setText(data.menuName);
        // Marks tv_name2 as selected so any state-dependent styling follows the current tab.
        viewContentHolder.tv_name2.setSelected(selectIndex==position);
        // Several groups use the ll_view_title block. A single group uses tv_name1 with line_left
        // instead.
        if (list.size()>1) {
            viewContentHolder.ll_view_title.setVisibility(View.VISIBLE);
            viewContentHolder.line_left.setVisibility(View.GONE);
            viewContentHolder.tv_name1.setVisibility(View.GONE);
        }else{
            viewContentHolder.ll_view_title.setVisibility(View.GONE);
            viewContentHolder.line_left.setVisibility(View.VISIBLE);
            viewContentHolder.tv_name1.setVisibility(View.VISIBLE);
        }

        if(selectIndex==position){
            viewContentHolder.iv_new.setVisibility(View.GONE);
        }else {
            if (StringUtils.isNotBlank(data.angleName)) {
                viewContentHolder.iv_new.setVisibility(View.VISIBLE);
            } else {
                viewContentHolder.iv_new.setVisibility(View.GONE);
            }
        }
        // Example: selectIndex 2 gives "#FF6363", and a selectIndex of 6 or more gives "#39d4b8".
        if(position==selectIndex){
            String color="#39d4b8";
            if(selectIndex<colors.length) {
                color = colors[selectIndex];
            }
            viewContentHolder.card_view_new .setCardBackgroundColor(Color.parseColor(color));
        }else{
            viewContentHolder.card_view_new .setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before selectIndex changes, so the listener can still read the
                // old value. position is the one captured at bind time.
                if(list.size()>1) {
                    resultBack.onResultBack(position);
                    selectIndex = position;
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
