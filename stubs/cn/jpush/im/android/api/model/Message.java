// Stands in for JMessage's Message: one message of a conversation, kept in memory.
package cn.jpush.im.android.api.model;

import java.io.Serializable;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message implements Serializable {

    private final MessageContent content;
    private final UserInfo fromUser;
    private final Object targetInfo;
    private final long createTime;
    private Long serverMessageId = 0L;
    private MessageStatus status = MessageStatus.created;
    private transient BasicCallback onSendCompleteCallback;

    Message(MessageContent content, UserInfo fromUser, Object targetInfo) {
        this.content = content;
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.createTime = System.currentTimeMillis();
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /**
     * A GroupInfo for a group message, a UserInfo for a one-to-one message.
     */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getServerMessageId() {
        return serverMessageId;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    /**
     * Called by JMessageClient.sendMessage: records the outcome and tells the send callback.
     */
    public void sendComplete(int responseCode, String responseMessage, long serverMessageId) {
        if (responseCode == 0) {
            this.serverMessageId = serverMessageId;
            status = MessageStatus.send_success;
        } else {
            status = MessageStatus.send_fail;
        }
        if (onSendCompleteCallback != null) {
            onSendCompleteCallback.gotResult(responseCode, responseMessage);
        }
    }
}
