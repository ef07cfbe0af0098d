/*
 * Declares UserListUtil as an empty public class with no fields or methods.
 */
package com.android.farming.monitor.util;

public class UserListUtil {
}
