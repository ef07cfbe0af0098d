/*
 * Uploads a batch of local media files to an OSS bucket and reports one combined result to the
 * caller. A caller starts with uploadNomalFile or uploadFileCbAll, which store the list and
 * callback in fields, fetch temporary STS credentials over HTTP into the static param, build the
 * OSSClient, then call upload for each Media. upload writes a JSON entry with each file's remote
 * URL into uploadResultList before starting an asynchronous put. The put callbacks share
 * uploadCount and uploadFailed, and post a 1001 message that the handler forwards to the stored
 * ResultBack. initOSSClient and upload read param, so getOssUploadParm must have filled it first.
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
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.farming.base.App;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.OSSRequestParam;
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

public class OSSClientUtil {
    /**
     * Static, so it is shared by every instance; each successful token fetch replaces it, and it
     * supplies the credentials, endpoint, bucket and key prefix.
     */
    static  OSSRequestParam param;
    OSSClient ossClient;
    /**
     * Both values are in milliseconds: 60000 ms is 60 seconds, passed to ClientConfiguration in
     * initOSSClient.
     */
    private final int  CONNECT_TIME = 60000, SOCKET_TIME = 60000;
    private final int maxConcurrentRequest=5;
    private int maxErrorRetry=2;
    ResultBack uploadBack;
    /**
     * Counts puts that have finished, whether they succeeded or failed; the success path compares
     * it with uploadList.size() to find the last reply.
     */
    int uploadCount=0;
    /**
     * Set by the first failure so that later failures send nothing and no success message follows.
     */
    boolean uploadFailed=false;
    ArrayList<Media> uploadList=new ArrayList<>();
    /**
     * Holds one JSON object per media, added before its put starts; it is what a success result
     * carries.
     */
    JSONArray uploadResultList= new JSONArray();

    public OSSClientUtil() {

    }

    /**
     * Needs param to be non-null; builds a client from the temporary key id, secret and token plus
     * the timeouts, concurrency and retry limits above.
     */
    public void initOSSClient(){
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(param.accessKeyId, param.accessKeySecret, param.securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(CONNECT_TIME);
        conf.setSocketTimeout(SOCKET_TIME);
        conf.setMaxConcurrentRequest(maxConcurrentRequest);
        conf.setMaxErrorRetry(maxErrorRetry);
        ossClient=new OSSClient(App.context(), param.endpoint, credentialProvider, conf);
    }


    /**
     * 图片上报
     */
    public void uploadNomalFile( ArrayList<Media> uploadList, final ResultBack resultBack){
        // The callback is kept in a field because the handler, not this method, delivers the final
        // result.
        this.uploadBack=resultBack;
        uploadCount=0;
        this.uploadList=uploadList;
        uploadResultList=new JSONArray();
        // For an empty list the callback answers at once with code "0" and an empty array, and no
        // token request is made.
        if (uploadList.size()==0){
            resultBack.onResultBack(new RequestEntity("0",uploadResultList) );
        }else{
            // 先请求参数
            getOssUploadParm(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    // A failure is reported only when param is still null and the fetch did not
                    // answer "0"; if an earlier fetch left param set, the uploads go ahead with
                    // those credentials.
                    if (param==null&&!object.toString().equals("0")){
                        resultBack.onResultBack(new RequestEntity("-1","网络异常") );
                    }else{
                        initOSSClient();
                        uploadCount=0;
                        uploadFailed=false;
                        // Each upload call only queues an asynchronous put, so this loop returns
                        // before any file has finished.
                        for (Media media:OSSClientUtil.this.uploadList){
                            upload(media);
                        }
                    }

                }
            });


        }
    }

    /**
     * 图片上报（所有）
     */
    public void uploadFileCbAll(List<List<Media>> fileLists, List<String> TableNames, final ResultBack resultBack){
        // The field list is cleared in place, so a list that uploadNomalFile stored earlier by
        // reference is emptied as well.
        this.uploadBack=resultBack;
        uploadList.clear();
        uploadResultList=new JSONArray();
        // fileLists and TableNames are matched by index, so TableNames needs at least as many
        // entries as fileLists; each media is tagged with its list's table name.
        for (int i=0;i<fileLists.size();i++){
            for (Media media:fileLists.get(i)){
                // 过滤掉 http 的图片
                if (media.photoPath.startsWith("http"))
                    continue;
                media.TableName=TableNames.get(i);
                uploadList.add(media);
            }
        }
        // When every path was filtered out, the callback gets code "0" and an empty array without
        // any network call.
        if (uploadList.size()==0){
            resultBack.onResultBack(new RequestEntity("0",uploadResultList) );
        }else{
            // 先请求参数
            getOssUploadParm(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    if (param==null&&!object.toString().equals("0")){
                        resultBack.onResultBack(new RequestEntity("-1","网络异常") );
                    }else{
                        initOSSClient();
                        uploadCount=0;
                        uploadFailed=false;
                        uploadResultList=new JSONArray();
                        for (Media media:uploadList){
                            upload(media);
                        }
                    }

                }
            });


        }
    }



    // 上传
    public void upload(Media media) {
        // The remote name is the local file name with a user prefix: for a net user ("isNetUser"
        // is "1") the NetID, otherwise the first six characters of UserId, e.g. UserId "12345678"
        // and "a.jpg" give "123456_a.jpg".
        File file = new File(media.photoPath);
        String fileName=file.getName();

        if( SharedPreUtil.read("isNetUser").equals("1"))
            fileName=SharedPreUtil.read("NetID")+"_"+fileName;
        else
            fileName=SharedPreUtil.read("UserId").substring(0,6)+"_"+fileName;


        // The object key puts that name under the folder from param.fileName, e.g.
        // "dir/123456_a.jpg".
        String dynamicKey = param.fileName+"/"+fileName;

        try {
            String filePath="https://"+param.bucketName+"."+param.endpoint+"/"+dynamicKey;

            JSONObject filejobj =new JSONObject();
            filejobj.put("recordId",media.RecordID);
            filejobj.put("netId", SharedPreUtil.read("NetID"));
            filejobj.put("tableName",media.TableName);
            filejobj.put("phototime",media.phototime);
            filejobj.put("x",media.x);
            filejobj.put("y",media.y);
            filejobj.put("filepath",filePath);
            filejobj.put("status", SysConfig.versionCode());
            // The entry is added before the put result is known; if any put fails, only an error
            // message is sent and this array is not delivered.
            uploadResultList.put(filejobj);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Uploads the local file at photoPath to the bucket under the key built above.
        PutObjectRequest put = new PutObjectRequest(param.bucketName,dynamicKey, media.photoPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // The completion callbacks post to the handler instead of calling uploadBack directly, so
        // the result reaches the thread the handler was created on.
        ossClient.asyncPutObject(put,  new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadCount++;
                // Success is sent once, when the last put finishes and none failed: with three
                // files the third onSuccess makes uploadCount 3, equal to the list size.
                if (uploadCount==uploadList.size() && !uploadFailed) {
                    Message message = new Message();
                    message.what=1001;
                    message.obj= new RequestEntity("0",uploadResultList);
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The count still rises here, so if a failure comes first the counter can reach
                // the list size and the success branch stays blocked by uploadFailed.
                uploadCount++;
                if (uploadFailed)
                    return;
                uploadFailed=true;
                String msg="";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    msg="本地异常";
                }
                // When both exceptions are present, the service error code replaces the local
                // message.
                if (serviceException != null) {
                    // 服务异常
                    msg=serviceException.getErrorCode();
                }
                // 测试用户直接显示错误信息，其他用户显示统一错误
                if(SharedPreUtil.read("NetID").contains("test") || SharedPreUtil.read("NetID").contains("Test"))
                {
                }
                else
                    msg="照片上报失败";
                // Failure uses the same 1001 code as success, with "-1" and the message as
                // payload.
                Message errormsg = new Message();
                errormsg.what=1001;
                errormsg.obj=new RequestEntity("-1",msg);
                handler.sendMessage(errormsg);

            }
        });
    }


    /**
     * Forwards the first 1001 payload to uploadBack and then drops every message still queued, so
     * a later queued result is never delivered.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what==1001){
                uploadBack.onResultBack(msg.obj);
                handler.removeCallbacksAndMessages(null);
            }
            return false;
        }
    });


    /**
     * 获取临时授权秘钥
     */
    private void getOssUploadParm( final ResultBack resultBack){
        // Requests temporary credentials with no parameters; the callback gets "0" once param is
        // parsed, or "-1" on a parse error or HTTP failure.
        AsyncHttpClientUtil.get("http://203.0.113.1:9000/ntb//get_sts_token_for_oss_upload", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Gson maps the response JSON onto OSSRequestParam, replacing the static param
                    // for all instances.
                    param = new Gson().fromJson(response.toString(), OSSRequestParam.class);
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



}
