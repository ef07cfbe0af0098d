/*
 * Turns Chinese text into toneless ASCII pinyin through one lazily created ICU transliterator,
 * then derives a single A–Z index letter from it for sorting.
 */
package com.android.farming.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 拼音工具 for sorting and indexing Chinese names.
 */
public class DigitUtil {

    private static Transliterator transliterator;

    /**
     * The method is synchronized, so concurrent first calls create only one shared instance.
     */
    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            // Han-Latin gives toned pinyin with spaces between syllables, and Latin-ASCII strips
            // the tone marks, so only the spaces remain to be removed.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    /**
     * 全拼, lower case, no spaces: "哈尔滨" gives "haerbin". Characters that are not Chinese are
     * kept as they are (letters in lower case).
     */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        return transliterator().transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * 首字母, upper case: "哈尔滨" gives "H". A name that does not start with a letter gives "#".
     */
    public static String getPinYinFirst(String text) {
        String pinyin = getPinYin(text);
        if (pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            // A name that starts with a digit or symbol, such as "3号田", falls through to "#".
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
