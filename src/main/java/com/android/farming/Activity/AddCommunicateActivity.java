/*
 * Lets the user compose a post (text, photos or one video, a location, tagged experts and, in the
 * pest-diagnosis form, up to three crops), then save it as a local draft or publish it. A draft is
 * loaded from the local database by type at start-up, edited through the `addData` object, and
 * either written back when the user leaves or deleted once publishing succeeds. Publishing runs in
 * a fixed order: `initValue` validates, `uploadMedia` sends the files, and only then `submit`
 * posts the record with the same `Guid` that ties the media to it. The two adapters read and
 * change the activity's `tagId` and `addData.cropNameMap` directly.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityAddCommunicateBinding;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.CommunicateTag;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.MultiPhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.PlayVideoDialogUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.util.TakeVideoUtil;
import com.android.farming.version.ViewEntity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the activity fields, and `addData` is the single object that is restored
 * from a draft, saved as a draft and returned to the caller.
 */
public class AddCommunicateActivity extends BaseActivity {
    ActivityAddCommunicateBinding binding;

    private MultiPhoto takePhoto;
    public TakeVideoUtil takeVideoUtil;

    private final int takePhotoCode = 1001;
    private final int addLocation = 1002;
    private final int selectExpert = 1003;

    /**
     * Current post being edited; its `Guid` also names the uploaded media and the draft row, so it
     * must stay fixed for the life of the screen.
     */
    private Communicate addData = new Communicate();
    /**
     * Crop names loaded from the local dictionary and shown by `TagAdapter2`.
     */
    private ArrayList<String> plants = new ArrayList<>();

    TagAdapter tagAdapter;
    TagAdapter2 tagAdapter2;

    /**
     * `Snippet` and `Title` remember the last picked place and are sent back to the place search
     * screen so it can show the current choice.
     */
    String Snippet = "";
    String Title = "";
    /**
     * Placeholder label shown when no location is chosen; `location` stays empty in that case, so
     * the placeholder is never submitted.
     */
    String selectlocation = "所在位置";
    String location = "";

    /**
     * Default limits: 140 characters maximum and no minimum, unless positive values are stored in
     * shared preferences.
     */
    int maxLength = 140;
    int shortLength = 0;
    /**
     * Holds the count returned by `StrUtil.getCharacterCunt`, not the raw length; `initValue`
     * compares this count with `shortLength`.
     */
    int length = 0;

    /**
     * Post type; "1" selects the pest-diagnosis form and an empty value means no type is chosen
     * yet.
     */
    String tagId = "";

    ArrayList<CommunicateTag> tagList = new ArrayList<>();

