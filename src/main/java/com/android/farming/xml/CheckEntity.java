/*
 * Holds one validation or photo rule read from a table XML. ReadXMLOpt builds these from checkItem
 * elements (name, message, fieldName) and from photo elements (name, message, photoMast).
 */
package com.android.farming.xml;

import java.io.Serializable;

public class CheckEntity implements Serializable {
	public CheckEntity() {
		
	}

	public CheckEntity(String name,String message) {
		this.name = name;
		this.message = message;
	}
	
	public CheckEntity(String name,String message,String photoMast) {
		this.name = name;
		this.message = message;
		this.photoMast=photoMast;
	}
	
	public CheckEntity(String name,String message,String fieldName,String photoMast) {
		this.name = name;
		this.message = message;
		this.fieldName = fieldName;
		this.photoMast=photoMast;
	}
	
	public String name;
	public String message;
	/**
	 * The photo rules that ReadXMLOpt builds leave this empty, because they use the three-argument
	 * constructor.
	 */
	public String fieldName =  "";
	public String photoMast =  "";
	public String tag="";
}
