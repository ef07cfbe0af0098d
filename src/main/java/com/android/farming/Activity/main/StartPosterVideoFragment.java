/*
 * Plays a start-screen video poster with ExoPlayer, reading through a disk cache, and runs a
 * one-second countdown that sends the host StartActivity to the main page. Once playback becomes
 * ready, the player view is shown and GoRunnable ticks once a second. It keeps the elapsed count
 * in activity.currentMillis and updates the skip label in the activity's binding. A playback error
 * leads to the main page after two seconds, unless the countdown has already shown the view.
 * setActivity must be called before the view is built. pause stops both the ticking and playback,
 * and onDestroyView releases the player and the cache.
 */
package com.android.farming.Activity.main;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.Activity.StartActivity;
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
     * LRU cap for the on-disk media cache: 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    private static final long MAX_CACHE_SIZE = 20 * 1024 * 1024;
    StartActivity activity;
    SimpleExoPlayer player;
    PlayerView playerView;
    Cache cache;
    StartPoster data;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_poster_video, container, false);
    }

    public void setActivity(StartActivity activity, StartPoster data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void initView(View view) {
        playerView = view.findViewById(R.id.player_view);
        initPlayVideo();
    }

    /**
     * This Handler is bound to the looper of the thread that constructs the fragment. The ready
     * delay, the error delay and every tick are posted here, which lets pause cancel the ticks.
     */
    Handler postHandler = new Handler();

    private void initPlayVideo() {
        setResizeMode();
        player = new SimpleExoPlayer.Builder(activity).build();
        playerView.setPlayer(player);
        // Cache files go under the app's cache folder in "media". The cache is released in
        // onDestroyView, which frees that folder for a later SimpleCache instance.
        cache = new SimpleCache(
                new File(activity.getCacheDir(), "media"),
                new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
        // Reads go through the cache, with data fetched upstream by the default factory.
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache once a cache read fails.
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(
                cache,
                new DefaultDataSourceFactory(activity, "User-Agent"),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(data.imgUrl));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener(){
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // STATE_READY can arrive more than once, for example after rebuffering. Each time
                // it schedules another countdown start, which cancels any pending tick first.
                if(playbackState==Player.STATE_READY){
                    postHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startCountDown();
                        }
                    },200);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                postHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A visible player view means startCountDown has already run, so its
                        // countdown is left to finish the poster instead.
                        if(activity!=null&&!activity.isFinishing() && playerView.getVisibility()!= View.VISIBLE){
                            activity.toMainPage();
                        }
                    }
                },2000);
            }
        });
    }

    // scaleType 0-4 selects the player's resize mode of the same value
    private void setResizeMode() {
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
        // Nothing happens if the host is gone or has already moved to the main page.
        if (activity == null || activity.isFinishing() || activity.enterMainPage){
            return;
        }

        playerView.setVisibility(View.VISIBLE);
        if(goRunnable != null){
            postHandler.removeCallbacks(goRunnable);
        }
        goRunnable = new GoRunnable();
        // The skip label is made visible only when showTime is more than 5 ticks. At 5 or less it
        // keeps whatever visibility the layout gives it.
        if (data.showTime > 5) {
            activity.binding.tvGoto.setVisibility(View.VISIBLE);
        }
        // Shows the full showTime here; each later tick shows showTime minus currentMillis.
        activity.binding.tvGoto.setText("跳过 " + data.showTime);
        postHandler.postDelayed(goRunnable, 1000);
    }

    private class GoRunnable implements Runnable {
        @Override
        public void run() {
            if (activity == null || activity.isFinishing() || activity.enterMainPage){
                return;
            }
            // currentMillis lives on the activity and is not reset here, so counting carries on
            // from its current value. For showTime 8 starting from 0, the ticks show 7, 6 and so
            // on down to 1, and the eighth tick, 8 seconds in, opens the main page.
            activity.currentMillis++;
            // Ends once currentMillis reaches or passes showTime.
            if (activity.currentMillis >= data.showTime) {
                activity.binding.tvGoto.setVisibility(View.GONE);
                activity.toMainPage();
            } else {
                activity.binding.tvGoto.setText("跳过 " + (data.showTime - activity.currentMillis));
                postHandler.postDelayed(goRunnable, 1000);
            }
        }
    }

    GoRunnable goRunnable;

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and the cache together with the view. Both are created in initView,
        // so a rebuilt view creates new ones.
        if (player != null) {
            player.release();
        }
        if (cache != null) {
            cache.release();
        }
    }

    @Override
    protected void refreshLoad() {

    }

    /**
     * Stops the ticking and playback without releasing anything; activity.currentMillis keeps its
     * count.
     */
    public void pause() {
        if(goRunnable != null){
            postHandler.removeCallbacks(goRunnable);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }
}
