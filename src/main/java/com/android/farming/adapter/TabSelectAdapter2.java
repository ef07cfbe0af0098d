/*
 * Shows selectable string tabs in a RecyclerView, collapsing rows whose text is empty and choosing
 * the item layout by showType. onBindViewHolder first shows or collapses the row through
 * setVisibility. It then marks the row at index as selected, shows its underline and, unless
 * showType is 1, gives it a larger text size. A tap stores the position, rebinds every row with
 * notifyDataSetChanged and then calls itemClick. setVisibility also uses showType to pick the
 * width of a visible row, so layout choice and sizing stay in step.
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
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class TabSelectAdapter2 extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Activity activity;
    /**
     * Selected row position; it starts at 0 and changes on a tap or through setIndex, which does
     * not redraw rows by itself.
     */
    int index = 0;
    String hint="";
    ItemClick itemClick;
    int showType;
    /**
     * @param activity 上下文
     * @param list     集合
     */
    public TabSelectAdapter2(Activity activity, List<String> list, int showType,  ItemClick itemClick) {
        this.showType = showType;
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }
    public TabSelectAdapter2(Activity activity, List<String> list,  ItemClick itemClick) {

        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_tabtype, viewGroup, false);
        // showType 1 switches the row to the item_select_tabtype2 layout.
        if(showType == 1){
            v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_tabtype2, viewGroup, false);
        }
        return new ViewContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        String text = list.get(position);
        ViewContentHolder holder = (ViewContentHolder) viewholder;
        // An empty string keeps its position but collapses to zero size, so it takes no space.
        // Non-empty rows are explicitly restored because a recycled holder may have been collapsed
        // for an earlier empty item.
        if(text.equals("")){
            setVisibility(false,holder.item_view);
        }else {
            setVisibility(true,holder.item_view);
        }
        holder.tv_name.setSelected(index == position);
        holder.tv_name.setText(text);
        if(index == position)holder.line.setVisibility(View.VISIBLE);
        else holder.line.setVisibility(View.GONE);
        if(showType!=1){
            // The selected text is 16 sp and the others 15 sp; with showType 1 the layout's size
            // is kept.
            int left =  (index == position)?16:15;
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, left);
        }
        if(!hint.equals("")){
            holder.tv_name.setHint(hint);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the selection first so the rebind triggered by notifyDataSetChanged
                // draws the new tab as selected, then notifies the callback.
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

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView,line;
        public TextView tv_name;
        RelativeLayout item_view;
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            line = rootView.findViewById(R.id.line);
            tv_name = rootView.findViewById(R.id.tv_name);
            item_view = rootView.findViewById(R.id.item_view);
        }
    }
    /***
     * 是否隐藏该项
     */
    public void setVisibility(boolean isVisibility,View mView) {
        // mView's layout params must be RecyclerView.LayoutParams, which holds when mView is the
        // item's root view held directly by the RecyclerView; otherwise the cast throws
        // ClassCastException.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) mView.getLayoutParams();
        if (isVisibility) {
            // Visible rows fill the width with showType 1 and wrap their content otherwise; the
            // height wraps in both cases.
            if(showType == 1){
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }else {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }

            mView.setVisibility(View.VISIBLE);
        } else {
            // Setting both sizes to 0 along with GONE makes the collapsed row take no space in the
            // list.
            mView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        // The changed params are applied here so the next layout pass uses them in both branches.
        mView.setLayoutParams(param);
    }
}
