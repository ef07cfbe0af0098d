/*
 * Lists imported map layers in the report map screen, where the user can toggle each layer's
 * visibility and open a layer's points for editing. Binding styles each row from its ImportEntity:
 * a numeric color value tints the card and its frame pieces, any other value is looked up as a
 * mipmap image name, and the point type picks a point or polygon symbol. The hasShow map records
 * which layers are switched on and sets each row's selected state. Tapping a row opens the
 * activity's point editor, and its result either deletes or updates the layer.
 */
package com.android.farming.monitor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.importpoint.entity.ImportEntity;
import com.android.farming.monitor.map.ReportMapActivity;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImportLayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The map is keyed and valued by layer guid, and only the presence of a key matters. Entries
     * outlive rebinding, so a recycled row reads its correct selected state from here.
     */
    public Map<String,String> hasShow = new HashMap<>();
    ReportMapActivity activity;
    ArrayList<ImportEntity> list;
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tvName;
        ImageView iv_select;
        TextView tv_num;

        CardView cardView;

        RelativeLayout rl_polygon;
        CardView left_top;
        CardView right_top;
        CardView left_bottom;
        CardView right_bottom;

        View line_h1;
        View line_v1;
        View line_h2;
        View line_v2;
        View line;

        ImageView iv_icon;

        RelativeLayout rl_point;

        ImageView iv_go;
        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tvName = itemView.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);

            tv_num = itemView.findViewById(R.id.tv_num);
            cardView = itemView.findViewById(R.id.card_view);

            rl_polygon = itemView.findViewById(R.id.rl_polygon);
            left_top = itemView.findViewById(R.id.left_top);
            right_top = itemView.findViewById(R.id.right_top);
            left_bottom = itemView.findViewById(R.id.left_bottom);
            right_bottom = itemView.findViewById(R.id.right_bottom);

            line_h1 = itemView.findViewById(R.id.line_h1);
            line_v1 = itemView.findViewById(R.id.line_v1);
            line_h2 = itemView.findViewById(R.id.line_h2);
            line_v2 = itemView.findViewById(R.id.line_v2);
            line = itemView.findViewById(R.id.line);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            rl_point = itemView.findViewById(R.id.rl_point);

            iv_go = itemView.findViewById(R.id.iv_go);
        }
    }

    public ImportLayerAdapter(ReportMapActivity activity, ArrayList<ImportEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_import_layer, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(view);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final ImportEntity data = list.get(i);
        viewContentHolder.tvName.setText(data.coordinatesName);
        if (hasShow.containsKey(data.guid)){
            viewContentHolder.iv_select.setSelected(true);
        }else {
            viewContentHolder.iv_select.setSelected(false);
        }

        // The value "point_remark" marks a remark layer. Its name gets the fixed "#d81e06" text
        // colour, the go arrow is hidden, and the row click below ignores it. Every other value
        // restores the default colour and the arrow, so recycled rows do not keep remark styling.
        if (data.color.equals("point_remark")){
            viewContentHolder.iv_go.setVisibility(View.GONE);
            viewContentHolder.tvName.setTextColor(Color.parseColor("#d81e06"));
        }else {
            viewContentHolder.tvName.setTextColor(Color.parseColor("#EE000000"));
            viewContentHolder.iv_go.setVisibility(View.VISIBLE);
        }


        // A numeric colour string is parsed straight into an int colour for the card, the four
        // corners and the four lines. Any other string, such as "point_remark", is treated as a
        // mipmap resource name and resolved with getIdentifier, which returns 0 when no such
        // resource exists. The numeric branch only hides iv_icon and does not change its image.
        if (StrUtil.isNumeric(data.color)){
            viewContentHolder.iv_icon.setVisibility(View.GONE);

            int intColor = Integer.parseInt(data.color);
            viewContentHolder.cardView.setCardBackgroundColor(intColor);
            viewContentHolder.left_top.setCardBackgroundColor(intColor);
            viewContentHolder.right_top.setCardBackgroundColor(intColor);
            viewContentHolder.left_bottom.setCardBackgroundColor(intColor);
            viewContentHolder.right_bottom.setCardBackgroundColor(intColor);
            viewContentHolder.line_h1.setBackgroundColor(intColor);
            viewContentHolder.line_v1.setBackgroundColor(intColor);
            viewContentHolder.line_h2.setBackgroundColor(intColor);
            viewContentHolder.line_v2.setBackgroundColor(intColor);
        }else {
            viewContentHolder.cardView.setCardBackgroundColor(Color.parseColor("#50000000"));
            viewContentHolder.iv_icon.setVisibility(View.VISIBLE);
            int resId = activity.getResources().getIdentifier(data.color,"mipmap",activity.getPackageName());
            viewContentHolder.iv_icon.setImageResource(resId);
        }
        // Both symbols are hidden first so that exactly one is shown. pointType 1 shows the point
        // symbol, and any other value shows the polygon frame.
        viewContentHolder.rl_point.setVisibility(View.GONE);
        viewContentHolder.rl_polygon.setVisibility(View.GONE);
        if (data.pointType == 1){
            viewContentHolder.rl_point.setVisibility(View.VISIBLE);
        }else {
            viewContentHolder.rl_polygon.setVisibility(View.VISIBLE);
        }

        // Only the last row drops its divider. With three layers, row index 2 hides it and rows 0
        // and 1 show it.
        if (i == list.size()-1){
            viewContentHolder.line.setVisibility(View.GONE);
        }else {
            viewContentHolder.line.setVisibility(View.VISIBLE);
        }

        // The badge shows how many coordinate entries the layer holds, turned into text by
        // appending an empty string.
        viewContentHolder.tv_num.setText(data.tbPointlocationbyxyList.size()+"");

        viewContentHolder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map entry and the icon state both change before the activity is told, so the
                // map already holds the new state when updateLayerVisible runs.
                if (hasShow.containsKey(data.guid)){
                    hasShow.remove(data.guid);
                    viewContentHolder.iv_select.setSelected(false);
                }else {
                    hasShow.put(data.guid,data.guid);
                    viewContentHolder.iv_select.setSelected(true);
                }
                activity.updateLayerVisible(data);
            }
        });
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!data.color.equals("point_remark")){
                    update(data,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Opens the activity's updatePointInfo editor for this layer in mode 1. When the callback's
     * result has the string form "-1", deleteLayer removes the layer at this position. Any other
     * result refreshes the layer through updateLayer. The position is the one captured when the
     * row was bound.
     */
    private void update(ImportEntity data, int position){
        activity.updatePointInfo.setData(data, 1, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if (o.toString().equals("-1")){
                    activity.deleteLayer(data,position);
                }else {
                    activity.updateLayer(data,position);
                }
            }
        });
    }
}
