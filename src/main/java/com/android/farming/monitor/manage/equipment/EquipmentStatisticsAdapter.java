/*
 * Fills a list of per-city device counts, one row per EquipmentStatistics, each expandable to
 * child rows for the devices in ioTDeviceStatisticsTwoEntities. Collapse state lives in selectMap,
 * keyed by city name: a city in the map is collapsed, so rows with the same name share one state.
 * Toggling a row updates the map, calls the activity's hasOpenAll and redraws the whole list.
 * Child rows read the activity's current tab and, on the third tab only, open a detail screen with
 * the year taken from the activity.
 */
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
import java.util.HashMap;
import java.util.Map;

public class EquipmentStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    EquipmentStatisticsActivity activity;
    ArrayList<EquipmentStatistics> dataList;

    /**
     * Names of collapsed cities; key and value are the same city name, and a missing key means
     * expanded.
     */
    public Map<String, String> selectMap = new HashMap<>();

    EquipmentStatisticsAdapter(EquipmentStatisticsActivity activity, ArrayList<EquipmentStatistics> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup text = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_equipment_statistics, parent, false);
        ViewContentHolder viewHolder = new ViewContentHolder(text);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final EquipmentStatistics data = dataList.get(position);
        viewHolder.tv_name.setText(data.cityName);
        // Appending an empty string always passes text to setText, so a numeric count is shown as
        // digits rather than read as a resource id.
        viewHolder.tv_num.setText(data.countSum + "");
        setSwitch(viewHolder, data);
        viewHolder.ll_swtich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMap.containsKey(data.cityName)) {
                    selectMap.remove(data.cityName);
                } else {
                    selectMap.put(data.cityName, data.cityName);
                }
                activity.hasOpenAll();
                // The full refresh rebinds every row, so setSwitch reapplies visibility and the
                // arrow icon from selectMap.
                notifyDataSetChanged();

            }
        });

        // Holders are reused, so old child rows are cleared before this city's rows are added;
        // otherwise they would pile up.
        viewHolder.ll_item.removeAllViews();
        addChildRows(viewHolder, data);
    }

    /**
     * One child row per device in viewHolder's ll_item; the summary row (EquipmentAllAdapter) shows
     * the same rows.
     */
    void addChildRows(ViewContentHolder viewHolder, final EquipmentStatistics data) {
        for (int j = 0; j < data.ioTDeviceStatisticsTwoEntities.size(); j++) {
            EquipmentStatisticsItem item = data.ioTDeviceStatisticsTwoEntities.get(j);
            View view = View.inflate(activity, R.layout.item_equipment_statistics_child, null);
            View view_line = view.findViewById(R.id.view_line);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
            ImageView iv_goto = (ImageView) view.findViewById(R.id.iv_goto);
            // The arrow marking a row as clickable shows only on the third tab, the same tab where
            // the click handler below acts.
            if (activity.tabIndex == activity.tabIndexZBGC) {
                iv_goto.setVisibility(View.VISIBLE);
            }
            activity.showLocation(view, data, item,2);

            // The first child row hides its divider, so the block does not start with a line.
            if (j == 0){
                view_line.setVisibility(View.GONE);
            }

            // Rows alternate by position: j = 0, 2, 4 get the tinted background and j = 1, 3 get
            // white.
            if (j % 2 == 0) {
                view.setBackgroundColor(0xfff2fff8);
            } else {
                view.setBackgroundColor(0xffffffff);
            }
            tvName.setText(item.equipmentName);
            tvNum.setText(item.count+"");
            viewHolder.ll_item.addView(view);
            view.findViewById(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that the activity reports as a double click are ignored, so one tap
                    // opens one screen.
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    if (activity.tabIndex == activity.tabIndexZBGC) {

                        Intent intent = new Intent(activity, ZbgcEquipmentListActivity.class);
                        // When the third tab's fragment is in its indexEppo mode, the asset detail
                        // screen opens instead of the device list; both get the same year,
                        // cityCode and deviceName extras.
                        if (activity.zbgcFragment.indexType == activity.zbgcFragment.indexEppo) {
                            intent = new Intent(activity, AssetsDetailActivity.class);
                        }
                        intent.putExtra("year",activity.getYear());
                        intent.putExtra("cityCode",data.cityCode);
                        intent.putExtra("deviceName", item.equipmentName);

                        activity.startActivity(intent);
                    }

                }
            });
        }

    }

    /**
     * Collapsed cities hide their child rows and divider and show icon_shouqi; expanded cities
     * show both and icon_zhankai.
     */
    private void setSwitch(ViewContentHolder viewHolder, EquipmentStatistics data) {
        if (selectMap.containsKey(data.cityName)) {
            viewHolder.ll_item.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.iv_switch.setImageResource(R.mipmap.icon_shouqi);
        } else {
            viewHolder.ll_item.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.iv_switch.setImageResource(R.mipmap.icon_zhankai);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Holds the views of one city row so binding does not search the layout again.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_name, tv_num;
        LinearLayout ll_item, ll_swtich;
        ImageView iv_switch;
        View line;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_num = (TextView) rootView.findViewById(R.id.tv_num);

            this.ll_item = (LinearLayout) rootView.findViewById(R.id.ll_item);
            this.line = rootView.findViewById(R.id.line);
            this.ll_swtich = (LinearLayout) rootView.findViewById(R.id.ll_swtich);
            this.iv_switch = (ImageView) rootView.findViewById(R.id.iv_switch);

        }
    }
}
