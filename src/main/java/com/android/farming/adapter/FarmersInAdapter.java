/*
 * Lists FarmerIn records in a RecyclerView and turns each row into a hub for four actions. A row
 * shows plant area, address, guid and peasant name, and its delete icon reports the position to
 * the caller's ItemClick. The row body opens AddFarmerInActivity with the whole record, and two
 * text views open PesticideDirectionActivity and CropPlantingActivity. Both of those screens
 * receive the farmer's guid under "houseHolder" and the plant area as a string. The list belongs
 * to the caller, so getItemCount and each bind follow its current contents.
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
import com.android.farming.Activity.CropPlantingActivity;
import com.android.farming.Activity.PesticideDirectionActivity;
import com.android.farming.R;
import com.android.farming.entity.FarmerIn;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class FarmersInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FarmerIn> list;
    ItemClick itemClick;//删除
    private Activity activity;
    /**
     * Keeps the caller's list without copying it. The ItemClick receives delete requests by
     * position.
     */
    public FarmersInAdapter(Activity activity, List<FarmerIn> pictures, ItemClick itemClick){
        super();
        this.list = pictures;
        this.activity = activity;
        this.itemClick = itemClick;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_farmers, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
        return viewContentHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        final FarmerIn data = list.get(position);
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        // Appending an empty string turns plantArea into a String, so setText takes the
        // CharSequence overload. A bare int would be read as a resource id.
        viewContentHolder.tv_zhongzhi.setText(data.plantArea+"");
        viewContentHolder.tv_jiatingzhu.setText(data.address);
        viewContentHolder.tv_huzhibian.setText(data.guid);
        viewContentHolder.name.setText(data.peasantName);

        // Listeners are set again on every bind because recycled holders still carry the ones from
        // the previous row. Each new listener captures this row's data.
        viewContentHolder.tv_quxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PesticideDirectionActivity.class);
                intent.putExtra("houseHolder", data.guid);
                intent.putExtra("plantArea", data.plantArea+"");
                activity.startActivity(intent);
            }
        });

        viewContentHolder.image_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
        // Opens the same activity as CropPlantingAdapter, and the tableName value and the
        // "FarmerIn" key tell the records apart. putExtra needs FarmerIn to be Serializable or
        // Parcelable.
        viewContentHolder.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农户信息表");
                intent.putExtra("FarmerIn", data);
                activity.startActivity(intent);
            }
        });
        viewContentHolder.tv_nzwzwqk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same two extras as the tv_quxiang handler, with plantArea again
                // converted to a string. For example, a plantArea of 12 arrives as "12".
                Intent intent = new Intent(activity, CropPlantingActivity.class);
                intent.putExtra("houseHolder", data.guid);
                intent.putExtra("plantArea", data.plantArea+"");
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
