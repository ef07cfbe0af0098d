/*
 * Declares an empty public type with no fields or methods.
 */
package com.android.farming.store;

public class CommodityTab {
}
