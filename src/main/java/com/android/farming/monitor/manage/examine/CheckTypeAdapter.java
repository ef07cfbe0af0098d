/*
 * Shows each CheckTypeEntity as a group row with its type name and total, then fills that row with
 * one child view per CheckType in the entity's list. Tapping a child passes that CheckType to the
 * ResultBack given to the constructor. The list is the caller's own object, so the caller changes
 * it and then notifies this adapter.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.CheckType;
import com.android.farming.entity.CheckTypeEntity;
import com.android.farming.interfaces.ResultBack;

import java.util.List;

public class CheckTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CheckTypeEntity> list;
    private Activity activity;
    ResultBack resultBack;

    public CheckTypeAdapter(Activity activity, List<CheckTypeEntity> list, ResultBack resultBack) {
        this.list = list;
        this.activity = activity;
        this.resultBack = resultBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(
                R.layout.item_check_type_new, viewGroup, false);

        return new ViewContentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewContentHolder holder = (ViewContentHolder) viewHolder;
        // Every bind rebuilds the child views from the entity's current list, so count changes
        // made by the caller show after a notify.
        CheckTypeEntity entity = list.get(position);
        holder.tv_name.setText(entity.type);
        holder.tv_num.setText(entity.num + "");
        addView(holder, entity.list);
    }

    private void addView(ViewContentHolder holder, List<CheckType> list) {
        // Holders are reused, so old child views must be removed first; otherwise children from an
        // earlier group would stay in the row.
        holder.ll_content.removeAllViews();
        for (int j = 0; j < list.size(); j++) {

            final CheckType vp = list.get(j);
            final View typeView = View.inflate(activity, R.layout.item_check_type_tab, null);
            TextView tv_tableName = typeView.findViewById(R.id.tv_tableName);
            TextView tv_num_title = typeView.findViewById(R.id.tv_num_title);
            View view_line = typeView.findViewById(R.id.view_line);
            tv_tableName.setText(vp.typeAliasName);
            tv_num_title.setText(vp.num + "");
            // The first child hides its divider line, so lines appear only between children.
            if (j == 0) {
                view_line.setVisibility(View.GONE);
            }
            // Children alternate from index 0: even positions get the tinted background and odd
            // positions white.
            if (j % 2 == 0) {
                typeView.setBackgroundColor(0xFFF2FFF8);
            } else {
                typeView.setBackgroundColor(0xFFFFFFFF);
            }
            // vp is final per iteration, so each child reports its own CheckType.
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultBack.onResultBack(vp);
                }
            });
            holder.ll_content.addView(typeView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_name, tv_num;
        LinearLayout ll_content;

        public ViewContentHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            tv_num = (TextView) rootView.findViewById(R.id.tv_num);
            ll_content = (LinearLayout) rootView.findViewById(R.id.ll_content);
        }
    }
}
