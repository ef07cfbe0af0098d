/*
 * Loads the growth-period plan for the field's crop and shows it in a RecyclerView, one row per
 * month and xun period. loadData posts the request. Its success handler merges the two returned
 * arrays by the key months plus xun, sorts the keys numerically and rotates the list so it starts
 * at the current period, with earlier periods wrapped to the end. It then sets a new MyAdapter
 * that reads the shared dataList, and refreshData clears that list and loads again after the field
 * is edited.
 */
package com.android.farming.farmfield;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.Farming;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlantProgrammeTab {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    FarmingDetailActivity activity;
    Farming farming;
    ArrayList<GrowthPeriod> dataList = new ArrayList<>();

    /**
     * Looks up its views in the activity layout and starts loading at once. The activity creates
     * this tab only the first time the tab is selected.
     */
    public PlantProgrammeTab(FarmingDetailActivity activity, Farming farming) {
        this.activity = activity;
        this.farming = farming;
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view1);
        progressBar = (ProgressBar) activity.findViewById(R.id.loading_progress2);
        loadData();
    }

    public void refreshData(Farming farming) {
        this.farming = farming;
        // Clears the list and notifies the adapter so the old rows disappear before the new
        // response arrives.
        dataList.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadData();
    }

    private void loadData() {
        // The loading dialog is dismissed in both onSuccess and onFailure.
        activity.showDialog("加载中...");
        RequestParams params = new RequestParams();
        // Vegetables send the variety as types. Crop names containing either "other" spelling send
        // empty crops and types. Any other crop sends only its name. The region is always the same
        // fixed value.
        if (farming.plantCrop.equals("蔬菜")) {
            params.put("crops", farming.plantCrop);
            params.put("types", farming.variety);
        } else {
            if (farming.plantCrop.contains("其他") || farming.plantCrop.contains("其它")) {
                params.put("crops", "");
                params.put("types", "");
            } else {
                params.put("crops", farming.plantCrop);
                params.put("types", "");
            }
        }
        params.put("region", "东北地区");
        AsyncHttpClientUtil.post("/FarmService/MainService/findFertilityDynamic", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                Gson gson = new Gson();
                List<String> stringList = new ArrayList<>();
                Map<String, String> keyMap = new HashMap();
                Map<String, GrowthPeriod> map = new HashMap<>();
                Map<String, ArrayList<GrowthPeriod.ImportantFarming>> hMap = new HashMap<>();
                try {
                    response.getString("Data");
                    JSONObject jsObject = response.getJSONObject("Data");
                    JSONArray jsonArray = jsObject.getJSONArray("fertilityDynamic");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GrowthPeriod bean = gson.fromJson(jsonObject.toString(), GrowthPeriod.class);
                        // Key is months and xun joined as strings; for example, months "5" and xun
                        // "2" give "52".
                        String key = bean.months + bean.xun;
                        // keyMap works as a set, so stringList holds each key once in first-seen
                        // order. Only the first period for a key is kept in map, and later
                        // duplicates are dropped.
                        if (!keyMap.containsKey(key)) {
                            keyMap.put(key, key);
                            stringList.add(key);
                        }
                        if (!map.containsKey(key)) {
                            map.put(key, bean);
                        }
                    }
                    JSONArray jArray = jsObject.getJSONArray("importantFarmings");
                    for (int i = 0; i < jArray.length(); i++) {
                        // A fresh list is made each pass, but an existing list for the key is
                        // taken over, so items build up per key in server order.
                        ArrayList<GrowthPeriod.ImportantFarming> list = new ArrayList<>();
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        GrowthPeriod.ImportantFarming importantFarming = gson.fromJson(jsonObject.toString(), GrowthPeriod.ImportantFarming.class);
                        String key = importantFarming.months + importantFarming.xun;
                        if (!keyMap.containsKey(key)) {
                            keyMap.put(key, key);
                            stringList.add(key);
                        }
                        if (hMap.containsKey(key)) {
                            list = hMap.get(key);
                            hMap.remove(key);
                        }
                        list.add(importantFarming);
                        hMap.put(key, list);
                    }
                    /** 数据处理 */
                    ArrayList<GrowthPeriod> preList = new ArrayList<>();
                    // Keys are ordered by their convertInt value. See ComparatorMoth for its
                    // handling of errors.
                    Collections.sort(stringList, new ComparatorMoth());

                    // The current month and xun are converted the same way as the keys, so the two
                    // can be compared as numbers.
                    int cur = activity.convertInt(DateTimeTool.getMonthAndXun());
                    for (String moth : stringList) {
                        GrowthPeriod info = null;
                        // A key with period data gets its grouped items, or an empty list. A key
                        // with only items gets a new period titled from its first item.
                        if (map.containsKey(moth)) {
                            info = map.get(moth);
                            info.tbImportantFarmingList = hMap.containsKey(moth) ? hMap.get(moth) : new ArrayList<>();
                        } else if (hMap.containsKey(moth)) {
                            info = new GrowthPeriod(hMap.get(moth).get(0).chMonths, hMap.get(moth).get(0).chXun);
                            info.tbImportantFarmingList = hMap.get(moth);
                        }
                        if(info != null){
                            int c = activity.convertInt(moth);
                            if(c == cur){
                                info.isCurrentXun = "1";
                            }
                            // Periods before the current one are collected in preList and appended
                            // after the rest, and the first of them is flagged isNextYear. For
                            // example, values 10, 20, 30 with cur 20 give 20 (current), 30, then
                            // 10 flagged.
                            if(cur > c){
                                if(preList.size() == 0){
                                    info.isNextYear = "1";
                                }
                                preList.add(info);
                            }else{
                                dataList.add(info);
                            }
                        }
                    }
                    dataList.addAll(preList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyAdapter adapter = new MyAdapter();
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, t, errorResponse);
                activity.dismissDialog();
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_plant_programme, parent, false);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder holder1 = (ViewContentHolder) holder;
            GrowthPeriod growthPeriod = dataList.get(position);
            holder1.tv_moth.setText(growthPeriod.chMonths + growthPeriod.chXun);
            holder1.tv_period.setText(growthPeriod.fertilityDynamic);

            // INVISIBLE keeps the space of an empty item list or empty hint text, while ll_next
            // and the image card use GONE.
            holder1.ll_item.setVisibility(growthPeriod.tbImportantFarmingList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder1.tv_period.setVisibility(!growthPeriod.fertilityDynamic.equals("") ? View.VISIBLE : View.INVISIBLE);
            holder1.tv_moth.setSelected(growthPeriod.isCurrentXun.equals("1"));
            holder1.ll_next.setVisibility(growthPeriod.isNextYear.equals("1")?View.VISIBLE:View.GONE);
            // Holders are reused, so item views from an earlier bind must be cleared before this
            // row's items are inflated.
            holder1.ll_item.removeAllViews();
            for (GrowthPeriod.ImportantFarming importantFarming : growthPeriod.tbImportantFarmingList) {
                View view = View.inflate(activity, R.layout.item_import_farm, null);
                ((TextView) view.findViewById(R.id.tv_item)).setText(Html.fromHtml(importantFarming.importantFarming));
                holder1.ll_item.addView(view);
            }
            // The image is loaded from the fertilityImage value with Glide. The card is hidden
            // when that value is empty.
            if (!growthPeriod.fertilityImage.equals("")) {
                Glide.with(activity).load(growthPeriod.fertilityImage).into(holder1.image_zuo);
                holder1.card_view.setVisibility(View.VISIBLE);
            } else {
                holder1.card_view.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public View rootView;
            TextView tv_moth;
            TextView tv_period;
            LinearLayout ll_item;
            CardView card_view;
            ImageView image_zuo;
            LinearLayout ll_next;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_moth = (TextView) rootView.findViewById(R.id.tv_moth);
                this.tv_period = (TextView) rootView.findViewById(R.id.tv_period);
                this.ll_item = (LinearLayout) rootView.findViewById(R.id.ll_item);
                this.card_view = (CardView) rootView.findViewById(R.id.card_view);
                this.image_zuo = (ImageView) rootView.findViewById(R.id.image_zuo);
                this.ll_next = (LinearLayout) rootView.findViewById(R.id.ll_next);
            }
        }
    }

    /**
     * Compares the trimmed strings by their convertInt values. Any exception makes the pair count
     * as equal.
     */
    class ComparatorMoth implements Comparator<Object> {
        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                String a = lhs.toString().trim();
                String b = rhs.toString().trim();
                int al = activity.convertInt(a);
                int bl = activity.convertInt(b);
                if (al > bl) {
                    return 1;
                } else if (al < bl) {
                    return -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
