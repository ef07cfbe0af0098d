/*
 * Result record whose strings start empty and whose checkType int starts at 0.
 */
package com.android.farming.entity;

import com.google.gson.annotations.SerializedName;

public class RepotResult {

	public String checkTime = "";
	public String result = "";
	public String stats = "";
	/**
	 * Gson reads time from the JSON key datetime and user from the key userName.
	 */
	@SerializedName("datetime")
	public String time = "";
	@SerializedName("userName")
	public String user = "";
	public int checkType;

}
