/*
 * Serializable crop-planting record that keeps twenty private string fields behind getter and
 * setter pairs. No field has an initial value, so each getter returns null until its setter has
 * run. Every quantity, area, cost and time is held as a String, and nothing here checks its format
 * or range, so callers must parse values before doing arithmetic. Each setter only stores the
 * reference it is given, with no validation or side effects.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 农事管理 实体类
 *
 */
public class CropPlanting implements Serializable {
	private String guid;// 二维码
	private String houseHolder;// 户主
	private String observeNetId;// 用于相关跟踪点的insID
	private String zuoWuLeiXing;// 作物类型
	private String sowTime;// 播种时间
	private String cultivationPattern;// 种植模式
	private String cropNumber;// 播种量
	private String preventionNum;// 防治用量
	private String zuoWuZhongLei;// 作物种类
	/**
	 * Areas are stored as text: a value such as 2.5 must go through Double.parseDouble before use,
	 * and that call throws on null or non-numeric text.
	 */
	private String zhongZhiMianJi;// 种植面积 单位：亩
	private String sheShiZuoWu;// 设施作物
	private String shachongdengmianji;// 杀虫灯面积 单位：亩
	/**
	 * Cost fields are strings as well, so any currency or unit is whatever text the caller stores.
	 */
	private String shachongdengfeiyong;// 杀虫灯费用
	private String sebanmianji;// 色板面积
	private String sebanfeiyong;// 色板费用
	private String qitawulimianji;// 其它物理面积
	private String qitawulifeiyong;// 其它物理费用
	private String shiyaojixie;// 施药机械 单位：台
	/**
	 * No format is enforced for createTime or updateTime, and nothing in this class fills them, so
	 * both stay null until a caller sets them.
	 */
	private String createTime;
	private String updateTime;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getZuoWuZhongLei() {
		return zuoWuZhongLei;
	}

	public void setZuoWuZhongLei(String zuoWuZhongLei) {
		this.zuoWuZhongLei = zuoWuZhongLei;
	}

	public String getZhongZhiMianJi() {
		return zhongZhiMianJi;
	}

	public void setZhongZhiMianJi(String zhongZhiMianJi) {
		this.zhongZhiMianJi = zhongZhiMianJi;
	}

	public String getShiyaojixie() {
		return shiyaojixie;
	}

	public void setShiyaojixie(String shiyaojixie) {
		this.shiyaojixie = shiyaojixie;
	}

	public String getShachongdengmianji() {
		return shachongdengmianji;
	}

	public void setShachongdengmianji(String shachongdengmianji) {
		this.shachongdengmianji = shachongdengmianji;
	}

	public String getShachongdengfeiyong() {
		return shachongdengfeiyong;
	}

	public void setShachongdengfeiyong(String shachongdengfeiyong) {
		this.shachongdengfeiyong = shachongdengfeiyong;
	}

	public String getSebanmianji() {
		return sebanmianji;
	}

	public void setSebanmianji(String sebanmianji) {
		this.sebanmianji = sebanmianji;
	}

	public String getSebanfeiyong() {
		return sebanfeiyong;
	}

	public void setSebanfeiyong(String sebanfeiyong) {
		this.sebanfeiyong = sebanfeiyong;
	}

	public String getQitawulimianji() {
		return qitawulimianji;
	}

	public void setQitawulimianji(String qitawulimianji) {
		this.qitawulimianji = qitawulimianji;
	}

	public String getQitawulifeiyong() {
		return qitawulifeiyong;
	}

	public void setQitawulifeiyong(String qitawulifeiyong) {
		this.qitawulifeiyong = qitawulifeiyong;
	}

	public String getSheShiZuoWu() {
		return sheShiZuoWu;
	}

	public void setSheShiZuoWu(String sheShiZuoWu) {
		this.sheShiZuoWu = sheShiZuoWu;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * Changes only updateTime; keeping it consistent with createTime is left to the caller.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getHouseHolder() {
		return houseHolder;
	}

	public void setHouseHolder(String houseHolder) {
		this.houseHolder = houseHolder;
	}

	public String getObserveNetId() {
		return observeNetId;
	}

	public void setObserveNetId(String observeNetId) {
		this.observeNetId = observeNetId;
	}

	public String getZuoWuLeiXing() {
		return zuoWuLeiXing;
	}

	public void setZuoWuLeiXing(String zuoWuLeiXing) {
		this.zuoWuLeiXing = zuoWuLeiXing;
	}

	public String getSowTime() {
		return sowTime;
	}

	public void setSowTime(String sowTime) {
		this.sowTime = sowTime;
	}

	public String getCultivationPattern() {
		return cultivationPattern;
	}

	public void setCultivationPattern(String cultivationPattern) {
		this.cultivationPattern = cultivationPattern;
	}

	public String getCropNumber() {
		return cropNumber;
	}

	public void setCropNumber(String cropNumber) {
		this.cropNumber = cropNumber;
	}

	public String getPreventionNum() {
		return preventionNum;
	}

	public void setPreventionNum(String preventionNum) {
		this.preventionNum = preventionNum;
	}

}
