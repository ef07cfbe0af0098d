/*
 * Lists experts for multi-selection, each row showing a circular head image, name and profession,
 * with a check mark when picked. Picks live in seelctMap, keyed by userId with the name as value.
 * A tap toggles the row's entry, refuses a fourth pick with a dialog, rebinds the whole list, and
 * then calls resultBack with an empty string; the picks themselves are read from the public map.
 * The list is typed as Object, but every item is cast to Expert on bind, and the Activity must be
 * a BaseActivity for the limit dialog.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Expert;
import com.android.farming.interfaces.ResultBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择专家
 */


public class SelectItemByExperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> list;

    /**
     * 用来记录选中的专家
     */
    public Map<String, String> seelctMap = new HashMap<>();

    private Activity activity;

    ResultBack resultBack;

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        View rootView;
        public TextView tv_name, tv_type;
        ImageView iv_select, imageView;
        public View line;


        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            line = view.findViewById(R.id.line);
            imageView = (ImageView) view.findViewById(R.id.iv_head);

        }

    }

    public SelectItemByExperAdapter(Activity activity, List<Object> list, ResultBack resultBack) {
        this.activity = activity;
        this.list = list;
        this.resultBack = resultBack;
    }

    /**
     * Replaces the map reference instead of copying it, so later taps change the caller's map
     * directly.
     */
    public void setSelectMap(Map<String, String> map) {
        seelctMap = map;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_select_expert, parent, false);

        RecyclerView.ViewHolder holder = new ViewContentHolder(root);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewContentHolder holder = (ViewContentHolder) viewHolder;
        final Expert data = (Expert) list.get(i);
        holder.tv_name.setText(data.name);
        holder.tv_type.setText(data.Profession);

        // Hides the divider on the last row only.
        holder.line.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);

        // Checked against the current map on each bind, so rows redrawn after notifyDataSetChanged
        // show the new state.
        if (seelctMap.containsKey(data.userId)) {
            holder.iv_select.setImageResource(R.mipmap.icon_gouxuan);
        } else {
            holder.iv_select.setImageResource(R.mipmap.icon_gouxuan_false);
        }
        // Glide shows the placeholder while loading and crops the loaded image to a circle.
        Glide.with(activity).load(data.headUrl).placeholder(R.mipmap.icon_user_head_zj)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.imageView);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seelctMap.containsKey(data.userId)) {
                    seelctMap.remove(data.userId);
                    notifyDataSetChanged();
                    resultBack.onResultBack("");
                } else {
                    // The size is checked before adding, so with three picks already a fourth is
                    // refused and the map and list stay unchanged; removing a pick frees a slot.
                    if (seelctMap.size() >= 3) {
                        ((BaseActivity) activity).showSureDialog("最多可以选择3位专家");
                        return;
                    }
                    seelctMap.put(data.userId, data.name);
                    notifyDataSetChanged();
                    resultBack.onResultBack("");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
