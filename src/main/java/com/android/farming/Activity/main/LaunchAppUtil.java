/*
 * Runs the poster screen shown at app start, then moves on to the main page. When built, it resets
 * some stored flags, loads cached posters from the local database, asks the server for current
 * posters and also schedules a two-second fallback to the cache. Whichever of these reaches
 * showImg first wins, because showImg works only once. showImg either picks a single video poster
 * that has not reached its daily play limit, or builds a non-swipeable pager of image posters with
 * indicator dots. In the image case, GoRunnable counts down once per second, turns the pager page
 * by page and finally calls activity.toMainPage.
 */
package com.android.farming.Activity.main;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.farming.Activity.StartActivity;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.entity.StartPoster;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.NoScrollViewPager;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchAppUtil {

    NoScrollViewPager viewImgPager;
    LinearLayout llSpot;

    //已加载完成的页面
    List<Fragment> mFragmentList = new ArrayList<>();
    private List<ImageView> topSpots = new ArrayList<>();

    StartActivity activity;
    ArrayList<StartPoster> imgList = new ArrayList<>();
    ArrayList<StartPoster> oldList = new ArrayList<>();
    GoRunnable goRunnable;
    Handler postHandler = new Handler();
    /**
     * Delay in milliseconds before going to the main page when there are no posters at all.
     */
    long delayMillis = 2000;

    /**
     * Index of the pager page currently shown by the countdown.
     */
    int imgIndex;
    /**
     * Sum of the posters' showTime values. The countdown uses it as whole seconds, because
     * GoRunnable adds 1 each second.
     */
    int allMillis;

    public int currentMillis;

    /**
     * Set by the first call to showImg, so the network result and the cached fallback never both
     * build pages.
     */
    boolean imageLoaded = false;

    public LaunchAppUtil(StartActivity activity) {
        this.activity = activity;

        initView();
    }

    private void initView() {
        viewImgPager = activity.findViewById(R.id.view_img_pager);
        llSpot = activity.findViewById(R.id.ll_spot);

        // Resets the black-mode flag and the stored server date, so neither carries over from an
        // earlier launch.
        SharedPreUtil.save("blackMode", "");
        SharedPreUtil.save("todaytime", "");
        SharedPreUtil.clearUnReadMessage();

        SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
        oldList = dbUtil.getPosterList();

        getOnlinePoster();

        UserInfoUtil userInfoUtil = new UserInfoUtil(activity);
        userInfoUtil.getUserDetail(null);

        // If the server has not answered within two seconds, the cached posters are shown instead.
        // A later network result is then ignored by showImg.
        postHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //网络海报未及时返回时，使用本地缓存的海报
                if (activity == null || activity.isFinishing()) return;

                showImg(oldList);
            }
        }, 2000);
    }

    public void onDestroy() {
        if (goRunnable != null) {
            postHandler.removeCallbacks(goRunnable);
        }
    }

    private void getOnlinePoster() {
        RequestParams params = new RequestParams();
        String url = "/mainController/getPoster";
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<StartPoster> list = new ArrayList<>();
                try {
                    String Data = response.getString("Data");
                    JSONArray array = new JSONArray(Data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        StartPoster poster = new StartPoster();
                        poster.imgUrl = obj.getString("imgUrl");
                        poster.logoPosition = obj.getString("logoPosition");
                        poster.scaleType = obj.getString("scaleType");
                        poster.logoUrl = obj.getString("logoUrl");
                        poster.ratio = obj.getString("ratio");
                        poster.showTime = obj.getInt("showTime");
                        poster.showVideoNum = obj.getInt("showVideoNum");

                        // A poster counts as a video only when it has a positive daily play limit.
                        poster.isVideo = poster.showVideoNum > 0;

                        // Only the first poster's "black" field sets the stored black mode; false
                        // stores an empty string.
                        if (i == 0) {
                            if (obj.has("black")) {
                                SharedPreUtil.save("blackMode", obj.getBoolean("black") ? "1" : "");
                            }
                        }

                        list.add(poster);
                    }

                    SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
                    // Replaces the local cache with the raw array. If parsing throws earlier, this
                    // step is skipped, but the posters parsed so far are still shown.
                    dbUtil.insertPoster(array);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (activity == null || activity.isFinishing()) return;

                // If the list is empty, nothing is shown here, and the two-second cache fallback
                // takes over.
                if (list.size() > 0) {
                    showImg(list);
                }
            }

            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                if (activity == null || activity.isFinishing()) return;

                //0、此时页面还没有打开，那就直接打开，无需两秒了
                showImg(oldList);
            }
        });
    }

    /**
     * Marks the dot at position as selected and every other dot as not selected; with no dots,
     * nothing happens.
     */
    private void updateSpot(int position) {
        if (topSpots.size() > 0)
            for (int i = 0; i < topSpots.size(); i++) {
                topSpots.get(i).setSelected(i == position);
            }
    }

    private void showImg(ArrayList<StartPoster> list) {

        //图片加载完就不再加载了
        if (imageLoaded) return;

        imageLoaded = true;

        ArrayList<StartPoster> resList = new ArrayList<>();

        StartPoster gotVideoPoster = null;

        // The first video whose count for today is below its limit is chosen, and the loop stops.
        // Example: with showVideoNum 2, the first two launches of the day read 0 and 1, play the
        // video and store 1 and 2; on the third launch, 2 < 2 fails, so the loop goes on
        // collecting image posters.
        for (StartPoster poster : list) {
            if (!poster.isVideo) {//如果是原图则直接添加资源
                resList.add(poster);
            } else {
                //如果是视频，判断视频播放次数，
                //如果当前日期还没达到播放次数，则查询次数，给出当前视频，只保存一个视频资源
                //  否则继续查询原图资源继续给出原图资源
                String videoToday = poster.imgUrl + DateTimeTool.dfDate.format(new Date());
                // The play count is keyed by the poster URL plus today's date, so every video
                // starts each day at zero.
                int todayPlay = StrUtil.convertInt(SharedPreUtil.read(videoToday));
                if (todayPlay < poster.showVideoNum) {
                    //记录今日播放次数
                    SharedPreUtil.save(videoToday, String.valueOf(todayPlay + 1));
                    gotVideoPoster = poster;
                    break;
                }
            }
        }

        // A chosen video becomes the only page; otherwise, the image posters replace imgList.
        if (gotVideoPoster != null) {
            imgList.add(gotVideoPoster);
        } else {
            imgList = resList;
        }

        // The default view is shown only when the source list itself is empty. If every poster was
        // a used-up video, imgList is empty instead, and the countdown ends on its first tick.
        if (list.size() == 0) {
            //没有海报，延迟后进入主页
            goRunnable = new GoRunnable();
            postHandler.postDelayed(goRunnable, delayMillis);

            activity.binding.defaultView.setVisibility(View.VISIBLE);

            return;
        }

        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i).isVideo) {
                StartPosterVideoFragment videofragment = new StartPosterVideoFragment();
                videofragment.setActivity(activity, imgList.get(i));
                mFragmentList.add(videofragment);//总数据加入该videoFragment
            } else {
                StartPosterFragment positionFragment = new StartPosterFragment();
                positionFragment.setActivity(activity, imgList.get(i));

                mFragmentList.add(positionFragment);//总数据加入该fragment
            }
        }

        //禁止滑动
        viewImgPager.setNoScroll(true);

        //添加页面适配器
        FragmentManager fm = activity.getSupportFragmentManager();
        ViewPagerFragmentAdapter myAdapter = new ViewPagerFragmentAdapter(fm, mFragmentList);

        viewImgPager.setAdapter(myAdapter);

        //视频海报不做倒计时和指示点
        if (gotVideoPoster != null) return;

        // One dot is added per poster, but only when there are at least two posters.
        for (int i = 0; i < imgList.size(); i++) {
            allMillis += imgList.get(i).showTime;
            if (imgList.size() > 1) {
                View view = View.inflate(activity, R.layout.spot_image, null);
                ImageView iv_spot = view.findViewById(R.id.iv_spot);
                iv_spot.setSelected(i == 0);
                llSpot.addView(view);
                topSpots.add(iv_spot);
            }
        }
        // The skip label stays hidden for a single image poster lasting five seconds or less.
        if (allMillis > 5 || imgList.size() > 1)
            activity.binding.tvGoto.setVisibility(View.VISIBLE);
        activity.binding.tvGoto.setText("跳过 " + allMillis);
        goRunnable = new GoRunnable();
        // The first tick comes one second after the pages are set up.
        postHandler.postDelayed(goRunnable, 1000);
    }

    //暂停视频播放
    public void pauseVideo() {
        for (Fragment f : mFragmentList) {
            if (f instanceof StartPosterVideoFragment) {
                ((StartPosterVideoFragment) f).pause();
            }
        }
    }

    //每秒一次的倒计时
    private class GoRunnable implements Runnable {

        public void run() {

            if (activity == null || activity.isFinishing()) return;

            // Once the activity has entered the main page by another route, the countdown stops
            // without posting itself again.
            if (activity.enterMainPage) return;

            //如果当前进度等于全部进度，则进入主页面，
            currentMillis += 1;
            // Uses at-least, so an allMillis of 0 also ends the countdown on the first tick.
            if (currentMillis >= allMillis || imgList.size() == 0) {
                activity.binding.tvGoto.setVisibility(View.GONE);
                activity.toMainPage();
            } else {
                //首先应设置当前倒计时时间
                activity.binding.tvGoto.setText("跳过 " + (allMillis - currentMillis));
                postHandler.postDelayed(goRunnable, 1000);

                if (imgList.size() < 2) return;
                // Finds the poster whose cumulative showTime range contains currentMillis.
                // Example: showTimes 3 and 4 give allMillis 7; ticks 1 and 2 stay on page 0, tick
                // 3 moves to page 1, and tick 7 goes to the main page.
                int showIndex = 0;
                int millis = 0;
                //先判断当前进度，属于哪个进度的进度
                for (int i = 0; i < imgList.size(); i++) {
                    millis += imgList.get(i).showTime;
                    if (currentMillis < millis) {
                        showIndex = i;
                        break;
                    }
                }
                if (imgIndex != showIndex) {
                    imgIndex = showIndex;

                    viewImgPager.setCurrentItem(imgIndex);
                    updateSpot(imgIndex);
                }
            }
        }
    }
}
