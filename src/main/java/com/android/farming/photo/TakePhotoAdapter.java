package com.android.farming.photo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.entity.MediaEntity;
import com.android.farming.interfaces.ItemClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Grid adapter for TakePhoto's list, in which the last entry is the add-photo placeholder.
 * getCount caps the visible rows at maxPhotoCount, so once the limit is reached the placeholder
 * falls outside the shown range. Delete taps are reported by position through ItemClick.
 */
public class TakePhotoAdapter extends BaseAdapter {
    private Activity activity;
    private List<MediaEntity> list;
    /**
     * Default limit is 9 rows, changed through setMaxCount.
     */
    private int maxPhotoCount = 9;
    private ItemClick itemClick;

    public TakePhotoAdapter(Activity activity, List<MediaEntity> list, ItemClick itemClick) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    public void setMaxCount(int count) {
        maxPhotoCount = count;
    }

    @Override
    public int getCount() {
        // With max 9, a list of 10 (9 photos plus the placeholder) shows 9 rows, which hides the
        // placeholder.
        if (list.size() <= maxPhotoCount) {
            return list.size();
        }
        return maxPhotoCount;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MediaEntity photoModel = list.get(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo, null);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.iv_delete = (RelativeLayout) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The placeholder gets the camera icon and no delete button; the size check matches
        // getCount's cap.
        if (position == list.size() - 1 && list.size() < maxPhotoCount + 1) {// 最后一项是拍照按钮，不显示删除按钮
            Glide.with(activity).load(R.mipmap.icon_add_camera).into(holder.iv_photo);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            // 显示图片url
            holder.iv_delete.setVisibility(View.VISIBLE);
            // Shows a default image while loading and requests a half-size thumbnail first.
            RequestBuilder<Drawable> builder = Glide.with(activity).load(photoModel.photoPath)
                    .placeholder(R.mipmap.icon_default_image);
            builder.thumbnail(0.5f).into(holder.iv_photo);

            // 网络图片不能删除
            if (photoModel.photoPath.startsWith("http")) {
                holder.iv_delete.setVisibility(View.GONE);
            }

        }

        // The listener is set again on each bind because recycled views would otherwise keep an
        // old position.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
        return convertView;
    }

    private class Holder {
        ImageView iv_photo;
        RelativeLayout iv_delete;
    }

}
