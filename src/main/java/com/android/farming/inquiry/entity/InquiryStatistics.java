package com.android.farming.inquiry.entity;

/**
 * 询问统计
 */
public class InquiryStatistics {

    /**
     * Crop name.
     */
    public String plant;
    /**
     * Total inquiries and inquiries not yet replied to for this crop.
     */
    public int allCount, noReplyCount;

    /**
     *
     * @param plant 作物
     * @param allCount 总数
     * @param noReplyCount 未回复数量
     */
    public InquiryStatistics(String plant, int allCount, int noReplyCount) {
        this.plant = plant;
        this.allCount = allCount;
        this.noReplyCount = noReplyCount;
    }
}
