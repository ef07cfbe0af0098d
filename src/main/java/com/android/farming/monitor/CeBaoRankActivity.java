/*
 * Shows a ranking list for the user stored under NetID, fetched through the web service method
 * "CeBaoRank". The response carries one overall array and two point-type arrays. parse fills
 * allList every time and fills typeList from one of the two point-type arrays, chosen by the
 * stored PointType, but only when both of those arrays are non-empty. parse also records the
 * user's 1-based rank and stores the top score on the first entry. initSortView copies the
 * selected list into dataList, which the adapter reads. It then shows the user's rank for that
 * list.
 */
package com.android.farming.monitor;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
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

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CeBaoRankActivity extends BaseActivity {

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_count_point)
    TextView tvCountPoint;
    @BindView(R.id.tv_score_all)
    TextView tvScoreAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rank)
    TextView tvRank;

    MyAdapter adapter;

    /**
     * Values for sortType: allSort shows allList and pointSort shows typeList.
     */
    final int allSort = 1, pointSort = 2;

    int sortType = allSort;//默认全面排序
    /**
     * 1-based positions of myNetId in each list, set by parse; 0 means the user was not found, and
     * initSortView then hides tvRank.
     */
    int myAllRank = 0;//总排名
    int myPointRank = 0;//点类型排名
    /**
     * Filled by String.format with the rank and rendered through Html.fromHtml, so the number
     * shows in red and larger text.
     */
    String rankMessage = "您当前排名第 <font color='#f75353'><big>%d</big></font>";

    /**
     * Read once when the activity object is constructed, before onCreate; used both to find the
     * user's rank and to highlight the user's row.
     */
    String myNetId = SharedPreUtil.read("NetID");

    List<SortEntity> allList = new ArrayList<>();
    List<SortEntity> typeList = new ArrayList<>();
    /**
     * The only list the adapter reads; initSortView replaces its contents whenever the shown list
     * changes.
     */
    List<SortEntity> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_bao_rank);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTileView("测报排名");

        // The title row, the sort tabs and the rank line stay hidden until a response shows there
        // is data for them.
        llTitle.setVisibility(View.GONE);
        llSort.setVisibility(View.GONE);
        tvRank.setVisibility(View.GONE);

        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {

        showDialog("加载中...");

        List<WebParam> params = new ArrayList<WebParam>();
        params.add(new WebParam("NetId", SharedPreUtil.read("NetID")));

        WebServiceRequest demowebRequest = new WebServiceRequest();
        demowebRequest.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_TabRecordService, "CeBaoRank", params, new WebServiceCallBack() {

            @Override
            public void webserviceCallSucess(String method, String result) {

                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                dismissDialog();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getJSONArray throws if a key is absent; the catch below only logs, so the
                    // screen then stays empty with no message.
                    JSONArray allArray = jsonObject.getJSONArray("allList");

                    JSONArray importArray = jsonObject.getJSONArray("importList");
                    JSONArray nomalArray = jsonObject.getJSONArray("nomalList");


                    // Type 1 makes parse write myAllRank; type 2 below writes myPointRank.
                    parse(allArray, allList, 1);//加入所有排名的List

                    // The point-type tab appears only when both arrays have entries; otherwise
                    // llSort stays hidden and typeList stays empty, so only the overall list can
                    // be shown.
                    if (importArray.length() > 0 && nomalArray.length() > 0) {

                        llSort.setVisibility(View.VISIBLE);

                        // PointType "1" selects importList and its tab label; any other value
                        // selects nomalList.
                        if (SharedPreUtil.read("PointType").equals("1")) {//重点点
                            parse(importArray, typeList, 2);
                            tvCountPoint.setText("重点点排名");

                        } else {
                            tvCountPoint.setText("普通点排名");

                            parse(nomalArray, typeList, 2);
                        }

                    }

                    if (allList.size() > 0) {
                        llTitle.setVisibility(View.VISIBLE);

                        // sortType is still allSort here, so the overall list is shown first.
                        initSortView();
                    } else {
                        makeToast("暂无排名");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void webserviceCallFailed(String method, String msg) {
                dismissDialog();
            }
        });

    }


    /**
     * Appends to alist without clearing it, keeping the server's order, so a user's rank is simply
     * index + 1. maxScore starts at 100, so the progress-bar maximum is never below 100. For
     * example, scores 80 and 120 give maxScore 120, and scores 60 and 90 give 100. The result is
     * stored only on the first entry.
     */
    private void parse(JSONArray array, List<SortEntity> alist, int type) throws Exception {

        Gson gson = new Gson();

        double maxScore = 100;//起始分数
        //取最高分，记入列表第一项，作为进度条的最大值

        for (int i = 0; i < array.length(); i++) {

            JSONObject object = array.getJSONObject(i);
            SortEntity entity = gson.fromJson(object.toString(), SortEntity.class);

            if (entity.TotalScore > maxScore) {
                maxScore = entity.TotalScore;
            }

            // An item whose NetId is absent from the JSON is left null by Gson, so this call
            // throws and the caller's catch stops parsing.
            if (entity.NetId.equals(myNetId)) {
                if (type == 1) {
                    myAllRank = i + 1;
                }
                if (type == 2) {
                    myPointRank = i + 1;
                }
            }

            alist.add(entity);
        }

        if (alist.size() > 0) {
            alist.get(0).maxScore = maxScore;
        }
    }

    /**
     * Wired to both tab views by the binding class; selecting the tab already shown does nothing,
     * so the list is not rebuilt needlessly.
     */
    @OnClick({R.id.tv_score_all, R.id.tv_count_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_score_all://全部
                if (sortType != allSort) {
                    sortType = allSort;
                    initSortView();
                }
                break;
            case R.id.tv_count_point://点类型
                if (sortType != pointSort) {
                    sortType = pointSort;
                    initSortView();
                }
                break;
        }
    }

    private void initSortView() {

        // Marks the active tab as selected; the other tab is cleared.
        tvScoreAll.setSelected(sortType == allSort);
        tvCountPoint.setSelected(sortType == pointSort);

        int rank = 0;

        if (sortType == allSort) {
            dataList.clear();
            dataList.addAll(allList);
            rank = myAllRank;
        } else {
            dataList.clear();
            dataList.addAll(typeList);
            rank = myPointRank;
        }

        // Whole-list refresh, because dataList's contents are replaced wholesale.
        adapter.notifyDataSetChanged();

        if (rank == 0) {
            tvRank.setVisibility(View.GONE);
        } else {
            tvRank.setVisibility(View.VISIBLE);
        }

        // The text is set even when the rank is 0; the line is hidden in that case.
        tvRank.setText(Html.fromHtml(String.format(rankMessage, rank)));
    }


    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(CeBaoRankActivity.this).inflate(R.layout.item_cebao_rank, parent, false);

            ViewContentHolder viewContentHolder = new ViewContentHolder(itemView);
            return viewContentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewContentHolder viewHolder = (ViewContentHolder) holder;


            SortEntity entity = dataList.get(position);

            viewHolder.tvName.setText(entity.name);
            viewHolder.tvScore.setText(String.valueOf(entity.TotalScore));
            // The rank shown is the row position + 1, which matches the rank parse computed from
            // the same order.
            viewHolder.tvNum.setText(String.valueOf(position + 1));//显示名次

            // null or empty hides the icon and frees its space; "1" and "2" pick the two icons;
            // any other value makes the icon INVISIBLE, which keeps its space so rows stay
            // aligned.
            if (entity.LiftType == null || entity.LiftType.equals("")) {
                viewHolder.ivLift.setVisibility(View.GONE);
            } else {
                viewHolder.ivLift.setVisibility(View.VISIBLE);

                if (entity.LiftType.equals("1")) {
                    viewHolder.ivLift.setImageResource(R.mipmap.icon_sheng);

                } else if (entity.LiftType.equals("2")) {
                    viewHolder.ivLift.setImageResource(R.mipmap.icon_jiang);
                } else {
                    viewHolder.ivLift.setVisibility(View.INVISIBLE);
                }

            }

            // Compared this way round because myNetId is the value read at startup, so an entry
            // with a null NetId does not throw here.
            if (myNetId.equals(entity.NetId)) {

                viewHolder.tvName.setTextColor(Color.parseColor("#9F5131"));//自己的名字高亮

            } else {
                viewHolder.tvName.setTextColor(Color.parseColor("#3A3A3A"));
            }

            // Positions 0 to 2, the top three ranks, each get their own number colour; every later
            // row uses the default grey.
            if (position > 2) {
                viewHolder.tvNum.setTextColor(Color.parseColor("#3A3A3A"));

            } else {


                if (position == 0) {
                    viewHolder.tvNum.setTextColor(Color.parseColor("#FD4F59"));//排名为1

                }
                if (position == 1) {
                    viewHolder.tvNum.setTextColor(Color.parseColor("#F58346"));//排名为2

                }

                if (position == 2) {
                    viewHolder.tvNum.setTextColor(Color.parseColor("#FCB746"));//排名为3

                }
            }

            // The first entry of the list currently shown holds the maximum parse stored, so every
            // row scales its bar against it. Both values are rounded to int; for example, 87.6
            // becomes 88 against a maximum of 120.
            viewHolder.tvScore.setHint(String.valueOf(dataList.get(0).maxScore));
            viewHolder.progressBar.setMax((int) Math.round(dataList.get(0).maxScore));
            viewHolder.progressBar.setProgress((int) Math.round(entity.TotalScore));

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tvName, tvScore, tvNum;
            ProgressBar progressBar;
            ImageView ivLift;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvScore = (TextView) itemView.findViewById(R.id.tv_score);
                tvNum = (TextView) itemView.findViewById(R.id.tv_num);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                ivLift = (ImageView) itemView.findViewById(R.id.iv_lift);

            }
        }
    }


    /**
     * Filled by Gson from matching JSON field names. name and LiftType default to "" when absent.
     * maxScore is not read from the JSON; parse sets it on the first entry only.
     */
    class SortEntity {

        public String NetId;
        public double TotalScore;
        public String name = "";
        public String LiftType = "";

        public double maxScore;

    }
}
