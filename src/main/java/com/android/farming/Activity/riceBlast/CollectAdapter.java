/*
 * Lists rice blast collection groups in a RecyclerView, each row showing a disease name and its
 * points split into two containers by blast type, with a collected or not-collected marker per
 * point. Tapping a point remembers its group and point indexes and opens LeafDiseaseActivity for
 * result; updateSubmit later uses those indexes to mark that point collected, so it must follow
 * such a tap. Edit and delete taps go to the ItemClickByType callback with codes "1" and "2" and
 * the row position.
 */
package com.android.farming.Activity.riceBlast;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.riceBlast.entity.VarietyCollect;
import com.android.farming.Activity.riceBlast.entity.VarietyCollectPoint;
import com.android.farming.R;
import com.android.farming.interfaces.ItemClickByType;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ResistanceMonitoringActivity activity;
    private List<VarietyCollect> list;

    ItemClickByType resultBack;

    public CollectAdapter(ResistanceMonitoringActivity activity, List<VarietyCollect> list, ItemClickByType resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;
    }


    /**
     * Set by the last point tap and read by updateSubmit; they index list and that group's
     * pointList.
     */
    int selectIndex;
    int selectItemIndex;

    /**
     * Marks the most recently tapped point as collected and redraws every row.
     */
    public void updateSubmit() {
        list.get(selectIndex).pointList.get(selectItemIndex).state = "1";
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_riceblast_group, parent, false);
        // 实例化viewholder
        ViewContentHolder viewHolder = new ViewContentHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VarietyCollect data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        viewHolder.tv_address.setText(data.diseaseName);

        // The last row never offers delete.
        if (position == list.size() - 1) {
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setVisibility(View.VISIBLE);
        }
        // Holders are reused, so the point views of a previously bound row are cleared before this
        // row's are added.
        viewHolder.ll_content_suijinwen.removeAllViews();
        viewHolder.ll_content_yewen.removeAllViews();


        for (int i = 0; i < data.pointList.size(); i++) {

            final VarietyCollectPoint item = data.pointList.get(i);

            final View convertView = View.inflate(activity, R.layout.item_riceblast_item, null);
            // The tag holds the index in pointList, not in the container: for blast types
            // "0","1","0" the third point is the second child of the yewen container yet is tagged
            // 2, so updateSubmit finds the right point.
            convertView.setTag(i);
            TextView point_name = (TextView) convertView.findViewById(R.id.point_name);
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);

            point_name.setText(item.pointName);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A repeated tap is ignored so only one detail screen opens.
                    if (activity.isDoubleClick())
                        return;
                    selectIndex = position;
                    selectItemIndex = (int) convertView.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("VarietyCollect", data);
                    intent.putExtra("VarietyCollectPoint", item);
                    intent.setClass(activity, LeafDiseaseActivity.class);
                    // Request code 1001 identifies this result when the activity receives it.
                    activity.startActivityForResult(intent, 1001);
                }
            });

            // Only state "1" counts as collected; any other value shows the not-collected icon and
            // text.
            if (item.state.equals("1")) {
                image.setImageResource(R.drawable.ic_lusefangxiang);
                tv_state.setText("已采集");
                tv_state.setTextColor(0XFF27B28B);
            } else {
                image.setImageResource(R.drawable.ic_huangsefangxiang);
                tv_state.setText("未采集");
                tv_state.setTextColor(0XFFFFD700);
            }


            // Blast type "0" goes to the yewen container, every other value to the suijinwen one.
            if (item.blastType.equals("0")) {
                viewHolder.ll_content_yewen.addView(convertView);
            } else {
                viewHolder.ll_content_suijinwen.addView(convertView);
            }

        }


        viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "1" reports edit and "2" below reports delete, each with this row's
                // position.
                resultBack.onItemClick("1", position);
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultBack.onItemClick("2", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_address;

        public LinearLayout ll_content_yewen;
        public LinearLayout ll_content_suijinwen;

        public ImageView bianji;
        public ImageView delete;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_address = (TextView) rootView.findViewById(R.id.tv_address);
            this.bianji = (ImageView) rootView.findViewById(R.id.bianji);
            this.delete = (ImageView) rootView.findViewById(R.id.delete);
            this.ll_content_yewen = (LinearLayout) rootView.findViewById(R.id.ll_content_yewen);
            this.ll_content_suijinwen = (LinearLayout) rootView.findViewById(R.id.ll_content_suijinwen);
        }
    }

}
