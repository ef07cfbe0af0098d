/*
 * Serializable holder for one reply: who wrote it, when, its text and the text it answers. Every
 * string starts empty except headPath, and Gson fills communicate from the JSON key
 * tbFarmCommunicate.
 */
package com.android.farming.Activity.message.entity;

import com.android.farming.entity.Communicate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyReplay implements Serializable {
    public String userId = "";
    public String userName = "";
    public String dateTime = "";
    public String content = "";                     //回复内容
    public String replyUserName = "";               //回复人
    public String previousName = "";                //回复哪个人
    public String replyContent = "";                //回复对话人的内容
    public String headPath;
    @SerializedName(value = "tbFarmCommunicate")
    public Communicate communicate;
}
