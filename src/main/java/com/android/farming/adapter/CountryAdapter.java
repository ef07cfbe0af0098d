/*
 * Shows a list of CityEntity names, one row each, and reports each tap to the caller's ItemClick
 * by adapter position. What happens after a city is picked is left to the callback.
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
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<CityEntity> list;
    private ItemClick itemClick;

    public CountryAdapter(Activity activity, List<CityEntity> list, ItemClick itemClick) {
        this.itemClick=itemClick;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // Only the city name is shown; no other field of the entity is read.
        viewHolder.textViewName.setText(list.get(position).cityName);

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind, not the entity, so the callback must look
                // the city up in its own copy of the list.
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
        public TextView textViewName;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Caches the name view once per inflated row so that binding only needs to set its
            // text.
            textViewName = (TextView) rootView.findViewById(R.id.tv_name);

        }
    }
}
