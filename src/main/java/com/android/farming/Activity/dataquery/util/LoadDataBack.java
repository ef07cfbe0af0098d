/*
 * Callback that hands back loaded rows as untyped objects plus an integer mode.
 */
package com.android.farming.Activity.dataquery.util;

import java.util.List;

public interface LoadDataBack {
    /**
     * 0是页面跳转时加载新数据是否需要loading
     * 1是翻页时是否需要加载loading
     */
    public void onLoadDataBack(List<Object> list, int type);
}
