package com.android.farming.entity;

import java.io.Serializable;

/**
 * 农药购买清单
 *
 */
public class Pesticide implements Serializable {

	/**
	 * Buy records keep every field as text, empty by default.
	 */
	public String guid = "";
	public String pdName = "";// 农药名称
	public String houseHolder = "";// 户主
	public String buyNum = "";// 购买数量
	public String buyCost = "";// 购买价格
	public String buyTime = "";// yyyy-MM-dd HH:mm:ss
	public String pdNo = "";// 正式编号
	public String observeNetId = "";// 用于相关跟踪点的insID
	/**
	 * Unit price is text, separate from the total buy cost.
	 */
	public String unitPrice = "";// 单价
	public String spec = "";// 农药规格
	public String createTime = "";// 创建时间
	public String updateTime = "";// 更新时间
}
