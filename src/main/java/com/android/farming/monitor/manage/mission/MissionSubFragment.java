/*
 * Lists the users who have reported for one mission, with each one's report count and, when
 * present, a count of occurrences. setActivity must run first: loadData reads missionID and
 * tableName from data, and the activity inflates rows and shows the failure toast. BaseFragment
 * drives createView, initView and viewLoad. initView attaches an empty MyAdapter, and each parsed
 * response replaces the shared list and installs a fresh adapter over it.
 */
package com.android.farming.monitor.manage.mission;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionSubFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;


    /**
     * Returned by ButterKnife.bind in createView.
     */
    Unbinder unbinder;
    MyAdapter adapter;

    Activity activity;
    Mission data;

    /**
     * Rows that MyAdapter reads by position; they are replaced only when a response carries Code
     * "0".
     */
    ArrayList<MissionSubmitInfo> list = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.view_recycler_nofreshlist, container, false);
        // Binding here makes recyclerView and loadingProgress available to initView and the loads.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView(View contentView) {
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void refreshLoad() {
        // Reloads only while no adapter exists and no request is showing the progress bar. Because
        // initView assigns an adapter, a call after initView does not start a load.
        if (adapter == null && loadingProgress.getVisibility() == View.GONE) {
            loadData();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Must run before the view loads, since data and activity are used without null checks.
     */
    public void setActivity(Activity activity, Mission data) {
        this.activity = activity;
        this.data = data;
    }

    private void initView() {
        recyclerView.setBackgroundResource(R.color.white);

        // Attached at once so the list has an empty adapter before the first response.
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // Both the mission id and its tableName go in the request body.
        params.put("missionID", data.missionID);
        params.put("tableName", data.tableName);




        AsyncHttpClientUtil.postCb("/tbMissonnew/selectReportInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String code = response.getString("Code");
                    // A Code other than "0" keeps the previous rows, and the adapter is still
                    // rebuilt below over the unchanged list.
                    if (code.equals("0")) {
                        Gson gson = new Gson();
                        list.clear();

                        // Data arrives as a string holding a JSON array, so it is parsed again.
                        String str = response.getString("Data");
                        JSONArray alarmArr = new JSONArray(str);

                        for (int i = 0; i < alarmArr.length(); i++) {
                            MissionSubmitInfo user = gson.fromJson(alarmArr.getJSONObject(i).toString(), MissionSubmitInfo.class);
                            list.add(user);
                        }
                    }

                    // This sits inside the try, so a JSONException skips the new adapter and the
                    // previous one stays attached.
                    adapter = new MyAdapter();
                    recyclerView.setAdapter(adapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Hidden on every successful response, whether or not parsing worked.
                loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The toast uses the BaseActivity cast, so activity must be of that type.
                loadingProgress.setVisibility(View.GONE);
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_mission_sub, parent, false);
            ViewContentHolder holder = new ViewContentHolder(layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder content = (ViewContentHolder) holder;
            final MissionSubmitInfo data = list.get(position);

            content.tv_name.setText(data.name);
            content.tv_netid.setText(data.netID);
            // reportNum is a String, so setText shows it as text rather than treating it as a
            // resource id.
            content.tv_num.setText(data.reportNum);

            // Both null and empty hide the occurrence row, so a missing takeNum and an empty one
            // look the same. Visibility is set in both branches because holders are recycled.
            if (data.takeNum == null || data.takeNum.equals("")){
                content.ll_dis.setVisibility(View.GONE);
            }else {
                content.ll_dis.setVisibility(View.VISIBLE);
                content.tv_dis_count.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>", "发生条数", data.takeNum)));
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            TextView tv_repeat, tv_name, tv_netid, tv_num,tv_dis_count;

            LinearLayout ll_dis;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                tv_dis_count = itemView.findViewById(R.id.tv_dis_count);
                tv_repeat = itemView.findViewById(R.id.tv_repeat);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_netid = itemView.findViewById(R.id.tv_netid);
                ll_dis = itemView.findViewById(R.id.ll_dis);
                tv_num = itemView.findViewById(R.id.tv_num);
            }
        }
    }

    /**
     * Gson fills these fields by name from each element of Data; all are strings, and takeNum
     * starts as empty.
     */
    class MissionSubmitInfo {
        String name, netID, reportNum,takeNum="";
    }
}
