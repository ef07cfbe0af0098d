/*
 * Lists plant-protection organizations (DefendControl), each with an image, name, address,
 * distance and score. Rows are bound the same way as in the supply-store list. Tapping a row opens
 * FlyingDetailActivity with the whole DefendControl passed as the "Flying" extra. A distance or
 * score of exactly 0.0 is treated as missing and replaced by placeholder text.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.FlyingDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.DefendControl;
import com.android.farming.util.MapUtil;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 防治机构
 */
public class FlyingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DefendControl> list;
    private Activity activity;
    /**
     * At most one decimal with no trailing zero: 5.0 shows "5" and 4.35 shows about "4.3" or "4.4"
     * depending on rounding of the binary double. The formatter is static and shared by all
     * instances.
     */
    static final DecimalFormat df = new DecimalFormat("#.#");
    public FlyingAdapter(Activity activity, List<DefendControl> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_flying, parent, false);
        ViewContentHolder mViewHolder = new ViewContentHolder(itemView);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DefendControl data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // A half-size thumbnail is loaded first, with the default image as placeholder until
        // either load finishes.
        Glide.with(activity).load(data.imgUrl).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(viewHolder.imageView);
        viewHolder.textViewName.setText(data.name);
        viewHolder.textViewAddress.setText(data.address);
        // A distance of exactly 0.0 stands for no location and shows "暂无定位"; other values go
        // through MapUtil.getLength.
        if (data.distance == 0.0) {
            viewHolder.textViewDistance.setText("暂无定位");
        } else {
            viewHolder.textViewDistance.setText(MapUtil.getLength(data.distance));
        }
        // A score of 0.0 shows the noscore resource string instead of "0分"; any other score is
        // formatted by df and suffixed with 分.
        if (data.score == 0.0) {
            viewHolder.textViewScore.setText(activity.getResources().getString(R.string.noscore));
        } else {
            viewHolder.textViewScore.setText(df.format(data.score) + "分");
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DefendControl is sent whole under "Flying", so FlyingDetailActivity reads
                // the organization from the Intent.
                Intent intent=new Intent(activity,FlyingDetailActivity.class);
                intent.putExtra("Flying",data);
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
        public ImageView imageView;
        public TextView textViewName;
        public TextView textViewAddress;
        private TextView textViewDistance;
        private TextView textViewScore;

        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            this.imageView = (ImageView) view.findViewById(R.id.image);
            textViewName = (TextView) view.findViewById(R.id.tv_name);
            this.textViewAddress = (TextView) view.findViewById(R.id.tv_address);
            textViewDistance = (TextView) view.findViewById(R.id.tv_distance);
            textViewScore = (TextView) view.findViewById(R.id.tv_score);
        }
    }

}
