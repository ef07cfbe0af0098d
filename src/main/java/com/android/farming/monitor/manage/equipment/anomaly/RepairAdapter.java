/*
 * Binds RepairRecord items to item_repair_record rows showing date, device number, device type and
 * reason, plus the device photo in a card that is hidden when there is no path. Tapping a row
 * opens ProjectDeviceDetailActivity with the nested device and Tag "2". The delete icon hands the
 * row position to activity.repairRecordFragment.delete. For that reason the adapter needs an
 * AnomalyEquipmentActivity whose repairRecordFragment field is set, not just any context.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class RepairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so the owner's changes to the list show after the adapter is
     * notified.
     */
    ArrayList<RepairRecord> dataList;
    AnomalyEquipmentActivity activity;
    /**
     * The activity supplies the inflater, the Glide scope, the double-click check and the fragment
     * that performs deletes.
     */
    public RepairAdapter(AnomalyEquipmentActivity activity, ArrayList<RepairRecord> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_repair_record, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RepairAdapter.ViewContentHolder myHolder = ((RepairAdapter.ViewContentHolder) holder);
        RepairRecord data = dataList.get(position);

        myHolder.text1.setText(data.createTime);
        // Every record needs a non-null wlwEquipmentDistribution, since three of the bound fields
        // come from it.
        myHolder.text2.setText(data.wlwEquipmentDistribution.equipmentNo);
        myHolder.text3.setText(data.wlwEquipmentDistribution.equipmentSort);
        myHolder.text4.setText(data.reason);

        // The card is shown or hidden on every bind, so a recycled row never keeps the previous
        // item's visibility.
        if (data.wlwEquipmentDistribution.photoPath != null && !data.wlwEquipmentDistribution.photoPath.equals("")) {
            myHolder.cardview.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(data.wlwEquipmentDistribution.photoPath)
                    .placeholder(R.mipmap.icon_default_image)
                    .into(myHolder.image);
        } else {
            myHolder.cardview.setVisibility(View.GONE);
        }

        myHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDoubleClick from the base activity drops a second tap, so one click opens only
                // one detail screen.
                if (activity.isDoubleClick()) {
                    return;
                }
                Intent intent;
                intent = new Intent(activity, ProjectDeviceDetailActivity.class);

                // The nested device goes in as an extra, and RepairActivity reads the same type
                // back with getSerializableExtra.
                intent.putExtra("wlwZbgcDevice", data.wlwEquipmentDistribution);
                intent.putExtra("Tag", "2");
                activity.startActivity(intent);
            }
        });
        myHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is passed on; removing the record
                // and refreshing is up to the fragment.
                activity.repairRecordFragment.delete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up each child view once per row so that binding only sets values on them.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        TextView text1, text2, text3, text4;
        CardView cardview;
        ImageView image;
        LinearLayout ll_title1, ll_title2, ll_title3, ll_title4;
        ImageView iv_delete;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            text1 = (TextView) rootView.findViewById(R.id.text1);
            text2 = (TextView) rootView.findViewById(R.id.text2);
            text3 = (TextView) rootView.findViewById(R.id.text3);
            text4 = (TextView) rootView.findViewById(R.id.text4);
            cardview = (CardView) rootView.findViewById(R.id.cardview);
            image = (ImageView) rootView.findViewById(R.id.image);
            ll_title1 = (LinearLayout) rootView.findViewById(R.id.ll_title1);
            ll_title2 = (LinearLayout) rootView.findViewById(R.id.ll_title2);
            ll_title3 = (LinearLayout) rootView.findViewById(R.id.ll_title3);
            ll_title4 = (LinearLayout) rootView.findViewById(R.id.ll_title4);
            iv_delete = (ImageView) rootView.findViewById(R.id.iv_delete);
        }
    }



}
