package com.android.farming.Activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.farming.Activity.MainActivity;
import com.android.farming.R;
import com.android.farming.entity.News;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.video.nicevideoplayer.TxVideoPlayerController;
import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 首页头部视频
 * Plays the home banner's video news in view_video. videoIsUpdate tells the home tab what a newly
 * loaded video news needs: 1 = set it up in this player (nothing set up yet), 2 = it is the video
 * already set up, 3 = another video is set up, so the player is released and made again.
 */
public class MainPlayVideo {

    public static final int update = 1;
    public static final int unchanged = 2;
    public static final int recreate = 3;

    MainActivity activity;
    RelativeLayout viewVideo;
    View rootView;
    NiceVideoPlayer niceVideoPlayer;
    String videoUrl = "";

    public MainPlayVideo(MainActivity activity, RelativeLayout viewVideo, View rootView) {
        this.activity = activity;
        this.viewVideo = viewVideo;
        this.rootView = rootView;
        viewVideo.removeAllViews();
        niceVideoPlayer = new NiceVideoPlayer(activity);
        niceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        viewVideo.addView(niceVideoPlayer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int videoIsUpdate(News news) {
        if (videoUrl.equals("")) {
            return update;
        }
        if (videoUrl.equals(news.videoUrl)) {
            return unchanged;
        }
        return recreate;
    }

    public void updateVideo(News news) {
        videoUrl = news.videoUrl == null ? "" : news.videoUrl;
        niceVideoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(activity, new ResultBack() {
            @Override
            public void onResultBack(Object object) {

            }
        });
        controller.setTitle(news.title == null ? "" : news.title);
        Glide.with(activity)
                .load(news.CoverImg)
                .placeholder(R.mipmap.icon_default_image)
                .into(controller.imageView());
        niceVideoPlayer.setController(controller);
    }

    public void releaseNiceVideoPlayer() {
        niceVideoPlayer.release();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        viewVideo.removeAllViews();
        videoUrl = "";
    }
}
