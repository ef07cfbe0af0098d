/*
 * Holds a flying-service organization's name, address and long description text, and supplies a
 * fixed sample list of four of them. Being Serializable, entries can be passed in extras.
 */
package com.android.farming.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Flying implements Serializable {
    public String name;
    public String address;
    /**
     * Defaults to an empty string so a Flying made with no arguments has no null description; name
     * and address start null.
     */
    public String description = "";

    public Flying() {
    }

    public Flying(String name, String address, String description) {
        this.name = name;
        this.address = address;
        this.description = description;
    }
    /**
     * Returns a fresh list built from constant entries on each call, independent of this
     * instance's fields, so callers may change it without affecting later calls.
     */
    public List<Flying> getData(){
        List<Flying> flyingList=new ArrayList<>();
        Flying FeiGuang = new Flying("哈尔滨飞光无人机科技有限公司","哈尔滨市东大直街146号上和置地金座808","哈尔滨飞光无人机科技有限公司成立于2018年注册资本五百万元，员工50余人，总部设在长春市，并在吉林、四平、松原、白城、黑龙江等地设有分公司和办事处。公司拥有来自飞行、工程、应用等领域的资深专家和课程讲师 ，最新最全的无人机设备 。主要机型有多旋翼无人机、固定翼无人机和直升机无人机。是一家集无人机研发、行业应用、整机测试和无人机培训于一体，为无人机行业客户（政府、事业单位、企业）提供专业领域的无人机产品、培训及无人机整体解决方案。");
        Flying DeWo = new Flying("黑龙江德沃科技开发有限公司","哈尔滨市南岗区哈西大街946号","黑龙江德沃科技开发有限公司是一家专业打造高端农机装备的生产型现代科技企业。公司技术力量雄厚，目前拥有“德沃长恒、德沃长丰、北谷农业、斯坦得认证”四家子公司。公司拥有众多长期从事农业机械及节水灌溉设备研究的国内知名专家，在马铃薯全程机械化、蔬菜全程机械化、整地机械、植保机械、打捆机械、节水灌溉装备及智慧节水灌溉管理系统、有机肥播撒装备、无人植保飞机和农业社会化服务体系等领域居国内领先水平。");
        Flying CiHang = new Flying("黑龙江慈航农用无人机科技有限公司","大庆高新区新风路4-10号大庆服务外包园B-12座102室","黑龙江慈航农用无人机科技有限公司（以下简称“公司”），是一家专业从事无人机研发、制造，销售和无人机操作培训、人工智能机器人技术开发销售，农业植保服务、森林防火服务、农作物播种，收获机械服务，有机生物农药生产等农业高科技企业。公司在无人机研发领域具有国际领先的技术优势，与国内众多研究院、大学等科研机构合作，促进技术成果的创新和转化。公司拥有产、学、研为一体的产业化平台，主要针对智能无人飞机,自动驾驶仪等相关组件技术和产品实施落地产业化。目前公司主要对农业植保无人机、警用无人机、消防无人机系列进行产业化推广和应用。");
        Flying DaYu = new Flying("黑龙江大域无疆科技有限公司","大庆市龙凤区东城领秀居住区华彩园A座商服211号","黑龙江大域无疆科技有限公司是一家以行业无人机销售及应用为主营业务的科技型公司，是DJI大疆无人机在东北地区的行业合作伙伴，具有二次开发能力。为能源、电力、建筑、测绘、农业、气象、救灾搜救、城市执法等各行业提供体系化、专业化行业定制服务。 我们的宗旨是：为用户提供一站式无人机行业应用解决方案，推进行业生产力水平，给客户提供周全的售前、售中及售后服务。");
        // Entries are added in a fixed order, which is the order callers receive.
        flyingList.add(FeiGuang);
        flyingList.add(DeWo);
        flyingList.add(CiHang);
        flyingList.add(DaYu);
        return flyingList;
    }
}
