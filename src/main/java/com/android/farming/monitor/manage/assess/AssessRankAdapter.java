/*
 * Lists RankEntity rows for one ranking in a RecyclerView. Each row shows the name, the count
 * labelled as a red-list or black-list total according to type, the cycle score and the overall
 * score. Only the first row shows the column header. Tapping a row opens AssessDetailActivity with
 * that entry.
 */
package com.android.farming.monitor.manage.assess;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AssessRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<RankEntity> list;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 85.456 shows as 85.46 and
     * 90.0 as 90.
     */
    public final DecimalFormat dfTabArea = new DecimalFormat("#.##");
    /**
     * A type of 1 selects the red-list label; any other value selects the black-list label.
     */
    int type;
    public AssessRankAdapter(Activity activity, ArrayList<RankEntity> list, int type) {
        this.list = list;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewGroup itemView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_assess_rank, parent, false);
        return new ViewContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final RankEntity data = list.get(position);
        // The header is part of the item layout, so it is shown on row 0 and hidden on all other
        // rows. Both branches set it because holders are reused across positions.
        if (position == 0) {
            viewContentHolder.ll_title.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.ll_title.setVisibility(View.GONE);
        }
        if (type ==1) {
            viewContentHolder.tv_count.setText("" + data.numbers);
            viewContentHolder.tv_rank.setText("红榜累计");
        }else {
            viewContentHolder.tv_count.setText("" + data.numbers );
            viewContentHolder.tv_rank.setText("黑榜累计");
        }
        viewContentHolder.tv_name.setText(data.name);
        viewContentHolder.tv_name.setText(data.name);
        viewContentHolder.tv_score_ycle.setText(dfTabArea.format(data.totalScore));
        viewContentHolder.tv_score_all.setText(dfTabArea.format(data.sumTotalScore));
        // Row backgrounds alternate by position: rows 0, 2 and 4 use all_trans, and rows 1, 3 and
        // 5 use tab_spacing.
        if (position % 2 == 0) {
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
        } else {
            viewContentHolder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.tab_spacing));
        }

        // data is final so the listener captures this row's entry. The listener is replaced on
        // each bind, so a reused holder opens the entry at its current position.
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AssessDetailActivity.class);
                // The key must match the one AssessDetailActivity reads with getSerializableExtra.
                intent.putExtra("RankEntity", data);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's views, found once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public LinearLayout ll_title;
        public TextView tv_rank;
        public TextView tv_name;
        public TextView tv_count;
        public TextView tv_score_ycle;
        public TextView tv_score_all;

        public ViewContentHolder(View v) {
            super(v);
            rootView = v;
            ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
            tv_rank = (TextView) rootView.findViewById(R.id.tv_rank);
            tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            tv_count = (TextView) rootView.findViewById(R.id.tv_count);
            tv_score_ycle = (TextView) rootView.findViewById(R.id.tv_score_ycle);
            tv_score_all = (TextView) rootView.findViewById(R.id.tv_score_all);

        }

    }
}
