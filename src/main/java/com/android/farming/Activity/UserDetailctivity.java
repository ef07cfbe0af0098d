/*
 * Shows and edits the signed-in user's profile. When the screen is built, it fills the avatar,
 * name, address and phone from values stored through SharedPreUtil. Tapping the avatar row starts
 * photo selection; the chosen photo goes to a system crop that writes to one fixed file, and the
 * crop result triggers an upload on a background thread. That thread reports back through a
 * main-thread Handler, which closes the dialog and draws the new image. Tapping the name row opens
 * a dialog whose value goes to update, which posts the profile to the "updateUserInfo" web service
 * and, on success, stores it locally. Both success paths call setResult(RESULT_OK), so the caller
 * can tell that something changed.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.Constants;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.WebServiceCallBack;
import com.android.farming.jmessage.LoginUnit;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.HttpClient;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebParam;
import com.android.farming.webservice.WebServiceRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户详情界面
 */
public class UserDetailctivity extends BaseActivity implements View.OnClickListener {

    /**
     * Photo-selection helper created in initView; it starts the picker and later turns the
     * returned Intent into a file path.
     */
    private TakePhoto takePhoto;
    /**
     * Request code for the crop activity; onActivityResult starts the upload when this code comes
     * back.
     */
    public static final int REQUEST_CODE_CROP = 3002;
    /**
     * Message.what values the upload thread posts to handler; only these two values are acted on
     * there.
     */
    private static final int uploadTrue = 3001;
    public static final int uploadFalse = 3002;
    private ImageView imageViewHead;
    /**
     * Single fixed file in the external storage root. The crop writes it, uploadImg sends it, and
     * showHeadImg displays it, so every new crop replaces the previous one.
     */
    private String cropFilePath;

    private TextView tv_username;
    private EditText et_address;

