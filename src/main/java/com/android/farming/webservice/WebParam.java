/*
 * Holds a name and an untyped value, both fixed at construction because there are no setters.
 */
package com.android.farming.webservice;

/**
 * One named parameter of a SOAP call.
 */
public class WebParam {
	private String parName;
	private Object parValue;

	public WebParam(String parName, Object parValue) {
		this.parName = parName;
		this.parValue = parValue;
	}

	public String getParName() {
		return parName;
	}

	public Object getParValue() {
		return parValue;
	}
}
