/*
 * Lists MorbidityEntity records in a RecyclerView, one item_in_statistical row per entry, filling
 * three text views from NetID, IArea and DArea and alternating row backgrounds. The adapter keeps
 * the caller's list reference, so the caller changes that list and then notifies the adapter to
 * refresh.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.MorbidityEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class InStatisticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<MorbidityEntity> list;

    /**
     * Public formatters for callers to share. SimpleDateFormat keeps internal state, so one
     * instance should not be used from several threads at once.
     */
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public InStatisticalAdapter(Activity activity, List<MorbidityEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_in_statistical, parent, false);
        return new ViewContentHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final MorbidityEntity data = list.get(position);

        // Views are filled by field whatever their ids suggest: UploadTime shows NetID, Dishes
        // shows IArea and Price shows DArea.
        viewHolder.UploadTime.setText(data.NetID);
        viewHolder.Dishes.setText(data.IArea);
        viewHolder.Price.setText(data.DArea);
        // Even positions take all_trans and odd ones top_title. Both branches set a colour, so a
        // recycled row never keeps its previous stripe.
        if (position % 2 == 0) {
            viewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));

        } else {
            viewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.top_title));
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView UploadTime;
        public TextView Dishes;
        public TextView Price;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView = v;

            UploadTime = (TextView) v.findViewById(R.id.UploadTime);
            Dishes = (TextView) v.findViewById(R.id.Dishes);
            Price = (TextView) v.findViewById(R.id.Price);

        }
    }
}
