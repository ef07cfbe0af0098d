/*
 * Shows a list of dictionary entries as a horizontal row of single-choice tabs in a RecyclerView.
 * The constructor attaches a horizontal CenterLayoutManager and the inner adapter to the given
 * list. setData then copies in the entries and the current choice and redraws. Tapping a tab that
 * is not selected moves the shared select field to it, scrolls to it, redraws every row and hands
 * the entry to the callback. Tabs are matched by keyId rather than by object identity.
 */
package com.android.farming.util.viewutil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.widget.CenterLayoutManager;

import java.util.ArrayList;

public class MenuSelectUtil {
    RecyclerView recyclerViewTitle;
    Activity activity;
    ResultBack resultBack;
    MyAdapter adapter;
    CenterLayoutManager centerLayoutManager;
    ArrayList<DictionaryEntity> dataList = new ArrayList<>();
    /**
     * Current choice, read on every bind and replaced on tap; null means no tab is highlighted.
     */
    public DictionaryEntity select;

    public MenuSelectUtil(Activity activity, RecyclerView recyclerViewTitle, ResultBack resultBack) {
        this.recyclerViewTitle = recyclerViewTitle;
        this.activity = activity;
        this.resultBack = resultBack;
        centerLayoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerViewTitle.setLayoutManager(centerLayoutManager);
        adapter = new MyAdapter();
        recyclerViewTitle.setAdapter(adapter);
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * reach the row only through another setData call.
     */
    public void setData(ArrayList<DictionaryEntity> dataList, DictionaryEntity select) {
        this.select = select;
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_tag, parent, false);
            return new ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            DictionaryEntity data = dataList.get(position);
            viewHolder.text.setText(data.keyName);
            // Matching by keyId lets an equal entity from a different list still show as selected.
            if (select != null && select.keyId.equals(data.keyId)) {
                viewHolder.text.setSelected(true);
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.text.setSelected(false);
                // INVISIBLE rather than GONE keeps the underline's space, so selected and
                // unselected tabs stay the same height.
                viewHolder.line.setVisibility(View.INVISIBLE);

            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only react when a different item than the current selection is tapped
                    if (select == null || !select.keyId.equals(data.keyId)) {
                        select = data;
                        // Uses the position captured when this row was bound, with a fresh State
                        // since none is available here.
                        centerLayoutManager.smoothScrollToPosition(recyclerViewTitle, new RecyclerView.State(), position);
                        // Rebinds all rows so the old tab loses its underline and the new one
                        // gains it.
                        notifyDataSetChanged();
                        // Runs after select is updated, so the callback can already read the new
                        // choice from the select field.
                        resultBack.onResultBack(data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            TextView text;
            View line;

            /**
             * The item_tag layout must contain views with the ids text and line.
             */
            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                text = rootView.findViewById(R.id.text);
                line = rootView.findViewById(R.id.line);
            }
        }
    }
}
