/*
 * Shows each device in the list as one row, numbered from 1, with its net ID, admin name, phone
 * and, for some record types, a worm count. Whether the count shows depends on the activity's
 * current record ID, read again on every bind. Taps on the map icon and on the row are passed back
 * to the activity with the row's position. The activity therefore owns both the list and the click
 * handling.
 */
package com.android.farming.monitor.manage.equipment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;

import java.util.List;

public class EquipmentListAdapterThree extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private EquipmentActivity activity;
    /**
     * Elements are typed as Object, but onBindViewHolder casts each one to WlwZbgcDevice, so every
     * element must be one. The list is held by reference and its size is read live by
     * getItemCount.
     */
    private List<Object> wlwZbgcDeviceList;

    public EquipmentListAdapterThree(EquipmentActivity activity, List<Object> wlwZbgcDeviceList) {
        this.activity = activity;
        this.wlwZbgcDeviceList = wlwZbgcDeviceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_equipment_list_three, parent, false);
        return new ViewContentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        WlwZbgcDevice entity = (WlwZbgcDevice) wlwZbgcDeviceList.get(position);
        // The serial is 1-based: position 0 shows "1", position 4 shows "5".
        viewContentHolder.tv_serial.setText(Html.fromHtml(String.valueOf(position + 1)));
        viewContentHolder.tv_netid.setText(entity.netID);
        viewContentHolder.tv_name.setText(entity.netAdminName);
        viewContentHolder.tv_code.setText(entity.netPhone);
        // Record IDs "1" to "3" hide the count; "4" to "7" and "22" show wormNum. Any other ID
        // leaves the visibility as last set on this reused holder.
        switch (activity.diseasesInfo.recordId) {
            case "1":
            case "2":
            case "3":
                viewContentHolder.tv_count.setVisibility(View.GONE);
                break;
            case "4":
            case "5":
            case "6":
            case "7":
            case "22":
                viewContentHolder.tv_count.setText(""+entity.wormNum);
                viewContentHolder.tv_count.setVisibility(View.VISIBLE);
                break;
        }
        // Both listeners capture the position given at bind time and hand it to the activity.
        viewContentHolder.iv_top_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.toMap(position);
            }
        });

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wlwZbgcDeviceList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iv_top_map;
        public TextView tv_code;
        public TextView tv_netid;
        public TextView tv_name;
        public TextView tv_count;
        TextView tv_statue;
        TextView tv_serial;

        /**
         * Each view is looked up once here, so binding does no view searches.
         */
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_code = rootView.findViewById(R.id.tv_code);
            tv_netid = rootView.findViewById(R.id.tv_netid);
            tv_name = rootView.findViewById(R.id.tv_name);
            tv_count = rootView.findViewById(R.id.tv_count);
            iv_top_map = rootView.findViewById(R.id.iv_top_map);
            tv_serial = rootView.findViewById(R.id.tv_serial);
            tv_statue = rootView.findViewById(R.id.tv_statue);
        }
    }
}
