/*
 * Shows one reporter's upload statistics. The CountEntity passed in the launching Intent supplies
 * the title and its NetID and nUserType; every summary section starts hidden; then
 * getUploadSituationForUser is called on the web service. On success the top-level JSON fills the
 * header, each resultList entry becomes a row of MyAdapter, and ScoreDetail entries become score
 * rows in llContent. MyAdapter picks its columns from the header's tvDisCount and tvArea
 * visibility, so it reads header state rather than only its own row.
 */
package com.android.farming.monitor;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.databinding.ActivityStatisticsAllDetailActivtyBinding;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.entity.Assess;
import com.android.farming.monitor.entity.CountEntity;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//总览详情
public class StatisticsAllDetailActivty extends BaseActivity {
    ActivityStatisticsAllDetailActivtyBinding binding;
    /**
     * Rows parsed from resultList, in response order; MyAdapter reads them by position, and the
     * code here only ever appends.
     */
    List<CountEntity> dataList = new ArrayList<>();
    /**
     * The caller's row, read from the CountEntity extra; it chooses what is loaded, and its
     * checkArea and TotalScore decide whether the area and score sections show.
     */
    CountEntity countEntity;
    /**
     * Score detail entries parsed from ScoreDetail; only those whose type is 3 become rows.
     */
    ArrayList<Assess> assessArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStatisticsAllDetailActivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // getSerializableExtra gives null when the extra is absent, and the next line would then
        // throw, so callers must always pass CountEntity.
        countEntity = (CountEntity) getIntent().getSerializableExtra("CountEntity");
        initTileView(countEntity.userName+"测报统计详情");
        // Sections stay hidden unless initTitleData or initAssessDetail finds data for them, so an
        // empty or failed response leaves only the title.
        binding.llScore.setVisibility(View.GONE);
        binding.llCount.setVisibility(View.GONE);
        binding.llDisContent.setVisibility(View.GONE);
        binding.llArea.setVisibility(View.GONE);
        binding.llScoreDetail.setVisibility(View.GONE);
        binding.viewContent.setVisibility(View.GONE);

