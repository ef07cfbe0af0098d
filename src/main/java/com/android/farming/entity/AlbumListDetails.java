/*
 * Groups AlbumDetails entries under one time string. The list starts as an empty ArrayList, and
 * getList returns that same list, so changes a caller makes to it change this object.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

public class AlbumListDetails {
	private String time;//拍摄时间

	private List<AlbumDetails> list = new ArrayList<AlbumDetails>();//病虫害列表

	public String getTime() {
		return time;
	}

	public List<AlbumDetails> getList() {
		return list;
	}

	/**
	 * Keeps the given reference as it is, so passing null makes getList return null.
	 */
	public void setList(List<AlbumDetails> list) {
		this.list = list;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
