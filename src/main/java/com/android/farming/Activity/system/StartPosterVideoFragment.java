/*
 * Plays a start-up poster video from data.imgUrl through an ExoPlayer that reads via an on-disk
 * LRU cache. It then counts down data.showTime one-second ticks before asking the hosting
 * StartActivity to open the main page. setActivity must run before initView, because building the
 * player reads both activity and data. When playback reaches the ready state, startCountDown makes
 * the player view visible and posts GoRunnable, which reposts itself on postHandler and keeps its
 * tick count in activity.currentMillis, a field shared with the activity. A playback error instead
 * waits two seconds and opens the main page if the video never became visible; pause halts the
 * countdown and playback, and onDestroyView releases the player and cache.
 */
package com.android.farming.Activity.system;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;
import com.android.farming.entity.StartPoster;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.util.StrUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class StartPosterVideoFragment extends BaseFragment {

    /**
     * Byte bound handed to the LRU evictor: 20 * 1024 * 1024 = 20,971,520 bytes, beyond which the
     * least recently used cached spans are dropped.
     */
    private static final long MAX_CACHE_SIZE = 20 * 1024 * 1024; // 20MB 缓存大小
    /**
     * ExoPlayer refuses a second SimpleCache on the same folder while one is unreleased, so the
     * release in onDestroyView is what lets a later instance reopen the media folder.
     */
    Cache cache;
    StartActivity activity;
    SimpleExoPlayer player;
    PlayerView playerView;
    /**
     * imgUrl is parsed as the video Uri, scaleType selects the resize mode and showTime sets the
     * countdown length in seconds.
     */
    StartPoster data;
    /**
     * A no-argument Handler binds to the looper of the constructing thread; both the error
     * fallback and every countdown tick run there.
     */
    Handler postHandler = new Handler();
    /**
     * Only the latest tick runnable is kept, so removeCallbacks can cancel exactly the pending
     * one.
     */
    GoRunnable goRunnable;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_poster_video, container, false);
    }

    /**
     * initPlayVideo dereferences both arguments, so this must be called before the view is
     * created.
     */
    public void setActivity(StartActivity activity, StartPoster data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void initView(View v) {
        playerView = v.findViewById(R.id.player_view);
        initPlayVideo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshLoad() {

    }

    @Override
    protected void viewLoad() {

    }

    private void initPlayVideo() {
        // 根据配置设置视频的缩放模式
        setResizeMode();
        //创建 SimpleExoPlayer 实例
        player = new SimpleExoPlayer.Builder(activity).build();
        playerView.setPlayer(player);

        // 设置缓存
        cache = new SimpleCache(
                new File(activity.getCacheDir(), "media"), // 缓存目录
                new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE)
        );

        // 创建缓存的数据源工厂
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(
                cache,
                new DefaultDataSourceFactory(activity, "User-Agent"),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR // 缓存出错时忽略缓存
        );

        //准备播放资源
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(Uri.parse(data.imgUrl));
        // Reads go through the cache factory: cached ranges come from the media folder and the
        // rest from the default data source, and a cache error makes reads bypass the cache.
        player.setMediaSource(mediaSource);
        player.prepare();
        //开始播放视频
        player.setPlayWhenReady(true); // 设置为 true 以立即播放
        // 添加监听器以监控视频加载状态
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // 视频加载出错时，延时后若视频仍未显示则进入主页
                postHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The visibility test separates a video that never started, which needs
                        // this fallback, from one that startCountDown already showed, whose
                        // countdown handles navigation.
                        if (activity != null && !activity.isFinishing() && playerView.getVisibility() != View.VISIBLE) {
                            activity.toMainPage();
                        }
                    }
                }, 2000);

            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // 准备就绪后开始倒计时
                if (state == Player.STATE_READY) {
                    // STATE_READY can be reached again after buffering, which would post another
                    // countdown; startCountDown cancels any pending tick before posting a new one.
                    postHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startCountDown();
                        }
                    }, 200);
                }
            }
        });

    }

    /**
     * A scaleType outside 0 to 4 matches no case and keeps whatever resize mode the layout set.
     */
    private void setResizeMode() {
        //1:适应容器宽度调整视频高度确保视频右边和下边没有缝隙。可能会有黑边。
        //2:适应容器高度调整视频宽度适应屏幕，可能会有黑边
        //3:填充屏幕，完全填充整个视频界面，可能会有拉伸
        //4:铺满屏幕，可能会裁剪视频的一部分，使画面完全覆盖整个视频界面，不变形
        int type = StrUtil.convertInt(data.scaleType);
        switch (type) {
            case 0:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                break;
            case 1:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                break;
            case 2:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                break;
            case 3:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                break;
            case 4:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                break;
        }
    }

    private void startCountDown() {
        // This stops a late READY after a skip or after finishing from restarting the countdown.
        if (activity == null || activity.isFinishing() || activity.enterMainPage) {
            return;
        }
        playerView.setVisibility(View.VISIBLE);
        if (goRunnable != null) {
            postHandler.removeCallbacks(goRunnable);
        }
        goRunnable = new GoRunnable();
        // For showTime 5 or less the label text is still set, but its visibility is left as it
        // was.
        if (data.showTime > 5)
            activity.binding.tvGoto.setVisibility(View.VISIBLE);
        activity.binding.tvGoto.setText("跳过 " + data.showTime);
        // The first tick fires one second after the label shows the full showTime.
        postHandler.postDelayed(goRunnable, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (player != null) {
            player.release();
        }

        if (cache != null) {
            cache.release();
        }
    }

    /**
     * Each run advances the shared activity.currentMillis by one. startCountDown does not reset
     * that count, so a restarted countdown continues from it.
     */
    private class GoRunnable implements Runnable {

        @Override
        public void run() {
            if (activity == null || activity.isFinishing() || activity.enterMainPage) {
                return;
            }
            activity.currentMillis++;
            // Ends once currentMillis reaches or passes showTime; for showTime 3 from 0 the label
            // reads 3, 2, 1 and the page opens on the third tick.
            if (activity.currentMillis >= data.showTime) {
                activity.binding.tvGoto.setVisibility(View.GONE);
                activity.toMainPage();
            } else {
                activity.binding.tvGoto.setText("跳过 " + (data.showTime - activity.currentMillis));
                // This reposts the instance held in goRunnable, so a cancel through that field
                // stops the chain.
                postHandler.postDelayed(goRunnable, 1000);
            }
        }
    }

    /**
     * This cancels the pending tick and stops playback without resetting currentMillis; no method
     * here resumes either.
     */
    public void pause() {
        if (goRunnable != null) {
            postHandler.removeCallbacks(goRunnable);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }
}
