/*
 * Public string fields with no initial values, so each stays null until assigned; the no-argument
 * constructor does nothing else.
 */
package com.android.farming.entity;

public class ArrayEntity {
	public String id;
	public String name;
	public String UseValue;
	public String CanInput;
	public String SelectMore;
	public String TypeName;

	public String isVariety;  // 是否为品种

	public ArrayEntity() {
	}
}
