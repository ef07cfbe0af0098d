/*
 * Holds JMessage result codes: 0 for a successful login, 801003 for an unknown user.
 */
package com.android.farming.jmessage;

public class JMessageCons {

    //登录成功
    public static final int logined = 0;

    //用户不存在
    public static final int noUser = 801003;

}
