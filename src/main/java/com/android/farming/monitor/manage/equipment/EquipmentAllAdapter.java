/*
 * Reuses EquipmentStatisticsAdapter's fields and child-row builder with a different item layout
 * and binding.
 */
package com.android.farming.monitor.manage.equipment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatistics;

import java.util.ArrayList;

/**
 * The summary row of the device statistics: the total of all areas and one child row per device
 * type, which opens the same lists as the area rows. Unlike the area rows it does not collapse.
 */
public class EquipmentAllAdapter extends EquipmentStatisticsAdapter {

    EquipmentAllAdapter(EquipmentStatisticsActivity activity, ArrayList<EquipmentStatistics> dataList) {
        super(activity, dataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_equipment_statistics_all, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        EquipmentStatistics data = dataList.get(position);
        viewHolder.tv_name.setText(data.cityName);
        // Concatenating with "" passes text; an int passed to setText would be taken as a string
        // resource id.
        viewHolder.tv_num.setText(data.countSum + "");
        // Children are cleared before addChildRows fills them again, so a recycled view does not
        // keep the previous row's child rows.
        viewHolder.ll_item.removeAllViews();
        addChildRows(viewHolder, data);
    }
}