        loadData();
    }

    private void loadData() {
        // The dialog is dismissed first thing in both the success and the failure callback.
        showDialog("加载中...");
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("NetId", countEntity.NetID));
        params.add(new WebParam("nUserType", countEntity.nUserType));
        WebServiceRequest request = new WebServiceRequest();
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "getUploadSituationForUser", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String methodName, String result) {
                dismissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing resultList throws here; the catch below swallows it, so no rows,
                    // header or score detail appear.
                    JSONArray array = jsonObject.getJSONArray("resultList");
                    Gson gson = new Gson();
                    // The header is filled only when at least one row came back, and before the
                    // adapter is attached.
                    if(array.length()>0)initTitleData(jsonObject);
                    binding.viewContent.setVisibility(View.VISIBLE);
                    for (int i = 0; i < array.length(); i++) {
                        CountEntity entity = gson.fromJson(array.getJSONObject(i).toString(), CountEntity.class);
                        dataList.add(entity);
                    }
                    MyAdapter  adapter = new MyAdapter();
                    binding.recyclerView.setAdapter(adapter);
                    // getString returns a string value as is, or an array's JSON text, so the
                    // reparse accepts ScoreDetail sent either as a nested array or as an encoded
                    // string.
                    if (jsonObject.has("ScoreDetail")) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("ScoreDetail"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Assess assess = gson.fromJson(jsonArray.getJSONObject(i).toString(), Assess.class);
                            assessArrayList.add(assess);
                        }
                        // Runs once, after every entry is parsed, because it relies on the first
                        // entry and on list indexes.
                        initAssessDetail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void webserviceCallFailed(String methodName, String result) {
                dismissDialog();
            }
        });
    }

    /**
     * Adds one striped row per Assess of type 3 to llContent, showing a data column only when the
     * first entry carries data.
     */
    private void initAssessDetail() {
        if (assessArrayList.size() > 0) {
            binding.llScoreDetail.setVisibility(View.VISIBLE);
            // Only the first entry decides the data column: when its data is non-empty, its
            // dataTitle becomes the heading and tvData turns visible, and each row below checks
            // that visibility.
            if (assessArrayList.get(0).data != null&&!assessArrayList.get(0).data.equals("")) {
                binding.tvData.setText(assessArrayList.get(0).dataTitle);
                binding.tvData.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < assessArrayList.size(); i++) {
                Assess item = assessArrayList.get(i);
                // Entries of other types are skipped, but i still counts them, so the striping
                // follows list index: types 3, 1, 3 give rows at i = 0 and i = 2, both all_trans.
                if (item.type.equals("3")) {
                    View view = View.inflate(this, R.layout.item_assess, null);
                    TextView tvType = view.findViewById(R.id.tv_type);
                    TextView tvScore = view.findViewById(R.id.tv_score);
                    TextView tvData = view.findViewById(R.id.tv_data);
                    if (binding.tvData.getVisibility() == View.VISIBLE) {
                        tvData.setVisibility(View.VISIBLE);
                        // A row whose data is null shows an empty column instead of being dropped.
                        tvData.setText(Html.fromHtml(item.data == null ? "" : item.data));
                    } else {
                        tvData.setVisibility(View.GONE);
                    }
                    tvType.setText(Html.fromHtml(item.key));
                    tvScore.setText(Html.fromHtml(item.value));
                    // Even indexes get all_trans and odd ones top_title.
                    if (i % 2 == 0) {
                        view.setBackgroundColor(getResources().getColor(R.color.all_trans));
                    } else {
                        view.setBackgroundColor(getResources().getColor(R.color.top_title));
                    }
                    binding.llContent.addView(view);
                }
            }
        }
    }

    /**
     * Fills the header from the top-level JSON; a missing allCount throws after llCount is made
     * visible, and the catch then skips the disaster, area and score sections.
     */
    private void initTitleData(JSONObject object) {
        try {
            binding.llCount.setVisibility(View.VISIBLE);
            binding.tvCount.setText(Html.fromHtml(object.getString("allCount")));
            if (object.has("disCount")) {
                binding.llDisContent.setVisibility(View.VISIBLE);
                binding.tvDisCount.setText(Html.fromHtml(object.getString("disCount")));
            }

            // The area text comes from the passed-in entity, not from the response.
            if(countEntity.checkArea!=null&& !countEntity.checkArea.equals("")){
                binding.llArea.setVisibility(View.VISIBLE);
                binding.tvArea.setText(Html.fromHtml(countEntity.checkArea));
            }
            // Visibility follows the passed-in entity's TotalScore, while the text shown is the
            // response's TotalScore key.
            if (countEntity.TotalScore != null && !countEntity.TotalScore.equals("")) {
                binding.llScore.setVisibility(View.VISIBLE);
                binding.tvScore.setText(Html.fromHtml(object.getString("TotalScore")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one dataList entry per row; it is attached once, after dataList is filled, so no
     * change notification is needed.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(StatisticsAllDetailActivty.this).inflate(R.layout.item_overall_statis_detail, parent, false);
            ViewContentHolder holder = new ViewContentHolder(layout);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            CountEntity item = dataList.get(position);
            viewHolder.tv_tab.setText(Html.fromHtml(item.typeName));
            viewHolder.tv_all_count.setText(Html.fromHtml(item.allCount));
            // The bottom row is hidden only when both disCount and checkArea are empty or null.
            if((item.disCount == null || item.disCount.equals("")) && (item.checkArea == null || item.checkArea.equals("")))viewHolder.ll_bottom.setVisibility(View.GONE);
            else viewHolder.ll_bottom.setVisibility(View.VISIBLE);
            // Every row follows one header-wide choice: the disaster count shows only while the
            // header's own tvDisCount view is VISIBLE, and the area below works the same way with
            // tvArea.
            if (binding.tvDisCount.getVisibility() == View.VISIBLE) {
                viewHolder.tv_dis_count.setVisibility(View.VISIBLE);
                viewHolder.tv_dis_count.setText(Html.fromHtml(item.disCount));
            }
            if(binding.tvArea.getVisibility() == View.VISIBLE) {
                viewHolder.tv_check_area.setVisibility(View.VISIBLE);
                viewHolder.tv_check_area.setText(Html.fromHtml(item.checkArea));
            }

            // Plant area is shown on every row, with no visibility check.
            viewHolder.tv_plant_area.setText(Html.fromHtml(item.plantArea));

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Caches the row's views once so binding does not search the layout again.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_tab, tv_all_count, tv_dis_count, tv_check_area, tv_plant_area;
            LinearLayout ll_bottom;
            public View rootView;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_tab = (TextView) rootView.findViewById(R.id.tv_tab);
                this.tv_all_count = (TextView) rootView.findViewById(R.id.tv_all_count);
                this.tv_dis_count = (TextView) rootView.findViewById(R.id.tv_dis_count);
                this.tv_check_area = (TextView) rootView.findViewById(R.id.tv_check_area);
                this.tv_plant_area = (TextView) rootView.findViewById(R.id.tv_plant_area);
                this.ll_bottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
            }

        }
    }

}
