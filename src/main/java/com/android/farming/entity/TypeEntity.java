/*
 * Holds a Name string and an ImgSrc string, both null until set.
 */
package com.android.farming.entity;

public class TypeEntity {
	public String Name;
	public String ImgSrc;
}
