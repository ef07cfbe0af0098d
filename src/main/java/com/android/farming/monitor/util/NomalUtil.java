/*
 * Turns the comma-separated "NetIDList" setting into an array of point ids, trimming each one and
 * dropping the blank ones.
 */
package com.android.farming.monitor.util;

import com.android.farming.util.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测通用方法
 */
public class NomalUtil {

    /**
     * The monitoring points (NetIDs) of the signed-in user, from the comma-separated "NetIDList"
     * setting; empty when the user has no list.
     */
    public static String[] getNetIdList() {
        List<String> list = new ArrayList<>();
        // For example "12, 34,,56" gives {"12","34","56"}, and an empty setting gives an empty
        // array.
        for (String netId : SharedPreUtil.read("NetIDList").split(",")) {
            if (!netId.trim().equals("")) {
                list.add(netId.trim());
            }
        }
        return list.toArray(new String[list.size()]);
    }
}
