// Stands in for JMessage's Conversation: the messages of one chat, kept in memory, oldest first.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {

    /**
     * Conversations live only in these static maps, so all of them are gone when the process ends,
     * unlike JMessage, which keeps conversations in its local store from one run to the next.
     */
    private static final Map<Long, Conversation> groupConversations = new HashMap<>();
    private static final Map<String, Conversation> singleConversations = new HashMap<>();

    private final ConversationType type;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    private Conversation(ConversationType type, Object targetInfo) {
        this.type = type;
        this.targetInfo = targetInfo;
    }

    /**
     * The stored group conversation, or null if none was created.
     */
    public static Conversation findGroupConversation(long groupId) {
        return groupConversations.get(groupId);
    }

    /**
     * Returns the stored conversation of the group, or creates and stores it. A group not known here
     * (made in an earlier run) gets an unnamed GroupInfo of that id.
     */
    public static Conversation createGroupConversation(final long groupId) {
        Conversation conversation = groupConversations.get(groupId);
        if (conversation == null) {
            final GroupInfo[] found = new GroupInfo[1];
            JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                    found[0] = groupInfo;
                }
            });
            GroupInfo target = found[0] != null ? found[0] : new GroupInfo(groupId, "", "");
            conversation = new Conversation(ConversationType.group, target);
            groupConversations.put(groupId, conversation);
        }
        return conversation;
    }

    /**
     * The stored one-to-one conversation with that user, or null if none was created.
     */
    public static Conversation findSingleConversation(String userName) {
        return singleConversations.get(userName);
    }

    /**
     * Returns the stored conversation with the user, or creates and stores it. A user not known here
     * gets a UserInfo with that user name and no nickname.
     */
    public static Conversation createSingleConversation(String userName) {
        Conversation conversation = singleConversations.get(userName);
        if (conversation == null) {
            final UserInfo[] found = new UserInfo[1];
            JMessageClient.getUserInfo(userName, new cn.jpush.im.android.api.callback.GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                    found[0] = userInfo;
                }
            });
            conversation = new Conversation(ConversationType.single, found[0] != null ? found[0] : new UserInfo(userName, ""));
            singleConversations.put(userName, conversation);
        }
        return conversation;
    }

    public ConversationType getType() {
        return type;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    /**
     * Up to limit messages, newest first, skipping the offset newest ones.
     */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && result.size() < limit; i--) {
            result.add(messages.get(i));
        }
        return result;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Stores a new message from the signed-in user, with status created until it is sent.
     */
    public Message createSendMessage(MessageContent content) {
        UserInfo me = JMessageClient.getMyInfo();
        Message message = new Message(content, me != null ? me : new UserInfo("", ""), targetInfo);
        messages.add(message);
        return message;
    }

    /**
     * Nothing here ever raises this count, so it is always 0, unlike JMessage, which counts the
     * received messages not yet read.
     */
    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public void resetUnreadCount() {
        unReadMsgCnt = 0;
    }
}
