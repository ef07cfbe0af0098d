/*
 * Shows a bottom popup on the MyMapActivity screen that lists the history records of one
 * TabPosition. showPopupWindow stores the position, builds the window and looks up its views only
 * on the first call, then copies the position's tabDetailList into a local list that DetailAdapter
 * reads. Tapping a row builds a SingleTabRecord from that row and the position and opens
 * TaskTableUpdateActivity. The net id comes from the activity's Intent or from stored preferences,
 * and the year comes from the map search's start date. Closing the popup also calls closeDetail on
 * the activity's layer util.
 */
package com.android.farming.monitor.map;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.entity.TabDetaiCount;
import com.android.farming.monitor.entity.TabPosition;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

//某记录的所有历史记录
public class TabCountDetailPopup {
    private MyMapActivity activity;
    private PopupWindow mPopWindow;
    private View popView;
    private TextView textViewName,textViewDate,tv_time_title,tv_content_title;
    RecyclerView recyclerView;
    DetailAdapter adapter;
    TabPosition tabPosition;
    List<TabDetaiCount> tabDetailList=new ArrayList<>();
    public TabCountDetailPopup(MyMapActivity activity) {
        this.activity = activity;
        // Anchor for showAtLocation, looked up in the host's layout, so the host must contain
        // rl_back.
        popView = activity.findViewById(R.id.rl_back);
    }
    public void showPopupWindow(TabPosition tabPosition){
        this.tabPosition=tabPosition;
        // The window and views are built only on the first call and reused later, so
        // initPopupWindow always runs before setData reads recyclerView.
        if (mPopWindow == null) {
            View view = View.inflate(activity, R.layout.view_tabcount_detail, null);
            mPopWindow = new PopupWindow(view,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setFocusable(false);
            initPopupWindow(view);
        }
        setData();
        int[] arrayOfInt = new int[2];
        popView.getLocationOnScreen(arrayOfInt);
        mPopWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        mPopWindow.update();
    }

    private void initPopupWindow(View view) {
        textViewDate = view.findViewById(R.id.tv_date);
        textViewName = view.findViewById(R.id.tv_name);
        tv_time_title = view.findViewById(R.id.tv_time_title);
        tv_content_title = view.findViewById(R.id.tv_content_title);
        recyclerView=view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.iv_close).setOnClickListener(listener);
        view.findViewById(R.id.popup_view).setOnClickListener(listener);

    }


    /**
     * Both the close icon and popup_view dismiss the popup.
     */
    View.OnClickListener listener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.iv_close || id == R.id.popup_view) {
                dismissPop();
            }
        }
    };

    private void setData() {
        // Cleared before copying so that repeated shows replace the rows instead of adding to
        // them; the adapter reads this list, not the position's own list.
        tabDetailList.clear();
        tabDetailList.addAll(tabPosition.tabDetailList);
        // The first show attaches a new adapter. Later shows reuse it and only notify it, because
        // the list instance stays the same.
        if(adapter==null){
            adapter=new DetailAdapter();
            recyclerView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        // The hint shows the first record's upload time; with an empty list it keeps whatever it
        // held before.
        if(tabDetailList.size()>0){
            tv_time_title.setHint(tabDetailList.get(0).uploadTime);
        }
        textViewName.setText(tabPosition.tableCharName);

    }

    class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup v = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_tabcount_detail, parent, false);
            RecyclerView.ViewHolder vh = new ViewContentHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ViewContentHolder holder = (ViewContentHolder)viewHolder;
            TabDetaiCount data=tabDetailList.get(position);
            holder.tv_time.setText(data.uploadTime);
            holder.tv_content.setText(data.diseaseInfo);
            // The content is marked selected only when convertD of happenValue is greater than
            // zero.
            double num = activity.convertD(data.happenValue);
            holder.tv_content.setSelected(num>0?true:false);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SingleTabRecord singleTabRecord=new SingleTabRecord();
                    singleTabRecord.guid=data.guid;
                    singleTabRecord.tabType=tabPosition.type;
                    singleTabRecord.sqlName=tabPosition.sqlTabName;
                    singleTabRecord.tableName=tabPosition.tableCharName;
                    // The host Intent's "netId" extra comes first; the stored NetID is used only
                    // when that extra is absent.
                    String netId = activity.getIntent().getStringExtra("netId");
                    if(netId==null){
                        netId= SharedPreUtil.read("NetID");
                    }
                    Intent intent=new Intent(activity, TaskTableUpdateActivity.class);
                    singleTabRecord.netId=netId;
                    String startDate = activity.mapReportSearch.startDate;
                    // The year is the first four characters of startDate, so a value of four
                    // characters or fewer sends no year.
                    if(startDate!=null&&startDate.length()>4){
                        intent.putExtra("year",startDate.substring(0,4));
                    }
                    intent.putExtra("singleTabRecord",singleTabRecord);
                    activity.startActivity(intent);
                }
            });
            // Rows alternate backgrounds: even positions use all_trans and odd positions use
            // top_title.
            if(position%2==0){
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            }else{
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.top_title));
            }
        }

        @Override
        public int getItemCount() {
            return tabDetailList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tv_time;
            public TextView tv_content;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_time= (TextView) v.findViewById(R.id.tv_time);
                tv_content= (TextView) v.findViewById(R.id.tv_content);
            }
        }
    }


    //销毁弹出框
    public void dismissPop() {
        // The window is dismissed only if it exists and is showing, but closeDetail runs on every
        // call, even before the window has been built.
        if (mPopWindow != null&&mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        activity.getShpUtil().closeDetail();
    }
}
