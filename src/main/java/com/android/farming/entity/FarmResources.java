/*
 * Describes a farm supply shop shown in a list, with a name, an address, a distance label and an
 * image URL, and provides a fixed sample list of shops. Being Serializable, instances can be put
 * into Intent or Bundle extras.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FarmResources implements Serializable {
    public String name;
    public String address;
    /**
     * Empty-string defaults mean objects from the no-argument constructor have no null distance or
     * image URL, while name and address stay null.
     */
    public String distance="";
    public String imgUrl="";

    public FarmResources() {
    }

    public FarmResources(String name, String address,String distance,String imgUrl) {
        this.name = name;
        this.address = address;
        this.distance = distance;
        this.imgUrl = imgUrl;
    }
    /**
     * Builds a new list on every call from hard-coded entries and reads no field of this object,
     * so any instance, even an empty one, returns the same five shops.
     */
    public List<FarmResources> getData(){
        List<FarmResources> farmResources=new ArrayList<>();
        FarmResources DaFengShou =new FarmResources("大丰收农资专卖店","哈尔滨市双城区新兴街道16号","3.5千米","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571998742095&di=6caf1bc19340953316895bb53f571ec0&imgtype=0&src=http%3A%2F%2Fimg.wugu.com.cn%2F20180817%2F2861%2F201808174mmfoccp4zg.jpg");
        FarmResources DaDi =new FarmResources("大地金牌农资店连锁店","哈尔滨市双城区农丰镇复兴路","3.5千米","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571999894642&di=bd619fa3a6bf421513dc88a0f5dfbae9&imgtype=0&src=http%3A%2F%2Fatt.191.cn%2Fattachment%2FMon_1204%2F4_149391_23f5dc592b0d2bc.jpg");
        FarmResources XinNong =new FarmResources("新农植保农资店","哈尔滨市双城区承恩街道西50米","3.5千米","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572001205622&di=f4df4ecb8a616956964d0f901e451a05&imgtype=0&src=http%3A%2F%2Fimg.wugu.com.cn%2F20171129%2F2239%2F20171129y4sijpma52d.jpg");
        FarmResources TianTianQuan =new FarmResources("田田圈农业服务站","哈尔滨市双城区五家街道","3.5千米","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572001424074&di=7fbb5c40e17a3f925d62c5f1d78d6d8e&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20170825%2F10f4455d66e54d088c5e0eb446ff3233.jpeg");
        FarmResources HongYou =new FarmResources("洪友农资商店","哈尔滨市双城区永和街道22号","3.5千米","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572001371173&di=20aafcdaea74304e494c8a8862b00e09&imgtype=0&src=http%3A%2F%2Fhiphotos.baidu.com%2Flbsugc%2Fpic%2Fitem%2Fa2cc7cd98d1001e900c11d7fbe0e7bec55e797c4.jpg");
        // Insertion order is the order the caller receives; every entry carries the same distance
        // text, so the list is not ordered by distance.
        farmResources.add(DaFengShou);
        farmResources.add(DaDi);
        farmResources.add(XinNong);
        farmResources.add(TianTianQuan);
        farmResources.add(HongYou);
        return farmResources;
    }
}
