/*
 * Binds a list of records to item_tab_record rows, showing each record's name, its time, a colored
 * review-state label and the bing icon, both of which depend on isDis. The caller passes the list
 * and an ItemClick callback. onCreateViewHolder builds a ViewContentHolder that caches the row's
 * views, and onBindViewHolder fills it and reports a row tap back as a position. Every list
 * element must be a SingleTabRecord, or the cast during binding fails.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.entity.SingleTabRecord;

import java.util.List;

public class TabRecordDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<Object> list;
    private ItemClick itemClick;

    public TabRecordDetailAdapter(Activity activity, List<Object> data, ItemClick itemClick) {
        this.list = data;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_tab_record, parent, false);
        return new ViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is typed as Object, so an element of any other class throws ClassCastException
        // here.
        final SingleTabRecord singleTabRecord = (SingleTabRecord) list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.textViewName.setText(singleTabRecord.tableName);
        viewContentHolder.textViewTime.setText(singleTabRecord.dateTime);

        String status = "";
        // An empty status means no label is shown, so this default color only matters when a case
        // below also sets a status.
        int color = Color.parseColor("#FFA600");
//        0、1 待审核（仅 isDis 时显示），2 已通过，3 已驳回，4 已修改
        switch (singleTabRecord.checkState) {
            // checkState must not be null, because switching on a null String throws; a value
            // outside "0" to "4" matches no case and leaves status empty.
            case "0":
            case "1":
                // For example, checkState "1" with isDis false leaves status empty, so the label
                // below is hidden.
                if (singleTabRecord.isDis) {
                    color = Color.parseColor("#FFA600");
                    status = "待审核";
                }
                break;
            case "2":
                color = Color.parseColor("#3ed44f");
                status = "已通过";
                break;
            case "3":
                color = Color.parseColor("#D51F1E");
                status = "已驳回";
                break;
            case "4":
                color = Color.parseColor("#4791FF");
                status = "已修改";
                break;
        }
        // Visibility is set in both branches because a reused holder may still show a label from
        // an earlier bind.
        if (status.equals("")) {
            viewContentHolder.tv_state.setVisibility(View.GONE);
        } else {
            viewContentHolder.tv_state.setVisibility(View.VISIBLE);
            viewContentHolder.tv_state.setText(status);
            viewContentHolder.tv_state.setTextColor(color);
        }
        if (singleTabRecord.isDis)
            viewContentHolder.bing.setVisibility(View.VISIBLE);
        else
            viewContentHolder.bing.setVisibility(View.GONE);
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reports the position captured when the row was bound, not the holder's
                // current adapter position.
                itemClick.onItemClick(position);
            }
        });
    }

    /**
     * Caches the four views of an inflated row so each bind avoids repeated findViewById lookups.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textViewName;
        TextView textViewTime;
        ImageView bing;
        TextView tv_state;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            textViewName = itemView.findViewById(R.id.tv_name);
            textViewTime = itemView.findViewById(R.id.tv_time);
            bing = itemView.findViewById(R.id.bing);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
