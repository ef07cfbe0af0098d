/*
 * Shows experts grouped by crop: a horizontal row of crop tabs, led by a fixed "全部" entry, above a
 * paged expert list for the selected tab. loadType fetches the crop dictionary through the host
 * activity, fills plants, and builds allExpertList with one cache entry per tab that holds its
 * page number and loaded experts. Switching tabs copies the cached experts into expertList, the
 * list the adapter shows, or fetches the first page when the tab has no cache yet. Responses are
 * matched to the tab and load type captured when the request was sent, so a late reply for another
 * tab only updates that tab's cache.
 */
package com.android.farming.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.search.SearchExpertActivity;
import com.android.farming.R;
import com.android.farming.adapter.ExpertAdapter;
import com.android.farming.adapter.PlantExpertAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Expert;
import com.android.farming.entity.UserEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ItemExpertClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertFragment extends BaseFragment {
    private Activity activity;
    /**
     * recyclerViewTop holds the crop tabs, and recyclerView holds the experts of the selected tab.
     */
    private RecyclerView recyclerViewTop,recyclerView;
    private ExpertAdapter expertAdapter;
    /**
     * Crop names, one per tab, starting with the fixed entry added in loadType, so positions match
     * allExpertList.
     */
    private List<String> plants=new ArrayList<>();
    private PlantExpertAdapter plantAdapter;
    private MaterialRefreshLayout mRefreshLayout;
    private ProgressBar progressBar;
    private View mRootView;
    /**
     * Static flag that makes the next refresh reload everything even when the login state is
     * unchanged; refresh clears it.
     */
    public static boolean refresh=false;
    CenterLayoutManager centerLayoutManager;
    RelativeLayout llTosearch;
    /**
     * Display list shared with expertAdapter. It mirrors the expertList of the allExpertList entry
     * at tabIndex.
     */
    private List<Expert> expertList=new ArrayList<>();
    private final int refreshData=1,loadMore=2;
    private int loadType=refreshData;
    /**
     * Selected tab, used as an index into both plants and allExpertList.
     */
    private int tabIndex=0;
    /**
     * Per-tab cache with one entry per crop tab after resetList. An entry whose expertList is null
     * has never been opened.
     */
    private List<ExpertListEntity> allExpertList=new ArrayList<>();
    /**
     * Page size sent with each request.
     */
    int size=10;
    private String userId="";
    private String isLogin="";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_expert,container,false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        mRootView=view;
        llTosearch =(RelativeLayout) mRootView.findViewById(R.id.ll_tosearch);
        // The search field opens a separate search screen instead of taking input here. The result
        // returns to the host with InquiryFragment.searchExpert as the request code.
        mRootView.findViewById(R.id.et_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, SearchExpertActivity.class);
                activity.startActivityForResult(intent,InquiryFragment.searchExpert);
            }
        });
        initView();
    }

    @Override
    protected void viewLoad() {
        loadType();
    }

    @Override
    protected void refreshLoad() {
        refresh();
        super.refreshLoad();
    }

    public void refresh(){
        // Rebuilds when the account has changed or the static refresh flag is set. With no crops
        // loaded yet the dictionary is fetched; otherwise every tab cache is emptied and the
        // current tab reloads from page 1.
        if(!SharedPreUtil.read("logined").equals(isLogin)||!SharedPreUtil.read("UserId").equals(userId)||refresh){
            refresh=false;
            userId=SharedPreUtil.read("UserId");
            isLogin=SharedPreUtil.read("logined");
            if(plants.size()==0)
                loadType();
            else {
                resetList();
                loadType=refreshData;
                updateData();
            }
        }
    }

    /**
     * Reloads the first page of the selected tab without touching the caches of other tabs.
     */
    public void refreshData(){
        loadType=refreshData;
        loadData();
    }

    public void setActivity(Activity activity){
        this.activity=activity;
    }

    /**
     * Cache for one tab: page is the last page loaded, and expertList stays null until the tab is
     * first opened.
     */
    class ExpertListEntity{
        int page=1;
        ArrayList<Expert> expertList;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        // Placeholder entry so that index 0 exists before the crop dictionary arrives; resetList
        // replaces it.
        allExpertList.add(new ExpertListEntity());
        userId=SharedPreUtil.read("UserId");
        isLogin=SharedPreUtil.read("logined");
        progressBar=mRootView.findViewById(R.id.loading_progress);
        recyclerViewTop = (RecyclerView) mRootView.findViewById(R.id.rl_view_top);
        centerLayoutManager=new CenterLayoutManager(activity,RecyclerView.HORIZONTAL,false);
        recyclerViewTop.setLayoutManager(centerLayoutManager);
        // Selecting a tab centers it and shows that tab's cache, loading it only if the tab was
        // never opened.
        plantAdapter =new PlantExpertAdapter(activity,plants,new ItemClick() {
            @Override
            public void onItemClick(int position) {
                tabIndex=position;
                centerLayoutManager.smoothScrollToPosition(
                        recyclerViewTop,new RecyclerView.State(), tabIndex);
                loadType=refreshData;
                updateData();
            }
        });
        recyclerViewTop.setAdapter(plantAdapter);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rl_view_right);
        expertAdapter=new ExpertAdapter(activity,expertList, new ItemExpertClick() {
            @Override
            public void onItemClick(Expert expert, int position) {
                for (ExpertListEntity listEntity : allExpertList) {
                    if (listEntity.expertList == null) {
                        continue;
                    }
                    for (Expert expert1 : listEntity.expertList) {
                        if (expert1.userId.equals(expert.userId)) {
                            expert1.followed = expert.followed;
                        }
                    }
                }
                expertAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(expertAdapter);
        mRefreshLayout=mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refreshData;
                // Without crop tabs there is nothing to page, so the crop list is fetched instead.
                if(allExpertList.size()==0||plants.size()==0){
                    mRefreshLayout.finishRefresh();
                    loadType();
                    return;
                }
                loadData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more has nothing to page until crops exist.
                if(allExpertList.size()==0||plants.size()==0){
                    mRefreshLayout.finishRefreshLoadMore();
                    return;
                }
                loadType=loadMore;
                loadData();
            }
        });
    }
    private void loadData(){
        // The stored page is read here but written back only on success. Example: a tab at page 2
        // asks for page 3 on load-more and becomes 3 when the reply arrives; a refresh always asks
        // for page 1.
        int page=allExpertList.get(tabIndex).page;
        // Captured so the callback knows which tab and load type this reply belongs to, even if
        // the user switches tabs in the meantime.
        final int requestTab=tabIndex;
        final int requestType=loadType;
        if(loadType!=refreshData){
            page++;
        }else{
            page=1;
        }
        RequestParams params = new RequestParams();
        params.put("userId", SharedPreUtil.read("UserId"));
        // The tab's crop name filters the list, so tabIndex must be within plants.
        params.put("plant", plants.get(tabIndex));
        params.put("pageNum", page);
        params.put("pageSize", size);
            AsyncHttpClientUtil.post("/UserManagement/UserService/getExperList", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    if(activity==null|| activity.isFinishing()){
                        return;
                    }
                    List<Expert> list = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        // Page bookkeeping uses the loadType and tabIndex captured when the
                        // request was sent.
                        if(requestType==refreshData){
                            allExpertList.get(requestTab).page=1;
                        }else{
                            allExpertList.get(requestTab).page=allExpertList.get(requestTab).page+1;
                        }
                        // records arrives as a JSON string and is parsed again. A JSONException
                        // leaves the records parsed so far in list.
                        JSONObject jsonObject1 = response.getJSONObject("Data");
                        JSONArray jsonArray =new JSONArray(jsonObject1.getString("records"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Expert expert = gson.fromJson(jsonObject.toString(), Expert.class);
                            list.add(expert);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The user has moved to another tab. The reply goes only into its own tab's
                    // cache, when that cache exists, and the visible list is left alone.
                    if(requestTab!=tabIndex){
                        ExpertListEntity entity=allExpertList.get(requestTab);
                        if(entity.expertList!=null){
                            if(requestType==refreshData){
                                entity.expertList.clear();
                            }
                            entity.expertList.addAll(list);
                        }
                        if(requestType==refreshData){
                            mRefreshLayout.finishRefresh();
                        }else{
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        return;
                    }
                    // Restores this request's type, since a later gesture may have changed
                    // loadType while the request was in flight.
                    loadType=requestType;
                    addLoadData(list);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    if(activity==null|| activity.isFinishing()){
                        return;
                    }
                    ((BaseActivity)activity).makeToast("加载失败");
                    // Closes the indicator chosen by the current loadType. Caches and page numbers
                    // are left unchanged.
                    if(loadType==refreshData){
                        mRefreshLayout.finishRefresh();
                    }else{
                        mRefreshLayout.finishRefreshLoadMore();
                    }
                    if(progressBar.getVisibility()==View.VISIBLE){
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
    }
    
    /**
     * Refresh empties both the tab cache and the display list before adding, while load-more
     * appends and scrolls 50 pixels to reveal the new rows. This expects the tab's expertList to
     * exist; updateData creates it before the first load.
     */
    private void addLoadData(List<Expert> list){
        if(loadType==refreshData){
            allExpertList.get(tabIndex).expertList.clear();
            expertList.clear();
            mRefreshLayout.finishRefresh();
        }else{
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if(loadType==loadMore && list.size()==0){

        }else{
        }
        // An empty page adds nothing and leaves the adapter as it is.
        if(list.size()>0)
        {
            allExpertList.get(tabIndex).expertList.addAll(list);
            expertList.addAll(list);
            expertAdapter.notifyDataSetChanged();
        }
        if(progressBar.getVisibility()==View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Drops all cached pages and creates one empty entry per crop so tab indexes line up with
     * plants.
     */
    private void resetList() {
        allExpertList.clear();
            for (int i = 0; i <plants.size() ; i++) {
                allExpertList.add(new ExpertListEntity());
            }
        expertList.clear();
        expertAdapter.notifyDataSetChanged();
    }


    /**
     * position indexes the selected tab's list. The follow flag is set to true only when
     * followType is "1".
     */
    public void updtaeData(UserEntity userEntity, int position) {
        if(allExpertList.get(tabIndex)!=null)
            allExpertList.get(tabIndex).expertList.get(position).followed=userEntity.followType.equals("1");
        expertList.get(position).followed=userEntity.followType.equals("1");
        expertAdapter.notifyDataSetChanged();
    }

    /**
     * A cached tab is shown directly. For an unopened tab, the display is cleared, the spinner is
     * shown and an empty cache is created so the reply has somewhere to go, then page 1 is
     * requested.
     */
    private void updateData() {
        if(allExpertList.get(tabIndex).expertList!=null) {
            expertList.clear();
            expertList.addAll(allExpertList.get(tabIndex).expertList);
            expertAdapter.notifyDataSetChanged();
        }else{
            expertList.clear();
            expertAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
            allExpertList.get(tabIndex).expertList=new ArrayList<>();
            loadData();
        }
    }

    /**
     * Asks the host activity to fetch the crop dictionary, then reads it from the local database
     * in the callback. Tabs are built and the search bar shown only when more than one entry comes
     * back.
     */
    private void loadType(){
        progressBar.setVisibility(View.VISIBLE);
        ((BaseActivity)activity).getDictionary("专家作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (activity==null||activity.isFinishing()){
                    return;
                }
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] result = systemDataBaseUtil.getDictionarys("专家作物");
                systemDataBaseUtil.close();
                if (result.length > 1) {
                    llTosearch.setVisibility(View.VISIBLE);
                    // A fixed first entry leads the tab row, ahead of the dictionary crops.
                    plants.add("全部");
                    for (String s:result){
                        plants.add(s);
                    }
                    plantAdapter.notifyDataSetChanged();
                    resetList();
                    updateData();
                }
            }
        });
    }
}
