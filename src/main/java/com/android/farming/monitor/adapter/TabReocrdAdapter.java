/*
 * Shows report counts grouped by type. Each TabReocrdGrop becomes a group_tab_record card whose
 * header shows the type, its sumCount and a total message, and whose ll_item container is refilled
 * with one item_addtab_record row per TabReocrdInfo. The type string picks both the card's accent
 * color and the tint of alternate rows, through two parallel lookups that share the same keys. A
 * row tap passes its TabReocrdInfo to the ItemClickData callback. A tap on the row's location area
 * calls ToMap on the hosting activity when that activity is a TaskTypeActivity or a
 * UserUploadCountActivity.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClickData;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.entity.TabReocrdGrop;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.manage.UserUploadCountActivity;

import java.util.List;

public class TabReocrdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<TabReocrdGrop> list;
    private ItemClickData itemClick;

    public TabReocrdAdapter(Activity activity, List<TabReocrdGrop> data, ItemClickData itemClick) {
        this.list = data;
        this.activity = activity;
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.group_tab_record, parent, false);
        return new ViewContentHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final TabReocrdGrop tabReocrdGrop = list.get(pos);
        viewContentHolder.tv_name.setText(tabReocrdGrop.type);

        viewContentHolder.tv_num.setText(String.valueOf(tabReocrdGrop.sumCount));
        viewContentHolder.tv_message.setText("共上报" + tabReocrdGrop.sumCount + "条");
        // The same color fills the card background and the count text, so the header and the
        // number match.
        int color = getTypeColorByPlant(tabReocrdGrop.type);

        viewContentHolder.cardView.setCardBackgroundColor(color);
        viewContentHolder.tv_num.setTextColor(color);

        // Holders are reused across groups, so the previous group's rows must be cleared here;
        // otherwise rows would pile up on every rebind.
        viewContentHolder.ll_item.removeAllViews();
        for (int i = 0; i < tabReocrdGrop.itemList.size(); i++) {
            final TabReocrdInfo itemData = tabReocrdGrop.itemList.get(i);
            // Rows are inflated fresh on each bind with no parent, so their visibility starts from
            // the layout defaults and never needs resetting.
            View itemView = View.inflate(activity, R.layout.item_addtab_record, null);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            TextView tv_sum_num = itemView.findViewById(R.id.tv_sum_num);
            LinearLayout ll_happen = itemView.findViewById(R.id.ll_happen);
            TextView tv_happen_num = itemView.findViewById(R.id.tv_happen_num);
            // 偶数行用作物对应的浅色背景，奇数行白色
            if (i % 2 == 0) {
                itemView.setBackgroundColor(getBgColorByPlant(tabReocrdGrop.type));
            } else {
                itemView.setBackgroundColor(Color.WHITE);
            }

            tv_name.setText(itemData.tabOtherName);
            tv_sum_num.setText(String.valueOf(itemData.sumNum));
            // A happenNum of zero or below hides the whole happen block instead of showing a
            // count.
            if (itemData.happenNum > 0) {
                tv_happen_num.setText(String.valueOf(itemData.happenNum));
            } else {
                ll_happen.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemData is a new final local on each iteration, so each row's listener
                    // reports its own record.
                    itemClick.onItemClick(itemData);
                }
            });
            itemView.findViewById(R.id.ll_location).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both checks run independently, and an activity of neither type makes the tap
                    // do nothing.
                    if (activity instanceof TaskTypeActivity) {
                        ((TaskTypeActivity) activity).ToMap(itemData);
                    }
                    if (activity instanceof UserUploadCountActivity) {
                        ((UserUploadCountActivity) activity).ToMap(itemData);
                    }
                }
            });
            viewContentHolder.ll_item.addView(itemView);
        }
    }

    /**
     * Returns the card color for a type: null gives 0xff7B90AC, each listed name gives its own
     * value, and any other name gives 0xffFF7777. The keys must match those in getBgColorByPlant
     * so a card and its rows stay paired.
     */
    private int getTypeColorByPlant(String plantName) {
        if (plantName == null) {
            return 0xff7B90AC;
        }
        int color = 0xffFF7777;
        switch (plantName) {
            case "水稻":
                color = 0xff6BBFFF;
                break;
            case "玉米":
                color = 0xffFFC420;
                break;
            case "大豆":
                color = 0xff39D386;
                break;
            case "马铃薯":
                color = 0xffE5B24B;
                break;
            case "蔬菜":
                color = 0xff7BD339;
                break;
            case "杂食性":
                color = 0xffFF8A65;
                break;
            case "检疫":
                color = 0xff857DFF;
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Returns the tint for even rows, using the same keys as getTypeColorByPlant; here null gives
     * 0xffC5CDD8 and an unknown name gives 0xffFFEEEE.
     */
    private int getBgColorByPlant(String plantName) {
        if (plantName == null) {
            return 0xffC5CDD8;
        }
        int color = 0xffFFEEEE;
        switch (plantName) {
            case "水稻":
                color = 0xffEEF7FF;
                break;
            case "玉米":
                color = 0xffFFFCF3;
                break;
            case "大豆":
                color = 0xffF2FFF8;
                break;
            case "马铃薯":
                color = 0xffFFF9EC;
                break;
            case "蔬菜":
                color = 0xffF3FFE9;
                break;
            case "杂食性":
                color = 0xffFFF4F1;
                break;
            case "检疫":
                color = 0xffF0EFFF;
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * Holds the header views and the ll_item container that onBindViewHolder empties and refills
     * on each bind.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_name;
        TextView tv_num;
        TextView tv_message;
        LinearLayout ll_item;
        CardView cardView;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            ll_item = itemView.findViewById(R.id.ll_item);
            cardView = itemView.findViewById(R.id.card_view);
            tv_message = itemView.findViewById(R.id.tv_message);
        }
    }
}
