// Stands in for NiceVideoPlayer's player view: a FrameLayout that keeps the video url, headers,
// player type and controller. There is no decoder here: start() only marks the player as the
// current one and tells the controller; nothing is played.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    public static final int STATE_IDLE = 0;
    /**
     * NiceVideoPlayer has no such STARTED state: there, start() leads through preparing to playing
     * states, while here the player jumps straight from idle to this value.
     */
    public static final int STATE_STARTED = 1;

    private int playerType;
    private String url;
    private Map<String, String> headers;
    private NiceVideoPlayerController controller;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /**
     * Shows the controller over the player, in place of an earlier one.
     */
    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        state = STATE_STARTED;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    public void release() {
        state = STATE_IDLE;
        if (controller != null) {
            controller.reset();
        }
    }
}
