// Stands in for JMessage's GroupInfo: a group kept in memory with its members and keepers (managers).
package cn.jpush.im.android.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.api.BasicCallback;

public class GroupInfo implements Serializable {

    private final long groupID;
    private final String groupName;
    private final String groupDescription;
    private final List<GroupMemberInfo> members = new ArrayList<>();
    private final List<UserInfo> keepers = new ArrayList<>();

    public GroupInfo(long groupID, String groupName, String groupDescription) {
        this.groupID = groupID;
        this.groupName = groupName == null ? "" : groupName;
        this.groupDescription = groupDescription == null ? "" : groupDescription;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The live member list; JMessageClient adds to it.
     */
    public List<GroupMemberInfo> getGroupMembers() {
        return members;
    }

    /**
     * Always answers 0 "Success" at once, with no server request. JMessage sends the request to
     * its server and can report an error code.
     */
    public void addGroupKeeper(List<UserInfo> userInfos, BasicCallback callback) {
        for (UserInfo userInfo : userInfos) {
            if (userInfo != null && !keepers.contains(userInfo)) {
                keepers.add(userInfo);
            }
        }
        callback.gotResult(0, "Success");
    }
}
