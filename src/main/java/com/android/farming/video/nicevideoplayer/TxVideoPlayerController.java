/*
 * Builds the player overlay from a view binding and routes its taps. Playback buttons act on the
 * player held by the base controller, and the other buttons are reported to the host callback as
 * strings. The base class calls onPlayStateChanged and reset as the player changes state, and
 * those two methods show or hide the cover image and the center start button. Loading, error,
 * completion and gesture-feedback panels are hidden at construction, and this class never makes
 * them visible.
 */
package com.android.farming.video.nicevideoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.farming.databinding.TxVideoPalyerControllerBinding;
import com.android.farming.interfaces.ResultBack;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 视频播放控制器: the overlay of a NiceVideoPlayer (cover image, title, play buttons). Tapping
 * play starts the player; the cover and play button hide while it plays and come back when it is
 * released. Taps on back, full screen and share are handed to resultBack as "back", "fullScreen"
 * and "share", since the host decides what they do.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {
    TxVideoPalyerControllerBinding binding;
    ResultBack resultBack;
    public ImageView mRestartPause;
    public ImageView mFullScreen;

    public TxVideoPlayerController(Context context, ResultBack resultBack) {
        super(context);
        this.resultBack = resultBack;
        // Inflating with attachToParent true makes the layout a child of this controller, so the
        // binding's views are part of the overlay.
        binding = TxVideoPalyerControllerBinding.inflate(LayoutInflater.from(context), this, true);
        // These two buttons are kept in public fields so code outside can reach them without the
        // binding.
        mRestartPause = binding.restartOrPause;
        mFullScreen = binding.fullScreen;
        binding.loading.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
        binding.completed.setVisibility(View.GONE);
        binding.changePosition.setVisibility(View.GONE);
        binding.changeBrightness.setVisibility(View.GONE);
        binding.changeVolume.setVisibility(View.GONE);
        binding.centerStart.setOnClickListener(this);
        binding.restartOrPause.setOnClickListener(this);
        binding.retry.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.fullScreen.setOnClickListener(this);
        binding.share.setOnClickListener(this);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The cover image view, for the host to load a picture into.
     */
    public ImageView imageView() {
        return binding.image;
    }

    @Override
    public void onClick(View v) {
        // All three buttons do the same thing, calling start(). The null check means taps made
        // before a player is set are ignored.
        if (v == binding.centerStart || v == binding.restartOrPause || v == binding.retry) {
            if (mNiceVideoPlayer != null) {
                mNiceVideoPlayer.start();
            }
        } else if (v == binding.replay) {
            if (mNiceVideoPlayer != null) {
                // The player is released before start(), so replay resets it and then starts it
                // again; in the other order the release would undo the start.
                mNiceVideoPlayer.release();
                mNiceVideoPlayer.start();
            }
        } else if (resultBack != null) {
            if (v == binding.back) {
                resultBack.onResultBack("back");
            } else if (v == binding.fullScreen) {
                resultBack.onResultBack("fullScreen");
            } else if (v == binding.share) {
                resultBack.onResultBack("share");
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Only STATE_STARTED hides the cover and start button; every other state, paused included,
        // shows them again.
        boolean started = playState == NiceVideoPlayer.STATE_STARTED;
        binding.image.setVisibility(started ? View.GONE : View.VISIBLE);
        binding.centerStart.setVisibility(started ? View.GONE : View.VISIBLE);
        binding.completed.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
    }

    @Override
    protected void reset() {
        // Restores the cover and start button so the next playback begins from the cover view.
        binding.image.setVisibility(View.VISIBLE);
        binding.centerStart.setVisibility(View.VISIBLE);
    }
}
