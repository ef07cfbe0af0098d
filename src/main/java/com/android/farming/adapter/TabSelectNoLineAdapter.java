/*
 * Shows selectable string tabs in a RecyclerView without an underline. The line view is hidden on
 * every bind, so the selected row stands out only through its selected state and, unless showType
 * is 1, a larger text size. The selected position is held in the public field index. A tap stores
 * the position, rebinds all rows with notifyDataSetChanged and then calls itemClick. With showType
 * 1, onCreateViewHolder fixes each row's width to an equal share of the screen width.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.DensityUtil;

import java.util.List;

public class TabSelectNoLineAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Activity activity;
    /**
     * Public so callers can read which tab is selected; it starts at 0.
     */
    public int index = 0;
    String hint="";
    ItemClick itemClick;
    int showType;
    /**
     * @param activity 上下文
     * @param list     集合
     */
    public TabSelectNoLineAdapter(Activity activity, List<String> list, int showType, String hint, ItemClick itemClick) {
        this.showType = showType;
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
        this.hint = hint;
    }
    public TabSelectNoLineAdapter(Activity activity, List<String> list, ItemClick itemClick) {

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
        if(showType == 1){
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // Width is (screen width - 12 dp) / tab count: with 3 tabs on a 720-px screen where
            // dip2px(12) gives 24, each row is (720 - 24) / 3 = 232 px. The width is fixed when
            // the holder is created, so later changes in list size do not resize existing rows.
            lp.width = (width - DensityUtil.dip2px(12))/list.size();
            v.setLayoutParams(lp);
        }
        return new ViewContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        String text = list.get(position);
        ViewContentHolder holder = (ViewContentHolder) viewholder;
        holder.tv_name.setSelected(index == position);
        holder.tv_name.setText(text);
        // Hidden on every bind, so the layout's underline never appears.
        holder.line.setVisibility(View.GONE);
        if(showType!=1){
            // The selected text is 18 sp and the others 16 sp.
            int left =  (index == position)?18:16;
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, left);
        }
        if(!hint.equals("")){
            holder.tv_name.setHint(hint);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored before the rebind so the tapped tab is drawn as selected;
                // the callback runs last.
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

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            line = rootView.findViewById(R.id.line);
            tv_name = rootView.findViewById(R.id.tv_name);
        }
    }

}
