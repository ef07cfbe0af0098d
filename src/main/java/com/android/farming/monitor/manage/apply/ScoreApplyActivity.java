/*
 * Builds the appeal form. SelectUserUtil and ShowSelectCycleDialog call back with the chosen
 * surveyor and cycle, which fill netId, cyclePeriod and the text fields. The photo picker replies
 * through onActivityResult into imgPath. submit() checks the required inputs, posts them with the
 * optional file, and closes the screen only when the reply's Code is "0".
 */
package com.android.farming.monitor.manage.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityScoreApplyBinding;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.CyclePeriod;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.util.SelectUserUtil;
import com.android.farming.monitor.util.ShowSelectCycleDialog;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtilNew;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import org.json.JSONObject;

/**
 * Adds one score appeal: the surveyor, the report cycle, the reason and an optional picture.
 * Returns RESULT_OK once the server accepted it, so the list screen reloads.
 */
public class ScoreApplyActivity extends BaseActivity {
    /**
     * Request code compared in onActivityResult to recognise the photo picker's reply.
     */
    static final int selectPhotoCode = 1001;
    ActivityScoreApplyBinding binding;
    SelectUserUtil selectUserUtil;
    ShowSelectCycleDialog showSelectCycleDialog;
    /**
     * Empty until a user is picked; submit() treats "" as no surveyor chosen.
     */
    String netId = "";
    /**
     * null until a cycle is picked, which submit() checks before reading startTime and endTime.
     */
    CyclePeriod cyclePeriod;
    /**
     * "" means no picture: showImage shows the placeholder and submit adds no file.
     */
    String imgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScoreApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // keyId becomes netId; keyName is shown and later sent as userName, read back from the
        // text field.
        selectUserUtil = new SelectUserUtil(this, binding.llLoadUser, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                DictionaryEntity user = (DictionaryEntity) obj;
                netId = user.keyId;
                binding.etUser.setText(user.keyName);
            }
        });
        showSelectCycleDialog = new ShowSelectCycleDialog(this, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                cyclePeriod = (CyclePeriod) obj;
                // The field shows startDate and endDate, while submit sends the separate startTime
                // and endTime of the same CyclePeriod.
                binding.etDate.setText(cyclePeriod.startDate + " - " + cyclePeriod.endDate);
            }
        });
        binding.etUser.setOnClickListener(listener);
        binding.etDate.setOnClickListener(listener);
        binding.image1.setOnClickListener(listener);
        binding.ivDelete1.setOnClickListener(listener);
        binding.btnSubmit.setOnClickListener(listener);
        // Sets the placeholder and hides the delete button before any picture is chosen.
        showImage();
    }

    /**
     * A field initializer runs during construction, before onCreate, so listener is already set
     * when onCreate attaches it.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns early whenever isDoubleClick reports true, ignoring that tap.
            if (isDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.et_user:
                    selectUserUtil.selectUsers("3", SharedPreUtil.read("cityCode"), "");
                    break;
                case R.id.et_date:
                    showSelectCycleDialog.showDialog();
                    break;
                case R.id.image1:
                    FileUtilNew.selectPhoto(ScoreApplyActivity.this, selectPhotoCode);
                    break;
                case R.id.iv_delete1:
                    // Clearing the path is enough to drop the picture: showImage restores the
                    // placeholder and submit omits the file.
                    imgPath = "";
                    showImage();
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
            }
        }
    };

    private void showImage() {
        if (imgPath.equals("")) {
            binding.image1.setImageResource(R.mipmap.icon_default_image);
            binding.ivDelete1.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(imgPath).into(binding.image1);
            binding.ivDelete1.setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        String reason = binding.etReason.getText().toString().trim();
        // Checks run in order surveyor, cycle, reason, and stop at the first missing one with its
        // own toast.
        if (netId.equals("")) {
            makeToast("请选择申诉人员");
            return;
        }
        if (cyclePeriod == null) {
            makeToast("请选择申诉周期");
            return;
        }
        if (reason.equals("")) {
            makeToast("请填写申诉原因");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("netId", netId);
        params.put("userName", binding.etUser.getText().toString());
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("cycleStartTime", cyclePeriod.startTime);
        params.put("cycleEndTime", cyclePeriod.endTime);
        params.put("reason", reason);
        if (!imgPath.equals("")) {
            try {
                // Putting a File can throw when the file is gone; the exception is only logged and
                // the appeal is sent without a picture.
                params.put("file", new File(imgPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showDialog("正在提交...");
        AsyncHttpClientUtil.postCb("/personScoreApply/insertApply", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A reply arriving while the activity is finishing is ignored, so no dialog or
                // toast touches a closing screen.
                if (isFinishing()) return;
                dismissDialog();
                // Success depends on the body's Code being "0", not on the HTTP status; a 200
                // reply with another code shows the failure toast.
                if (response.optString("Code").equals("0")) {
                    makeToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast("提交失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (isFinishing()) return;
                dismissDialog();
                makeToast("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, missing data or an unresolvable path leaves the current picture
        // unchanged.
        if (requestCode == selectPhotoCode && resultCode == RESULT_OK && data != null) {
            String path = FileUtilNew.getImagePathFromIntent(this, data);
            if (path != null) {
                imgPath = path;
                showImage();
            }
        }
    }
}
