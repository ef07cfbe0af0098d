/*
 * Lists saved area measurements on the map screen, with each one's name, time and area in both mu
 * and square metres. One ResultBack serves both row actions. It receives the MeasureEntity when
 * the location button is tapped, and the Integer row position after a delete is confirmed. The
 * receiver has to tell the two apart by type.
 */
package com.android.farming.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.MeasureEntity;
import com.android.farming.monitor.map.MyMapActivity;

import java.text.DecimalFormat;
import java.util.List;

public class MeasureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MeasureEntity> list;
    private MyMapActivity activity;
    private ResultBack resultBack;
    /**
     * Formats with at most one decimal place and no trailing zero, so 1.5 prints as "1.5" and 2.0
     * prints as "2".
     */
    private DecimalFormat df = new DecimalFormat("#.#");
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView textViewName;
        TextView textViewTime;
        TextView textViewArea;
        RelativeLayout locationView;
        RelativeLayout deleteView;
        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textViewName = itemView.findViewById(R.id.tv_name);
            textViewTime = itemView.findViewById(R.id.tv_time);
            textViewArea = itemView.findViewById(R.id.tv_area);
            locationView = itemView.findViewById(R.id.ll_location);
            deleteView = itemView.findViewById(R.id.rl_delete);
        }
    }

    public MeasureAdapter(MyMapActivity activity, List<MeasureEntity> list, ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_measure, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(view);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final MeasureEntity data = list.get(position);

        // The area is stored in square metres and multiplied by 0.0015 to get mu, as the labels
        // below show. An area of 1000 gives 1.5, so the text reads "1.5亩 1000平方米".
        double manYi = data.area * 0.0015;

        String area = df.format(manYi) + "亩 " + df.format(data.area) +"平方米";
        viewContentHolder.textViewArea.setText(area);

        viewContentHolder.textViewName.setText(data.name);
        viewContentHolder.textViewTime.setText(data.dateTime);
        viewContentHolder.locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultBack.onResultBack(data);
            }
        });
        viewContentHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for the confirmation dialog. Only its positive button passes the
                // position on, and this adapter removes nothing from the list itself.
                activity.showAlertDialog("确定删除?", "删除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        resultBack.onResultBack(position);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
