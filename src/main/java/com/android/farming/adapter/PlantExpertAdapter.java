/*
 * Renders a row of text tags with one selected at a time: the selected position shows its
 * underline view and selected text state. Tapping a tag moves the selection, redraws every row and
 * then reports the position to the ItemClick callback.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class PlantExpertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> list;
    private Activity activity;
    private ItemClick itemClick;

    /**
     * Position of the selected tag, starting at the first one; a value outside 0..size-1 leaves no
     * tag highlighted.
     */
    private int index = 0;

    public PlantExpertAdapter(Activity activity, List<String> data,ItemClick itemClick) {
        this.list = data;
        this.activity = activity;
        this.itemClick = itemClick;

    }

    /**
     * Only stores the value; rows pick it up on their next bind, so the caller refreshes the list
     * to show it at once.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_tag, parent, false);
        ViewContentHolder viewHolder = new ViewContentHolder(viewGroup);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        String item = list.get(position);
        viewContentHolder.plantname.setText(item);
        // Both branches set visibility and selection because a recycled holder keeps whatever
        // state its previous row left.
        if (index == position) {
            viewContentHolder.viewLine.setVisibility(View.VISIBLE);
            viewContentHolder.plantname.setSelected(true);
        }else {
            viewContentHolder.viewLine.setVisibility(View.GONE);
            viewContentHolder.plantname.setSelected(false);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is needed because the previously selected row must be redrawn
                // too. Example: with index 0, tapping row 3 sets index 3, and the refresh hides
                // row 0's line and shows row 3's.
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
        public View rootView;
        public TextView plantname;
        public View viewLine;

        public ViewContentHolder(View view1) {
            super(view1);
            rootView = view1;
            viewLine = view1.findViewById(R.id.line);
            plantname = (TextView) view1.findViewById(R.id.text);
        }
    }
}
