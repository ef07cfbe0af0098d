package com.android.farming.entity;

import java.io.Serializable;

/**
 * 施药记录
 *
 */
public class PesticideWhere implements Serializable{

	/**
	 * Usage record; buyRecordId links to the guid of a purchase record.
	 */
	public String guid = "";
	public String houseHolder = "";// 户主
	public String giveTime = "";// 时间
	public String cropType = "";// 作物种类
	/**
	 * Area in mu, kept as text.
	 */
	public String preventionArea = "";// 防治面积(亩)
	public String preventionObject = "";// 防治对象
	public String pesticidesDosage = "";// 农药用量
	public String observeNetId = "";// 用于相关跟踪点的insID
	public String buyRecordId = "";// 购买记录id
	public String useCost = "";// 使用费用
	public String createTime = "";// 创建时间
	public String updateTime = "";//更新时间
	public String cropName = "";// 作物名称

}
