/*
 * Pairs a date string with an image URL string, both starting empty.
 */
package com.android.farming.entity;

public class PhotoInfo {
	public String date="";//拍摄日期
	public String imgUrl="";//保存图片的url
}
