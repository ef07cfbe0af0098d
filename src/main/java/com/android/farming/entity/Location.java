/*
 * Serializable holder of address, lat and lng, all kept as strings and null until set.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class Location implements Serializable {
	public String address, lat, lng;
}
