// Stands in for NiceVideoPlayer's controller base: the overlay view (cover, title, buttons) that a
// NiceVideoPlayer holds and tells about its play state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /**
     * Called with NiceVideoPlayer.STATE_IDLE or STATE_STARTED when the player's state changes.
     */
    protected void onPlayStateChanged(int playState) {
    }

    /**
     * Called when the player is released.
     */
    protected void reset() {
    }
}
