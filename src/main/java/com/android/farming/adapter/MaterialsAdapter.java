/*
 * Feeds an Android list view with one item_store row per MaterialsEntivity in the held list,
 * showing a cover image, a name and an address. getView reuses recycled rows through a Holder kept
 * in each row's tag, so child lookups happen only when a row is first inflated. An entry with no
 * cover is given a random default photo URL, which is written back onto the entity. UpdateList
 * swaps in a new list and asks the view to redraw.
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
import com.android.farming.entity.MaterialsEntivity;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

public class MaterialsAdapter extends BaseAdapter {
    private Activity activity;
    private List<MaterialsEntivity> list;
    public final SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");

    public MaterialsAdapter(Activity activity, List<MaterialsEntivity> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public int getCount() {
        // The list must be non-null; the view calls this before asking for any row.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialsEntivity entity = list.get(position);
        Holder h = null;
        // A null convertView means there is no recycled row: inflate one, look up its children
        // once and store them in the tag; otherwise take the Holder back from the tag.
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
            // Writing the URL back onto the entity means later redraws of this row skip the branch
            // and keep the same photo.
            entity.CoverImg = "http://203.0.113.10:8486/photo/"+ (int) d + ".jpg";
        }
        // Glide shows the placeholder until the load ends, and a half-size thumbnail before the
        // full image.
        Glide.with(activity).load(entity.CoverImg).placeholder(R.mipmap.icon_default_image).thumbnail(0.5f).into(h.image);
        h.tv_storesname.setText(entity.StoresName);
        String address = entity.Address;
        h.tv_address.setText(address);
        return convertView;
    }


    /**
     * Replaces the list reference without copying it; notifyDataSetChanged makes the view call
     * getCount and getView again.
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
