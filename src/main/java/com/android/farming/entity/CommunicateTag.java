/*
 * Tag record whose four string fields start empty. The one-argument constructor sets only tagName
 * and leaves the other three empty; the four-argument constructor sets all of them.
 */
package com.android.farming.entity;

public class CommunicateTag {

	public String guid = "", tagName = "", tagId = "", color = "";
	public CommunicateTag(String tagName){
		this.tagName = tagName;
	}
	public CommunicateTag(String guid, String tagName, String tagId, String color){
		this.guid = guid;
		this.tagName = tagName;
		this.tagId = tagId;
		this.color = color;
	}
}
