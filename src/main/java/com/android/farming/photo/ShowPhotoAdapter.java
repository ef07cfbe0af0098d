/*
 * Adapter for a grid of photo file paths. Each cell loads its image with Glide and reuses views
 * through a holder kept in the view tag. Tapping a cell opens ShowPhotoActivity and passes it the
 * tapped index together with the whole path list, so the viewer can move between photos.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class ShowPhotoAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> list;

    public ShowPhotoAdapter(Activity activity, ArrayList<String> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Each list entry is a path that Glide loads directly.
        final String photoPath = list.get(position);
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_show_photo, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
//        显示
        RequestBuilder<Drawable> diskUrl = Glide.
                with(activity).
                load(photoPath).
                placeholder(R.mipmap.icon_default_image);
        // A half-size thumbnail is loaded first; the placeholder shows until an image is ready.
        diskUrl.thumbnail(0.5f).into(holder.imageView);
        // The listener is replaced on every bind so a recycled cell opens the photo at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
//                当前图片的序号
                intent.putExtra("currentPosition", position);
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, so the whole list travels in the bundle under the
                // "list" key, next to "currentPosition"; the receiving screen has to use these
                // same keys.
                bundle.putSerializable("list", list);
//                将照片传递给下一个界面显示
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    private class Holder {
        ImageView imageView;
    }
}
