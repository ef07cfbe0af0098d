/*
 * Static HTTP helpers over one shared AsyncHttpClient. Each request method first turns a relative
 * path into a full URL: initUrl picks a random host from ServiceConst.hostList, while initCebaoUrl
 * and initWlwUrl prepend fixed bases. It then hands the URL to the shared client with
 * App.context() and the caller's handler. The post variants skip the request and call the
 * handler's onFailure with status 0 when NetworkUtils reports no connection. The upload methods
 * build multipart RequestParams from local media files and send them through UploadFileHttpClient.
 * On success they mark uploaded rows in FileDataBaseUtil so later calls skip them, and results
 * reach callers through ResultBack or ResultFileBack. get, postFile and the download methods
 * assume initClient has already stored a client.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.ServiceConst;
import com.android.farming.entity.MediaEntity;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.vorlonsoft.android.http.AsyncHttpClient;
import com.vorlonsoft.android.http.AsyncHttpResponseHandler;
import com.vorlonsoft.android.http.BinaryHttpResponseHandler;
import com.vorlonsoft.android.http.FileAsyncHttpResponseHandler;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpClientUtil {
	/**
	 * Both timeouts are in milliseconds and are applied by initClient, so 60000 allows one minute
	 * to connect and one minute to wait for a response.
	 */
	private static final int CONNECT_TIME = 60000;
	private static final int RESPONSE_TIME = 60000;
	/**
	 * Shared by every caller and built only once by showProgressDialog, so it stays tied to the
	 * Activity passed on the first call.
	 */
	public static ProgressDialog mProgressDialog;

	/**
	 * Every request method in this class sends through this one client; only post, postCb and
	 * postWlw create it when it is missing.
	 */
	private static AsyncHttpClient mClientGeneral;
	/**
	 * 初始化实例
	 *
	 */
	public static void initClient(AsyncHttpClient client) {
		// Replaces any previously stored client and applies the one-minute timeouts to whichever
		// client is passed in.
		mClientGeneral = client;
		mClientGeneral.setConnectTimeout(CONNECT_TIME);
		mClientGeneral.setResponseTimeout(RESPONSE_TIME);
	}

	/**
	 * 创建一个Get对象
	 *
	 */
	public static void get(String url, RequestParams params,
						   AsyncHttpResponseHandler responseHandler) {
		// initUrl leaves absolute URLs as they are apart from ServiceConst.local, and otherwise
		// prefixes a randomly chosen host, so two calls with the same path may reach different
		// hosts.
		url = initUrl(url);
		mClientGeneral.get(App.context(), url, params, responseHandler);
	}

	/**
	 * 创建一个Get请求对象
	 *
	 */
	public static void get(Context context, String url,
						   AsyncHttpResponseHandler responseHandler) {
		url = initUrl(url);
		mClientGeneral.get(context, url, responseHandler);
	}

	/**
	 * 创建一个Post请求对象
	 *
	 */
	public static void post(String url, RequestParams params,
							AsyncHttpResponseHandler responseHandler) {
		// With no connection no request is made, and onFailure runs on the calling thread with
		// status 0, empty headers and a null body and throwable, so handlers must accept a null
		// error.
		if (!NetworkUtils.iConnected()) {
			responseHandler.onFailure(0, new Header[0], null, null);
			return;
		}
		url = initUrl(url);
		// Creates a client on demand when initClient was never called, so this overload works
		// before app setup.
		if (mClientGeneral == null) {
			initClient(new AsyncHttpClient());
		}
		mClientGeneral.post(App.context(), url, params,
				responseHandler);
	}
	public static void post(String url, ByteArrayEntity params,
							AsyncHttpResponseHandler responseHandler) {
		if (!NetworkUtils.iConnected()) {
			responseHandler.onFailure(0, new Header[0], null, null);
			return;
		}
		url = initUrl(url);
		// Sends the entity as the raw body with a JSON content type; this overload needs
		// initClient to have run.
		mClientGeneral.post(App.context(), url, params,"application/json",
				responseHandler);
	}

	/**
	 * Registers already-uploaded files with the server. For each entry it copies recordId and
	 * filepath, stamps the current time as phototime and adds the stored UserId, then posts the
	 * whole array as the single form field jsonData. A response Code of "0" hands the original
	 * array back with code "0"; any other code, a missing Code or a transport failure yields code
	 * "-1" with a message string.
	 */
	private static void uploadMediaData(final JSONArray uploadMediaList, final ResultBack resultBack){
		RequestParams params=new RequestParams();
		JSONArray jsonArray=new JSONArray();
		// If an entry lacks recordId or filepath, the JSONException ends the loop at that entry,
		// and the entries built before it are still posted.
		try{
			for(int i=0;i<uploadMediaList.length();i++){
				JSONObject typeObject=new JSONObject();
				typeObject.put("recordId",uploadMediaList.getJSONObject(i).getString("recordId"));
				// The timestamp is taken when this request is built, not read from the media
				// entry.
				typeObject.put("phototime", DateTimeTool.dfTime.format(new Date()));
				typeObject.put("filepath",uploadMediaList.getJSONObject(i).getString("filepath"));
				typeObject.put("userId",SharedPreUtil.read("UserId"));
				jsonArray.put(typeObject);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		params.put("jsonData",jsonArray.toString());
		post("/mainController/addFarmmedia",params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				// Defaults to empty so that a response without Code goes to the failure branch
				// instead of throwing on equals.
				String code="";
				try {
					code = response.getString("Code");
				}catch (Exception e){
					e.printStackTrace();
				}
				if(code.equals("0")){
					resultBack.onResultBack(new RequestEntity("0",uploadMediaList));
				}else{
					resultBack.onResultBack(new RequestEntity("-1","上传失败"));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				resultBack.onResultBack(new RequestEntity("-1","网络异常"));
			}
		});
	}

	//上传媒体文件后登记其路径
	public static void uploadFile(final ArrayList<Media> uploadMediaList, final ResultBack resultBack){
		// Runs in two stages. OSSClientUtil uploads the files first. Only when it reports code "0"
		// with a non-empty JSONArray are those entries registered through uploadMediaData, and
		// that registration's outcome becomes the caller's result.
		OSSClientUtil uploadUtil = new OSSClientUtil();
		uploadUtil.uploadNomalFile(uploadMediaList, new ResultBack() {
			@Override
			public void onResultBack(Object resJson) {
				String code="";
				JSONArray jsonArrayPath=new JSONArray();
				try{
					// If the result is not a RequestEntity, code stays empty; if its object is not
					// a JSONArray, the array stays empty. Either case ends in the "-1" branch
					// below.
					code = ((RequestEntity)resJson).code;
					if(code.equals("0")) {
						jsonArrayPath = (JSONArray)((RequestEntity)resJson).object;
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				// A successful upload that returns no paths is still reported to the caller as
				// "-1" with the network-error message.
				if(code.equals("0")&& jsonArrayPath.length()>0){
					if(jsonArrayPath.length()>0){
						uploadMediaData(jsonArrayPath,resultBack);
					}else{
						resultBack.onResultBack(new RequestEntity("0",jsonArrayPath));
					}
				}else{
					resultBack.onResultBack(new RequestEntity("-1","网络异常"));
				}
			}
		});
	}

	/**
	 * post方式上传文件和参数
	 *
	 */
	public static void postFile(String url, FileEntity file,
								AsyncHttpResponseHandler responseHandler) {
		// Posts the file entity as the request body under a multipart/form-data content type
		// through the shared client, so initClient must have run.
		url = initUrl(url);
		mClientGeneral.post(App.context(), url, file,
				"multipart/form-data", responseHandler);
	}

	/**
	 * GETs from a host chosen by initUrl; the BinaryHttpResponseHandler receives the body as
	 * bytes.
	 */
	public static void downloadByte(String url, BinaryHttpResponseHandler responseHandler) {
		url = initUrl(url);
		mClientGeneral.get(App.context(), url, responseHandler);
	}

	/**
	 * Same GET path as downloadByte, but the FileAsyncHttpResponseHandler receives the body as a
	 * file.
	 */
	public static void downloadFile(String url, FileAsyncHttpResponseHandler responseHandler) {
		url = initUrl(url);
		mClientGeneral.get(App.context(), url, responseHandler);
	}

	/**
	 * Posts to the fixed base from initCebaoUrl instead of the random host list, and logs the raw
	 * path before rewriting it. If starting the request throws, the exception is only printed and
	 * the handler is never called.
	 */
	public static void postCb(String url,RequestParams params,AsyncHttpResponseHandler responseHandler) {
		if (!NetworkUtils.iConnected()) {
			responseHandler.onFailure(0, new Header[0], null, null);
			return;
		}
		Log.e("postCb",url);
		url = initCebaoUrl(url);
		if (mClientGeneral == null) {
			initClient(new AsyncHttpClient());
		}
		try {
			mClientGeneral.post(App.context(), url, params,
					responseHandler);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * JSON-body counterpart of the postCb above; unlike that one, it needs an existing client.
	 */
	public static void postCb(String url,ByteArrayEntity params,
							  AsyncHttpResponseHandler responseHandler) {
		if (!NetworkUtils.iConnected()) {
			responseHandler.onFailure(0, new Header[0], null, null);
			return;
		}
		url = initCebaoUrl(url);
		mClientGeneral.post(App.context(), url, params,"application/json",
				responseHandler);
	}

	//上传尚未上传的测报视频或照片，type为2时走更新接口
	public static void uploadFileCbAll(int type,List<List<Media>> arrayList, final List<String> tableList,final ResultFileBack resultBack){
		// Collects every media item whose stored status is not "1" and uploads all their files in
		// one multipart request. It then marks database rows as uploaded from the response's Data
		// array.
		FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
		List<Media> list = new ArrayList<>();
		List<File> files = new ArrayList<>();
		String tableName = "";
		String recordId="";
		// The outer index i pairs each inner list with tableList.get(i), so a non-empty tableList
		// needs at least as many entries as arrayList. A table name is appended once per pending
		// item, keeping tableName and recordId aligned one-to-one. Example: lists [[r1,r2],[r3]]
		// with tables [T1,T2], all pending, give recordId "r1,r2,r3" and tableName "T1,T1,T2"
		// after trimming.
		for(int i=0;i<arrayList.size();i++){
			for(Media media : arrayList.get(i)){
				if(!fileDataBaseUtil.queryMediaSatue(media.primaryId).equals("1")){
					files.add(new File(media.photoPath));
					if (tableList.size()!=0) {
						tableName = tableName+tableList.get(i)+",";
					}
					recordId = recordId+media.RecordID+",";
					list.add(media);
				}
			}
		}
		// This database handle is closed before the network call; the success callback opens its
		// own.
		fileDataBaseUtil.close();
		// When nothing is pending it reports a bare Code "0" object at once and sends no request.
		if (list.size()==0) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("Code","0");
				resultBack.onResultBack(jsonObject);
			}catch (JSONException e){
				e.printStackTrace();
			}
			return;
		}
		RequestParams params=new RequestParams();
		try {
			params.put("file", arrayCon(files));
			// The list is non-empty here, so recordId always ends in a comma for substring to cut.
			params.put("recordId", recordId.substring(0,recordId.length()-1));
			params.put("netId", SharedPreUtil.read("NetID"));
			if (tableName.length()>0) params.put("tableName", tableName.substring(0,tableName.length()-1));
			params.put("type", "ceBao");
			// Coordinates come only from the first media of the first list, even if that item was
			// skipped as already uploaded. An empty first list throws here and is caught, so x and
			// y are not set.
			params.put("x", Double.valueOf(arrayList.get(0).get(0).x));
			params.put("y", Double.valueOf(arrayList.get(0).get(0).y));
		}catch (Exception e){
			e.printStackTrace();
		}
		String uploadUrl="/common/uploadFiles";
		// type 2 changes only the endpoint; the parameters stay identical.
		if (type==2) {
			uploadUrl="/common/updateUploadFiles";
		}
		// Sent through UploadFileHttpClient rather than this class's shared client.
		UploadFileHttpClient.postCb(uploadUrl,params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, JSONObject response) {
				super.onSuccess(i, headers, response);
				// With a null resultBack the database is not updated, so the uploaded rows stay
				// pending and will be selected again next time.
				if (resultBack!=null) {
					FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
					try {
						JSONArray jsonArray = response.getJSONArray("Data");
						// Rows are marked by position: the h-th Data element is taken to match the
						// h-th pending media. Extra Data entries are ignored, and if Data is
						// shorter the remaining items stay pending.
						for(int h =0;h<jsonArray.length();h++) {
							if(list.size()>h){
								fileDataBaseUtil.updateMediaStatue(list.get(h).primaryId);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					fileDataBaseUtil.close();
					resultBack.onResultBack(response);
				}
			}
			@Override
			public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(i, headers, throwable, errorResponse);
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("Code","-1");
					// When errorResponse is null, org.json's put removes the key, so the reported
					// object holds only Code.
					jsonObject.put("error",errorResponse);
					if (resultBack!=null) {
						resultBack.onResultBack(jsonObject);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}

	//上传尚未上传的测报视频或照片
	public static void uploadFilesForSC(List<List<Media>> arrayList, final List<String> tableList,final ResultFileBack resultBack){
		// Same selection, parameter building and position-based status marking as uploadFileCbAll,
		// but it always posts to the ceBaoFunctionSc upload endpoint. The same alignment rules
		// between arrayList, tableList, recordId and Data apply.
		FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
		List<Media> list = new ArrayList<>();
		List<File> files = new ArrayList<>();
		String tableName = "";
		String recordId="";
		for(int i=0;i<arrayList.size();i++){
			for(Media media : arrayList.get(i)){
				if(!fileDataBaseUtil.queryMediaSatue(media.primaryId).equals("1")){
					files.add(new File(media.photoPath));
					if (tableList.size()!=0) {
						tableName = tableName+tableList.get(i)+",";
					}
					recordId = recordId+media.RecordID+",";
					list.add(media);
				}
			}
		}
		fileDataBaseUtil.close();
		if (list.size()==0) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("Code","0");
				resultBack.onResultBack(jsonObject);
			}catch (JSONException e){
				e.printStackTrace();
			}
			return;
		}
		RequestParams params=new RequestParams();
		try {
			params.put("file", arrayCon(files));
			params.put("recordId", recordId.substring(0,recordId.length()-1));
			params.put("netId", SharedPreUtil.read("NetID"));
			if (tableName.length()>0) params.put("tableName", tableName.substring(0,tableName.length()-1));
			params.put("type", "ceBao");
			params.put("x", Double.valueOf(arrayList.get(0).get(0).x));
			params.put("y", Double.valueOf(arrayList.get(0).get(0).y));
		}catch (Exception e){
			e.printStackTrace();
		}
		UploadFileHttpClient.postCb("/ceBaoFunctionSc/uploadFiles",params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, JSONObject response) {
				super.onSuccess(i, headers, response);
				if (resultBack!=null) {
					FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
					try {
						JSONArray jsonArray = response.getJSONArray("Data");
						for(int h =0;h<jsonArray.length();h++) {
							if(list.size()>h){
								fileDataBaseUtil.updateMediaStatue(list.get(h).primaryId);
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
					fileDataBaseUtil.close();
					resultBack.onResultBack(response);
				}
			}
			@Override
			public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(i, headers, throwable, errorResponse);
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("Code","-1");
					jsonObject.put("error",errorResponse);
					if (resultBack!=null) {
						resultBack.onResultBack(jsonObject);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Uploads every given file in one multipart request, with no status filtering or database
	 * marking. The server JSON is passed straight to the callback, and failures are wrapped as
	 * Code "-1" with the error body.
	 */
	public static void uploadFile(List<MediaEntity> mediaList,String recordId,String userId,final ResultFileBack resultBack){
		List<File> files = new ArrayList<>();
		for(MediaEntity mediaEntity : mediaList){
			files.add(new File(mediaEntity.photoPath));
		}
		RequestParams params=new RequestParams();
		try {
			params.put("file", arrayCon(files));
			params.put("recordId", recordId);
			params.put("userId", userId);
		}catch (Exception e){
			e.printStackTrace();
		}
		UploadFileHttpClient.post("/mainController/uploadFiles",params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, JSONObject response) {
				super.onSuccess(i, headers, response);
				if (resultBack!=null) {
					resultBack.onResultBack(response);
				}
			}
			@Override
			public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(i, headers, throwable, errorResponse);
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("Code","-1");
					jsonObject.put("error",errorResponse);
				}catch (JSONException e){
					e.printStackTrace();
				}
				if (resultBack!=null) {
					resultBack.onResultBack(jsonObject);
				}
			}
		});
	}

	/**
	 * Single-file form of the overload above; it wraps the path in a one-element list.
	 */
	public static void uploadFile(String filePath,String recordId,String userId,final ResultFileBack resultBack){
		List<File> files = new ArrayList<>();
		files.add(new File(filePath));
		RequestParams params=new RequestParams();
		try {
			params.put("file", arrayCon(files));
			params.put("recordId", recordId);
			params.put("userId", userId);
		}catch (Exception e){
			e.printStackTrace();
		}
		UploadFileHttpClient.post("/mainController/uploadFiles",params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, JSONObject response) {
				super.onSuccess(i, headers, response);
				if (resultBack!=null) {
					resultBack.onResultBack(response);
				}
			}
			@Override
			public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(i, headers, throwable, errorResponse);
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("Code","-1");
					jsonObject.put("error",errorResponse);
					if (resultBack!=null) {
						resultBack.onResultBack(jsonObject);
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Copies the list into an array in the same order so that RequestParams sends the files under
	 * one multi-file field; an empty list gives an empty array.
	 */
	public static File[] arrayCon(List<File> mes) {
		File[] datas = new File[mes.size()];
		for (int i = 0; i < mes.size(); i++) {
			mes.get(i).getAbsolutePath();
			datas[i]= mes.get(i);
		}
		return datas;
	}

	/**
	 * Works like post but builds the URL with initWlwUrl, creating the client on demand.
	 */
	public static void postWlw(String url,RequestParams params,AsyncHttpResponseHandler responseHandler) {
		if (!NetworkUtils.iConnected()) {
			responseHandler.onFailure(0, new Header[0], null, null);
			return;
		}
		url = initWlwUrl(url);
		if (mClientGeneral == null) {
			initClient(new AsyncHttpClient());
		}

		mClientGeneral.post(App.context(), url, params,
				responseHandler);
	}

	/**
	 * 初始化URL
	 *
	 */
	public static String initWlwUrl(String url) {
		// Any string starting with "http", including "https", counts as absolute. Other paths go
		// after the base's trailing slash, so a path with a leading slash produces a double slash.
		if (url.startsWith("http")) {
			return ServiceConst.local(url);
		} else {
			return ServiceConst.local("http://203.0.113.10:9098/hljwlw/" + url);
		}
	}
	/**
	 * 初始化URL
	 *
	 */
	public static String initUrl(String url) {
		if (url.startsWith("http")) {
			return ServiceConst.local(url);
		} else {
			Random rand = new Random();
			// Picks uniformly among the hostList entries on every call, and an empty list makes
			// nextInt throw IllegalArgumentException. Callers pass paths with a leading slash, as
			// in "/mainController/addFarmmedia", so the host is joined without adding a separator.
			String domain = ServiceConst.hostList.get(rand.nextInt(ServiceConst.hostList.size()));
			return ServiceConst.local(domain + url);
		}
	}

	/**
	 * 初始化URL
	 *
	 */
	public static String initCebaoUrl(String url) {
		// Always prefixes the base with no absolute-URL check, so callers must pass a relative
		// path.
		return ServiceConst.local("http://203.0.113.11:9098/ntbcb/" + url);
	}

	public static void showProgressDialog(Activity activity) {
		// The dialog is built once and reused; later calls only reset progress to 0 and show it
		// again, so its message never changes after the first call.
		if (mProgressDialog==null) {
			mProgressDialog = new ProgressDialog(activity);
			mProgressDialog.setTitle("");
			mProgressDialog.setMessage("正在上传视频...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
			// Consuming the back key, together with the two settings above, keeps the user from
			// closing the dialog; only code can dismiss it.
			mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
					return false;
				}
			});
			// Horizontal style with a maximum of 100 lets callers report percentages through
			// setProgress.
			mProgressDialog.setProgress(0);
			mProgressDialog.setMax(100);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.show();
		}else{
			mProgressDialog.setProgress(0);
			mProgressDialog.show();
		}
	}

	/**
	 * Posts the phone number and code for checking. A Code of "0" reports "1" to the callback and
	 * anything else reports "0". The activity must be a BaseActivity, because failures show a
	 * toast through it and dismiss its dialog; on success nothing is dismissed here.
	 */
	public static void verifyCode(final Activity activity,final String phoneCode,final String userName,final ResultBack resultBack){
		RequestParams params=new RequestParams();
		params.put("telPhone",userName);
		params.put("verifyCode",phoneCode);
		AsyncHttpClientUtil.post("/UserManagement/UserService/verifyCode", params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// Both default to empty, so a missing Code leads to failure and a missing
						// Desc shows the generic message.
						String code="",desc="";
						try{
							code = response.getString("Code");
							desc = response.getString("Desc");
						}catch (Exception e){
						}
						if(code.equals("0")){
							resultBack.onResultBack("1");
						}else{
							if(!desc.equals("")){
								((BaseActivity) activity).makeToast(desc);
							}else{
								((BaseActivity) activity).makeToast("验证码校验失败");
							}
							resultBack.onResultBack("0");
							((BaseActivity) activity).dismissDialog();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						((BaseActivity) activity).makeToastLong("验证码校验失败");
						resultBack.onResultBack("0");
						((BaseActivity) activity).dismissDialog();
					}
				});
	}
}
