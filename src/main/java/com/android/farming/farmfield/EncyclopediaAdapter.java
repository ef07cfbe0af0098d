/*
 * Shows CureTechnology entries, one item_cure_technology row each, with the type name and
 * information rendered as HTML. The adapter keeps the caller's list rather than a copy, so the
 * caller updates that list and then notifies the adapter.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CureTechnology;

import java.util.List;

public class EncyclopediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CureTechnology> list;
    private Activity activity;

    public EncyclopediaAdapter(Activity activity, List<CureTechnology> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_cure_technology, parent, false);
        return new ViewContentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ViewContentHolder is the only holder this adapter creates, so the cast holds for every
        // position.
        CureTechnology cureTechnology = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        // Both fields are parsed as HTML, so markup in the server text appears formatted.
        viewContentHolder.tv_type.setText(Html.fromHtml(cureTechnology.typeName));
        viewContentHolder.tv_info.setText(Html.fromHtml(cureTechnology.information));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_type;
        public TextView tv_info;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);
            this.tv_info = (TextView) rootView.findViewById(R.id.tv_info);
        }
    }
}
