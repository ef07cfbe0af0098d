/*
 * Lists requirement records fetched page by page from a server, with pull-to-refresh, load-more
 * and an add button. `loadData` posts the page request and, on success, parses the "records" array
 * into `Require` objects. `addLoadData` then either replaces or appends to `requireList`, which
 * the adapter shows. `loadType` and `page` are shared between these steps: `loadType` decides
 * which page is requested and how the result is merged, and `page` advances only after a
 * successful response. `setActivity` must run before the view is built, and `setArea` before
 * `refreshCityData`.
 */
package com.android.farming.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.farming.Activity.AddRequireActivity;
import com.android.farming.Activity.PreventionListActivity;
import com.android.farming.R;
import com.android.farming.adapter.RequireAdapter;
import com.android.farming.entity.Require;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequireFragment extends BaseFragment{

    /**
     * Must be set through `setActivity` before `initView`. It supplies the login check, dialogs,
     * toasts and the adapter's context.
     */
    private com.android.farming.base.BaseActivity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    Unbinder unbinder;
    private RequireAdapter adapter;
    private List<Require> requireList = new ArrayList<>();
    /**
     * `refresh` and `loadMore` act as constants for `loadType`; `loadType` is read again when the
     * asynchronous response arrives.
     */
    private int refresh = 1;
    private int loadMore = 2;
    //加载类型
    private int loadType = refresh;
    //当前页
    private int page = 1;
    /**
     * Page size. A load-more result shorter than this turns load-more off.
     */
    private int size = 10;
    WebServiceRequest webServiceRequest;
    public static final int updateRequire = 3001;
    /**
     * `City` and `Country` record the area that the current list was loaded for, while
     * `selectCity` and `selectCountry` hold the area most recently requested.
     */
    String City = "";
    String Country = "";
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_require,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad() {
        // Nothing is loaded when the user is not logged in.
        if (activity.noLogin()){
            return;
        }
        loadingProgress.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    protected void refreshLoad() {
        // Reloads only if the selected area changed, then runs the base refresh.
        refreshCityData();
        super.refreshLoad();
    }

    public String selectCity = "";
    public String selectCountry = "";
    public void setArea(String selectCity,String selectCountry){
        this.selectCity = selectCity;
        this.selectCountry = selectCountry;
    }

    public void setActivity(com.android.farming.base.BaseActivity activity) {
        this.activity = activity;
    }

    public void refreshCityData(){
        // Same area as last time, so the loaded list is kept. Both start empty, so nothing reloads
        // until a different area is set.
        if (selectCountry.equals(Country)&&selectCity.equals(City)){
            return;
        }
        Country = selectCountry;
        City = selectCity;
        page = 1;
        loadType = refresh;
        loadingProgress.setVisibility(View.VISIBLE);
        // The old area's rows are cleared at once, so they are not shown while the new request
        // runs.
        requireList.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    public void refreshNewData(){
        page = 1;
        loadType = refresh;
        loadingProgress.setVisibility(View.VISIBLE);
        loadData();
    }

    private void initView() {
        // The store variant of `PreventionListActivity` hides the add button.
        if (activity instanceof PreventionListActivity && ((PreventionListActivity) activity).isStore){
            ivAdd.setVisibility(View.GONE);
        }
        webServiceRequest = new WebServiceRequest();
        adapter = new RequireAdapter(activity,requireList);
        recyclerView.setAdapter(adapter);
        // `setLoadMore(true)` enables the pull-up gesture, and the listener below sets `loadType`
        // before loading, so the response is merged the right way.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A refresh always asks for page 1, while load-more asks for the next one; for example,
        // with `page` = 2, page 3 is requested.
        int page_num = loadType == refresh?1:(page+1);
        RequestParams params = new RequestParams();
        params.put("pageNum",page_num);
        params.put("pageSize",size);
        // The user id is read from shared preferences, presumably written elsewhere at login.
        params.put("userId", SharedPreUtil.read("UserId"));
        // The area filter is sent only for the store variant; other callers get records without a
        // city or country parameter.
        if (activity instanceof PreventionListActivity && ((PreventionListActivity) activity).isStore){
            params.put("city",City);
            params.put("country",Country);
        }
        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionNeed",
                params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        activity.dismissDialog();
                        List<Require> list = new ArrayList<>();
                        try {
                            // The "Data" field is a JSON string, not an object, so it is parsed a
                            // second time to reach "records".
                            String data = response.getString("Data");
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray recordList = jsonObject.getJSONArray("records");
                            Gson gson = new Gson();
                            // `page` changes only once "records" is found. If parsing fails before
                            // that point, `page` stays as it was and an empty list is passed on.
                            if (loadType == refresh){
                                page = 1;
                            }else {
                                page++;
                            }
                            for (int i = 0; i < recordList.length(); i++) {
                                JSONObject jsonObject1 = recordList.getJSONObject(i);
                                String json = jsonObject1.toString();
                                list.add(gson.fromJson(json,Require.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        addLoadData(list);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        activity.makeToast("加载失败");
                        // The view may already be unbound (`onDestroyView` nulls these fields)
                        // when a late response arrives, so the UI updates below are skipped.
                        if (mRefreshLayout == null){
                            return;
                        }
                        if (loadType == refresh){
                            mRefreshLayout.finishRefresh();
                        }else {
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        if (loadingProgress.getVisibility() == View.VISIBLE){
                            loadingProgress.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void addLoadData(List<Require> list) {
        if (mRefreshLayout == null){
            return;
        }
        // A refresh replaces the list, while load-more appends and nudges the list 50 px so the
        // new rows come into view.
        if (loadType == refresh){
            requireList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0,50);
        }
        // A short or empty load-more page means there is nothing more to fetch. For example, with
        // `size` 10, a page of 7 disables load-more, and any refresh re-enables it.
        if (loadType == loadMore && (list.size() == 0 || list.size() < size)){
            mRefreshLayout.setLoadMore(false);
        }else {
            mRefreshLayout.setLoadMore(true);
        }
        requireList.addAll(list);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE){
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * An edited requirement replaces the row at position.
     */
    public void updateData(Require require, int position){
        // `position` must be a valid index, otherwise `List.set` throws.
        requireList.set(position, require);
        adapter.notifyDataSetChanged();
    }

    /**
     * A new requirement goes to the top of the list.
     */
    public void addData(Require require){
        requireList.add(0, require);
        adapter.notifyDataSetChanged();
    }

    public void removeData(int position){
        // Removes by index; `position` must be a valid index, otherwise `List.remove` throws.
        requireList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        if (activity.noLogin()){
            return;
        }
        // Started through the activity, so the result under code 3001 (`updateRequire`) is
        // delivered to the activity's `onActivityResult`, not to this fragment.
        activity.startActivityForResult(new Intent(activity, AddRequireActivity.class),updateRequire);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; `addLoadData` and `onFailure` check `mRefreshLayout` for null
        // because of this.
        unbinder.unbind();
    }

}
