/*
 * Shows a list of CropPlanting records in a RecyclerView, one item_crop_planting row each. The
 * adapter reads the caller's list directly, so every bind and getItemCount follow that list's
 * current contents. A row's delete icon hands the row position back through the ItemClick
 * callback. Tapping the row body opens AddFarmerInActivity with the record and a table-name extra.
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
import com.android.farming.entity.CropPlanting;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class CropPlantingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CropPlanting> list;
    ItemClick itemClick;//删除
    private Activity activity;
    /**
     * Stores the caller's list by reference rather than copying it. The activity serves as the
     * inflater context and also starts the edit screen.
     */
    public CropPlantingAdapter(Activity activity, List<CropPlanting> pictures, ItemClick itemClick){
        super();
        this.list = pictures;
        this.activity = activity;
        this.itemClick = itemClick;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView. The cast requires the layout's root to be a
        // ViewGroup.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_crop_planting, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
        return viewContentHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        final CropPlanting data = list.get(position);
        // The cast holds because onCreateViewHolder only ever builds ViewContentHolder.
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        viewContentHolder.tv_zhongzhi.setText(data.getZhongZhiMianJi());
        viewContentHolder.tv_jiatingzhu.setText(data.getShiyaojixie());
        viewContentHolder.tv_huzhibian.setText(data.getHouseHolder());
        viewContentHolder.name.setText(data.getZuoWuZhongLei());
        // The delete icon removes nothing itself. It passes the bound position to itemClick and
        // leaves the list change to the caller.
        viewContentHolder.image_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
        viewContentHolder.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing data through putExtra requires CropPlanting to be Serializable or
                // Parcelable. The "CropPlanting" key separates this record from the "FarmerIn" one
                // that FarmersInAdapter sends to the same activity.
                Intent intent = new Intent(activity, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农作物种植情况");
                intent.putExtra("CropPlanting", data);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView name,tv_zhongzhi,tv_jiatingzhu,tv_huzhibian,tv_quxiang,tv_nzwzwqk;
        public ImageView image_shanchu;
        public LinearLayout ll_tiaozhuan;

        public ViewContentHolder(View v) {
            super(v);

            rootView = v;
            name = (TextView) rootView.findViewById(R.id.name);
            tv_zhongzhi = (TextView) rootView.findViewById(R.id.tv_zhongzhi);
            tv_jiatingzhu = (TextView) rootView.findViewById(R.id.tv_jiatingzhu);
            tv_huzhibian = (TextView) rootView.findViewById(R.id.tv_huzhibian);
            tv_quxiang = (TextView) rootView.findViewById(R.id.tv_quxiang);
            image_shanchu = (ImageView) rootView.findViewById(R.id.image_shanchu);
            ll_tiaozhuan = (LinearLayout) rootView.findViewById(R.id.ll_tiaozhuan);
            tv_nzwzwqk =  (TextView) rootView.findViewById(R.id.tv_nzwzwqk);
        }
    }

}
