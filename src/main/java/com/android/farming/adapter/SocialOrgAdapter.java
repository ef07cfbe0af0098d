/*
 * Feeds an Android list view with one item_store row per StoreEntity, showing a cover image, a
 * name, a full address and a contents text. getView reuses recycled rows through a Holder kept in
 * the row's tag, so child lookups run only when a row is first inflated. An entry with no cover is
 * given a random default photo URL, which is stored back on the entity. UpdateList replaces the
 * list and triggers a redraw.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.StoreEntity;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

public class SocialOrgAdapter extends BaseAdapter {
    private Activity activity;
    private List<StoreEntity> list;
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public SocialOrgAdapter(Activity activity, List<StoreEntity> list) {
        this.activity = activity;
        this.list = list;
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
        // The id is the position itself, so it is not tied to a particular store.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreEntity entity = list.get(position);
        Holder h = null;
        // With no recycled row, inflate item_store, find its children once and keep them in the
        // tag; a recycled row brings its Holder back through getTag.
        if (convertView == null) {
            h = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_store, null);
            h.image = convertView.findViewById(R.id.image);
            h.tv_storesname = convertView.findViewById(R.id.tv_storesname);
            h.tv_address = convertView.findViewById(R.id.tv_address);
            h.tv_contents = convertView.findViewById(R.id.tv_contents);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        if (entity.CoverImg == null || entity.CoverImg.equals("")){
            // no cover: pick one of ten default photos at random
            double d = Math.random()*10+1;
            // Saving the URL on the entity keeps the photo fixed when the row is drawn again.
            entity.CoverImg = "http://203.0.113.10:8486/photo/"+ (int) d + ".jpg";
        }
        Glide.with(activity).load(entity.CoverImg).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(h.image);
        h.tv_storesname.setText(entity.StoresName);
        // The four parts are joined with no separator: Province "P", City "C", County "K" and
        // Address "12 Road" give "PCK12 Road"; string concatenation writes a null part as the text
        // null.
        String address = "";
        address = address + entity.Province;
        address = address + entity.City;
        address = address + entity.County;
        address = address + entity.Address;
        h.tv_address.setText(address);
        h.tv_contents.setText(entity.Contents);
        return convertView;
    }


    /**
     * Swaps the list reference as given; notifyDataSetChanged makes the view re-read count and
     * rows.
     */
    public void UpdateList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class Holder {

        public ImageView image;
        public TextView tv_contents;
        public TextView tv_storesname;
        public TextView tv_address;
    }


}
