/*
 * Creates or edits one photo album from a name field and a public/private choice, then posts it to
 * the save service. When editing, onCreate fills the form from the passed album. The switch, the
 * tvType text and a picker dialog all set the same choice, and the tvType text is the value read
 * at submit. submit checks the name and keeps the album's guid when editing, or makes a fresh UUID
 * otherwise. On a "Code" of "0" it rebuilds the saved album and returns it.
 */
package com.android.farming.Activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityNewAlbumBinding;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 新建相册 / 编辑相册: "isType" false creates an album, true edits the "PhotoAlbum" passed in. The
 * album has a name and is public (type "1") or private (type "2"). On success the saved album goes
 * back as "photoAlbum".
 */
public class AlbumCreateActivity extends BaseActivity {
    ActivityNewAlbumBinding binding;
    AlertDialogUtil alertDialogUtil;
    /**
     * The album being edited, null when creating. A null album also means create mode, even when
     * "isType" is true.
     */
    PhotoAlbum photoAlbum;
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        alertDialogUtil = new AlertDialogUtil(this);
        isEdit = getIntent().getBooleanExtra("isType", false);
        photoAlbum = (PhotoAlbum) getIntent().getSerializableExtra("PhotoAlbum");
        if (isEdit && photoAlbum != null) {
            binding.etName.setText(photoAlbum.getTitle());
            binding.tvType.setText("1".equals(photoAlbum.getType()) ? "公开" : "私密");
        } else {
            binding.tvType.setText("公开");
        }
        // The switch mirrors the text set above. It is set before its listener is attached, so
        // this call does not write tvType back.
        binding.toolSwitch.setChecked(binding.tvType.getText().toString().equals("公开"));
        // tvType only displays the choice: tapping it opens the picker instead of focusing it.
        binding.tvType.setFocusable(false);
        binding.tvReturn.setOnClickListener(listener);
        binding.tvSave.setOnClickListener(listener);
        binding.btnSubmit.setOnClickListener(listener);
        binding.rlType.setOnClickListener(listener);
        binding.tvType.setOnClickListener(listener);
        // Switch on means 公开 and off means 私密. The picker below sets both, so either control can
        // change the choice.
        binding.toolSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> binding.tvType.setText(isChecked ? "公开" : "私密"));
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.tvReturn) {
                finish();
            } else if (view == binding.tvSave || view == binding.btnSubmit) {
                submit();
            } else if (view == binding.rlType || view == binding.tvType) {
                alertDialogUtil.showDialogCanBack(binding.tvType, "请选择", new String[]{"公开", "私密"}, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        binding.tvType.setText(object.toString());
                        binding.toolSwitch.setChecked(object.toString().equals("公开"));
                    }
                });
            }
        }
    };

    private void submit() {
        final String title = binding.etName.getText().toString().trim();
        if (title.equals("")) {
            makeToast("请输入相册名称");
            return;
        }
        // Example: tvType showing 私密 gives type "2". Any text other than 公开 also gives "2".
        final String type = binding.tvType.getText().toString().equals("公开") ? "1" : "2";
        // Reusing the guid lets the same service update the edited album, while a new UUID makes a
        // new album.
        final String guid = isEdit && photoAlbum != null ? photoAlbum.getGuid() : UUID.randomUUID().toString();
        RequestParams params = new RequestParams();
        params.put("guid", guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("title", title);
        params.put("type", type);
        showDialog("正在保存...");
        // Stays disabled until a response arrives, so repeated taps on this button do not post
        // twice.
        binding.btnSubmit.setEnabled(false);
        AsyncHttpClientUtil.post("/UserManagement/UserService/addAndUpdateUserPhotoAlbum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                try {
                    // Success is judged by "Code" being "0", not by the HTTP status.
                    if (response.getString("Code").equals("0")) {
                        makeToast("已保存");
                        // The album as sent (PhotoAlbum has no guid setter, so it is read from JSON);
                        // an edited album keeps its cover and count.
                        JSONObject sent = new JSONObject(isEdit && photoAlbum != null ? new Gson().toJson(photoAlbum) : "{}");
                        // These three fields override whatever the serialized album held, so the
                        // returned album shows exactly what was sent.
                        sent.put("guid", guid);
                        sent.put("title", title);
                        sent.put("type", type);
                        PhotoAlbum saved = new Gson().fromJson(sent.toString(), PhotoAlbum.class);
                        Intent intent = new Intent();
                        intent.putExtra("photoAlbum", saved);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                makeToast("保存失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                makeToast("保存失败");
            }
        });
    }
}
