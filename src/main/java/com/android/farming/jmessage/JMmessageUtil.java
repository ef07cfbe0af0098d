/*
 * Helpers that pull the peer user and the latest non-created message out of a JMessage
 * conversation.
 */
package com.android.farming.jmessage;

import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public class JMmessageUtil {

    public static UserInfo getTargetInfo(Conversation conversation) {
        UserInfo double_user_info = null;
        try {
            // If the call or the cast throws, the trace is printed and null is returned.
            double_user_info = (UserInfo) conversation.getTargetInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return double_user_info;
    }

    public static Message getGroupMessageInfo(Conversation conversation) {
        // Checks at most the three newest messages; for example, created then sent returns the
        // second, and three created messages or none return null.
        List<Message> list = conversation.getMessagesFromNewest(0, 3);
        for (int i = 0; i < list.size(); i++) {
            Message message = list.get(i);
            if (message.getStatus() == MessageStatus.created) {
            } else {
                return message;
            }
        }
        return null;
    }
}
