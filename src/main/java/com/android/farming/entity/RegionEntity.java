/*
 * Holds city and Country strings, both null until assigned.
 */
package com.android.farming.entity;

public class RegionEntity {
	public String city;
	public String Country;
}
