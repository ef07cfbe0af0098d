/*
 * Shows a list of CountrySum rows in a RecyclerView, one inflated item_all_more row per entry,
 * with name, total and table name. Rows alternate between two background colours, only the first
 * row reveals the header block, and a tap reports the row position through ItemClick. setMaxName
 * supplies a hint text shared by every row's name view. It only reaches rows bound after the call,
 * so the caller sets it before binding or notifies the adapter afterwards.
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
import com.android.farming.monitor.entity.CountrySum;

import java.util.List;

public class AllMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<CountrySum> list;
    /**
     * Hint text for every name view; null until setMaxName is called.
     */
    private String maxName;

    ItemClick itemClick;

    public AllMoreAdapter(Activity activity, List<CountrySum> list, ItemClick itemClick) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    public void setMaxName(String maxName) {
        this.maxName = maxName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_all_more, parent, false);
        return new ViewContentHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final CountrySum data = list.get(position);

        // The hint appears only when data.Name is empty, so rows without a name still show this
        // shared text.
        viewHolder.textViewName.setHint(maxName);
        viewHolder.textViewName.setText(data.Name);
        viewHolder.textViewNum.setText(data.SumTotal);
        viewHolder.textViewTab.setText(data.TableName);

        // position is captured at bind time, so a list change without a matching notify leaves the
        // callback reporting the old index.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {
                itemClick.onItemClick(position);
            }

        });

        // Even rows get all_trans and odd rows tab_spacing; for example, position 3 is odd and
        // takes tab_spacing.
        if (position % 2 == 0) {
            viewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));

        } else {
            viewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.tab_spacing));
        }

        // A recycled holder may come from row 0, so the header is set to GONE explicitly on every
        // other row.
        if (position == 0) {
            viewHolder.ll_title.setVisibility(View.VISIBLE);
            viewHolder.line_title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_title.setVisibility(View.GONE);
            viewHolder.line_title.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textViewName;
        TextView textViewTab;
        TextView textViewNum;
        LinearLayout ll_title;
        View line_title;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView = v;

            textViewName = (TextView) v.findViewById(R.id.tv_name);
            textViewNum = (TextView) v.findViewById(R.id.tv_num);
            textViewTab = (TextView) v.findViewById(R.id.tv_tab);
            ll_title = (LinearLayout) v.findViewById(R.id.ll_title);
            line_title = v.findViewById(R.id.line_title);

        }
    }
}
