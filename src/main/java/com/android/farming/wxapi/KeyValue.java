/*
 * Holds a key and value fixed at construction; only the value can be read back.
 */
package com.android.farming.wxapi;

/**
 * One signed parameter of a WeChat payment request.
 */
public class KeyValue {
    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
