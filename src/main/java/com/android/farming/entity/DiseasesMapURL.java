/*
 * Holds the settings for one dynamic map service to be loaded on a map: its URL, the layer built
 * from it, the pest or disease name and the service's extent text.
 */
package com.android.farming.entity;

import com.esri.android.map.ags.ArcGISDynamicMapServiceLayer;

import java.io.Serializable;

public class DiseasesMapURL implements Serializable {
    /**
     * 给地图加载动态地图服务，多个地图服务动态加载，默认为-1
     */
    public int mapIndex = -1;
    /**
     * 地图服务的URL
     */
    public String MapUrl;
    /**
     * 动态服务Layer
     */
    public ArcGISDynamicMapServiceLayer mapServiceLayer;
    /**
     * 病虫草害名称
     */
    public String DiseasesName;
    /**
     * 获取地图服务的范围
     */
    public String envelope = "";
}
