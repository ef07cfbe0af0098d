/*
 * Shows the result of recognizing a photo, either a new picture or a saved record. With no
 * RecognizationRecord extra, it posts the picture at picturePath to the recognition URL stored in
 * shared preferences and reads the first result's name, prevention text and image URLs. It then
 * uploads a record of that result on a background thread and redraws through handler on the main
 * thread. With a record extra, it fetches that record's details from the web service instead. Both
 * paths split the prevention text into titled sections with GetList and show them with initData.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.RecognizationAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.entity.Recognization;
import com.android.farming.entity.RecognizationRecord;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.ComparatorRecognization;
import com.android.farming.util.HttpClient;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizationActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RecognizationAdapter recognizationAdapter;
    /**
     * GetList only appends to this list and initData sorts the whole list, so each path calls
     * GetList once before drawing.
     */
    private List<Recognization> recognizationList = new ArrayList<Recognization>();
    @BindView(R.id.view_top_bar)
    View viewTopBar;
    String name;
    String picturePath;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    View llNodata;
    RecognizationRecord record;
    /**
     * Sent to the recognizer and saved as DiscernType. It stays 1 unless the intent's "type" extra
     * sets it, and it is never read from a saved record.
     */
    private int type = 1;
    /**
     * Longitude and latitude of the last known location, left at 0 when there is none;
     * uploadRecord sends them as X and Y.
     */
    double x=0;
    double y=0;
    String img_urls = "";
    String prevention = "";
    /**
     * Created along with the activity on the main thread, so handleMessage runs there even when
     * the upload thread posts to it. Any message, whatever its what value, closes the dialog and
     * draws the list.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            initData();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognization);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBar(this);
        initView();
    }

    private void initView() {
        tvNodata.setText("无识别结果");
        // The spacer is sized to the status bar height so the page content starts below the status
        // bar.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = viewTopBar.getLayoutParams();
        lp.height = statusHeight;
        viewTopBar.setLayoutParams(lp);
        record = (RecognizationRecord) getIntent().getSerializableExtra("RecognizationRecord");
        // No record means a new picture to recognize; otherwise the saved record's image and name
        // are shown and its details fetched.
        if (record == null) {
            picturePath = getIntent().getStringExtra("picturePath");
            type = getIntent().getIntExtra("type",1);
            Glide.with(this).load(picturePath).thumbnail(0.5f).placeholder(R.mipmap.icon_default_image).into(ivShow);
            recognizationImg();
        } else {
            picturePath = record.uploadImg;
            Glide.with(this).load(record.uploadImg).thumbnail(0.5f).placeholder(R.mipmap.icon_default_image).into(ivShow);
            name = record.DiscernName;
            getRecognizationDetail();
        }
    }

    private void getRecognizationDetail() {
        showDialog("加载中...");
        List<WebParam> webParams = new ArrayList<WebParam>();
        webParams.add(new WebParam("Guid", record.Guid));
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_DiseasesService,
                "getRecognizationDetail", webParams, new WebServiceCallBack() {
                    @Override
                    public void webserviceCallSucess(String methodName, String object) {
                        dismissDialog();
                        // An empty reply stops here with the dialog closed, and neither the list
                        // nor the name is drawn.
                        if (object.equals("")) {
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            record = gson.fromJson(jsonObject.toString(), RecognizationRecord.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GetList(record.prevention);
                        initData();
                    }

                    @Override
                    public void webserviceCallFailed(String methodName, String errerMessage) {
                        dismissDialog();
                    }
                });
    }

    private void recognizationImg() {
        showDialog("正在识别...");
        RequestParams params = new RequestParams();
        // Attaching the file can throw if the file is missing; the catch still lets the request go
        // out with whatever parameters were already added.
        try {
            params.put("imageFile", new File(picturePath));
            params.put("imageType", String.valueOf(type));
            params.put("username",SharedPreUtil.read("discernUsername"));
            params.put("uniqueKey",SharedPreUtil.read("discernUniqueKey"));
            if(LocationHelper.location!=null){
                x= LocationHelper.location.getLongitude();
                y= LocationHelper.location.getLatitude();

                params.put("gis", "0#0");
            }else{
                params.put("gis","0#0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post(SharedPreUtil.read("discernUrl"),params , new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONObject data = null;
                try {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Only the first entry of the data array is used. An empty array, or a reply
                    // with no data array, leaves data null and shows the no-data panel.
                    if (jsonArray.length() > 0) {
                        data = jsonArray.getJSONObject(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (data==null) {
                    dismissDialog();
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    pareseResult(data);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure no record is uploaded and handler gets no message, so the dialog must
                // be closed here.
                dismissDialog();
                llNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    private void pareseResult(JSONObject jsonObject) {
        // getString throws when a key is missing, which skips the rest of this block, including
        // GetList; uploadRecord still runs with the fields set so far.
        try {
            name = jsonObject.getString("name");
            prevention = jsonObject.getString("prevention");
            img_urls = jsonObject.getString("img_urls");
            GetList(jsonObject.getString("prevention"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadRecord();
    }

    /**
     * A fresh adapter is built on each call, and the displayed order follows
     * ComparatorRecognization, not the order of sections in the text.
     */
    private void initData() {
        ComparatorRecognization comparatorRecognization = new ComparatorRecognization();
        Collections.sort(recognizationList, comparatorRecognization);
        recognizationAdapter = new RecognizationAdapter(this, recognizationList);
        recyclerView.setAdapter(recognizationAdapter);
        tvName.setText(name);
        tvName.setVisibility(View.VISIBLE);
    }

    /**
     * Splits str into sections headed by bracketed titles, so "intro[A]aaa[B]bbb" gives ("",
     * "intro"), ("A", "aaa") and ("B", "bbb"). Text with no brackets becomes a single untitled
     * section. str must not be null, because Pattern.matcher throws on null.
     */
    private void GetList(String str) {
        List<String> strings = new ArrayList<String>();
        // Matches '[', then any characters except ']', then ']'; the substring strips the
        // brackets, so "[A]" yields "A".
        Pattern p = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher m = p.matcher(str);
        while (m.find()) {
            strings.add(m.group().substring(1, m.group().length() - 1));
        }
        if (strings.size()==0){
            recognizationList.add(new Recognization("", str));
        }else{
            int first = str.indexOf("[" + strings.get(0) + "]");
            // Text before the first heading becomes an untitled section unless it is only
            // whitespace. str then starts at the first heading, so "intro[A]aaa[B]bbb" becomes
            // "[A]aaa[B]bbb".
            if (first > 0) {
                if (str.substring(0, first).trim().length() > 0) {
                    recognizationList.add(new Recognization("", str.substring(0, first)));
                }
                str = str.substring(first);
            }
            for (int i = 0; i < strings.size(); i++) {
                String key = "[" + strings.get(i) + "]";
                // With no following heading, the content runs to the end of str.
                int next = str.length();
                String nextKey = "";
                if (i + 1 < strings.size()) {
                    nextKey = "[" + strings.get(i + 1) + "]";
                    // The search starts after the current heading, so a repeated heading is
                    // found at its next occurrence.
                    next = str.indexOf(nextKey, key.length());
                }
                // With str "[A]aaa[B]bbb", key "[A]" has length 3 and next is 6, so content is
                // "aaa". str then becomes "[B]bbb", so every key starts at index 0.
                String content = str.substring(key.length(), next);
                if (!nextKey.equals("")) {
                    str = str.substring(next, str.length());
                }
                recognizationList.add(new Recognization(strings.get(i), content));
            }
        }
    }

    @OnClick({R.id.iv_show, R.id.iv_back})
    public void onViewClicked(View view) {
        // Tapping the picture opens ShowPhotoActivity with a one-item list holding picturePath;
        // the back icon closes the screen.
        switch (view.getId()) {
            case R.id.iv_show:
                ArrayList<String> imageList = new ArrayList<String>();
                imageList.add(picturePath);
                Intent intent = new Intent(this, ShowPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", imageList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void uploadRecord() {
        // Runs off the UI thread. Once the upload call returns, the message to handler closes the
        // dialog and draws the list, so the result appears only after the upload attempt.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String BOUNDARY_STRING = "Boundary-b1ed-4060-99b9-fca7ff59c113";
                String TWO_HYPHENS = "--";
                //本来的回车换行是：\r\n
                String LINE_END = "\r\n";
                //这是起始分割线
                String BOUNDARY_BEGIN = TWO_HYPHENS + BOUNDARY_STRING + LINE_END;
                // Each format1 part is followed by a boundary line that opens the next part.
                // format2, used only for the last field, ends with the closing boundary.
                String format1 = "Content-Disposition: form-data; name=\"%s\"" + "\r\n" +"\r\n"+"%s"+"\r\n"+TWO_HYPHENS+BOUNDARY_STRING+LINE_END;
                String format2 = "Content-Disposition: form-data; name=\"%s\"" + "\r\n" +"\r\n"+"%s"+"\r\n"+TWO_HYPHENS+BOUNDARY_STRING+TWO_HYPHENS;
                //这是需要往服务器发送的字符串，因为该请求是有对媒体文件的操作和参数的输入
                String temp = LINE_END + BOUNDARY_BEGIN + "Content-Type: text/plain" +"\r\n"
                        + String.format(format1, "type","2")
                        + String.format(format1, "uploadType","1")
                        + String.format(format1, "DateTime",dfTime.format(new Date()))
                        + String.format(format1, "UserId",SharedPreUtil.read("UserId"))
                        + String.format(format1, "X",String.valueOf(x))
                        + String.format(format1, "Y",String.valueOf(y))
                        + String.format(format1, "DiscernName",name)
                        + String.format(format1, "prevention",prevention)
                        + String.format(format1, "DiscernType",type)
                        + String.format(format2, "img_urls",img_urls);
                // The hand-built body is passed to Constants.FileDiscernHandler along with the
                // picture path.
                HttpClient.uploadNomal(Constants.FileDiscernHandler,picturePath,temp);
                handler.sendEmptyMessage(1001);
            }
        }).start();
    }
}
