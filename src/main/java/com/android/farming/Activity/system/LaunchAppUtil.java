/*
 * Drives the splash screen of StartActivity. It resets a few stored flags, then races a server
 * request for posters against a two-second timer that falls back to posters cached in SQLite, and
 * showImg, guarded by imageLoaded, renders whichever list arrives first. showImg picks either one
 * video poster still under its daily play limit or all image posters, and builds one fragment per
 * poster in a non-swipeable pager. For images it also adds indicator dots and a skip countdown.
 * GoRunnable then ticks once a second on postHandler, advancing pages by each poster's showTime
 * and calling toMainPage when the total elapses; onDestroy removes the pending tick.
 */
package com.android.farming.Activity.system;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.farming.Activity.main.UserInfoUtil;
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

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchAppUtil {
    StartActivity activity;
    NoScrollViewPager viewImgPager;
    // 引导圆点
    LinearLayout llSpot;
    /**
     * One dot per image poster, filled only when more than one image is shown; updateSpot selects
     * among them by index.
     */
    private List<ImageView> topSpots = new ArrayList<>();
    //当前显示的广告
    ArrayList<StartPoster> imgList = new ArrayList<>();
    // 数据库内的广告
    ArrayList<StartPoster> oldList = new ArrayList<>();
    //广告是否已加载
    boolean imageLoaded = false;

    Handler postHandler = new Handler();
    /**
     * Total display time in seconds, the sum of showTime over image posters; despite the name it
     * is compared against one-second ticks.
     */
    int allMillis;
    /**
     * Count of one-second ticks GoRunnable has run; reaching allMillis sends the app to the main
     * page.
     */
    public int currentMillis;
    int imgIndex; //当前广告索引

    GoRunnable goRunnable;
    /**
     * Delay before leaving when there are no posters at all; the countdown itself ticks every 1000
     * ms.
     */
    long delayMillis = 2000;

    List<Fragment> mFragmentList = new ArrayList<Fragment>();


    public LaunchAppUtil(StartActivity activity) {
        this.activity = activity;
        initView();
    }


    private void initView() {
        viewImgPager = activity.findViewById(R.id.view_img_pager);
        llSpot = activity.findViewById(R.id.ll_spot);

        // Clears dark mode so it comes back only if this launch's poster response sets it again.
        SharedPreUtil.save("blackMode", "");
        SharedPreUtil.save("todaytime", "");
        SharedPreUtil.clearUnReadMessage();
        // Posters saved by an earlier successful request; shown by the timer below or on request
        // failure.
        oldList = new SystemDataBaseUtil().getPosterList();
        //从服务器获取最新的广告
        getOnlinePoster();

        // 检查用户身份信息
        new UserInfoUtil(activity).getUserDetail(null);

        //2s后显示本地广告 / 如果没图片，就进入首页
        postHandler.postDelayed(new Runnable() {
            // Fallback if the server has not answered within 2 s; showImg ignores it if a list was
            // already shown, and the finishing check matters because onDestroy removes only
            // goRunnable.
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    showImg(oldList);
                }
            }
        }, 2000);


    }

    //移除自动跳转任务
    public void onDestroy() {
        if (goRunnable != null) postHandler.removeCallbacks(goRunnable);
    }

    private void getOnlinePoster() {
        RequestParams params = new RequestParams();
        // Whichever of this callback and the 2 s timer calls showImg first wins; a successful but
        // empty response shows nothing, leaving the timer to show the cached list.
        AsyncHttpClientUtil.post("/mainController/getPoster", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ArrayList<StartPoster> showList = new ArrayList<>();
                try {
                    String Data = response.getString("Data");
                    JSONArray jsonArray = new JSONArray(Data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        StartPoster fixedPager = new StartPoster();
                        fixedPager.imgUrl = object.getString("imgUrl");
                        fixedPager.logoPosition = object.getString("logoPosition");
                        fixedPager.scaleType = object.getString("scaleType");
                        fixedPager.logoUrl = object.getString("logoUrl");
                        fixedPager.ratio = object.getString("ratio");
                        fixedPager.showTime = object.getInt("showTime");
                        fixedPager.showVideoNum = object.getInt("showVideoNum");
                        // A poster counts as a video only when it has a positive daily play
                        // allowance.
                        fixedPager.isVideo = fixedPager.showVideoNum > 0;
                        //黑色模式
                        if (i == 0 && object.has("black")) {
                            // Only the first poster decides dark mode: true stores "1", false
                            // stores an empty string.
                            SharedPreUtil.save("blackMode", object.getBoolean("black") ? "1" : "");
                        }
                        showList.add(fixedPager);
                    }

                    SystemDataBaseUtil baseUtil = new SystemDataBaseUtil();
                    // Caches the raw array for the next launch; skipped if any field above fails
                    // to parse.
                    baseUtil.insertPoster(jsonArray);
                } catch (Exception exception) {
                    // After a parse error showList keeps the posters read before the bad one, and
                    // those are still shown below.
                    exception.printStackTrace();
                }
                if (activity != null && !activity.isFinishing() && showList.size() > 0) {
                    showImg(showList);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity != null && !activity.isFinishing()) {
                    showImg(oldList);
                }
            }
        });

    }

    //设置广告的圆点,传入当前位置
    private void updateSpot(int position) {
        // Every dot is rewritten so only the one at position is selected; with no dots nothing
        // happens.
        if (topSpots.size() > 0) {
            for (int i = 0; i < topSpots.size(); i++) {
                topSpots.get(i).setSelected(i == position);
            }
        }
    }

    private void showImg(ArrayList<StartPoster> showList) {
        // Set before any work so a later caller can't build a second set of fragments.
        if (imageLoaded) return;//只加载1次
        imageLoaded = true;
        // 视频优先：今日播放次数未达上限的视频只显示它自己
        StartPoster currentShow = null;
        ArrayList<StartPoster> currentImgList = new ArrayList<>();
        for (StartPoster startPoster : showList) {
            if (!startPoster.isVideo) {
                currentImgList.add(startPoster);
            } else {
                // The counter key is the URL plus today's date, so counts restart daily; e.g. with
                // showVideoNum 2 the video shows on the first two launches of a day, and later
                // launches fall through to images.
                String key = startPoster.imgUrl + DateTimeTool.dfDate.format(new Date());
                String instanceTime = SharedPreUtil.read(key);
                int todayTimes = StrUtil.convertInt(instanceTime);
                if (todayTimes < startPoster.showVideoNum) {
                    SharedPreUtil.save(key, String.valueOf(todayTimes + 1));
                    currentShow = startPoster;
                    // Only the first eligible video is used, and its count is spent as soon as it
                    // is chosen.
                    break;
                }
            }
        }

        //如果视频可用，则以视频为首页
        if (currentShow != null) {
            imgList.add(currentShow);
        } else {
            //否则只播放图片
            imgList = currentImgList;
        }


        // Tests the input list, not imgList: with no posters it shows the default view and
        // GoRunnable leaves after 2 s since imgList is empty. If every poster was an exhausted
        // video, imgList is empty but this branch is skipped, and the first 1 s tick leaves
        // instead.
        if (showList.size() == 0) {
            goRunnable = new GoRunnable();
            postHandler.postDelayed(goRunnable, delayMillis);
            activity.binding.defaultView.setVisibility(View.VISIBLE);
            return;
        }
        //将广告传值赋值
        for (int j = 0; j < imgList.size(); j++) {
            if (imgList.get(j).isVideo) {
                StartPosterVideoFragment fragment = new StartPosterVideoFragment();
                fragment.setActivity(activity, imgList.get(j));
                mFragmentList.add(fragment);
            } else {
                StartPosterFragment fragment = new StartPosterFragment();
                fragment.setActivity(activity, imgList.get(j));
                mFragmentList.add(fragment);
            }
        }
        viewImgPager.setNoScroll(true);
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        ViewPagerFragmentAdapter pageAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewImgPager.setAdapter(pageAdapter);

        // 如果是视频，则不设置圆点和倒计时
        if (currentShow != null) return;

        for (int i = 0; i < imgList.size(); i++) {
            int showTime = imgList.get(i).showTime; //秒
            // e.g. showTimes 3 and 2 give allMillis 5.
            allMillis = allMillis + showTime;
            //多张图片时候，添加点
            if (imgList.size() > 1) {
                View view = View.inflate(activity, R.layout.spot_image, null);
                ImageView ivSpot = view.findViewById(R.id.iv_spot);
                ivSpot.setSelected(i == 0);
                llSpot.addView(view);
                topSpots.add(ivSpot);
            }
        }



        // 限制 超过5秒或有多个页面的情况
        if (allMillis > 5 || imgList.size() > 1) {
            // With exactly 5 s and one image the label stays hidden, though its text is still set
            // below.
            activity.binding.tvGoto.setVisibility(View.VISIBLE);
        }

        activity.binding.tvGoto.setText("跳过 " + allMillis);
        goRunnable = new GoRunnable();
        postHandler.postDelayed(goRunnable, 1000);

    }

    public void pauseVideo() {
        for (Fragment fragment : mFragmentList) {
            if (fragment instanceof StartPosterVideoFragment) {
                ((StartPosterVideoFragment) fragment).pause();
            }
        }
    }

    private class GoRunnable implements Runnable {
        @Override
        public void run() {
            //到达时间，开始判断是否进入首页
            // 判断页面是否已销毁
            if (activity == null || activity.isFinishing()) return;
            //如果已进入主页，则停止
            if (activity.enterMainPage) return;

            currentMillis++;      //已播放秒数加1
            //以下2种情况进入首页
            if (currentMillis == allMillis || imgList.size() == 0) {
                activity.binding.tvGoto.setVisibility(View.GONE);
                activity.toMainPage();
                return;
            }
            //等待n秒
            activity.binding.tvGoto.setText("跳过 " + (allMillis - currentMillis));
            // Rescheduled before the page switch so the single-page return below keeps the
            // countdown running.
            postHandler.postDelayed(goRunnable, 1000);

            //只有一页
            if (imgList.size() < 2) return;
            // 选择广告页面
            // 先找对应的图片/视频序号
            int nextIndex = 0;
            int start = 0;
            // Finds the first poster whose cumulative end time is past the elapsed seconds: with
            // showTimes 3 and 2, ticks 1 and 2 give index 0 (end 3) and ticks 3 and 4 give index 1
            // (end 5).
            for (int i = 0; i < imgList.size(); i++) {
                start += imgList.get(i).showTime;
                if (currentMillis < start) {
                    nextIndex = i;
                    break;
                }
            }
            // The pager and dots move only when the index changes, not on every tick.
            if (imgIndex != nextIndex) {
                imgIndex = nextIndex;
                viewImgPager.setCurrentItem(imgIndex);
                updateSpot(imgIndex);
            }
        }
    }

}
