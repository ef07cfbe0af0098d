/*
 * Shows a row of string tabs in a RecyclerView, one of them highlighted. type chooses between two
 * item layouts when holders are created. setIndex and taps move the highlight, and
 * setBackgroundResource overrides the highlight drawable and text colour. A tap rebinds every row
 * and then reports the position through ItemClick.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class SelectTopRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list;
    /**
     * Starts at 0, so the first tab is highlighted before any call to setIndex.
     */
    private int select = 0;
    /**
     * 1 selects item_select_toprange, and any other value selects item_select_toprange2.
     */
    int type;

    ItemClick itemClick;
    public SelectTopRangeAdapter(Activity activity, List<String> list, int type,ItemClick itemClick) {
        this.activity = activity;
        this.list = list;
        this.type = type;
        this.itemClick = itemClick;
    }
    /**
     * Nothing is notified here, so call it before the list is bound or refresh afterwards. The
     * index is not range-checked, so a value outside the list leaves every tab unhighlighted.
     */
    public void setIndex(int index){
        select = index;
    }
    /**
     * A 0 in either field means no override, and the defaults in onBindViewHolder apply.
     */
    int backgroundResource,textColor;
    /**
     * Each argument is checked on its own. Passing (0, someColor) keeps the default highlight
     * drawable but draws the text in someColor. Because a colour of 0 counts as unset, fully
     * transparent black cannot be chosen as the text colour.
     */
    public void setBackgroundResource(int backgroundResource, int textColor){
        this.backgroundResource = backgroundResource;
        this.textColor = textColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup view = null;
        if(type==1){
            view = (ViewGroup) inflater.inflate(R.layout.item_select_toprange, parent, false);
        }else{
            view = (ViewGroup) inflater.inflate(R.layout.item_select_toprange2, parent, false);
        }
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        String name = list.get(position);
        viewContentHolder.textView.setText(name);
        // Both text colour and background are set in every branch because holders are recycled.
        if(select==position){
            if(backgroundResource==0){
                viewContentHolder.textView.setBackgroundResource(R.drawable.box_base_color3);
            }else {
                viewContentHolder.textView.setBackgroundResource(backgroundResource);
            }
            if(textColor!=0){
                viewContentHolder.textView.setTextColor(textColor);
            }else {
                int color = Color.parseColor("#39d4b8");
                viewContentHolder.textView.setTextColor(color);
            }
        }else {
            int color = Color.parseColor("#3A3A3A");
            viewContentHolder.textView.setTextColor(color);
            viewContentHolder.textView.setBackgroundResource(R.drawable.corner_view2);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection is updated before notifying so the rebind draws the new state, and
                // only then is the listener told.
                select = position;
                notifyDataSetChanged();
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView;
        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            textView = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