    String sureTitle = "请确定所您发布的内容为病虫问诊吗？";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddCommunicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * Sets up the form for the requested type, loads any saved draft, and wires the click
     * handlers.
     */
    private void initView() {
        takeVideoUtil = new TakeVideoUtil(this);

        // A missing extra becomes "" so that the later `equals` calls on `tagId` never meet null.
        tagId = getIntent().getStringExtra("tagId");
        if (tagId == null) tagId = "";
        // The diagnosis form hides the general type picker; the general form hides the crop picker
        // and the expert section instead.
        if ("1".equals(tagId)) {
            binding.publicTitle.tvTitle.setText("病虫问诊");
            findViewById(R.id.rl_type).setVisibility(View.GONE);
            binding.etTitle.setHint("请输入病虫害问诊内容...\n");
        } else {
            binding.publicTitle.tvTitle.setText("发布圈子");
            binding.etTitle.setHint("请输入发布内容...\n");
            findViewById(R.id.rl_type2).setVisibility(View.GONE);
            findViewById(R.id.ll_expert_view).setVisibility(View.GONE);
        }
        String value = SharedPreUtil.read("communicateLength");
        String minValue = SharedPreUtil.read("communicateMinLength");
        // Stored limits replace the defaults only when they parse to a positive number, so a
        // missing or zero value keeps 140 and 0.
        int intValue = convertInt(value);
        if (intValue > 0) maxLength = intValue;
        if (convertInt(minValue) > 0) shortLength = convertInt(minValue);

        binding.tvLength.setText("0/" + maxLength);
        // Caps typing at `maxLength` characters; the counter then reads e.g. "12/140" from the raw
        // length.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        binding.etTitle.setFilters(filters);
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                length = s.length();
                binding.tvLength.setText(length + "/" + maxLength);
                length = StrUtil.getCharacterCunt(s.toString());
            }
        });

        // `takePhoto` must exist before `getSaveData`, which calls `takePhoto.setData` on it.
        takePhoto = new MultiPhoto(this);
        tagAdapter = new TagAdapter();
        binding.recyclerViewTag.setAdapter(tagAdapter);

        tagAdapter2 = new TagAdapter2();
        binding.recyclerViewTag2.setAdapter(tagAdapter2);

        // `getSaveData` may replace `tagId` with the draft's type, so the branch below uses the
        // restored type.
        getSaveData();
        if (tagId.equals("1")) {
            getCrop();
        } else {
            // Shows the locally stored tags at once, then shows them again after
            // `getCommunicateTag` calls back, so newer tags appear when they arrive.
            setTagData();
            getCommunicateTag(new ResultBack() {
                @Override
                public void onResultBack(Object result) {
                    setTagData();
                }
            });
        }

        binding.btnSubmit.setOnClickListener(listener);
        binding.llSelectExpert.setOnClickListener(listener);
        binding.llLocatin.setOnClickListener(listener);
        binding.publicTitle.rlBack.setOnClickListener(listener);
        binding.ivDelete.setOnClickListener(listener);
        binding.ivVideo.setOnClickListener(listener);
    }

    /**
     * Restores the draft for this type if one exists; otherwise it starts a new post with a fresh
     * random `Guid`. Either way the photo grid is bound to that `Guid`.
     */
    private void getSaveData() {
        SystemDataBaseUtil util = new SystemDataBaseUtil();
        Communicate searchData = util.getTemporaryCommunicate(tagId);
        util.close();
        if (searchData != null) {
            addData = searchData;
            tagId = searchData.communicateType;
            takePhoto.setData(binding.gridView, takePhotoCode, addData.Guid);
            setData();
        } else {
            addData.Guid = UUID.randomUUID().toString();
            takePhoto.setData(binding.gridView, takePhotoCode, addData.Guid);
        }
    }

    /**
     * Replaces the contents of `tagList` in place, because `TagAdapter` reads that same list
     * object.
     */
    private void setTagData() {
        SystemDataBaseUtil util = new SystemDataBaseUtil();
        ArrayList<CommunicateTag> tagsList_;
        tagsList_ = util.getCommunicateTagList(1);
        util.close();

        tagList.clear();
        tagList.addAll(tagsList_);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the restored draft into the views. An empty draft location falls back to the
     * placeholder label.
     */
    private void setData() {
        if (addData.location.equals("")) {
            location = "";
            binding.tvLocation.setSelected(false);
            binding.tvLocation.setText(selectlocation);
        } else {
            location = addData.location;
            binding.tvLocation.setText(addData.location);
            binding.tvLocation.setSelected(true);
        }
        binding.etTitle.setText(addData.content);
        if (addData.localMedias.size() > 0) {
            takePhoto.addMedia(addData.localMedias);
        }

        initVideoData();
        addSelectExpert();
    }

    /**
     * Photos and video are exclusive: with a video path set, the grid is hidden and its photos are
     * cleared; with an empty path, the grid returns.
     */
    private void initVideoData() {
        if (addData.videoPath.equals("")) {
            binding.gridView.setVisibility(View.VISIBLE);
            binding.llVideo.setVisibility(View.GONE);
        } else {
            binding.gridView.setVisibility(View.GONE);
            binding.llVideo.setVisibility(View.VISIBLE);
            takePhoto.clearPhoto();

            // Uses a frame taken from the local file when one can be read; otherwise Glide loads
            // the path with a default image as placeholder.
            Bitmap bitmap = FileUtil.getVideoThumbnail(addData.videoPath);
            if (bitmap != null) {
                binding.ivVideo.setImageBitmap(bitmap);
            } else {
                Glide.with(this).load(addData.videoPath).placeholder(R.mipmap.icon_default_image).into(binding.ivVideo);
            }
        }
    }

    /**
     * Dispatches on request code: photo picker, video picker, place search and expert selection
     * each update their part of `addData` or the screen fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == takePhotoCode) {
            takePhoto.handle(data);
        }

        if (requestCode == takeVideoUtil.selectVideoCode) {
            //选择视频
            String path = takeVideoUtil.handleRsult(requestCode, data);
            // An empty path means nothing was chosen, so the current video stays.
            if (!path.equals("")) {
                addData.videoPath = path;
                initVideoData();
            }
        }

        if (requestCode == addLocation && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            Title = bundle.getString("Title");
            // An empty title from the place search clears the location and puts back the
            // placeholder.
            if (Title.equals("")) {
                location = "";
                binding.tvLocation.setSelected(false);
                binding.tvLocation.setText(selectlocation);
            } else {
                Snippet = bundle.getString("Snippet");
                if (Title.equals("")) Title = selectlocation;
                location = Title;
                binding.tvLocation.setText(Title);
                binding.tvLocation.setSelected(true);
            }
        }
        // The expert screen returns its selection as a JSON object keyed by user id; it replaces
        // the whole map and the rows are rebuilt.
        if (requestCode == selectExpert && resultCode == RESULT_OK && data != null) {
            String select = data.getExtras().getString("expert");
            //根据Json字符串 转换为 对象
            Gson gson = new Gson();
            addData.selectExpertMap = (Map) gson.fromJson(select, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            addSelectExpert();
        }
    }

    /**
     * Rebuilds one row per selected expert. Each row's delete button removes that key and that
     * row, and hides the container once the map is empty.
     */
    private void addSelectExpert() {
        if (addData.selectExpertMap.size() > 0) {
            binding.llExpert.setVisibility(View.VISIBLE);
            binding.llExpert.removeAllViews();

            for (String userId : addData.selectExpertMap.keySet()) {
                try {
                    String name = addData.selectExpertMap.get(userId);
                    View convertView = View.inflate(this, R.layout.item_select_com_expert, null);
                    RelativeLayout iv_delete = convertView.findViewById(R.id.iv_delete);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addData.selectExpertMap.remove(userId);
                            binding.llExpert.removeView(convertView);
                            if (addData.selectExpertMap.size() == 0) {
                                binding.llExpert.setVisibility(View.GONE);
                            }
                        }
                    });
                    TextView tv_name = convertView.findViewById(R.id.tv_name);
                    tv_name.setText(name);
                    binding.llExpert.addView(convertView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.llExpert.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in order, showing the first problem only: non-blank text, minimum count, a chosen
     * type, and, for diagnosis posts, at least one crop. Whitespace is stripped, so text of only
     * spaces counts as empty.
     */
    private boolean initValue() {
        String content = binding.etTitle.getText().toString().replaceAll("\\s+", "");
        if (content.equals("")) {
            makeToast("请填发布内容");
            return false;
        }

        if (shortLength >= 0 && length < shortLength) {
            makeToast("请输入至少" + shortLength + "字的发布内容");
            return false;
        }

        if (tagId.equals("")) {
            showSureDialog("请选择发布类型");
            return false;
        }
        if (addData.cropNameMap.size() == 0 && tagId.equals("1")) {
            showSureDialog("请选择您要问诊的作物");
            return false;
        }

        return true;
    }

    /**
     * The submit button stays disabled while the request runs; each failure path turns it back on
     * so the user can retry.
     */
    private void startSubmit() {
        hideSoftInput();
        showDialog("正在发布...");
        binding.btnSubmit.setEnabled(false);
        uploadMedia(new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                if (result.toString().equals("1")) {
                    submit();
                } else {
                    showSureDialog("发布失败");
                    dismissDialog();
                    binding.btnSubmit.setEnabled(true);
                }
            }
        });
    }

    //上传图片或视频
    public void uploadMedia(ResultBack resultBack) {
        List<MediaEntity> photoList = takePhoto.getPhotoList();
        ArrayList<Media> mediaList = new ArrayList<>();
        for (MediaEntity data : photoList) {
            Media media = new Media();
            media.RecordID = data.RecordID;
            media.photoPath = data.photoPath;
            mediaList.add(media);
        }
        // The video is sent only when there are no photos, and it is filed under the post's own
        // `Guid`.
        if (mediaList.size() == 0 && !addData.videoPath.equals("")) {
            Media media = new Media();
            media.RecordID = addData.Guid;
            media.photoPath = addData.videoPath;
            mediaList.add(media);
        }

        if (mediaList.size() == 0) {
            resultBack.onResultBack("1");
            return;
        }

        AsyncHttpClientUtil.uploadFile(mediaList, new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                String code = "";
                // If the result is not a `RequestEntity`, `code` stays "" and the upload is
                // reported as failed.
                try {
                    RequestEntity d = (RequestEntity) result;
                    code = d.code;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("0");
                }
            }
        });
    }

    /**
     * Fills `addData` with the current values, then posts the post together with its tagged
     * experts.
     */
    private void submit() {
        showDialog("正在发布...");

        initAddData();
        String content = binding.etTitle.getText().toString();

        JSONArray usersList = new JSONArray();
        // Each expert becomes an object linked to the post by `communicateRecord`; every call
        // gives each entry a new random `recordId`.
        try {
            for (String userId : addData.selectExpertMap.keySet()) {
                String userName = addData.selectExpertMap.get(userId);

                JSONObject items = new JSONObject();
                items.put("userId", userId);
                items.put("userName", userName);
                items.put("communicateRecord", addData.Guid);
                items.put("recordId", UUID.randomUUID().toString());

                usersList.put(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("guid", addData.Guid); //id : 主键
        params.put("content", content);
        params.put("datetime", addData.datetime);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("location", location); //交流地点
        params.put("communicateType", tagId);
        params.put("sickType", addData.sickType); // 问诊作物
        params.put("remindsList", usersList.toString()); //专家列表

        AsyncHttpClientUtil.post("/a/QuanZi/saveOrUpdate", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                // The server's `Data` field holds "true" on success. Otherwise it may hold a JSON
                // string whose `checkResult` text is shown in a dialog, and a plain failure toast
                // is used when no such text is found.
                try {
                    String Data = response.getString("Data");
                    if (Data.equals("true")) {
                        IntegralUtil.interaction(addData.Guid, "信息发布");
                        makeToastLong("发布成功");
                        setResult();
                    } else {
                        String detail = "";
                        try {
                            if (Data.contains("checkResult")) {
                                JSONObject jsonObject = new JSONObject(Data);
                                detail = jsonObject.getString("checkResult");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!detail.equals("")) {
                            showSureDialog(detail);
                        } else {
                            makeToastFailure("发布失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                binding.btnSubmit.setEnabled(true);
                makeToastFailure("发布失败");
            }
        });
    }

    /**
     * One handler serves all clickable views; `isDoubleClick` drops rapid repeat taps before any
     * action runs.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDoubleClick()) return;
            switch (v.getId()) {
                case R.id.btn_submit:
                    if (initValue()) {
                        // Diagnosis posts need an extra confirmation before publishing; other
                        // types publish right away.
                        if (tagId.equals("1")) {
                            showAlertDialog(sureTitle, "确定", R.color.base_color, new PositiveButtonClick() {
                                @Override
                                public void onClick() {
                                    startSubmit();
                                }
                            });
                        } else {
                            startSubmit();
                        }
                    }
                    break;
                case R.id.ll_select_expert:
                    // The current selection is passed as JSON so the expert screen can show it
                    // pre-checked.
                    Intent intent = new Intent(AddCommunicateActivity.this, SelectExpertActivity.class);
                    intent.putExtra("expert", new Gson().toJson(addData.selectExpertMap));
                    startActivityForResult(intent, selectExpert);
                    break;
                case R.id.ll_locatin://所在位置
                    Intent locationIntent = new Intent(AddCommunicateActivity.this, SearchPoiActivity.class);
                    locationIntent.putExtra("Title", Title);
                    locationIntent.putExtra("Snippet", Snippet);
                    startActivityForResult(locationIntent, addLocation);
                    break;
                case R.id.rl_back:
                    finishActivity();
                    break;
                // Removing the video clears the path, and `initVideoData` then shows the photo
                // grid again.
                case R.id.iv_delete:
                    addData.videoPath = "";
                    initVideoData();
                    break;
                case R.id.iv_video:
                    PlayVideoDialogUtil util = new PlayVideoDialogUtil(AddCommunicateActivity.this);
                    util.playVideoDialog(addData.videoPath, addData.videoPath);
                    break;
            }
        }
    };

    List<ViewEntity> viewList = new ArrayList<>();

    AlertDialog alertDialog;

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With no text, photos or video, the draft row is deleted and the screen closes. Otherwise the
     * user chooses between discarding and keeping the draft.
     */
    private void finishActivity() {
        addData.localMedias = takePhoto.getPhotoList();
        addData.content = binding.etTitle.getText().toString().replaceAll("\\s+", "");
        if (addData.content.equals("") && addData.localMedias.size() == 0 && addData.videoPath.equals("")) {
            deleteCom();
            finish();
        } else {
            // Prevents a second dialog from stacking when back is pressed while one is showing.
            if (alertDialog != null && alertDialog.isShowing()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.view_alertdialog, null);
            builder.setView(view);
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();

            TextView tv_message = view.findViewById(R.id.tv_message);
            TextView btn_negative = view.findViewById(R.id.btn_negative);
            btn_negative.setText("不保留");
            TextView btn_positive = view.findViewById(R.id.btn_positive);
            btn_positive.setText("保留");
            tv_message.setText("是否保留编辑内容");
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCom();
                    alertDialog.dismiss();
                    finish();
                }
            });

            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // `initAddData` rewrites `content` with the unstripped text, so the saved
                    // draft keeps the user's whitespace even though the stripped value was used
                    // for the emptiness check.
                    initAddData();
                    SystemDataBaseUtil util = new SystemDataBaseUtil();
                    util.insertCommunicate(addData);
                    util.close();
                    finish();
                }
            });
        }
    }

    /**
     * Copies the form into `addData` and stamps the current time and user details. `sickType` is
     * built by joining the map's values with commas in iteration order; e.g. the crops A and B
     * give "A,B".
     */
    private void initAddData() {
        addData.localMedias = takePhoto.getPhotoList();
        addData.content = binding.etTitle.getText().toString();
        addData.datetime = dfTime.format(new Date());
        addData.userID = SharedPreUtil.read("UserId");
        addData.userName = SharedPreUtil.read("Name");
        addData.headPath = SharedPreUtil.read("headUrl");
        addData.location = location;
        addData.communicateType = tagId;
        addData.sickType = "";
        for (String text : addData.cropNameMap.keySet()) {
            String name = addData.cropNameMap.get(text);
            if (addData.sickType.equals("")) {
                addData.sickType = name;
            } else {
                addData.sickType = addData.sickType + "," + name;
            }
        }
    }

    /**
     * Removes the stored draft keyed by this post's `Guid`; this is called when the user discards
     * the draft or the post is published.
     */
    private void deleteCom() {
        //删除草稿
        SystemDataBaseUtil util = new SystemDataBaseUtil();
        util.deleteCom(addData.Guid);
        util.close();
    }

    /**
     * After a successful publish the draft is removed and the post is returned to the caller. The
     * local media list is cleared first, so the returned object carries no photo entries.
     */
    private void setResult() {
        deleteCom();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        addData.localMedias.clear();
        bundle.putSerializable("Communicate", addData);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Loads the diagnosis crops through `getDictionary` and then reads them from the local
     * database. The list is refreshed only when the dictionary holds at least two entries.
     */
    private void getCrop() {
        getDictionary("问诊作物", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                plants.clear();
                SystemDataBaseUtil util = new SystemDataBaseUtil();
                String[] crops = util.getDictionarys("问诊作物");
                util.close();
                if (crops.length > 1) {
                    for (String crop : crops) {
                        plants.add(crop);
                    }
                    tagAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    AlertDialog dialog;

    /**
     * Non-cancelable three-button dialog: the first button only closes it, the second opens a new
     * instance of this screen with no extras (so a blank type) and closes this one, and the third
     * closes the screen.
     */
    public void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.confirm_inquiry, null);
        dialogView.setBackgroundResource(R.color.all_trans);
        dialogView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(AddCommunicateActivity.this, AddCommunicateActivity.class);
                startActivityForResult(intent, 4001);
                finish();
            }
        });
        dialogView.findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Crop chips for the diagnosis form; a chip is highlighted when its name is a key in
     * `cropNameMap`.
     */
    class TagAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(AddCommunicateActivity.this).inflate(R.layout.item_com_tag2, parent, false);
            return new ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;

            String data = plants.get(position);
            viewHolder.tv_name.setText(data);

            if (addData.cropNameMap.containsKey(data)) {
                viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#AAE367"));
                viewHolder.tv_name.setTextColor(0xFFFFFFFF);
            } else {
                viewHolder.cardView.setCardBackgroundColor(getResources().getColor(R.color.bg_gray));
                viewHolder.tv_name.setTextColor(0xFFAFAFAF);
            }

            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addData.cropNameMap.containsKey(data)) {
                        addData.cropNameMap.remove(data);
                        notifyDataSetChanged();
                    } else {
                        if (addData.cropNameMap.size() >= 3) {
                            makeToast("最多可选择3种");
                            return;
                        }
                        addData.cropNameMap.put(data, data);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return plants.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            ImageView iv_tag;
            CardView cardView;
            public View rootView;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_name = rootView.findViewById(R.id.tv_name);
                this.iv_tag = rootView.findViewById(R.id.iv_tag);
                this.cardView = rootView.findViewById(R.id.card_view);
            }
        }
    }

    /**
     * Type chips; the chip whose `tagId` matches the activity's `tagId` is drawn in its own
     * colour, and the others are drawn in grey.
     */
    class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(AddCommunicateActivity.this).inflate(R.layout.item_com_tag, parent, false);
            return new ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewContentHolder viewHolder = (ViewContentHolder) holder;

            CommunicateTag data = tagList.get(position);
            viewHolder.tv_name.setText(data.tagName);
            if (data.tagId.equals(tagId)) {
                viewHolder.iv_tag.setSelected(true);
                viewHolder.cardView.setCardBackgroundColor(Color.parseColor(data.color));
                viewHolder.tv_name.setTextColor(0xFFFFFFFF);
            } else {
                viewHolder.iv_tag.setSelected(false);
                viewHolder.cardView.setCardBackgroundColor(getResources().getColor(R.color.bg_gray));
                viewHolder.tv_name.setTextColor(0xFFAFAFAF);
            }

            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a chip sets the post type for the whole screen, and the full redraw
                    // moves the highlight to it.
                    tagId = data.tagId;

                    notifyDataSetChanged();
                }
            });

            // the first tag item serves as the anchor of the guide view
            if (position == 0) {
                // Records the guide entry only once, although the first item is bound again on
                // every redraw.
                if (viewList.size() > 0) return;
                ViewEntity viewEntity = new ViewEntity(viewHolder.rootView, 2, 16, R.layout.view_guide_bottomleft, "点击这里选择您要发布的类型");
                viewEntity.btn = "我知道啦";
                viewList.add(viewEntity);
            }
        }

        @Override
        public int getItemCount() {
            return tagList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            ImageView iv_tag;
            CardView cardView;
            public View rootView;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_name = rootView.findViewById(R.id.tv_name);
                this.iv_tag = rootView.findViewById(R.id.iv_tag);
                this.cardView = rootView.findViewById(R.id.card_view);
            }
        }
    }
}
