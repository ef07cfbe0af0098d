/*
 * Fetches the city's red-list and black-list rankings from the server and shows them in two
 * RecyclerViews, one for each list. viewLoad calls loadData, and its success callback fills
 * keyList from the response's keyPoint part and genericList from its genericPoint part. initdata
 * then builds both adapters from whichever pair pointType selects. The tv_import and tv_nomal
 * buttons change pointType and either rebuild the adapters from the cached lists or reload them.
 * setActivity must be called before loading, because the adapters and the failure toast use that
 * activity.
 */
package com.android.farming.monitor.manage.assess;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评估Fragment
 */
public class AssessRankFragment extends BaseFragment {
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Context for the adapters and toasts. It is only assigned by setActivity, so it is null until
     * the host calls that method.
     */
    AssessActivity activity;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_nomal)
    TextView tvNomal;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.ll_black)
    LinearLayout llBlack;
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    AssessRankAdapter redAdapter;
    AssessRankAdapter blackAdapter;

    /**
     * Point-type values: importPoint picks keyList (keyPoint data) and nomalPoint picks
     * genericList (genericPoint data).
     */
    final int importPoint = 1;
    final int nomalPoint = 2;

    int pointType = importPoint;
    // type :1示范场 2生产场  ;排名方式：list.get(0)=红榜  list.get(1)=黑榜
    List<ArrayList<RankEntity>> keyList = new ArrayList<>();
    /**
     * Same shape as keyList but filled from genericPoint. Both lists stay empty until a parse
     * succeeds, so a size of 2 is the signal that data is loaded.
     */
    List<ArrayList<RankEntity>> genericList = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assess, container, false);
        // Binding must happen here, before initView touches any of the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        loadData();
    }

    @Override
    protected void initListener() {

    }

    public void setActivity(AssessActivity activity) {
        this.activity = activity;
    }


    private void initView() {
        // Everything is hidden until a successful load calls initdata.
        llSort.setVisibility(View.GONE);
        // 排名红黑榜
        llRed.setVisibility(View.GONE);
        ivRed.setVisibility(View.GONE);
        llBlack.setVisibility(View.GONE);
        ivBlack.setVisibility(View.GONE);
        initType();
    }

    /**
     * Precondition: both lists hold exactly two entries, or get(1) throws. Section visibility does
     * not follow pointType: llRed/llBlack follow keyList and ivRed/ivBlack follow genericList. For
     * example, an empty keyPoint hongBang with three genericPoint hongBang rows gives llRed GONE
     * and ivRed VISIBLE.
     */
    private void initdata() {
        llSort.setVisibility(View.VISIBLE);
        llRed.setVisibility(keyList.get(0).size() > 0 ? View.VISIBLE : View.GONE);
        ivRed.setVisibility(genericList.get(0).size() > 0 ? View.VISIBLE : View.GONE);
        llBlack.setVisibility(keyList.get(1).size() > 0 ? View.VISIBLE : View.GONE);
        ivBlack.setVisibility(genericList.get(1).size() > 0 ? View.VISIBLE : View.GONE);

        // New adapters are built on every call instead of updating the old ones. The last argument
        // is 1 for the red list and 2 for the black list.
        redAdapter = new AssessRankAdapter(activity, pointType == nomalPoint ? genericList.get(0) : keyList.get(0), 1);
        recyclerView1.setAdapter(redAdapter);
        blackAdapter = new AssessRankAdapter(activity, pointType == nomalPoint ? genericList.get(1) : keyList.get(1), 2);
        recyclerView2.setAdapter(blackAdapter);

    }

    private void initType() {
        // Keeps the two toggle buttons' selected state in step with pointType.
        tvImport.setSelected(pointType == importPoint);
        tvNomal.setSelected(pointType == nomalPoint);
    }


    /**
     * 加载分数评比的数据
     */
    private void loadData() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // Results are scoped to the cityCode saved in SharedPreUtil.
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/EntityPackage/net-rank-table/getCityRank", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                loadingProgress.setVisibility(View.GONE);
                try {
                    // Data holds JSON as a string, so it is parsed again below instead of being
                    // read as a nested object.
                    String Data = response.getString("Data");

                    // Both lists are cleared before parsing, so a failed parse leaves them empty
                    // and the size check below skips initdata.
                    keyList.clear();
                    genericList.clear();

                    // Rows are collected in locals and added to the fields only at the end, so a
                    // parse error partway through adds nothing.
                    ArrayList<RankEntity> keyList0 = new ArrayList<>();
                    ArrayList<RankEntity> keyList1 = new ArrayList<>();
                    ArrayList<RankEntity> genericList0 = new ArrayList<>();
                    ArrayList<RankEntity> genericList1 = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        JSONObject Data1 = new JSONObject(Data);
                        // genericPoint 生产场 keyPoint 示范场
                        JSONObject genericPoint = Data1.getJSONObject("genericPoint");
                        // Within each point type, hongBang goes to index 0 (red) and heiBang to
                        // index 1 (black).
                        JSONArray hongBang = genericPoint.getJSONArray("hongBang");
                        JSONArray heiBang = genericPoint.getJSONArray("heiBang");
                        for (int i = 0; i < hongBang.length(); i++) {
                            RankEntity entity = gson.fromJson(hongBang.getJSONObject(i).toString(), RankEntity.class);
                            genericList0.add(entity);
                        }
                        for (int i = 0; i < heiBang.length(); i++) {
                            RankEntity entity = gson.fromJson(heiBang.getJSONObject(i).toString(), RankEntity.class);
                            genericList1.add(entity);
                        }

                        JSONObject keyPoint = Data1.getJSONObject("keyPoint");
                        JSONArray hongBang2 = keyPoint.getJSONArray("hongBang");
                        JSONArray heiBang2 = keyPoint.getJSONArray("heiBang");
                        for (int i = 0; i < hongBang2.length(); i++) {
                            RankEntity entity = gson.fromJson(hongBang2.getJSONObject(i).toString(), RankEntity.class);
                            keyList0.add(entity);
                        }
                        for (int i = 0; i < heiBang2.length(); i++) {
                            RankEntity entity = gson.fromJson(heiBang2.getJSONObject(i).toString(), RankEntity.class);
                            keyList1.add(entity);
                        }
                        // This add order sets the index rule initdata relies on: 0 is red and 1 is
                        // black. These adds cannot throw, so the two fields are filled together or
                        // not at all.
                        keyList.add(keyList0);
                        keyList.add(keyList1);
                        genericList.add(genericList0);
                        genericList.add(genericList1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // 解析失败时列表不完整，不刷新界面
                if (keyList.size() == 2 && genericList.size() == 2) {
                    initdata();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The toast needs activity to be set.
                activity.makeToast("加载失败");
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The handler is wired through the ViewBinding class. Each branch sets pointType first,
     * because both loadData's callback and initdata read it.
     */
    @OnClick({R.id.tv_import, R.id.tv_nomal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import:
                pointType = importPoint;
                initType();
                // Reloads only if the data is missing; otherwise it just swaps the adapters to the
                // keyPoint lists.
                if (keyList.size() != 2) {
                    loadData();
                } else {
                    initdata();
                }
                break;
            case R.id.tv_nomal:
                pointType = nomalPoint;
                if (genericList.size() != 2) {
                    loadData();
                } else {
                    initdata();
                }

                // Here initType runs after the reload or rebuild. That is harmless, because it
                // only changes the buttons' selected state.
                initType();
                break;
        }
    }
}
