/*
 * Plain holder of public string fields; each starts as an empty string rather than null until
 * reassigned.
 */
package com.android.farming.entity;

public class ApplyExprert {
	public String UserId = "";

	//Location
	public String City = "";
	public String Country = "";

	public String Name = "";
	public String Profession = "";
	public String Description = "";
	public String position="";
	public String unit="";
	public String Guid ="";
}
