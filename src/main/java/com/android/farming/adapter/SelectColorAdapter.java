/*
 * Shows color swatches for picking a color, each an item_select_color card filled with its entry's
 * color. The entry at selectIndex also shows an inner card in its select color, and entries of
 * type 1 show an extra icon. A tap on any swatch is passed to the ItemClick callback with its
 * position. The adapter itself never changes selectIndex on a tap; it only reports the position.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.SelectColor;
import com.android.farming.interfaces.ItemClick;

import java.util.List;

public class SelectColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectColor> list;

    private Activity activity;

    /**
     * Public so the owner can set it; being an int it starts at 0, so the first swatch is drawn as
     * selected until it changes, and a value outside 0 to size minus 1 marks none.
     */
    public int selectIndex;

    ItemClick itemClick;

    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public CardView card_view, card_view_center;
        public ImageView iv_more;

        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            card_view = (CardView) view.findViewById(R.id.card_view);
            card_view_center = (CardView) view.findViewById(R.id.card_view_center);
            iv_more = (ImageView) view.findViewById(R.id.iv_more);
        }


    }

    public SelectColorAdapter(Activity activity, List<SelectColor> list, ItemClick itemClick) {
        this.list = list;
        this.activity = activity;
        this.itemClick = itemClick;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_select_color, parent, false);

        RecyclerView.ViewHolder holder = new ViewContentHolder(root);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectColor selectColor = list.get(position);
        ViewContentHolder holder = (ViewContentHolder) viewHolder;
        holder.card_view.setCardBackgroundColor(selectColor.color);
        // Only one position can equal selectIndex, so at most one swatch shows the inner card; the
        // others hide it so recycled rows drop an old highlight.
        if (selectIndex == position) {
            holder.card_view_center.setCardBackgroundColor(selectColor.select);
            holder.card_view_center.setVisibility(View.VISIBLE);
        } else {
            holder.card_view_center.setVisibility(View.GONE);
        }

        // Set in both branches so a recycled row does not keep the icon from an earlier type-1
        // entry.
        if (selectColor.type == 1) {
            holder.iv_more.setVisibility(View.VISIBLE);
        } else {
            holder.iv_more.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   // position is the bind-time index captured by this
                                                   // listener; a new listener is set on every bind.
                                                   itemClick.onItemClick(position);
                                               }
                                           }
        );

    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
