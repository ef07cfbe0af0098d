/*
 * Downloads a document into the app's download folder, shows it in a Tencent TBS reader view, and
 * lets the user edit it in an external office app and upload the changed copy. The launching
 * intent supplies loadUrl, fileName and guid as JSON. Once storage permission is granted, start()
 * either fetches the newest file URL from the server (when guid is set) or downloads straight
 * away. A worker thread reports back through handler, which calls showFile(). showFile() records
 * the file's modification time, and onResume() compares against it to detect an outside edit,
 * re-render, and re-enable submission before the copy is uploaded and its server path posted with
 * the guid.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.MediaEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.OpenFileUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.tencent.smtt.sdk.TbsReaderView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class QbsdkWebViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    /**
     * Both timeouts are in milliseconds, so 300000 is five minutes, and they are applied to the
     * download connection in startDownLoad.
     */
    public static final int readTimeout = 300000;
    public static final int connectTimeout = 300000;
    String fileName;
    String loadUrl = "";
    /**
     * Scratch directory under the app's files dir that the reader view receives as its tempPath;
     * showFile creates it on demand.
     */
    private String tbsReaderTemp;
    /**
     * Local path of the downloaded document inside SysConfig.download. downLoad sets it, and
     * showFile, the edit button and uploadMedia read it.
     */
    String filePath;
    File file;

    Button btnSubmit;
    LinearLayout llButton;
    RelativeLayout mRelativeLayout;
    TbsReaderView mTbsReaderView;
    /**
     * Last-modified time of file captured when it was last rendered. A different value seen in
     * onResume means the document was changed outside this screen.
     */
    long fileTime;
    String guid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbsdk_web_view);

        initView();
    }

    private void initView() {
        btnSubmit = findViewById(R.id.btn_submit);
        llButton = findViewById(R.id.ll_button);
        mRelativeLayout = findViewById(R.id.X5TbsView);
        tbsReaderTemp = getFilesDir().getAbsolutePath() + "/TbsReaderTemp";

        initTileView("预览");

        openFileUtil = new OpenFileUtil(this);
        String Data = getIntent().getStringExtra("data");

        // The extra is expected to look like {"data":{"loadUrl":...,"fileName":...,"guid":...}}. A
        // missing extra or key stops parsing at that point: earlier fields stay set and the rest
        // keep their defaults (loadUrl and guid empty, fileName null).
        try {
            JSONObject jb = new JSONObject(Data);
            JSONObject d = jb.getJSONObject("data");
            loadUrl = d.getString("loadUrl");
            fileName = d.getString("fileName");
            guid = d.getString("guid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(guid == null){
            guid = "";
        }
        // Permission is requested before anything else happens, because start() leads to writing
        // into SysConfig.download.
        check();
        findViewById(R.id.btn_update).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
    }
    OpenFileUtil openFileUtil;
    /**
     * Edit opens the local copy in the external office app, tagged with guid. Submit uploads the
     * current file first and calls submit only when the upload yields a non-empty server path;
     * otherwise it shows a failure toast and closes the progress dialog.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_update:
                    openFileUtil.goWpsOffice(filePath,guid);
                    break;
                case R.id.btn_submit:
                    showDialog("正在提交...");
                    uploadMedia(new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            if (!o.toString().equals("")) {
                                submit(o.toString());
                            }
                            else {
                                makeToast("提交失败");
                                dismissDialog();
                            }
                        }
                    });
                    break;
            }
        }
    };

    /**
     * A result of "1" means storage access was granted and starts loading; "-1" finishes the
     * screen.
     */
    private void check() {
        checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if(o.toString().equals("-1")){
                    finish();
                }
                if(o.toString().equals("1")){
                    start();
                }
                else{
                    check();//点击拒绝重试
                }
            }
        });
    }

    /**
     * With a guid, the document belongs to a server record, so the edit/submit bar is shown and
     * the newest file URL is fetched first. Without one, the screen is view-only and downloads the
     * intent's loadUrl directly.
     */
    private void start(){
        if (!StrUtil.isNull(guid)) {
            llButton.setVisibility(View.VISIBLE);
            loadData();
        }
        else {
            llButton.setVisibility(View.GONE);
            showDialog("正在下载");
            downLoad();
        }
    }


    /**
     * Rebuilds the reader for the current filePath. Any earlier TbsReaderView is removed and
     * stopped before a new one is made, so only one reader is attached to mRelativeLayout. If
     * preOpen rejects the extension taken from fileName, the file is handed to the external office
     * app instead, while the new reader view is still added to the layout.
     */
    private void showFile() {
        File mFile = new File(tbsReaderTemp);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        file = new File(filePath);
        // Baseline for hasUpdateFile. It is taken as the file is rendered, so a later edit is
        // compared against the version now on screen.
        fileTime = file.lastModified();

        if (mTbsReaderView != null) {
            mRelativeLayout.removeAllViews();
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
        mTbsReaderView = new TbsReaderView(this, this);

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", tbsReaderTemp);


        String fileType = getFileType(fileName);
        boolean result = mTbsReaderView.preOpen(fileType, false);

        if (result) {
            mTbsReaderView.openFile(bundle);
        } else {
            OpenFileUtil openFileUtil = new OpenFileUtil(this);
            openFileUtil.goWpsOffice(filePath, guid);
        }
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the text after the last dot, or an empty string when the name is empty or has no
     * dot. For example, "plan.v2.docx" gives "docx" and "readme" gives "".
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume so that returning from the external editor re-renders a
        // changed file at once.
        hasUpdateFile();
        super.onResume();
    }

    /**
     * Compares the file's current modification time with fileTime. When they differ, the edit is
     * adopted: the new time becomes the baseline, submit is re-enabled and the reader is rebuilt.
     * Before the first showFile, file is still null, and the resulting exception is caught and
     * printed.
     */
    private void hasUpdateFile() {
        try {
            if (file.exists()) {
                long l = file.lastModified();
                if (l != fileTime) {
                    fileTime = l;
                    btnSubmit.setEnabled(true);
                    showFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }

    /**
     * Asks the server for the newest version of the guid's record and replaces loadUrl with its
     * Data.filePath. If that field cannot be read, the intent's loadUrl is kept, and the download
     * runs either way. The dialog opened here is closed by handler after the download, or here on
     * request failure.
     */
    private void loadData() {
        showDialog("正在加载...");

        RequestParams requestParams = new RequestParams();
        requestParams.put("guid", guid);

        AsyncHttpClientUtil.post("/EntityPackage/tb-zw-news-info/getNewst",requestParams, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONObject d = response.getJSONObject("Data");
                    loadUrl = d.getString("filePath");
                }catch (Exception ignored){}

                downLoad();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("加载失败");
            }
        });
    }


    /**
     * Uploads a copy of the current file rather than the file itself. The copy goes to the app's
     * files dir as <currentTimeMillis>.<extension>, for example 1234.docx for a .docx name, and
     * the original path is used only if the copy does not exist afterwards. resultBack receives
     * the filepath of the first element of the response's Data array, or an empty string when Data
     * is missing, empty or unreadable.
     */
    public void uploadMedia(ResultBack resultBack) {
        List<MediaEntity> mediaEntityList = new ArrayList<>();
        MediaEntity mediaEntity = new MediaEntity();

        String fileType = getFileType(fileName);
        String fileSplit = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "." + fileType;
        File fileNew = new File(fileSplit);

        FileUtil.copyFileUsingFileChannels(file,fileNew);
        if(fileNew.exists()) {
            mediaEntity.photoPath = fileSplit;
        }
        else {
            mediaEntity.photoPath = filePath;
        }

        mediaEntityList.add(mediaEntity);
        AsyncHttpClientUtil.uploadFile(mediaEntityList, UUID.randomUUID().toString(), SharedPreUtil.read("UserId"), new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("Data");
                    if(data.length() > 0) {
                        JSONObject jo = data.getJSONObject(0);
                        String result = jo.getString("filepath");
                        resultBack.onResultBack(result);
                        return;
                    }
                } catch (Exception ignored) {}

                resultBack.onResultBack("");
            }
        });
    }

    /**
     * The parameter is the server-side path returned by uploadMedia, not the local filePath field
     * it shadows. A response Code of "0" counts as success and disables submit until hasUpdateFile
     * sees another edit. Any other code, an unreadable Code, or a failed request shows a failure
     * toast, and every outcome closes the dialog.
     */
    private void submit(String filePath) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("filePath", filePath);
        requestParams.put("guid", guid);
        requestParams.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.post("/EntityPackage/tb-zw-news-info/updateZwNewsInfo",requestParams, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(code.equals("0")) {
                    makeToast("提交成功");
                    btnSubmit.setEnabled(false);
                }
                else {
                    makeToast("提交失败");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("提交失败");
            }
        });
    }

    /**
     * Resolves the local target from fileName, then either reuses an existing copy or fetches
     * loadUrl on a background thread; the outcome reaches handler as 1001 (show) or 1002
     * (failure). When loadUrl or fileName is empty it returns right after creating the folder.
     */
    private void downLoad() {
        //文件存放处
        File downloadFilePath = new File(SysConfig.download);
        if (!downloadFilePath.exists()) {
            downloadFilePath.mkdirs();
        }

        if (loadUrl.equals("") || fileName.equals("")) {
            return;
        }

        filePath = SysConfig.download + File.separator + fileName;

        File localFile = new File(filePath);
        // Rejects names that resolve outside SysConfig.download, such as "../x.doc", before any
        // file is read or written.
        if (!isInsideDownloadFolder(localFile)) {
            handler.sendEmptyMessage(1002);
            return;
        }
        boolean isLocalFile = localFile.exists();
        // A view-only document already on disk is shown without downloading. With a guid, the file
        // is always fetched again so the server's newest version replaces the local one.
        if (isLocalFile && StrUtil.isNull(guid)) {
            handler.sendEmptyMessage(1001);
            return;
        }

        filePath = SysConfig.download + File.separator + fileName;
        // The network transfer runs off the main thread; handler carries the result back to the
        // thread it was created on, where the dialog and views are touched.
        new Thread() {
            public void run() {
                boolean result = false;

                try {
                    result = startDownLoad(loadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (result) {
                    handler.sendEmptyMessage(1001);
                } else {
                    handler.sendEmptyMessage(1002);
                }
            }
        }.start();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The base
     * gets a trailing separator before the prefix test: with base /d/dl, /d/dl/a.doc passes but
     * /d/dl2/a.doc does not. Any IOException counts as outside.
     */
    private boolean isInsideDownloadFolder(File target) {
        try {
            String base = new File(SysConfig.download).getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Created as a field, so it is bound to the activity's main thread. Every message first closes
     * the progress dialog; then 1001 renders filePath and 1002 shows a download-failure toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1001:
                    showFile();//文件存在
                    break;
                case 1002:
                    makeToast("文件下载失败");
                    break;
            }
            return false;
        }
    });

    /**
     * Streams the URL into filePath + ".tmp" and renames it to filePath only when the byte count
     * equals the Content-Length and is non-zero; otherwise the temp file is deleted and false is
     * returned. A 404 throws, and a response without a length (getContentLength gives -1) always
     * fails the check. For example, a length of 5000 with 5000 bytes read gives true, while 4096
     * bytes read gives false.
     */
    private boolean startDownLoad(String http) throws Exception {
        boolean bResult = false;

        File file = new File(filePath + ".tmp");
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream bos = null;

        try {
            URL url = new URL(http);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);

            long length = conn.getContentLength();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }

            is = conn.getInputStream();
            // The temporary file is overwritten, not appended, and moves to the target only after
            // the length check passes.
            bos = new FileOutputStream(file, false);
            byte[] bytes = new byte[4096];//一次读多个
            int len;
            long now = 0;
            // Each chunk is written as it arrives, so memory use stays at the single 4096-byte
            // buffer, and the bytes are summed into now for the length check.
            while ((len = is.read(bytes)) > 0) {//读取到末尾返回-1
                bos.write(bytes, 0, len);
                now += len;
            }

            //校验
            if ((now == length) && (now != 0)) {
                bResult = true;
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (bos != null) {
                bos.close();
            }
        }

        // A failed rename also counts as failure and removes the temp file.
        if (bResult) {
            bResult = file.renameTo(new File(filePath));
        }
        if (!bResult) {
            file.delete();
        }
        return bResult;
    }

}
