/*
 * Binds a PrizePople list to rows inflated from item_prize and masks each name and phone before
 * display. Each row's ViewContentHolder caches its two text views, and the item count follows the
 * list given to the constructor.
 */
package com.android.farming.Activity.greenprevention;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;

import java.util.ArrayList;

public class PrizePopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument, so the adapter reads the
     * caller's list directly.
     */
    ArrayList<PrizePople> dataList = new ArrayList<>();
    Activity activity;

    public PrizePopleAdapter(Activity activity, ArrayList<PrizePople> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewContent = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_prize, parent, false);
        ViewContentHolder mViewContentHolder = new ViewContentHolder(viewContent);
        return mViewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder contentHolder = (ViewContentHolder) holder;
        PrizePople pople = dataList.get(position);
        // A three-character name hides its middle character (ABC shows as A*C), and a
        // two-character name hides its second (AB shows as A*). Any other length is shown
        // unchanged. A null name throws here.
        if (pople.name.length() == 3) {
            contentHolder.tv_name.setText(pople.name.substring(0, 1) + "*" + pople.name.substring(2, 3));
        } else if (pople.name.length() == 2) {
            contentHolder.tv_name.setText(pople.name.substring(0, 1) + "*");
        } else {
            contentHolder.tv_name.setText(pople.name);
        }
        // An 11-character phone keeps its first three and last four characters with four stars
        // between, e.g. 12345678901 shows as 123****8901. Any other length leaves the field empty.
        if (pople.telPhone.length() == 11) {
            String tel = pople.telPhone.substring(0, 3) + "****" + pople.telPhone.substring(7, 11);
            contentHolder.tv_tel.setText(tel);
        } else {
            contentHolder.tv_tel.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_name;
        TextView tv_tel;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_tel = (TextView) rootView.findViewById(R.id.tv_tel);
        }
    }

}
