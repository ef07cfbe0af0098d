/*
 * Lists locally saved survey tasks and tracks which of them are being uploaded. The caller marks
 * rows as uploading with setSubmitData and clears them with clearUpload. The shared submitMap then
 * shows each uploading row's loading indicator, hides its delete button and blocks opening it. For
 * other rows, a tap opens TaskTableCollectActivity for a result. The location button passes the
 * task to the saved-task fragment's map, and the delete button passes the position to the
 * registered ItemClick.
 */
package com.android.farming.monitor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.xml.TaskEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaskEntity> list;
    private TaskTypeActivity activity;
    private ItemClick itemClick;
    /**
     * Holds the guids of tasks being uploaded. Values are always empty strings, and only the
     * presence of a key is read. Duplicate guids collapse into one key: three submitted tasks
     * where two share a guid give getUploadingCount() of 2.
     */
    Map<String,String> submitMap = new HashMap<>();
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textViewName;
        TextView textViewTime;

        RelativeLayout locationView;
        ImageView deleteView;
        RelativeLayout ll_loading;
        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            textViewName = itemView.findViewById(R.id.tv_name);
            textViewTime = itemView.findViewById(R.id.tv_time);
            locationView = itemView.findViewById(R.id.ll_location);
            deleteView = itemView.findViewById(R.id.rl_delete);
            ll_loading = itemView.findViewById(R.id.ll_loading);
        }
    }

    public LocalTaskAdapter(TaskTypeActivity activity, List<TaskEntity> list) {
        this.list = list;
        this.activity = activity;
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Replaces the uploading set instead of adding to it, then redraws every row so the loading
     * indicators and delete buttons match.
     */
    public void setSubmitData(List<TaskEntity> dataList){
        submitMap.clear();
        for (TaskEntity data: dataList){
            submitMap.put(data.guid,"");
        }
        notifyDataSetChanged();
    }

    public void clearUpload(){
        submitMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts distinct uploading guids. It is 0 after clearUpload or after setSubmitData with an
     * empty list.
     */
    public int getUploadingCount(){
        return submitMap.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_local_task, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(view);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final TaskEntity data = list.get(position);
        // Status 1 hides the location and delete buttons. Other statuses show the location button,
        // and lines below may show the delete button again for rows that are not uploading.
        if (data.statue == 1){
            viewContentHolder.locationView.setVisibility(View.GONE);
            viewContentHolder.deleteView.setVisibility(View.GONE);
        } else {
            viewContentHolder.locationView.setVisibility(View.VISIBLE);
        }
        viewContentHolder.locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.savedTaskFragment.showMap(data);
            }
        });
        viewContentHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete tap is ignored when no ItemClick is registered. The listener receives
                // the position captured at bind time, not the task itself.
                if (itemClick != null){
                    itemClick.onItemClick(position);
                }
            }
        });

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity.isDoubleClick()){
                    return;
                }
                // Tapping an uploading row only shows a toast saying the record is being
                // submitted, so the collect screen never opens on data still being sent.
                if (submitMap.containsKey(data.guid)){
                    activity.makeToast("该条数据正在上报");
                    return;
                }
                Intent intent = new Intent(activity, TaskTableCollectActivity.class);
                // The task is passed as a Serializable extra. The request code
                // TaskTypeActivity.submitData identifies this request in the activity's result
                // callback.
                intent.putExtra("TaskEntity",(Serializable)list.get(position));
                activity.startActivityForResult(intent, TaskTypeActivity.submitData);
            }
        });
        viewContentHolder.textViewName.setText(data.tabName);
        viewContentHolder.textViewTime.setText(data.surveyDate);
        // Uploading rows show the loading overlay and lose the delete button whatever their
        // status.
        if (submitMap.containsKey(data.guid)){
            viewContentHolder.ll_loading.setVisibility(View.VISIBLE);
            viewContentHolder.deleteView.setVisibility(View.GONE);
        }else {
            viewContentHolder.ll_loading.setVisibility(View.GONE);
            viewContentHolder.deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
