/*
 * RecyclerView adapter for the watermark album list, where each entry's itemType picks between a
 * date header and an image tile. Image tiles load their file with Glide. When tapped, a tile opens
 * ShowWaterImgActivity on the full image set with the tapped image selected.
 */
package com.android.farming.Activity.tool.watermark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义水印相册
 */
public class WaterAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are stored in WaterAlbumEntity.itemType and returned directly by
     * getItemViewType, so every entry must hold one of them.
     */
    public static final int TYPE_DATE = 1;
    public static final int TYPE_IMG = 2;
    Activity activity;
    List<WaterAlbumEntity> photoList;

    public WaterAlbumAdapter(Activity activity, List<WaterAlbumEntity> photoList) {
        this.activity = activity;
        this.photoList = photoList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_DATE: {
                View itemview = layoutInflater.inflate(R.layout.item_date_photo, parent, false);
                return new DateHolder(itemview);
            }
            case TYPE_IMG: {
                View itemview = layoutInflater.inflate(R.layout.item_user_photo, parent, false);
                return new ViewPhotoHolder(itemview);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WaterAlbumEntity info = photoList.get(position);
        // 如果是日期
        if (info.itemType == TYPE_DATE) {
            // Headers only show their date text and have no click action.
            DateHolder dateHolder = (DateHolder) holder;
            dateHolder.tv_date.setText(info.date);
            return;
        }

        final ViewPhotoHolder viewHolder = (ViewPhotoHolder) holder;
        final WaterAlbumEntity photoInfo = photoList.get(position);
        viewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The image-only path list is rebuilt at click time, skipping headers, and the
                // tapped file's index in it is found by file name. For example, [date, A, B, date,
                // C] with C tapped gives [A, B, C] and currentPosition 2.
                int currentPosition = 0;
                ArrayList<String> images = new ArrayList<>();
                for (WaterAlbumEntity entity : photoList) {
                    if (entity.itemType == TYPE_IMG) {
                        images.add(entity.filePath);
                        if (photoInfo.fileName.equals(entity.fileName)) {
                            currentPosition = images.size() - 1;
                        }
                    }
                }
                // No "tag" extra is set, so the viewer shows this passed list instead of scanning
                // the folder.
                Intent intent = new Intent(activity, ShowWaterImgActivity.class);
                intent.putExtra("currentPosition", currentPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", images);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_defalt_radius);
        // thumbnail(0.5f) first loads a half-resolution version while the full image loads, and
        // the placeholder shows before either.
        Glide.with(activity).load(photoInfo.filePath).apply(requestOptions).thumbnail(0.5f).into(viewHolder.iv_photo);
    }

    @Override
    public int getItemViewType(int position) {
        return photoList.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    public class ViewPhotoHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iv_photo;

        public ViewPhotoHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

    public class DateHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_date;

        public DateHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
