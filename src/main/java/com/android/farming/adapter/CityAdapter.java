/*
 * Lists cities for selection, with two fixed rows at the top labeled "当前" and "GPS定位" and the
 * remaining rows grouped under the pinyin first letter of the city name. The constructor and
 * initData build alphaIndexer, which maps each letter to the position where its group starts, and
 * getCityMap exposes it. getView shows a letter heading only on the first row of each group, and
 * forwards name clicks to ItemClick with the row position.
 */
package com.android.farming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.util.DigitUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择
 */

public class CityAdapter extends BaseAdapter {

    private Context context;
    private List<CityEntity> list;
    /**
     * Maps a pinyin first letter to the list position where that letter's group starts.
     */
    private Map<String, Integer> alphaIndexer;//城市拼音索引
    private String[] sections;//每个分组首字母
    private ItemClick itemClick;

    public CityAdapter(Context context, List<CityEntity> list, ItemClick itemClick) {
        this.itemClick = itemClick;
        this.context = context;
        this.list = list;
        alphaIndexer = new HashMap<>();
        // Sized to the whole list, but only filled at the positions where a group starts; every
        // other slot stays null.
        sections = new String[list.size()];
        int i;
        // With more than two entries, the scan skips the two fixed rows; with two or fewer, it
        // starts at 0.
        if (list.size() > 2) {
            i = 2;
        } else {
            i = 0;
        }
        for (; i < list.size(); i++) {
            // 返回拼音首字母
            String currentStr = DigitUtil.getPinYinFirst(list.get(i).cityName);
            // Each row's letter is compared with the previous row's. For example, letters A, A, B
            // at positions 2 to 4, after a position-1 entry with a different letter, give {A:2,
            // B:4}.
            String previewStr = (i - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(i - 1).cityName) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = DigitUtil.getPinYinFirst(list.get(i).cityName);
                // If a letter comes back after a different letter, put replaces its earlier
                // position with the later one.
                alphaIndexer.put(name, i);
                sections[i] = name;
            }
        }
    }

    /**
     * Rebuilds the map and sections from the current contents of the same list, which the
     * constructor only computed once.
     */
    public void initData(){
        alphaIndexer = new HashMap<>();
        sections = new String[list.size()];
        int i;
        if (list.size() > 2) {
            i = 2;
        }else{
            i =0;
        }
        for (; i < list.size(); i++) {
            // 返回拼音首字母
            String currentStr = DigitUtil.getPinYinFirst(list.get(i).cityName);
            String previewStr = (i - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(i - 1).cityName) : " ";
            if (!previewStr.equals(currentStr)) {
                String name = DigitUtil.getPinYinFirst(list.get(i).cityName);
                alphaIndexer.put(name, i);
                sections[i] = name;
            }
        }
    }


    public Map<String, Integer> getCityMap(){
        return alphaIndexer;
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
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            viewHolder = new ViewHolder();
            viewHolder.alpha = convertView.findViewById(R.id.item_city_alpha);
            viewHolder.name = convertView.findViewById(R.id.item_city_name);
            viewHolder.rl_item = convertView.findViewById(R.id.rl_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(position).cityName);
        //根据position获取分类的首字母
        String alpha = "";
        // Every branch sets the heading's visibility, because a recycled row keeps whatever state
        // it had for its previous position.
        if (position == 0) {
            viewHolder.alpha.setVisibility(View.VISIBLE);
            alpha = "当前";
        } else if (position == 1) {
            viewHolder.alpha.setVisibility(View.VISIBLE);
            alpha = "GPS定位";
        } else {
            alpha = DigitUtil.getPinYinFirst(list.get(position).cityName);
            String lastAlpha = (position - 1) >= 0 ? DigitUtil.getPinYinFirst(list.get(position - 1).cityName) : " ";
            if (!lastAlpha.equals(alpha)) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
            }
        }
        viewHolder.alpha.setText(alpha);

        // The listener is on the name text only, and is rebuilt on each bind so it holds the
        // current position.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView alpha;
        TextView name;
        RelativeLayout rl_item;
    }
}
