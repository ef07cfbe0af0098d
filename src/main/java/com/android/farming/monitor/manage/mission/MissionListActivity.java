/*
 * Shows the missions for the current user's city and role in a RecyclerView, fetched from the
 * server when the screen opens. loadData builds the request from values in SharedPreUtil and posts
 * it. On success it refills the shared list field that MissionAdapter reads by position, then
 * notifies the adapter. Tapping the add icon opens AddMissionActivity for a result, and a
 * RESULT_OK reply under request code 1001 reloads the list. Tapping a row opens
 * MissionDetailActivity with that row's Mission.
 */
package com.android.farming.monitor.manage.mission;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MissionListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these view fields are null until then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    MissionAdapter adapter;

    /**
     * Backing data for MissionAdapter; loadData clears and refills it in place, so the adapter
     * keeps the same reference and only needs a notify.
     */
    ArrayList<Mission> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_list);
        // Binding must come before initView, which uses recyclerView and loadingProgress.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("定制任务");

        // The adapter is attached before the first load, so the list starts empty and fills when
        // the response arrives.
        adapter = new MissionAdapter();
        recyclerView.setAdapter(adapter);

        loadData();
    }


    /**
     * Posts the role and city and replaces the list with the parsed Data array. The type value
     * comes from two preferences: with MultipleRoles set to "1" it stays empty; otherwise
     * nUserType "3" sends "1", "4" sends "2", and any other value sends an empty type. For
     * example, a single-role user with nUserType "4" is sent as type "2".
     */
    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        String nUserType = "";
        if (SharedPreUtil.read("MultipleRoles").equals("1")){
            nUserType = "";
        }else {
            if (SharedPreUtil.read("nUserType").equals("3")){
                nUserType = "1";
            }
            if (SharedPreUtil.read("nUserType").equals("4")){
                nUserType = "2";
            }
        }
        params.put("type",nUserType);
        params.put("cityCode",SharedPreUtil.read("cityCode"));

        AsyncHttpClientUtil.postCb("/tbMissonnew/selectMissionInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The progress bar is hidden before parsing, so it disappears even if the body
                // fails to parse.
                loadingProgress.setVisibility(View.GONE);

                try {
                    Gson gson = new Gson();
                    // Data carries a JSON array encoded as a string, so it is read as text and
                    // parsed again into a JSONArray.
                    String str = response.getString("Data");
                    JSONArray alarmArr = new JSONArray(str);

                    // Clearing happens only after Data parses, so a malformed body keeps the old
                    // rows. A failure partway through the loop leaves the rows added so far and
                    // skips the notify below.
                    list.clear();
                    for (int i = 0; i < alarmArr.length(); i++) {
                        // Each element goes through its string form so Gson can map it onto
                        // Mission by field name.
                        Mission mission = gson.fromJson(alarmArr.getJSONObject(i).toString(), Mission.class);
                        list.add(mission);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the current rows stay on screen; only the progress bar is hidden.
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Wired through the debouncing click listener in the generated binding.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddMissionActivity.class);
        // Request code 1001 ties the reply to onActivityResult below.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from AddMissionActivity triggers a reload; a cancelled return
        // leaves the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Binds each Mission in list to an item_mission_record row, reading list directly so it
     * reflects the latest load.
     */
    class MissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(MissionListActivity.this).inflate(R.layout.item_mission_record, parent, false);
            ViewContentHolder holder = new ViewContentHolder(layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewContentHolder content = (ViewContentHolder) holder;
            final Mission data = list.get(position);

            // Html.fromHtml renders the label followed by the count in a larger, colored font; the
            // reported count uses the same format.
            content.tv_all_count.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>", "发送", data.all)));
            content.tv_sub_count.setText(Html.fromHtml(String.format("%s <font color='#27B28B'><big>%s</big></font>", "已报", data.report)));
            // A positive unreported count gets its label and a separate color. Zero or less shows
            // only the bare number, so noReport 0 displays "0".
            if (data.noReport > 0) {
                content.tv_nosub_count.setText(Html.fromHtml(String.format("%s <font color='#f75353'><big>%s</big></font>", "未报", data.noReport)));
            }else {
                content.tv_nosub_count.setText(String.valueOf(data.noReport));
            }

            content.tv_tabname.setText(data.missionTableName);
            content.tv_date.setText(data.missionStartDatetime + " 至 " + data.missionEndDatetime);
            content.tv_description.setText(data.missionDescription);
            // Visibility is set in both branches because holders are recycled and may still carry
            // the state of an earlier row.
            if (data.missionDescription == null || data.missionDescription.equals("")){
                content.tv_description.setVisibility(View.GONE);
            }else {
                content.tv_description.setVisibility(View.VISIBLE);
            }
            // Status 0 shows as not started, 1 as in progress, and any other value as ended, each
            // with its own background.
            if (data.status == 0) {
                content.tv_type.setText("未开始");
                content.tv_type.setBackgroundResource(R.drawable.bg_yellow);
            } else if (data.status == 1) {
                content.tv_type.setText("进行中");
                content.tv_type.setBackgroundResource(R.drawable.bg_green);
            } else {
                content.tv_type.setText("已结束");
                content.tv_type.setBackgroundResource(R.drawable.bg_gray);
            }

            // A new listener is set on every bind so a recycled row opens the Mission bound now,
            // not an earlier one. data is final so the anonymous class can capture it.
            content.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MissionListActivity.this, MissionDetailActivity.class);
                    intent.putExtra("Mission", data);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the row's views once per inflated layout, so binding does not search the view
         * tree again.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;

            public TextView tv_all_count;
            public TextView tv_nosub_count;
            public TextView tv_sub_count;

            TextView tv_tabname,tv_date,tv_description,tv_type;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                tv_all_count = itemView.findViewById(R.id.tv_all_count);
                tv_sub_count = itemView.findViewById(R.id.tv_sub_count);
                tv_nosub_count = itemView.findViewById(R.id.tv_nosub_count);

                tv_tabname = itemView.findViewById(R.id.tv_tabname);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_description = itemView.findViewById(R.id.tv_description);
                tv_type = itemView.findViewById(R.id.tv_type);
            }
        }
    }


}
