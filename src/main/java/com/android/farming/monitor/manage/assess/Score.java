package com.android.farming.monitor.manage.assess;

public class Score {
    int rank;// 	排名
    public String name;// 	姓名
    String netId;// 	网络ID
    /**
     * Rank movement.
     */
    int lift;// 	升降
    double totalScore;// 	总分

    String period;// 	时间周期
    /**
     * The four component scores of one period.
     */
    double finishRateScore;// 	完成率得分
    double effectiveDataScore;// 	有效率得分
    double distanceScore;// 	距离得分
    double effectiveSampleScore;// 	有效样本数得分
}
