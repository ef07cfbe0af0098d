/*
 * Binds FlyRecord entries to item_fly_record rows, showing plant, area, pesticide, time and
 * address. Tapping a row opens FlyRouteActivity with that record. It takes no callback, so the
 * rows have no delete action and the whole row is the only click target.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.farming.Activity.FlyRouteActivity;
import com.android.farming.R;
import com.android.farming.entity.FlyRecord;

import java.util.List;

public class FlyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FlyRecord> list;
    private Activity activity;
    /**
     * Holds the list by reference, so getItemCount and binding follow whatever the caller puts in
     * it.
     */
    public FlyRecordAdapter(Activity activity, List<FlyRecord> pictures){
        super();
        this.list = pictures;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_fly_record, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
        return viewContentHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  final int position) {
        final FlyRecord data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.tv_plant.setText(data.plant);
        // area is joined to an empty string so setText receives text rather than a number, which
        // it could treat as a resource id.
        viewContentHolder.tv_area.setText(data.area+"");
        viewContentHolder.tv_pesticide.setText(data.pesticide);
        viewContentHolder.tv_time.setText(data.dateTime);
        viewContentHolder.tv_address.setText(data.address);

        // Putting the listener on rootView makes the entire row clickable. The record goes into
        // the intent, so FlyRecord must be Serializable or Parcelable.
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FlyRouteActivity.class);
                intent.putExtra("FlyRecord", data);
                activity.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_plant,tv_area,tv_pesticide,tv_time,tv_address;
        public ViewContentHolder(View v) {
            super(v);
            // Views are looked up once per holder here, so binding only has to set text.
            rootView = v;
            tv_plant = (TextView) rootView.findViewById(R.id.tv_plant);
            tv_area = (TextView) rootView.findViewById(R.id.tv_area);
            tv_pesticide = (TextView) rootView.findViewById(R.id.tv_pesticide);
            tv_time = (TextView) rootView.findViewById(R.id.tv_time);
            tv_address = (TextView) rootView.findViewById(R.id.tv_address);
        }
    }



}
