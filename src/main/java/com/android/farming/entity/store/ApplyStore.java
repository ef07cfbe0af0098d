package com.android.farming.entity.store;

/**
 * Every string defaults to "" and coordinates default to 0, so a field that was never set is sent
 * as empty rather than null.
 */
public class ApplyStore {
    public String Guid = "";// 店铺guid
    public String StoresName = "";// 店名
    public String Telphone = "";// 联系电话
    public String Contents = "";// 店铺信息
    public String City = "";// 城市
    /**
     * Holds a country, unlike StoreOrginEntitys, which uses a County field serialized as "county".
     */
    public String country = "";// 国家
    public String StoreType = "";// 类型
    public String Address = "";// 详细地址
    public String UserId = "";// 申请的用户ID
    public double X = 0;// 经纬度
    public double Y = 0;
    public String CoverImg = "";//店铺封面 图片路径
}
