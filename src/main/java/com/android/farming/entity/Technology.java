/*
 * Builds a fixed, in-memory catalogue of crop pest-control plans for display, each with a title, a
 * full image address and a text description. A caller creates a throwaway instance with the
 * no-argument constructor and calls getData, which builds six entries through the three-argument
 * constructor.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

public class Technology {

    public String title;
    public String imgUrl;
    public String description;

    public Technology() {
    }

    /**
     * Each call allocates a new list and new entries, so a caller may change what it gets back
     * without affecting later calls; entries come back in the order they are added.
     */
    public List<Technology> getData() {
        List<Technology> list = new ArrayList<>();
        Technology entity = new Technology("黑龙江省水田主要杂草",
                "upload/files/20180522142706u4Cz1fwS.jpg", "目前黑龙江省小麦种植主要分布在黑河和大兴安岭地区，其它地区零星种植。防控的主要对象病害有小麦根腐病、小麦散黑穗病、小麦赤霉病；虫害主要有蚜虫、粘虫等。为做好小麦病虫防控工作，特制定本方案。");
        list.add(entity);

        entity = new Technology("2018年玉米重大病虫害防控技术方案",
                "upload/files/20180522142454Tf9HTs5E.jpg", "根据省植保站同有关专家分析预测，2018年黑龙江省玉米病虫害发生重于常年，玉米大斑病、双斑长跗萤叶甲、玉米螟、玉米蚜虫发生呈上升趋势，玉米丝黑穗病、黏虫、地下害虫有局部重发生风险。");
        list.add(entity);

        entity = new Technology("2018年农区蝗虫、黏虫、草地螟防控技术方案",
                "upload/files/20180522145538UyD9G9EA.jpg", "农区蝗虫主要包括农区飞蝗和土蝗，飞蝗是具有暴发性、迁飞性和毁灭性的重大生物灾害。根据省植保站组织专家会商预测，预计2018年土蝗局部危害的风险，亚洲飞蝗局部高密度发生危险。为有效控制蝗虫灾害，特制订本方案。");
        list.add(entity);

        entity = new Technology("2018年水稻重大病虫害防控技术方案 ",
                "upload/files/20180522150204Av99fvmR.jpg", "据省植保部门预测，2018年水稻稻瘟病偏重流行的风险极高，水稻纹枯病、稻曲病、穗腐病等病害发生呈上升趋势，水稻恶苗病在部分地区偏重发生，水稻二化螟在一些县份中等发生。");
        list.add(entity);

        entity = new Technology("2018年保护地蔬菜重大病虫害防控技术方案",
                "upload/files/20180522142231nkYrcGPy.jpg", "保护地栽培环境封闭，化学农药降解难度大，污染严重。利用生物防治和物理防治等技术是替代和减少化学农药使用、提升农产品质量安全、实施绿色植保的有效途径。为做好保护地蔬菜病虫害绿色防控，特制定本方案。");
        list.add(entity);

        entity = new Technology("2018年马铃薯重大病虫害防控技术方案",
                "upload/files/20180522142706u4Cz1fwS.jpg", "病虫防控处置率90%以上，专业化统防统治占防控总面积的30%以上，总体防治效果达80%以上，危害损失率控制在8％以内。");
        list.add(entity);


        return list;
    }


    /**
     * imgUrl is taken as a path relative to the image server and the server prefix is prepended
     * here, so "upload/files/x.jpg" becomes the prefix followed by that path; an already complete
     * address would get the prefix twice.
     */
    public Technology( String title, String imgUrl, String description) {
        this.title = title;
        this.imgUrl = "http://203.0.113.10:9098/hljzb/" + imgUrl;
        this.description = description;
    }
}
