/*
 * Five string fields, all starting empty; numbers such as year are kept as text.
 */
package com.android.farming.entity;

public class YearHistory {

	public String unit="";//公里
	public String year="";//2015
	public String cityCode="";//450221
	public String legend="";//第一代棉铃虫
	public String attackNum="";//50
}
