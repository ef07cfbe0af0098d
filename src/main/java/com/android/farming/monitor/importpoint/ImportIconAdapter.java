/*
 * Shows icons from FunctionMenu entries, loading each image by resource name. The icon whose name
 * equals selectIcon gets a red box. A tap makes that icon the selection, redraws every item and
 * reports the position through ItemClick. selectIcon is compared with equals on every bind, so the
 * caller sets it before the first bind.
 */
package com.android.farming.monitor.importpoint;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ItemClick;

import java.util.ArrayList;

public class ImportIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<FunctionMenu> list;
    ItemClick itemClick;
    /**
     * Resource name of the selected icon; it is public so the caller can set the initial selection
     * and read the current one.
     */
    public String selectIcon;

    public ImportIconAdapter(Activity activity, ArrayList<FunctionMenu> list, ItemClick itemClick) {
        this.activity = activity;
        this.list = list;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_import_icon, parent, false);
        return new ViewContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder h = (ViewContentHolder) holder;
        FunctionMenu data = list.get(position);
        // resIcon is looked up as a mipmap name in the app's own package; getIdentifier returns 0
        // when no resource has that name.
        int imgR = activity.getResources().getIdentifier(data.resIcon, "mipmap", activity.getPackageName());
        h.iv_img.setImageResource(imgR);
        if (selectIcon.equals(data.resIcon)) {
            h.rl_img.setBackgroundResource(R.drawable.box_red_color_radius0);
        } else {
            h.rl_img.setBackgroundResource(R.color.white);
        }
        h.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is refreshed so the previously selected item loses its red box.
                selectIcon = data.resIcon;
                notifyDataSetChanged();
                // Reports the position captured when this item was bound.
                itemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView iv_img;
        RelativeLayout rl_img;

        public ViewContentHolder(View v) {
            super(v);
            this.rootView = v;
            rl_img = rootView.findViewById(R.id.rl_img);
            iv_img = rootView.findViewById(R.id.iv_img);
        }
    }
}
