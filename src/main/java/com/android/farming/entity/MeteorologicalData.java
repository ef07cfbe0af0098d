/*
 * Weather data item pairing a title with its content; type defaults to an empty string.
 */
package com.android.farming.entity;

/**
 * 气象数据的全部数据集合
 */
public class MeteorologicalData {

    public String title;//天气数据对应的标题
    public String type="";//天气数据旋转对应的角度
    public String content ;//天气数据对应内容

    public MeteorologicalData(String titles,String contents){
        title =titles;
        content =contents;
    }

}
