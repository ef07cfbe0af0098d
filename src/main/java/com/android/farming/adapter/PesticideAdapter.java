/*
 * Lists a household's pesticide purchase records, and each row can open its destination records,
 * its edit form or its details, or ask the host to delete it. houseHolder and plantArea are given
 * to the constructor and forwarded unchanged to the destination screen, so they must describe the
 * household whose purchases this list holds. Deletion is not done here: the row position goes to
 * the ItemClick callback, and the host must remove the entry and notify the adapter.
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
import com.android.farming.Activity.dataquery.IdentifyDetailsActivity;
import com.android.farming.Activity.PesticideWhereActivity;
import com.android.farming.R;
import com.android.farming.entity.Pesticide;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

//农药购买记录表适配器
public class PesticideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position on every bind; the adapter never modifies it.
     */
    private List<Pesticide> list;
    private Activity activity;
    /**
     * Receives the position of a row whose delete icon was tapped.
     */
    private ItemClick itemClick;
    /**
     * Public, unlike houseHolder, so callers can change it after construction; each destination
     * click reads the current value.
     */
    public String plantArea = "";
    private String houseHolder = "";

    //    plantArea  houseHolder 会再传到去向页面
    public PesticideAdapter(Activity activity, List<Pesticide> list, String houseHolder, ItemClick itemClick, String plantArea) {
        this.houseHolder = houseHolder;
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
        this.plantArea = plantArea;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewContentHolder viewHolder = null;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_pestici, parent, false);
        viewHolder = new ViewContentHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 要设置的数据模型
        final Pesticide data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // Concatenation turns pdNo into text whatever its type.
        viewHolder.tv_zhongzhi.setText("" + data.pdNo);
        viewHolder.tv_jiatingzhu.setText(data.buyTime);
        // The row shows the record's guid, the same value sent as buyRecordId to the destination
        // screen.
        viewHolder.tv_huzhibian.setText(data.guid);//RecordId
        viewHolder.name.setText(data.pdName);
        viewHolder.tv_quxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //   去向
                Intent intent = new Intent(activity, PesticideWhereActivity.class);
                intent.putExtra("houseHolder", houseHolder);
                intent.putExtra("buyRecordId", data.guid);
                intent.putExtra("plantArea", plantArea);
                activity.startActivity(intent);
            }
        });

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
                // 到农药购买记录表  编辑
                Intent intent = new Intent(activity, AddFarmerInActivity.class);
                intent.putExtra("tableName", "农药购买记录表");
                intent.putExtra("Pesticide", data);

                activity.startActivity(intent);
            }
        });
        viewHolder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 购买记录 详情
                Intent intent = new Intent(activity, IdentifyDetailsActivity.class);
                intent.putExtra("pdNo", data.pdNo);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView name;
        public TextView tv_zhongzhi;
        public TextView tv_jiatingzhu;
        public TextView tv_huzhibian;
        public TextView tv_quxiang;
        public ImageView image_shanchu;
        public LinearLayout ll_tiaozhuan;
        public TextView tv_xiangqing;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.name = (TextView) rootView.findViewById(R.id.name);
            this.tv_zhongzhi = (TextView) rootView.findViewById(R.id.tv_zhongzhi);
            this.tv_jiatingzhu = (TextView) rootView.findViewById(R.id.tv_jiatingzhu);
            this.tv_huzhibian = (TextView) rootView.findViewById(R.id.tv_huzhibian);
            this.tv_quxiang = (TextView) rootView.findViewById(R.id.tv_quxiang);
            this.image_shanchu = (ImageView) rootView.findViewById(R.id.image_shanchu);
            this.ll_tiaozhuan = (LinearLayout) rootView.findViewById(R.id.ll_tiaozhuan);
            this.tv_xiangqing = (TextView) rootView.findViewById(R.id.tv_xiangqing);
        }
    }
}
