/*
 * Serializable pest recognition photo with two naming sets for crop, pest, description and image
 * fields.
 */
package com.android.farming.entity;

import java.io.Serializable;

/**
 * 虫害识别图片的全部集合
 */
public class SickPetPhoto implements Serializable {

    //作物名称
    public String plantName;

    public String pestName;
    public String describe;
    public String coverPic;
    public String id;

//    NOTE 作物名称
    public String Note="";
    //加载的path
    public String PhotoPath="";
    //虫害名称
    public String SickName="";
    //描述
    public String description="";
    //最新的为1 否则为空 最新的高亮显示
    public String isNew="";


    public SickPetPhoto(){

    }

    /**
     * Sets only Note and PhotoPath; the other string fields keep their defaults.
     */
    public SickPetPhoto(String notes,String url){
        this.Note=notes;
        this.PhotoPath=url;
    }



}
