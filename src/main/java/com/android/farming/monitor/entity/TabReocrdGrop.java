/*
 * Groups record summaries by one category with a running total.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TabReocrdGrop implements Serializable {
    public String type;    //虫 草 病
    /**
     * Stored separately; nothing here sums itemList into it.
     */
    public int sumCount;
    public ArrayList<TabReocrdInfo> itemList=new ArrayList<>();
}
