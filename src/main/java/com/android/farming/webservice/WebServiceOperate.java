/*
 * Makes one blocking SOAP 1.0 call with .NET-style encoding and reports the outcome to a Handler
 * as an MSG_WS message. Callers build it with a namespace, URL and method, then set the
 * parameters, handler and result type, and run it on a worker thread. run calls CallWebservice and
 * turns its string into arg1 MSG_SUCCESS with the value, or MSG_FAIL, both with the method name in
 * the Bundle.
 */
package com.android.farming.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceOperate implements Runnable{

	public static final int MSG_WS = 0x1000;
	public static final String METHOD_NAME = "MethodName";
	public static final String VALUE = "Value";
	public static final int MSG_SUCCESS = 0x1101;
	public static final int MSG_FAIL = 0x1100;
	public static final int STRING_JSON_RESULT = 0x1201;
	public static final int STRING_RESULT = 0x1202;
	/**
	 * Static and shared by every instance. Each call clears it first and sets it on an exception,
	 * so with overlapping calls it holds whichever error was written last.
	 */
	public static String ERROR_INFO = "";
	private static final String TAG = "WebServiceMLog";
	/**
	 * Returned by CallWebservice on any exception; run also treats a real response equal to this
	 * text as a failure.
	 */
	private static final String ERROR = "error";

	private String mNameSpace = "";
	private String mURL = "";
	private String mMethodName = null;
	private Handler mHandler = null;
	private List<WebParam> mParamList = null;
	private int mResultType = 0;

	private boolean mIsDebug = false;

	/**
	 * 调用指定webservice方法，并返回结果，包装器
	 * 
	 * @param nameSpace
	 *            : 名称空间
	 * @param url
	 *            : 访问路径
	 * @param methodName
	 *            : 方法的名称
	 */
	public WebServiceOperate(String nameSpace, String url, String methodName) {
		mNameSpace = nameSpace;
		mURL = com.android.farming.config.ServiceConst.local(url);
		mMethodName = methodName;
		mResultType = STRING_JSON_RESULT;
	}
	
	public void setHandler(Handler handler){
		mHandler = handler;
	}
	
	public void setParameters(List<WebParam> paramList){
		mParamList = paramList;
	}
	
	public void isDebug(boolean isDebug){
		mIsDebug = isDebug;
	}

	public void setResultType(int type){
		mResultType = type;
	}

	/**
	 * 调用指定WebService,并返回调用结果
	 */
	private String CallWebservice(){
		// Returns null without sending anything when the namespace or method name is null or
		// empty; run then reports MSG_FAIL.
		if(mNameSpace == null || mNameSpace.equalsIgnoreCase("")) return null;
		if(mMethodName == null || mMethodName.equalsIgnoreCase("")) return null;
		SoapObject request = new SoapObject(mNameSpace, mMethodName);
		// Parameters are added in list order, each as a named property of the request.
		if(mParamList!=null&&mParamList.size()>0){
			for(int i=0;i<mParamList.size();i++)
				request.addProperty(mParamList.get(i).getParName(), mParamList.get(i).getParValue());
		}
		// 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER10);
		// 指定WebService的命名空间和调用的方法名
		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE httpte = new HttpTransportSE(mURL);
		httpte.debug = mIsDebug;
		Object obj = null;
		ERROR_INFO = "";
		try{
			// The SOAP action is the namespace and method name joined with nothing between them,
			// so a namespace ending in a slash plus GetData gives namespace/GetData.
			httpte.call(mNameSpace + mMethodName, envelope);
			obj = envelope.getResponse();
			return obj.toString();
		}
		catch (IOException e){
			ERROR_INFO = e.toString();
			e.printStackTrace();
		}
		catch (XmlPullParserException e){
			ERROR_INFO = e.toString();
			e.printStackTrace();
		}
		catch (Exception e){
			ERROR_INFO = e.toString();
			e.printStackTrace();
		}

		return ERROR;
	}

	@Override
	public void run() {
		String result = CallWebservice();
		Message message = Message.obtain();
		// A response of false, in any letter case, is reported as MSG_FAIL before the result type
		// is checked.
		if(result != null && result.equalsIgnoreCase("false")){
			Bundle data = new Bundle();
			data.putString(METHOD_NAME, mMethodName);
			message.what = MSG_WS;
			message.arg1 = MSG_FAIL;
			message.setData(data);
			mHandler.sendMessage(message);
			return;
		}
		// Only the two string result types post a message; with any other type, run finishes
		// without notifying the handler.
		if(mResultType == STRING_JSON_RESULT|| mResultType == STRING_RESULT ){
			if(result != null && !result.equals(ERROR)) {
				Bundle data = new Bundle();
				data.putString(VALUE, result);
				data.putString(METHOD_NAME, mMethodName);
				message.what = MSG_WS;
				message.arg1 = MSG_SUCCESS;
				message.setData(data);
			} else {
				Bundle data = new Bundle();
				data.putString(METHOD_NAME, mMethodName);
				message.what = MSG_WS;
				message.arg1 = MSG_FAIL;
				message.setData(data);
			}
			if(mHandler==null) return;
			mHandler.sendMessage(message);
		}
	}


}
