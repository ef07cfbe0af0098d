/*
 * ListView adapter over a list of strings using a view holder: a row is inflated only when no view
 * is recycled, and its TextView is cached in the view's tag.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.farming.R;

import java.util.List;

/**
 * Lists the village names of one monitoring network, one name per row.
 */
public class VillageInFoAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> list;

    public VillageInFoAdapter(Activity activity, List<String> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        if (view == null) {
            holder = new Holder();
            // Inflated with a null parent, so layout params on the root of item_vllage are not
            // applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_vllage, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            // A recycled view carries the Holder set when it was first created.
            holder = (Holder) view.getTag();
        }
        holder.tv_name.setText(list.get(position));
        return view;
    }

    private class Holder {
        TextView tv_name;
    }
}
