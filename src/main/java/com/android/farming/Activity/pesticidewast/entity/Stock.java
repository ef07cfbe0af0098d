package com.android.farming.Activity.pesticidewast.entity;

/**
 * Totals of recovered packaging, kept separately for bottles and bags.
 */
public class Stock {
    public int bottleNum;//瓶装数量
    public int bagNum;//袋装数量
    public double bottleWeight;//瓶装重量
    public double bagWeight;//袋装重量
}
