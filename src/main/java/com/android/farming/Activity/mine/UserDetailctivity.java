/*
 * Shows the signed-in user's profile and lets them change their avatar and, for ordinary users,
 * their name. All displayed values come from SharedPreUtil, which also receives the new head URL
 * and name after the server accepts them. An avatar change runs as a chain of steps:
 * TakePhoto.select, then the result for request 1001 goes to handPhoto, which starts a 150×150
 * crop into a fixed file. The crop result calls uploadImg, and a successful upload saves the
 * returned path, shows the local image and calls update in its silent mode (type 2) to send the
 * new URL to the server. A name entered in the dialog calls update with type 1, which shows a
 * dialog and toasts. setResult(RESULT_OK) is called after each successful change so the caller can
 * refresh.
 */
package com.android.farming.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDetailctivity extends BaseActivity implements View.OnClickListener {
    private ImageView imageViewHead;
    private AlertDialogUtil alertDialogUtil;
    private TakePhoto takePhoto;
    public static final int REQUEST_CODE_CROP = 3002;
    private TextView tv_username;
    private String[] cityList = new String[]{};
    private EditText et_address;
    private String city = "";
    private String country = "";
    private String cropFilePath;
    LinearLayout llContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        alertDialogUtil = new AlertDialogUtil(this);
        initView();
    }

    private void initView() {
        initTileView("个人信息");
        llContent = findViewById(R.id.ll_content);
        // The crop output always goes to this one path in app-private storage, so each new crop
        // overwrites the last.
        cropFilePath = App.context().getFilesDir().getAbsolutePath() + File.separator + "Crop.head";
        takePhoto = new TakePhoto(this);
        imageViewHead = findViewById(R.id.iv_head);
        // Both Glide caches are bypassed, so a new avatar stored under the same URL is fetched
        // again instead of shown from cache.
        Glide.with(this).load(SharedPreUtil.read("headUrl")).placeholder(R.mipmap.icon_user_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                into(imageViewHead);
        // When "isNetUser" is "1", the edit icons are hidden and no click listeners are attached
        // to the name and address rows, so those fields cannot be edited.
        boolean isNet = SharedPreUtil.read("isNetUser").equals("1");
        if(isNet){
            findViewById(R.id.iv_username).setVisibility(View.INVISIBLE);
            findViewById(R.id.iv_address).setVisibility(View.INVISIBLE);
        }else {
            findViewById(R.id.ll_username).setOnClickListener(this);
            findViewById(R.id.ll_address).setOnClickListener(this);
            findViewById(R.id.et_address).setOnClickListener(this);
        }
        findViewById(R.id.ll_head).setOnClickListener(this);
        findViewById(R.id.ll_user_page).setOnClickListener(this);
        ((EditText)findViewById(R.id.et_address)).setText(SystemUtil.setUserArea());
        ((TextView) findViewById(R.id.tv_username)).setText(SharedPreUtil.read("Name"));
        ((TextView) findViewById(R.id.tv_tel)).setText(SharedPreUtil.read("TelPhone"));

        tv_username = (TextView)findViewById(R.id.tv_username);
        et_address = (EditText)findViewById(R.id.et_address);

        // The list of label and value rows stays empty for other users, so the loop below adds
        // nothing.
        List<DictionaryEntity> detailList = new ArrayList<>();
        if(isNet){
            detailList.add(new DictionaryEntity("网点编号",SharedPreUtil.read("NetID")));
            detailList.add(new DictionaryEntity("网点名称",SharedPreUtil.read("netName")));
            // The type row is added only when "nUserType" is "1". A "PointType" of "1" selects the
            // second label, and any other value keeps the first.
            if(SharedPreUtil.read("nUserType").equals("1")){
                String pointTypeName = "一般点";
                if(SharedPreUtil.read("PointType").equals("1")){
                    pointTypeName = "重点点";
                }
                detailList.add(new DictionaryEntity("网点类型",pointTypeName));
            }
        }
        for (int i = 0; i < detailList.size(); i++) {
            View view = View.inflate(this,R.layout.view_info_item,null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            View line = view.findViewById(R.id.line);
            tv_name.setText(detailList.get(i).keyName);
            tv_value.setText(detailList.get(i).keyId);
            // The divider is hidden on the last row. With three rows, only rows 0 and 1 show one.
            if(i == detailList.size()-1){
                line.setVisibility(View.GONE);
            }
            llContent.addView(view);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                takePhoto.select();
                break;
            case R.id.ll_username:
                alertDialogUtil.showNameDialogCanBack("输入用户名", new ResultBack() {
                    @Override
                    public void onResultBack(Object o) {
                        // An empty name from the dialog returns without sending a request.
                        if (o.toString().equals("")) {
                            return;
                        }
                        update(o.toString(),1);
                    }
                });
                break;
            case R.id.ll_user_page:
                toUserPage();
                break;
        }
    }

    private void toUserPage() {
        Intent intent = new Intent(this,UserHomePageActivity.class);
        String userId = SharedPreUtil.read("UserId");
        String name = SharedPreUtil.read("Name");
        String headUrl = SharedPreUtil.read("headUrl");
        // The user's own id, name and head URL are read from stored preferences and passed to the
        // home page as the "userData" extra.
        intent.putExtra("userData",new UserEntity(userId,name,headUrl));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: result of the photo selection started by TakePhoto
        if (requestCode == 1001) {
            // The resultCode is not checked here, so a cancelled pick is handled by the empty or
            // missing path check in handPhoto.
            String imagePath = takePhoto.getPhotoPath(data);
            handPhoto(imagePath);
        } else if (requestCode == REQUEST_CODE_CROP) {
            // The crop writes to cropFilePath. If nothing was written, for example after a
            // cancelled crop, uploadImg returns without uploading.
            uploadImg();
        }
    }
    private void handPhoto(String file) {
        File appDir = new File(file);
        if (file.equals("") || !appDir.exists()) {
            return;
        }
        try {
            File cropFile = new File(cropFilePath);
            // The old crop file is deleted first, so the existence check in uploadImg only passes
            // for a crop produced this time.
            if (cropFile.exists()) {
                cropFile.delete();
            }
            Intent intent = BitmapHandle.getCropIntent(this, appDir, cropFile,
                    150, 150);
            startActivityForResult(intent, REQUEST_CODE_CROP);
        } catch (Exception e) {
            // If the crop intent cannot be built or started, the original photo is uploaded
            // uncropped. cropFilePath stays pointed at that file for the rest of this activity's
            // life.
            cropFilePath = file;
            uploadImg();
            e.printStackTrace();
        }

    }



    public final static int uploadFalse = 3002;
    private final static int uploadTrue = 3001;

    public void uploadImg() {
        File imgFile = new File(cropFilePath);
        if (!imgFile.exists()) {
            return;
        }
        showDialog("正在上传...");
        String id = SharedPreUtil.read("UserId");
        // The stored user id is passed as both of the id arguments.
        AsyncHttpClientUtil.uploadFile(cropFilePath, id, id, new ResultFileBack() {
            @Override
            public void onResultBack(JSONObject jsonObject) {
                dismissDialog();
                try {
                    // This is a substring test, so any code string containing the digit 0 counts
                    // as success.
                    if (jsonObject.getString("Code").contains("0")) {
                        JSONArray jsonData = jsonObject.getJSONArray("Data");
                        if (jsonData.length() > 0) {
                            // The first entry's "filepath" becomes the new head URL. An empty
                            // array keeps the old URL, but the steps below still run.
                            SharedPreUtil.save("headUrl",jsonData.getJSONObject(0).getString("filepath"));
                        }
                        setResult(RESULT_OK);
                        // The image is reloaded from the local cropped file rather than from the
                        // new URL.
                        showHeadImg();
                        // Type 2 sends the new head URL without a dialog or toasts, together with
                        // the stored name, because the empty name is replaced in update.
                        update("",2);
                    } else {
                        makeToast("上传失败");
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void showHeadImg(){
        File imgFile = new File(cropFilePath);
        if(imgFile.exists()){
            Glide.with(this).load(cropFilePath).placeholder(R.mipmap.icon_user_head).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(imageViewHead);
        }
    }

    private void update(String username, final int type) {
        RequestParams params = new RequestParams();
        // An empty name is replaced with the stored name, so an avatar-only update never clears
        // the name on the server.
        if(username.equals("")){
            username = SharedPreUtil.read("Name");
        }
        // A final copy is needed for the callback, because the parameter may have been reassigned
        // above.
        final String username1 = username;
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("name", username);
        params.put("headUrl", SharedPreUtil.read("headUrl"));
        if(type == 1){
            showDialog("正在修改...");
        }
        AsyncHttpClientUtil.post("/UserManagement/UserService/updateUserInfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // On success, type 2 saves back the same stored name, so only type 1 actually
                    // changes "Name".
                    if (response.getString("Data").equals("true")) {
                        setResult(RESULT_OK);
                        SharedPreUtil.save("Name",username1);
                        if(type == 1){
                            ((TextView)findViewById(R.id.tv_username)).setText(username1);
                        }
                    } else {
                        if(type == 1) {
                            makeToast("修改失败");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The dialog is closed after the try block, so it also closes when parsing the
                // response throws.
                if(type == 1){
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Failures during a type 2 update are silent, so a failed head URL update leaves
                // no visible sign.
                if(type == 1) {
                    dismissDialog();
                    makeToast(getResources().getString(R.string.service_fail));
                }
            }
        });
    }
}
