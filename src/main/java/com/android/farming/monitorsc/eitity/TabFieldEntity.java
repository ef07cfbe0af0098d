/*
 * Describes one form field as parsed from a table's XML, holding its display name, type, default,
 * dictionary, visibility and edit flags. It also holds the Android views bound to that field once
 * the form is built. Most flags are kept as strings rather than booleans, and type defaults to
 * "Text".
 */
package com.android.farming.monitorsc.eitity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.Serializable;

/**
 * 表格字段信息
 */
public class TabFieldEntity implements Serializable, Cloneable {
    public String name = "";//字段在表格中显示的名字
    public String fieldName = "";//XML文件中定的字段名
    public String type = "Text";
    /**
     * 默认值
     */
    public String defaultValue = "";
    /**
     * 提示
     */
    public String hint = "";
    /**
     * 编辑是否可用
     */
    public String editenable = "";
    /**
     * 数据字典名
     */
    public String arrayName = "";
    /**
     * 计算
     */
    public String compute = "";
    /**
     * xml是否可见
     */
    public String visible = "";
    /**
     * 缺省显示
     */
    public String textValue = "";
    /**
     * RadiButton是否可用
     */
    public String isVariety = "";
    public View view;
    public EditText editText;
    public TextView textView;
    /**
     * 字段所属表格的xml文件名
     */
    public String dataName = "";
    /**
     * 如果两条记录的同一字段的值相同则这个字段不可用
     */
    public String controlForValue = "";
    /**
     * 如果两条记录的同一字段的值相同则这个字段可见
     */
    public String visibleForValue = "";
    public RadioGroup radioGroup;
    public RadioButton radioYes, radioNo;

    public String tabName = "";
    public String itemName = "";

    /**
     * Object.clone makes a shallow copy. The copy shares the same View, EditText, TextView and
     * radio widget references as the original, so a clone that needs its own widgets must be given
     * new ones.
     */
    public Object clone() throws CloneNotSupportedException {
        return (TabFieldEntity) super.clone();
    }
}
