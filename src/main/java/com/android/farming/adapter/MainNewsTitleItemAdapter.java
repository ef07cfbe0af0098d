/*
 * Renders a row of selectable titles, one per FunctionMenu, and tracks which one is selected in
 * selectIndex. Binding marks the selected row's text as selected and shows its line view, while
 * the other rows hide theirs. A tap first reports the row position through ResultBack, then stores
 * it as the new selection and redraws every row so the old highlight clears.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ResultBack;

import java.util.List;

public class MainNewsTitleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FunctionMenu> list;
    private Activity activity;
    ResultBack resultBack;

    public MainNewsTitleItemAdapter(Activity activity, List<FunctionMenu> list, ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mian_news_title2, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, final int position) {
        final FunctionMenu data = list.get(position);

        ViewContentHolder holder = (ViewContentHolder) holderSource;
        holder.text.setText(data.menuName);
        // Only the row at selectIndex is highlighted; INVISIBLE keeps the line's space in the
        // other rows, so their height does not change.
        if (position == selectIndex) {
            holder.text.setSelected(true);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.INVISIBLE);
            holder.text.setSelected(false);
        }
        // The decision uses the whole list size, not this row, so every row behaves the same: with
        // 3 menus grid_view shows in all rows, and with 4 or more it is gone in all rows.
        if (list.size() < 4) {
            holder.grid_view.setVisibility(View.VISIBLE);
        } else {
            holder.grid_view.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View xview) {
                // The caller is told first, while selectIndex still holds the old value; the full
                // notifyDataSetChanged is needed because both the old and the new row must rebind.
                resultBack.onResultBack(position);
                selectIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts at 0, so the first title is highlighted before any tap; callers can set it directly
     * but must refresh the adapter themselves.
     */
    public int selectIndex = 0;

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView text;
        View line;
        View grid_view;


        public ViewContentHolder(View view) {
            super(view);
            rootView = view;

            text = (TextView) view.findViewById(R.id.text);
            line = view.findViewById(R.id.line);
            grid_view = view.findViewById(R.id.grid_view);
        }
    }


}
