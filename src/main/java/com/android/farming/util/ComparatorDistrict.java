/*
 * Comparator for CityEntity values that sorts them by the pinyin form of cityName and reduces the
 * string comparison to -1, 0 or 1.
 */
package com.android.farming.util;

import com.android.farming.entity.CityEntity;

import java.util.Comparator;

public class ComparatorDistrict implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        try {
            CityEntity item1 = (CityEntity) o1;
            CityEntity item2 = (CityEntity) o2;
            // Orders cities by the pinyin of their names. Equal keys return 0.
            int result = DigitUtil.getPinYin(item1.cityName).compareTo(DigitUtil.getPinYin(item2.cityName));
            if (result > 0) {
                return 1;
            } else if (result < 0) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
