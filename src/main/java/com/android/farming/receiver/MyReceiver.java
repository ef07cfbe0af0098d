/*
 * An empty class with no fields, methods or behavior of its own.
 */
package com.android.farming.receiver;

public class MyReceiver {
}
