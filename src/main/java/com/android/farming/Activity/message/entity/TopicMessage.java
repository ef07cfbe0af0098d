/*
 * Plain holder for a topic message in which every field starts as an empty string rather than
 * null.
 */
package com.android.farming.Activity.message.entity;

public class TopicMessage {
    public String location = "";
    public String content = "";
    public String datetime = "";
    public String communicateType = "";
    public String sickType = "";        //主题贴中的病状 或 通讯录 中某一类的名称
    public String userID = "";
    public String guid = "";
    public String explain = "";
}
