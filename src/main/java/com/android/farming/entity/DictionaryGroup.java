/*
 * Named group of DictionaryEntity items plus a general object list, with paging state that starts
 * at page 1 and a total of 0.
 */
package com.android.farming.entity;

import com.android.farming.monitor.entity.DictionaryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 字典分类model
 */
public class DictionaryGroup {

    //病虫害分类名称
    public String typeName="";
    public String keyName="";

    public List<DictionaryEntity> itemList=new ArrayList<>();
    //扩展item对象
    public List<Object> itemObjectList=new ArrayList<>();
    public int pageNum =1;
    public int total =0;

    public DictionaryGroup( ){

    }

    /**
     * The second argument becomes keyName, and both lists start empty.
     */
    public DictionaryGroup(String inchName,String otherName){
        typeName =inchName;
        keyName =otherName;
    }
}
