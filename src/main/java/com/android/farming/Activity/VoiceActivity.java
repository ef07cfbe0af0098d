/*
 * Feedback form: the user types a question or suggestion, attaches photos (the photo picker is
 * built with 3) or one video, and submits it. onCreate loads stored ids and keys through
 * SharedPreUtil. When both secretId and secretKey are non-empty, init() and initView() run at
 * once; otherwise they run after getParams calls back. init() must run before initView(), because
 * initView uses views that init assigns. Submitting first uploads the attachments through
 * uploadMedia, and only on success posts the text with the same dataGuid, which ties the message
 * to its media. onActivityResult routes photo, video and web-view results back to their helpers.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.farming.Activity.main.ShowFeedBackDialog;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityVoiceBinding;
import com.android.farming.entity.MediaEntity;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.photo.MultiPhoto;
import com.android.farming.photo.MultiPhotoForJs;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.TakeVideoUtil;
import com.bumptech.glide.Glide;
import com.tencent.aai.AAIClient;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class VoiceActivity extends BaseActivity {

    ActivityVoiceBinding binding;

    AAIClient aaiClient;
    AbsCredentialProvider credentialProvider;
    int appid;
    int projectId;
    /**
     * Empty until onCreate loads the stored values; empty values make onCreate fetch parameters
     * before initialising.
     */
    String secretId = "";
    String secretKey = "";
    int currentRequestId = 0;
    LinkedHashMap<String, String> resMap = new LinkedHashMap<>();

    private AnimationDrawable animationLeft;
    private AnimationDrawable animationRight;

    ImageView start,stop;
    TextView recognizeState,volume;
    EditText recognizeResult;

    /**
     * The same request code is passed to the photo picker and matched in onActivityResult.
     */
    private final int takePhotoCode = 1001;

    public TakeVideoUtil takeVideoUtil;
    private MultiPhoto takePhoto;

    //按顺序拼接识别结果，每条一行
    private String buildMessage(Map<String, String> map) {
        // The LinkedHashMap keeps insertion order, so entries "a"→"hi" then "b"→"ok" give
        // "hi\r\nok\r\n"; the keys are not used.
        StringBuffer buffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next().getValue() + "\r\n");
        }
        return buffer.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityVoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTileView("问题反馈");

        String appIdText = SharedPreUtil.read("appid");
        String projectIdText = SharedPreUtil.read("projectId");
        // A missing value leaves the id at 0; a stored non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!appIdText.equals("")) {
            appid = Integer.parseInt(appIdText);
        }
        if (!projectIdText.equals("")) {
            projectId = Integer.parseInt(projectIdText);
        }

        secretId = SharedPreUtil.read("secretId");
        secretKey = SharedPreUtil.read("secretKey");

        if(!secretId.equals("") && !secretKey.equals("")){//已有腾讯云信息
            init();
            initView();
        } else {
            // The callback ignores its result, so the screen initialises whether or not fetching
            // parameters succeeded.
            getParams(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    init();
                    initView();
                }
            });
        }
    }

    private void init() {
        // The notice about what this form is for is shown each time init runs.
        showSureDialog("此功能仅限于用户反馈系统相关疑问与建议，请勿发布病虫问诊、话题或其他内容!");

        // The backgrounds of anim_left and anim_right must be AnimationDrawables, or these casts
        // throw ClassCastException.
        animationLeft = (AnimationDrawable) binding.animLeft.getBackground();
        animationLeft.start();

        animationRight = (AnimationDrawable) binding.animRight.getBackground();
        animationRight.start();

        start = (ImageView) findViewById(R.id.start);
        stop = (ImageView) findViewById(R.id.stop);
        recognizeState = (TextView) findViewById(R.id.recognize_state);
        volume = (TextView) findViewById(R.id.volume);
        recognizeResult = (EditText) findViewById(R.id.recognize_result);
        // Bound to the main looper, so posted work runs on the UI thread.
        handler = new Handler(getMainLooper());
    }

    private void start() {
        // Switches the UI to the recognising state: hides the start button and shows the
        // in-progress layout.
        binding.tvVoiceState.setText("语音识别开始");
        start.setImageResource(R.mipmap.icon_voice_start);
        start.setVisibility(View.GONE);
        binding.llVoiceIng.setVisibility(View.VISIBLE);
        animationRight.start();
    }

    private void end() {
        // Reverses start(): the start button comes back and the in-progress layout is hidden.
        binding.tvVoiceState.setText("语音识别结束");
        start.setVisibility(View.VISIBLE);
        binding.llVoiceIng.setVisibility(View.GONE);
        animationLeft.start();
        animationRight.start();
    }

    Handler handler;
    private void startVoice(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        // One listener serves every clickable view and dispatches on the view id.
        binding.submit.setOnClickListener(listener);
        binding.ivClear.setOnClickListener(listener);
        binding.ivDelete.setOnClickListener(listener);

        binding.llRecord.setOnClickListener(listener);

        takePhoto = new MultiPhoto(this, 3);
        // A fresh UUID per screen instance; the photo picker, a video's RecordID and the submitted
        // form all carry it.
        dataGuid = UUID.randomUUID().toString();
        takePhoto.setData(binding.gridView, takePhotoCode, dataGuid);
        takeVideoUtil = new TakeVideoUtil(this);

        showFeedBackDialog = new ShowFeedBackDialog(this);

        //添加监听事件
        recognizeResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that is empty after trimming, whitespace included, hides the clear icon.
                if (recognizeResult.getText().toString().trim().equals("")) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A non-empty "unReadFeddBack" flag opens the feedback records dialog straight away.
        if (!SharedPreUtil.read("unReadFeddBack").equals("")) {
            showFeedBackDialog.showDialog();
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.submit:
                    // Whitespace-only text is refused before anything is uploaded.
                    if(recognizeResult.getText().toString().trim().equals("")){
                        makeToast("问题内容不能为空");
                        return;
                    }
                    hideSoftInput();
                    // The button stays disabled while the upload and post are in flight, and is
                    // re-enabled on every failure path and in onSuccess.
                    binding.submit.setEnabled(false);
                    showDialog("正在提交...");
                    uploadMedia(new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            // "1" means the attachments were uploaded or there were none.
                            if (result.toString().equals("1")){
                                submit();
                            } else {
                                showSureDialog("照片或视频上传失败");
                                dismissDialog();
                                binding.submit.setEnabled(true);
                            }
                        }
                    });
                    break;
                case R.id.iv_clear:
                    recognizeResult.setText("");
                    break;
                case R.id.iv_delete:
                    // Clearing the path makes initVideoData show the photo grid again.
                    videoPath = "";
                    initVideoData();
                    break;
                case R.id.ll_record:
                    showFeedBackDialog.showDialog();
                    break;
            }
        }
    };

    public ShowFeedBackDialog showFeedBackDialog;

    //提交
    private void submit() {
        RequestParams params = new RequestParams();
        try {
            params.put("userId", SharedPreUtil.read("UserId"));
            params.put("guid", dataGuid);
            // The message is trimmed here the same way as in the empty check.
            params.put("message", recognizeResult.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AsyncHttpClientUtil.post("/mainController/addAndUpdateProblemFeedback", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                binding.submit.setEnabled(true);
                try {
                    // Success is a "Data" field whose string value is "true"; any parse exception
                    // is swallowed, and no message is shown then.
                    if (response.getString("Data").equals("true")) {
                        finish();
                        makeToast("提交成功");
                    } else {
                        makeToastFailure("提交失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                // On an HTTP failure the form stays open with its content, so the user can submit
                // again.
                makeToast(getResources().getString(R.string.service_fail));
                binding.submit.setEnabled(true);
            }
        });
    }

    /**
     * 回调接口
     * **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回多张照片
        if (requestCode == takePhotoCode) {
            takePhoto.handle(data);
        }

        //返回视频
        if (requestCode == takeVideoUtil.selectVideoCode){//视频返回码
            // An empty result means no video was chosen; the current video is then kept.
            String res = takeVideoUtil.handleRsult(requestCode,data);
            if (!res.equals("")) {
                videoPath = res;
                initVideoData();
            }
        }

        //js返回值
        if (requestCode == MultiPhotoForJs.Take_Photo_CODE) {
            // Forwards the result to the photo helper of the web view inside the feedback dialog.
            showFeedBackDialog.bridgeWebViewUtil.multiPhotoForJs.takePhotoReslt(resultCode);
        }
    }

    /**
     * The photo grid and the video panel are mutually exclusive: an empty videoPath shows the
     * grid, otherwise the video thumbnail.
     */
    private void initVideoData(){
        if( videoPath.equals("") ){
            binding.gridView.setVisibility(View.VISIBLE);
            binding.llVideo.setVisibility(View.GONE);
        } else {
            binding.gridView.setVisibility(View.GONE);
            binding.llVideo.setVisibility(View.VISIBLE);

            Bitmap video = FileUtil.getVideoThumbnail(videoPath);
            if( video!=null ){
                binding.ivVideo.setImageBitmap(video);
            } else {
                // When no thumbnail can be extracted, Glide tries to load the video path, with the
                // default image as placeholder.
                Glide.with(this).load(videoPath).placeholder(R.mipmap.icon_default_image).into(binding.ivVideo);
            }
        }
    }

    String dataGuid;
    String videoPath = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back first goes to the open feedback dialog, so the dialog handles its own back
            // step; otherwise the screen closes.
            if (showFeedBackDialog != null && showFeedBackDialog.isShowing()) {
                showFeedBackDialog.back();
            } else {
                finish();
            }
            // Returning without calling super keeps the default back handling from also running.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //上传多媒体文件
    public void uploadMedia(final ResultBack resultBack) {
        List<MediaEntity> photoList = takePhoto.getPhotoList();
        ArrayList<Media> mediaList = new ArrayList<>();
        // Each picked photo keeps its own RecordID from the picker.
        for (MediaEntity e : photoList) {
            Media media = new Media();
            media.RecordID = e.RecordID;
            media.photoPath = e.photoPath;
            mediaList.add(media);
        }
        //视频
        if ( mediaList.size() == 0 && !videoPath.equals("") ) {
            Media media = new Media();
            media.RecordID = dataGuid;
            media.photoPath = videoPath;
            mediaList.add(media);
        }
        //没有视频照片
        if (mediaList.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }
        AsyncHttpClientUtil.uploadFile(mediaList, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String code = "";
                try {
                    // If the result cannot be read as a RequestEntity, the exception is logged,
                    // code stays empty and the upload counts as failed.
                    code = ((RequestEntity)result).code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Server code "0" becomes "1" for the caller; every other code becomes "0".
                if(code.equals("0")){
                    resultBack.onResultBack("1");
                }else {
                    resultBack.onResultBack("0");
                }
            }
        });
    }

    final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    private final String PERFORMANCE_TAG = "PerformanceTag";
}
