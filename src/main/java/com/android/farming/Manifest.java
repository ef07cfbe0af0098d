/*
 * Holds the app's custom permission names as string constants in the nested permission class. Each
 * name starts with the app's package name, and the constants cover messaging and push-provider
 * access.
 */
package com.android.farming;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.android.farming.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.android.farming.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.android.farming.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.android.farming.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.android.farming.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.android.farming.permission.PUSH_WRITE_PROVIDER";
  }
}
