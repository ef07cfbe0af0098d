/*
 * Receives JMessage events for the app: tapping a notification opens MessageActivity, and screens
 * register themselves in shared static fields through setJG.
 */
package com.android.farming.jmessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;

import com.android.farming.Activity.ChartActivity;
import com.android.farming.Activity.message.MessageActivity;

public class GlobalEventListener {

    private Context MainContext;
    private static ChartActivity JG_details;
    private static MessageActivity JG_list;

    public GlobalEventListener(Context context) {
        MainContext = context;
        // Registering here is what makes the SDK deliver events to the onEvent methods below.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * Both fields are static, so every listener instance sees the same screens; the cast throws if
     * the activity does not match the flag.
     */
    public static void setJG(Activity activity, boolean isList) {
        if (isList) {
            JG_list = (MessageActivity) activity;
        } else {
            JG_details = (ChartActivity) activity;
        }
    }

    //通知点击监听事件
    public void onEvent(NotificationClickEvent event) {
        Intent intent = new Intent(MainContext, MessageActivity.class);
        MainContext.startActivity(intent);
    }

    public void onEventMainThread(MessageEvent event) {
        if (JG_details == null) {
            if (JG_list == null) {
            } else {
            }
        }
    }
}
