/*
 * Shows CityEntity names as chips, drawing the row at selectIndex with one background and the rest
 * with another. selectIndex starts at 0, so the first chip is highlighted before any tap. A tap
 * reports its position to the ItemClick, then moves the highlight there and redraws every row.
 * setIndex moves the highlight without redrawing. The alphaIndexer map is created empty and
 * returned by getCityMap.
 */
package com.android.farming.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CityEntity;
import com.android.farming.interfaces.ItemClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialOrgCityAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context = null;
    private List<CityEntity> list;
    private Map<String, Integer> alphaIndexer = null;
    private ItemClick itemClick;
    /**
     * Starting at 0 marks the first row as selected from the first draw. An empty list simply has
     * no row to mark.
     */
    private int selectIndex = 0;
    // 初始化
    public SocialOrgCityAdapter(Context context, List<CityEntity> list,
                                ItemClick itemClick) {
        this.context = context;
        this.list = list;
        alphaIndexer = new HashMap<String, Integer>();
        this.itemClick = itemClick;
    }

    public void setIndex(int index){
        selectIndex = index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_social_city, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final ViewContentHolder viewContentHolder = (ViewContentHolder)holder;
        // A final copy of position lets the anonymous click listener capture it.
        final int index = position;
        viewContentHolder.tv_city.setText( list.get(index).cityName);

        if(selectIndex ==  index){
            viewContentHolder.tv_city.setBackgroundResource(R.drawable.corner_view3);
        }else {
            viewContentHolder.tv_city.setBackgroundResource(R.drawable.corner_view2);
        }

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires first. The stored index and the redraw then make the tapped
                // chip the only highlighted one.
                itemClick.onItemClick(index);
                selectIndex = index;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public Map<String, Integer> getCityMap() {
        return alphaIndexer;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public void initData() {
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView tv_city;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_city = (TextView) rootView.findViewById(R.id.tv_city);
        }
    }

}
