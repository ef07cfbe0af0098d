/*
 * Drives the news section of a home screen. It reads the top-level news tabs from a local database
 * and shows them in a horizontal strip. For tabs whose webPageName is "1", it also fills a second
 * strip of sub-tabs, first from the database and then from the server through MainMenuUtil.
 * Picking a tab or sub-tab resolves a newsType: type "1" reuses the activity fragment's news list,
 * and other types come from newsListMap or from a POST whose result is cached there. The chosen
 * articles are drawn as inflated rows in llContentNews. The click callbacks and network callbacks
 * share newsIndex, itemIndex, NewsTileList and NewsTileItemList, and the constructor runs initData
 * before initView because the tab adapter is built over the already filled NewsTileList.
 */
package com.android.farming.Activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ArticleActivity;
import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MoreNewsActivity;
import com.android.farming.R;
import com.android.farming.adapter.MainNewsTitleAdapter;
import com.android.farming.adapter.MainNewsTitleItemAdapter;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.FunctionMenuListGroup;
import com.android.farming.entity.News;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainDataUtil {
    MainActivity activity;
    View view;
    /**
     * Menu name passed to getFunctionList to load the top-level tabs, both at start-up and in
     * refreshNewsTitleData.
     */
    public static String newsTypeTitle = "首页子菜单";
    LinearLayout llContentCommun;
    List<Communicate> communicateList = new ArrayList<>();
    LinearLayout ll_commun;
    LinearLayout llContentNews;
    RecyclerView recyclerViewNewsTile;
  MainNewsTitleAdapter mainNewsTitleAdapter;
    RecyclerView recyclerViewNewsItem;
  MainNewsTitleItemAdapter newsTitleItemAdapter;

    List<FunctionMenuListGroup> NewsTileList = new ArrayList<>();
    /**
     * Cache of fetched articles keyed by newsType, written only by getLegalKnowledge on success. A
     * missing key means not yet loaded, so updateNewsData shows a spinner and requests it; an
     * empty list means loaded with no articles.
     */
    public Map<String,List<News>> newsListMap = new HashMap<>();
    /**
     * Type whose articles should be on screen. getLegalKnowledge compares a response's type
     * against it so that a late reply for a type the user has left does not replace the current
     * rows.
     */
    public String newsType = "1";
    /**
     * Position in NewsTileList of the selected top tab; itemIndex below is the position in that
     * tab's itemList.
     */
    int newsIndex = 0;
    List<FunctionMenu> NewsTileItemList = new ArrayList<>();
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    };
    int itemIndex = 0;
    CenterLayoutManager centerLayoutManagerItem;
    public MainDataUtil(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        initData();
        initView();
    }

    /**
     * Converts each FunctionMenu into a FunctionMenuListGroup by a Gson round trip, which copies
     * the fields whose JSON names match. angleName is blanked first so it is not carried into the
     * tab entry. An exception stops the loop and leaves the tabs converted so far.
     */
    private void initData() {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        List<FunctionMenu> list = systemDataBaseUtil.getFunctionList(newsTypeTitle);
        NewsTileList.clear();
        try{
            Gson gson = new Gson();
            for(FunctionMenu functionMenu:list){
                functionMenu.angleName = "";
                String menuNew = gson.toJson(functionMenu);

                FunctionMenuListGroup item = gson.fromJson(menuNew,FunctionMenuListGroup.class) ;
                NewsTileList.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        ll_commun = view.findViewById(R.id.ll_commun);
        llContentCommun = view.findViewById(R.id.ll_content_commun);
        view.findViewById(R.id.iv_commun).setOnClickListener(listener);

        llContentNews = view.findViewById(R.id.ll_content_news);
        recyclerViewNewsTile = view.findViewById(R.id.recycler_view_news);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewNewsTile.setLayoutManager(centerLayoutManager);

  mainNewsTitleAdapter = new MainNewsTitleAdapter(activity, NewsTileList, new ResultBack() {
    @Override
    public void onResultBack(Object data) {
      // data is the position of the tapped tab in NewsTileList.
      newsIndex = (int)data;


      centerLayoutManager.smoothScrollToPosition(recyclerViewNewsTile, new RecyclerView.State(),newsIndex);
      FunctionMenuListGroup newsTitle = NewsTileList.get(newsIndex);
        // Restores the sub-tab last chosen under this tab, which the sub-tab callback stores in
        // select.
        itemIndex = newsTitle.select;
        NewsTileItemList.clear();
      newsTitleItemAdapter.selectIndex = itemIndex;
      newsTitleItemAdapter.notifyDataSetChanged();
        // Only tabs flagged "1" have sub-tabs. With none cached yet they are loaded, and
        // searchItem refills the strip; otherwise the stored list is shown at once. Other tabs
        // leave the sub-tab strip empty.
        if(newsTitle.webPageName.equals("1")){
            if(newsTitle.itemList.size()==0){
                updateItemMenuList(newsTitle.menuName);
            }else{
                NewsTileItemList.addAll(newsTitle.itemList);
                updateListView();

                newsTitleItemAdapter.notifyDataSetChanged();
            }
        }

            // Runs even while sub-tabs are still loading; with itemList still empty,
            // updateNewsData falls back to the tab's own typeName.
            updateNewsData();
    }
  });
        //计算宽度
        int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        recyclerViewNewsTile.measure(width,height) ;
        int width2 = recyclerViewNewsTile.getMeasuredWidth();
        mainNewsTitleAdapter.setWidth(width2);
        recyclerViewNewsTile.setAdapter(mainNewsTitleAdapter);
        centerLayoutManagerItem =new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewNewsItem = view.findViewById(R.id.recycler_view_newsitem);
        recyclerViewNewsItem.setLayoutManager(centerLayoutManagerItem);
        newsTitleItemAdapter = new MainNewsTitleItemAdapter(activity, NewsTileItemList, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                itemIndex = (int)data;
               // updateListView can swap in a GridLayoutManager when there are fewer than four
               // sub-tabs, so centring scroll is done only while the centering manager is
               // installed.
               if(recyclerViewNewsItem.getLayoutManager() instanceof CenterLayoutManager ){
                   centerLayoutManagerItem.smoothScrollToPosition(recyclerViewNewsItem, new RecyclerView.State(),itemIndex);
               }
                //更新新闻
                NewsTileList.get(newsIndex).select = itemIndex;
                updateNewsData();

            }
        });
        recyclerViewNewsItem.setAdapter(newsTitleItemAdapter);
        // Start-up selects the first tab's type and loads its sub-tabs if flagged. No articles are
        // drawn here; updateNewsData runs only after a tap.
        if(NewsTileList.size()>0) {
            newsType = NewsTileList.get(0).typeName;
            if(NewsTileList.get(0).webPageName.equals("1")){
                updateItemMenuList(NewsTileList.get(0).menuName);
            }
        }
    }
    /**
     * Resolves the type to show and renders it. For a tab with sub-tabs the sub-tab's type wins;
     * e.g. itemList of three entries and itemIndex 2 gives itemList.get(2).typeName. itemIndex
     * must therefore be below the selected tab's itemList size.
     */
    private void updateNewsData(){
        FunctionMenuListGroup newsTitle = NewsTileList.get(newsIndex);
        newsType = newsTitle.typeName;
        if(newsTitle.itemList.size()>0){
            newsType = newsTitle.itemList.get(itemIndex).typeName;

        }
        if(newsType.equals("1")){
            // Type "1" is not fetched here; it reuses the list already held by the activity's main
            // fragment.
            updateNews(activity.mainFragment.newsList);
        }else{
            if(newsListMap.containsKey(newsType)){
                List<News> newsList = newsListMap.get(newsType);
                if(newsList.size()>0){
                    updateNews(newsList);
                }else{
                    // A cached but empty list shows the no-data view instead of an empty area.
                    llContentNews.removeAllViews();
                    View view = View.inflate(activity, R.layout.view_nodata, null);
                    view.setVisibility(View.VISIBLE);
                    llContentNews.addView(view);
                }

            }else{
                llContentNews.removeAllViews();
                // A loading view fills the area until getLegalKnowledge's callback replaces or
                // clears it.
                View viewLoad = View.inflate(activity, R.layout.view_loadprogress, null);
                llContentNews.addView(viewLoad);
                getLegalKnowledge(newsType);
            }

        }

    }

    /**
     * Shows whatever sub-tabs the database already holds for menuName, then requests them from the
     * server. It stores the reply under menuName and searches again, so the fresh rows replace the
     * cached ones.
     */
    public void updateItemMenuList(String menuName){
        searchItem(menuName);

        MainMenuUtil.getMenu(menuName,new ResultBack(){

            @Override
            public void onResultBack(Object data) {
                JSONArray array = (JSONArray)data;
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                systemDataBaseUtil.insertFunction(array,activity,menuName);
                searchItem(menuName);
            }

        });
    }

    /**
     * Attaches the database rows to every tab whose menuName matches. It redraws the sub-tab strip
     * only if that menu belongs to the selected tab, or if newsIndex is out of range. For example,
     * a reply for tab B arriving after the user moved to tab C updates B's itemList but leaves C's
     * strip alone.
     */
    private void searchItem(String menuName){
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        ArrayList<FunctionMenu> list = systemDataBaseUtil.getFunctionList(menuName);
        for(int i = 0;i<NewsTileList.size();i++){
            if(NewsTileList.get(i).menuName.equals(menuName)){
                NewsTileList.get(i).itemList = list;
            }
        }
        if(newsIndex<NewsTileList.size()&&!NewsTileList.get(newsIndex).menuName.equals(menuName))return;
        NewsTileItemList.clear();
        NewsTileItemList.addAll(list);
        updateListView();
        newsTitleItemAdapter.notifyDataSetChanged();
    }

    /**
     * One to three sub-tabs are laid out as a grid with that many columns, e.g. three items give
     * three equal columns across the width. Zero or four and more use the horizontal centering
     * scroller.
     */
    private void updateListView(){
        if(recyclerViewNewsItem==null)return;
        if(NewsTileItemList.size()<4&&NewsTileItemList.size()>0){
            GridLayoutManager manager = new GridLayoutManager(activity, NewsTileItemList.size(), RecyclerView.VERTICAL, false);
            recyclerViewNewsItem.setLayoutManager(manager);

        }else{
            recyclerViewNewsItem.setLayoutManager(centerLayoutManagerItem);
        }
    }
    public void refresh() {
    }

    /**
     * Rebuilds the tab list the same way as initData, but keeps angleName and does not reset
     * newsIndex or itemIndex, so those must still fit the reloaded list.
     */
    public void refreshNewsTitleData() {
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        List<FunctionMenu> list = systemDataBaseUtil.getFunctionList(newsTypeTitle);
        NewsTileList.clear();
        try{
            Gson gson = new Gson();
            for(FunctionMenu functionMenu:list){
                String menuNew = gson.toJson(functionMenu);

                FunctionMenuListGroup item = gson.fromJson(menuNew,FunctionMenuListGroup.class) ;
                NewsTileList.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mainNewsTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Requests page 1 of articles for type and the stored cityCode, then parses the Data array
     * into News objects with Gson.
     */
    public void getLegalKnowledge(final String type) {
        RequestParams params = new RequestParams();
        params.put("Page", 1);
        params.put("type", type);
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.post("/mainController/getLegalKnowledge", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<News> list = new ArrayList<>();
                try {

                    Gson gson = new Gson();
                    JSONArray array = response.getJSONArray("Data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        News item = gson.fromJson(object.toString(), News.class);
                        list.add(item);
                    }

                    // Cached only when the whole array parsed. If an element throws, the map keeps
                    // no entry, so the type is requested again next time, while the rows parsed so
                    // far may still be drawn below.
                    newsListMap.put(type,list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Draws only if the user is still on this type; otherwise the result just waits in
                // the cache.
                if(type.equals(newsType)){
                    updateNews(list);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Clears the loading view and leaves no cache entry, so choosing the type again
                // retries the request.
                llContentNews.removeAllViews();
            }

        });
    }

  /**
   * Opens the full list for the selected tab, passing the tab entry only when newsIndex is within
   * NewsTileList.
   */
  public void toMoreNews() {

    Intent intent = new Intent(activity, MoreNewsActivity.class);

        if(NewsTileList.size()>newsIndex){
            intent.putExtra("FunctionMenu", NewsTileList.get(newsIndex));
        }


    activity.startActivity(intent);
  }

    /**
     * Replaces the content with one row per article, or with the no-data view when the list is
     * empty. The divider is hidden on the last row: with three articles, rows 0 and 1 show it and
     * row 2 hides it.
     */
    public void updateNews(List<News> list) {
        llContentNews.removeAllViews();
        if (list.size() == 0) {
            llContentNews.removeAllViews();
            View view = View.inflate(activity, R.layout.view_nodata, null);
            view.setVisibility(View.VISIBLE);
            llContentNews.addView(view);
        }
        for (int i = 0; i < list.size(); i++) {
            final News data = list.get(i);
            View view = View.inflate(activity, R.layout.item_news, null);
            ImageView imageView = view.findViewById(R.id.image);
            TextView textView_title = view.findViewById(R.id.tv_title);
            View viewLine = view.findViewById(R.id.line_bottom);
            TextView textView_description = view.findViewById(R.id.tv_description);
            TextView textView_click_amount = view.findViewById(R.id.tv_click_amount);
            // ScaleType 1 stretches the cover to fill; any other value crops it to the centre.
            if(data.ScaleType==1){
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }else{
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            GlideUtil.thumbNewList(activity, data.CoverImg, imageView);
            textView_title.setText(data.title);
            textView_description.setText(data.CreateTime);
            textView_click_amount.setText(data.click_amount);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swallows a second tap arriving in quick succession so the article is not
                    // opened twice.
                    if (activity.isDoubleClick()) {
                        return;
                    } else {
                        Intent intent = new Intent(activity, ArticleActivity.class);
                        intent.putExtra("news", data);
                        // The count is raised locally before the article opens, so the row shows
                        // the new number after a rebuild. The Intent was filled first and carries
                        // the count as it was at tap time. An empty or null count is left unchanged,
                        // and a non-numeric one throws NumberFormatException.
                        if(data.click_amount != null && !data.click_amount.equals("")){
                            int click_amount = Integer.valueOf(data.click_amount);
                            click_amount++;
                            data.click_amount = click_amount+"";
                        }
                        // The article screen is started for a result, which returns to the
                        // activity under request code 10021.
                        activity.startActivityForResult(intent, 10021);
                    }
                }
            });
            if (i == list.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            llContentNews.addView(view);
        }
    }


    /**
     * Holds the looked-up child views of a post layout, so each findViewById runs once when the
     * holder is built. rootView is not set by the constructor.
     */
    public class ViewContentHolder {
        public View rootView;
        public TextView textViewTitle;
        ConstraintLayout view_img1;
        ConstraintLayout view_img2;
        ConstraintLayout view_img3;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView tv_count;
        LinearLayout replyView;
        LinearLayout replyViewBackground;
        TextView tv_reply_count;
        LinearLayout ll_reply_count;
        LinearLayout ll_img;
        LinearLayout ll_video;


        public ViewContentHolder(View view) {
            this.textViewTitle = (TextView) view.findViewById(R.id.tv_title);
            this.ll_img = (LinearLayout) view.findViewById(R.id.ll_img);
            this.ll_video = (LinearLayout) view.findViewById(R.id.ll_video);
            this.view_img1 = (ConstraintLayout) view.findViewById(R.id.view_img1);
            this.view_img2 = (ConstraintLayout) view.findViewById(R.id.view_img2);
            this.view_img3 = (ConstraintLayout) view.findViewById(R.id.view_img3);
            this.image1 = (ImageView) view.findViewById(R.id.image1);
            this.image2 = (ImageView) view.findViewById(R.id.image2);
            this.image3 = (ImageView) view.findViewById(R.id.image3);
            this.tv_count = (TextView) view.findViewById(R.id.tv_count);
            this.replyView = (LinearLayout) view.findViewById(R.id.ll_reply_view);
            this.replyViewBackground = (LinearLayout) view.findViewById(R.id.reply_view);
            this.tv_reply_count = (TextView) view.findViewById(R.id.tv_reply_count);
            this.ll_reply_count = (LinearLayout) view.findViewById(R.id.ll_reply_count);
        }


    }


}
