/*
 * Lets the user pick a nearby place from AMap POI search results and returns its title and snippet
 * as the activity result. initView seeds the list with a "no location" row. It takes a center
 * point from GaoDeMapUtil or LocationHelper, or waits for GaoDeMapUtil's callback, and then
 * loadData sends the first browse query. onPoiSearched is the one callback for browsing,
 * first-page keyword searches and keyword load-more. searchType decides whether results are
 * appended or replace the list, and which page counter advances. poiList feeds the adapter, while
 * allList keeps the browse rows so closeSearch can restore them. Tapping a row sets Title and
 * Snippet, and select finishes with RESULT_OK.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.farming.Activity.main.GaoDeMapUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.LocationHelper;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Reads poiList directly, so every change to poiList needs a notifyDataSetChanged call.
     */
    Myadapter myadapter;
    /**
     * poiList holds the rows on screen; it is swapped for keyword results while the search view is
     * open.
     */
    ArrayList<PoiEntity> poiList =new ArrayList<>();
    /**
     * allList holds the no-location row, the area and current-pick rows, and each browse page.
     * closeSearch copies it back into poiList.
     */
    ArrayList<PoiEntity> allList =new ArrayList<>();
    PoiSearch poiSearch;
    /**
     * Next browse page to request; it starts at 1 and grows by one for each browse response.
     */
    int currentPage = 1;
    PoiSearch.Query query;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Start as the selection passed in by the caller, become the row tapped, and are returned by
     * select. An empty Title means no place was chosen.
     */
    String Snippet="";
    String Title="";
    /**
     * Label of the leading row; choosing it returns an empty Title.
     */
    String noLocation = "不显示位置";
    /**
     * Search radius in meters around latLonPoint; 10000 gives a 10 km circle.
     */
    int radis = 10000;
    /**
     * 1 = browse with no keyword, 2 = first page of a keyword search, 3 = later pages of that
     * keyword search.
     */
    int searchType = 1;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_key)
    EditText etKey;
    /**
     * Raised by nextPage and lowered at the end of onPoiSearched.
     */
    boolean searchIng = false;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_search_view)
    RelativeLayout rlSearchView;
    /**
     * Next keyword page to request; reset to 1 whenever the keyword changes or the search view
     * closes.
     */
    int searchPage = 1;
    /**
     * Keyword with all whitespace removed. It is also compared with each response's query string
     * to drop responses for older keywords.
     */
    String key = "";
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Center of every search; it has to be set before loadData or nextPage runs.
     */
    LatLonPoint latLonPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        // Binding comes first because initView and initSearch use the bound views.
        ButterKnife.bind(this);
        initView();
        initSearch();
    }


    private void initView() {
        initTileView("所在位置");
        progress.setVisibility(View.GONE);
        rlSearchView.setVisibility(View.GONE);

        // Both lists start with the no-location row, so the user can always opt out while
        // browsing.
        poiList.add(new PoiEntity(noLocation,""));

        allList.add(new PoiEntity(noLocation,""));
        if (getIntent() != null) {
            // Both extras are reset to empty when Title is missing, so the later equals calls on
            // Title and Snippet do not meet null.
            Snippet = getIntent().getStringExtra("Snippet");
            Title = getIntent().getStringExtra("Title");
            if (Title == null) {
                Snippet = "";
                Title = "";
            }
        }
        // GaoDeMapUtil's coordinates are used when its latitude is positive; otherwise
        // LocationHelper's last known location is used.
        if (GaoDeMapUtil.latitude > 0 && GaoDeMapUtil.latitude > 0) {
            latLonPoint = new LatLonPoint(GaoDeMapUtil.latitude,GaoDeMapUtil.longitude);
        }else if(LocationHelper.location!=null){
            latLonPoint = new LatLonPoint(LocationHelper.location.getLatitude(),
                    LocationHelper.location.getLongitude());
        }
        if(latLonPoint != null){
            loadData();
        }else{
            // With no position yet, loading is deferred until GaoDeMapUtil reports coordinates
            // through this callback.
            GaoDeMapUtil.setCallBack(new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    latLonPoint = new LatLonPoint(GaoDeMapUtil.latitude,GaoDeMapUtil.longitude);
                    loadData();
                }
            });
        }

        myadapter = new Myadapter();
        recyclerView.setAdapter(myadapter);

        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh only ends its animation; it does not reload anything.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more during a keyword search switches to mode 3, so the next page is
                // appended instead of replacing the list.
                if (searchType == 2){
                    searchType = 3;
                }
                nextPage();
            }
        });
    }

    private void loadData() {
        ivSearch.setVisibility(View.VISIBLE);
        mRefreshLayout.setLoadMore(true);
        // The area row is added only when Area is non-empty. The caller's Title is added only if
        // it differs from Area. For example, Title equal to Area yields one row, not two.
        if(!GaoDeMapUtil.Area.equals(""))
        {
            poiList.add(new PoiEntity(GaoDeMapUtil.Area,""));
            allList.add(new PoiEntity(GaoDeMapUtil.Area,""));
        }
        if(!Title.equals("")&&!Title.equals(GaoDeMapUtil.Area)){
            poiList.add(new PoiEntity(Title,Snippet));
            allList.add(new PoiEntity(Title,Snippet));
        }
        progress.setVisibility(View.VISIBLE);
        // An empty keyword browses all nearby places around the center.
        query = new PoiSearch.Query("", "", "");

        query.setPageSize(10);// 设置每页最多返回多少条poiitem

        query.setPageNum(currentPage);
        poiSearch = new PoiSearch(SearchPoiActivity.this, query);
        // The true flag asks AMap to sort results by distance from latLonPoint.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, radis, true));

        // Results arrive in onPoiSearched.
        poiSearch.setOnPoiSearchListener(this);

        poiSearch.searchPOIAsyn();// 异步

    }

    /**
     * Browsing pages through currentPage with an empty keyword; keyword searches page through
     * searchPage with key. searchIng stays raised until the result arrives.
     */
    private void nextPage() {
        searchIng = true;
        if (searchType==1){
            query = new PoiSearch.Query("", "", "");

            query.setPageSize(10);// 设置每页最多返回多少条poiitem

            query.setPageNum(currentPage);
        }else{
            query = new PoiSearch.Query(key, "", "");

            query.setPageSize(10);// 设置每页最多返回多少条poiitem

            query.setPageNum(searchPage);
        }



        // A fresh PoiSearch is built for every page with the same radius and center, so only the
        // query differs between requests.
        poiSearch = new PoiSearch(SearchPoiActivity.this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, radis, true));

        poiSearch.setOnPoiSearchListener(this);

        poiSearch.searchPOIAsyn();// 异步

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Drops a keyword response whose query text is no longer the current key. For example,
        // typing "a" then "ab" sends two searches, and a late answer for "a" returns here before
        // any UI change.
        if (searchType != 1 && result != null && result.getQuery() != null
                && !key.equals(result.getQuery().getQueryString())) {
            return;
        }

        ArrayList<PoiEntity> list = new ArrayList<>();
        if (result != null){
            // Any exception while reading the items is caught and printed, leaving list with
            // whatever was collected before it.
            try {
                List<PoiItem> items = result.getPois();
                for (PoiItem item : items) {
                    PoiEntity poiEntity = new PoiEntity(item.getTitle(), item.getSnippet());
                    // Skips the place equal to the caller's Title and Snippet, because loadData
                    // already added it as a row.
                    if(!(poiEntity.Title.equals(Title)&&poiEntity.Snippet.equals(Snippet)))
                        list.add(poiEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (progress.getVisibility() == View.VISIBLE){
            progress.setVisibility(View.GONE);
        }

        // Browse results are also kept in allList. The list is scrolled 50 pixels down so newly
        // appended rows come into view.
        if (list.size()>0 && searchType == 1) {
            if (allList.size()>0)
                recyclerView.smoothScrollBy(0, 50);
            allList.addAll(list);
        }

        // Ends the load-more animation in every mode, including an empty result.
        mRefreshLayout.finishRefreshLoadMore();

        switch (searchType) {
            case 1://默认
            case 3://自动
                if (list.size() > 0) {
                    poiList.addAll(list);
                    myadapter.notifyDataSetChanged();
                }
                // The page counter advances even when the page came back empty.
                if (searchType == 1) {
                    currentPage++;
                } else {
                    searchPage++;
                }
                break;
            // A first-page search replaces the list. An empty result shows the no-data view and
            // leaves searchPage at 1. Ten results move searchPage to 2, which the next load-more
            // in mode 3 requests.
            case 2://第1页搜索
                poiList.clear();
                poiList.addAll(list);
                myadapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    searchPage++;
                }
                break;
        }

        searchIng = false;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void initSearch() {
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                llNodata.setVisibility(View.GONE);
                // Strips every whitespace character, so " a b " becomes "ab".
                key = etKey.getText().toString().replaceAll("\\s+", "");

                // An empty key clears the list and hides the clear icon without sending a query.
                if (key.equals("")) {
                    ivClear.setVisibility(View.GONE);
                    poiList.clear();
                    myadapter.notifyDataSetChanged();
                    llNodata.setVisibility(View.GONE);
                    return;
                }else{
                    ivClear.setVisibility(View.VISIBLE);
                }

                // Every keyword change restarts the search in mode 2 at page 1.
                searchType = 2;
                searchPage = 1;
                nextPage();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @OnClick({R.id.iv_search, R.id.rl_back_searh, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
               openSearch();
                break;
            case R.id.rl_back_searh:
                closeSearch();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which empties the list and hides this icon.
                etKey.setText("");
                break;
        }


    }

    private void openSearch(){
        // Mode 2 is set before setText(""). The watcher then sees an empty key and just clears the
        // list, leaving an empty overlay until the user types.
        searchType = 2;
        poiList.clear();
        myadapter.notifyDataSetChanged();
        rlSearchView.setVisibility(View.VISIBLE);
        etKey.setText("");
        etKey.requestFocus();
        showSoftInput(etKey);
    }
    private void closeSearch() {
        hideSoftInput();
        // Back to browse mode, so the next load-more continues from currentPage where browsing
        // stopped.
        searchType = 1;
        rlSearchView.setVisibility(View.GONE);
        poiList.clear();
        // Restores the browse rows collected in allList, including the leading no-location row.
        poiList.addAll(allList);
        myadapter.notifyDataSetChanged();
        searchPage = 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back closes the search overlay if it is open; otherwise it finishes without setting
            // a result.
            if (rlSearchView.getVisibility()==View.VISIBLE){
                closeSearch();
                hideSoftInput();
            }else{
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class Myadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            ViewGroup view = (ViewGroup) LayoutInflater.from(SearchPoiActivity.this).inflate(R.layout.item_poi_list, parent, false);
            viewHolder = new ViewContentHolder(view);


            return viewHolder;


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            final PoiEntity data = poiList.get(position);
            viewHolder.tv_title.setText(data.Title);
            viewHolder.tv_snippet.setText(data.Snippet);

            // Both branches set visibility and hint, because recycled holders keep the state of
            // the row they showed before.
            if (data.Snippet.equals("")){
                viewHolder.tv_snippet.setVisibility(View.GONE);
                viewHolder.tv_title.setHint("\n");
            }else{
                viewHolder.tv_snippet.setVisibility(View.VISIBLE);
                viewHolder.tv_title.setHint("");
            }

            // Marks the row whose title matches the current Title; an empty Title marks no row.
            if(!Title.equals("")&&Title.equals(data.Title)){
                viewHolder.radiobutton.setVisibility(View.VISIBLE);
            }else{
                viewHolder.radiobutton.setVisibility(View.GONE);
            }

            // Gives the no-location row the selected state so it can be styled apart from real
            // places.
            viewHolder.tv_title.setSelected(data.Title.equals(noLocation));

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the no-location row returns an empty Title; select then ends the
                    // activity.
                    Title = data.Title;
                    Snippet = data.Snippet;
                    if (Title.equals(noLocation)){
                        Title = "";
                    }
                    select();
                }
            });

        }

        @Override
        public int getItemCount() {

            return poiList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public TextView tv_title;
            public TextView tv_snippet;
            public ImageView radiobutton;
            public View rootView;


            public ViewContentHolder(View itemView) {

                super(itemView);
                rootView = itemView;
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_snippet = (TextView) itemView.findViewById(R.id.tv_snippet);
                radiobutton = (ImageView) itemView.findViewById(R.id.radiobutton);

            }
        }
    }


    /**
     * Title and Snippet pair for one row; onPoiSearched compares both fields to spot the caller's
     * current pick.
     */
    private class PoiEntity {
        String Title;
        String Snippet;

        public PoiEntity(String Title,String Snippet) {
            this.Snippet = Snippet;
            this.Title = Title;
        }

    }


    /**
     * Returns the choice under the same keys "Snippet" and "Title" that initView reads from the
     * starting intent.
     */
    private void select(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Snippet", Snippet);
        bundle.putSerializable("Title", Title);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}
