/*
 * Pairs a type with a description; the empty constructor leaves both null and the other
 * constructor sets both.
 */
package com.android.farming.entity;

public class Recognization {
	public String type;
	public String description;

	public Recognization(String type, String description){
		this.type = type;
		this.description = description;
	}

	public Recognization(){
	}
}
