package com.android.farming.entity;

import com.android.farming.Activity.train.Train;

/**
 * 带图url的海报 互动信息
 */

public class PosterPopup {
    //用户选择的行为
    public String operate;
    /**
     * type defaults to "0" and several other strings to empty; fields without an initializer stay
     * null.
     */
    public String type = "0";
    public String content = "";//    弹出内容详情
    public String explain;//    内容说明
    public String name = "";//    弹出名称
    public String guid;//外部主键
    public String recordId = "";
    public String needLogin = "";//是否需要登录
    public String pageName;
    //是否需要点击 必填项
    public String canClick;
    public String popTimes = "";//    弹出次数
    //比例
    public float ImgRatio;
    //海报图的url
    public String popupPath;
    //必填项 -1: 永久  0:不显示  1:显示
    public String popType = "";//    弹出类型
    public String backgroundImg = "";
    public String textColor = "";
    public String paddingWeight = "";
    //按钮名称
    public String buttonName = "";

    //标题
    public String title = "";

    //外链组件 跳转的model
    public Train tbActivity;

}
