/*
 * Plays one video on a full page with a controller. The controller's back action closes the
 * screen, as do the two back views. The URL, title and cover come from a VideoEntity extra, or
 * from a bare URL when no entity is passed. The player is released when the screen is destroyed.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityPlayVideoBinding;
import com.android.farming.entity.VideoEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.video.nicevideoplayer.TxVideoPlayerController;
import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 视频播放: plays the "VideoEntity" extra (its videoUrl, with lectureTitile as title and imgUrl as
 * cover), or the plain "videoUrl" extra of a monitoring record. "tag" names the screen it came
 * from.
 */
public class PlayVideoActivity extends BaseActivity {
    ActivityPlayVideoBinding binding;
    VideoEntity videoEntity;
    String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // The top bar's height is set to the status bar's, so the player starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.viewTopBar.getLayoutParams();
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        binding.viewTopBar.setLayoutParams(layoutParams);

        tag = getIntent().getStringExtra("tag");
        videoEntity = (VideoEntity) getIntent().getSerializableExtra("VideoEntity");
        // With no entity, an empty one carries just the URL, with null turned into "". The title
        // and cover then stay as the new entity leaves them.
        if (videoEntity == null) {
            videoEntity = new VideoEntity();
            String videoUrl = getIntent().getStringExtra("videoUrl");
            videoEntity.videoUrl = videoUrl == null ? "" : videoUrl;
        }

        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        binding.llBack.setOnClickListener(backListener);
        binding.rlBack.setOnClickListener(backListener);

        binding.videoplayer.setPlayerType(222);
        binding.videoplayer.setUp(videoEntity.videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                // Any result other than "back" is ignored.
                if (data.toString().equals("back")) {
                    finish();
                }
            }
        });
        // The controller's full-screen button is hidden, so the video stays in this page's layout.
        controller.mFullScreen.setVisibility(View.GONE);
        controller.setTitle(videoEntity.lectureTitile);
        Glide.with(this)
                .load(videoEntity.imgUrl)
                .placeholder(R.mipmap.icon_default_image)
                .into(controller.imageView());
        binding.videoplayer.setController(controller);
        binding.videoplayer.start();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so playback stops when the screen closes.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}
