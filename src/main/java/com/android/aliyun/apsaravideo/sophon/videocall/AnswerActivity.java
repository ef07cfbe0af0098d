/*
 * Shows an incoming-call screen with the caller's name and avatar from the launching intent, rings
 * and vibrates in a loop, and waits for the user. Refusing, pressing back or letting 15 seconds
 * pass stops the alerts and closes the screen. Answering stops the alerts, asks for record and
 * camera permission, builds an RTCAuthInfo for the intent's channel, then opens VideoCallActivity
 * and finishes. stop() is the shared teardown that every exit path calls before finish().
 */
package com.android.aliyun.apsaravideo.sophon.videocall;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alivc.rtc.AliRtcAuthInfo;
import com.android.aliyun.apsaravideo.sophon.bean.RTCAuthInfo;
import com.android.aliyun.apsaravideo.sophon.utils.MockAliRtcAuthInfo;
import com.android.aliyun.apsaravideo.sophon.utils.SpHistoryUtils;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StatusBarCompat;
import com.bumptech.glide.Glide;

/**
 * 被呼叫后弹出的接听界面
 */

public class AnswerActivity extends BaseActivity {
    /**
     * Set in play() and set back to null by stop(), so a second stop() skips it.
     */
    Vibrator vibrator;   //播放振动器
    /**
     * Created in play(), then released and set to null in stop(); the null check lets several exit
     * paths call stop() in any order.
     */
    MediaPlayer mMediaPlaer;  //播放铃声
    ImageView ivHead;
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliyun_activity_answer);
        StatusBarCompat.setStatusBar(this);
        init();
    }

    private void init() {
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        //获取呼叫方通过putExtra()传递的数据
        String headUrl = getIntent().getStringExtra("headUrl");
        String userName = getIntent().getStringExtra("userName");
        tvName.setText(userName);
        Glide.with(this)
                .load(headUrl)
                .placeholder(R.mipmap.logo)
                .into(ivHead);
        // Alerts start before the timeout and click listeners are set, so any exit path finds a
        // player and vibrator to release.
        play();
        //设置界面的取消的超时时间
        Handler handler = new Handler();
        // After 15000 ms the runnable closes the screen if the user has not answered or refused;
        // isFinishing() skips the work when another path already called finish().
        handler.postDelayed(new MyRunnable(), 15000L);
        findViewById(R.id.iv_refuse).setOnClickListener(listener);
        findViewById(R.id.iv_receive).setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_refuse) {//挂断
                stop();
                finish();
            } else if (id == R.id.iv_receive) {//接听
                stop();
                // Only the result "1" leads to receive(); any other result leaves the screen open
                // with the alerts already stopped.
                checkSelfPermissionRecordAndCamera(new ResultBack() {
                    @Override
                    public void onResultBack(Object o) {
                        if(o.toString().equals("1")){
                            receive();
                        }
                    }
                });

            }
        }
    };


    //播放铃声
    private void play() {
        //获取系统振动服务
        vibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        //震动参数
        vibrator.vibrate(new long[]{1000, 2000}, 0);
        //传入资源文件的id、获取资源文件、并返回一个MediaPlayer对象
        mMediaPlaer = MediaPlayer.create(this, R.raw.ring);
        //设置MediaPlayer 播放完成监听器
        mMediaPlaer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完成后再次调用开始播放(实现循环播放)
                mMediaPlaer.start();
            }
        });
        mMediaPlaer.start();
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            if (AnswerActivity.this != null && !AnswerActivity.this.isFinishing()) {
                stop();
                finish();
            }
        }
    }

    private void startVideoCallActivity() {
        String userName = getIntent().getStringExtra("userName");
        String channelId = getIntent().getStringExtra("channelId");
        SpHistoryUtils.saveSearchHistory(this, channelId);
        AliRtcAuthInfo rtcauthInfo = null;
        try {
            // A user id is built from the channel and caller name, and each auth field is copied
            // into the Serializable RTCAuthInfo so it can travel in the Bundle. If anything here
            // throws, the trace is printed and no call screen opens, but receive() still finishes
            // this screen.
            rtcauthInfo = MockAliRtcAuthInfo.mockAuthInfo(channelId, MockAliRtcAuthInfo.createUserId(channelId, userName));
            RTCAuthInfo rtcAuthInfo = new RTCAuthInfo();
            RTCAuthInfo.RTCAuthInfo_Data data = new RTCAuthInfo.RTCAuthInfo_Data();
            data.appid = rtcauthInfo.mAppid;
            data.userid = rtcauthInfo.mUserId;
            data.nonce = rtcauthInfo.mNonce;
            data.timestamp = rtcauthInfo.mTimestamp;
            data.token = rtcauthInfo.mToken;
            data.gslb = rtcauthInfo.mGslb;
            data.ConferenceId = rtcauthInfo.mConferenceId;
            rtcAuthInfo.data = data;
            showAuthInfo(channelId, rtcAuthInfo, userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAuthInfo(String channel, RTCAuthInfo rtcAuthInfo, String nickname) {
        Intent intent = new Intent(this, VideoCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username", "");
        bundle.putString("channel", channel);
        bundle.putSerializable("rtcAuthInfo", rtcAuthInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*接听*/
    private void receive() {
        // The call screen is started before finish(), so it takes over when this one closes.
        startVideoCallActivity();
        finish();
    }

    /*停止铃声*/
    public void stop() {
        // Any exception from the player or vibrator is swallowed, so callers still reach finish().
        try {
            if (mMediaPlaer != null) {
                mMediaPlaer.pause();
                mMediaPlaer.stop();
                mMediaPlaer.release();
                mMediaPlaer = null;
            }
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like refusing: alerts stop and the screen closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            stop();
            finish();
            return false;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }
}
