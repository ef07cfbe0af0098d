/*
 * Shows the packed items of one pesticide transport as read-only rows: packing kind, bottle
 * capacity, unit word, count and, when present, the transported weight. Rows have no click
 * handling, and the adapter only reads the list it was given, by position.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.pesticidewast.NyTransportContent;

import java.util.List;

public class NyZhuanYunXiangQingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NyTransportContent> list;
    private Activity activity;

    public NyZhuanYunXiangQingAdapter(Activity activity, List<NyTransportContent> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewContentHolder viewHolder = null;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_nongyaozhuanyunxiangqing, parent, false);
        viewHolder = new ViewContentHolder(itemView);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 要设置的数据模型
        final NyTransportContent data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;

        // Concatenating with an empty string turns the count into a String, so setText never
        // treats a numeric value as a resource id.
        viewHolder.tv_count.setText("" + data.getNumbers());
        // Packing type "1" means bottles and fills label, capacity and unit word from the bottle
        // branch; type "2" means bags, which carry no capacity.
        if ("1".equals(data.getPackingType())) {//瓶

            viewHolder.name.setText("瓶装");
            viewHolder.rongliang.setText(data.getBottleCapacity());
            viewHolder.tv_unit.setText("瓶");
        } else if ("2".equals(data.getPackingType())) {//袋

            viewHolder.name.setText("袋装");
            // Cleared explicitly because a recycled row may still hold a bottle capacity from an
            // earlier bind.
            viewHolder.rongliang.setText("");
            viewHolder.tv_unit.setText("袋");
        }

        // The weight block is shown only for a weight above zero; a weight of 0 or less hides the
        // whole container, not just the number.
        if (data.getTransportWeight()> 0) {
            viewHolder.ll_tv_weight.setVisibility(View.VISIBLE);
            viewHolder.tv_weight.setText("" + data.getTransportWeight());
        } else {
            viewHolder.ll_tv_weight.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView name;
        public TextView rongliang;
        public LinearLayout ll_tv_weight;
        public TextView tv_weight;
        TextView tv_unit;
        TextView tv_count;
        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.rongliang = (TextView) rootView.findViewById(R.id.rongliang);
            this.tv_unit = (TextView) rootView.findViewById(R.id.tv_unit);
            this.tv_count = (TextView) rootView.findViewById(R.id.tv_count);
            this.ll_tv_weight = (LinearLayout) rootView.findViewById(R.id.ll_tv_weight);
            this.tv_weight = (TextView) rootView.findViewById(R.id.tv_weight);
        }

    }
}
