/*
 * Shows a paged list of news articles fetched from the server, with pull-to-refresh, load-more and
 * an optional row of news-type tabs. initView reads the "FunctionMenu" extra to choose the title,
 * the starting newsType and whether the tab row is shown, then onCreate calls load. Every load
 * depends on the shared loadType field: the refresh listener, the load-more listener and a tab
 * click each set it just before calling load. load posts a request built from page, loadTime and
 * newsType, and the success callback parses the returned "Data" array into News objects and hands
 * them to addLoadData. addLoadData merges the new page into list and updates the refresh, empty
 * and search views.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.Activity.main.SearchListUtil;
import com.android.farming.R;
import com.android.farming.adapter.MainNewsTitleItemAdapter;
import com.android.farming.adapter.NewsAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuListGroup;
import com.android.farming.entity.News;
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

public class MoreNewsActivity extends BaseActivity {
      private ListView listView;
      LinearLayout llNodata;
      LinearLayout llSearch;

      private List<News> list = new ArrayList<>();
      private NewsAdapter newsAdapter;
      /**
       * Empty means no anchor is set yet; after a refresh it takes the CreateTime of the first
       * returned item, and it is sent as "Datetime" on later load-more requests.
       */
      private String loadTime = "";
      private MaterialRefreshLayout mRefreshLayout;
      private RelativeLayout loadingView;
      /**
       * Markers stored in loadType; refresh asks for page 1 and replaces the list, loadMore asks
       * for the next page and appends to it.
       */
      private int refresh = 1, loadMore = 2;
      private int loadType = refresh;
      /**
       * Last page that loaded successfully; it changes only in the success callback, never when
       * the request is sent.
       */
      private int page = 1;
      /**
       * Page size sent to the server; a reply with fewer items than this turns load-more off.
       */
      private int size = 10;
      /**
       * Used as the "type" parameter; replaced by the intent extra's typeName or by the clicked
       * tab's typeName.
       */
      public String newsType = "1";
      SearchListUtil searchListUtil;
      RecyclerView recyclerViewNewsItem;
      MainNewsTitleItemAdapter newsTitleItemAdapter;
      List<FunctionMenu>NewsTileItemList=new ArrayList<>();
      int itemIndex=0;//选中的类型

      @Override
      protected void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_more_news);
            // initView must run first because it sets newsType and creates the views that load's
            // callbacks use; loadType starts at refresh, so the first request asks for page 1.
            initView();
            load();
      }

      private void initView() {
            // Without the extra, the default title is used, newsType stays "1" and the tab row
            // stays visible with an empty tab list.
            FunctionMenuListGroup functionMenuList  = (FunctionMenuListGroup) getIntent().getSerializableExtra("FunctionMenu");
            if(functionMenuList!=null){
                  newsType=functionMenuList.typeName;
                  initTileView(functionMenuList.menuName);
            }else {
                  initTileView("新闻资讯");
            }
            llSearch=findViewById(R.id.ll_search);
            llNodata=findViewById(R.id.ll_nodata_news);
            recyclerViewNewsItem=findViewById(R.id.recycler_view_newsitem);
            // The listener reads searchListUtil only when clicked, so the assignment a few lines
            // below has already run by then.
            llSearch.setOnClickListener( new View.OnClickListener() {
                  @Override
                  public void onClick( View v) {
                        searchListUtil.startSearch();
                  }
            });
            // The search bar stays hidden until addLoadData receives at least one article.
            llSearch.setVisibility(View.GONE);
            searchListUtil=new SearchListUtil(this);
            listView = findViewById(R.id.list_view);
            newsAdapter = new NewsAdapter(this, list);
            listView.setAdapter(newsAdapter);
            mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
            mRefreshLayout.setLoadMore(true);
            mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                  @Override
                  public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//下拉刷新
                        loadType = refresh;
                        load();
                  }

                  @Override
                  public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//上拉加载更多
                        loadType = loadMore;
                        load();
                  }
            });
            loadingView = (RelativeLayout) findViewById(R.id.loading);

            CenterLayoutManager centerLayoutManager=new CenterLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
            recyclerViewNewsItem.setLayoutManager(centerLayoutManager);
            newsTitleItemAdapter=new MainNewsTitleItemAdapter(this, NewsTileItemList, new ResultBack() {
                  @Override
                  public void onResultBack(Object item1) {
                        // The adapter passes the clicked position as an Integer, which also
                        // indexes NewsTileItemList.
                        itemIndex= (int) item1;
                        // Scrolling to center the tab only happens in the horizontal layout; once
                        // searchItem has switched to a grid, this step is skipped.
                        if(recyclerViewNewsItem.getLayoutManager() instanceof CenterLayoutManager){
                              centerLayoutManager.smoothScrollToPosition(recyclerViewNewsItem, new RecyclerView.State(),itemIndex);
                        }
                        newsType=NewsTileItemList.get(itemIndex).typeName;
                        // Old articles are removed before the request so the previous type's items
                        // never appear under the new tab; the loading view stays up until
                        // addLoadData or onFailure hides it.
                        list.clear();
                        newsAdapter.notifyDataSetChanged();
                        loadingView.setVisibility(View.VISIBLE);
                        // loadType is set to refresh, so this reload requests page 1 of the new
                        // type and replaces the list.
                        loadType = refresh;
                        load();
                  }
            });
            recyclerViewNewsItem.setAdapter(newsTitleItemAdapter);

            if(functionMenuList!=null){
                  // Only a webPageName of "1" fills the tab row; any other value hides it.
                  if(functionMenuList.webPageName.equals("1")){
                        updateItemMenuList(functionMenuList.menuName);
                  }else {
                        recyclerViewNewsItem.setVisibility(View.GONE);
                  }
            }
      }

      public void updateItemMenuList(String itemNames){
            // Cached tabs from the local database are shown right away; after MainMenuUtil
            // returns, the fresh menu is stored and the row is filled a second time.
            searchItem(itemNames);
            MainMenuUtil.getMenu(itemNames, new ResultBack() {
                  @Override
                  public void onResultBack(Object object) {
                        JSONArray jsonArray = (JSONArray) object;
                        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                        systemDataBaseUtil.insertFunction( jsonArray, MoreNewsActivity.this,itemNames);
                        searchItem(itemNames);
                  }
            });
      }
      private void searchItem(String itemNames) {
            SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
            List<FunctionMenu> functionMenuLevel1List = systemDataBaseUtil.getFunctionList( itemNames);
            // The check runs on the new list, before it replaces the old one. With 1 to 3 new
            // tabs, the row switches to a grid with one column per new item.
            if(functionMenuLevel1List.size()<4&&functionMenuLevel1List.size()>0){
                  GridLayoutManager gridLayoutManager=new GridLayoutManager(this,functionMenuLevel1List.size(),GridLayoutManager.VERTICAL,false);
                  recyclerViewNewsItem.setLayoutManager(gridLayoutManager);
            }
            // The list is refilled in place because the adapter keeps a reference to this same
            // list object.
            NewsTileItemList.clear();
            NewsTileItemList.addAll(functionMenuLevel1List);
            newsTitleItemAdapter.notifyDataSetChanged();
      }

      private void load( ) {
            // Local copies let the request use the next page without changing the fields; with
            // page 3 and loadMore it asks for page 4, and with refresh it asks for page 1 with an
            // empty Datetime.
            int page=this.page;
            String loadTime=this.loadTime;
            if (loadType == refresh) {
                  page = 1;
                  loadTime = "";
            } else {
                  page = page + 1;
            }
            RequestParams params = new RequestParams();
            params.put("Page", page);
            params.put("Size", size);
            params.put("userId", SharedPreUtil.read("UserId"));
            params.put("type", newsType);
            params.put("Datetime", loadTime);
            params.put("main", false);
            params.put("cityCode", SharedPreUtil.read("cityCode"));
            AsyncHttpClientUtil.post("/mainController/getArticleNew", params, new JsonHttpResponseHandler() {
                  @Override
                  public void onSuccess( int i, Header[] headers,  JSONObject jsonObject) {
                        super.onSuccess(i, headers, jsonObject);
                        List<News> newList = new ArrayList<News>();
                        try {
                              if (MoreNewsActivity.this == null || MoreNewsActivity.this.isFinishing()) {
                                    return;
                              }
                              Gson gson = new Gson();
                              // "Data" holds the article array as a string, so it is parsed a
                              // second time into a JSONArray.
                              String code = jsonObject.getString("Data");
                              JSONArray jsonArray = new JSONArray(code);
                              // The fields are updated the same way the request values were
                              // computed, so a successful load-more moves page from 3 to 4.
                              if (loadType == refresh) {
                                    MoreNewsActivity.this.page = 1;
                                    MoreNewsActivity.this.loadTime = "";
                              } else {
                                    MoreNewsActivity.this.page = MoreNewsActivity.this.page + 1;
                              }
                              for (int index = 0; index < jsonArray.length(); index++) {
                                    News news = gson.fromJson(jsonArray.getJSONObject(index).toString(), News.class);
                                    // After a refresh the anchor is empty, so the first article's
                                    // CreateTime becomes the anchor; on load-more the anchor is
                                    // already set and does not change.
                                    if (MoreNewsActivity.this.loadTime.equals("")) {
                                          MoreNewsActivity.this.loadTime = news.CreateTime;
                                    }
                                    newList.add(news);
                              }
                        } catch (JSONException error) {
                              error.printStackTrace();
                        }
                        addLoadData(newList);
                  }

                  @Override
                  public void onFailure( int statusCode,  Header[] headers,  Throwable throwable,
                                                     JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (MoreNewsActivity.this == null || MoreNewsActivity.this.isFinishing()) {
                              return;
                        }
                        MoreNewsActivity.this.makeToastLong("加载失败");
                        // The indicator stopped matches the kind of load that failed; page,
                        // loadTime and list are left unchanged, so the next pull retries the same
                        // page.
                        if (loadType == refresh) {
                              mRefreshLayout.finishRefresh();
                        } else {
                              mRefreshLayout.finishRefreshLoadMore();
                        }
                        if (loadingView.getVisibility() == View.VISIBLE) {
                              loadingView.setVisibility(View.GONE);
                        }
                  }
            });
      }

      private void addLoadData(List<News> newList) {
            if (loadType == refresh) {//如果下拉刷新，则还是只显示新的一页
                  list.clear();
                  mRefreshLayout.finishRefresh();
                  if(newList.size()==0){
                        llNodata.setVisibility(View.VISIBLE);
                  } else {
                        llNodata.setVisibility(View.GONE);
                  }
            } else {
                  mRefreshLayout.finishRefreshLoadMore();
                  // Scrolls the list 50 pixels after appending.
                  listView.smoothScrollBy(0, 50);
            }
            // With size 10, a reply of 7 items turns load-more off, while exactly 10 leaves it on.
            if (newList.size() == 0||newList.size()<size) {
                  mRefreshLayout.setLoadMore(false);
            } else {
                  mRefreshLayout.setLoadMore(true);
            }
            list.addAll(newList);
            newsAdapter.notifyDataSetChanged();

            if (loadingView.getVisibility() == View.VISIBLE) {
                  loadingView.setVisibility(View.GONE);
            }
            // Once a page has arrived, the search bar is shown; nothing here hides it again.
            if(list.size()>0){
                  llSearch.setVisibility(View.VISIBLE);
            }
      }

      @Override
      protected void onResume() {
            super.onResume();
            // Redraws the rows when the screen returns to the foreground.
            if (newsAdapter != null) {
                  newsAdapter.notifyDataSetChanged();
            }
      }

      @Override
      public boolean onKeyDown( int keyCode,  KeyEvent event) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                  // Back first closes an open search view and the keyboard, and only finishes the
                  // screen when no search view is open; returning false keeps the default back
                  // handling from also running.
                  if(searchListUtil.rlSearchView.getVisibility()==View.VISIBLE){
                        searchListUtil.rlSearchView.setVisibility(View.GONE);
                        hideSoftInput();
                  }else {
                        this.finish();
                  }
                  return false;
            }
            return super.onKeyDown(keyCode, event);
      }

}
