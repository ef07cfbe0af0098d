package com.android.farming.entity;

import java.io.Serializable;

/**
 *  农民信息 实体类
 *
 */
public class FarmerIn implements Serializable{
	/**
	 * Age, labor and family sizes are ints and default to zero when not set.
	 */
	public String guid;// guid
	public String peasantName;// 农民姓名
	public String sex;// 性别
	public int age;// 年龄
	public String address;// 地址
	public String observeNetId;// 用于相关跟踪点的insID
	public String cityCode;// 城市编码
	public String peasantType;// 农户类型
	public int laborForce;//劳力数
	public int family;//家庭人口
	public String pecuniaryCondition;//经济状况
	/**
	 * Area as a float, unlike the text areas in the crop record.
	 */
	public float plantArea;//种植面积

	public String standardOfCulture;//在省地县乡文化评定标准处获取
	public float plowlandArea;
	/**
	 * State is free text with values such as normal, abnormal or dead.
	 */
	public String state;// 状态{正常,异常,死亡...}
	public String createTime;// 创建时间

}