    private String[] cityList = new String[]{};
    private String city = "", country = "";
    private AlertDialogUtil alertDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        alertDialogUtil = new AlertDialogUtil(this);
        initView();
    }

    private void initView() {
        initTileView("个人资料");
        cropFilePath = Environment.getExternalStorageDirectory().toString() + File.separator + "Crop.head";
        takePhoto = new TakePhoto(this);
        imageViewHead = findViewById(R.id.iv_head);
        // Both Glide caches are bypassed, so each load fetches the stored head URL anew rather
        // than showing an earlier copy.
        Glide.with(this).load(SharedPreUtil.read("headUrl"))
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageViewHead);
        // When "isNetUser" is "1", the edit arrows are hidden and the name and address rows get no
        // click listener, so those fields stay read-only; the avatar row below stays clickable for
        // everyone.
        if (SharedPreUtil.read("isNetUser").equals("1")) {
            findViewById(R.id.iv_username).setVisibility(View.INVISIBLE);
            findViewById(R.id.iv_address).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.ll_username).setOnClickListener(this);
            findViewById(R.id.ll_address).setOnClickListener(this);
            findViewById(R.id.et_address).setOnClickListener(this);
        }

        findViewById(R.id.ll_head).setOnClickListener(this);
        TextView tv_userName = findViewById(R.id.tv_username);
        tv_userName.setText(SharedPreUtil.read("Name"));
        EditText et_address = findViewById(R.id.et_address);
        // The address is shown as city followed directly by country, with no separator; update
        // rebuilds it the same way after a change.
        et_address.setText(SharedPreUtil.read("City") + SharedPreUtil.read("Country"));
        TextView tv_tel = findViewById(R.id.tv_tel);
        tv_tel.setText(SharedPreUtil.read("TelPhone"));
        tv_username = findViewById(R.id.tv_username);
        this.et_address = findViewById(R.id.et_address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head:
                takePhoto.select();
                break;
            case R.id.ll_username:
                alertDialogUtil.showNameDialogCanBack("输入用户名", new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // An empty name is ignored. Otherwise update gets empty city and country,
                        // which makes it keep the stored values for those two.
                        String userName = object.toString();
                        if (userName.equals("")) {
                            return;
                        }
                        update(userName, "", "");
                    }
                });

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: photo chosen
        if (requestCode == 1001) {
            // The path is taken from the returned Intent; handPhoto drops it if it is empty or the
            // file is missing.
            String path = takePhoto.getPhotoPath(data);
            handPhoto(path);
        } else if (requestCode == REQUEST_CODE_CROP) {
            // The crop writes to cropFilePath; if nothing was written, uploadImg returns before
            // any request.
            uploadImg();
        }
    }

    /**
     * 调用系统裁剪
     *
     * @param filePath
     */
    private void handPhoto(String filePath) {
        File f = new File(filePath);
        if (filePath.equals("") || !f.exists()) {
            return;
        }
        try {
            // The old crop is deleted first, so a file found later by uploadImg can only come from
            // this crop.
            File file = new File(cropFilePath);
            if (file.exists()) {
                file.delete();
            }
            // Asks for a 150 by 150 crop written to cropFilePath; if building or starting the
            // Intent throws, a toast replaces the crop.
            Intent intent = BitmapHandle.getCropIntent(UserDetailctivity.this, f, file, 150, 150);
            startActivityForResult(intent, REQUEST_CODE_CROP);
        } catch (Exception e) {
            makeToastLong("设备不支持照片裁剪");
            e.printStackTrace();
        }
    }


    /**
     * Uploads the cropped file for the stored UserId. A progress dialog is shown here and closed
     * by handler once the thread posts a result.
     */
    public void uploadImg() {
        final File file = new File(cropFilePath);
        if (!file.exists()) {
            return;
        }
        showDialog("正在上传...");
        // The HTTP call runs off the main thread; the result reaches the views only through
        // handler, which runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userId = SharedPreUtil.read("UserId");
                    int result = HttpClient.postHttpHeadImg(cropFilePath, userId);
                    // Only status 200 counts as success; any other code, or an exception, posts
                    // uploadFalse.
                    if (result == 200) {
                        handler.sendEmptyMessage(uploadTrue);

                    } else {
                        handler.sendEmptyMessage(uploadFalse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(uploadFalse);
                }
            }
        }).start();

    }

    /**
     * After a successful upload, the local crop is shown directly instead of fetching the server
     * URL again.
     */
    private void showHeadImg() {
        if (new File(cropFilePath).exists()) {
            Glide.with(this).load(cropFilePath)
                    .placeholder(R.mipmap.icon_user_head)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageViewHead);
        }
    }


    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is closed for every message, success or failure.
            dismissDialog();
            switch (msg.what) {
                case uploadTrue:
                    setResult(RESULT_OK);
                    showHeadImg();
                    break;
                case uploadFalse:
                    makeToastLong("上传失败");
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * 修改用户信息
     */
    private void update(String name, String newCity, String newCountry) {
        // Sends name, city and country together; an empty argument keeps the stored value. For
        // example, update("Tom", "", "") sends Name "Tom" with the stored City and Country.
        List<WebParam> params = new ArrayList<>();
        // These final locals shadow the fields of the same name so the callback can capture them
        // and save exactly what was sent.
        final String userName, city, country;
        if (name.equals("")) {
            userName = SharedPreUtil.read("Name");
        } else {
            userName = name;
        }

        if (newCity.equals("")) {
            city = SharedPreUtil.read("City");
        } else {
            city = newCity;
        }

        if (newCountry.equals("")) {
            country = SharedPreUtil.read("Country");
        } else {
            country = newCountry;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("UserId", SharedPreUtil.read("UserId"));
            param.put("City", city);
            param.put("Country", country);
            param.put("Name", userName);
            // The service takes one parameter, strJSON, holding the whole JSON object as text.
            params.add(new WebParam("strJSON", param.toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog("正在修改...");
        new WebServiceRequest().webRequest(Constants.WEBSERVICE_NAMESPACE, Constants.WEBSERVICE_ADDRESS_far, "updateUserInfo", params, new WebServiceCallBack() {
            @Override
            public void webserviceCallSucess(String method, String result) {
                dismissDialog();
                try {
                    // Only an exact "true" reply counts as success; any other text shows a failure
                    // toast.
                    if (result.equals("true")) {
                        setResult(RESULT_OK);
                        // Local values are overwritten only after the server accepts them, so a
                        // failed update leaves stored data unchanged.
                        SharedPreUtil.save("City", city);
                        SharedPreUtil.save("Country", country);
                        SharedPreUtil.save("Name", userName);
                        ((TextView) findViewById(R.id.tv_username)).setText(userName);
                        ((EditText) findViewById(R.id.et_address)).setText(city + country);
                        new LoginUnit().MessageLoginMyUser();
                    } else {
                        makeToastFailure("修改失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void webserviceCallFailed(String error, String info) {
                // Network or service errors close the dialog and leave the displayed and stored
                // profile as they were.
                dismissDialog();
                makeToastFailure("修改失败,网络服务异常!");
            }
        });
    }

}
