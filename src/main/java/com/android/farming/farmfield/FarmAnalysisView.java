/*
 * Drives the field-analysis screen for one farm result, working on views found in the host
 * activity. The constructor binds and hides the sections. A caller may preset a plant and disease
 * with setDataFarmAnalysisView and then calls init. Init builds the disease list from
 * farmEntity.disInfoMap, picks the selected entry, and shows either the no-pest notice or a ring
 * chart with a message. For a selected disease it posts a request whose reply fills three lists
 * that are shared with the adapters. Switching disease tabs clears those lists and reloads, and
 * loadSeq drops replies that are out of date.
 */
package com.android.farming.farmfield;

import android.app.Activity;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CureTechnology;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseDisInfo;
import com.android.farming.farmfield.fieldanalysis.entity.AnalyseEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.MapUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.PieChartManagger;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmAnalysisView {

    Activity activity;
    AnalyseEntity farmEntity;
    LinearLayout llDisType;
    PieChartManagger pieChartManagger;
    ProgressBar progressBar;
    PieChart pieChart;
    TextView tvMessage, tvTitleInfo; //message--预测情况   title--情况预测
    RelativeLayout chart_view;
    LinearLayout ll_per, llUser;
    TextView textViewUser, tvWeight, tvStandard, tvNoCure;
    LinearLayout llStandard, llChartView, llNoCure, llTabView;

    LinearLayout viewCure;
    TextView textbaike, textjianyi;

    RecyclerView recyclerViewBaike, recyclerViewPhoto, recyclerViewTuijian, recyclerViewPhotoTuijian;
    TextView tvYongyao;//现点击疾病绑定的用药


    EncyclopediaAdapter encyclopediaAdapter;
    EncyclopediaPhotoAdapter encyclopediaPhotoAdapter;
    CureTechnologyAdapter cureTechnologyAdapter;
    ArrayList<CureTechnology> encyclopediaList = new ArrayList<>();
    ArrayList<SickPetPhoto> photoList = new ArrayList<>();
    ArrayList<CureTechnology> technologyArrayList = new ArrayList<>();

    /**
     * This is HTML, and the <br> becomes a line break once it passes through Html.fromHtml in
     * initView.
     */
    final String noCureMessage = "经全省植保大数分析:<br>当前田块暂未发现病虫害,请继续关注!";
    LinearLayout viewBaike, viewJianjie;

    public FarmAnalysisView(Activity activity, AnalyseEntity res, ProgressBar progressBar) {
        this.activity = activity;
        farmEntity = res;
        this.progressBar = progressBar;
        initView();
    }

    /**
     * Must run before init, because initDisType uses disName to choose which entry starts
     * selected. disName must not be null, since later code calls equals on it.
     */
    public void setDataFarmAnalysisView(String plant, String disName) {
        this.plant = plant;
        this.disName = disName;
    }

    public void init() {
        initDisType();
        // By this point disName has already been replaced by the selected entry's name from
        // initDisType.
        textbaike.setText(disName + "简介");
        // An empty map shows only the no-pest panel. Otherwise the title, the chart and the chart
        // section are filled in.
        if (farmEntity.disInfoMap.size() == 0) {//为0
            viewCure.setVisibility(View.VISIBLE);
            llNoCure.setVisibility(View.VISIBLE);
        } else {
            initDisName();
            initPieChart();
            viewCure.setVisibility(View.VISIBLE);
            llChartView.setVisibility(View.VISIBLE);
        }
        // When disName has no key in the map, loadContent returns at once, so no request is sent.
        if (!disName.equals("")) {
            loadContent();
        }

    }

    private void initView() {
        llDisType = activity.findViewById(R.id.ll_dis_type);
        activity.findViewById(R.id.ll_call).setOnClickListener(listener);
        activity.findViewById(R.id.ll_defend).setOnClickListener(listener);
        activity.findViewById(R.id.textbaike).setOnClickListener(listener);
        activity.findViewById(R.id.textjianyi).setOnClickListener(listener);
        chart_view = activity.findViewById(R.id.chart_view);
        pieChart = activity.findViewById(R.id.pie_chart);
        tvMessage = activity.findViewById(R.id.tv_message);
        tvTitleInfo = activity.findViewById(R.id.tv_title_info);
        llUser = activity.findViewById(R.id.ll_user);
        textViewUser = activity.findViewById(R.id.tv_user);
        tvWeight = activity.findViewById(R.id.tv_weight);
        ll_per = activity.findViewById(R.id.ll_per);
        tvStandard = activity.findViewById(R.id.tv_standard);
        llStandard = activity.findViewById(R.id.ll_standard);

        tvNoCure = activity.findViewById(R.id.tv_nocure);
        llNoCure = activity.findViewById(R.id.ll_no_cure);

        llChartView = activity.findViewById(R.id.ll_chart_view);
        llTabView = activity.findViewById(R.id.ll_tab_view);

        viewCure = activity.findViewById(R.id.ll_content_cure);

        // All result sections start hidden, and init or a reply reveals only the ones the data
        // supports.
        llStandard.setVisibility(View.GONE);
        llChartView.setVisibility(View.GONE);
        llNoCure.setVisibility(View.GONE);
        llTabView.setVisibility(View.GONE);
        tvNoCure.setText(Html.fromHtml(noCureMessage));
        viewCure.setVisibility(View.GONE);

        textbaike = activity.findViewById(R.id.textbaike);
        textjianyi = activity.findViewById(R.id.textjianyi);

        recyclerViewPhoto = activity.findViewById(R.id.recycler_view_photo);
        recyclerViewBaike = activity.findViewById(R.id.recycler_view_baike);
        tvYongyao = activity.findViewById(R.id.tv_yongyao);
        recyclerViewPhotoTuijian = activity.findViewById(R.id.recycler_view_photo_tuijian);
        recyclerViewTuijian = activity.findViewById(R.id.recycler_view_tuijian);

        viewBaike = activity.findViewById(R.id.view1);
        viewJianjie = activity.findViewById(R.id.view2);

        // The second tab stays hidden until a reply contains at least one type-1 item; see
        // initCureData.
        textjianyi.setVisibility(View.GONE);
        encyclopediaAdapter = new EncyclopediaAdapter(activity, encyclopediaList);
        recyclerViewBaike.setAdapter(encyclopediaAdapter);

        recyclerViewPhoto.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        encyclopediaPhotoAdapter = new EncyclopediaPhotoAdapter(activity, photoList);
        recyclerViewPhoto.setAdapter(encyclopediaPhotoAdapter);

        cureTechnologyAdapter = new CureTechnologyAdapter(activity, technologyArrayList);
        recyclerViewTuijian.setAdapter(cureTechnologyAdapter);
        recyclerViewPhotoTuijian.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));


    }

    /**
     * disNameList follows the map's key iteration order. selectNetIndex indexes into both
     * disNameList and textViews. loadSeq numbers each request so that only the newest reply is
     * applied.
     */
    ArrayList<AnalyseDisInfo> disNameList = new ArrayList<>();
    ArrayList<TextView> textViews = new ArrayList<>();
    String disName = "", plant = "";
    int selectNetIndex = 0;
    int loadSeq = 0;

    private void initDisType() {
        // Each call appends entries and tab views without clearing them, so init is expected to
        // run once. If several entries match the preset name, the last one wins. If none match,
        // the index stays 0.
        for (String key : farmEntity.disInfoMap.keySet()) {
            AnalyseDisInfo netInfo = farmEntity.disInfoMap.get(key);
            disNameList.add(netInfo);
            if (!disName.equals("") && netInfo.monitorNet.disName.equals(disName)) {
                selectNetIndex = disNameList.size() - 1;
            }
        }
        // Example: with entries A, B and C and a preset name of "B", the index is 1. With a preset
        // of "" or an unknown name, the index is 0 and disName becomes A's name. This replaces any
        // preset that has no matching entry.
        if (disNameList.size() > selectNetIndex) {
            disName = disNameList.get(selectNetIndex).monitorNet.disName;
            plant = disNameList.get(selectNetIndex).monitorNet.plant;
        }

        // Selector tabs are created only when there is more than one entry. A single entry is
        // shown without any tabs.
        if (disNameList.size() > 1) {
            for (int i = 0; i < disNameList.size(); i++) {
                AnalyseDisInfo info = disNameList.get(i);
                View view = View.inflate(activity, R.layout.view_item_select, null);
                TextView tvType = view.findViewById(R.id.tv_type);
                tvType.setText(info.monitorNet.disName);
                tvType.setSelected(info.monitorNet.disName.equals(disName));
                // The tag holds the tab's index in disNameList, which the click handler reads
                // back.
                tvType.setTag(i);
                textViews.add(tvType);
                tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (Integer) v.getTag();
                        // Tapping the tab that is already selected does nothing. Any other tab
                        // moves the selection and highlight, then reloads everything through
                        // resetData.
                        if (selectNetIndex != index) {
                            selectNetIndex = index;
                            disName = disNameList.get(index).monitorNet.disName;
                            plant = disNameList.get(index).monitorNet.plant;
                            for (int j = 0; j < textViews.size(); j++) {
                                textViews.get(j).setSelected(j == selectNetIndex);
                            }
                            resetData();
                        }
                    }
                });
                llDisType.addView(view);
            }
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_call:
                    ((BaseActivity)activity).callPhone(disNameList.get(selectNetIndex).monitorNet.telPhone);
                    break;
                case R.id.textbaike:
                    initTab(1);
                    break;
                case R.id.textjianyi:
                    initTab(2);
                    break;
            }
        }
    };


    /**
     * The shared lists are emptied and their adapters notified before the new request, so content
     * for the previous disease disappears at once. The view returns to the first tab, and the
     * second tab stays hidden until the next reply decides whether to show it.
     */
    private void resetData() {
        encyclopediaList.clear();
        encyclopediaAdapter.notifyDataSetChanged();
        technologyArrayList.clear();
        cureTechnologyAdapter.notifyDataSetChanged();
        photoList.clear();
        encyclopediaPhotoAdapter.notifyDataSetChanged();

        tvYongyao.setVisibility(View.GONE);

        initTab(1);
        viewJianjie.setVisibility(View.GONE);
        textjianyi.setVisibility(View.GONE);

        initDisName();
        initPieChart();
        loadContent();
    }

    private void initDisName() {
        // The title names the disease only when one is selected.
        if (disName.equals("")) {
            tvTitleInfo.setText("经全省植保大数据分析,预测您家田块病虫害发生情况如下:");
        } else {
            tvTitleInfo.setText("经全省植保大数据分析,预测您家田块" + disName + "发生情况如下:");
        }

        if (disNameList.size() > 0) {
            llUser.setVisibility(View.VISIBLE);
            textViewUser.setText(disNameList.get(selectNetIndex).monitorNet.name);
            // The standard panel is shown only when the entry's disInfoType is not 1 and
            // StrUtil.isNull does not flag the remark. The remark is rendered as HTML.
            if (disNameList.get(selectNetIndex).disInfoType == 1 || StrUtil.isNull(disNameList.get(selectNetIndex).monitorNet.remark)) {

            } else {
                llStandard.setVisibility(View.VISIBLE);
                tvStandard.setText(Html.fromHtml(disNameList.get(selectNetIndex).monitorNet.remark));
            }
        } else {
            llUser.setVisibility(View.GONE);
        }
    }

    private void initPieChart() {
        // The chart exists only for a disease present in the map. Without one, the chart and
        // message are left as they are.
        AnalyseDisInfo disResult = farmEntity.disInfoMap.get(disName);
        if (disResult == null) return;

        // Each area is taken as a percentage of the farm area after MapUtil.getAreaWithMuFroD. The
        // target share is capped at 100, and the light share is clipped so the two never add up to
        // more than 100. Example: a converted area of 10 with target 3 and light 9 gives 30 and
        // 90, the light share is clipped to 70, and noPercent is 0. A target share of 120 becomes
        // 100, which leaves 0 and 0.
        float targetPercent = (float) (disResult.targetArea / MapUtil.getAreaWithMuFroD(farmEntity.farming.area)) * 100;
        float restPercent = 0;
        if (targetPercent < 100) {
            restPercent = (float) (disResult.lightArea / MapUtil.getAreaWithMuFroD(farmEntity.farming.area)) * 100;
            if (restPercent + targetPercent > 100) {
                restPercent = (100 - targetPercent);
            }
        } else {
            targetPercent = 100;
        }

        float noPercent = 100 - restPercent - targetPercent;
        List<PieEntry> list = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();



        // A slice is added only for a positive share. The colors list is kept in step with the
        // entries, so each slice gets the colour at the same position.
        if (noPercent > 0) {
            list.add(new PieEntry(getYValue(noPercent), "未发生"));
            colors.add(activity.getResources().getColor(R.color.gradeone));
        }
        if (restPercent > 0) {
            list.add(new PieEntry(getYValue(restPercent), "轻度发生"));
            colors.add(activity.getResources().getColor(R.color.gradetwo));
        }

        if (targetPercent > 0) {
            list.add(new PieEntry(getYValue(targetPercent), "达到防治标准"));
            colors.add(activity.getResources().getColor(R.color.gradethree));
        }
        chart_view.setVisibility(View.VISIBLE);
        tvWeight.setVisibility(View.GONE);
        // The chart manager is created once and reused on every disease switch.
        if (pieChartManagger == null) {
            pieChartManagger = new PieChartManagger(pieChart);
        }
        pieChartManagger.showRingPieChart(list, colors);
        // disInfoType 1, 2 or 3 chooses the message, its colour and whether ll_per shows. Any
        // other value leaves these as they were. tvWeight is hidden at the start of this method
        // and can be shown again at the end.
        if (disResult.disInfoType == 1) {
            ll_per.setVisibility(View.GONE);
            tvMessage.setText(String.format("当前田块未发现%s", disName));
            tvMessage.setTextColor(activity.getResources().getColor(R.color.gradeone));
        }
        if (disResult.disInfoType == 2) {
            tvMessage.setText("建议您常到田间查看并联系植保员确认");
            ll_per.setVisibility(View.VISIBLE);
            tvMessage.setTextColor(activity.getResources().getColor(R.color.gradetwo));
        }
        if (disResult.disInfoType == 3) {
            tvWeight.setVisibility(View.VISIBLE);
            tvMessage.setTextColor(activity.getResources().getColor(R.color.gradethree));
            tvMessage.setText("建议您常到田间查看并联系植保员确认");
            ll_per.setVisibility(View.VISIBLE);
        }


        // The summary is HTML with coloured rounded percentages, and the two parts are joined by
        // two non-breaking spaces. Example: a target of 30 and light of 70 give "达到防治标准概率约30%"
        // followed by "轻度发生概率约70%". With both shares at 0 the message stays empty and tvWeight
        // keeps its type-based visibility.
        String message = "";
        if (targetPercent > 0) {
            message = "达到防治标准概率<font color='#af1b1c'>约" + Math.round(targetPercent) + "%</font>";
        }
        if (restPercent > 0) {
            if (!message.equals("")) {
                message += "&nbsp;&nbsp;";
            }
            message += "轻度发生概率<font color='#ed7212'>约" + Math.round(restPercent) + "%</font>";
        }
        if (!message.equals("")) {
            tvWeight.setText(Html.fromHtml(message));
            tvWeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value is rounded to a whole number, and a rounded 99 or 1 is replaced. Examples: 0.6
     * rounds to 1 and returns 1.4, 99.2 rounds to 99 and returns 98.6, and 42.5 returns 43. A
     * share under 0.5 still gets a slice, with value 0.
     */
    private float getYValue(float value) {
        float res = Math.round(value);
        if (res == 99) {
            return 98.6f;
        }
        if (res == 1) {
            return 1.4f;
        }
        return res;
    }

    /**
     * Index 1 selects the first tab and index 2 the second. The selected label is set to 16sp and
     * the other to 15sp, and only the matching content view is visible.
     */
    private void initTab(int index) {
        int size1 = 15, size2 = 15;
        if (index == 1) {
            size1 = 16;
        } else if (index == 2) {
            size2 = 16;
        }
        textbaike.setTextSize(TypedValue.COMPLEX_UNIT_SP, size1);
        textjianyi.setTextSize(TypedValue.COMPLEX_UNIT_SP, size2);
        textbaike.setSelected(index == 1);
        textjianyi.setSelected(index == 2);
        viewBaike.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        viewJianjie.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
    }


    /**
     * Nothing is sent when the selected disease has no map entry. The request carries the entry's
     * type, its light and target areas, the disease name and the plant.
     */
    private void loadContent() {
        AnalyseDisInfo disResult = farmEntity.disInfoMap.get(disName);
        if (disResult == null) return;

        RequestParams params = new RequestParams();
        params.put("type", disResult.disInfoType);
        params.put("dArea", disResult.lightArea);
        params.put("diseasesName", disName);
        params.put("farmArea", disResult.targetArea);
        params.put("plantName", plant);

        if (activity != null && !activity.isFinishing()) {
            textbaike.setText(disName + "简介");
            // Each request takes a new sequence number. Example: if the user taps B and then C
            // quickly, B's reply arrives with seq 2 while loadSeq is 3, so it is dropped and the
            // lists hold only C's data.
            final int seq = ++loadSeq;
            AsyncHttpClientUtil.postCb("/PestTrendManagement/judgementOfPestControl", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    if (seq == loadSeq && activity != null && !activity.isFinishing()) {
                        Gson gson = new Gson();
                        try {
                            // A missing or non-object "Data" throws a JSONException, which is
                            // caught below. Items parsed before the exception stay in the lists,
                            // and initCureData still runs.
                            response.getString("Data");
                            JSONObject object = response.getJSONObject("Data");
                            if (object.has("tbFarmdiseasestype")) {
                                JSONArray diseasesTypeArray = object.getJSONArray("tbFarmdiseasestype");
                                for (int i = 0; i < diseasesTypeArray.length(); i++) {
                                    JSONObject disObject = diseasesTypeArray.getJSONObject(i);
                                    CureTechnology dis = gson.fromJson(disObject.toString(), CureTechnology.class);
                                    // Type-1 items go to the second tab's list, and all other
                                    // items go to the first tab's list.
                                    if (dis.type == 1) {
                                        technologyArrayList.add(dis);
                                    } else {
                                        encyclopediaList.add(dis);
                                    }
                                }
                            }
                            if (object.has("photo")) {
                                JSONArray photoArray = object.getJSONArray("photo");
                                for (int i = 0; i < photoArray.length(); i++) {
                                    JSONObject photoObject = photoArray.getJSONObject(i);
                                    // A photo without "note" or "photoPath" throws, which stops
                                    // the rest of the photo array from being read.
                                    String note = photoObject.getString("note");
                                    String path = photoObject.getString("photoPath");
                                    photoList.add(new SickPetPhoto(note, path));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        initCureData();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                }
            });
        }
    }

    /**
     * The tab bar is shown. If any type-1 items arrived, the second tab is revealed and selected;
     * otherwise the first tab stays selected. All three adapters are then notified so they draw
     * the lists just filled.
     */
    private void initCureData() {
        llTabView.setVisibility(View.VISIBLE);
        if (technologyArrayList.size() > 0) {
            textjianyi.setVisibility(View.VISIBLE);
            initTab(2);
        } else {
            initTab(1);
        }
        encyclopediaAdapter.notifyDataSetChanged();
        cureTechnologyAdapter.notifyDataSetChanged();

        encyclopediaPhotoAdapter.notifyDataSetChanged();
    }
}
