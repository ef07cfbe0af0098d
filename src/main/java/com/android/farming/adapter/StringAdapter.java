/*
 * Shows each string of a list as one text row in a RecyclerView, with no selection or click
 * handling. Each holder finds its label once when it is created, and onBindViewHolder only sets
 * the text.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;

import java.util.List;

public class StringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list;

    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public StringAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_string, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final String  data = list.get(position);
        // The text is set on every bind because a recycled holder still shows the previous row's
        // string.
        viewContentHolder.tv_name.setText(data);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up tv_name in the item_string layout once per created holder.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_name;
        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
