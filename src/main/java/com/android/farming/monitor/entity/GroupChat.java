/*
 * Holds one chat group's id, names, location codes, point type, unread count and a Message. The
 * two-argument constructor leaves pointType as "", unReadCount starts at 0 and message starts as
 * null.
 */
package com.android.farming.monitor.entity;

import cn.jpush.im.android.api.model.Message;

import java.io.Serializable;

public class GroupChat implements Serializable {

    public Long groupId;
    public String groupName;
    public String showGroupName = "";
    public String country = "";
    public String cityCode = "";
    public String groupPublicName = "";
    public String pointType = "";
    public int unReadCount;
    public Message message;

    public GroupChat(Long groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public GroupChat(Long groupId, String groupName, String pointType) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.pointType = pointType;
    }
}
