/*
 * Shows TotalEntity rows in a RecyclerView, each with DPName and nSum. A header block is visible
 * only on the first row, and a tap reports the row position through ItemClick. The caller owns the
 * list and must notify the adapter after changing it.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.entity.TotalEntity;

import java.util.List;

public class TotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<TotalEntity> list;

    ItemClick itemClick;

    public TotalAdapter(Activity activity, List<TotalEntity> list, ItemClick itemClick) {
        this.activity = activity;
        this.list = list;
        this.itemClick=itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_total_data, parent, false);
        return new ViewContentHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final TotalEntity data = list.get(position);

        // Holders are recycled, so the header is hidden explicitly on every row but the first;
        // otherwise a reused first-row view would repeat it further down.
        if (position == 0) {
            viewHolder.linearLayoutTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearLayoutTitle.setVisibility(View.GONE);
        }

        viewHolder.textViewName.setText(data.DPName);
        // String.valueOf turns nSum into text, because a bare int passed to setText would be
        // looked up as a string resource id.
        viewHolder.textViewNum.setText(String.valueOf(data.nSum));

        // The listener captures the bound position, so the adapter must be notified after list
        // changes for taps to report the right index.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {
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
        LinearLayout linearLayoutTitle;

        View vewLine;
        TextView textViewName;
        TextView textViewNum;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView =v;

            linearLayoutTitle =(LinearLayout) v.findViewById(R.id.ll_title);
            vewLine = v.findViewById(R.id.line);
            textViewName = (TextView) v.findViewById(R.id.tv_name);
            textViewNum = (TextView) v.findViewById(R.id.tv_num);

        }
    }
}
