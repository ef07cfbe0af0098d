/*
 * Web-service callback reporting failure or success, each with the method name.
 */
package com.android.farming.interfaces;

public interface WebServiceCallBack {
    void webserviceCallFailed(String MethodName, String errorMsg);

    void webserviceCallSucess(String MethodName, String result);
}
