/*
 * Eight public string fields for one message, each starting as an empty string rather than null.
 */
package com.android.farming.entity;

public class TopicMessage {

	public String content = "";
	public String datetime = "";
	public String userID = "";
	public String location = "";
	public String communicateType = "";
	public String sickType = "";
	public String explain = "";
	public String guid = "";
}
