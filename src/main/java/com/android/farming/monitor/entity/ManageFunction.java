/*
 * Describes one management-menu item: either a group header or an entry that opens a Class.
 */
package com.android.farming.monitor.entity;

public class ManageFunction {

    public String groupName = "";
    public String menuName;
    public int resIcon;
    public Class<?> clz;


    /**
     * Header form: menuName and clz stay null and resIcon stays 0.
     */
    public ManageFunction(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Entry form: groupName keeps its "" default.
     */
    public ManageFunction(String menuName,  int resIcon,Class<?> clz) {
        this.menuName = menuName;
        this.resIcon = resIcon;
        this.clz = clz;
    }
}
