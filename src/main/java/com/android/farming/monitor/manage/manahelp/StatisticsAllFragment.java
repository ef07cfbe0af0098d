/*
 * Shows a ranked table of per-user upload statistics fetched from a web service, with a header
 * row, optional sort toggles and a switch between two lists. setActivity must supply the host
 * activity and user type first; viewLoad then triggers loadData. Its success callback parses both
 * arrays into nomalList and importList, fills the header, picks the default point and sort types
 * and calls sort. sort copies one list into dataList and orders it with ComparatorByType, and
 * MyAdapter renders dataList with the top three ranks highlighted in the active sort column.
 * Clicks on the sort and list toggles change sortType or pointType and re-run sort.
 */
package com.android.farming.monitor.manage.manahelp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.config.Constants;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.monitor.StatisticsAllDetailActivty;
import com.android.farming.monitor.entity.CountEntity;
import com.android.farming.monitor.manage.dataquery.OverallStatisticsActivity;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsAllFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_dis_count)
    TextView tvDisCount;
    @BindView(R.id.tv_check_area)
    TextView tvCheckArea;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_score_sort)
    TextView tvScoreSort;
    @BindView(R.id.tv_count_sort)
    TextView tvCountSort;
    @BindView(R.id.tv_area_sort)
    TextView tvAreaSort;
    @BindView(R.id.tv_name_sort)
    TextView tvNameSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_nomal)
    TextView tvNomal;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    MyAdapter adapter;

    OverallStatisticsActivity activity;
    Unbinder unbinder;
    String nUserType;
    /**
     * Parsed server rows. nomalList and importList keep server order and are only ever appended
     * to; dataList is the copy the adapter reads, and sort rebuilds it each time.
     */
    List<CountEntity> nomalList=new ArrayList<>();
    List<CountEntity> importList=new ArrayList<>();
    List<CountEntity> dataList=new ArrayList<>();
    /**
     * Sort modes held in sortType, which the adapter and comparator switch on. sortType stays 0,
     * matching no mode, until initTitleData runs.
     */
    final int scoreSort=1;
    final int countSort=2;
    final int areaSort=3;
    final int nameSort=4;
    int sortType;
    /**
     * Chooses which list sort copies into dataList. It starts as nomalPoint and becomes
     * importPoint after loading when importList is non-empty.
     */
    final int importPoint=1;
    final int nomalPoint=2;
    int pointType=nomalPoint;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_statics_all, container, false);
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

    /**
     * Hides the header, sort bar, score and area toggles and the list switch until the loaded data
     * shows which columns exist. The count and name toggles are not touched here.
     */
    private void initView() {
        title.setVisibility(View.GONE);
        adapter=new MyAdapter();
        recyclerView.setAdapter(adapter);
        llSort.setVisibility(View.GONE);
        tvScoreSort.setVisibility(View.GONE);
        tvAreaSort.setVisibility(View.GONE);
        llType.setVisibility(View.GONE);
    }

    /**
     * Must be called before viewLoad. loadData and the adapter use activity for dialogs, resources
     * and convertD, and initTitleData calls nUserType.equals, so a null type would throw there.
     */
    public void setActivity(OverallStatisticsActivity activity, String nUserType) {
        this.activity = activity;
        this.nUserType=nUserType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests getUsersUploadSituation with the stored network id, city and country plus
     * nUserType. The dialog is dismissed in both the success and the failure callback.
     */
    private void loadData() {
        activity.showDialog("加载中...");
        List<WebParam> params = new ArrayList<>();
        params.add(new WebParam("NetId", SharedPreUtil.read("NetID")));
        params.add(new WebParam("nUserType", nUserType));
        params.add(new WebParam("City", SharedPreUtil.read("City")));
        params.add(new WebParam("Country", SharedPreUtil.read("Country")));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE,
                Constants.WEBSERVICE_ADDRESS_TabRecordService,
                "getUsersUploadSituation",
                params,
                new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String title, String returnMsg) {
                        activity.dismissDialog();
                        // Any parse failure, such as a missing titles, nomalList or importList
                        // key, lands in the catch below and leaves the header and list as they
                        // were.
                        try{
                            JSONObject object=new JSONObject(returnMsg);
                            JSONObject jsonObject=object.getJSONObject("titles");
                            JSONArray nomalArray=object.getJSONArray("nomalList");
                            JSONArray importArray=object.getJSONArray("importList");

                            parse(nomalArray,nomalList);
                            parse(importArray,importList);

                            // The list switch appears only when both lists have rows, since
                            // otherwise there is nothing to switch to.
                            if(nomalList.size()>0&&importList.size()>0){
                                llType.setVisibility(View.VISIBLE);
                            }

                            // Import rows become the initial view whenever any are present.
                            if(importList.size()>0){
                                pointType=importPoint;
                            }


                            if(nomalList.size()+importList.size()>0){
                                initTitleData(jsonObject);
                            }else{
                                activity.makeToast("无统计数据");
                            }
                            // These run even when there is no data, so the list is still rebuilt
                            // (empty) and the toggles reflect the defaults.
                            initPointType();
                            initSortView();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void webserviceCallFailed(String title, String returnMsg) {
                        activity.dismissDialog();
                    }
                });
    }

    /**
     * Converts each JSON object to a CountEntity with Gson and appends it to list without clearing
     * existing entries. It throws if an element is not an object.
     */
    private void parse(JSONArray nomalArray, List<CountEntity> list) throws Exception{
        Gson gson=new Gson();
        for(int index=0;index<nomalArray.length();index++){
            JSONObject object= nomalArray.getJSONObject(index);
            CountEntity entity=gson.fromJson(object.toString(),CountEntity.class);
            list.add(entity);
        }
    }

    /**
     * 加载标题数据
     *
     * @param jsonObject
     */
    private void initTitleData(JSONObject jsonObject) {
        title.setVisibility(View.VISIBLE);
        try {
            tvName.setText(jsonObject.getString("name"));
            tvAllCount.setText(jsonObject.getString("allCount"));
            // vCount ends as the number of visible sort toggles. Count and area start it at 2, a
            // missing checkArea removes one, and a score or user type 4 each add one. For example,
            // no checkArea, a TotalScore and type 4 give 2 - 1 + 1 + 1 = 3. With no checkArea, no
            // score and another type it is 1, and the sort bar stays hidden because there is
            // nothing to choose.
            int vCount=2;
            // Count is the default ranking; score replaces it below when a TotalScore column
            // exists.
            sortType=countSort;

            if (jsonObject.has("disCount")) {
                tvDisCount.setVisibility(View.VISIBLE);
                tvDisCount.setText(jsonObject.getString("disCount"));
            }

            if (jsonObject.has("checkArea")) {
                tvCheckArea.setVisibility(View.VISIBLE);
                tvCheckArea.setText(jsonObject.getString("checkArea"));
                tvAreaSort.setVisibility(View.VISIBLE);
            }else{

                vCount--;
            }

            if (jsonObject.has("TotalScore")) {
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(jsonObject.getString("TotalScore"));
                tvScoreSort.setVisibility(View.VISIBLE);
                vCount++;
                sortType=scoreSort;
            }

            if(nUserType.equals("4")){
                tvNameSort.setVisibility(View.VISIBLE);
                vCount++;
            }

            if(vCount>1){
                llSort.setVisibility(View.VISIBLE);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each toggle's selected state is whether its own type is active.
     */
    private void initPointType(){
        tvImport.setSelected(pointType==importPoint);
        tvNomal.setSelected(pointType==nomalPoint);
    }

    /**
     * Marks as selected only the toggle that matches sortType, then rebuilds the list for that
     * sort.
     */
    private void initSortView() {
        tvScoreSort.setSelected(sortType==scoreSort);
        tvCountSort.setSelected(sortType==countSort);
        tvAreaSort.setSelected(sortType==areaSort);
        tvNameSort.setSelected(sortType==nameSort);
        sort();
    }

    private void sort(){
        // Name sort ignores pointType and always shows nomalList in server order, without calling
        // the comparator.
        if(sortType==nameSort){
            dataList.clear();
            dataList.addAll(nomalList);
            adapter.notifyDataSetChanged();
        }else{
            if(pointType==importPoint){
                dataList.clear();
                dataList.addAll(importList);
            }else{
                dataList.clear();
                dataList.addAll(nomalList);
            }
            // Collections.sort is stable, so rows that compare equal, including any whose
            // comparison threw, keep their server order.
            ComparatorByType cpt = new ComparatorByType();
            Collections.sort(dataList, cpt);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each branch acts only when the choice changes, so tapping the active toggle does not
     * re-sort. Sort toggles re-run initSortView; list toggles update the selection and call sort
     * directly.
     */
    @OnClick({R.id.tv_score_sort, R.id.tv_import, R.id.tv_count_sort, R.id.tv_area_sort, R.id.tv_nomal, R.id.tv_name_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_score_sort:
                if(sortType!=scoreSort){
                    sortType=scoreSort;
                    initSortView();
                }
                break;
            case R.id.tv_count_sort:
                if(sortType!=countSort){
                    sortType=countSort;
                    initSortView();
                }
                break;
            case R.id.tv_area_sort:
                if(sortType!=areaSort){
                    sortType=areaSort;
                    initSortView();
                }
                break;
            case R.id.tv_name_sort:
                if(sortType!=nameSort){
                    sortType=nameSort;
                    initSortView();
                }
                break;

            case R.id.tv_import:
                if(pointType!=importPoint){
                    pointType=importPoint;
                    initPointType();
                    sort();
                }
                break;

            case R.id.tv_nomal:
                if(pointType!=nomalPoint){
                    pointType=nomalPoint;
                    initPointType();
                    sort();
                }
                break;
        }
    }

    /**
     * 排序
     */
    class ComparatorByType implements Comparator{
        /**
         * Orders rows in descending order of the field for the current sortType. If the converted
         * values are 12 and 30, cmp0 < cmp1 returns 1 and the row with 30 comes first. Area uses
         * dArea directly, while count and score go through activity.convertD. For any other
         * sortType both values stay 0 and every pair compares equal.
         */
        public int compare(Object arg0, Object arg1) {
            try{
                CountEntity record0 = (CountEntity) arg0;
                CountEntity record1 = (CountEntity) arg1;

                double cmp0=0;
                double cmp1=0;
                switch (sortType){
                    case areaSort:
                        cmp0 = record0.dArea;
                        cmp1 = record1.dArea;
                        break;
                    case countSort:
                        cmp0 = activity.convertD(record0.allCount);
                        cmp1 = activity.convertD(record1.allCount);
                        break;
                    case scoreSort:
                        cmp0 = activity.convertD(record0.TotalScore);
                        cmp1 = activity.convertD(record1.TotalScore);
                        break;
                }
                if (cmp0 < cmp1) {
                    return 1;
                } else if (cmp1 < cmp0) {
                    return -1;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return 0;
        }
    };

    @Override
    protected void initListener() {

    }


    class MyAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_overall_statis with the activity as its context.
            View view= LayoutInflater.from(activity).inflate(R.layout.item_overall_statis,parent,false);
            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            ViewContentHolder holder= (ViewContentHolder) holder1;
            final CountEntity item=dataList.get(position);
            // Fields are rendered through Html.fromHtml, so server strings may carry markup.
            holder.tvName.setText(Html.fromHtml(item.nameInfo));
            holder.tvAllCount.setText(Html.fromHtml(item.allCount));
            // The rank is the 1-based position in dataList, so it follows the current sort.
            holder.tvNum.setText(Html.fromHtml(String.valueOf(position+1)));

            // Optional row columns mirror the header: each is shown only when initTitleData made
            // the matching header view visible.
            if(tvDisCount.getVisibility()==View.VISIBLE){
                holder.tvDisCount.setVisibility(View.VISIBLE);
                holder.tvDisCount.setText(Html.fromHtml(item.disCount));
            }

            if(tvCheckArea.getVisibility()==View.VISIBLE){
                holder.tvCheckArea.setVisibility(View.VISIBLE);
                holder.tvCheckArea.setText(Html.fromHtml(item.checkArea));
            }

            if(tvScore.getVisibility()==View.VISIBLE){
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvScore.setText(Html.fromHtml(item.TotalScore));
            }

            // Row backgrounds alternate: even positions use all_trans and odd ones use top_title.
            if (position % 2 == 0) {
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            } else {
                holder.rootView.setBackgroundColor(activity.getResources().getColor(R.color.top_title));
            }

            // Resets the three sortable columns to black before highlighting, because a recycled
            // holder may still carry a rank color from an earlier position.
            holder.tvScore.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            holder.tvAllCount.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            holder.tvCheckArea.setTextColor(activity.getResources().getColor(R.color.text_color_black));

            // Only the column of the active sort gets the rank color; name sort highlights
            // nothing.
            switch (sortType){
                case scoreSort:
                    setSortText(position,holder.tvScore);
                    break;
                case countSort:
                    setSortText(position,holder.tvAllCount);
                    break;
                case areaSort:
                    setSortText(position,holder.tvCheckArea);
                    break;
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(activity,StatisticsAllDetailActivty.class);
                    // Stamps the current user type onto the entity before passing it to the detail
                    // screen. This is the same object held in the lists, so the entity there
                    // changes too.
                    item.nUserType=nUserType;
                    intent.putExtra("CountEntity",item);
                    activity.startActivity(intent);
                }
            });
        }

        /**
         * Positions 0, 1 and 2 each get their own fixed color; every later position is black.
         */
        private void setSortText(int position,TextView textView){
            if(position>2){
                textView.setTextColor(activity.getResources().getColor(R.color.text_color_black));
            }else{
                if(position==0)
                    textView.setTextColor(Color.parseColor("#FD4F59"));
                if(position==1)
                    textView.setTextColor(Color.parseColor("#F58346"));
                if(position==2)
                    textView.setTextColor(Color.parseColor("#FCB746"));
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            TextView tvName;
            TextView tvAllCount;
            TextView tvDisCount;
            TextView tvCheckArea;
            TextView tvScore;
            TextView tvNum;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView=rootView;
                tvName = rootView.findViewById(R.id.tv_name);
                tvAllCount = rootView.findViewById(R.id.tv_all_count);
                tvDisCount = rootView.findViewById(R.id.tv_dis_count);
                tvCheckArea = rootView.findViewById(R.id.tv_check_area);
                tvScore = rootView.findViewById(R.id.tv_score);
                tvNum=rootView.findViewById(R.id.tv_num);
            }
        }
    }
}
