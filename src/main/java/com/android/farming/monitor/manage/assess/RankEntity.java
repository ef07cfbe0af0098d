/*
 * Serializable record of one person's ranking: name, network id, total and average score, and
 * three counts.
 */
package com.android.farming.monitor.manage.assess;

import java.io.Serializable;

/**
 * 描述：排名实体类
 */
public class RankEntity implements Serializable {
     
    String name;//姓名
    String netId;
    double sumTotalScore;//总分
    int numbers;
    int redNumbers;
    int blackNumbers;
    double totalScore;//平均分
     
}
