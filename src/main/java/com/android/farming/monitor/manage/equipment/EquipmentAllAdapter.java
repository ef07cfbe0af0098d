package com.android.farming.monitor.manage.equipment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatistics;
import com.android.farming.monitor.manage.equipment.entity.EquipmentStatisticsItem;

import java.util.ArrayList;

/**
 * The summary row of the device statistics: the total of all areas and one child row per device
 * type, which opens the same lists as the area rows.
 */
public class EquipmentAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    EquipmentStatisticsActivity activity;
    ArrayList<EquipmentStatistics> dataList;

    EquipmentAllAdapter(EquipmentStatisticsActivity activity, ArrayList<EquipmentStatistics> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_equipment_statistics_all, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final EquipmentStatistics data = dataList.get(position);
        viewHolder.tv_name.setText(data.cityName);
        viewHolder.tv_num.setText(data.countSum + "");

        viewHolder.ll_item.removeAllViews();
        for (int j = 0; j < data.ioTDeviceStatisticsTwoEntities.size(); j++) {
            final EquipmentStatisticsItem item = data.ioTDeviceStatisticsTwoEntities.get(j);
            View view = View.inflate(activity, R.layout.item_equipment_statistics_child, null);
            View view_line = view.findViewById(R.id.view_line);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
            ImageView iv_goto = (ImageView) view.findViewById(R.id.iv_goto);
            if (activity.tabIndex == activity.tabIndexZBGC) {
                iv_goto.setVisibility(View.VISIBLE);
            }
            activity.showLocation(view, data, item, 1);
            if (j == 0) {
                view_line.setVisibility(View.GONE);
            }
            if (j % 2 == 0) {
                view.setBackgroundColor(0xfff2fff8);
            } else {
                view.setBackgroundColor(0xffffffff);
            }
            tvName.setText(item.equipmentName);
            tvNum.setText(item.count + "");
            viewHolder.ll_item.addView(view);
            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    if (activity.tabIndex == activity.tabIndexZBGC) {
                        Intent intent = new Intent(activity, ZbgcEquipmentListActivity.class);
                        if (activity.zbgcFragment.indexType == 2) {
                            intent = new Intent(activity, AssetsDetailActivity.class);
                        }
                        intent.putExtra("year", activity.getYear());
                        intent.putExtra("cityCode", data.cityCode);
                        intent.putExtra("deviceName", item.equipmentName);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num;
        LinearLayout ll_item;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_num = (TextView) rootView.findViewById(R.id.tv_num);
            this.ll_item = (LinearLayout) rootView.findViewById(R.id.ll_item);
        }
    }
}
