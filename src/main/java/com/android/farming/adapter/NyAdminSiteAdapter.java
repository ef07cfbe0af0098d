/*
 * Shows NyAdminSite entries as cards with a name and a count, and opens a further screen when a
 * card is tapped. Entries of type "country" reopen NyAdminSiteActivity for their city code, so the
 * same list screen steps one level deeper. Every other entry opens NyAdminSiteByCountryActivity
 * with the whole entity.
 */
package com.android.farming.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.pesticidewast.NyAdminSiteActivity;
import com.android.farming.Activity.pesticidewast.NyAdminSiteByCountryActivity;
import com.android.farming.Activity.pesticidewast.entity.NyAdminSite;
import com.android.farming.R;

import java.util.List;

/**
 * 农药管理站选择省份
 */
public class NyAdminSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Held by reference. The adapter reads it on each bind and never changes it.
     */
    private List<NyAdminSite> list;
    public NyAdminSiteAdapter(Activity activity, List<NyAdminSite> list) {
        this.list = list;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_ny_admin_site, parent, false);
        return new ViewContentHolder(root);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The entity is final so the click listener below can capture the one bound to this
        // holder.
        final NyAdminSite data = list.get(position);
        ViewContentHolder viewContentHolder= (ViewContentHolder) holder;
        viewContentHolder.text1.setText(data.getName());
        viewContentHolder.number.setText(data.getCount());
        viewContentHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches replace this empty Intent, so it is never started as it stands.
                Intent intent=new Intent();
                // Putting the constant first in equals lets a null type fall to the else branch
                // instead of throwing.
                if("country".equals(data.getType())){
                    //跳转一级页面
                    intent=new Intent(activity, NyAdminSiteActivity.class);
                    intent.putExtra("cityCode",data.getCityCode());
                    // The next level also receives returnCode "1001" alongside the city code.
                    intent.putExtra("returnCode","1001");
                }else{
                    intent=new Intent(activity, NyAdminSiteByCountryActivity.class);
                    intent.putExtra("nyAdminSite",data);
                }
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout rl_tab1;
        public 	TextView text1;
        public 	TextView number;
        public CardView card_view;

        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.text1 = (TextView) itemView.findViewById(R.id.text1);
            this.number = (TextView) itemView.findViewById(R.id.number);
            rl_tab1 = (RelativeLayout) itemView.findViewById(R.id.rl_tab1);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
        }
    }
}
