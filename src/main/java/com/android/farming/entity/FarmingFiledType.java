/*
 * Two string fields, Para and Type, both starting empty rather than null.
 */
package com.android.farming.entity;

/**
 * 病虫害列表
 */
public class FarmingFiledType {

	public String Para = "";
	public String Type =  "";
}
