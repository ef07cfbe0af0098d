/*
 * Shows a dialog of task groups and lets the user pick one task; the pick's typeName is written
 * into the EditText given to the constructor and the entity is kept in selectData. showPopupWindow
 * uses the in-memory list if it has groups, otherwise reads the local database, and only when that
 * is also empty calls loaData. loaData posts to the server, stores the returned array in the
 * database, then reads the grouped list back from the database before showing. The dialog and its
 * adapter are built once on first show and reused, and the adapter reads dataList directly.
 */
package com.android.farming.monitorsc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitorsc.db.DbDataUtil;
import com.android.farming.monitorsc.eitity.TabTaskEntity;
import com.android.farming.monitorsc.eitity.TabTaskGroup;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择任务弹出框
 */
public class SelectTabUtil {
    /**
     * loaData and its callbacks cast this to BaseActivity, so it must be one whenever the list has
     * to be fetched from the server.
     */
    Activity activity;
    /**
     * Stays null until a child row is clicked; closing the dialog with the close icon leaves any
     * earlier selection in place.
     */
    public TabTaskEntity selectData;//选择的数据
    MyGroupAdapter adapter;
    EditText editText;
    private AlertDialog dialog; //弹出浮动框
    RecyclerView recyclerView;
    /**
     * Shared by showPopupWindow and the adapter; nothing here clears it, so once filled, later
     * calls show the same groups without reloading.
     */
    List<TabTaskGroup> dataList = new ArrayList<>();//任务列表
    public SelectTabUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * Order of sources: in-memory list, then local database, then server; the server is only asked
     * when both of the others are empty.
     */
    public void showPopupWindow() {
        if (dataList.size() > 0) {
            show();
        } else {
            DbDataUtil dbDataUtil=new DbDataUtil();
            ArrayList<TabTaskGroup> takList=dbDataUtil.getTakList();
            // The helper is closed right after the read; the list it returned is copied into
            // dataList.
            dbDataUtil.close();
            dataList.addAll(takList);
            // An empty database means nothing has been stored yet, so the list is requested from
            // the server, which shows the dialog itself on success.
            if(dataList.size()==0){
                loaData();
            }else {
                show();
            }
        }
    }
    /**
     * @Describe 请求服务
     */
    public void loaData() {
        ((BaseActivity) activity).showDialog("正在加载...");
        // User type "3" sends the stored cityCode as netId; every other type sends the stored
        // NetID.
        RequestParams params = new RequestParams();
        if (SharedPreUtil.read("nUserType").equals("3")) {
            params.put("netId", SharedPreUtil.read("cityCode"));
        } else {
            params.put("netId", SharedPreUtil.read("NetID"));
        }
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/selectTaskByNeId",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject data) {
                        super.onSuccess(statusCode, headers, data);
                        // A missing "Data" array or a failed insert is only printed; the code
                        // below still reads the database, so the dialog shows whatever was stored
                        // before, or nothing.
                        try {
                            // 取出结果数组
                            JSONArray array = data.getJSONArray("Data");
                            //把数据插入到数据库中
                            DbDataUtil dbDataUtil=new DbDataUtil();
                            dbDataUtil.insertTask(array);
                            dbDataUtil.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((BaseActivity) activity).dismissDialog();
                        //从数据库中获取任务列表
                        DbDataUtil dbDataUtil=new DbDataUtil();
                        ArrayList<TabTaskGroup> takList=dbDataUtil.getTakList();
                        dbDataUtil.close();
                        // addAll appends, so the list is only complete if dataList was empty, as
                        // it is when this is reached from showPopupWindow.
                        dataList.addAll(takList);
                        // With no rows, the loading dialog is closed and nothing else is shown.
                        if (dataList.size() > 0) {
                            show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        // dataList is left untouched here, so the next showPopupWindow call tries
                        // the server again.
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        ((BaseActivity) activity).dismissDialog();
                        ((BaseActivity) activity).makeToast("表单加载失败");
                    }
                });
    }

    private void show() {
        // The view, RecyclerView and adapter are created only on the first show; later shows reuse
        // them.
        if (dialog == null) {
            // 创建一个AlertDialog.Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // 获取模板
            View view = activity.getLayoutInflater().inflate(
                    R.layout.view_select_searchtab, null);
            view.setBackgroundColor(activity.getResources().getColor(
                    R.color.all_trans));
            initPopupWindow(view);
            builder.setView(view);
            dialog = builder.create();
        }
        dialog.show();
        // The window exists only after show(), so its transparent background is set afterwards on
        // every show.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }
    /**
     * 初始化浮动框
     *
     * @param view 浮动框
     */
    private void initPopupWindow(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = new MyGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * One row per group; the group's tasks are inflated by hand into the row's LinearLayout
     * instead of being separate adapter items.
     */
    class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity)
                    .inflate(R.layout.item_group_tab, parent, false);
            return new ViewContentHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder wholder,
                                     int position) {
            ViewContentHolder holder = (ViewContentHolder) wholder;
            TabTaskGroup groupData = dataList.get(position);
            // Holders are recycled, so old child views are removed first; otherwise tasks of an
            // earlier group would pile up under this one.
            holder.ll_content.removeAllViews();
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.tv_group_name.setText(groupData.crop);
            for (int i = 0; i < groupData.tabItemList.size(); i++) {
                TabTaskEntity tabEntity=groupData.tabItemList.get(i);
                View itemView = View.inflate(activity,
                        R.layout.item_child_task, null);
                TextView tv_name = (TextView) itemView
                        .findViewById(R.id.tv_name);
                tv_name.setText(tabEntity.typeName);
                View viewLine = itemView.findViewById(R.id.line);
                // Hides the divider under the last child only; for a group of 3 tasks, i == 2
                // hides it.
                if (i == groupData.tabItemList.size() - 1) {
                    viewLine.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click records the entity, copies its name into the target field and
                        // closes the dialog in one step.
                        selectData = tabEntity;
                        editText.setText(tabEntity.typeName);
                        dialog.dismiss();

                    }
                });
                holder.ll_content.addView(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tv_group_name; // 组名
            LinearLayout ll_content;
            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                tv_group_name = (TextView) v.findViewById(R.id.tv_group_name);
                ll_content = (LinearLayout) v.findViewById(R.id.ll_content);
            }
        }
    }

}
