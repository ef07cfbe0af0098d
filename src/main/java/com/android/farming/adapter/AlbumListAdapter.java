/*
 * Shows one group's photo thumbnails and, depending on the activity's clickFlag, either opens a
 * photo browser or toggles selection. In browse mode a tap starts AlbumDetailsActivity at the
 * tapped index with the full list and the activity's userData. In select mode a tap toggles the
 * item's SmoothCheckBox and adds or removes its AlbumDetails in recordList. The shared header
 * label flips when every item is selected. futureGenerations applies select-all or inverse
 * selection to the visible rows, and AlbumListDetailsAdapter reads recordList to learn each
 * group's selection.
 */
package com.android.farming.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.AlbumDetailsActivity;
import com.android.farming.Activity.AlbumListDetailsActivity;
import com.android.farming.R;
import com.android.farming.entity.AlbumDetails;
import com.android.farming.util.GlideUtil;
import com.android.farming.widget.SmoothCheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AlbumListDetailsActivity activity;
    public List<AlbumDetails> list;
    private List<Integer> checkIds = new ArrayList<>();//选中集合
    /**
     * Selected items in the order they were ticked; public so the parent adapter can count and
     * clear them.
     */
    public List<AlbumDetails> recordList = new ArrayList<>();
    /**
     * Label in the parent row's header, rewritten here to show whether the whole group is
     * selected.
     */
    public TextView textView;

    public AlbumListAdapter(AlbumListDetailsActivity activity, List<AlbumDetails> list, TextView textView) {
        this.activity = activity;
        this.list = list;
        this.textView = textView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_album_list, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewHolder = (ViewContentHolder) holder;
        final AlbumDetails data = list.get(position);
        GlideUtil.thumb(activity, data.getImgSrc(), viewHolder.image);
        // Checkbox visibility follows clickFlag only at bind time; a later flag change shows after
        // a rebind or after accordingTo updates the visible rows.
        if (!activity.clickFlag){
            viewHolder.checkBox.setVisibility(View.GONE);
        }else{
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // The checkbox ignores taps so they reach itemView, whose listener keeps the checked state
        // and recordList in step.
        viewHolder.checkBox.setClickable(false);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.clickFlag) {
                    // isDoubleClick filters rapid repeat taps so only one detail screen is
                    // started.
                    if (activity.isDoubleClick()) return;
                    // Copies into a new ArrayList so the extra is a Serializable list independent
                    // of the adapter's own list object.
                    List<AlbumDetails> list1 = new ArrayList<>();
                    for (AlbumDetails info: list) {
                        list1.add(info);
                    }
                    Intent intent = new Intent(activity, AlbumDetailsActivity.class);
                    // The position captured at bind time becomes the browser's starting index.
                    intent.putExtra("currentPosition",position);
                    intent.putExtra("userData",activity.userData);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list",(Serializable) list1);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }else{
                    if (viewHolder.checkBox.isChecked()) {
                        viewHolder.checkBox.setChecked(false);
                        recordList.remove(data);
                    } else {
                        viewHolder.checkBox.setChecked(true);
                        recordList.add(data);
                    }
                    // Example: in a group of 4 photos, ticking the fourth makes recordList.size()
                    // 4, so the label switches to cancel; unticking one drops it to 3 and the
                    // label goes back to select.
                    if(recordList.size() == list.size()){
                        textView.setText("取消选择");
                    }else{
                        textView.setText("选择");
                    }
                }
            }
        });
    }

    /**
     * @param mRecyclerView recyclerview
     * @param select        是否反选  true-反选 false-全部选中
     */
    public void futureGenerations(RecyclerView mRecyclerView, boolean select) {
        // Walks only the children the RecyclerView currently has attached and treats child index i
        // as list index i. With select true, every box is inverted: checked boxes are cleared and
        // their items removed, and unchecked ones are ticked and added. With select false, only
        // unchecked boxes are ticked and their items added.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            // The cast requires each child's root view to be a RelativeLayout.
            RelativeLayout item = (RelativeLayout) mRecyclerView.getChildAt(i);
            SmoothCheckBox checkBox = item.findViewById(R.id.checkBox);
            if (checkBox.isChecked()) {
                if (select){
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
            image = rootView.findViewById(R.id.image);
            checkBox = rootView.findViewById(R.id.checkBox);
        }
    }
}
