/*
 * Lists RepotResult records in a RecyclerView, one item_repot_result row each, with status, check
 * time, user, time and result text. onBindViewHolder copies those five strings into the row. It
 * marks the status view selected when checkType is 1, so state-based styling can set that status
 * apart.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.RepotResult;

import java.util.List;

public class RepotResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private and held by reference; the adapter reads it on every bind and count.
     */
    List<RepotResult> list;
    private Activity activity;


    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView tv_stats, id_check_time, tv_user, tv_time, tv_result;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;

            tv_stats = (TextView) view.findViewById(R.id.tv_stats);
            id_check_time = (TextView) view.findViewById(R.id.id_check_time);
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_result = (TextView) view.findViewById(R.id.tv_result);

        }
    }

    public RepotResultAdapter(Activity activity, List<RepotResult> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_repot_result, parent, false);

        RecyclerView.ViewHolder holder = new ViewContentHolder(root);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewContentHolder contentHolder = (ViewContentHolder) viewHolder;
        RepotResult repotResult = list.get(i);
        contentHolder.tv_stats.setText(repotResult.stats);
        contentHolder.id_check_time.setText(repotResult.checkTime);
        contentHolder.tv_user.setText(repotResult.user);
        contentHolder.tv_time.setText(repotResult.time);
        contentHolder.tv_result.setText(repotResult.result);
        // Both branches set the selected flag because a recycled holder keeps the state of its
        // last item; checkType 1 gives selected, and any other value, such as 0 or 2, clears it.
        if (repotResult.checkType == 1) {
            contentHolder.tv_stats.setSelected(true);
        } else {
            contentHolder.tv_stats.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
