/*
 * Four public string fields with no initial values, so each stays null until set.
 */
package com.android.farming.entity;

/**
 * 个人信息
 *
 */
public class Personal {
	public String Name;
	public String Sex;
	public String Telphone;
	public String headPath;
}
