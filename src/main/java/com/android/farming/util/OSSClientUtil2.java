/*
 * Uploads local photos to OSS object storage in batches and reports one result per batch. A batch
 * call first fetches STS credentials and bucket settings over HTTP into the static param. It then
 * builds a new OSSClient from them, derives each photo's object name, and starts one async put per
 * photo. Completion callbacks count finished puts in uploadCount and post a 1001 message to the
 * handler, which passes it to the batch's ResultBack on the thread that built this object. Helper
 * methods first pick the photos that still need uploading, and afterwards turn the uploaded list
 * into a JSON array.
 */
package com.android.farming.util;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.farming.base.App;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OSSClientUtil2 {

    private final int CONNECT_TIME = 1000 * 60;//上传超时时间
    private final int SOCKET_TIME = 1000 * 60;//上传超时时间
    private final int maxConcurrentRequest = 5;//最大并发请求书
    private int maxErrorRetry = 2;//失败后最大重试次数
    /**
     * Static, so the last fetched settings are shared by every instance. Only getOssUploadParm
     * sets it; initOSSClient, upload and the URL building read it.
     */
    static OSSRequestParam param;

    OSSClient ossClient;

    /**
     * Counts finished puts in the current batch, successful or not, and is compared with
     * mediaList.size() to detect the end of the batch.
     */
    int uploadCount = 0;
    /**
     * Set by any failed put; once it is true, the success message for the batch is never sent.
     */
    boolean uploadFailed = false;
    ArrayList<Media> mediaList = new ArrayList<>();
    ResultBack uploadBack;

    /**
     * Requires param to be loaded already. It is rebuilt for every batch, so each client uses the
     * credentials fetched for that batch.
     */
    public void initOSSClient() {
        OSSCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(param.accessKeyId, param.accessKeySecret, param.securityToken);//STS临时凭证
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(CONNECT_TIME); // 连接超时
        conf.setSocketTimeout(SOCKET_TIME); // socket超时
        conf.setMaxConcurrentRequest(maxConcurrentRequest); // 最大并发请求数
        conf.setMaxErrorRetry(maxErrorRetry); // 失败后最大重试次数
        ossClient = new OSSClient(App.context(), param.endpoint, ossCredentialProvider, conf);
    }

    /**
     * 处理测宝里的照片
     */
    public ArrayList<Media> getCeBaoList(List<List<Media>> beanLists, List<String> tableNames) {
        // Walks beanLists and tableNames as parallel lists: the photos in beanLists.get(i) are
        // tagged with tableNames.get(i), so tableNames must be at least as long. Photos whose path
        // already starts with http count as uploaded and are left out; for example, [[local a,
        // http b], [local c]] with tables [T1, T2] yields a tagged T1 and c tagged T2.
        ArrayList<Media> mediaList = new ArrayList<>();
        for (int i = 0; i < beanLists.size(); i++) {
            List<Media> subList = beanLists.get(i);
            for (Media media : subList) {
                if (media.photoPath.startsWith("http")) {//如果已经上传过的图片
                    continue;
                }
                media.TableName = tableNames.get(i);
                mediaList.add(media);
            }
        }
        return mediaList;
    }

    /**
     * 组装测保照片数据
     */
    public JSONArray getCebaoUploadList(ArrayList<Media> mediaList) {
        // Each record carries the URL that the upload step stored in fiePath, so call this after a
        // successful batch. An exception from put stops the loop, and the array built so far is
        // returned.
        JSONArray jsonArray = new JSONArray();
        try {
            for (Media media : mediaList) {
                JSONObject obj = new JSONObject();
                obj.put("recordId", media.RecordID);//测保唯一标识
                obj.put("netId", SharedPreUtil.read("NetID"));
                obj.put("tableName", media.TableName);//表名
                obj.put("phototime", media.phototime);//时间
                obj.put("x", media.x);
                obj.put("y", media.y);
                obj.put("filepath", media.fiePath);//照片路径
                jsonArray.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * With an empty list it returns at once with code 0 and that list. Otherwise the ResultBack is
     * called later, from the handler, or directly with -1 when the settings request fails. The
     * batch state is reset here, so a new call while another batch is still running takes over its
     * counter and callback.
     */
    public void uploadNomalFile(ArrayList<Media> list, ResultBack resultBack) {
        mediaList = list;
        uploadFailed = false;
        uploadBack = resultBack;
        if (list.size() == 0) {
            resultBack.onResultBack(new RequestEntity("0", list));
            return;
        }
        getOssUploadParm(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (param != null || obj.toString().equals("0")) {//成功获取到图片配置
                    initOSSClient();
                    // Reset before any put starts, so the count matches this batch's list.
                    uploadCount = 0;
                    for (Media media : list) {
                        // The object name is the file name with a prefix. With isNetUser 1 and
                        // NetID N01, /sdcard/IMG_1.jpg becomes N01_IMG_1.jpg; otherwise the first
                        // six characters of UserId are used, so UserId must have at least six. The
                        // media gets the https URL bucket.endpoint/name in fiePath.
                        String fileName = new File(media.photoPath).getName();
                        String fiePath;
                        //按isNetUser决定文件名前缀
                        if (SharedPreUtil.read("isNetUser").equals("1")) {
                            fiePath = SharedPreUtil.read("NetID") + "_" + fileName;
                        } else {
                            fiePath = SharedPreUtil.read("UserId").substring(0, 6) + "_" + fileName;
                        }
                        media.fiePath = "https://" + param.bucketName + "." + param.endpoint + "/" + fiePath;
                        upload(media, fiePath);
                    }
                } else {
                    resultBack.onResultBack(new RequestEntity("-1", "网络异常"));
                }
            }
        });
    }

    /**
     * Same flow as uploadNomalFile: fetch the settings, name each photo, start every put, and
     * report through the handler.
     */
    public  void uploadFileCbAll(ArrayList<Media> list, final ResultBack resultBack){
        mediaList = list;
        uploadFailed = false;
        uploadBack = resultBack;
        if (list.size() == 0) {
            resultBack.onResultBack(new RequestEntity("0", list));
            return;
        }
        getOssUploadParm(new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (param != null || obj.toString().equals("0")) {//成功获取到图片配置
                    initOSSClient();
                    uploadCount = 0;
                    for (Media media : list) {
                        String fileName = new File(media.photoPath).getName();
                        String fiePath;
                        //按isNetUser决定文件名前缀
                        if (SharedPreUtil.read("isNetUser").equals("1")) {
                            fiePath = SharedPreUtil.read("NetID") + "_" + fileName;
                        } else {
                            fiePath = SharedPreUtil.read("UserId").substring(0, 6) + "_" + fileName;
                        }
                        media.fiePath = "https://" + param.bucketName + "." + param.endpoint + "/" + fiePath;
                        upload(media, fiePath);
                    }
                } else {
                    resultBack.onResultBack(new RequestEntity("-1", "网络异常"));
                }
            }
        });
    }

    /**
     * 上传照片
     */
    public void upload(Media media, String fiePath) {
        // The key joins param.fileName and the prefixed name with a slash. param and ossClient
        // must both be set for the batch before this runs.
        PutObjectRequest request = new PutObjectRequest(param.bucketName, param.fileName + "/" + fiePath, media.photoPath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Success is reported only when this is the last put of the batch and none failed.
                // For example, if three photos all succeed, the third callback sees uploadCount 3
                // equal to size 3 and posts code 0 with the whole list.
                uploadCount++;
                if (uploadCount == mediaList.size() && !uploadFailed) {
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = new RequestEntity("0", mediaList);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Every failure posts its own -1 message. With three photos and one failure, the
                // count still reaches 3, but uploadFailed blocks the success message.
                uploadCount++;
                uploadFailed = true;
                String errorMsg = "";
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    errorMsg = "本地异常";
                }
                if (serviceException != null) {
                    errorMsg = serviceException.getErrorCode();
                }
                // The detailed message (the local-error text or the service error code) is kept
                // only when NetID contains test or Test; any other NetID gets the generic failure
                // text.
                if (!SharedPreUtil.read("NetID").contains("test") && !SharedPreUtil.read("NetID").contains("Test")) {
                    errorMsg = "照片上报失败";
                }
                // Posted through the handler so the ResultBack runs on the handler's thread rather
                // than on the thread that delivers this callback.
                Message message = new Message();
                message.what = 1001;
                message.obj = new RequestEntity("-1", errorMsg);
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取图片上传的一些配置
     */
    private void getOssUploadParm(ResultBack resultBack) {
        // Reports 0 once the response is parsed into the static param, or -1 on an HTTP failure or
        // a parse error; on failure, param keeps whatever an earlier call stored.
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.get("http://203.0.113.10:9000/ntb//get_sts_token_for_oss_upload", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    Gson gson = new Gson();
                    param = gson.fromJson(response.toString(), OSSRequestParam.class);
                    resultBack.onResultBack("0");
                } catch (Exception e) {
                    e.printStackTrace();
                    resultBack.onResultBack("-1");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("-1");
            }

        });
    }

    /**
     * Created with the looper of the thread that constructs this object, so that thread needs a
     * looper, and ResultBack runs on it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001) {
                // After forwarding, every message still queued is cleared, so a second failure
                // already waiting is dropped; messages posted after the clear are delivered as
                // usual.
                uploadBack.onResultBack(msg.obj);
                //清除handler里所有值
                handler.removeCallbacksAndMessages(null);
            }
            // Returning false lets Handler.handleMessage run as well; it does nothing here.
            return false;
        }
    });
}
