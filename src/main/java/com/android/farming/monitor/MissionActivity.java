/*
 * Shows a list of mission task rules and opens a collection screen for the one tapped. On start it
 * first fills the list from the local database, then asks the server for the current rules with
 * the stored "NetID", writes them back to the database and replaces the list with them. Both loads
 * share `tabList`, which the inner adapter reads directly, so each load clears it, refills it and
 * notifies the adapter. The progress bar is shown only when the cached list is empty, and either
 * network callback hides it.
 */
package com.android.farming.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MissionActivity extends BaseActivity {


    RecyclerView recyclerView;
    ProgressBar loadingProgress;
    View viewHeightBar;

    /**
     * Backing list of the adapter; every change must be followed by a notify call so the
     * RecyclerView does not read a stale count.
     */
    List<TaskRule> tabList = new ArrayList<>();
    Missiondapter missiondapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initView`, because `initView` looks up views in it.
        setContentView(R.layout.activity_task_list2);
        StatusBarCompat.setStatusBar(this);
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        viewHeightBar = findViewById(R.id.view_height_bar);
        initTileView("定制任务");
        // Created before `searchTask` runs, since `searchTask` calls `notifyDataSetChanged` on it.
        missiondapter = new MissionActivity.Missiondapter();
        recyclerView.setAdapter(missiondapter);

        //动态的设置状态栏高度
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // Sizes the spacer view to the status bar height so content starts below the status bar.
        ViewGroup.LayoutParams params1 = viewHeightBar.getLayoutParams();
        params1.height = statusBarHeight;
        viewHeightBar.setLayoutParams(params1);

        // Cached rows are shown first and the network result replaces them later, so the screen is
        // not blank while the request runs.
        searchTask();
        loadMissionTask();

    }

    private void searchTask() {
        if (isFinishing()) {
            return;
        }

        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
        List<TaskRule> missionRules = dataBaseUtil.getMissionRules();
        dataBaseUtil.close();
        tabList.clear();
        tabList.addAll(missionRules);
        missiondapter.notifyDataSetChanged();
        // The spinner appears only when the cache returned nothing; with cached rows the list
        // shows at once and the spinner stays hidden.
        if (tabList.size() == 0) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    private void loadMissionTask() {
        RequestParams pP = new RequestParams();
        String netID = SharedPreUtil.read("NetID");
        pP.put("netId", netID);
        AsyncHttpClientUtil.postCb("/tbMissonnew/selectMissionTaskTab", pP, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                final List<TaskRule> ruleList = new ArrayList<>();
                try {
                    // "Data" holds the array as a string, so it is read as a string and parsed a
                    // second time into a `JSONArray`.
                    final String data = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(data);
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        TaskRule taskRule = gson.fromJson(jsonObj.toString(), TaskRule.class);
                        ruleList.add(taskRule);
                    }
                    // The cache is written before the finishing check below, so it is updated even
                    // if the screen was closed during the request.
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    dataBaseUtil.insertMissionRules(ruleList);
                    dataBaseUtil.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (MissionActivity.this == null || MissionActivity.this.isFinishing()) {
                    return;
                }
                // Success always hides the spinner and swaps in the server list, even if it came
                // back empty.
                loadingProgress.setVisibility(View.GONE);
                tabList.clear();
                tabList.addAll(ruleList);
                missiondapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (MissionActivity.this == null || MissionActivity.this.isFinishing()) {
                    return;
                }
                // On failure the list keeps whatever `searchTask` loaded from the cache.
                loadingProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Reads `tabList` directly, so the item count and each row always follow the activity's
     * current list.
     */
    class Missiondapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(MissionActivity.this).inflate(R.layout.item_mission, parent, false);
            ViewContentHolder viewHolder = new ViewContentHolder(viewGroup);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;

            final TaskRule data = tabList.get(position);
            // The row shows the rule's `TableCharName` and `showCycle`.
            viewContentHolder.tv_name.setText(data.TableCharName);
            viewContentHolder.tv_date.setText(data.showCycle);
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeated tap is ignored so the collection screen is not opened twice.
                    if (MissionActivity.this.isDoubleClick()) {
                        return;
                    }
                    // Without a location the tap does nothing.
                    boolean hasLocation = MissionActivity.this.hasLocation();
                    if (!hasLocation) {
                        return;
                    }

                    Intent intent = new Intent(MissionActivity.this, TaskTableCollectActivity.class);
                    // The tapped rule is passed under "taskRule" for the collection screen to
                    // read.
                    intent.putExtra("taskRule", data);
                    MissionActivity.this.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tabList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            TextView tv_name, tv_date;
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_date = itemView.findViewById(R.id.tv_date);
            }
        }
    }
}
