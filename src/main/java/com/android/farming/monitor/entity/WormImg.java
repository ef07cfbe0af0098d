/*
 * Holds one insect image record: id, capture time and file path.
 */
package com.android.farming.monitor.entity;

import java.io.Serializable;

public class WormImg implements Serializable {
    public String id; // id主键
    public String updateTime; //采集时间
    public String filepath; //文件路径
}
