/*
 * Serializable menu group record that carries string flags for role, visibility, login and
 * permission level, and its FunctionMenu children in itemList.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionMenuListGroup implements Serializable{


    public int select;
    public String id="";
    public String functionName="";
    public String typeName="";
    public String menuName="";
    public String resIcon="";
    //保存对应当前功能是否需要登录权限
    public String needLogin="";
    public String activity="";
    public String enable="";
    public String sort="";
    //角色 0 农户 1 专家
    public String roleType="";
    //是否显示 0不显示 1显示
    public String visible="";
    //判断icrisat是否需要显示列表
    public String isNetFunction="";
    //权限等级
    public   String regionRole="";
    //是否有新的
    public String hasNew ="";
    //三级分类标记名name
    public String angleName="";
    //三级分类类型
    public String webPageName="";
    //用于推送的icrisat数据阅读次数
    public   int readCount;

    /**
     * itemList starts empty, and its FunctionMenu elements are serialized along with the group.
     */
    public List<FunctionMenu> itemList=new ArrayList<>();

    /**
     * Class is Serializable, so clz goes through Java serialization with the rest of the group.
     * resIconId holds a drawable id and is 0 unless set.
     */
    public Class<?> clz;


    public int resIconId;

}
