/*
 * Serializable record of public string fields; each starts empty rather than null, so unset values
 * read as empty text.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class BookEntity implements Serializable{

	public String Phone = "";
	public String Name = "";
	public String UserId = "";
	public String nUserType = "";
	public String technical_title = ""; // 职称
	public String the_title="";
}
