/*
 * Lists the destination records of one pesticide purchase, showing crop type, target, area,
 * dosage, cost and application time, with a delete icon and an edit tap on each row. Deleting is
 * handed to the ItemClick callback by position. Editing opens the shared AddFarmerInActivity form
 * with this table's name, the record, its purchase id and the plant area. plantArea comes from the
 * constructor and, being public, may be reassigned later.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.AddFarmerInActivity;
import com.android.farming.R;
import com.android.farming.entity.PesticideWhere;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class PesticideWhereAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position on every bind; the host owns any change to it and must notify the adapter.
     */
    private List<PesticideWhere> list;
    private Activity activity;
    /**
     * Receives the position of a row whose delete icon was tapped.
     */
    private ItemClick itemClick;
    public String plantArea;

    public PesticideWhereAdapter(Activity activity, List<PesticideWhere> list, ItemClick itemClick, String plantArea) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
        this.plantArea = plantArea;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewContentHolder viewHolder = null;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_pestici_where, parent, false);
        viewHolder = new ViewContentHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 要设置的数据模型
        final PesticideWhere data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // Concatenation turns preventionObject into text whatever its type.
        viewHolder.tv_zhongzhi.setText("" + data.preventionObject);
        viewHolder.tv_jiatingzhu.setText(data.preventionArea);
        viewHolder.tv_huzhibian.setText(data.pesticidesDosage);
        viewHolder.tv_chengben.setText(data.useCost);
        viewHolder.tv_shiyaoshij.setText(data.giveTime);
        viewHolder.name.setText(data.cropType);


        viewHolder.image_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported; finding and removing the record is left to the
                // callback.
                itemClick.onItemClick(position);
            }
        });
        viewHolder.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 到农药去向记录表  编辑
                Intent intent = new Intent(activity, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农药去向记录表");
                intent.putExtra("PesticideWhere", data);
                intent.putExtra("buyRecordId", data.buyRecordId);
                // plantArea is read when the row is clicked, so a value assigned to the field
                // after construction is the one sent.
                intent.putExtra("plantArea", plantArea);
                activity.startActivity(intent);
            }
        });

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
        public TextView tv_zhongzhi;
        public TextView tv_jiatingzhu;
        public TextView tv_huzhibian;
        public TextView tv_quxiang;
        public TextView tv_chengben;
        public TextView tv_shiyaoshij;

        public ImageView image_shanchu;
        public LinearLayout ll_tiaozhuan;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.tv_zhongzhi = (TextView) rootView.findViewById(R.id.tv_zhongzhi);
            this.tv_jiatingzhu = (TextView) rootView.findViewById(R.id.tv_jiatingzhu);
            this.tv_huzhibian = (TextView) rootView.findViewById(R.id.tv_huzhibian);
            this.tv_quxiang = (TextView) rootView.findViewById(R.id.tv_quxiang);
            this.tv_chengben = (TextView) rootView.findViewById(R.id.tv_chengben);
            this.tv_shiyaoshij = (TextView) rootView.findViewById(R.id.tv_shiyaoshij);
            this.image_shanchu = (ImageView) rootView.findViewById(R.id.image_shanchu);
            this.ll_tiaozhuan = (LinearLayout) rootView.findViewById(R.id.ll_tiaozhuan);
        }

    }
}
