/*
 * Mutable holder pairing a display name with a phone string for the prize list.
 */
package com.android.farming.Activity.greenprevention;

public class PrizePople {
    public String name;
    public String telPhone;

    public PrizePople(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }
}
