/*
 * Shows check messages in a RecyclerView and opens the matching record for editing when a row is
 * tapped. Each bound row fills its text fields from a CheckMessage and hides the remark block when
 * the remark is empty. The click handler copies the message's record identifiers into a
 * SingleTabRecord and starts TaskTableUpdateActivity with it. The list holds plain objects, so
 * every element must be a CheckMessage for binding to work.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.CheckMessage;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;

public class CheckMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * The list is typed as Object, but onBindViewHolder casts each element to CheckMessage, so an
     * element of any other type throws a ClassCastException when its row is bound.
     */
    ArrayList<Object> list;
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        LinearLayout ll_view5;
        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ll_view5 = itemView.findViewById(R.id.ll_view5);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
            text5 = itemView.findViewById(R.id.text5);
        }
    }

    public CheckMessageAdapter(Activity activity, ArrayList<Object> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_check_massage, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(view);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final CheckMessage data = (CheckMessage) list.get(i);
        viewContentHolder.text1.setText(data.typeName);
        viewContentHolder.text2.setText(data.createTime);

        viewContentHolder.text4.setText(data.checkType);

        // Recycled rows can still show the previous item's remark, so a null or empty remark hides
        // the whole remark container. The else branch sets both the visibility and the text.
        if (StrUtil.isNull(data.remark)){
            viewContentHolder.ll_view5.setVisibility(View.GONE);
        }else {
            viewContentHolder.ll_view5.setVisibility(View.VISIBLE);
            viewContentHolder.text5.setText(data.remark);
        }

        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is cast to BaseActivity here, so this adapter must be built with a
                // BaseActivity. A quick second tap returns before any screen is started.
                if (((BaseActivity)activity).isDoubleClick()){
                    return;
                }
                Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                // The fields change names on the way: recordId becomes guid, tableName becomes
                // sqlName and typeName becomes tableName. The target screen therefore gets the
                // message's type name as its table name.
                SingleTabRecord singleTabRecord = new SingleTabRecord();
                singleTabRecord.guid = data.recordId;
                singleTabRecord.sqlName = data.tableName;
                singleTabRecord.tableName = data.typeName;
                singleTabRecord.netId = data.netId;
                intent.putExtra("singleTabRecord",singleTabRecord);
                intent.putExtra("tag","2");

                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



}
