/*
 * Serializable id and name pair, so instances can travel in Intents.
 */
package com.android.farming.monitor.notice;

import java.io.Serializable;

public class NoticeType implements Serializable {
    public String id;
    public String name;
}
