/*
 * Binds Farming records to item_farming rows. Each row shows a Glide-loaded image, the name,
 * address, crop and area, and wires up four tap targets. Tapping the row opens the field detail
 * through FarmUtil. The navigate icon centres a navigation dialog on the field polygon's extent,
 * and the attachment button opens MediumListActivity for the record's guid. While the public
 * hasCheck flag is set, a select icon toggles the record's guid in checkMap and then notifies the
 * ResultBack, so callers read the current selection from checkMap.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.MediumListActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.farmfield.FarmUtil;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.MapNavigateUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.esri.arcgisruntime.geometry.Envelope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Farming> list;
    private Activity activity;
    /**
     * Only read during binding, so after changing it the caller has to notify the adapter before
     * rows show or hide the select icon.
     */
    public boolean hasCheck;
    /**
     * Selected records keyed by guid, with the guid also as value. It outlives view recycling, so
     * each bind redraws the tick from here, not from the old view state.
     */
    public Map<String, String> checkMap = new HashMap<>();
    /**
     * One instance built from the activity and shared by the navigate button of every row.
     */
    MapNavigateUtil navigateUtil;
    /**
     * Called with an empty string after each selection toggle. It is not null-checked, so
     * setResultBack must run before selection mode is used.
     */
    ResultBack resultBack;

    public FarmingAdapter(Activity activity, List<Farming> list) {
        this.list = list;
        this.activity = activity;
        navigateUtil = new MapNavigateUtil(activity);
    }

    public void setResultBack(ResultBack resultBack) {
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.item_farming, viewGroup, false);
        return new ViewContentHolder(vg);
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public ImageView iv_tian;
        public TextView tv_name;
        public TextView tv_address;
        public TextView tv_area;
        public TextView tv_plant;
        public View rootView;
        ImageView iv_select;
        Button btn_file;
        ImageView iv_navigate;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            iv_tian = (ImageView) view.findViewById(R.id.iv_tian);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_area =  view.findViewById(R.id.tv_area);
            tv_plant = view.findViewById(R.id.tv_plant);
            iv_select = view.findViewById(R.id.iv_select);
            btn_file = view.findViewById(R.id.btn_file);
            iv_navigate = view.findViewById(R.id.iv_navigate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Captured as final so the listeners created below act on this row's record, not on
        // whatever the recycled view showed before.
        final Farming data = list.get(position);
        final ViewContentHolder viewContentHolder = (ViewContentHolder) viewHolder;
        //加载图片
        Glide.with(activity)
                .load(data.imgPath)
                .placeholder(R.mipmap.icon_default_image)
                .into(viewContentHolder.iv_tian);
        viewContentHolder.tv_name.setText(data.fieldName);
        viewContentHolder.tv_address.setText(data.address);
        // An empty plantCrop shows the "未种植" placeholder instead of a blank. The equals call
        // requires plantCrop to be non-null.
        if (data.plantCrop.equals("")) {
            viewContentHolder.tv_plant.setText("未种植");
        } else {
            viewContentHolder.tv_plant.setText(data.plantCrop);
        }
        // With selection on, the icon image always comes from checkMap, so a recycled view never
        // keeps a previous row's tick.
        if (hasCheck) {
            viewContentHolder.iv_select.setVisibility(View.VISIBLE);
            if (checkMap.containsKey(data.guid)) {
                viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
            } else {
                viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
            }
        } else {
            viewContentHolder.iv_select.setVisibility(View.GONE);
        }

        viewContentHolder.tv_area.setText(MapUtil.getAreaWithMu(data.area));
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the host to be a BaseActivity. isDoubleClick returning true drops
                // the tap, so a quick second tap does not open the detail twice.
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                FarmUtil.toFarmDetail(activity, data);

            }
        });
        // The attachment button is visible only when the stored UserId equals one of the five
        // fixed ids below. The value is read on every bind and must be non-null for equals.
        String userId = SharedPreUtil.read("UserId");
        if (userId.equals("00000000-0000-4000-8000-000000000001") ||
                userId.equals("00000000-0000-4000-8000-000000000002") ||
                userId.equals("00000000-0000-4000-8000-000000000003") ||
                userId.equals("00000000-0000-4000-8000-000000000004") ||
                userId.equals("00000000-0000-4000-8000-000000000005")) {
            viewContentHolder.btn_file.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.btn_file.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible. A GONE button cannot
        // receive the tap.
        viewContentHolder.btn_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, MediumListActivity.class);
                intent.putExtra("recordId",data.guid);
                intent.putExtra("title","田块附件");
                activity.startActivity(intent);
            }
        });
        viewContentHolder.iv_navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record's point list is turned into a polygon, and the centre of its envelope
                // is the navigation target. Any exception along the way is printed and the tap
                // does nothing.
                try {
                    Envelope polygonEnvelope = MapUtil.getPolygonByList(data.pointCoordinatesList).getExtent();
                    navigateUtil.showDialog(polygonEnvelope.getCenter());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewContentHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggle: a guid already present is removed, otherwise it is added. The icon is
                // then redrawn from the map's new state.
                if (checkMap.containsKey(data.guid)) {
                    checkMap.remove(data.guid);
                } else {
                    checkMap.put(data.guid, data.guid);
                }
                if (checkMap.containsKey(data.guid)) {
                    viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
                } else {
                    viewContentHolder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
                }
                // The listener gets no data, only the signal, and has to read checkMap to see what
                // changed.
                resultBack.onResultBack("");
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
