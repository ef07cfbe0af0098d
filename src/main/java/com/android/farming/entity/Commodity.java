package com.android.farming.entity;

import java.io.Serializable;

/**
 * 商品实体类
 *
 */
public class Commodity implements Serializable{

	/**
	 * Commodity fields are all text, including price, so callers must parse numbers themselves.
	 */
	public String recordId = "";   // guid
	public String storeId = "";   // 店铺guid
	public String commodityName = ""; // 商品名称
	public String commodityPrice = ""; // 商品价格
	public String commodityUnit = ""; // 商品单位
	public String commodityVarieties = ""; // 商品品种
	public String commodityType = ""; // 商品类型

	/**
	 * The three service fields apply only to service commodities and stay empty otherwise.
	 */
	public String commodityServiceType = ""; // 商品服务类型(服务商品)
	public String commodityIntroduction = ""; // 商品服务简介(服务商品)
	public String commodityContent = ""; // 商品服务内容(服务商品)

	public String commoditySpecs = ""; // 商品参数

	public String commodityMainPic = ""; // 商品主题图
	public String uploadTime = ""; // 上架时间
}
