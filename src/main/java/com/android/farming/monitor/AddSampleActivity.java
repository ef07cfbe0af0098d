/*
 * Runs the screen for collecting a 病虫害 (pest and disease) sample: a photo, the crop, the name, the
 * type, the place and a description. The photo comes back from TakePhoto through onActivityResult
 * and is stored in picturePath. Crop choices are loaded once and cached in crops. On submit,
 * checkValue gates upload. upload first sends the image file, then passes the returned image URL
 * to collectionOfInsectAndDiseaseSamples, which posts the JSON record under the same guid. Fields
 * x, y and DiscernType are set in upload before the record reads them, and the loading dialog
 * opened in upload is closed by whichever callback ends the chain.
 */
package com.android.farming.monitor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Samplepest;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 采集样本
 */

public class AddSampleActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_plant)
    EditText tvPlant;
    @BindView(R.id.tv_disname)
    EditText tvDisname;
    @BindView(R.id.tv_type)
    EditText tvType;
    @BindView(R.id.tv_place)
    EditText tvPlace;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Stays null or empty until a photo result arrives, and checkValue refuses to submit while it
     * is.
     */
    String picturePath;
    TakePhoto takePhoto;
    Dialog myDialog;//类型选择
    /**
     * An empty array means the crop list has not been loaded yet, so selectPlants fetches it. Once
     * it is filled, later taps reuse it with no request.
     */
    String[] crops = new String[]{};
    AlertDialogUtil alertDialogUtil;
    /**
     * Longitude and latitude. Both stay 0.0 if LocationHelper.location was null both when the
     * screen opened and at submit.
     */
    double x, y;
    /**
     * Set to 2 for 病害 and to 1 for any other type text; it is sent as the string "1" or "2".
     */
    int DiscernType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sample);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("病虫害样本采集");
        alertDialogUtil = new AlertDialogUtil(this);
        takePhoto = new TakePhoto(this);

        Drawable grayDrawable = getResources().getDrawable(R.mipmap.icon_down_select);
        //setBounds设置要显示图片的范围
        grayDrawable.setBounds(0, 0, grayDrawable.getMinimumWidth() / 2, grayDrawable.getMinimumHeight() / 2);
        // The same arrow drawable instance sits on the right of both fields that open pickers;
        // setCompoundDrawables draws it with the bounds set just above.
        tvType.setCompoundDrawables(null, null, grayDrawable, null);
        tvPlant.setCompoundDrawables(null, null, grayDrawable, null);

        // The place is pre-filled only when a fix already exists. If reverse geocoding returns "",
        // the cached LocationHelper.Address is used when it is non-null; otherwise the field is
        // set to "".
        if (LocationHelper.location != null) {
            x = LocationHelper.location.getLongitude();
            y = LocationHelper.location.getLatitude();
            new StrUtil().getAddressByLocation(this, new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    String add = obj.toString();
                    if (obj.toString().equals("") && LocationHelper.Address != null) {
                        add = LocationHelper.Address;
                    }
                    tvPlace.setText(add);
                }
            });
        }
    }

    /**
     * One handler serves four views: the image opens the photo picker, the two pickers open choice
     * dialogs, and submit uploads only after validation passes.
     */
    @OnClick({R.id.tv_plant, R.id.tv_type, R.id.submit, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                takePhoto.select();
                break;
            case R.id.tv_plant:
                selectPlants();
                break;
            case R.id.tv_type:
                selectType();
                break;
            case R.id.submit:
                if (checkValue()){
                    upload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled. It hides the camera hint icon and shows the chosen
        // picture.
        if (requestCode == 1001) {
            picturePath = takePhoto.getPhotoPath(data);
            ivCamera.setVisibility(View.GONE);
            addImg();
        }
    }

    /**
     * Glide loads asynchronously and shows icon_default until the picture is ready.
     */
    private void addImg() {
        Glide.with(this)
                .load(picturePath)
                .placeholder(R.mipmap.icon_default)//占位
                .into(image);//显示加载的图片
    }

    /**
     * 作物
     */
    private void selectPlants() {
        if (crops.length > 0) {
            alertDialogUtil.showDialog(tvPlant, "选择作物", crops);
            return;
        }
        showDialog("加载中...");
        // When the dictionary request for "作物" completes, the list is read back from the local
        // SQLite store, and the callback's result argument is not used.
        getDictionary("作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                dismissDialog();
                SystemDataBaseUtil util = new SystemDataBaseUtil();
                List<String> list = util.getDictionarysToList("作物");
                util.close();
                if (list.size() > 0) {
                    // The "输入其它@" entry is put first and only when absent, so [玉米, 水稻] becomes
                    // [输入其它@, 玉米, 水稻]. An empty list leaves crops empty, so the next tap tries
                    // again.
                    if (!list.contains("输入其它@")) list.add(0, "输入其它@");
                    crops = list.toArray(new String[list.size()]);
                    alertDialogUtil.showDialog(tvPlant, "选择作物", crops);
                } else {
                    makeToast("获取失败");
                }
            }
        });
    }

    /**
     * 虫害、病害
     */
    private void selectType() {
        // Reuses the photo-choice layout as a two-option dialog: its tv_camera and tv_photo rows
        // are relabelled 虫害 and 病害. Each writes its label into tvType and closes the dialog. A new
        // dialog is built on every tap.
        View myView = LayoutInflater.from(this).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        builder3.setView(myView);
        myDialog = builder3.create();
        myDialog.show();
        TextView tvPhoto = myView.findViewById(R.id.tv_camera);
        tvPhoto.setText("虫害");
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvType.setText("虫害");
                myDialog.dismiss();
            }
        });
        tvPhoto = myView.findViewById(R.id.tv_photo);
        tvPhoto.setText("病害");
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvType.setText("病害");
                myDialog.dismiss();
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its toast. For example, type 病害 with a blank
     * crop and a blank name reports the missing crop, not the name.
     */
    private boolean checkValue() {
        if (picturePath == null || picturePath.equals("")) {
            makeToast("请添加照片");
            return false;
        } else if (tvType.getText().toString().equals("病害") && tvPlant.getText().toString().trim().equals("")) {
            makeToast("选择病害时请填写发病作物");
            return false;
        } else if (tvDisname.getText().toString().trim().equals("") || tvType.getText().toString().trim().equals("") || tvPlace.getText().toString().trim().equals("")) {
            makeToast("请填写病虫害信息");
            return false;
        }
        return true;
    }

    private void upload() {
        showDialog("正在提交...");
        // Coordinates are refreshed at submit time so the record carries the latest fix; earlier
        // values are kept when there is none.
        if (LocationHelper.location != null) {
            x = LocationHelper.location.getLongitude();
            y = LocationHelper.location.getLatitude();
        }
        if (tvType.getText().toString().equals("病害")) DiscernType = 2;
        else DiscernType = 1;
        // The guid ties the uploaded image to the sample record posted afterwards.
        final String guid = UUID.randomUUID().toString();
        AsyncHttpClientUtil.uploadFile(picturePath, guid, SharedPreUtil.read("UserId"),
                new ResultFileBack() {
                    @Override
                    public void onResultBack(JSONObject result) {
                        try {
                            // Success means "Code" contains "0" as a substring. The first entry of
                            // "Data" is taken as the image URL. The dialog stays open on success
                            // because the second request closes it, and a JSON error such as a
                            // missing key just closes it.
                            if (result.getString("Code").contains("0")) {
                                collectionOfInsectAndDiseaseSamples(guid, result.getJSONArray("Data").getString(0));
                            } else {
                                showSureDialog("图片上传失败");
                                dismissDialog();
                            }
                        } catch (Exception e) {
                            dismissDialog();
                        }
                    }
                });
    }

    public void collectionOfInsectAndDiseaseSamples(String guid, String Url) {
        // If building the entity throws, the trace is printed and postCb still runs with a null
        // entity.
        ByteArrayEntity byteArrayEntity = null;
        try {
            // Text values are trimmed before they go into the record.
            Samplepest pest = new Samplepest();
            pest.crop = tvPlant.getText().toString().trim();
            pest.description = tvDescription.getText().toString().trim();
            pest.discernName = tvDisname.getText().toString().trim();
            pest.discernType = DiscernType + "";
            pest.guid = guid;
            pest.place = tvPlace.getText().toString().trim();
            pest.uploadImg = Url;
            pest.userId = SharedPreUtil.read("UserId");
            pest.x = x;
            pest.y = y;

            // Serialized with Gson, encoded as UTF-8 and labelled application/json.
            String json = new Gson().toJson(pest);
            byteArrayEntity = new ByteArrayEntity(json.getBytes("UTF-8"));
            byteArrayEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/collectionOfInsectAndDiseaseSamples", byteArrayEntity
                , new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissDialog();
                        try {
                            // Same "contains 0" rule as the image upload. On success the screen is
                            // finished; any parse exception is ignored.
                            if (response.getString("Code").contains("0")) {
                                makeToastLong("提交成功");
                                finish();
                                dismissDialog();
                            } else {
                                makeToastLong("提交失败");
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissDialog();
                        makeToastLong("提交失败");
                    }
                });
    }

    /**
     * Closes the dialog first, then maps message 1001 to a success toast and finish, and 1002 to a
     * failure toast. It returns false, so the message is not marked handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1001:
                    makeToastLong("提交成功");
                    finish();
                    break;
                case 1002:
                    makeToastLong("提交失败");
                    break;
            }
            return false;
        }
    });
}
