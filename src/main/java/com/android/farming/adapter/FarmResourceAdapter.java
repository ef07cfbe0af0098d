/*
 * Lists supply stores (DefendControl), each with an image, name, address, distance and score.
 * Tapping a row opens StoreDetailActivity with the whole DefendControl under "farmResources".
 * Tapping the image opens ShowPhotoActivity with a one-image list starting at index 0. A distance
 * or score of exactly 0.0 is treated as missing and replaced by placeholder text.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.StoreDetailActivity;
import com.android.farming.R;
import com.android.farming.entity.DefendControl;
import com.android.farming.util.MapUtil;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 物资
 */
public class FarmResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DefendControl> list;
    private Activity activity;

    /**
     * Formats scores with at most one decimal and no trailing zero: 4.0 becomes "4" and 3.67
     * becomes "3.7". It is static, so every adapter instance shares this one formatter.
     */
    static final DecimalFormat df = new DecimalFormat("#.#");

    public FarmResourceAdapter(Activity activity, List<DefendControl> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_farm_resource, parent, false);
        ViewContentHolder mViewHolder = new ViewContentHolder(itemView);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DefendControl data = list.get(position);
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // A half-resolution thumbnail is shown first while the full image loads; the default image
        // covers the wait.
        Glide.with(activity).load(data.imgUrl).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(viewHolder.imageView);
        viewHolder.textViewName.setText(data.name);
        viewHolder.textViewAddress.setText(data.address);
        // Exactly 0.0 means no location, shown as "暂无定位"; any other value is formatted by
        // MapUtil.getLength.
        if (data.distance == 0.0) {
            viewHolder.textViewDistance.setText("暂无定位");
        } else {
            viewHolder.textViewDistance.setText(MapUtil.getLength(data.distance));
        }

        // A score of 0.0 is read as unrated and shows the noscore string. Otherwise it appends 分,
        // so 4.0 shows "4分".
        if (data.score == 0.0) {
            viewHolder.textViewScore.setText(activity.getResources().getString(R.string.noscore));
        } else {
            viewHolder.textViewScore.setText(df.format(data.score) + "分");
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StoreDetailActivity.class);
                // The whole DefendControl travels in the Intent, so the detail screen needs no
                // further lookup by id.
                intent.putExtra("farmResources",data);
                activity.startActivity(intent);
            }
        });
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-element list is built so the photo viewer shows only this store's
                // image. It goes through a Bundle under "list", with currentPosition 0 pointing at
                // that one entry.
                ArrayList photoList = new ArrayList<>();
                photoList.add(data.imgUrl);
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                intent.putExtra("currentPosition", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", photoList);
                intent.putExtras(bundle);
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
