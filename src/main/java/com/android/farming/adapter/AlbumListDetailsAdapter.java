/*
 * Groups photos by day: each row shows a formatted date heading and a nested RecyclerView driven
 * by a new AlbumListAdapter over that day's AlbumDetails. Every bind stores the nested adapter's
 * recordList in recordListMap under the row position, so the activity can gather all selections
 * from one map. The row's choose label calls choose to toggle a whole group between all-selected
 * and inverse selection. accordingTo switches every visible group between selection and browse
 * mode and empties all stored selections.
 */
package com.android.farming.adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AlbumListDetailsActivity;
import com.android.farming.R;
import com.android.farming.entity.AlbumDetails;
import com.android.farming.entity.AlbumListDetails;
import com.android.farming.widget.RatioRelativeLayout;
import com.android.farming.widget.SmoothCheckBox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AlbumListDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AlbumListDetailsActivity activity;
    private List<AlbumListDetails> list;
    /**
     * Public format field; binding parses times with the activity's dfDate instead.
     */
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-m月d日");
    public Map<Integer, List<AlbumDetails>> recordListMap = new ArrayMap<>();

    public AlbumListDetailsAdapter(AlbumListDetailsActivity activity, List<AlbumListDetails> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_list_details, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final AlbumListDetails data = list.get(position);
        try {
            // Parses the time with the activity's pattern, then formats it as year, month and day
            // with Chinese unit characters. On a parse failure the heading keeps whatever text the
            // recycled view already held.
            SimpleDateFormat dfday = new SimpleDateFormat("yyyy年M月d日");
            String ymd = dfday.format(activity.dfDate.parse(data.getTime()));
            viewHolder.tv_time.setText(ymd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new nested adapter is built on every bind, so a rebound row starts with an empty
        // recordList and unchecked boxes.
        final AlbumListAdapter adapter = new AlbumListAdapter(activity, data.getList(), viewHolder.tv_choose);
        viewHolder.recyclerView.setAdapter(adapter);
        if (activity.clickFlag) {
            viewHolder.tv_choose.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_choose.setVisibility(View.GONE);
        }
        viewHolder.tv_choose.setText("选择");
        viewHolder.tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored outside selection mode even if the label is still visible.
                if (!activity.clickFlag) return;
                choose(adapter,viewHolder,position);
            }
        });
        // Replaces any list stored earlier for this position, so the map points at the selection
        // of the adapter most recently bound there.
        recordListMap.put(position,adapter.recordList);
    }

    public void choose(AlbumListAdapter adapter, ViewContentHolder viewContentHolder, int position) {
        // Compares the group's recorded selection size with its item count; the position must
        // already have been bound, or get returns null. Example: with 3 of 3 selected, the label
        // returns to select and futureGenerations(true) inverts the visible boxes, clearing them.
        // With 1 of 3 selected, the label becomes cancel and futureGenerations(false) ticks the
        // other two.
        int size = recordListMap.get(position).size();
        if(size == adapter.list.size()){
            viewContentHolder.tv_choose.setText("选择");
            adapter.futureGenerations(viewContentHolder.recyclerView,true);
        }else{
            viewContentHolder.tv_choose.setText("取消选择");
            adapter.futureGenerations(viewContentHolder.recyclerView,false);
        }
    }

    public void accordingTo(RecyclerView recyclerView, boolean mode) {
        // Clears the lists in place; they are the same objects the nested adapters hold, so those
        // selections empty too.
        for (List<AlbumDetails> recordList : recordListMap.values()) {
            recordList.clear();
        }
        // Only rows currently attached are touched; each child's root must be a LinearLayout with
        // tv_choose inside re_init.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) recyclerView.getChildAt(i);
            RelativeLayout re_init = item.findViewById(R.id.re_init);
            TextView tv_choose = re_init.findViewById(R.id.tv_choose);
            RecyclerView recyclerView1 = item.findViewById(R.id.recycler_view);
            tv_choose.setText("选择");
            if (mode) {
                tv_choose.setVisibility(View.VISIBLE);
            } else {
                tv_choose.setVisibility(View.GONE);
            }
            // Every visible thumbnail checkbox is unchecked, then shown or hidden to match the
            // mode.
            for (int j = 0; j< recyclerView1.getChildCount(); j++) {
                RatioRelativeLayout item1 = (RatioRelativeLayout) recyclerView1.getChildAt(j);
                SmoothCheckBox checkBox = item1.findViewById(R.id.checkBox);
                checkBox.setChecked(false);
                if (mode) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tv_time;
        public TextView tv_choose;
        public RecyclerView recyclerView;

        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv_time = rootView.findViewById(R.id.tv_time);
            tv_choose = rootView.findViewById(R.id.tv_choose);
            recyclerView = rootView.findViewById(R.id.recycler_view);
        }
    }
}
