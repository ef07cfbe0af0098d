/*
 * Binds a list of TaskRecord entries into item_task_record rows, one row per list element. Each
 * row shows the type, plant, area, pesticide with its dosage, time range and address. Tapping a
 * row opens AddTaskActivity for that record with request code 1001, so the result returns to the
 * hosting activity's onActivityResult. The delete icon is shown only when the host is a
 * TaskRecordListActivity. After the user confirms a delete, the adapter only reports the position
 * through the ItemClick given to setItemClick, and that listener must remove the record and
 * refresh the list.
 */
package com.android.farming.Activity.organization.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.organization.AddTaskActivity;
import com.android.farming.Activity.organization.TaskRecordListActivity;
import com.android.farming.Activity.organization.entity.TaskRecord;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;

import java.util.ArrayList;

public class TaskRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so changes the host makes to this list show up once it notifies the
     * adapter; getItemCount reads the current size.
     */
    ArrayList<TaskRecord> list;
    /**
     * Used to inflate rows, to decide whether delete is shown, to show the confirm dialog (cast to
     * BaseActivity) and to start the edit screen.
     */
    Activity activity;
    /**
     * Must be set through setItemClick before a delete is confirmed, because the confirm handler
     * calls it directly.
     */
    ItemClick itemClick;

    public TaskRecordAdapter(Activity activity, ArrayList<TaskRecord> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup group = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_task_record, parent, false);
        return new ViewContentHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        TaskRecord data = list.get(position);
        viewContentHolder.textView0.setText(data.taskType);
        viewContentHolder.textView1.setText(data.taskPlantType);
        // Concatenation turns the float into text, so 12.5f shows as "12.5".
        viewContentHolder.textView2.setText(data.taskArea + "");
        // For example, type "A" with consumption 2.0 and unit "L" shows as "A (2.0L)".
        viewContentHolder.textView3.setText(data.pesticidesType + " (" + data.consumption + data.consumptionUnit + ")");
        viewContentHolder.textView4.setText(data.taskStartTime + " 至 " + data.taskEndTime);
        viewContentHolder.tv_address.setText(data.taskAddress);
        // Hosts other than TaskRecordListActivity get a read-only row with no delete control.
        if (activity instanceof TaskRecordListActivity) {
            viewContentHolder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            viewContentHolder.iv_delete.setVisibility(View.GONE);
        }
        viewContentHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) activity).showAlertDialog("确定删除该条记录", "删除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        itemClick.onItemClick(position);
                    }
                });
            }
        });
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddTaskActivity.class);
                // TaskRecord is Serializable, so the whole record travels as the "taskRecord"
                // extra.
                intent.putExtra("taskRecord", data);
                activity.startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView textView0;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView tv_address;

        ImageView iv_delete;

        /**
         * Looks up each child view once per holder, so binding only sets text and listeners.
         */
        public ViewContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView0 = itemView.findViewById(R.id.text0);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            textView3 = itemView.findViewById(R.id.text3);
            textView4 = itemView.findViewById(R.id.text4);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }

}
