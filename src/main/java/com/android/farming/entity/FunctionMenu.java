package com.android.farming.entity;

import java.io.Serializable;

/**
 * 菜单按钮的实体类
 */
public class FunctionMenu implements Serializable{

    //三级分类标记名name
    public String angleName="";
    public String functionName="";
    //typeName :一级分类
    //menuName：三级分类
    public String typeName="";
    public String menuName="";
    //对应菜单显示的图标名称
    public String resIcon="";
    //保存对应当前功能是否需要登录权限
    public String needLogin="";
    public String activity="";
    public String sort="";
    public String hasNew ="";
    public String webPageName="";
     //用于推送的icrisat数据阅读次数
    public   int readCount;
    // Local menus (NyFeiQiWuActivity) carry a drawable id and the screen class instead of the
    // server's resIcon/activity names; transient keeps them out of Gson and the cached rows.
    public int resIconId;
    public transient Class clz;

    public FunctionMenu(String menuName, int resIconId, Class clz) {
        this.menuName = menuName;
        this.resIconId = resIconId;
        this.clz = clz;
    }

    /**
     * This constructor only fills resIcon; the other strings stay empty.
     */
    public FunctionMenu(String namex) {
        resIcon = namex;
    }

    /**
     * The arguments land in menuName, resIcon and activity, whatever their names suggest.
     */
    public FunctionMenu(String id, String title, String url) {
        menuName = id;
        resIcon = title;
        activity = url;
    }


}
