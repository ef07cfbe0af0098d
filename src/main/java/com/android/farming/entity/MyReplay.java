/*
 * Serializable reply record. Its string fields start empty except headPath, which starts null.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的评论
 *
 */
public class MyReplay  implements Serializable {

	public String userId = "";// 评论人id
	public String userName = "";// 评论人
	public String dateTime = "";// 时间
	public String content = "";// 评论内容
	public String replyUserName = "";// 回复评论人
	public String previousName = "";// 父类
	public String replyContent = "";// 回复内容
	/**
	 * Gson fills communicate from the JSON key tbFarmCommunicate, not from a key named
	 * communicate.
	 */
	@SerializedName("tbFarmCommunicate")
	public Communicate communicate;// 关联
	public String headPath;


}
