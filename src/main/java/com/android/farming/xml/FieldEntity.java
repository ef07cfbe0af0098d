/*
 * Describes one form field parsed from an Item element of a table XML: its label, column name,
 * type, list source, rules and visibility or edit flags, plus the value to prefill in textValue or
 * radioButtonValue. ReadXMLOpt fills each instance from the attributes, then overrides the flags
 * and values from preferences, supplied values, fixed-field maps and time windows.
 */
package com.android.farming.xml;

import java.io.Serializable;

public class FieldEntity implements Serializable, Cloneable {
	/**
	 * 显示名称
	 */
	public String name = "";
	/**
	 * 字段名称
	 */
	public String fieldName = "";
	/**
	 * 数据类型
	 */
	public String type = "";
	/**
	 * 默认值
	 */
	public String defaultValue = "";
	/**
	 * 提示文字
	 */
	public String hint = "";
	/**
	 * 数据列表 区分联动Array#Array2
	 */
	public String arrayName = "";
	/**
	 * 计算规则
	 */
	public String compute = "";
	/**
	 * 默认值已保存
	 */
	public String defaultSaveValue = "";
	/**
	 * 控制字段
	 */
	public String controlForValue = "";
	/**
	 * 可见控制字段
	 */
	public String visibleForValue = "";
	/**
	 * 控件是否可见 条件关联分为两种情况 1：visible为false，2：为false 且 visibleForValue有控制字段
	 */
	public boolean visible = true;
	/**
	 * 控件是否可编辑 条件关联分为两种情况 1：visible为false，2：为false 且 visibleForValue有控制字段
	 */
	public boolean editenable = true;
	/**
	 * 是否业务关联状态为2手机采集产生情况
	 */
	public boolean major = false;
	/**
	 * 是否起始字段 用于计算两个输入框差的
	 */
	public boolean length = false;
	/**
	 * 是否有合计字段 用于计算所有字段合计
	 */
	public boolean group = false;

	/**
	 * Set from the Item's baseField attribute when it is "1"; ReadXMLOpt clears it for any field
	 * named in its fieldNameMap.
	 */
	public boolean baseField = false;

	public String groupNum = "";

	public String nUserType = "";

	// 判断是否品种
	public String isVariety = "";

	// 判断是否允许从相册选择图片
	public String canSelectPhoto = "";
	// 输入字段的长度
	public String lengthFilter = "2";
	// 是否可以输入空白
	public String canInput = "";

	// 赋值的时候处理过
	public String textValue = "";
	/**
	 * Prefill for Boolean fields: ReadXMLOpt sets 1 when the supplied value is "1", and any other
	 * value leaves 0.
	 */
	public int radioButtonValue = 0;
	public String title = "";

	// 树
	public String parentRegionCoode = "";
	public String maxLevel = "";
	public String regionIndex = "";

	// 实体类中执行顺序
	public int index;
	// 添加字段、子任务专用
	public boolean button;

	public int fieldType;

	public FieldEntity() {

	}

	public FieldEntity(String name, String fieldName, String type,
			boolean editenable) {
		this.name = name;
		this.fieldName = fieldName;
		this.type = type;
		this.editenable = editenable;
	}

	/**
	 * Object.clone makes a shallow copy; every field is a String or a primitive, so the copy and
	 * the original share no mutable state.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
