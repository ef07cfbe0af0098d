/*
 * Supplies TabReocrdInfo rows to a list through BaseAdapter. Each row shows the record's name and
 * count plus up to four optional HTML-formatted figures. getView reuses rows through a Holder kept
 * in the view's tag. A location control is shown only when the host is UserUploadCountActivity,
 * and it passes the row's record to that activity's ToMap.
 */
package com.android.farming.monitor.manage.manahelp;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.monitor.entity.TabReocrdInfo;
import com.android.farming.monitor.manage.UserUploadCountActivity;

import java.util.List;

public class TabInfoAdapter extends BaseAdapter {

    Activity activity;
    private List<TabReocrdInfo> list;

    public TabInfoAdapter(Activity activity, List<TabReocrdInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list contents shift.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is supplied. The Holder stored in its tag
        // saves repeating the findViewById lookups on reuse.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_tab_info, null);
            holder.textViewName = convertView.findViewById(R.id.tv_name);
            holder.textViewNum = convertView.findViewById(R.id.tv_num);
            holder.tv_morbidity = convertView.findViewById(R.id.tv_morbidity);
            holder.tv_checkArea = convertView.findViewById(R.id.tv_checkArea);
            holder.tv_renumber = convertView.findViewById(R.id.tv_renumber);
            holder.ll_location = convertView.findViewById(R.id.ll_location);
            holder.tv_monitoring_area = convertView.findViewById(R.id.tv_monitoring_area);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The location control is shown only inside UserUploadCountActivity. Its click handler
        // casts the activity to that type, so the control has to stay hidden in any other host.
        if (activity instanceof UserUploadCountActivity) {
            holder.ll_location.setVisibility(View.VISIBLE);
        } else {
            holder.ll_location.setVisibility(View.GONE);
        }
        final TabReocrdInfo tabReocrdInfo = list.get(position);
        holder.textViewName.setText(Html.fromHtml(tabReocrdInfo.tablename));
        holder.textViewNum.setText(String.valueOf(tabReocrdInfo.num));
        holder.tv_morbidity.setText(Html.fromHtml(tabReocrdInfo.morbidity));
        holder.tv_checkArea.setText(Html.fromHtml(tabReocrdInfo.checkArea));
        holder.tv_renumber.setText(Html.fromHtml(tabReocrdInfo.renumber));
        holder.tv_monitoring_area.setText(Html.fromHtml(tabReocrdInfo.monitoring));
        // Empty figures are hidden. Visibility is set in both branches because a recycled row may
        // still carry the previous row's state.
        if (tabReocrdInfo.morbidity.equals("")) {
            holder.tv_morbidity.setVisibility(View.GONE);
        } else {
            holder.tv_morbidity.setVisibility(View.VISIBLE);
        }
        if (tabReocrdInfo.checkArea.equals("")) {
            holder.tv_checkArea.setVisibility(View.GONE);
        } else {
            holder.tv_checkArea.setVisibility(View.VISIBLE);
        }
        if (tabReocrdInfo.renumber.equals("")) {
            holder.tv_renumber.setVisibility(View.GONE);
        } else {
            holder.tv_renumber.setVisibility(View.VISIBLE);
        }
        if (tabReocrdInfo.monitoring.equals("")) {
            holder.tv_monitoring_area.setVisibility(View.GONE);
        } else {
            holder.tv_monitoring_area.setVisibility(View.VISIBLE);
        }
        holder.ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUploadCountActivity userUploadCountActivity = (UserUploadCountActivity) activity;
                userUploadCountActivity.ToMap(tabReocrdInfo);
            }
        });
        return convertView;
    }

    class Holder {
        TextView textViewName, textViewNum;
        RelativeLayout ll_location;
        TextView tv_morbidity, tv_checkArea, tv_renumber, tv_monitoring_area;
    }

}
