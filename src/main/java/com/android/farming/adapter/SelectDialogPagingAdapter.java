/*
 * Lists PesticideData entries as name-and-number rows in item_select_dialog and lets the user pick
 * at most one. checkIds holds the layout position of the picked row, or null, and ItmeState shows
 * the check image only on that row. A tap on the picked row clears the pick and reports a new
 * empty PesticideData to the onClickRisaster callback. A tap on another row picks it and reports
 * its entry. notifyDataSetChanged then rebinds every row so the old check disappears.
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
import com.android.farming.entity.PesticideData;
import com.android.farming.interfaces.onClickRisaster;

import java.util.List;

public class SelectDialogPagingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer rather than int so that null can mean nothing is picked.
     */
    private Integer checkIds;

    private List<PesticideData> list;

    private Activity activity;

    public onClickRisaster onClickRisaster;

    public SelectDialogPagingAdapter(Activity activity, List<PesticideData> list,
                                     onClickRisaster onClickRisaster) {
        this.list = list;
        this.activity = activity;
        this.onClickRisaster = onClickRisaster;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_select_dialog, parent, false);

        RecyclerView.ViewHolder holder = new SelectDialogPagingAdapter.ViewContentHolder(root);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final PesticideData pesticideData = list.get(position);
        final ViewContentHolder holders = (ViewContentHolder) holder;
        // The text is the name followed by the number in brackets; for example pdName "X" and pdNo
        // "12" give X[12].
        holders.textView.setText(pesticideData.pdName + "[" + pesticideData.pdNo + "]");


        ItmeState(holder, holders);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, a tap does nothing and the pick does not change.
                if (onClickRisaster != null) {
                    // Integer.valueOf(...).equals compares values and is false while checkIds is
                    // null, so the first tap always takes the else branch.
                    if (Integer.valueOf(holder.getLayoutPosition()).equals(checkIds)) {
                        checkIds = null;
                        onClickRisaster.onClickRisaster(new PesticideData());
                    } else {
                        checkIds = holder.getLayoutPosition();
                        onClickRisaster.onClickRisaster(list.get(position));
                    }
                    ItmeState(holder, holders);
                    notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Called on bind and again right after a tap, so the tapped row updates before the full
     * refresh.
     */
    public void ItmeState(RecyclerView.ViewHolder holder, ViewContentHolder holders) {
        if (Integer.valueOf(holder.getLayoutPosition()).equals(checkIds)) {
            holders.radioButton.setVisibility(View.VISIBLE);
        } else {
            holders.radioButton.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public TextView textViewOther;
        public ImageView radioButton;
        public TextView textView;


        public ViewContentHolder(View view) {
            super(view);
            rootView = view;
            textView = (TextView) view.findViewById(R.id.text);
            radioButton = (ImageView) view.findViewById(R.id.radiobutton);
            textViewOther = (TextView) view.findViewById(R.id.text_other);

        }


    }
}
