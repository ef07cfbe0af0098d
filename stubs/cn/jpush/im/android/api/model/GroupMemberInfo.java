// Stands in for JMessage's GroupMemberInfo: one member of a group.
package cn.jpush.im.android.api.model;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {

    private final UserInfo userInfo;

    public GroupMemberInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
