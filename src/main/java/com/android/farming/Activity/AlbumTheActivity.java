/*
 * Lets the user pick photos into a grid, choose a target album, a public or private type and an
 * optional location, then uploads the photos in two stages. A submit click runs submitPhoto, which
 * checks the selection and album and sends the files through OSSClientUtil; on code "0" it fills
 * TbList with the returned file paths and reports "1". The click listener then calls
 * addAndUpdateAlbumDetails, which posts one album-detail row per stored path as JSON and, on
 * success, returns the row count to the caller and finishes. The album and location are chosen in
 * other screens and come back through onActivityResult, matched by request code into the shared
 * fields photoAlbum, location, Title and Snippet.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.farming.Activity.album.AlbumChooseActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTheAlbumBinding;
import com.android.farming.entity.AlbumDetails;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.entity.RequestEntity;
import com.android.farming.entity.TbFarmmedia;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.MultiPhoto;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.OSSClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

//上传图片到某个相册
public class AlbumTheActivity extends BaseActivity
{
    ActivityTheAlbumBinding binding;
    /**
     * Holds the photos picked into the grid; submitPhoto reads its list and picker results under
     * takePhotoCode are passed to its handle method.
     */
    private MultiPhoto takePhoto;
    /**
     * Request codes that tell results apart in onActivityResult: 1001 for the photo picker, 1002
     * for the location search and 1022 for the album chooser.
     */
    private final int takePhotoCode = 1001, addLocation = 1002, albumTheCode = 1022;
    /**
     * Target album, either from the launching intent or replaced by the chooser result; its guid
     * becomes the photo id of every uploaded row.
     */
    private PhotoAlbum photoAlbum;
    private AlertDialogUtil alertDialogUtil;
    /**
     * Title and Snippet keep the last picked place so the search screen can show it again;
     * location is the text stored on each row and stays empty when no place is chosen;
     * selectlocation is the placeholder label restored on clearing.
     */
    private String Title = "", selectlocation = "所在位置", location = "",  Snippet="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTheAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarDark(this);
        // May be null when the screen is opened without an album; initView and submitPhoto both
        // allow for that.
        photoAlbum = (PhotoAlbum) getIntent().getSerializableExtra("PhotoAlbum");
        initView();
    }

    private void initView() {
        takePhoto = new MultiPhoto(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // The grid is given its request code and the album guid, or an empty string when no album
        // came with the intent.
        takePhoto.setData(binding.gridView, takePhotoCode, photoAlbum != null ? photoAlbum.getGuid() : "");
        if (photoAlbum != null)
            binding.tvTarget.setText(photoAlbum.getTitle());

        // Every clickable view goes through the one listener below, which switches on the view id.
        binding.tvReturn.setOnClickListener(listener);
        binding.tvSubmit.setOnClickListener(listener);
        binding.rlTheTarget.setOnClickListener(listener);
        binding.rlType.setOnClickListener(listener);
        binding.rlLocation.setOnClickListener(listener);
        binding.tvType.setOnClickListener(listener);
    }

    //提交数据
    public void submitPhoto(final ResultBack resultBack) {
        List<MediaEntity> selectMedia = takePhoto.getPhotoList();
        // An empty selection stops here before any dialog or network call.
        if (selectMedia.size() == 0) {
            makeToast("请先上传图片");
            return;
        }
        // Both a missing album and one with an empty guid block the upload.
        if (photoAlbum == null || photoAlbum.getGuid().equals("")) {
            makeToast("请先选择上传的相册");
            return;
        }
        // The progress dialog stays up through both uploads and is closed on each failure path; on
        // success the screen finishes instead.
        showDialog("正在上传...");
        // Only RecordID and photoPath are copied into the Media objects handed to the storage
        // upload.
        final ArrayList<Media> mediaArrayList = new ArrayList<>();
        for (MediaEntity mediaEntity : selectMedia) {
            Media media = new Media();
            media.RecordID = mediaEntity.RecordID;
            media.photoPath = mediaEntity.photoPath;
            mediaArrayList.add(media);
        }
        OSSClientUtil ossClientUtil = new OSSClientUtil();
        ossClientUtil.uploadNomalFile(mediaArrayList, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Cleared first so a repeated submit does not keep paths from an earlier attempt.
                TbList.clear();
                // Stays empty if the result cannot be read, which makes the caller receive "0".
                String code = "";
                try {
                    code = ((RequestEntity) object).code;
                    if (code.equals("0")) {
                        // On success the result object is a JSON array whose entries each carry a
                        // "filepath"; each one becomes a TbFarmmedia in TbList.
                        JSONArray ossArray = (JSONArray) ((RequestEntity) object).object;
                        for (int i = 0; i < ossArray.length(); i++) {
                            String filepath = ossArray.getJSONObject(i).getString("filepath");
                            TbFarmmedia farmmedia = new TbFarmmedia();
                            farmmedia.setFilepath(filepath);
                            TbList.add(farmmedia);
                        }
                        if (ossArray.length() > 0) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The outcome is passed on as the string "1" or "0", which the click listener
                // compares against "1".
                if (code.equals("0")) {
                    resultBack.onResultBack("1");
                } else {
                    resultBack.onResultBack("0");
                }

            }
        });
    }

    Map<String, String> uploadImg = new HashMap<String, String>();
    /**
     * Filled by the upload callback and read by addAndUpdateAlbumDetails; its size is what the
     * caller receives as "num".
     */
    List<TbFarmmedia> TbList = new ArrayList<TbFarmmedia>();

    /**
     * Sends the rows built by getValue as a UTF-8 JSON body with a JSON content type to the
     * album-details service.
     */
    public void addAndUpdateAlbumDetails() {
        ByteArrayEntity byteArrayEntity = null;
        try {
            Gson gson = new Gson();
            byteArrayEntity = new ByteArrayEntity(gson.toJson(getValue(TbList)).getBytes("UTF-8"));
            byteArrayEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpClientUtil.post("/UserManagement/UserService/addAndUpdateUserAlbumDetails", byteArrayEntity, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                binding.tvSubmit.setEnabled(true);
                try {
                    // The server reports success through "Data" being the string "true"; any other
                    // value, or a missing key, counts as a failure.
                    if (response.getString("Data").equals("true")) {
                        makeToast("已上传");
                        Intent data = new Intent();
                        Bundle bd = new Bundle();
                        // One row per uploaded file, so three uploaded photos return num = 3 with
                        // RESULT_OK.
                        bd.putInt("num", TbList.size());
                        data.putExtras(bd);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        makeToast("上传失败");
                        dismissDialog();
                    }
                } catch (Exception ex) {
                    makeToast("上传失败");
                    dismissDialog();
                }

            }

            // Both failure overloads, for JSON and for plain-text error bodies, show the same
            // toast and close the dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("上传失败");
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                makeToast("上传失败");
                dismissDialog();
            }
        });
    }

    /**
     * Builds one AlbumDetails per uploaded path; all rows share the user id, description, type,
     * location and album, and differ only in file path and record id.
     */
    public List<AlbumDetails> getValue(List<TbFarmmedia> uploadlist) {
        List<AlbumDetails> tbList = new ArrayList<>();
        for (TbFarmmedia media : uploadlist) {

            AlbumDetails tfm = new AlbumDetails();
            tfm.setUserId(SharedPreUtil.read("UserId"));
            tfm.setDescribe(binding.etName.getText().toString());
            // Type text equal to "公开" maps to "1"; any other text, such as "私密", maps to "2".
            tfm.setType(binding.tvType.getText().equals("公开") ? "1" : "2");
            tfm.setLocation(location);
            // submitPhoto stops before the upload when no album is chosen, so each row gets the
            // album's id.
            if (photoAlbum != null && !photoAlbum.getGuid().equals(""))
                tfm.setPhotoId(photoAlbum.getGuid());
            else
                makeToast("请先选择上传的相册");

            tfm.setFilepath(media.getFilepath());
            // A fresh random UUID per row, so rows from the same submit never share a record id.
            tfm.setRecordId(UUID.randomUUID().toString());
            tbList.add(tfm);
        }
        return tbList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results go to MultiPhoto whatever the result code is.
        if (requestCode == takePhotoCode)
            takePhoto.handle(data);

        if (requestCode == addLocation && resultCode == RESULT_OK) {
            if (data == null) return;
            Bundle b = data.getExtras();
            Title = b.getString("Title");
            // An empty Title means the place was cleared: the stored location is emptied and the
            // label goes back to the placeholder, unselected.
            if (Title.equals("")) {
                location = "";
                binding.tvLocation.setSelected(false);
                binding.tvLocation.setText(selectlocation);
            } else {
                Snippet = b.getString("Snippet");
                Title = Title.equals("") ? selectlocation : Title;
                // The picked place's title is both the stored location and the label text.
                location = Title;
                binding.tvLocation.setText(Title);
                binding.tvLocation.setSelected(true);
            }
        }

        // A new album replaces photoAlbum, so the next submit and getValue use its guid.
        if (requestCode == albumTheCode && resultCode == RESULT_OK) {
            if (data == null) return;
            Bundle b = data.getExtras();
            photoAlbum = (PhotoAlbum) b.getSerializable("photoAlbum");
            binding.tvTarget.setText(photoAlbum.getTitle());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if an EditText has focus and the touch lands outside it, the soft
        // keyboard is hidden; the event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev))
                hideKeyboard(v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @return 判断是否需要隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch point with the field's rectangle in window coordinates: for a field
        // at left 40 with width 200, a touch at x 100 counts as inside and returns false, while x
        // 300 returns true. The strict comparisons treat a touch exactly on an edge as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置在EditText的范围内
                return false;
            } else return true;
        }
        // No focused view, or a focused view that is not an EditText, never hides the keyboard.
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as for a view not attached to a window, is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_return://返回
                    finish();
                    break;
                case R.id.tv_submit://上传
                    // Photos are uploaded first, and the album rows are posted only when that step
                    // reports "1".
                    submitPhoto(new ResultBack() {
                        public void onResultBack(Object object) {
                            if (object.toString().equals("1"))
                                addAndUpdateAlbumDetails();
                            else {
                                makeToast("照片上传失败");
                                dismissDialog();
                            }
                        }
                    });
                    break;
                case R.id.rl_type://图片类型
                case R.id.tv_type:
                    // The chosen text, "公开" or "私密", is written to tvType, which getValue reads
                    // when building rows.
                    alertDialogUtil.showDialogCanBack(binding.tvType, "请选择", new String[]{"公开", "私密"}, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            binding.tvType.setText(object.toString());
                        }
                    });
                    break;
                case R.id.rl_the_target://选择相册
                    Intent albumIntent = new Intent(AlbumTheActivity.this, AlbumChooseActivity.class);
                    albumIntent.putExtra("type", "1");
                    startActivityForResult(albumIntent, albumTheCode);
                    break;
                case R.id.rl_location://所在位置
                    // The last Title and Snippet are sent along so the search screen opens with
                    // the current choice.
                    Intent locationIntent = new Intent(AlbumTheActivity.this, SearchPoiActivity.class);
                    locationIntent.putExtra("Title", Title);
                    locationIntent.putExtra("Snippet", Snippet);
                    startActivityForResult(locationIntent, addLocation);
                    break;
            }
        }
    };
}
