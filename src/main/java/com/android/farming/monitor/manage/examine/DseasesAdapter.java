/*
 * Shows a list of strings as selectable text items in a RecyclerView and highlights the items
 * whose text equals selectName. Tapping a different item moves the highlight by rebinding the
 * whole list, then reports the tapped position through the ResultBack callback.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;

import java.util.ArrayList;

public class DseasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Text of the highlighted item, public so callers can read or preset it. It starts as the "全部"
     * entry, so that item is shown selected first if the list holds it.
     */
    public String selectName = "全部";
    ArrayList<String> dseasesList;
    ResultBack resultBack;

    public DseasesAdapter(Activity activity, ArrayList<String> dseasesList, ResultBack resultBack) {
        this.activity = activity;
        this.dseasesList = dseasesList;
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup botRecylerView = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.view_item_select_small, parent, false);
        ViewContentHolder holder = new ViewContentHolder(botRecylerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder contentHolder = (ViewContentHolder) holder;
        String name = dseasesList.get(position);

        contentHolder.tv_type.setText(name);
        // The selection is recomputed from selectName on every bind, so recycled views never keep
        // a stale highlight.
        contentHolder.tv_type.setSelected(name.equals(selectName));
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dseasesList.get(position);
                // A tap on the item that is already selected is ignored, so the callback fires
                // only when the selection really changes.
                if (!selectName.equals(name)) {
                    selectName = dseasesList.get(position);
                    // Rebinds every row, because both the previously highlighted item and the new
                    // one must be redrawn.
                    notifyDataSetChanged();
                    resultBack.onResultBack(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dseasesList.size();
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        public View rootView;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

}
