/*
 * Plays a video from a URL in a full-screen dialog with a cover image. playVideoDialog inflates
 * the layout, shows the dialog sized to the display, sets up the player with a
 * TxVideoPlayerController and starts playback. Closing the dialog, by its close button or
 * otherwise, releases the player through NiceVideoPlayerManager. Each call builds a new dialog and
 * replaces the dialog and mNiceVideoPlayer fields.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.video.nicevideoplayer.TxVideoPlayerController;
import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class PlayVideoDialogUtil {
    NiceVideoPlayer mNiceVideoPlayer;
    private Activity activity;
    private Dialog dialog;

    public PlayVideoDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void playVideoDialog(String url,String coverUrl) {
        View dialog_background = activity.getLayoutInflater().inflate(R.layout.play_video_dialog, null);
        mNiceVideoPlayer = (NiceVideoPlayer) dialog_background.findViewById(R.id.videoplayer);
        dialog_background.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down, but a click can only happen after the dialog is
                // shown, so it is set by then.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity,R.style.Dialog_Fullscreen);
        // The dialog is shown first, then given the inflated view with the display's full width
        // and height as layout params.
        dialog.show();
        // 获取屏幕的宽和高
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width=display.getWidth();
        int height=display.getHeight();
        ViewGroup.LayoutParams params =new ViewGroup.LayoutParams(width,height);
        dialog.setContentView(dialog_background,params);
        // Releasing in the dismiss listener covers every way of closing, so playback never
        // continues after the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });
        mNiceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(activity, new ResultBack() {
            @Override
            public void onResultBack(Object object) {

            }
        });
        // Hides the restart/pause and full-screen controls, clears the title, and loads the cover
        // into the controller's image view, showing the placeholder until it arrives.
        controller.mRestartPause.setVisibility(View.GONE);
        controller.mFullScreen.setVisibility(View.GONE);
        controller.setTitle("");
        Glide.with(activity)
                .load(coverUrl)
                .placeholder(R.mipmap.icon_default_image)
                .into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();
    }
}
