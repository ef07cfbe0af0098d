/*
 * Serializable discussion post mapped by Gson, with the JSON keys guid and userId bound to Guid
 * and userID. The public no-arg constructor lets the field initializers run, so lists, maps and
 * most strings start empty rather than null, while headPath stays null.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交流讨论
 */
public class Communicate implements Serializable {

    public Communicate() {

    }

    @SerializedName("guid")
    public String Guid = "";
    public String content = "";
    public String datetime = "";
    @SerializedName("userId")
    public String userID = "";
    public String userName = "";
    public ArrayList<String> imgList = new ArrayList<>();
    //Support  点赞数
    public int support = 0;
    public String userRole = "";
    public String location = "";
    public List<MediaEntity> localMedias = new ArrayList<>();
    public String communicateType = "";
    public String sickType = "";
    public ArrayList<Reply> tbFarmreplies = new ArrayList<>();
    public boolean supported;
    public boolean collectioned;
    public String headPath;
    public int reply;
    public String videoPath = "";
    /**
     * Both maps start empty; their string keys and values are filled by whoever builds the post.
     */
    public Map<String, String> cropNameMap = new HashMap<>();
    public Map<String, String> selectExpertMap = new HashMap<>();
    public String remindsList = "";
    public String address = "";


}
