/*
 * Lists users with their network name and a colour-coded count of survey points, and opens a
 * user's upload count screen on tap. The count comes from pointMap, looked up by the user's NetID.
 * Users missing from the map show 0.
 */
package com.android.farming.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.MyUser;
import com.android.farming.monitor.entity.SurveyPoint;
import com.android.farming.monitor.manage.UserUploadCountActivity;

import java.util.ArrayList;
import java.util.Map;

public class MyUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<MyUser> list;
    /**
     * The map is keyed by network ID, and each SurveyPoint's num is the count shown for users with
     * that NetID. Users who share a NetID therefore show the same count.
     */
    Map<String, SurveyPoint> pointMap;
    public class ViewContentHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView tv_name;
        TextView tv_netname;
        TextView tv_pointCount;
        public ViewContentHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_netname = itemView.findViewById(R.id.tv_netname);
            tv_pointCount = itemView.findViewById(R.id.tv_pointCount);
        }
    }

    public MyUserInfoAdapter(Activity activity, ArrayList<MyUser> list, Map<String, SurveyPoint> pointMap) {
        this.activity = activity;
        this.list = list;
        this.pointMap = pointMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_user_info, parent, false);
        ViewContentHolder viewContentHolder = new ViewContentHolder(view);
        return viewContentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
        final MyUser data = list.get(position);
        viewContentHolder.tv_name.setText(data.Name);
        viewContentHolder.tv_netname.setText(data.NetName);
        // The count starts at 0, so a user with no map entry falls into the lowest band.
        int count =0;
        if (pointMap.containsKey(data.NetID)){
            SurveyPoint surveyPoint = pointMap.get(data.NetID);
            count = surveyPoint.num;
        }

        // There are three bands, each with its own colour: 15 or more, 10 to 14, and below 10. For
        // example, a count of 12 fails the first test and takes the second colour.
        if (count >= 15){
            viewContentHolder.tv_pointCount.setTextColor(Color.parseColor("#3ed44f"));
        }else if (count >= 10){
            viewContentHolder.tv_pointCount.setTextColor(Color.parseColor("#FCB746"));
        }else {
            viewContentHolder.tv_pointCount.setTextColor(Color.parseColor("#f75353"));
        }
        viewContentHolder.tv_pointCount.setText(String.valueOf(count));
        viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and NetID are read from the list again at click time, using the bound
                // position. They are passed as the "name" and "netId" extras.
                Intent intent = new Intent(activity, UserUploadCountActivity.class);
                intent.putExtra("name",list.get(position).Name);
                intent.putExtra("netId",list.get(position).NetID);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
