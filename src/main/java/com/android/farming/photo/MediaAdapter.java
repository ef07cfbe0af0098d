/*
 * Feeds a grid with one cell per photo entry, where the list's final entry is drawn as an
 * add-photo camera icon instead of a picture. The cell count is capped by maxPhotoCount unless
 * that is -1. Every other cell loads its thumbnail through GlideUtil and shows a delete control
 * only for local paths. Tapping that control hands the cell position to the ItemClick given at
 * construction, which decides what deleting means.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.entity.Media;
import com.android.farming.util.GlideUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MediaAdapter extends BaseAdapter {
    private List<Media> list;
    private Activity activity;
    private ItemClick itemClick;
    /**
     * Upper bound on cells, where -1 removes the cap. Example: with 5 entries and the default 3,
     * getCount returns 3.
     */
    private int maxPhotoCount = 3;

    public MediaAdapter(Activity mActivity, List<Media> list, ItemClick itemClick) {
        this.list = list;
        activity = mActivity;
        this.itemClick = itemClick;
    }

    public void setMaxPhotoCount(int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
    }

    @Override
    public int getCount() {
        if (maxPhotoCount == -1) {
            return list.size();
        }
        if (list.size() > maxPhotoCount) {
            return maxPhotoCount;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder = null;
        Media item = list.get(position);
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_photo, null);
            holder.iv_photo = view.findViewById(R.id.iv_photo);
            holder.iv_delete = view.findViewById(R.id.iv_delete);
            holder.tv_water_mark = view.findViewById(R.id.tv_water_mark);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        // The list's last entry is the add cell: it shows the camera icon and never offers delete.
        if (position == (list.size() - 1)) {
            Glide.with(activity).load(R.mipmap.icon_add_camera).into(holder.iv_photo);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            // Paths containing "http" are remote, so their delete control stays hidden; local
            // files can be removed.
            if (item.photoPath.contains("http")) {
                holder.iv_delete.setVisibility(View.GONE);
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
            }
            GlideUtil.thumb(activity, item.photoPath, holder.iv_photo);
        }
        holder.tv_water_mark.setVisibility(View.GONE);
        // The listener is set on every bind so that a reused view reports its current position,
        // not the one it was first built for.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
        return view;
    }

    private class Holder {
        ImageView iv_photo;
        RelativeLayout iv_delete;
        TextView tv_water_mark;

    }
}
