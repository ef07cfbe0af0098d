/*
 * Feeds an AdapterView with CropAreaEntity rows, showing the crop name, the area followed by a
 * unit character, and the type.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.farming.R;

import java.util.List;

public class CropAreaInFoAdapter extends BaseAdapter {

    private Activity activity;
    private List<CropAreaEntity> list;

    public CropAreaInFoAdapter(Activity activity, List<CropAreaEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they change if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final CropAreaEntity data = list.get(position);
        final Holder holder;
        // A new row is inflated only when no recycled view is passed in, and its Holder is stored
        // as the tag so later calls skip the findViewById lookups.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_crop_area, null);
            holder.tv_pant = (TextView) view.findViewById(R.id.tv_pant);
            holder.tv_area = (TextView) view.findViewById(R.id.tv_area);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.tv_pant.setText(data.Crops);
        // Area is already a string, so the unit is appended directly; for example, "12.5" is shown
        // as "12.5" followed by the unit character.
        holder.tv_area.setText(data.Area + "亩");
        // Type must be non-null, or equals throws. An empty type still sets the text, but it also
        // paints the type view white.
        if (!data.Type.equals("")) {
            holder.tv_type.setText(data.Type);
        } else {
            holder.tv_type.setText(data.Type);
            holder.tv_type.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        return view;
    }

    private class Holder {
        TextView tv_pant;
        TextView tv_area;
        TextView tv_type;
    }
}
