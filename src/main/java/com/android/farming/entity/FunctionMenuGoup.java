/*
 * Named group of FunctionMenu items.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能分类列表
 */
public class FunctionMenuGoup {

    public String groupName;
    public List<FunctionMenu> list=new ArrayList<>();

    public FunctionMenuGoup(String name){
        groupName =name;
    }
    /**
     * The given list is stored as is, replacing the empty default, so later changes to it show up
     * here.
     */
    public FunctionMenuGoup(String name,List<FunctionMenu>list1){
        groupName =name;
        list=list1;
    }
}
