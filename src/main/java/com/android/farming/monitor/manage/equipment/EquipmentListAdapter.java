/*
 * Binds EquipmentEntity rows for an EquipmentActivity device list. It chooses which columns appear
 * from the activity's equipmentType field and passes map and row taps back to the activity by
 * position. The list is held by reference, so the activity's changes appear once it notifies this
 * adapter.
 */
package com.android.farming.monitor.manage.equipment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.EquipmentEntity;

import java.util.List;

public class EquipmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EquipmentEntity> list;
    /**
     * Read at bind time for equipmentType and used for resources and for the toMap and onClick
     * callbacks.
     */
    private EquipmentActivity activity;

    public EquipmentListAdapter(EquipmentActivity activity, List<EquipmentEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_equipment_list, parent, false);
        return new ViewContentHolder(view);
    }

    /**
     * 绑定View数据
     *
     * @param viewHolder 视图持有者
     * @param position   索引值
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewContentHolder confirmViewHolder = ((ViewContentHolder) viewHolder);
        // Type "3" shows the serial and status columns and hides the network id. For that type the
        // block below is skipped entirely, so no text, background or click listener is set.
        confirmViewHolder.tv_serial.setVisibility(activity.equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        confirmViewHolder.tv_statue.setVisibility(activity.equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        confirmViewHolder.tv_netid.setVisibility(!activity.equipmentType.equals("3") ? View.VISIBLE : View.GONE);
        if (!activity.equipmentType.equals("3")) {
            EquipmentEntity entity = list.get(position);
            // Code and name columns appear only for types "1" and "2", and only those types get
            // text. Any other non-3 type still gets striping and listeners but has no text set.
            confirmViewHolder.tv_code.setVisibility(activity.equipmentType.equals("1") || activity.equipmentType.equals("2") ? View.VISIBLE : View.GONE);
            confirmViewHolder.tv_name.setVisibility(activity.equipmentType.equals("1") || activity.equipmentType.equals("2") ? View.VISIBLE : View.GONE);

            if (activity.equipmentType.equals("1") || activity.equipmentType.equals("2")) {
                confirmViewHolder.tv_code.setText(String.valueOf(entity.equipmentNum));
                confirmViewHolder.tv_name.setText(entity.name == null ? "" : entity.name);
                confirmViewHolder.tv_count.setText(String.valueOf(entity.wormNum));
                confirmViewHolder.tv_netid.setText(entity.netId == null ? "" : entity.netId);
            }
            // Alternating stripes: even positions use all_trans and odd ones top_title, so rows 0
            // and 2 share a background.
            if (position % 2 == 0) {
                confirmViewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            } else {
                confirmViewHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.top_title));
            }
            // The count is drawn in its selected state only when it is above zero.
            confirmViewHolder.tv_count.setSelected(entity.wormNum > 0);
            // The position captured at bind time is what the activity receives for both the map
            // icon and the row tap.
            confirmViewHolder.iv_top_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.toMap(position);
                }
            });
            confirmViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onClick(position);
                }
            });
        }
    }

    /**
     * 返回View数量
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated item, so binding reuses the references instead of
     * searching again.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_code;
        public TextView tv_netid;
        public TextView tv_name;
        public TextView tv_count;
        public ImageView iv_top_map;
        TextView tv_serial;
        TextView tv_statue;

        public ViewContentHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.tv_code = (TextView) itemView.findViewById(R.id.tv_code);
            this.tv_netid = (TextView) itemView.findViewById(R.id.tv_netid);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            this.iv_top_map = (ImageView) itemView.findViewById(R.id.iv_top_map);
            this.tv_serial = (TextView) itemView.findViewById(R.id.tv_serial);
            this.tv_statue = (TextView) itemView.findViewById(R.id.tv_statue);
        }
    }

}
