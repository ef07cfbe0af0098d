/*
 * Fetches a help-document descriptor, downloads the document it names into the download folder and
 * shows it in an embedded reader view. start parses the XML on a background thread, records the
 * url and fileName of its Item elements, and then posts message 1003. The handler asks for storage
 * permission; when it is granted, downLoad runs on another thread and ends with 1001 (show the
 * file) or 1002 (failure toast). showFile builds a fresh reader each time and falls back to
 * OpenFileUtil when the reader cannot open the type.
 */
package com.android.farming.monitor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.OpenFileUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 腾讯 帮助手册
 */
public class HelpActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    TbsReaderView mTbsReaderView;

    RelativeLayout mRelativeLayout;

    LinearLayout llButton;

    ProgressBar loadingProgress;

    /**
     * guid is not assigned in this class. While it is empty, a file already present at the target
     * path is shown without downloading it again.
     */
    String guid = "";

    String loadUrl = "";

    String fileName;

    File file;

    long fileTime;

    String filePath;

    private String tbsReaderTemp;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbsdk_web_view);

        initView();
    }


    private void initView() {
        llButton = (LinearLayout) findViewById(R.id.ll_button);

        mRelativeLayout = (RelativeLayout) findViewById(R.id.X5TbsView);

        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);

        String title = getIntent().getStringExtra("title");
        initTileView(title);

        llButton.setVisibility(View.GONE);

        start();
    }

    OpenFileUtil openFileUtil;


    private void start() {
        // The reader's temporary directory sits under internal file storage; showFile creates it
        // if it is missing.
        tbsReaderTemp = getFilesDir().getAbsolutePath() + "/TbsReaderTemp";
        openFileUtil = new OpenFileUtil(this);
        loadingProgress.setVisibility(View.VISIBLE);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null document, from any network or parse failure, leaves loadUrl and
                    // fileName empty. Message 1003 is sent on every path, so the progress bar is
                    // always hidden afterwards.
                    Document document = parseOnline();
                    if (document != null) {
                        Element rootelement = document.getDocumentElement();
                        NodeList books = rootelement.getElementsByTagName("Item");
                        for (int i = 0; i < books.getLength(); i++) {
                            Element book = (Element) books.item(i);
                            // With several Item elements, each pass overwrites both fields, so the
                            // last Item's values are the ones used.
                            loadUrl = book.getAttribute("url");
                            fileName = book.getAttribute("fileName");
                        }
                    }
                    handler.sendEmptyMessage(1003);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1003);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void checkPermission() {
        checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                // A result of "-1" closes the screen, and "1" starts the download on a worker
                // thread because network and file I/O must stay off the main thread. Any other
                // value does nothing.
                if (o.toString().equals("-1")) {
                    finish();
                }
                if (o.toString().equals("1")) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            downLoad();
                        }
                    }).start();
                }
            }
        });
    }

    private Document parseOnline() {
        Document document = null;
        try {
            // The descriptor URL is the base stored under "tabUrl2022" with the file name
            // appended. The 1000 ms connect timeout limits how long the background thread waits.
            String url = SharedPreUtil.read("tabUrl2022") + "zszb_help.xml";

            URL tabUrl = new URL(url);
            URLConnection connection = tabUrl.openConnection();
            connection.setConnectTimeout(1000);
            InputStream inputStream = connection.getInputStream();

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references in the downloaded XML are left unexpanded.
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();

            document = builder.parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    private void showFile() {
        File bsReaderTemp = new File(tbsReaderTemp);
        if (!bsReaderTemp.exists()) {
            bsReaderTemp.mkdirs();
        }
        file = new File(filePath);
        fileTime = file.lastModified();

        // A previous reader is stopped and removed before a new one is made, so repeated calls
        // leave a single reader in the container.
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
        // preOpen checks whether the reader supports the extension from getFileType. If it does
        // not, the file goes to OpenFileUtil and the unopened reader view is still added.
        boolean result = mTbsReaderView.preOpen(fileType, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        } else {
            OpenFileUtil openFileUtil = new OpenFileUtil(this);
            openFileUtil.goWpsOffice(filePath, "");
        }
        mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the text after the last dot; for example "guide.v2.pdf" gives "pdf". A null or empty
     * name, a name without a dot, or one ending in a dot gives "".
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
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //加载结束，务必销毁
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive once the activity is finishing are ignored.
            if (null == HelpActivity.this || HelpActivity.this.isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 1001:
                    loadingProgress.setVisibility(View.GONE);
                    showFile();
                    break;
                case 1002:
                    makeToast("加载失败");
                    loadingProgress.setVisibility(View.GONE);
                    break;
                // The permission check, and so the download, starts only when the descriptor
                // supplied both a url and a fileName.
                case 1003:
                    loadingProgress.setVisibility(View.GONE);
                    if (StrUtil.isNull(loadUrl) || StrUtil.isNull(fileName)) {
                        break;
                    }
                    checkPermission();
                    break;
            }
            return false;
        }
    });


    private void downLoad() {
        File file = new File(SysConfig.download);
        if (!file.exists()) {
            file.mkdirs();
        }
        filePath = SysConfig.download + File.separator + fileName;
        // fileName comes from the server. The canonical-path check rejects names such as "../x"
        // that resolve outside the download folder and reports them through 1002.
        if (!isInsideFolder(file, new File(filePath))) {
            handler.sendEmptyMessage(1002);
            return;
        }
        //防止重复下载
        if (new File(filePath).exists()) {
            if (StrUtil.isNull(guid)) {
                handler.sendEmptyMessage(1001);
                return;
            }
        }

        filePath = SysConfig.download + File.separator + fileName;

        boolean result = false;
        try {
            result = startDownLoad(loadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the partial file is deleted, so the next run's existence check cannot take it
        // for a complete download.
        if (result) {
            handler.sendEmptyMessage(1001);
        } else {
            new File(filePath).delete();
            handler.sendEmptyMessage(1002);
        }
    }

    private boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // Adding the separator before the prefix test keeps a sibling such as "/d/download2/x"
            // from matching the base "/d/download".
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both timeouts are 300000 ms, which is five minutes.
     */
    public static final int connectTimeout = 300000;
    public static final int readTimeout = 300000;

    /**
     * 单线程下载
     */
    private boolean startDownLoad(String downUrl) throws Exception {

        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream fos = null;

        try {
            long len = 0;
            File targetFile = new File(filePath);

            URL url = new URL(downUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);

            // getContentLength returns -1 when the server declares no length, and that case uses
            // the any-non-empty-body rule below.
            long totalSize = conn.getContentLength();//get total size.

            int code = conn.getResponseCode();

            // Only 404 becomes an explicit exception. Other error statuses reach getInputStream,
            // which throws an IOException for them.
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }

            in = conn.getInputStream();
            // The file is opened with append set to false, so a stale copy is overwritten rather
            // than extended.
            fos = new FileOutputStream(targetFile, false);

            byte[] buffer = new byte[1024 * 4];

            int count = 0;

            while ((count = in.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
                len += count;
            }

            // Success needs a non-empty body whose byte count equals the declared length (any
            // non-empty body when no length is declared); a short file is reported as failed and
            // then removed by downLoad.
            return totalSize < 0 ? len > 0 : len == totalSize && len != 0;

        } finally {

            // The connection and both streams are released on every path, including the 404
            // exception.
            if (conn != null) {
                conn.disconnect();
            }

            if (in != null) {
                in.close();
            }

            if (fos != null) {
                fos.close();
            }
        }
    }
}
