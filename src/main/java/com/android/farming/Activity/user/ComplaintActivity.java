/*
 * Lets the user file a report against another user by collecting a reason, a description, up to
 * three photos and a set of chat records picked on a separate screen, then posting them as one
 * JSON body. Pressing submit first checks the reason. If photos were chosen, they are uploaded and
 * the record is posted only after the upload callback reports success; with no photos, the record
 * is posted directly. One random guid per screen links the uploaded photos to the posted record.
 * The submit button is disabled while a request runs and re-enabled in each callback branch.
 */
package com.android.farming.Activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.Activity.ChartMessageActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityComplaintBinding;
import com.android.farming.entity.ChartEntity;
import com.android.farming.entity.MediaEntity;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplaintActivity extends BaseActivity {
    ActivityComplaintBinding binding;
    String userId;
    String userName;
    TakePhoto takePhoto;
    /**
     * Created once in initView and reused as the photo batch id, the upload id and the record
     * guid, so every submission from this screen carries the same value.
     */
    String uuid;
    private final int takePhotoCode = 1001;
    /**
     * Chat records returned by the chat picker, each value a JSON string that submit turns into
     * one element of tbFarmChats; left empty, it yields an empty array.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Refreshed from TakePhoto by isTrueValue on each submit press, and read by upLoadPhoto, so
     * the check must run before the upload.
     */
    List<MediaEntity> pohotoList = new ArrayList<>();
    private List<ChartEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initTileView("举报");
        // The chat-count text and its icon both open the same picker.
        findViewById(R.id.txt_chat_num).setOnClickListener(listener);
        findViewById(R.id.iv_chat_num).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("UserName");
        uuid = UUID.randomUUID().toString();
        takePhoto = new TakePhoto(this);
        // TakePhoto shows its photos in the grid and starts its picker with takePhotoCode, so the
        // picker's result comes back through onActivityResult.
        takePhoto.setData(binding.gridView, takePhotoCode, uuid);
        takePhoto.setMaxCount(3);
    }

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_chat_num:
                case R.id.iv_chat_num:
                    Intent intent = new Intent(ComplaintActivity.this, ChartMessageActivity.class);
                    intent.putExtra("userId", userId);
                    // Request code 2001 is matched in onActivityResult to read the selected chats.
                    startActivityForResult(intent, 2001);
                    break;
                case R.id.btn_submit:

                    if (isTrueValue()) {
                        showDialog("正在提交...");
                        List<MediaEntity> mList = takePhoto.getPhotoList();
                        // Disabled before either branch so repeated taps cannot send twice; each
                        // response callback enables it again.
                        binding.btnSubmit.setEnabled(false);
                        if (mList.size() > 0) {
                            upLoadPhoto();
                        } else {
                            submit();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Returns false, with a toast, only when the trimmed reason is empty; every later path returns
     * true, so chats and photos are optional.
     */
    private boolean isTrueValue() {
        int size = 0;
        for (String s : map.keySet()) {
            size++;
        }
        String reason = binding.etReason.getText().toString().trim();
        if (reason.equals("")) {
            makeToast("请填写举报理由");
            return false;
        }
        // Side effect relied on by upLoadPhoto: the current photo selection is cached here.
        pohotoList = takePhoto.getPhotoList();

        if (size == 0) {
            if (pohotoList.size() == 0) {
                return true;
            }
        }
        return true;
    }

    private void submit() {
        ByteArrayEntity se = null;
        try {
            Set<String> keySet = map.keySet();
            JSONArray jArray = new JSONArray();
            // Each map value is parsed as a JSON object; a value that does not parse jumps
            // straight to the catch below, skipping the rest of the body.
            for (Iterator<String> iterator = keySet.iterator(); iterator
                    .hasNext(); ) {
                String key = iterator.next();
                String jsonStr = map.get(key);
                JSONObject jsonObj1 = new JSONObject(jsonStr);
                jArray.put(jsonObj1);
            }
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("guid", uuid);
            jsonObject.put("tagUserid", userId);
            jsonObject.put("userid", SharedPreUtil.read("UserId"));
            // The timestamp uses the dfTime formatter inherited from BaseActivity.
            jsonObject.put("datetime", dfTime.format(new Date()));
            jsonObject.put("reason", binding.etReason.getText().toString().trim());
            jsonObject.put("description", binding.etDescription.getText().toString().trim());
            jsonObject.put("tbFarmChats", jArray);

            // Encoding as UTF-8 keeps the non-ASCII reason and description text intact in the JSON
            // body.
            se = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
            se.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClientUtil.post("/mainController/addAndUpdateTbFarmChat", se, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                try {
                    // Only a Data value of "true" reveals the result panel; any other value, or a
                    // missing key, leaves the form as it was with the button enabled.
                    String Data = response.getString("Data");
                    if (Data.equals("true")) {
                        binding.viewResult.setVisibility(View.VISIBLE);
                        binding.tvResult.setText("请耐心等待结果");
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                makeToastFailure("提交失败");
            }
        });
    }

    private void upLoadPhoto() {
        List<MediaEntity> photoList = new ArrayList<>();
        // Builds fresh entities with just the path and the image type, so the list held by
        // TakePhoto is left unchanged.
        for (MediaEntity entity : pohotoList) {
            MediaEntity photoEntity = new MediaEntity();
            photoEntity.ImgType = "3";
            photoEntity.photoPath = entity.photoPath;

            photoList.add(photoEntity);
        }
        AsyncHttpClientUtil.uploadFile(photoList, uuid,
                SharedPreUtil.read("UserId"), new ResultFileBack() {
                    @Override
                    public void onResultBack(JSONObject jsonObject) {
                        // Defaults to empty, so a reply without Code fails the check below and
                        // takes the failure branch.
                        String code = "";
                        try {
                            code = jsonObject.getString("Code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any Code containing "0" counts as success, for example "0"; the progress
                        // dialog then stays open until the post made by submit finishes.
                        if (code.contains("0")) {
                            submit();
                        } else {
                            binding.btnSubmit.setEnabled(true);
                            showSureDialog("提交失败");
                            dismissDialog();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // The "list" extra is a JSON object that replaces the whole map, so a second pick
            // discards the first; for example, two entries show "2条聊天".
            Bundle b = data.getExtras();
            String lString = b.getString("list");
            Gson gson = new Gson();
            map = gson.fromJson(lString, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            binding.txtChatNum.setText(map.size() + "条聊天");
            // The picker's serialized entity list is kept alongside the map.
            list = (List<ChartEntity>) b.getSerializable("mlist");
        }
        // Photo results go to TakePhoto whatever the resultCode, leaving the handling to
        // TakePhoto.handle.
        if (requestCode == takePhotoCode) {
            takePhoto.handle(data);
        }
    }

}
