/*
 * Feeds an AdapterView with photo thumbnails from a list of image paths and opens a full-screen
 * viewer on tap. getView reuses a recycled view through the Holder kept in its tag. It loads each
 * image with Glide behind a default placeholder and always hides the delete button. Tapping an
 * item starts ShowPhotoActivity with the whole list and the tapped position.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MediaShowAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> list;
    public MediaShowAdapter(Activity activity, ArrayList<String> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder;
        final String path = list.get(position);
        // A new view is inflated only when no recycled view is passed in. Its Holder is stored as
        // the tag so later calls skip the findViewById lookups.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_photo2, null);
            holder.iv_photo =  view.findViewById(R.id.iv_photo);
            holder.iv_delete =  view.findViewById(R.id.iv_delete);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        Glide.with(activity)
                .load(path)
                .placeholder(R.mipmap.icon_default_image)
                .into(holder.iv_photo);
        // The item layout includes a delete button, and hiding it on every bind keeps this list
        // view-only.
        holder.iv_delete.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", list);
                intent.putExtras(bundle);
                intent.setClass(activity, ShowPhotoActivity.class);
                // The viewer receives the full path list plus the index. For example, tapping the
                // third photo sends currentPosition 2.
                intent.putExtra("currentPosition",position);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    private class Holder {
        ImageView iv_photo;
        RelativeLayout iv_delete;
    }
}
