// Stands in for the JMessage IM client: users, groups and messages are kept in memory in this
// process (no server, no other devices), and every callback is answered at once on the calling (main) thread.
package cn.jpush.im.android.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    // Result codes of this stand-in: 0 is success; callers compare 0 and 801003 (no such user).
    private static final int SUCCESS = 0;
    private static final int USER_NOT_EXIST = 801003;
    private static final int WRONG_PASSWORD = 801004;
    private static final int USER_EXIST = 898001;
    private static final int GROUP_NOT_EXIST = 898002;
    private static final int NOT_LOGGED_IN = 871300;

    private static final Map<String, UserInfo> users = new LinkedHashMap<>();
    private static final Map<String, String> passwords = new LinkedHashMap<>();
    private static final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    private static final List<Object> eventReceivers = new ArrayList<>();
    private static UserInfo myInfo;
    private static long nextGroupId = 10000;
    private static long nextServerMessageId = 1;

    /**
     * Any name and password are accepted as long as the name is new. The JMessage service also
     * checks their length and characters.
     */
    public static void register(String userName, String password, BasicCallback callback) {
        if (users.containsKey(userName)) {
            callback.gotResult(USER_EXIST, "user exist");
            return;
        }
        users.put(userName, new UserInfo(userName, ""));
        passwords.put(userName, password);
        callback.gotResult(SUCCESS, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (!users.containsKey(userName)) {
            callback.gotResult(USER_NOT_EXIST, "user not exist");
            return;
        }
        if (!passwords.get(userName).equals(password)) {
            callback.gotResult(WRONG_PASSWORD, "invalid password");
            return;
        }
        myInfo = users.get(userName);
        callback.gotResult(SUCCESS, "Success");
    }

    public static void logout() {
        myInfo = null;
    }

    /**
     * The signed-in user, or null.
     */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        UserInfo userInfo = users.get(userName);
        if (userInfo == null) {
            callback.gotResult(USER_NOT_EXIST, "user not exist", null);
        } else {
            callback.gotResult(SUCCESS, "Success", userInfo);
        }
    }

    /**
     * Objects whose onEvent/onEventMainThread methods take the IM events. No other device sends
     * anything here, so no event arrives.
     */
    public static void registerEventReceiver(Object receiver) {
        if (!eventReceivers.contains(receiver)) {
            eventReceivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        eventReceivers.remove(receiver);
    }

    /**
     * The signed-in user creates the group and is its first member.
     */
    public static void createGroup(String groupName, String groupDesc, CreateGroupCallback callback) {
        if (myInfo == null) {
            callback.gotResult(NOT_LOGGED_IN, "user not logged in", 0);
            return;
        }
        long groupId = nextGroupId++;
        GroupInfo groupInfo = new GroupInfo(groupId, groupName, groupDesc);
        groupInfo.getGroupMembers().add(new GroupMemberInfo(myInfo));
        groups.put(groupId, groupInfo);
        callback.gotResult(SUCCESS, "Success", groupId);
    }

    /**
     * No sign-in is needed here, and names that were never registered are still added, each with a
     * fresh UserInfo. The JMessage service adds only registered users. Names already in the group
     * are skipped.
     */
    public static void addGroupMembers(long groupId, List<String> userNameList, BasicCallback callback) {
        GroupInfo groupInfo = groups.get(groupId);
        if (groupInfo == null) {
            callback.gotResult(GROUP_NOT_EXIST, "group not exist");
            return;
        }
        for (String userName : userNameList) {
            if (findMember(groupInfo, userName) == null) {
                UserInfo userInfo = users.get(userName);
                groupInfo.getGroupMembers().add(new GroupMemberInfo(userInfo != null ? userInfo : new UserInfo(userName, "")));
            }
        }
        callback.gotResult(SUCCESS, "Success");
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        GroupInfo groupInfo = groups.get(groupId);
        if (groupInfo == null) {
            callback.gotResult(GROUP_NOT_EXIST, "group not exist", null);
        } else {
            callback.gotResult(SUCCESS, "Success", groupInfo);
        }
    }

    /**
     * The ids of the groups the signed-in user is a member of.
     */
    public static void getGroupIDList(GetGroupIDListCallback callback) {
        if (myInfo == null) {
            callback.gotResult(NOT_LOGGED_IN, "user not logged in", null);
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (GroupInfo groupInfo : groups.values()) {
            if (findMember(groupInfo, myInfo.getUserName()) != null) {
                ids.add(groupInfo.getGroupID());
            }
        }
        callback.gotResult(SUCCESS, "Success", ids);
    }

    public static void getGroupMembers(long groupId, RequestCallback<List<GroupMemberInfo>> callback) {
        GroupInfo groupInfo = groups.get(groupId);
        if (groupInfo == null) {
            callback.gotResult(GROUP_NOT_EXIST, "group not exist", null);
        } else {
            callback.gotResult(SUCCESS, "Success", new ArrayList<>(groupInfo.getGroupMembers()));
        }
    }

    public static Conversation getGroupConversation(long groupId) {
        return Conversation.findGroupConversation(groupId);
    }

    /**
     * Marks the group's chat as open: its messages count as read.
     */
    public static void enterGroupConversation(long groupId) {
        Conversation conversation = Conversation.findGroupConversation(groupId);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    public static Conversation getSingleConversation(String userName) {
        return Conversation.findSingleConversation(userName);
    }

    /**
     * Marks the one-to-one chat with the user as open: its messages count as read.
     */
    public static void enterSingleConversation(String userName) {
        Conversation conversation = Conversation.findSingleConversation(userName);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    /**
     * Marks that no chat is open; nothing is kept for it here.
     */
    public static void exitConversation() {
    }

    /**
     * Sends a message made by Conversation.createSendMessage: it needs a signed-in user. The message
     * stays in its conversation and gets a server id.
     */
    public static void sendMessage(Message message) {
        if (myInfo == null) {
            message.sendComplete(NOT_LOGGED_IN, "user not logged in", 0);
            return;
        }
        // Server ids here simply count up from 1 within this process, rather than coming from the
        // JMessage server.
        message.sendComplete(SUCCESS, "Success", nextServerMessageId++);
    }

    private static GroupMemberInfo findMember(GroupInfo groupInfo, String userName) {
        for (GroupMemberInfo member : groupInfo.getGroupMembers()) {
            if (member.getUserInfo().getUserName().equals(userName)) {
                return member;
            }
        }
        return null;
    }
}
