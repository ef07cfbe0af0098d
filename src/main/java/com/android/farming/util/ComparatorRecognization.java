/*
 * Orders Recognization entries by where their type appears in a fixed list of six section names,
 * so sorted entries follow that section order.
 */
package com.android.farming.util;

import com.android.farming.entity.Recognization;

import java.util.Comparator;

public class ComparatorRecognization implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
            try {
                Recognization r1 = (Recognization) lhs;
                Recognization r2 = (Recognization) rhs;
                int i1 = getIndex(r1);
                int i2 = getIndex(r2);
                if (i1 > i2)
                    return 1;
                else if (i1 < i2)
                    return -1;
                else
                    return 0;
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1;
            }
    }

    /**
     * Returns the type's index in the list. A type not found there gets 0 and sorts with the first
     * section. A null type throws, which compare catches and reports as -1.
     */
    private int getIndex(Recognization recognization) {
        String[] strArr = {"科目类","寄主作物","形态特性","生活习性","综合症状","防治方法"};
        for (int i = 0; i < strArr.length; i++) {
                String name = strArr[i];
            if (recognization.type.equals(name))
                return i;
        }
        return 0;
    }
}
