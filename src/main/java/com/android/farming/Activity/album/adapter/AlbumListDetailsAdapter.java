/*
 * Shows the album's photos grouped by date, one row per AlbumListDetails, each row holding a date
 * label, a "选择" header and a nested AlbumListAdapter grid. Every bind builds a fresh inner adapter
 * and stores its recordList in recordListMap under the row position. choose reads that map when
 * the header is tapped. accordingTo sweeps the attached rows to clear all selections and show or
 * hide the selection controls when the activity changes mode. Selection mode is read from the
 * activity's clickFlag.
 */
package com.android.farming.Activity.album.adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.album.AlbumListDetailsActivity;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.Activity.album.entity.AlbumListDetails;
import com.android.farming.R;
import com.android.farming.widget.RatioRelativeLayout;
import com.android.farming.widget.SmoothCheckBox;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AlbumListDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps an outer row position to that row's inner recordList; the entry is replaced on every
     * bind of the position.
     */
    public Map<Integer, List<AlbumDetails>> recordListMap = new ArrayMap<>();
    private AlbumListDetailsActivity activity;
    public final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-m月d日");
    private List<AlbumListDetails> list;


    public AlbumListDetailsAdapter(AlbumListDetailsActivity activity, List<AlbumListDetails> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_list_details, viewGroup, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        AlbumListDetails data = list.get(position);
        try {
            // Parses the group's time string with the activity's dfDate and shows it as
            // year年month月day日. On a ParseException the label keeps whatever text the recycled
            // holder had.
            viewContentHolder.tv_time.setText(new SimpleDateFormat("yyyy年M月d日").format(activity.dfDate.parse(data.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new inner adapter on each bind starts with an empty recordList, so any selection in
        // that row is not carried across a rebind.
        final AlbumListAdapter albumListAdapterl = new AlbumListAdapter(activity, data.getList(), viewContentHolder.tv_choose);
        viewContentHolder.recyclerView.setAdapter(albumListAdapterl);

        if (activity.clickFlag) {
            viewContentHolder.tv_choose.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.tv_choose.setVisibility(View.GONE);
        }
        viewContentHolder.tv_choose.setText("选择");
        viewContentHolder.tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header is hidden outside selection mode, and this check also ignores a tap
                // that arrives after clickFlag has been turned off.
                if (!activity.clickFlag) {
                    return;
                }
                choose(albumListAdapterl, viewContentHolder, position);
            }
        });
        // Records the new adapter's selection list so choose and accordingTo act on the list this
        // row uses now.
        recordListMap.put(position, albumListAdapterl.recordList);
    }

    public void choose(AlbumListAdapter albumListAdapterl, ViewContentHolder viewContentHolder, int position) {
        // If the recorded count equals the group size, for example 4 of 4, it clears the group and
        // resets the label to "选择"; otherwise it selects and shows "取消选择".
        if (recordListMap.get(position).size() == albumListAdapterl.list.size()) {
            viewContentHolder.tv_choose.setText("选择");
            albumListAdapterl.futureGenerations(viewContentHolder.recyclerView, true);
        } else {
            viewContentHolder.tv_choose.setText("取消选择");
            albumListAdapterl.futureGenerations(viewContentHolder.recyclerView, false);
        }

    }

    /**
     * Empties every recorded selection first. It then resets only the attached rows: label back to
     * "选择", header and checkboxes shown when flag is true and hidden otherwise, and every attached
     * checkbox unchecked.
     */
    public void accordingTo(RecyclerView recyclerView, boolean flag) {
        for (List<AlbumDetails> list : recordListMap.values()) {
            list.clear();
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // The casts depend on the row layout's root being a LinearLayout and each photo item's
            // root being a RatioRelativeLayout.
            LinearLayout linearLayout = (LinearLayout) recyclerView.getChildAt(i);
            RelativeLayout relativeLayout = linearLayout.findViewById(R.id.re_init);
            TextView textView = relativeLayout.findViewById(R.id.tv_choose);
            RecyclerView recyclerView1 = linearLayout.findViewById(R.id.recycler_view);
            textView.setText("选择");
            if (flag) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            for (int j = 0; j < recyclerView1.getChildCount(); j++) {
                RatioRelativeLayout ratioRelativeLayout = (RatioRelativeLayout) recyclerView1.getChildAt(j);
                SmoothCheckBox checkBox = ratioRelativeLayout.findViewById(R.id.checkBox);
                checkBox.setChecked(false);
                if (flag) {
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
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_choose = itemView.findViewById(R.id.tv_choose);
            this.recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

}
