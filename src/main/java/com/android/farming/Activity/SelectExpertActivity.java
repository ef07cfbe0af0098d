/*
 * Lets the user pick experts, grouped in a left-hand list of categories: the first is the
 * followed-experts list and the rest are crop names read from the local dictionary. Each
 * DictionaryGroup caches its own loaded items, pageNum and total, and itemList mirrors the
 * selected group's cache for the right-hand list. The chosen experts are kept in selectMap, shown
 * as removable chips above the lists, and returned as JSON when the confirm button is pressed. A
 * search panel driven by SearchUtil can replace the lists and feeds its own adapter.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.Activity.dataquery.util.LoadDataBack;
import com.android.farming.Activity.search.SearchUtil;
import com.android.farming.R;
import com.android.farming.adapter.SelectItemByExperAdapter;
import com.android.farming.adapter.SelectTypeLeftAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivitySelectExpertBinding;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.entity.Expert;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择专家
 */
public class SelectExpertActivity extends BaseActivity {

    ActivitySelectExpertBinding binding;
    SelectTypeLeftAdapter selectTypeLeftAdapter;
    /**
     * Two instances of the same adapter class, one for the category list and one for search
     * results. Each reports selection changes through its own callback.
     */
    SelectItemByExperAdapter selectItemByExperAdapter,searchAdapter;
    List<DictionaryGroup> dataList = new ArrayList<>();
    ArrayList<Object> searchList = new ArrayList<>();
    SearchUtil searchUtil;
    /**
     * Items shown on the right. They are refilled from the selected group's itemObjectList when
     * the category changes, and appended to alongside that cache on load.
     */
    private List<Object> itemList = new ArrayList<>();
    /**
     * Position in dataList of the selected category; getExpertList and addLoadData both read the
     * group at this position.
     */
    int index = 0;
    private final int refreshData = 1;//下拉刷新
    private final int loadMore = 2;//上拉加载
    private int loadType = refreshData;
    int size = 10;
    /**
     * Selected experts. Values are shown as chip text, and keys are what the chip delete buttons
     * remove.
     */
    Map<String,String> selectMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectExpertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        loadType();
    }

    private void initView(){
        initTileView("选择专家");
        binding.llExpert.setVisibility(View.GONE);
        binding.btnSure.setOnClickListener(listener);
        binding.etKeySearch.setOnClickListener(listener);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The incoming "expert" extra uses the same JSON form that the confirm button returns, so
        // an earlier selection can be passed back in. When parsing gives null, an empty map is
        // used and no chips are drawn.
        selectMap = new Gson().fromJson(getIntent().getStringExtra("expert"),new TypeToken<HashMap<String, Object>>() {}.getType());
        if (selectMap == null){
            selectMap = new HashMap<>();
        }else{
            addSelect();
        }
        selectTypeLeftAdapter = new SelectTypeLeftAdapter(this, dataList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                int type = (int)o;
                // Tapping the category that is already selected does nothing. Otherwise the right
                // list is swapped to that group's cached items, and only an empty cache triggers a
                // request, so revisiting a loaded category costs no network call.
                if (type != index){
                    index = type;
                    itemList.clear();
                    itemList.addAll(dataList.get(index).itemObjectList);
                    selectItemByExperAdapter.notifyDataSetChanged();
                    if (itemList.size() == 0){
                        showDialog("正在加载...");
                        getExpertList();
                    }
                }
            }
        });
        binding.recyclerViewLeft.setAdapter(selectTypeLeftAdapter);
        selectItemByExperAdapter = new SelectItemByExperAdapter(this, itemList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // The adapter's map becomes the current selection and the chip row is rebuilt from
                // it.
                selectMap = selectItemByExperAdapter.seelctMap;
                addSelect();
            }
        });
        selectItemByExperAdapter.setSelectMap(selectMap);
        binding.recyclerViewRight.setAdapter(selectItemByExperAdapter);

        searchAdapter = new SelectItemByExperAdapter(this, searchList, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                selectMap = searchAdapter.seelctMap;
                addSelect();
            }
        });
        searchAdapter.setSelectMap(selectMap);
        binding.recyclerViewSearch.setAdapter(searchAdapter);
        searchUtil = new SearchUtil(this,2,binding.llListNodata.tvNodata,binding.llListNodata.llNodata, new LoadDataBack() {
            @Override
            public void onLoadDataBack(List<Object> infos, int loadType) {
                // Results from a new search replace the list; further pages are appended with a
                // 50-pixel scroll so they come into view.
                if (loadType == searchUtil.refreshData) {
                    searchList.clear();
                } else {
                    binding.recyclerViewSearch.smoothScrollBy(0, 50);
                }
                searchList.addAll(infos);
                searchAdapter.notifyDataSetChanged();
            }
        });

        //上拉/下拉刷新
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // dataList stays empty until the categories have loaded, and getExpertList reads
                // dataList.get(index), so the gesture is finished at once instead of sending a
                // request.
                if (dataList.size() == 0){
                    binding.refresh.finishRefresh();
                    return;
                }
                loadType = refreshData;
                getExpertList();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (dataList.size() == 0){
                    binding.refresh.finishRefreshLoadMore();
                    return;
                }
                loadType = loadMore;
                getExpertList();
            }
        });
    }

    private void addSelect(){
        // An empty selection hides the row and skips the rebuild.
        if (selectMap.size()>0){
            binding.llExpert.setVisibility(View.VISIBLE);
        }else{
            binding.llExpert.setVisibility(View.GONE);
            return;
        }
        // The row is rebuilt from scratch each time, so chips are never duplicated when this runs
        // after every selection change.
        binding.llExpert.removeAllViews();
        for (String key:selectMap.keySet()){
            String value = selectMap.get(key);
            View convertView = View.inflate(this, R.layout.item_select_com_expert, null);
            RelativeLayout deleteImg =  convertView.findViewById(R.id.iv_delete);
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a chip also pushes the updated map into the category list adapter
                    // so its checked state follows. The row hides when the last chip is removed.
                    selectMap.remove(key);
                    selectItemByExperAdapter.setSelectMap(selectMap);
                    selectItemByExperAdapter.notifyDataSetChanged();
                    binding.llExpert.removeView(convertView);
                    if (selectMap.size() == 0){
                        binding.llExpert.setVisibility(View.GONE);
                    }

                }});
            TextView tvName =  convertView.findViewById(R.id.tv_name);
            tvName.setText(value);
            binding.llExpert.addView(convertView);
        }
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_sure:
                    Gson gson = new Gson();
                    // The selection is returned under the same "expert" key that initView reads.
                    String json = gson.toJson(selectMap);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("expert", json);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case R.id.et_key_search:
                    initSerarhView();
                    break;
            }
        }
    };

    /**
     * After getDictionary calls back, the 专家作物 names are read from the local database. The
     * category list is built only when more than one name comes back: the followed-experts group
     * goes first with key "1", is selected, and is loaded at once. Otherwise the dialog is closed
     * and nothing is loaded.
     */
    private void loadType() {
        showDialog("正在加载...");
        getDictionary("专家作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
                String[] strings = baseUtil.getDictionarys("专家作物");
                baseUtil.close();
                if (strings.length > 1){
                    dataList.add(new DictionaryGroup("我的关注","1"));
                    selectTypeLeftAdapter.setSelectValue(dataList.get(0));
                    for (int i = 0; i < strings.length; i++) {
                        dataList.add(new DictionaryGroup(strings[i], strings[i]));
                    }
                    selectTypeLeftAdapter.notifyDataSetChanged();
                    getExpertList();
                }else{
                    dismissDialog();
                }
            }
        });
    }

    private void getExpertList(){
        // Load-more stops without a request once the group's known total fits in the pages already
        // loaded. Example: total 23 with pageNum 3 gives 23 <= 30, so no request is sent; with
        // pageNum 2, 23 <= 20 is false and page 3 is requested. A total of 0 never stops here.
        if (loadType == loadMore && dataList.get(index).total != 0 && dataList.get(index).total <= dataList.get(index).pageNum * 10) {
            binding.refresh.setLoadMore(false);
            binding.refresh.finishRefreshLoadMore();
            return;
        }
        // The group is captured here so the response is stored against the category that asked for
        // it, even if index changes before the response returns.
        final DictionaryGroup group = dataList.get(index);
        int pageNum = dataList.get(index).pageNum;
        if (loadType == refreshData) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        RequestParams params = new RequestParams();
        String url = "/UserManagement/UserService/getExperList";
        params.put("userId",SharedPreUtil.read("UserId"));
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        // Key "1" marks the followed-experts group, which uses its own endpoint and sends no
        // plant. Other groups send their crop name as plant.
        if (dataList.get(index).keyName.equals("1")){
            url =  "/UserManagement/UserService/followExpertUserInfo";
        }else{
            params.put("plant", dataList.get(index).keyName);
        }
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        List<Object> infos = new ArrayList<Object>();
                        // Responses that arrive after the activity has started finishing are
                        // ignored, so no dialog or view on a closing screen is touched.
                        if (SelectExpertActivity.this == null || SelectExpertActivity.this.isFinishing()) {
                            return;
                        }
                        try {
                            String data = response.getString("Data");
                            JSONObject jsonObject = new JSONObject(data);
                            // total and pageNum are written to the category that sent the request,
                            // even if another tab has been selected since.
                            group.total = jsonObject.getInt("total");
                            Gson gson = new Gson();
                            if (loadType == refreshData) {
                                group.pageNum = 1;
                            } else {
                                group.pageNum = group.pageNum+1;
                            }
                            JSONArray array = new JSONArray(jsonObject.getString("records"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                Expert info ;
                                // Follow-list records are mapped field by field, under the
                                // keys of entity/Expert. A missing key throws, so the whole page
                                // is dropped and a failure toast is shown.
                                if (group.keyName.equals("1")){
                                    info = new Expert();
                                    info.position   = item.getString("position");
                                    info.unit   = item.getString("unit");
                                    info.name   = item.getString("Name");
                                    info.Country  = item.getString("Country");
                                    info.description    = item.getString("Description");
                                    info.userId   = item.getString("UserID");
                                    info.Province  = item.getString("Province");
                                    info.City  = item.getString("City");
                                    info.Profession   = item.getString("Profession");
                                    info.headUrl    = item.getString("headUrl");
                                }else{
                                    info = gson.fromJson(item.toString(), Expert.class);
                                }
                                infos.add(info);
                            }
                        } catch (Exception e) {
                            makeToast("加载失败");
                            e.printStackTrace();
                        }
                        dismissDialog();
                        // If the user has moved to another category, the page goes only into the
                        // requesting group's cache and the refresh gesture is finished. The right
                        // list is left alone because it now shows a different group.
                        if (group != dataList.get(index)) {
                            if (loadType == refreshData) {
                                group.itemObjectList.clear();
                                binding.refresh.finishRefresh();
                            } else {
                                binding.refresh.finishRefreshLoadMore();
                            }
                            group.itemObjectList.addAll(infos);
                            return;
                        }
                        addLoadData(infos);
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (SelectExpertActivity.this == null || SelectExpertActivity.this.isFinishing()) {
                            return;
                        }
                        makeToast("加载失败");
                        dismissDialog();
                        if (loadType == refreshData) {
                            binding.refresh.finishRefresh();
                        } else {
                            binding.refresh.finishRefreshLoadMore();
                        }
                    }
                });
    }

    /**
     * Keeps the group cache and itemList in step: refresh clears both, then both receive the same
     * new items.
     */
    private void addLoadData(List<Object> infos) {
        if (loadType == refreshData) {
            dataList.get(index).itemObjectList.clear();
            itemList.clear();
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishRefreshLoadMore();
            binding.recyclerViewRight.smoothScrollBy(0, 50);
        }
        // A page shorter than size disables load-more. Example: 10 items keep it on and 4 switch
        // it off; 0 also switches it off and shows the 暂无数据 placeholder.
        if (infos.size() != 0 && infos.size() >= size) {
            binding.refresh.setLoadMore(true);
        } else {
            binding.refresh.setLoadMore(false);
        }
        if (infos.size() > 0) {
            dataList.get(index).itemObjectList.addAll(infos);
            itemList.addAll(infos);
        }
        if (infos.size() == 0) {
            binding.llListNodata.llNodata.setVisibility(View.VISIBLE);
            binding.llListNodata.tvNodata.setText("暂无数据");
        } else {
            binding.llListNodata.llNodata.setVisibility(View.GONE);
        }
        selectItemByExperAdapter.notifyDataSetChanged();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through back() and not passed on, so while the search panel is open it
        // closes the panel instead of the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode){
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back(){
        // The back button in the title bar and the hardware back key both arrive here.
        if (binding.rlViewSearch.getVisibility() == View.VISIBLE){
            initSerarhView();
            selectItemByExperAdapter.notifyDataSetChanged();
        }else{
            finish();
        }
    }

    private void initSerarhView() {
        // Toggles between the category lists and the search panel. Closing hides the keyboard and
        // refreshes the category list, whose selection may have changed during the search. Opening
        // clears the key and the old results and focuses the input.
        if (binding.rlViewSearch.getVisibility() == View.VISIBLE) {
            binding.llViewList.setVisibility(View.VISIBLE);
            binding.llTosearch.setVisibility(View.VISIBLE);
            binding.rlViewSearch.setVisibility(View.GONE);
            binding.viewNodata.setVisibility(View.GONE);
            binding.llViewSearchlist.setVisibility(View.GONE);
            hideSoftInput();
            selectItemByExperAdapter.notifyDataSetChanged();
        } else {
            binding.llViewList.setVisibility(View.GONE);
            binding.llTosearch.setVisibility(View.GONE);
            binding.rlViewSearch.setVisibility(View.VISIBLE);
            binding.llViewSearchlist.setVisibility(View.VISIBLE);
            binding.viewNodata.setVisibility(View.VISIBLE);
            searchUtil.etKey.setText("");
            searchUtil.etKey.requestFocus();
            searchList.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

}
