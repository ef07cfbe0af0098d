/*
 * Lists the photos and videos stored under one record and lets the user add one more. The record
 * id comes from the launching intent; loadData fetches the file list into a three-column grid on
 * create and on pull-to-refresh, with isLoading keeping requests from overlapping. The add dialog
 * offers camera, photo picker or video picker, each behind a permission check; the returned path
 * is stored in mediaPath by onActivityResult and previewed by updateIamge. Saving uploads that one
 * file through AsyncHttpClientUtil.uploadFile, puts the result at the top of the grid and clears
 * the selection, with submitIng blocking a second upload while one is running.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.album.entity.AlbumMedia;
import com.android.farming.R;
import com.android.farming.adapter.MediumAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.RequestEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.photo.TakePhoto;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.TakeVideoUtil;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediumListActivity extends BaseActivity {
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    TextView tvNodata;
    View llNodata;
    MediumAdapter adapter;
    EditText et_remark;
    /**
     * Taken from the "recordId" intent extra and sent to the server as "recordID" both when
     * listing and when uploading.
     */
    String recordId;
    /**
     * An empty string means nothing is selected; the dialog, the save button and updateIamge all
     * branch on this.
     */
    String mediaPath = "";


    ImageView imageView;
    ConstraintLayout add_img, image_conetnt;
    /**
     * isLoading guards loadData and the refresh listener; submitIng guards submitPhoto and the
     * save button.
     */
    boolean isLoading, submitIng;
    EditText edittext;
    ImageView iv_play;
    /**
     * Parallel arrays: the label at index i in types maps to the code at the same index in
     * typesIdS, which take() switches on.
     */
    String[] types = {"拍照", "选择照片", "选择视频"};
    String[] typesIdS = {"1", "2", "3"};
    String ids = "";

    /**
     * Holds Media objects for the adapter; loadData replaces its contents and a successful upload
     * inserts at index 0.
     */
    public ArrayList<Object> dataList = new ArrayList<>();
    List<AlbumMedia> TbList = new ArrayList<>();
    AlertDialogUtil alertDialogUtil;
    TakeVideoUtil takeVideoUtil;
    TakePhoto takePhoto;


    /**
     * Built once by showDialog and reused, so its child views and listeners are bound only the
     * first time.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medium_list);
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);
        edittext = (EditText) findViewById(R.id.edittext);
        findViewById(R.id.image_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        String title = getIntent().getStringExtra("title");
        recordId=getIntent().getStringExtra("recordId");
        initTileView(title);
        alertDialogUtil = new AlertDialogUtil(this);
        takeVideoUtil = new TakeVideoUtil(this);
        takePhoto = new TakePhoto(this);


        loadingProgress.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only pull-down refresh is used; paging is turned off.
        mRefreshLayout.setLoadMore(false);

        adapter = new MediumAdapter(this, dataList);
        recyclerView.setAdapter(adapter);


        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A refresh gesture during a running load just ends the spinner, since loadData
                // would ignore the call anyway.
                if (isLoading) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                loadData();
            }

        });

        loadingProgress.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        if(isLoading){
            return;
        }
        // Set before the request so further taps or refreshes are ignored until onSuccess or
        // onFailure resets it.
        isLoading=true;
        RequestParams params = new RequestParams();
        params.put("recordID",recordId);
        AsyncHttpClientUtil.post("/UserManagement/UserService/selectImgList", params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Reset before the finishing check so the flag is cleared even when the page is
                // closing.
                isLoading=false;
                if(MediumListActivity.this!=null&&!MediumListActivity.this.isFinishing()){
                    mRefreshLayout.finishRefresh();
                    loadingProgress.setVisibility(View.GONE);
                    try {
                        // Cleared before parsing, so a malformed reply leaves the grid with only
                        // the rows parsed before the error.
                        dataList.clear();
                        JSONArray jsonArray=response.getJSONArray("Data");
                        for(int i=0;i<jsonArray.length();i++){
                            Media media = new Media();
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            media.photoPath=jsonObject.getString("filepath");
                            media.primaryId = jsonObject.getString("id");
                            // Entries whose path contains ".farming" are skipped and never reach
                            // the grid.
                            if(!media.photoPath.contains(".farming")){
                                dataList.add(media);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, e, errorResponse);
                // The existing grid contents are kept on failure; only the spinners are stopped.
                isLoading=false;
                if(MediumListActivity.this!=null&&!MediumListActivity.this.isFinishing()){
                    mRefreshLayout.finishRefresh();
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent payload) {
        super.onActivityResult(requestCode, resultCode, payload);
        // Request code 1001 covers the camera and photo picker results from TakePhoto; an empty
        // path from getPhotoPath leaves the dialog unchanged.
        if (requestCode == 1001) {
            mediaPath = takePhoto.getPhotoPath(payload);
            if (!mediaPath.equals("")) {
                updateIamge(1);
            }
        }
        // Video picker results are matched on TakeVideoUtil's own request code and previewed with
        // type 2.
        if (requestCode == takeVideoUtil.selectVideoCode) {
            mediaPath = takeVideoUtil.handleRsult(requestCode, payload);
            if (!mediaPath.equals("")) {
                updateIamge(2);
            }
        }
    }


    public void showDialog() {
        // The dialog views are found only here, so updateIamge calls showDialog first when the
        // dialog has not been built yet.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.add_media_dialog, null);
            et_remark = (EditText) view.findViewById(R.id.et_remark);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            add_img = (ConstraintLayout) view.findViewById(R.id.add_img);
            image_conetnt = (ConstraintLayout) view.findViewById(R.id.image_conetnt);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mediaPath.equals("")) {
                        if (submitIng) {
                            return;
                        }
                        submitPhoto();
                    } else {
                        makeToast("请上传照片或视频");
                    }
                }
            });
            view.findViewById(R.id.add_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteImg();
                }
            });
            builder.setView(view);
            dialog = builder.create();
        }
        TbList.clear();
        // Visibility follows mediaPath, so reopening the dialog still shows a selection that was
        // not yet saved.
        if (mediaPath.equals("")) {
            image_conetnt.setVisibility(View.GONE);
            add_img.setVisibility(View.VISIBLE);
        } else {
            image_conetnt.setVisibility(View.VISIBLE);
            add_img.setVisibility(View.GONE);
        }
        dialog.show();
        // The window background is set after show so the rounded layout is drawn on a transparent
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void deleteImg() {
        // Only the selection is cleared; the preview image stays in the view but is hidden behind
        // the add button.
        mediaPath = "";
        image_conetnt.setVisibility(View.GONE);
        add_img.setVisibility(View.VISIBLE);
    }

    private void updateIamge(int type) {
        // Building the dialog through showDialog also displays it, so the preview appears even if
        // the picker returned after the dialog was gone.
        if (dialog == null) {
            showDialog();
        }
        // Videos get a thumbnail from the file plus a play icon; the image is left unchanged if no
        // thumbnail can be made. Photos are loaded by Glide with a placeholder.
        if (type == 2) {
            Bitmap bitmap = FileUtil.getVideoThumbnail(mediaPath);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            iv_play.setVisibility(View.VISIBLE);
        } else {
            iv_play.setVisibility(View.GONE);
            Glide.with(this).load(mediaPath).placeholder(R.mipmap.icon_default_image).into(imageView);
        }
        image_conetnt.setVisibility(View.VISIBLE);
        add_img.setVisibility(View.GONE);
    }

    public void select() {
        alertDialogUtil.showCropVarietiesDialog(edittext, "请选择", types, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // Resetting ids first means a label that matches none of types leaves it empty,
                // and take() then does nothing.
                ids = "";
                for (int i = 0; i < types.length; i++) {
                    if (object.toString().equals(types[i])) {
                        ids = typesIdS[i];
                    }
                }
                take();
            }
        });
    }

    private void take() {

        // Each case first asks for permissions and starts the camera or picker only when the
        // callback result is "1"; the result then comes back through onActivityResult.
        switch (ids) {
            case "1":
                checkSelfPermissionStorageAndCamera(new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        if (object.toString().equals("1")) {
                            takePhoto.takenPhoto();
                        }
                    }
                });
                break;
            case "2":
                checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        if (object.toString().equals("1")) {
                            takePhoto.selectPhoto();
                        }
                    }
                });
                break;
            case "3":
                checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        if (object.toString().equals("1")) {
                            takeVideoUtil.selectVideo();
                        }
                    }
                });
                break;
        }
    }

    private void submitPhoto() {
        // The save button already checks this flag; the check here also covers any other caller.
        if (submitIng) {
            return;
        }
        submitIng = true;
        showDialog("正在上传...");
        // The upload sends a single Media carrying the record id and the local path.
        ArrayList<Media> listPath = new ArrayList<>();
        Media media = new Media();
        media.RecordID = recordId;
        media.photoPath = mediaPath;
        listPath.add(media);
        AsyncHttpClientUtil.uploadFile(listPath, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // The flag and progress dialog are cleared before parsing, so a parse error cannot
                // leave the page stuck in the uploading state.
                submitIng = false;
                dismissDialog();
                String code = "";
                try {
                    // Code "0" marks success; the server path of the first returned file is shown
                    // at the top of the grid, with a random UUID as its id because no id is read
                    // from the reply.
                    code = ((RequestEntity) object).code;
                    if (code.equals("0")) {
                        JSONArray data = (JSONArray) ((RequestEntity) object).object;
                        if (data.length() > 0) {
                            Media media = new Media();
                            media.photoPath = data.getJSONObject(0).getString("filepath");
                            media.primaryId = UUID.randomUUID().toString();
                            dataList.add(0, media);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the selection is cleared and the dialog closed; on failure both are
                // kept so the user can press save again.
                if (code.equals("0")) {
                    deleteImg();
                    dialog.dismiss();
                    makeToast("已上传");
                } else {
                    makeToast("上传失败");
                }
            }
        });
    }
}
