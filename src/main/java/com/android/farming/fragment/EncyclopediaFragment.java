/*
 * Shows crop categories in a horizontal list on the left and, on the right, photo entries for the
 * selected category. viewLoad fetches the category names from "GetSickPetS" and adds one
 * SickPetEntity cache per name, then loads the first page for the category at index. Each category
 * keeps its own page number and its gathered items in allList. showList is a copy of the selected
 * category's items and backs the right-hand adapter. updateData switches categories and fetches
 * only when that category's cache is empty. The adapters and the loading dialogs use activity, so
 * setActivity must be called before the views are built or data is loaded.
 */
package com.android.farming.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.farming.Activity.PlantClassActivity;
import com.android.farming.R;
import com.android.farming.adapter.EncyclopediaAdapter;
import com.android.farming.adapter.PlantAdapter;
import com.android.farming.config.Constants;
import com.android.farming.entity.SickPetPhoto;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.CenterLayoutManager;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncyclopediaFragment extends BaseFragment {
    private RecyclerView recyclerViewLeft;
    private RecyclerView recyclerViewRight;
    private EncyclopediaAdapter encyclopediaAdapter;
    private PlantAdapter plantAdapter;
    private ProgressBar loadingProgressBar;
    /**
     * Filled in by the binding made in createView, then used by initView, so binding has to come
     * first.
     */
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    private View mRootView;
    private PlantClassActivity activity;
    Unbinder unbinder;
    WebServiceRequest request  = new WebServiceRequest();

    //当前作物种类
    private List<String> plants = new ArrayList<>();
    /**
     * Position of the selected category. It indexes both plants and allList.
     */
    private int index = 0;
    int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    private int loadType = refresh;

    /**
     * One cache per category, kept at the same index as plants.
     */
    private List<SickPetEntity> allList = new ArrayList<>();
    /**
     * Holds the items currently shown. It is rebuilt from the selected cache so the adapter never
     * works on the cache lists themselves.
     */
    private List<SickPetPhoto> showList = new ArrayList<>();
    CenterLayoutManager centerLayoutManager ;

    /**
     * pageIndex is the last page loaded for the category. It starts at 1 with an empty list, and
     * the first fetch is a refresh that asks for page 1.
     */
    class SickPetEntity{
        List<SickPetPhoto> dataList = new ArrayList<>();
        int pageIndex = 1;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_encyclopedia, container, false);
        // The returned Unbinder is stored so that onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, view);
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
        getPlantList();
    }
    public void setActivity(PlantClassActivity activity){
        this.activity = activity;
    }

    private void getPlantList(){
        loadingProgressBar.setVisibility(View.VISIBLE);
        List<WebParam> webParams = new ArrayList<>();

        // The category request sends no parameters.
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "GetSickPetS", webParams, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String from, String result) {
                plants.clear();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Names and caches are added in the same loop, one each per JSON element,
                        // so index i refers to the same category in both lists.
                        plants.add(jsonArray.getJSONObject(i).getString("plantname"));
                        allList.add(new SickPetEntity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Page data is requested only when at least one category name was parsed.
                // Otherwise the spinner is simply hidden.
                if(plants.size()>0) {
                    loadData();
                }else {
                    loadingProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void webserviceCallFailed(String className, String methodName) {

                loadingProgressBar.setVisibility(View.GONE);
            }
        });

    }

    private void initView() {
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
        recyclerViewLeft = mRootView.findViewById(R.id.rl_view_left);
        // Scrolls horizontally, not reversed. updateData scrolls it to the chosen category.
        centerLayoutManager = new CenterLayoutManager(activity, CenterLayoutManager.HORIZONTAL,false);
        recyclerViewLeft.setLayoutManager(centerLayoutManager);
        recyclerViewRight = mRootView.findViewById(R.id.rl_view_right);
        encyclopediaAdapter = new EncyclopediaAdapter(activity,showList);
        recyclerViewRight.setAdapter(encyclopediaAdapter);
        loadingProgressBar = mRootView.findViewById(R.id.loading_progress);
    }


    /**
     * index must be a valid position in plants and allList, or get() throws.
     */
    public void updateData(int index) {
        centerLayoutManager.smoothScrollToPosition(recyclerViewLeft,new RecyclerView.State(),index);
        this.index = index;

        // An empty cache means the category has not been loaded yet, so the right list is cleared
        // and a dialog is shown while loadData runs. A filled cache is shown at once, scrolled to
        // the top.
        if (allList.get(index).dataList.size() == 0) {
            showList.clear();
            encyclopediaAdapter.notifyDataSetChanged();
            activity.showDialog("加载中...");
            loadData();
        } else {
            showList.clear();
            showList.addAll(allList.get(index).dataList);
            encyclopediaAdapter.notifyDataSetChanged();
            recyclerViewRight.smoothScrollToPosition(0);
        }
    }


    private void loadData(){

        // With pageIndex 2, a load-more asks for page 3 and a refresh asks for page 1.
        int page = allList.get(index).pageIndex;
        if(loadType==refresh){
            page = 1;
        }else{
            page = page + 1;
        }

        List<WebParam> webParams = new ArrayList<>();
        webParams.add(new WebParam("PlantName", plants.get(index)));
        webParams.add(new WebParam("Page", page));
        webParams.add(new WebParam("Size", size));
        request.webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS, "getSickPetPhotoList", webParams, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String from, String result) {

                List<SickPetPhoto> mlist = new ArrayList<>();
                try {
                    // Expects a JSON object whose "mListSickPetPhoto" array holds the entries.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("mListSickPetPhoto");
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SickPetPhoto sickPetPhoto = gson.fromJson(jsonArray.getJSONObject(i).toString(), SickPetPhoto.class);
                        mlist.add(sickPetPhoto);
                    }
                    // The category's page counter moves only after the whole array has been
                    // parsed. A parse error leaves it unchanged, though any parsed items are still
                    // passed on.
                    if(loadType==refresh){
                        allList.get(index).pageIndex = 1 ;
                    }else{
                        allList.get(index).pageIndex = allList.get(index).pageIndex + 1 ;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The category adapter is created once, on the first successful page load, so the
                // left list is filled together with the first data.
                if(plantAdapter==null){
                    plantAdapter = new PlantAdapter(activity,plants);
                    recyclerViewLeft.setAdapter(plantAdapter);
                }

                addLoadData(mlist);

            }

            @Override
            public void webserviceCallFailed(String className, String methodName) {

                // Failure hides both the spinner and the dialog and shows a toast. The cache is
                // left unchanged.
                loadingProgressBar.setVisibility(View.GONE);
                activity.dismissDialog();
                activity.makeToastLong("加载失败");
            }
        });

    }

    /**
     * 加载数据之后还要对数据list上做处理，
     *
     * @param datas
     */
    private void addLoadData(List<SickPetPhoto> datas) {

        // A refresh empties only the selected category's cache before appending, so other
        // categories keep their pages.
        if (loadType == refresh) {
            allList.get(index).dataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerViewRight.smoothScrollBy(0, 50);
        }
        // With size 10, a load-more that returns 4 items turns load-more off. A later refresh or
        // full page turns it back on.
        if (loadType == loadMore && (datas.size() == 0 || datas.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        allList.get(index).dataList.addAll(datas);

        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        if(activity.dialogIsShowing()){
            activity.dismissDialog();
        }
        // Copies the updated cache into showList so the adapter shows the selected category's
        // current items.
        showList.clear();
        showList.addAll(allList.get(index).dataList);
        encyclopediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view after the base class has handled destroying the view.
        unbinder.unbind();
    }
}
