/*
 * Draws a strip of FunctionMenu tabs. The tab at index is selected and underlined, and unless
 * showType is 1 it is drawn at 16sp instead of 15sp. showType 1 uses item_select_tabtype2 with
 * full-width visible tabs. Any other showType uses item_select_tabtype with tabs sized to their
 * content. Tabs with an empty menuName are collapsed to zero size. A tap sets index, redraws, then
 * calls the ItemClick. setIndex changes the selection without a redraw.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

/**
 * 最上面tab栏Adapter
 */

public class TabMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<FunctionMenu> list;
    ItemClick itemClick;
    /**
     * index starts at 0, so the first tab is selected until setIndex or a tap changes it.
     */
    int showType,index = 0;
    /**
     * While hint is empty, the tab's hint is left as the layout defines it.
     */
    String hint = "";

    public TabMenuAdapter(Activity activity, List<FunctionMenu> list, int showType, ItemClick itemClick) {
        this.showType = showType;
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_tabtype, parent, false);
        // The default layout is inflated first and then replaced when showType is 1.
        if(showType == 1){
            itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_tabtype2, parent, false);
        }
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final FunctionMenu data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder)holder;

        // A menu whose name is empty is hidden.
        if("".equals(data.menuName)){
            setVisibility(false, viewContentHolder.item_view);
        }else {
            setVisibility(true, viewContentHolder.item_view);
        }

        viewContentHolder.tv_name.setSelected(index == position);
        viewContentHolder.tv_name.setText(data.menuName);

        if(index == position){
            viewContentHolder.line.setVisibility(View.VISIBLE);
        }else {
            viewContentHolder.line.setVisibility(View.GONE);
        }

        // For showType 1, the text size from item_select_tabtype2 is kept. Otherwise it is 15sp,
        // or 16sp for the selected tab.
        if(showType != 1){
            int textSize = 15;
            if(index == position){
                textSize = 16;
            }
            viewContentHolder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        }
        if(!hint.equals("")){
            viewContentHolder.tv_name.setHint(hint);
        }


        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index changes before the redraw so the new tab is drawn selected. The listener
                // is told afterwards.
                index = position;
                notifyDataSetChanged();
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Hiding sets GONE and zero width and height, so the slot takes no room in the list. Because
     * every bind rewrites the params, a recycled collapsed view gets its size back when it binds a
     * named menu. The cast assumes the view's layout params are RecyclerView.LayoutParams, which
     * holds when the view is the item's root.
     */
    public void setVisibility(boolean visible, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            if(showType == 1){
                // Visible tabs fill the width for showType 1 and wrap their content otherwise.
                // Both cases use wrap_content height.
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }else {
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public View line;
        public TextView tv_name;
        RelativeLayout item_view;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.line = rootView.findViewById(R.id.line);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.item_view = (RelativeLayout) rootView.findViewById(R.id.item_view);
        }
    }
}
