/*
 * Renders each RepotResult as an item_repot_result row of five text fields, reading the activity's
 * list by reference.
 */
package com.android.farming.Activity.message.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.message.entity.RepotResult;
import com.android.farming.R;

import java.util.List;

public class RepotResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Same list instance the activity clears and appends to; getItemCount reads its size directly.
     */
    List<RepotResult> list;

    public RepotResultAdapter(Activity activity, List<RepotResult> data) {
        this.activity = activity;
        this.list = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup parentView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_repot_result, parent, false);
        return new ViewContentHolder(parentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder mHolder = (ViewContentHolder) holder;
        final RepotResult data = list.get(position);
        mHolder.tv_stats.setText(data.stats);
        mHolder.id_check_time.setText(data.checkTime);
        mHolder.tv_user.setText(data.user);
        mHolder.tv_time.setText(data.time);
        mHolder.tv_result.setText(data.result);
        // checkType 1 sets tv_stats to the selected state, and any other value clears it. Setting
        // both states matters because a recycled holder could otherwise keep an earlier row's
        // selection.
        if(data.checkType == 1){
            mHolder.tv_stats.setSelected(true);
        }else{
            mHolder.tv_stats.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        /**
         * Found once per holder, so binding does no view lookups.
         */
        public TextView tv_stats,id_check_time, tv_user, tv_time, tv_result;

        public ViewContentHolder(View parentView) {
            super(parentView);
            rootView = parentView;
            tv_stats = parentView.findViewById(R.id.tv_stats);
            id_check_time = parentView.findViewById(R.id.id_check_time);
            tv_user = parentView.findViewById(R.id.tv_user);
            tv_time = parentView.findViewById(R.id.tv_time);
            tv_result = parentView.findViewById(R.id.tv_result);

        }

    }
}
