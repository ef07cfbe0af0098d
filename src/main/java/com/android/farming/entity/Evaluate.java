/*
 * Serializable record of five public string fields, all null until assigned.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 评论
 */
public class Evaluate implements Serializable {
	public String guid;
	 public String dateTime;
	 public String userName;
	 public String content;
	 public String headPath;
}
