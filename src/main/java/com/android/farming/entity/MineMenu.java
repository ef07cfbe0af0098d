/*
 * Menu entry on the Mine page with a name, icon resource and target screen class, plus flags for
 * login, visibility, a bottom divider and unread messages.
 */
package com.android.farming.entity;

/**
 * Mine Page 上的功能菜单
 */

public class MineMenu {

    public String name;
    public int resIcon;
    public int messageCount;//消息个数
    public boolean hasUnRead;//是否有未读消息
    public boolean needLogin;
    public Class<?> clz;
    /**
     * Only the six-argument constructor overrides visible; the other constructors leave it true.
     */
    public boolean visible = true;
    public boolean hasBootomLine;//分割线,用于标识功能按钮有两排时,使用线分割界限

    public int type;


    public MineMenu() {
    }

    public MineMenu(String name, int resIcon) {
        this.name = name;
        this.resIcon = resIcon;
    }

    public MineMenu(String name, int resIcon, Class<?> clz) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    /**
     * needLogin, like hasBootomLine, is false unless a constructor that takes it sets it.
     */
    public MineMenu(String name, int resIcon, Class<?> clz, boolean needLogin) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
        this.needLogin = needLogin;
    }

    public MineMenu(String name, int resIcon, Class<?> clz, boolean needLogin, boolean visible, boolean hasBootomLine) {
        this.name = name;
        this.resIcon = resIcon;
        this.clz = clz;
        this.needLogin = needLogin;
        this.visible = visible;
        this.hasBootomLine = hasBootomLine;
    }
}
