/*
 * Feeds media thumbnails to an AdapterView through BaseAdapter. Each cell inflates item_photo once
 * and keeps its views in a Holder stored as the view's tag. The delete control is always hidden,
 * and Glide loads filepath only when filelastname is non-empty.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.photo.MediaEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShowMediaAdapter extends BaseAdapter {
    /**
     * The empty starting list is replaced by the constructor's list, which is kept by reference.
     */
    private List<MediaEntity> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;

    public ShowMediaAdapter(Activity activity, List<MediaEntity> list) {
        inflater = LayoutInflater.from(activity);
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
        // The position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final MediaEntity media = list.get(position);
        Holder holder;

        // A null view means there is nothing to recycle, so the cell is inflated and its Holder
        // stored as its tag; otherwise the Holder is recovered from the tag.
        if (view == null) {
            holder = new Holder();
            // With a null parent, layout_ attributes on the layout's root are not applied.
            view = inflater.inflate(R.layout.item_photo, null);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            holder.iv_delete = (RelativeLayout) view.findViewById(R.id.iv_delete);
            view.setTag(holder);

        } else {
            holder = (Holder) view.getTag();
        }
        holder.iv_delete.setVisibility(View.GONE);
        // When filelastname is empty no load starts and the ImageView keeps whatever it was last
        // showing.
        if (!media.filelastname.equals("")) {
            Glide.with(activity)
                    .load(media.filepath)
                    .placeholder(R.mipmap.icon_default)
                    .thumbnail(0.5f)
                    .into(holder.iv_photo);
        }


        return view;
    }

    private class Holder {
        ImageView iv_photo;
        RelativeLayout iv_delete;
    }
}
