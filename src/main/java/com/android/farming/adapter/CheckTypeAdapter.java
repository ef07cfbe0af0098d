/*
 * Renders inspection categories as coloured cards, each with a category image, a count in 张 units
 * and a list of sub-type rows built in code. setImg maps the category name to three resources: a
 * title image, a check icon and a background colour. Binding applies those resources, using Glide
 * placeholders for the two images. Sub-rows are inflated again on each bind into ll_content.
 * Tapping a sub-row passes its CheckType to the ResultBack callback, leaving navigation to the
 * caller.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CheckType;
import com.android.farming.entity.CheckTypeEntity;
import com.android.farming.interfaces.ResultBack;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<CheckTypeEntity> list;
    ResultBack resultBack;

    public CheckTypeAdapter(Activity activity, List<CheckTypeEntity> list,ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_check_type, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CheckTypeEntity data = list.get(position);
        // data.type must be non-null, since a switch on a null String throws NullPointerException.
        Map<String,Integer> map = setImg(data.type);
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        // Every setImg branch, the default included, fills "bg", "text" and "check", so these
        // unboxing reads never meet null.
        viewHolder.ll_ll_gb.setBackgroundResource(map.get("bg"));
        // The visible image is the placeholder resource chosen by setImg; the empty-string model
        // supplies no real image to replace it.
        Glide.with(activity).load("").placeholder(map.get("text")).thumbnail(0.5f).into(viewHolder.image_text);
        viewHolder.tv_num.setText(data.num + "张");
        Glide.with(activity).load("").placeholder(map.get("check")).thumbnail(0.5f).into(viewHolder.image);
        //添加子项
        addView(viewHolder,data.list);
    }

    private void addView(final ViewContentHolder holder, List<CheckType> list1){
        // Holders are recycled, so the previous category's sub-rows are removed first; otherwise
        // new rows would be appended after the old ones.
        holder.ll_content.removeAllViews();
        for (final CheckType info:list1) {
            // Inflated with a null parent, so the layout_ attributes on the item's root are not
            // applied until addView gives it the container's default params.
            View v = View.inflate(activity, R.layout.item_check_type_zi, null);
            TextView tv_tableName = v.findViewById(R.id.tv_tableName);
            TextView tv_num = v.findViewById(R.id.tv_num_title);
            tv_tableName.setText(info.typeAliasName);
            tv_num.setText(info.num + "张");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own CheckType, so the callback receives the
                    // tapped sub-type and not the card's category.
                    resultBack.onResultBack(info);
                }
            });
            holder.ll_content.addView(v);
        }
    }

    /**
     * Matches the category name exactly and case-sensitively. Eight fixed names each get their own
     * trio of resources, and any other name, an empty one included, falls to the default set.
     */
    public Map<String,Integer> setImg(String typeAliasName){
        Map<String,Integer> map = new HashMap<>();
        switch (typeAliasName){
            case "玉米":
                map.put("text",R.mipmap.icon_text_bg_ym);
                map.put("check",R.mipmap.icon_check_ym);
                map.put("bg",R.color.check_ll_ym);
                break;
            case "大豆":
                map.put("text",R.mipmap.icon_text_bg_dd);
                map.put("check",R.mipmap.icon_check_dd);
                map.put("bg",R.color.check_ll_dd);
                break;
            case "水稻":
                map.put("text",R.mipmap.icon_text_bg_sd);
                map.put("check",R.mipmap.icon_check_sd);
                map.put("bg",R.color.check_ll_sd);
                break;
            case "马铃薯":
                map.put("text",R.mipmap.icon_text_bg_td);
                map.put("check",R.mipmap.icon_check_td);
                map.put("bg",R.color.check_ll_td);
                break;
            case "杂食性":
                map.put("text",R.mipmap.icon_text_bg_zs);
                map.put("check",R.mipmap.icon_check_zs);
                map.put("bg",R.color.check_ll_zs);
                break;
            case "检疫":
                map.put("text",R.mipmap.icon_text_bg_jy);
                map.put("check",R.mipmap.icon_check_jy);
                map.put("bg",R.color.check_ll_jy);
                break;
            case "蔬菜":
                map.put("text",R.mipmap.icon_text_bg_sc);
                map.put("check",R.mipmap.icon_check_sc);
                map.put("bg",R.color.check_ll_sc);
                break;
            case "诱虫":
                map.put("text",R.mipmap.icon_text_bg_yc);
                map.put("check",R.mipmap.icon_check_xy);
                map.put("bg",R.color.check_ll_yc);
                break;
            default:
                map.put("text",R.mipmap.icon_text_bg_qt);
                map.put("check",R.mipmap.icon_check_qt);
                map.put("bg",R.color.check_ll_qt);
                break;
        }
        return map;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image_text;
        public TextView tv_num;
        public ImageView image;
        public LinearLayout ll_content;
        public LinearLayout ll_ll_gb;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            image_text = rootView.findViewById(R.id.image_text);
            tv_num = rootView.findViewById(R.id.tv_num);
            image = rootView.findViewById(R.id.image);
            ll_content = rootView.findViewById(R.id.ll_content);
            ll_ll_gb = rootView.findViewById(R.id.ll_ll_gb);
        }
    }

}
