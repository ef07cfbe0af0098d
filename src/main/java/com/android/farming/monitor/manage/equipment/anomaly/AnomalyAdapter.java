/*
 * Lists abnormal devices in a RecyclerView. Each row shows a device's name, number, sort and
 * manufacturer type, hiding each label whose value StrUtil.isNull reports empty, and loads an
 * optional photo with Glide. Tapping a row opens ProjectDeviceDetailActivity with that device and
 * Tag "1". The list is the caller's own object, and the activity must be a BaseActivity because
 * the click handler casts it.
 */
package com.android.farming.monitor.manage.equipment.anomaly;

import android.app.Activity;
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
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.manage.equipment.entity.WlwZbgcDevice;
import com.android.farming.monitor.manage.equipment.ProjectDeviceDetailActivity;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

// 异常设备列表
public class AnomalyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating rows, for Glide's lifecycle and for starting the detail screen.
     */
    Activity activity;
    /**
     * Kept as the caller's reference, so getItemCount always reflects its current size.
     */
    ArrayList<WlwZbgcDevice> dataList;

    public AnomalyAdapter(Activity activity, ArrayList<WlwZbgcDevice> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_anomaly_device, parent, false);
        ViewContentHolder holder = new ViewContentHolder(layout);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        WlwZbgcDevice item = dataList.get(position);

        viewHolder.text1.setText(item.equipmentName);
        viewHolder.text2.setText(item.equipmentNo);
        viewHolder.text3.setText(item.equipmentSort);
        viewHolder.text4.setText(item.manufacturersType);

        // Each label is set both ways on every bind, so a recycled holder never keeps the previous
        // device's visibility.
        viewHolder.ll_title1.setVisibility(StrUtil.isNull(item.equipmentName) ? View.GONE : View.VISIBLE);
        viewHolder.ll_title2.setVisibility(StrUtil.isNull(item.equipmentNo) ? View.GONE : View.VISIBLE);
        viewHolder.ll_title3.setVisibility(StrUtil.isNull(item.equipmentSort) ? View.GONE : View.VISIBLE);
        viewHolder.ll_title4.setVisibility(StrUtil.isNull(item.manufacturersType) ? View.GONE : View.VISIBLE);

        // The photo card is likewise set in both branches; a device with a null or empty photoPath
        // gets no card at all.
        if (item.photoPath != null && !item.photoPath.equals("")) {
            viewHolder.cardview.setVisibility(View.VISIBLE);
            Glide.with(activity).load(item.photoPath).placeholder(R.mipmap.icon_default_image).into(viewHolder.image);
        } else {
            viewHolder.cardview.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this row's item, so a recycled view
        // opens the device it now shows.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing starts when isDoubleClick returns true; building the adapter with an
                // Activity that is not a BaseActivity makes this cast throw ClassCastException on
                // tap.
                if (((BaseActivity) activity).isDoubleClick()) return;
                Intent intent = new Intent(activity, ProjectDeviceDetailActivity.class);
                intent.putExtra("wlwZbgcDevice", item);
                intent.putExtra("Tag", "1");
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Looks up every row view once when the holder is created.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        TextView text1, text2, text3, text4;
        CardView cardview;
        ImageView image;
        LinearLayout ll_title1, ll_title2, ll_title3, ll_title4;
        public View rootView;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.text1 = (TextView) rootView.findViewById(R.id.text1);
            this.text2 = (TextView) rootView.findViewById(R.id.text2);
            this.text3 = (TextView) rootView.findViewById(R.id.text3);
            this.text4 = (TextView) rootView.findViewById(R.id.text4);

            this.cardview = (CardView) rootView.findViewById(R.id.cardview);
            this.image = (ImageView) rootView.findViewById(R.id.image);
            this.ll_title1 = (LinearLayout) rootView.findViewById(R.id.ll_title1);
            this.ll_title2 = (LinearLayout) rootView.findViewById(R.id.ll_title2);
            this.ll_title3 = (LinearLayout) rootView.findViewById(R.id.ll_title3);
            this.ll_title4 = (LinearLayout) rootView.findViewById(R.id.ll_title4);
        }

    }
}
