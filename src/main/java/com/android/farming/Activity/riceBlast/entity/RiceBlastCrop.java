/*
 * Each grade getter converts its stored text through count(), so callers always get an int; only
 * holeId is returned as stored.
 */
package com.android.farming.Activity.riceBlast.entity;

import java.io.Serializable;

/**
 * One hole (穴) row of a leaf or neck blast record: the hole number and how many leaves or
 * panicles were found at each disease grade 0-9. Rows are read from the form's item list with
 * Gson, so the field names follow the row keys. The form sends the counts as text, and a blank
 * count is read as 0.
 */
public class RiceBlastCrop implements Serializable {
    private String holeId;
    private String zero;
    private String one;
    private String two;
    private String three;
    private String four;
    private String five;
    private String six;
    private String seven;
    private String eight;
    private String nine;

    public String getHoleId() {
        return holeId;
    }

    public int getZero() {
        return count(zero);
    }

    public int getOne() {
        return count(one);
    }

    public int getTwo() {
        return count(two);
    }

    public int getThree() {
        return count(three);
    }

    public int getFour() {
        return count(four);
    }

    public int getFive() {
        return count(five);
    }

    public int getSix() {
        return count(six);
    }

    public int getSeven() {
        return count(seven);
    }

    public int getEight() {
        return count(eight);
    }

    public int getNine() {
        return count(nine);
    }

    /**
     * Parses as a double and truncates toward zero, so "3" and "3.7" both give 3 and "-2.5" gives
     * -2; null, blank or non-numeric text such as "abc" gives 0 instead of throwing.
     */
    private static int count(String value) {
        if (value == null || value.trim().equals(""))
            return 0;
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
