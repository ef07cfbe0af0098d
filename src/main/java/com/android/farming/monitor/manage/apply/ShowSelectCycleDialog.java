/*
 * Shows a dialog of cycle periods grouped by month and returns the one the user taps. An outer
 * adapter renders one row per CycleDate, with its month label and a nested list, and an inner
 * adapter renders each CyclePeriod as a "start - end" label. selectMap holds at most one entry,
 * which marks the chosen period as highlighted. It persists across showDialog calls, so reopening
 * the dialog shows the earlier choice. Tapping a new period replaces the selection, reports it
 * through resultBack and closes the dialog; tapping the selected one only closes it.
 */
package com.android.farming.monitor.manage.apply;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CycleDate;
import com.android.farming.monitor.entity.CyclePeriod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowSelectCycleDialog {
    Activity activity;
    /**
     * Kept by reference; when the dialog is reopened, notifyDataSetChanged redraws whatever the
     * list holds at that point.
     */
    List<CycleDate> dataList;
    AlertDialog dialog;
    ResultBack resultBack;

    public ShowSelectCycleDialog(Activity activity, List<CycleDate> cycleDates, ResultBack resultBack) {
        this.activity = activity;
        this.dataList = cycleDates;
        this.resultBack = resultBack;
    }

    RecyclerView recyclerView;
    MyAdapter adapter;
    /**
     * Keyed by startDate with endDate as the value; only the key is checked when binding and
     * clicking.
     */
    Map<String, String> selectMap = new HashMap<>();

    public void showDialog() {
        // The dialog, its view and the adapter are built on the first call only; later calls reuse
        // them and just refresh the rows.
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_select_cycle, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            dialog = builder.create();
            // Replaces the default dialog window background with a transparent one, so only the
            // inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            recyclerView = view.findViewById(R.id.recycler_view);
            adapter = new MyAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        dialog.show();
    }

    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_cycle, parent, false);
            return new ViewContentHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final CycleDate data = dataList.get(position);
            holder.tv_moth.setText(data.moth);
            // A new inner adapter is made on each bind with that month's periods, so their
            // highlight is redrawn from selectMap whenever the row is bound.
            MyItemAdapter adapter = new MyItemAdapter(data.list);
            holder.recyclerView.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_moth;
            public RecyclerView recyclerView;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                this.tv_moth = view.findViewById(R.id.tv_moth);
                this.recyclerView = view.findViewById(R.id.recycler_view);
            }
        }
    }

    class MyItemAdapter extends RecyclerView.Adapter {
        private List<CyclePeriod> list;

        public MyItemAdapter(List<CyclePeriod> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_match, parent, false);
            return new ViewContentHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final CyclePeriod data = list.get(position);
            holder.tv_type.setText(data.startDate + " - " + data.endDate);

            // Each branch sets both the selected state and the background, so a recycled label
            // does not keep the previous row's look.
            if (selectMap.containsKey(data.startDate)) {
                holder.tv_type.setSelected(true);
                holder.tv_type.setBackgroundResource(R.drawable.box_base_color3);
            } else {
                holder.tv_type.setBackgroundResource(R.drawable.corner_view2);
                holder.tv_type.setSelected(false);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a new period clears the old entry first, which keeps at most one
                    // period selected.
                    if (!selectMap.containsKey(data.startDate)) {
                        selectMap.clear();
                        selectMap.put(data.startDate, data.endDate);
                        // The callback receives the CyclePeriod object itself, and the dialog is
                        // dismissed after it returns.
                        resultBack.onResultBack(data);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_type;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                this.tv_type = view.findViewById(R.id.tv_type);

            }

        }
    }
}
