/*
 * Shows CityEntity names as chips. The row at selectIndex gets one background drawable and every
 * other row gets another. selectIndex starts at -1, so no chip is highlighted until setIndex is
 * called or a row is tapped. A tap notifies the ItemClick first, then moves the highlight and
 * redraws all rows. setList swaps in a new list and redraws. The alphaIndexer map is created empty
 * here and returned as-is by getCityMap.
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

public class SocialOrgCity2Adapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context = null;
    private List<CityEntity> list;
    private Map<String, Integer> alphaIndexer = null;
    private ItemClick itemClick;
    /**
     * Position of the highlighted chip, where -1 matches no row. setIndex changes it without a
     * redraw, so the caller must refresh for the change to show.
     */
    private int selectIndex = -1;
    // 初始化
    public SocialOrgCity2Adapter(Context context, List<CityEntity> list,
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
                .inflate(R.layout.item_social_city2, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ViewContentHolder viewContentHolder = (ViewContentHolder)holder;
        viewContentHolder.tv_city.setText( list.get(position).cityName);
        // Selection is by position alone. After setList, the same index highlights whatever city
        // now sits there.
        if(selectIndex ==  position){
            viewContentHolder.tv_city.setBackgroundResource(R.drawable.corner_view3);
        }else {
            viewContentHolder.tv_city.setBackgroundResource(R.drawable.corner_view2);
        }
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the highlight moves. Both use the position captured
                // when this row was bound.
                itemClick.onItemClick(position);
                selectIndex = position;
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

    // 重新刷新数据
    public void setList(List list) {
        // The raw List is read back as CityEntity in onBindViewHolder. Elements of another type
        // fail with ClassCastException when their row binds.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int arg0) {
        // The item id is simply the position.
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
