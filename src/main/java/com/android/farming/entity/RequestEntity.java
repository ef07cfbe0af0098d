/*
 * Result of a request: a code plus either a message or a data object, depending on which
 * constructor is used.
 */
package com.android.farming.entity;

/***
 * 网络请求全局解析用
 */

public class RequestEntity {

    public String code;
    public String message;
    public Object object;

    public RequestEntity(String mcode,String mmessage){
        code = mcode;
        message = mmessage;
    }

    public RequestEntity(String mcode,Object dataObject){
        code = mcode;
        object = dataObject;
    }

}
