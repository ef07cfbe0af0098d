/*
 * Shows the photos of one group in a nested grid inside AlbumListDetailsActivity. The activity's
 * clickFlag switches the grid into selection mode. In that mode each photo shows a checkbox, a tap
 * toggles it, and recordList keeps the chosen photos. The header TextView supplied by the parent
 * adapter changes its text to "取消选择" once all photos in the group are chosen. Outside selection
 * mode a tap opens AlbumDetailsActivity at that photo. The parent adapter reads recordList and
 * calls futureGenerations to select or clear the whole group.
 */
package com.android.farming.Activity.album.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AlbumDetailsActivity;
import com.android.farming.Activity.album.AlbumListDetailsActivity;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.R;
import com.android.farming.util.GlideUtil;
import com.android.farming.widget.SmoothCheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AlbumListDetailsActivity activity;
    public List<AlbumDetails> list;
    private List<Integer> checkIds = new ArrayList<>();
    /**
     * Public because AlbumListDetailsAdapter stores this list in its recordListMap and clears it
     * from there.
     */
    public List<AlbumDetails> recordList = new ArrayList<>();
    /**
     * Header label of the enclosing group, updated here as single taps change the selection count.
     */
    public TextView textView;

    public AlbumListAdapter(AlbumListDetailsActivity activity, List<AlbumDetails> list, TextView textView) {
        this.activity = activity;
        this.list = list;
        this.textView = textView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_list, viewGroup, false);
        return new ViewContentHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final AlbumDetails data = list.get(position);

        GlideUtil.thumb(activity, data.getImgSrc(), viewContentHolder.image);
        // On every bind, checkbox visibility follows the activity's current clickFlag, so
        // rebinding picks up a mode change.
        if (activity.clickFlag) {
            viewContentHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.checkBox.setVisibility(View.GONE);
        }

        // The checkbox does not take touches itself, so every tap goes through the item click
        // below, which keeps the checkbox and recordList changing together.
        viewContentHolder.checkBox.setClickable(false);

        viewContentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.clickFlag) {
                    if (viewContentHolder.checkBox.isChecked()) {
                        viewContentHolder.checkBox.setChecked(false);
                        // Removes by equals, taking out the first matching entry.
                        recordList.remove(data);
                    } else {
                        viewContentHolder.checkBox.setChecked(true);
                        recordList.add(data);
                    }

                    // Compares sizes only, for example 3 chosen of 3 gives "取消选择", and 2 of 3
                    // gives "选择".
                    if (recordList.size() == list.size()) {
                        textView.setText("取消选择");
                    } else {
                        textView.setText("选择");
                    }

                } else {
                    // Leaves without opening the viewer when the activity's isDoubleClick()
                    // returns true.
                    if (activity.isDoubleClick()) {
                        return;
                    }
                    // Copies into a new ArrayList so the extra below is Serializable whatever list
                    // type the group holds.
                    List<AlbumDetails> list1 = new ArrayList<>();
                    for (AlbumDetails albumDetails : list) {
                        list1.add(albumDetails);
                    }
                    Intent detailsIntent = new Intent(activity, AlbumDetailsActivity.class);
                    detailsIntent.putExtra("currentPosition", position);
                    detailsIntent.putExtra("userData", activity.userData);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) list1);
                    detailsIntent.putExtras(bundle);
                    activity.startActivity(detailsIntent);
                }

            }
        });
    }

    /**
     * 遍历RecyclerView中的每一项，根据需求改变选中状态
     *
     * @param recyclerView  RecyclerView
     * @param isCheckedSign 需求的选中状态标志 true:全部取消选中 false:全选
     */
    public void futureGenerations(RecyclerView recyclerView, boolean isCheckedSign) {
        // Walks only the child views attached to the RecyclerView, pairing child i with list entry
        // i, and a checked box is unchecked and removed only when isCheckedSign is true.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getChildAt(i);
            SmoothCheckBox checkBox = relativeLayout.findViewById(R.id.checkBox);
            if (checkBox.isChecked()) {
                if (isCheckedSign) {
                    checkBox.setChecked(false);
                    recordList.remove(list.get(i));
                }
            } else {
                checkBox.setChecked(true);
                recordList.add(list.get(i));
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public SmoothCheckBox checkBox;

        public ViewContentHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.image = itemView.findViewById(R.id.image);
            this.checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
