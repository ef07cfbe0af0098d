/*
 * Groups CheckType entries under one type with a count; the list starts empty.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

public class CheckTypeEntity {

    //表名称
    public String type="";
    //数据量
    public int num =0;
    public List<CheckType>list =new ArrayList<>();
}
