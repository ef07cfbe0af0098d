/*
 * Price summary made of five strings and a list of Prices entries, all null until assigned, the
 * list included.
 */
package com.android.farming.entity;

import java.util.List;

public class PriceDeEntity {

	public String ave_seven;//近七天均价
	public List<Prices> mListPriceEntity;
	public String min_price;//日最低价
	public String max_price;//日最高价
	public String ave_price;//日综合价格
	public String yester_trend;//价格走势（昨日）
}
