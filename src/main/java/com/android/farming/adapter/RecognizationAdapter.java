/*
 * Shows a list of Recognization entries in a RecyclerView, one item_recognization row per entry
 * with its type and description. RecyclerView calls onCreateViewHolder to inflate a row,
 * onBindViewHolder to fill it from the list at that position, and getItemCount for the row count.
 * The list given to the constructor is read live, so changes to it appear only after the adapter
 * is notified.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Recognization;

import java.util.List;

public class RecognizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<Recognization> list;

    private Activity activity;


    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        TextView textViewName;
        TextView textViewPrevention;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            textViewName = (TextView) view.findViewById(R.id.tv_type);
            textViewPrevention = (TextView) view.findViewById(R.id.tv_description);
        }


    }

    public RecognizationAdapter(Activity activity, List<Recognization> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated against parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params but RecyclerView itself attaches it.
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_recognization, parent, false);

        RecyclerView.ViewHolder holder = new ViewContentHolder(root);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewContentHolder holder = (ViewContentHolder) viewHolder;
        Recognization top = list.get(i);
        holder.textViewName.setText(top.type);
        holder.textViewPrevention.setText(top.description);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
