/*
 * Shows menu groups as rows, each with a group title and its own nested three-column grid of
 * shortcuts. The grid's items come from the group's list and are bound by MyChildAdapter, which
 * handles the icons and taps.
 */
package com.android.farming.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.entity.FunctionMenuGoup;

import java.util.List;

public class MyMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<FunctionMenuGoup> dataList;
    MainActivity activity;
    /**
     * Column count for every nested grid; changing it affects all groups.
     */
    int spanCount = 3;

    public MyMenuAdapter(MainActivity activity, List<FunctionMenuGoup> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_minemenu_group, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderSource, int position) {
        ViewContentHolder holder = (ViewContentHolder) holderSource;
        FunctionMenuGoup data = dataList.get(position);
        holder.text.setText(data.groupName);

        // A new layout manager and child adapter are made on every bind, so a recycled row fully
        // replaces the previous group's grid rather than reusing it.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        MyChildAdapter adapter = new MyChildAdapter(activity, data.list);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView text;
        RecyclerView recyclerView;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            text = view.findViewById(R.id.text);
            recyclerView = view.findViewById(R.id.recycler_view);
        }

    }
}
