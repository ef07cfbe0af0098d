package com.android.farming.Activity.main;

import com.android.farming.Activity.MainActivity;

/**
 * 未读消息
 * The unread counters are static so the message screens can lower them as items are read; the
 * "mine" tab shows them as badges on its menu entries.
 */
public class MessageUtil {
    //回复我的
    public static int unReadReply = 0;
    //点赞
    public static int unReadSuport = 0;
    //申请商户
    public static int unReadApplyStore = 0;
    //申请专家
    public static int unReadapplyAxpert = 0;
    //农药废弃物备案驳回
    public static int unReadBeiAnBoHui = 0;
    //农药废弃物备案审核
    public static int unReadBeiAnShenHe = 0;
    //转运驳回
    public static int unReadZhuanYunBoHui = 0;
    //转运接收
    public static int unReadZhuanYunJieShou = 0;
    //仓库
    public static int unReadDepot = 0;
    //签到
    public static int signIn = 0;

    MainActivity activity;

    public MessageUtil(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新"我的"菜单上的未读数
     */
    public void refreshMessageView() {
        if (activity.mineFragment != null && activity.mineFragment.isLoaded) {
            activity.mineFragment.updateMineStatue();
        }
    }

    /**
     * 清空未读数（切换账号或退出登录时）
     */
    public void clearUnReadMsg() {
        unReadReply = 0;
        unReadSuport = 0;
        unReadApplyStore = 0;
        unReadapplyAxpert = 0;
        unReadBeiAnBoHui = 0;
        unReadBeiAnShenHe = 0;
        unReadZhuanYunBoHui = 0;
        unReadZhuanYunJieShou = 0;
        unReadDepot = 0;
        signIn = 0;
    }
}
