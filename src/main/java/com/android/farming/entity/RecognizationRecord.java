/*
 * Serializable record whose strings start empty and whose x, y and distance start at 0.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class RecognizationRecord implements Serializable {
	public String Guid="";//	标识符
	public String DiscernName="";//病虫害名称
	public String DiscernType="";//病虫害类型
	public String prevention="";//防治措施
	public String uploadImg="";//上传图片

	public double x = 0, y = 0, distance = 0;

	public String DateTime="";//时间
	public String img_urls="";//识别的图片Url

	/**
	 * Both flags start false, and graphicId starts at -1, until a caller assigns values.
	 */
	public boolean showInMap = false;
	public boolean showInScreen = false;
	public int graphicId = -1;
}
