/*
 * Binds each string of the list into a card of item_com_tag2 and keeps one chosen position in
 * selectIndex. A tap stores the card's position and rebinds every card, so the previously chosen
 * card loses its colours. The label text is then reported through onClickRisaster.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.onClickSearch;

import java.util.List;

/**
 * Grid of text labels of which one can be picked. Tapping a label marks it and passes its text to
 * onClickSearch; nothing is marked at first.
 */
public class Lable2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list;
    private onClickSearch onClickSearch;
    /**
     * -1 is never a valid position, so until the first tap every card takes the grey branch.
     */
    private int selectIndex = -1;

    public Lable2Adapter(Activity activity, List<String> list, onClickSearch onClickSearch) {
        this.activity = activity;
        this.list = list;
        this.onClickSearch = onClickSearch;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_com_tag2, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final String data = list.get(position);
        viewHolder.tv_name.setText(data);
        // Both background and text colour are set in each branch because holders are reused.
        // Otherwise a recycled card that was chosen would keep the green look on another label.
        if (position == selectIndex) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#AAE367"));
            viewHolder.tv_name.setTextColor(0xFFFFFFFF);
        } else {
            viewHolder.cardView.setCardBackgroundColor(activity.getResources().getColor(R.color.bg_gray));
            viewHolder.tv_name.setTextColor(0xFFAFAFAF);
        }
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this card was bound. The full refresh is
                // what moves the highlight: tapping card 3 after card 1 repaints both.
                selectIndex = position;
                notifyDataSetChanged();
                // The refresh has already been requested when the listener runs, so the new choice
                // is in selectIndex before the listener sees the text.
                onClickSearch.onClickRisaster(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_name;

        public ViewContentHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
