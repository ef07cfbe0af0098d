/*
 * Orders DefendControl objects by ascending distance, so a sorted list comes out nearest first.
 */
package com.android.farming.util;

import com.android.farming.entity.DefendControl;

import java.util.Comparator;

public class ComparatorDistance implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
            try {
                DefendControl r1 = (DefendControl) lhs;
                DefendControl r2 = (DefendControl) rhs;
                double d1 = r1.distance;
                double d2 = r2.distance;
                // Equal distances return 0, so the result does not depend on argument
                // order.
                return Double.compare(d1, d2);
            } catch (Exception ex) {
                ex.printStackTrace();
                // An argument that is not a DefendControl fails the cast; the error is printed and
                // the left item is reported as smaller.
                return -1;
            }
    }

}
