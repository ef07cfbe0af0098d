/*
 * Shows a paged list of articles fetched from the GetArticleNew web service, with pull-to-refresh
 * and load-more. Both gestures and the first viewLoad go through load, which picks the page to ask
 * for from loadType, page and loadTime. The asynchronous callback updates those fields only on
 * success and hands the parsed items to addLoadData. addLoadData merges them into the list the
 * adapter shares, closes the matching indicator and decides whether another page may be loaded.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.android.farming.Activity.PlantClassActivity;
import com.android.farming.R;
import com.android.farming.adapter.TechnologyAdapter;
import com.android.farming.config.Constants;
import com.android.farming.entity.News;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TechnologyFragment extends BaseFragment {

    private View mRootView;

    private PlantClassActivity activity;

    private WebServiceRequest request;

    /**
     * The same list instance is given to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<News> list = new ArrayList<>();

    ProgressBar progressBar;

    private MaterialRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;

    private TechnologyAdapter adapter;

    /**
     * CreateTime of the first item of the latest refresh; it is sent as Datetime with each
     * load-more request, and as empty for a refresh.
     */
    private String loadTime = "";

    private int refresh = 1;

    private int loadMore = 2;

    /**
     * Starts as refresh so the first load fetches page 1 and replaces the list; the refresh and
     * load-more listeners switch it before each load.
     */
    private int loadType = refresh;

    private int page = 1;
    private int size = 10;

    public TechnologyFragment() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_refresh_list, container, false);
        view.setBackgroundResource(R.color.white);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRootView = view;
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        load();
    }

    /**
     * Must be called before initView, because the adapter is created with this activity and the
     * failure toast uses it.
     */
    public void setActivity(PlantClassActivity activity) {
        this.activity = activity;
    }

    private void initView() {

        request = new WebServiceRequest();

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        adapter = new TechnologyAdapter(activity, list);
        recyclerView.setAdapter(adapter);

        progressBar = (ProgressBar) mRootView.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.VISIBLE);

        mRefreshLayout = (MaterialRefreshLayout) mRootView.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                load();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                load();
            }

        });
    }

    private void load() {
        // Works on copies so a failed request leaves page and loadTime as they were; for example,
        // after page 3 has loaded, a load-more asks for page 4, and if it fails the next try asks
        // for page 4 again.
        int p = page;
        String dateTime = loadTime;
        // a refresh starts over from the first page, loading more asks for the next one
        if (loadType == refresh) {
            p = 1;
            dateTime = "";
        } else {
            p++;
        }
        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("Page", p));
        webParams.add(new WebParam("Size", size));
        webParams.add(new WebParam("userId", SharedPreUtil.read("UserId")));
        webParams.add(new WebParam("type", "2"));
        webParams.add(new WebParam("Datetime", dateTime));
        webParams.add(new WebParam("main", false));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_MainServiceService, "GetArticleNew", webParams, new WebServiceCallBack() {

            @Override
            public void webserviceCallSucess(String tag, String result) {
                // Holds only this response's items; a parse error leaves it with whatever was read
                // so far, and that is still passed on.
                List<News> list = new ArrayList<News>();
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(result);
                    // Page state is committed only here and mirrors the values load sent: reset to
                    // 1 for a refresh, or moved on by one for load-more.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        News n = gson.fromJson(jsonArray.getJSONObject(i).toString(), News.class);
                        // Only the first item sets loadTime, and only after a refresh has reset
                        // it; on load-more loadTime still holds the value from the refresh.
                        if (loadTime.equals("")) {
                            loadTime = n.CreateTime;
                        }
                        list.add(n);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(list);
            }

            @Override
            public void webserviceCallFailed(String tag, String result) {
                activity.makeToastLong("加载失败");

                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addLoadData(List<News> list) {
        if (loadType == refresh) {
            this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }

        // A short page is taken as the end: with size 10, a response of 7 items turns load-more
        // off, while exactly 10 keeps it on.
        if (list.size() == 0 || list.size() < size) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }

        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
