/*
 * Shows the score breakdown for one ranked entry. It takes the RankEntity passed in the intent and
 * fills the header with its name, netId and total score at once. It then posts the netId to the
 * getUserScore endpoint. The reply carries overall component scores for the summary rows and a
 * list of monthly CycleScore entries, each holding its period Score items; these fill list and
 * feed MyExpandableAdapter, which shows months as groups and periods as children. The summary and
 * detail panels stay hidden until the reply has been parsed.
 */
package com.android.farming.monitor.manage.assess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.CustomerExpandableListView;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssessDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_netid)
    TextView tvNetid;
    @BindView(R.id.t_vscore)
    TextView tVscore;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_effective)
    TextView tvEffective;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.ex_list_view)
    CustomerExpandableListView exListView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_effectives)
    TextView tvEffectives;
    /**
     * Read from the intent in onCreate. It must be present, since initData and loadData use it
     * directly; AssessRankAdapter supplies it under the same key.
     */
    RankEntity data;
    /**
     * Month groups for the expandable list, appended by loadData; the adapter reads it on every
     * call, so its contents must not change without the adapter being notified.
     */
    ArrayList<CycleScore> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_detail);
        ButterKnife.bind(this);
        data = (RankEntity) getIntent().getSerializableExtra("RankEntity");
        initView();
        loadData();
    }

    private void initView() {
        initTileView("任务考核详情");
        // Both panels stay hidden until the score request succeeds, so a failed request leaves
        // only the title and header visible.
        llTop.setVisibility(View.GONE);
        llDetail.setVisibility(View.GONE);
        // Returning true consumes the group click, so groups never collapse. Together with
        // expanding every group after loading, all periods stay visible.
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true; //消费点击事件，分组不会被折叠
            }
        });
        initData();
    }

    private void initData() {
        tvName.setText(data.name + "总得分");
        tvNetid.setText(data.netId);
        tVscore.setText(dfTabArea.format(data.sumTotalScore) + "分");
    }

    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("netId", data.netId);
        AsyncHttpClientUtil.postCb("/EntityPackage/net-rank-table/getUserScore",
                params, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        loadingProgress.setVisibility(View.GONE);
                        try {
                            // "Data" holds the payload as a JSON string rather than an object, so
                            // it is read as text and parsed a second time.
                            String result = response.getString("Data");
                            try {
                                Gson gson = new Gson();
                                JSONObject jo = new JSONObject(result);
                                // zongfen carries the overall component scores; monthPoint is an
                                // array of month entries, each turned into a CycleScore by Gson
                                // from its JSON text.
                                JSONObject zongfen =jo.getJSONObject("zongfen");
                                JSONArray monthPoint =  jo.getJSONArray("monthPoint");
                                // An empty array gives no groups, while the summary rows and
                                // panels are still shown.
                                for (int i = 0; i < monthPoint.length(); i++) {
                                    CycleScore cycleScore = gson.fromJson(monthPoint.getJSONObject(i).toString(),CycleScore.class);
                                    list.add(cycleScore);
                                }

                                // getString throws JSONException when a key is absent. The catch
                                // below then skips the rest, so no adapter is set and the panels
                                // stay hidden.
                                tvPoint.setText(zongfen.getString("finishRateScore"));
                                tvMileage.setText(zongfen.getString("distanceScore"));
                                tvSample.setText(zongfen.getString("effectiveSampleScore"));
                                tvEffectives.setText(zongfen.getString("effectiveDataScore"));
                                // The adapter is created only after list is filled, since its
                                // group and child counts come straight from list.
                                MyExpandableAdapter Adapter = new MyExpandableAdapter();
                                exListView.setAdapter(Adapter);

                                // Groups can be expanded only once the adapter is set; with three
                                // months, groups 0, 1 and 2 are expanded.
                                for(int i=0; i<list.size(); i++){  //list.size() 为分组的数量
                                    exListView.expandGroup(i);  //展开分组
                                }

                                llTop.setVisibility(View.VISIBLE);
                                llDetail.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        // On failure only the spinner is cleared; no message is shown and both
                        // panels stay hidden.
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Maps list onto the expandable list. Each CycleScore is a group showing its date and score,
     * and each entry of its cyclePoint list is a child row with the period's total, a change
     * marker and four component scores.
     */
    class MyExpandableAdapter extends BaseExpandableListAdapter {


        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // Holder is shared by group and child rows; a group row fills only tvMonthName and
            // tvMonthScore, and a child row fills only the remaining fields.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(AssessDetailActivity.this).inflate(R.layout.item_group_assess,
                        null);
                holder = new Holder();
                holder.tvMonthName = (TextView) convertView
                        .findViewById(R.id.tv_month_name);
                holder.tvMonthScore = (TextView) convertView
                        .findViewById(R.id.tv_month_score);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            CycleScore cycleScore = list.get(groupPosition);
            holder.tvMonthName.setText(cycleScore.date);
            holder.tvMonthScore.setText(dfTabArea.format(cycleScore.score) + "分");

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The child count comes from the month's cyclePoint list, so that list must be
            // non-null for every month in list.
            return list.get(groupPosition).cyclePoint.size();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Score score = list.get(groupPosition).cyclePoint.get(childPosition);
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(AssessDetailActivity.this).inflate(R.layout.item_cycle_score,
                        null);
                holder = new Holder();
                holder.tv_cycle_name = (TextView) convertView
                        .findViewById(R.id.tv_cycle_name);
                holder.tv_cycle_score = (TextView) convertView
                        .findViewById(R.id.tv_cycle_score);
                holder.ll_lift = (LinearLayout) convertView.findViewById(R.id.ll_lift);
                holder.iv_lift = (ImageView) convertView.findViewById(R.id.iv_lift);
                holder.tv_point = (TextView) convertView
                        .findViewById(R.id.tv_point);
                holder.tv_mileage = (TextView) convertView
                        .findViewById(R.id.tv_mileage);
                holder.tv_effective = (TextView) convertView
                        .findViewById(R.id.tv_effective);
                holder.tv_sample = (TextView) convertView
                        .findViewById(R.id.tv_sample);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.tv_cycle_name.setText(score.period);
            holder.tv_cycle_score.setText(dfTabArea.format(score.totalScore) + "分");
            // A lift of -1 shows icon_jiang and a lift of 1 shows icon_sheng. Any other value
            // hides the marker with INVISIBLE, which keeps its space so the row does not shift.
            // Every branch sets visibility because recycled rows keep the previous state.
            if (score.lift == -1) {
                holder.ll_lift.setVisibility(View.VISIBLE);
                holder.iv_lift.setImageResource(R.mipmap.icon_jiang);
            } else if (score.lift == 1) {
                holder.iv_lift.setImageResource(R.mipmap.icon_sheng);
                holder.ll_lift.setVisibility(View.VISIBLE);
            } else {
                holder.ll_lift.setVisibility(View.INVISIBLE);
            }
            holder.tv_point.setText( dfTabArea.format(score.finishRateScore) + "分");
            holder.tv_mileage.setText(dfTabArea.format(score.distanceScore) + "分");
            holder.tv_effective.setText(dfTabArea.format(score.effectiveDataScore) + "分");
            holder.tv_sample.setText(dfTabArea.format(score.effectiveSampleScore) + "分");
            return convertView;
        }

        class Holder {
            TextView tvMonthName;
            TextView tvMonthScore;
            TextView tv_cycle_name;
            TextView tv_cycle_score;
            LinearLayout ll_lift;
            ImageView iv_lift;
            TextView tv_point;
            TextView tv_mileage;
            TextView tv_effective;
            TextView tv_sample;
        }
    }
}
