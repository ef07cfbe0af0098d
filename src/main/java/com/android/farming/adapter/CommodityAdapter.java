/*
 * Lists products. Each row shows a main picture loaded by Glide with a default placeholder, plus
 * name, price, unit, introduction and specs. Items whose commodityType is "3" show the rent marker
 * and have their specs text blanked; all others hide the marker. Row taps report only the adapter
 * position to the ItemClick callback, so the caller looks the Commodity up in its own list.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Commodity;
import com.android.farming.interfaces.ItemClick;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Commodity> list;
    ItemClick itemClick;

    public CommodityAdapter(Activity activity, List<Commodity> list,ItemClick itemClick) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_commodity, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Commodity data = list.get(position);
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // The default image shows while the main picture loads, and stays if there is no picture
        // to load.
        Glide.with(activity).load(data.commodityMainPic).placeholder(R.mipmap.icon_default_image).into(viewHolder.imageView);
        viewHolder.tv_name.setText(data.commodityName);
        viewHolder.tv_price.setText(data.commodityPrice);
        viewHolder.tv_unit.setText(data.commodityUnit);
        viewHolder.tv_introduction.setText(data.commodityIntroduction);
        // Specs are always set first, then blanked below for type "3"; reversing the two steps
        // would leave specs showing on rent items.
        viewHolder.tv_specs.setText(data.commoditySpecs);
        // commodityType must be non-null, since equals is called on it directly.
        if(data.commodityType.equals("3")){
            viewHolder.tv_rent.setVisibility(View.VISIBLE);
            viewHolder.tv_specs.setText("");
        }else{
            // Both branches set visibility because recycled holders carry the previous item's
            // marker state.
            viewHolder.tv_rent.setVisibility(View.GONE);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the picture, text fields and rent marker found once per inflated item_commodity row.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView tv_price;
        public TextView tv_unit;
        public TextView tv_name;
        public TextView tv_introduction;
        public TextView tv_specs;
        public TextView tv_rent;
        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = rootView.findViewById(R.id.image);
            tv_price = rootView.findViewById(R.id.tv_price);
            tv_unit = rootView.findViewById(R.id.tv_unit);
            tv_name = rootView.findViewById(R.id.tv_name);
            tv_introduction = rootView.findViewById(R.id.tv_introduction);
            tv_specs = rootView.findViewById(R.id.tv_specs);
            tv_rent = rootView.findViewById(R.id.tv_rent);
        }
    }

}
