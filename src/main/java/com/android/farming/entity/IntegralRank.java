/*
 * Ranking entry made of three ints that default to 0, plus a test method that builds fixed sample
 * entries.
 */
package com.android.farming.entity;

import java.util.ArrayList;
import java.util.List;

public class IntegralRank {
	public int rankType = 0;
	public int rank = 0;// 名次
	public int integral = 0;// 信息数

	public IntegralRank(){

	}
	public IntegralRank(int rankType, int rank, int integral){
		this.rankType = rankType;
		this.rank = rank;
		this.integral = integral;
	}

	/**
	 * Returns a new list of three fixed entries, for example rankType 1 with rank 5563 and
	 * integral 6; it neither reads nor changes this object.
	 */
	public List<IntegralRank> test(){
		List<IntegralRank> list = new ArrayList<IntegralRank>();
		list.add(new IntegralRank(1 , 5563, 6));
		list.add(new IntegralRank(2 , 3, 8));
		list.add(new IntegralRank(3 , 1, 5));
		return list;
	}

}
