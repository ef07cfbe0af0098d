package com.android.farming.util;

import com.android.farming.entity.CityEntity;

import java.util.Comparator;

/**
 * Orders CityEntity objects by the pinyin of cityName.
 */
public class ComparatorSpot implements Comparator {
    @Override
    public int compare(Object object, Object t1) {
        try {

            CityEntity cityEntityLeft = (CityEntity) object;
            CityEntity cityEntityRight = (CityEntity) t1;
            // Compare by the pinyin of the city names
            String spotLeft = DigitUtil.getPinYin(cityEntityLeft.cityName);
            String spotRight = DigitUtil.getPinYin(cityEntityRight.cityName);

            // Equal keys give 0, so compare(a,b) and compare(b,a) agree.
            int code = spotLeft.compareTo(spotRight);
            if (code > 0) {
                return 1;//如果 > 0 则返回 1 就是把这个位置的数与下一个交换。如果 < 0  则 返回 -1 |本来的顺序不用变
            } else if (code < 0) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;

    }
}
