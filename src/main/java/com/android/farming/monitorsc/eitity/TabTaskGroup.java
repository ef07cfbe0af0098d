/*
 * Groups the server tasks that belong to one crop.
 */
package com.android.farming.monitorsc.eitity;

import java.util.ArrayList;

//从服务器获取的任务
public class TabTaskGroup {
    public String crop = "";
    public ArrayList<TabTaskEntity> tabItemList = new ArrayList<>();
}
