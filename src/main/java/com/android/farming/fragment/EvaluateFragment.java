/*
 * Shows, in a RecyclerView, a paged list of evaluation records fetched over HTTP for one guid,
 * with pull-to-refresh and load-more driven by a MaterialRefreshLayout the host supplies. The host
 * must call setActivity before the view is built, because initView passes activity to the adapter
 * and viewLoad and the callbacks cast it to BaseActivity. viewLoad shows a dialog and fetches the
 * first page. load(refresh or loadMore) fetches again, and every successful response goes through
 * addLoadData, which replaces or extends evaluateList and decides whether more pages remain. page,
 * loadType and loadAll are shared between each request and its callbacks.
 */
package com.android.farming.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.R;
import com.android.farming.adapter.EvaluateAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Evaluate;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateFragment extends BaseFragment {
    /**
     * Host activity. It is used as the adapter's context and cast to BaseActivity for the loading
     * dialog and failure toasts.
     */
    private Activity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    EvaluateAdapter adapter;
    /**
     * The list the adapter renders. It is changed in place and the adapter is notified afterwards,
     * so the same instance must be kept.
     */
    List<Evaluate> evaluateList = new ArrayList<>();
    private WebServiceRequest request;
    private String type = "";
    /**
     * Number of the last page loaded successfully. It changes only in onSuccess, so a failed
     * load-more retries the same page number.
     */
    private int page = 1;
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * The callbacks read this at response time instead of capturing it, so the branch they take
     * follows the most recent load call.
     */
    private int loadType = refresh;
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Becomes true after a load-more returns fewer than size records, and blocks further load-more
     * until a refresh clears it.
     */
    private boolean loadAll = false;
    private String guid;

    private View mRootView;
    
    Unbinder unbinder;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.view_recycler_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound recyclerView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void viewLoad(){
        ((BaseActivity)activity).showDialog("正在加载...");
        loadData();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Must run before the view is created. mRefreshLayout belongs to the host, and this fragment
     * only finishes its refresh and load-more indicators.
     */
    public void setActivity(Activity activity, String type, String guid, MaterialRefreshLayout mRefreshLayout){
        this.activity = activity;
        this.type = type;
        this.guid = guid;
        this.mRefreshLayout = mRefreshLayout;
    }


    private void initView(){
        request = new WebServiceRequest();
        adapter = new EvaluateAdapter(activity, evaluateList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 数据加载
     */
    public void load(int type){
        loadType = type;
        // With loadAll set, a load-more request only stops the spinner; no request is sent. A
        // refresh always goes through.
        if(loadType==loadMore&&loadAll){
            mRefreshLayout.finishRefreshLoadMore();
            return;
        }
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Inserts the new item at the top without a server round trip. page is not changed, so the
     * next load-more still asks for page + 1.
     */
    public void addData(Evaluate evaluate){
        evaluateList.add(0, evaluate);
        adapter.notifyDataSetChanged();

    }

    private void loadData(){
        RequestParams params = new RequestParams();

        if(loadType == refresh){
            // Clearing loadAll before the request lets load-more work again even if this refresh
            // fails.
            loadAll = false;
            params.put("pageNum", 1);
            params.put("datetime", "");
        }else {
            // For example, with page at 3 a load-more asks for pageNum 4, and page becomes 4 only
            // if that call succeeds.
            params.put("pageNum", page + 1);
        }
        params.put("pageSize", size);
        params.put("guid", guid);
        AsyncHttpClientUtil.post("/FangzhifuwuManagement/FarmService/selectPreventionScore", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Evaluate> list = new ArrayList<>();
                try {
                    // Data holds the object as a JSON string, so it is parsed a second time before
                    // records is read.
                    String data = response.getString("Data");
                    JSONObject data2 = new JSONObject(data);
                    JSONArray datas = data2.getJSONArray("records");
                    // page is updated only after the records array was found. A JSON error before
                    // this point leaves page unchanged and list empty.
                    if(loadType==refresh){
                        page = 1;
                    }else {
                        page += 1;
                    }
                    Gson gson = new Gson();
                    for(int i=0;i<datas.length();i++){
                        Evaluate evaluate = gson.fromJson(datas.getJSONObject(i).toString(), Evaluate.class);
                        list.add(evaluate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((BaseActivity)activity).dismissDialog();
                // Runs even when parsing failed. An empty list then clears the screen on refresh
                // or marks loadAll on load-more.
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity)activity).dismissDialog();
                ((BaseActivity)activity).makeToastFailure("加载失败");
                // The indicator that is finished must match the request kind, or the refresh
                // layout stays in its loading state.
                if(loadType==refresh){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void addLoadData(List<Evaluate> list){
        if(loadType==refresh){
            evaluateList.clear();
            mRefreshLayout.finishRefresh();
        }else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list 50 pixels so the newly appended rows come into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        // With size 10, a load-more that returns 7 or 0 rows sets loadAll, while one that returns
        // 10 leaves it false. A refresh never sets it.
        if(loadType==loadMore&&(list.size()==0||list.size()<size)){
            loadAll = true;
        }else {
            loadAll = false;
        }
        evaluateList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
