/*
 * Drives the app's home tab: it binds the layout views, builds the menu and data helpers, and
 * loads three kinds of remote data, namely banner and news items, weather, and video lessons.
 * getNews fills the banner pager, indicator dots and news list, or hands the first video item to
 * the embedded player instead of showing banners. getWeather resolves a position, then reads
 * weather from a local database cache and asks the server only on a miss, throttled through
 * TabUtil. Busy flags stop overlapping requests, and a Handler runnable advances the banner every
 * six seconds. setActivity must be called before the view is built, because nearly every method
 * dereferences activity.
 */
package com.android.farming.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.MeteorologicalActivity;
import com.android.farming.Activity.PlayVideoActivity;
import com.android.farming.Activity.QrCodeActivity;
import com.android.farming.Activity.SearchActivity;
import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.main.MainDataUtil;
import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.Activity.main.MainPlayVideo;
import com.android.farming.Activity.webjs.WebJsActivity;
import com.android.farming.R;
import com.android.farming.adapter.LearnAdapter;
import com.android.farming.adapter.ShowImgPagerAdapter;
import com.android.farming.base.App;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.entity.LatLng;
import com.android.farming.entity.News;
import com.android.farming.entity.VideoEntity;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.TabUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.MyScrollView;
import com.android.farming.widget.NoScrollViewPager;
import com.android.farming.widget.ViewPagerScroller;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends BaseFragment {
    public View mRootView;
    /**
     * Non-null while an auto-scroll chain is scheduled; getNews starts a new chain only when this
     * is null.
     */
    private MyRunnable myRunnable;

    /**
     * Delay in milliseconds between automatic banner advances.
     */
    private int period = 6000;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; the
     * runnable it posts changes views, so that thread has to be the UI thread.
     */
    private Handler postHandler = new Handler();

    /**
     * Longitude (x) and latitude (y) used for the weather request; they keep their last values
     * between calls, and x == 0 is read as no known position.
     */
    private double x, y;
    private LearnAdapter learnAdapter;
    /**
     * 首页头部菜单
     */
    public MainMenuUtil mainMenuUtil;
    /**
     * 首页中部模块
     */
    public MainDataUtil mainDataUtil;

    public MainPlayVideo mianPlayVideo;//视频播放

    /**
     * Filled only when the banner response holds no video item, so it stays empty while the video
     * player is shown.
     */
    private List<News> topImgs = new ArrayList<>();//顶部banner数据
    private ShowImgPagerAdapter showImgPagerAdapter;
    /**
     * Pager position of the banner; the runnable only ever increments it and the page listener
     * overwrites it with the visible position.
     */
    private int imgIndex = 0;
    public List<News> newsList = new ArrayList<>(); //学习数据
    /**
     * Indicator dot views, index-aligned with topImgs; built only when there is more than one
     * banner entry.
     */
    private List<ImageView> topSpots = new ArrayList<>();//小圆点list
    private List<VideoEntity> videosList = new ArrayList<>(); //公开课数据

    /**
     * True while barLine is on screen; updateBarView reads it to choose the status bar style.
     */
    boolean scrollToped = true;
    /**
     * Null until setActivity runs.
     */
    private MainActivity activity;


    TextView tvTemperature, tvWeather, tvWind, tvHumidity;
    ImageView ivWeatherBg;
    LinearLayout llDefaultWeather;

    TextView tvDist;
    View barLine;
    View viewTopBar;
    View viewTopBar2;
    LinearLayout llSearchTop;
    MyScrollView scrollView;

    NoScrollViewPager viewPagerImg;
    LinearLayout llSpot;
    TextView tv_watermark;
    LinearLayout llFull;

    RecyclerView recyclerViewMenu;

    RecyclerView recyclerViewLearn;
    RelativeLayout viewVideo;

    LinearLayout llLearnsView;

    ImageView ivPesticideSale;
    ConstraintLayout pesticideSaleView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the view is not added to the container here; the fragment
        // framework attaches the returned view.
        return inflater.inflate(R.layout.view_fragment_main, container,false);
    }
    @Override
    protected void initView(View rootView) {
        // Clears the TabUtil load marker kept under this key each time the view is built.
        TabUtil.clearLoadedData("refreshTaskTime2025","");
        mRootView = rootView;
        // Builds and binds the views first, because MainDataUtil and setDistrict both read from
        // the bound view tree.
        initView();
        mainDataUtil = new MainDataUtil(activity, mRootView);
        setDistrict();
    }

    /**
     * 展示主机列表
     */
    public void addHostUint() {
        activity.addHostUintMain(activity, mRootView);//展示zishuguan
        activity.addHostUint(activity, mRootView);//展示wenshiduyi沼液
    }

    @Override
    protected void viewLoad() {
        // First load: banner and news, then weather with its throttle marker reset, then the login
        // reward call.
        getNews();
        SharedPreUtil.save("refreshWeatherTime", "");
        getWeather();
        //登录积分
        IntegralUtil.loginIntegral();
    }

    @Override
    protected void refreshLoad() {
        //刷新数据
        hideDefaultWeather();
        getWeather();
        refreshData();
        super.refreshLoad();
    }

    /**
     * Only ever hides the placeholder, and only when location is available; showing it is left to
     * getWeather.
     */
    private void hideDefaultWeather(){
        if (llDefaultWeather != null && LocationHelper.isLocationAvailable()) {
            if (llDefaultWeather.getVisibility() == View.VISIBLE){
                llDefaultWeather.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The helpers are null-checked because this public method can run before initView has created
     * them.
     */
    public void refreshData() {
        if (mainMenuUtil != null) {
            mainMenuUtil.refresh();
        }
        if (mainDataUtil != null) {
            mainDataUtil.refresh();
        }
        refreshNews();
    }

    /**
     * Login state recorded at the last news load; refreshNews compares the stored preferences
     * against it.
     */
    String userId, isLogin;

    //刷新头部轮播图和学堂
    private void refreshNews() {
        // If login state and user are unchanged, news is refetched only when the list is still
        // empty; otherwise the new state is recorded and news always reloads. For example, after a
        // login the "logined" value differs from the recorded one, so the banner and news reload
        // for the new user.
        if (SharedPreUtil.read("logined").equals(isLogin) && SharedPreUtil.read("UserId").equals(userId)) {
            if (newsList.size() == 0) {
                getNews();
            }
        } else {
            userId = SharedPreUtil.read("UserId");
            isLogin = SharedPreUtil.read("logined");
            getNews();
        }
    }
    /**
     * Every field used elsewhere is bound here, so this has to run before any other method touches
     * a view.
     */
    private void buildView() {

        tvTemperature = (TextView) mRootView.findViewById(R.id.tv_temperature);
        tvWeather = (TextView) mRootView.findViewById(R.id.tv_weather);
        tvWind = (TextView) mRootView.findViewById(R.id.tv_wind);
        tvHumidity = (TextView) mRootView.findViewById(R.id.tv_humidity);
        ivWeatherBg = (ImageView) mRootView.findViewById(R.id.iv_weather_bg);
        llDefaultWeather = (LinearLayout) mRootView.findViewById(R.id.ll_default_weather);

        tvDist = (TextView) mRootView.findViewById(R.id.tv_dist);
        barLine = mRootView.findViewById(R.id.bar_line);

        viewTopBar = mRootView.findViewById(R.id.view_top_bar);
        viewTopBar2 = mRootView.findViewById(R.id.view_top_bar2);
        llSearchTop = (LinearLayout) mRootView.findViewById(R.id.ll_search_top);

        scrollView = (MyScrollView) mRootView.findViewById(R.id.scrollView);
        viewPagerImg = (NoScrollViewPager) mRootView.findViewById(R.id.view_img_pager);
        llSpot = (LinearLayout) mRootView.findViewById(R.id.ll_spot);
        tv_watermark = (TextView) mRootView.findViewById(R.id.tv_watermark);
        llFull = (LinearLayout) mRootView.findViewById(R.id.ll_full);

        recyclerViewMenu = (RecyclerView) mRootView.findViewById(R.id.recycler_view_menu);
        recyclerViewLearn = (RecyclerView) mRootView.findViewById(R.id.recycler_view_learn);

        viewVideo = (RelativeLayout) mRootView.findViewById(R.id.view_video);
        llLearnsView = (LinearLayout) mRootView.findViewById(R.id.ll_learns);
        ivPesticideSale = (ImageView) mRootView.findViewById(R.id.iv_pesticide_sale);
        pesticideSaleView = (ConstraintLayout) mRootView.findViewById(R.id.pesticide_sale_view);

        // The main and floating bars each have their own search and scan buttons, and all of them
        // share one click listener.
        mRootView.findViewById(R.id.ll_search).setOnClickListener(listener);
        mRootView.findViewById(R.id.ll_saoyisao).setOnClickListener(listener);
        mRootView.findViewById(R.id.iv_news).setOnClickListener(listener);
        mRootView.findViewById(R.id.iv_learns).setOnClickListener(listener);
        mRootView.findViewById(R.id.ll_search2).setOnClickListener(listener);
        mRootView.findViewById(R.id.ll_saoyisao2).setOnClickListener(listener);
        mRootView.findViewById(R.id.rl_weather).setOnClickListener(listener);
        mRootView.findViewById(R.id.full_screen).setOnClickListener(listener);
    }
    private void initView() {
        userId = SharedPreUtil.read("UserId");
        isLogin = SharedPreUtil.read("logined");
        buildView();

        // The full-screen video area stays hidden until getNews finds a video item.
        llFull.setVisibility(View.GONE);
        // A TextView runs a marquee only while selected, so this keeps the banner title scrolling
        // if the layout uses marquee ellipsizing.
        tv_watermark.setSelected(true);

        // getNews may release this player and replace it with a new instance.
        mianPlayVideo = new MainPlayVideo(activity, viewVideo, mRootView);

        // Both spacer views get the status bar height, so the normal header and the floating
        // header each clear the status bar.
        int statusBarH = StatusBarCompat.getStatusBarHeight(activity);
        ViewGroup.LayoutParams barLayoutParams = viewTopBar.getLayoutParams();
        barLayoutParams.height = statusBarH;
        viewTopBar.setLayoutParams(barLayoutParams);
        barLayoutParams = viewTopBar2.getLayoutParams();
        barLayoutParams.height = statusBarH;
        viewTopBar2.setLayoutParams(barLayoutParams);

        // The page listener keeps the dots, title and imgIndex in step with the visible banner.
        viewPagerImg.addOnPageChangeListener(pageChangeListener);

        mainMenuUtil = new MainMenuUtil(activity, "首页", recyclerViewMenu);

        recyclerViewLearn.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // getVideos fills videosList and then calls notifyDataSetChanged on this adapter.
        learnAdapter = new LearnAdapter(activity, videosList);
        recyclerViewLearn.setAdapter(learnAdapter);

        // Sets the page animation to 500 ms, so both automatic and programmatic page changes slide
        // at that speed.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(App.context());
        viewPagerScroller.setScrollDuration(500);
        viewPagerScroller.initViewPagerScroll(viewPagerImg);

        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                boolean isChange;

                Rect scrollBounds = new Rect();
                scrollView.getHitRect(scrollBounds);
                // While any part of barLine is on screen the floating search bar and its spacer
                // are hidden; once it scrolls away they appear.
                if (barLine.getLocalVisibleRect(scrollBounds)) {
                    viewTopBar2.setVisibility(View.GONE);
                    llSearchTop.setVisibility(View.GONE);
                    isChange = true;
                } else {
                    viewTopBar2.setVisibility(View.VISIBLE);
                    llSearchTop.setVisibility(View.VISIBLE);
                    isChange = false;
                }
                // Changes the status bar only when the at-top state flips, not on every scroll
                // event.
                if (scrollToped != isChange) {
                    scrollToped = isChange;
                    updateBarView();
                }

                //如果显示公开课
                if (llLearnsView.getLocalVisibleRect(scrollBounds)) {
                    // This fires on every scroll event while the lessons section is visible;
                    // getVideos returns at once while newsList is empty or once videosList has
                    // entries.
                    getVideos();
                }
            }
        });
    }
    /**
     * Tab 0 scrolled to the top and tab 1 in any scroll state get setStatusBar; every other case,
     * such as tab 0 scrolled down, gets setStatusBarDark.
     */
    public void updateBarView() {
        if (scrollToped && activity.tabIndex == 0) {
            StatusBarCompat.setStatusBar(activity);
        } else if (activity.tabIndex == 1) {
            StatusBarCompat.setStatusBar(activity);
        } else {
            StatusBarCompat.setStatusBarDark(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must be called before the view is created, since initView and the helpers it builds use this
     * activity.
     */
    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns quietly before buildView has run; an empty saved county shows a fixed label instead.
     */
    public void setDistrict() {
        if (tvDist == null) {
            return;
        }
        String locationCountry = SharedPreUtil.read("locationCountry");
        if (!locationCountry.equals("")) {
            tvDist.setText(locationCountry);
        } else {
            tvDist.setText("未定位");
        }
    }

    /**
     * Set while a banner request is in flight; every success and failure callback clears it.
     */
    boolean getNewsIng = false;

    //首页公开课  头部轮播
    public void getNews() {
        if (getNewsIng) {
            return;
        }

        getNewsIng = true;
        RequestParams params = new RequestParams();
        // Requests the first page of ten items for the saved city code.
        params.put("Page", 1);
        params.put("Size", 10);
        params.put("type", "1");
        params.put("Datetime", "");
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("main", true);

        String url = "/mainController/getArticleNew";
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                getNewsIng = false;
                try {
                    // Expects Data to hold a "tuiguang" array for the banner and a "news" array;
                    // if either is missing the JSONException is caught before any list is cleared,
                    // so the old data stays.
                    JSONObject jsonObject = response.getJSONObject("Data");
                    JSONArray jsonArrayTopImgs = jsonObject.getJSONArray("tuiguang");
                    JSONArray jsonArrayNews = jsonObject.getJSONArray("news");

                    // The lists and the dot container are cleared together so dots, banner entries
                    // and news stay index-aligned.
                    newsList.clear();
                    topImgs.clear();
                    llSpot.removeAllViews();
                    topSpots.clear();

                    Gson gson = new Gson();
                    News news;

                    List<News> tempList = new ArrayList<>();
                    // Reset so a video from an earlier response does not persist when this one has
                    // none.
                    videNew = null;//视频置空
                    for (int i = 0; i < jsonArrayTopImgs.length(); i++) {
                        news = gson.fromJson(jsonArrayTopImgs.getJSONObject(i).toString(), News.class);
                        //优先取视频新闻
                        if (news.newsType == 4 && videNew == null) {
                            videNew = news;
                        }
                        tempList.add(news);
                    }

                    if (videNew != null) {
                        //播放视频
                        llFull.setVisibility(View.VISIBLE);

                        //初始化或者更新视频
                        int status = mianPlayVideo.videoIsUpdate(videNew);
                        if (status == 1) {
                            mianPlayVideo.updateVideo(videNew);

                        } else if (status == 3) {

                            mianPlayVideo.releaseNiceVideoPlayer();
                            mianPlayVideo = new MainPlayVideo(activity, viewVideo, mRootView);
                            mianPlayVideo.updateVideo(videNew);

                        }
                    } else {
                        llFull.setVisibility(View.GONE);
                        // Watermark visibility is set once per entry, so it ends up following the
                        // last entry until setNewsTitle or updateSpot sets it again.
                        for (int i = 0; i < tempList.size(); i++) {
                            news = tempList.get(i);
                            if (news.newsTitle != null && news.newsTitle.equals("1")) {
                                tv_watermark.setVisibility(View.VISIBLE);
                            } else {
                                tv_watermark.setVisibility(View.GONE);
                            }

                            topImgs.add(news);
                            // Dots are created only for multi-item banners. For example, three
                            // entries give three dots with the first selected, and one entry gives
                            // none.
                            if (jsonArrayTopImgs.length() > 1) {
                                View spotView = View.inflate(activity, R.layout.spot_image, null);
                                ImageView ivSpot = (ImageView) spotView.findViewById(R.id.iv_spot);
                                ivSpot.setSelected(i == 0);
                                llSpot.addView(spotView);
                                topSpots.add(ivSpot);
                            }
                        }
                    }

                    for (int i = 0; i < jsonArrayNews.length(); i++) {   //精彩推荐数据
                        news = gson.fromJson(jsonArrayNews.getJSONObject(i).toString(), News.class);
                        newsList.add(news);
                    }
                    learnAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A new adapter is set when none exists yet or when there is exactly one entry;
                // otherwise the existing adapter is notified, as with a later response of three
                // entries.
                if (showImgPagerAdapter == null || topImgs.size() == 1) {
                    showImgPagerAdapter = new ShowImgPagerAdapter(activity, topImgs);
                    viewPagerImg.setAdapter(showImgPagerAdapter);
                } else {
                    showImgPagerAdapter.notifyDataSetChanged();
                }

                // The news list goes to mainDataUtil only while its newsType is "1".
                if (mainDataUtil.newsType.equals("1")) {
                    mainDataUtil.updateNews(newsList);
                }

                // Starts the auto-scroll chain from position 0 only if none is scheduled, so
                // repeated loads do not stack runnables.
                if (topImgs.size() > 1) {
                    viewPagerImg.setNoScroll(false);
                    if (myRunnable == null) {
                        imgIndex = 0;
                        myRunnable = new MyRunnable();
                        postHandler.postDelayed(myRunnable, period);
                    }
                }
                // A single banner cannot be swiped and fires no page change, so its title is set
                // directly.
                if (topImgs.size() == 1) {
                    viewPagerImg.setNoScroll(true);
                    setNewsTitle(0);    //设置底部标题
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // Each failure overload clears the busy flag so a later call can fetch again; the
                // three overloads cover object, array and plain-text error bodies.
                getNewsIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                getNewsIng = false;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                getNewsIng = false;
            }
        });
    }

    /**
     * Starts as an empty object, but every successful getNews sets it to null before scanning, and
     * the full-screen click checks for null.
     */
    public News videNew = new News();

    /**
     * Runs only after news has loaded and only while no videos are held, so a successful load
     * happens once.
     */
    public void getVideos() {
        if (newsList.size() == 0) {
            return;
        }
        if (videosList.size() > 0) {
            return;
        }
        RequestParams paramsVideo = new RequestParams();
        paramsVideo.put("main", true);
        paramsVideo.put("key", "");
        paramsVideo.put("userName", "");
        paramsVideo.put("pageNum", 1);
        paramsVideo.put("pageSize", 10);
        paramsVideo.put("userId", SharedPreUtil.read("UserId"));
        String url = "/Service1/getVideos";
        AsyncHttpClientUtil.post(url, paramsVideo, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    videosList.clear();
                    // Data holds the array as a JSON string, so it is parsed a second time.
                    String strData = response.getString("Data");
                    JSONArray jsonArrayData = new JSONArray(strData);
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        VideoEntity videoEntity = gson.fromJson(jsonArrayData.getJSONObject(i).toString(), VideoEntity.class);
                        videosList.add(videoEntity);
                    }
                    learnAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }

    /**
     * Uses the live fix first, then the position saved as JSON in preferences; if neither exists x
     * and y keep their previous values.
     */
    public void getWeather() {
        if (tvDist == null) {
            return;
        }
        if (LocationHelper.location != null) {
            x = LocationHelper.location.getLongitude();
            y = LocationHelper.location.getLatitude();
        }else {
            String locationJson = SharedPreUtil.read("location");

            if (!locationJson.equals("")){
                LatLng latLng = new Gson().fromJson(locationJson,LatLng.class);
                x = latLng.longitude;
                y = latLng.latitude;
            }
        }

        // Only longitude is tested. With no position, the placeholder shows only when location
        // services are unavailable, and no request is made.
        if (x == 0) {
            //获取当前定位权限：
            if (LocationHelper.isLocationAvailable()) {
                llDefaultWeather.setVisibility(View.GONE);
            } else {
                llDefaultWeather.setVisibility(View.VISIBLE);

            }
            return;
        }else {
            if (llDefaultWeather.getVisibility() == View.VISIBLE){
                llDefaultWeather.setVisibility(View.GONE);
            }
        }

        JSONObject jsonObject;

        try {
            SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
            // The cache key joins city and county, e.g. city "A" and county "B" give "AB"; the
            // same key is used when caching a successful response.
            String weatherStr = dataBaseUtil.getWeather(SharedPreUtil.read("locationCity")+SharedPreUtil.read("locationCountry"));
            dataBaseUtil.close();
            if (!weatherStr.equals("")){
                jsonObject = new JSONObject(weatherStr);
                parseWeather(jsonObject);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        RequestParams params = new RequestParams();
        // A zero coordinate is sent as an empty string rather than "0.0".
        params.put("x", x == 0 ? "" : String.valueOf(x));
        params.put("y", y == 0 ? "" : String.valueOf(y));
        params.put("GpsCountry", SharedPreUtil.read("locationCountry"));
        params.put("city", SharedPreUtil.read("locationCity"));

        String url = "/FarmService/MainService/getWeather";
        // Throttled through TabUtil slot refreshWeather. viewLoad clears "refreshWeatherTime" first, and the
        // failure path also marks the slot as loaded, so a failing server is not retried
        // immediately.
        if (!TabUtil.canLoadData(TabUtil.refreshWeather, "")) {
            return;
        }

        // Checked after the throttle so only one weather request is in flight at a time.
        if (loadingIngWeather) {
            return;
        }
        loadingIngWeather = true;
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                loadingIngWeather = false;
                // The response is shown before its Code is checked; parseWeather's own catch
                // handles a missing Data field.
                parseWeather(response);

                try {
                    // Only Code "0" marks the throttle slot as loaded and writes the response to
                    // the local cache.
                    if (response.getString("Code").equals("0")) {
                        TabUtil.loadedData(TabUtil.refreshWeather, "");

                        SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                        dataBaseUtil.insertWeather(SharedPreUtil.read("locationCity")+SharedPreUtil.read("locationCountry"),response);
                        dataBaseUtil.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                loadingIngWeather = false;
                TabUtil.loadedData(TabUtil.refreshWeather, "");
            }
        });
    }

    /**
     * Set while a weather request is in flight; both callbacks clear it.
     */
    boolean loadingIngWeather = false;
    /**
     * Data is a JSON string. All five keys are read before any view changes, so a missing key
     * leaves the previous weather on screen.
     */
    private void parseWeather(JSONObject response){
        try {
            String strData = response.getString("Data");
            JSONObject jsonDataObject = new JSONObject(strData);

            String temperature = jsonDataObject.getString("temperature");
            String humidity = jsonDataObject.getString("humidity");
            String direction = jsonDataObject.getString("direction");
            String Skycon = jsonDataObject.getString("Skycon");
            String weatherBigImage = jsonDataObject.getString("weatherBigImage");

            tvWeather.setText(Skycon);
            tvTemperature.setText(temperature);
            tvWind.setText(direction + "风");
            tvHumidity.setText("湿度  " + humidity);
            // Encodes the image URL and then restores separators and spaces, e.g. "a b.png"
            // encodes to "a+b.png" and becomes "a%20b.png", while "x/y" encodes to "x%2Fy" and
            // returns to "x/y".
            String encodeUrl = URLEncoder.encode(weatherBigImage, "utf-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2F", "/");
            // Glide ties the load to the activity's lifecycle and shows the default background
            // until the image arrives.
            Glide
                    .with(activity)
                    .load(encodeUrl)
                    .placeholder(R.mipmap.bg_weather_default)
                    .into(ivWeatherBg);

            // Refreshes the district label, since the county in preferences may have changed since
            // the view was built.
            setDistrict();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // With fewer than two banners the chain ends and myRunnable is cleared, so a later
            // getNews can restart it.
            if (topImgs.size() < 2) {//至少两张图片才滚动
                myRunnable = null;
                return;
            }

            if (topImgs.size() > 1 && showImgPagerAdapter != null) {
                // imgIndex keeps growing; updateSpot maps it back with a modulo, so index 7 with
                // three banners selects dot 1.
                imgIndex++;
                viewPagerImg.setCurrentItem(imgIndex);
                // The runnable reposts itself every period (6000 ms). The chain stops only when
                // the activity is finishing or fewer than two banners remain; in the latter case
                // myRunnable is cleared, so getNews can restart it.
                postHandler.postDelayed(myRunnable, period);
            }
        }
    }

    //ViewPager切换监听方法
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float v, int i1) {
            // Fires during drags and animations, so the next automatic step continues from the
            // page the user left visible.
            imgIndex = position;
            updateSpot(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Wraps the position onto the banner list, selects the matching dot and clears the others,
     * then updates the title. For example, position 4 with three banners selects dot 1.
     */
    private void updateSpot(int position) {
        if (topImgs.size() > 0) {
            int newsIndex = position % topImgs.size();
            for (int i = 0; i < topSpots.size(); i++) {
                if (i == newsIndex) {
                    topSpots.get(i).setSelected(true);
                } else {
                    topSpots.get(i).setSelected(false);
                }
            }
            setNewsTitle(newsIndex);
        }
    }

    /**
     * A newsTitle of "1" shows the watermark view, whose text comes from the entry's title field;
     * positions past the list end are ignored.
     */
    private void setNewsTitle(int position) {
        if (position < topImgs.size()) {
            if (topImgs.get(position).newsTitle != null && topImgs.get(position).newsTitle.equals("1")) {
                tv_watermark.setVisibility(View.VISIBLE);
            } else {
                tv_watermark.setVisibility(View.GONE);
            }
            tv_watermark.setText(topImgs.get(position).title);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that activity.isDoubleClick() flags are dropped.
            if (activity.isDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_search:
                case R.id.ll_search2:
                    activity.startActivity(new Intent(activity, SearchActivity.class));
                    break;
                case R.id.iv_news:  //查看更多精彩推荐
                    mainDataUtil.toMoreNews();
                    break;
                case R.id.iv_learns:  //进入视频课堂
                    Intent intent = new Intent(activity, WebJsActivity.class);
                    intent.putExtra("homePage", "zbVideo");
                    startActivity(intent);
                    break;
                case R.id.full_screen:
                    // Does nothing when the banner data held no video; otherwise the video's URL
                    // and newsTitle go into a VideoEntity for the player screen.
                    if (videNew == null) {
                        break;
                    }
                    VideoEntity entity = new VideoEntity();
                    intent = new Intent(activity, PlayVideoActivity.class);
                    entity.videoUrl = videNew.videoUrl;
                    entity.lectureTitile = videNew.newsTitle;
                    intent.putExtra("VideoEntity", entity);
                    intent.putExtra("tag", "MainActivity");
                    activity.startActivity(intent);
                    break;
                case R.id.ll_saoyisao:
                case R.id.ll_saoyisao2:
                    Intent intentCaptureScan = new Intent(activity, QrCodeActivity.class);
                    activity.startActivity(intentCaptureScan);
                    break;
                case R.id.rl_weather:
                    Intent intentweather = new Intent(activity, MeteorologicalActivity.class);
                    activity.startActivity(intentweather);
                    break;
            }
        }
    };

    /**
     * A null menu hides the entry. Otherwise resIcon is first looked up as a mipmap resource name;
     * getIdentifier returns 0 when no resource matches, and resIcon is then loaded with Glide.
     */
    public void initSaleGoin(final FunctionMenu menu) {
        if (menu == null) {
            pesticideSaleView.setVisibility(View.GONE);
            return;
        }
        pesticideSaleView.setVisibility(View.VISIBLE);
        int iconId = activity.getResources().getIdentifier(menu.resIcon, "mipmap", activity.getPackageName());
        if (iconId != 0) {
            ivPesticideSale.setImageResource(iconId);
        } else {
            Glide.with(activity).load(menu.resIcon).into(ivPesticideSale);
        }
        pesticideSaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is delegated to MainMenuUtil.classJump with the menu captured when
                // this listener was set.
                MainMenuUtil.classJump(menu, activity);
            }
        });
    }
}
