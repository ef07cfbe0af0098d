/*
 * Shows a row of selectable string tabs in a RecyclerView and reports taps through an ItemClick
 * callback. The adapter keeps one selected position in index. onBindViewHolder marks that row as
 * selected and shows its underline, and unless showType is 1 it also enlarges its text; every
 * other row is drawn unselected. A tap stores the new position, rebinds all rows with
 * notifyDataSetChanged so the old selection is cleared, and then calls itemClick. With showType 1,
 * onCreateViewHolder sizes each row to an equal share of the screen width.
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

public class TabSelectAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Activity activity;
    /**
     * Selected row position; it starts at 0, so the first tab shows as selected until a tap or
     * setIndex changes it.
     */
    int index = 0;
    String hint="";
    ItemClick itemClick;
    int showType;
    /**
     * @param activity 上下文
     * @param list     集合
     */
    public TabSelectAdapter(Activity activity, List<String> list, int showType,String hint, ItemClick itemClick) {
        this.showType = showType;
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
        this.hint = hint;
    }
    public TabSelectAdapter(Activity activity, List<String> list,  ItemClick itemClick) {

        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    /**
     * Only stores the position; rows already drawn keep their look until they are bound again, for
     * example after notifyDataSetChanged.
     */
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
            // Screen width minus 12 dp, split evenly across all tabs: if dip2px(12) gives 36 on a
            // 1080-px screen with 4 tabs, each row is (1080 - 36) / 4 = 261 px, and integer
            // division drops any remainder.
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
        if(index == position)holder.line.setVisibility(View.VISIBLE);
        else holder.line.setVisibility(View.GONE);
        if(showType!=1){
            // The selected text is 16 sp and the others 15 sp; with showType 1 the layout's own
            // size is kept.
            int left =  (index == position)?16:15;
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, left);
        }
        // An empty hint leaves the layout's hint untouched.
        if(!hint.equals("")){
            holder.tv_name.setHint(hint);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time; because notifyDataSetChanged rebinds every
                // visible row, each one gets a fresh listener with its current position.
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
