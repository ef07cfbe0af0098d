/*
 * Shows plant names as tabs in item_plant, with one selected index starting at the first tab. Each
 * bind widens its tab to the measured width of maxHint plus the text view's padding, so tabs keep
 * one size whatever the name. A tap moves the selection and refreshes all tabs. When the host is
 * PlantClassActivity, the tap also has it load that position's data.
 */
package com.android.farming.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.Activity.plantclass.PlantClassActivity;

import java.util.List;

/**
 * Row of plant names on the encyclopedia page. Tapping a plant marks it and asks the plant class
 * screen to show that plant's entries. With setMaxHint every tab is as wide as the longest name.
 */
public class PlantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list;
    private String maxHint = "";
    private int index = 0;

    public PlantAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * The longest plant name; every tab gets at least its width.
     */
    public void setMaxHint(String maxHint) {
        // null is stored as the empty string so onBindViewHolder can call equals on it without a
        // check. The refresh makes tabs already on screen take the new width.
        this.maxHint = maxHint == null ? "" : maxHint;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_plant, parent, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewHolder = (ViewContentHolder) holder;
        viewHolder.tv_plantname.setText(list.get(position));
        int minWidth = 0;
        // With no hint the minimum width goes back to 0, which undoes a width left on a reused
        // holder.
        if (!maxHint.equals("")) {
            // measureText gives the hint's width in pixels with this view's paint, and ceil rounds
            // up so the text is not cut. Example: 61.3 px of text plus 12 px padding on each side
            // gives a minimum of 62 + 24 = 86.
            minWidth = (int) Math.ceil(viewHolder.tv_plantname.getPaint().measureText(maxHint))
                    + viewHolder.tv_plantname.getPaddingLeft() + viewHolder.tv_plantname.getPaddingRight();
        }
        viewHolder.tv_plantname.setMinWidth(minWidth);
        viewHolder.tv_plantname.setSelected(position == index);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;
                notifyDataSetChanged();
                // Any other host only gets the highlight change.
                if (activity instanceof PlantClassActivity) {
                    ((PlantClassActivity) activity).updateData(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {
        TextView tv_plantname;

        public ViewContentHolder(View view) {
            super(view);
            tv_plantname = view.findViewById(R.id.tv_plantname);
        }
    }
}
