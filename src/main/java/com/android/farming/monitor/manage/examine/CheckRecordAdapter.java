/*
 * Shows one row per review record, with its table name, upload time, name and a coloured state
 * label. Tapping a row opens TaskTableUpdateActivity for that record with request code 1001. The
 * adapter keeps the caller's list reference, so it shows the caller's later changes once notified.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.CheckMessage;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.report.TaskTableUpdateActivity;

import java.util.ArrayList;

public class CheckRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Activity activity;
    /**
     * Holds Objects that onBindViewHolder casts to CheckMessage, so every entry must be a
     * CheckMessage.
     */
    ArrayList<Object> list = new ArrayList<>();
    public CheckRecordAdapter(Activity activity, ArrayList<Object> list){
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the RecyclerView can size the row from its
        // layout params.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.item_check_record, parent, false);
        return new ViewContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewContentHolder ViewContentHolder = (ViewContentHolder) holder;
        CheckMessage data = (CheckMessage) list.get(position);
        ViewContentHolder.tv_tab.setText(data.typeName);
        ViewContentHolder.tv_check_time.setText(data.uploadTime);
        ViewContentHolder.tv_name.setText(data.name);

        String state_name = "";
        // Orange with an empty label is the fallback for any state other than "2", "3" or "4".
        int color = Color.parseColor("#FFA600");
        switch (data.checkState){
            case "2":
                color = Color.parseColor("#3ed44f");
                state_name = "已通过";
                break;
            case "3":
                color = Color.parseColor("#D51F1E");
                state_name = "已驳回";
                break;
            case "4":
                color = Color.parseColor("#4791FF");
                state_name = "已修改";
                break;
        }

        ViewContentHolder.tv_state.setText(state_name);
        ViewContentHolder.tv_state.setTextColor(color);

        ViewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are dropped so that the editor does not open twice for the
                // same row.
                if((( BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                SingleTabRecord singleTabRecord = new SingleTabRecord();
                singleTabRecord.guid = data.guid;
                singleTabRecord.sqlName = data.tableName;
                singleTabRecord.tableName = data.typeName;
                singleTabRecord.netId = data.netID;
                intent.putExtra("singleTabRecord",singleTabRecord);
                // The record's check state and guid are passed as separate extras, so the editor
                // receives the review context along with the record itself.
                intent.putExtra("checkState",data.checkState);
                intent.putExtra("checkId",data.guid);
                activity.startActivityForResult(intent, 1001);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each row's views once when the row is created, so binding only sets text, colour and
     * the click listener.
     */
    public class ViewContentHolder extends RecyclerView.ViewHolder {

        public View rootView;
        TextView tv_tab;
        TextView tv_state;
        TextView tv_name;
        TextView tv_check_time;
        TextView tv_remark;
        LinearLayout ll_view5;

        public ViewContentHolder(View view) {
            super(view);
            this.rootView = view;
            this.ll_view5 = view.findViewById(R.id.ll_view5);
            this.tv_tab = this.rootView.findViewById(R.id.tv_tab);
            this.tv_state = this.rootView.findViewById(R.id.tv_state);
            this.tv_name = this.rootView.findViewById(R.id.tv_name);
            this.tv_check_time = this.rootView.findViewById(R.id.tv_check_time);
            this.tv_remark = this.rootView.findViewById(R.id.tv_remark);
        }
    }
}
