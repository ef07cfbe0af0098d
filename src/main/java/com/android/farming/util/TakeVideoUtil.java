/*
 * Lets an Activity, which must be a BaseActivity, obtain a video by recording with the camera or
 * by picking one from the gallery, once the needed permissions are granted. select shows a chooser
 * dialog; takeVideo and selectVideo pass takeVideoCode or selectVideoCode to FileUtilNew, and the
 * returned request code and Intent are later given to handleRsult or getUri. A recording goes to
 * videoPath, which is prepared before launch, and takenType records which route was started; both
 * fields must keep their values until the result is handled. Picked videos larger than the
 * configured megabyte limit are refused with a dialog unless the activity is a MediumListActivity.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import com.android.farming.Activity.MediumListActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;

import java.io.File;
import java.text.SimpleDateFormat;

public class TakeVideoUtil {
    /**
     * The chooser dialog; select keeps at most one showing at a time.
     */
    Dialog myDialog;
    private final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    public final int takeVideo = 1;// 拍摄视频
    /**
     * Set to takeVideo or selectVideo when a capture starts; getUri reads it to choose between
     * videoPath and the returned Intent.
     */
    public int takenType;
    public final int selectVideo = 2;// 相册选择
    /**
     * Target file for the current recording, set in startTakeVideo and read back by handleRsult
     * and getUri.
     */
    private String videoPath = "";

    public int takeVideoCode = 8001;
    public int selectVideoCode = 8002;

    /**
     * Size limit in megabytes for picked videos; it is 15 unless overridden from stored settings.
     */
    public double mBSize=15;
    public final int bUnit = 1024 * 1024;// 1MB
    Activity activity;
    /**
     * Passed to FileUtilNew.takeVideo with each recording; it is 10 unless overridden from stored
     * settings.
     */
    int videoLength = 10;

    public TakeVideoUtil(Activity activity) {
        this.activity = activity;
            try {
                // The stored "videoParm" value is read as three comma-separated numbers. The first
                // replaces videoLength and the second replaces mBSize when positive, so "30,20,5"
                // sets 30 and 20; any other count of parts keeps both defaults. Any exception,
                // such as a failed cast for a non-BaseActivity, is caught and the defaults are
                // kept.
                String vParam = SharedPreUtil.read("videoParm");
                String[] split = vParam.split(",");
                if (split.length==3){
                    double vlt=((BaseActivity)activity).convertD(split[0]);
                    double vT=((BaseActivity)activity).convertD(split[1]);
                    double vGT=((BaseActivity)activity).convertD(split[2]);
                    if (vlt>0){
                        videoLength=(int) vlt;
                    }
                    if (vT>0){
                        mBSize=vT;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

    }

    /**
     * Returns without doing anything while the dialog is already showing, so repeated taps do not
     * stack dialogs; cancelling reports "" through resultBack.
     */
    public void select(final ResultBack resultBack) {
        if (myDialog != null) {
            if (myDialog.isShowing()) {
                return;
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                resultBack.onResultBack("");
            }
        });
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resultBack hears "" only if permission is refused; a granted recording reaches
                // the app through handleRsult instead.
                takeVideo(new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        resultBack.onResultBack("");
                    }
                });
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object resultStr) {
                        if (resultStr.toString().equals("1")){
                            selectVideo();
                        }else {
                            resultBack.onResultBack("");
                        }
                    }
                });

                myDialog.dismiss();
            }
        });
    }

    /**
     * Needs both storage and camera permission; on "1" recording starts, otherwise resultBack
     * receives "" and nothing is launched.
     */
    public void takeVideo(final ResultBack resultBack) {
        ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
            @Override
            public void onResultBack(Object resultStr) {
                if (resultStr.toString().equals("1")){
                    startTakeVideo();
                }else {
                    resultBack.onResultBack("");
                }
            }
        });
    }

    /**
     * 拍摄视频
     */
    private void startTakeVideo() {
        // takenType and videoPath must be set before launching, since getUri and handleRsult read
        // them when the result comes back.
        takenType = takeVideo;
        videoPath = FileUtilNew.getVideoPath(activity);
        FileUtilNew.takeVideo(activity, videoPath,videoLength, takeVideoCode);
    }

    /**
     * 相册选择
     */
    public void selectVideo() {
        takenType = selectVideo;
        FileUtilNew.selectVideo(activity, selectVideoCode);
    }


    /**
     * Accepts a recording that exists at videoPath without a size check. A picked video is
     * resolved to a file path through the MediaStore DATA column, then through FileUtil.getPath,
     * and must not exceed mBSize megabytes. Returns "" for a missing Intent, an unresolvable path,
     * an oversized file or any exception, including a null cursor.
     */
    public String handleRsult(int requestCode, Intent data) {
        try {
            String bpath = "";
            // A recording (takeVideoCode) is returned from the prepared path when the file exists.
            if (requestCode == takeVideoCode) {
                File tempFile = new File(videoPath);
                if (tempFile.exists()) {  //单独拍照 无其他操作会进这里
                    return videoPath;
                }
            }
            // Reached for picked videos and for a recording whose file is missing; without an
            // Intent there is nothing to resolve.
            if (data == null) {
                return "";
            }
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            String picturePath="";
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex != -1) {
                    picturePath = cursor.getString(columnIndex);
                }
            }
            cursor.close();
            // The DATA column can be empty or absent, so FileUtil.getPath is tried on the URI as a
            // second source.
            if (StrUtil.isNull(picturePath)) {
                picturePath = FileUtil.getPath(activity,selectedImage);
            }
            bpath = picturePath;
            if (StrUtil.isNull(bpath)) {
                bpath = "";
            }
            if (activity instanceof MediumListActivity) {
                //不限制视频大小
                return bpath;
            }
            long sourceSize = FileUtil.getFilesSize(bpath);
            String fileSizeString = FileUtil.formetFileSize(sourceSize);
            // Limit in bytes: with mBSize 15 this is 15 × 1,048,576 = 15,728,640, so a
            // 16,000,000-byte file is refused.
            double size=mBSize*bUnit;
            if (sourceSize>size){
                ((BaseActivity)activity).showSureDialog("视频大小不得超过"+(int)mBSize+"兆");
                return "";
            }
            return bpath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns a one-element array holding the file URI of the recording or picked video, or null
     * when none is available. Picked videos pass through handleRsult, so its size limit and
     * warning dialog apply to them; recordings skip that check.
     */
    public Uri[] getUri(int requestCode,Intent data){
        Uri[] imgUri=null;
        try {
            String path="";
            // Decides by takenType, not requestCode, so it relies on the route this instance last
            // started.
            if (takenType==takeVideo){
                File file = new File(videoPath);
                if (file.exists()){
                    imgUri=new Uri[]{Uri.fromFile(file)};
                }
            }else {
                if (data!=null){
                    path =handleRsult(requestCode,data);
                    if (!StrUtil.isNull(path)){
                        File file = new File(path);
                        if (file.exists()){
                            imgUri=new Uri[]{Uri.fromFile(file)};
                        }
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return imgUri;
    }

    /**
     * Applies handleRsult's size limit to a picked URI using only the DATA column, with no
     * FileUtil.getPath fallback; true when the file fits.
     */
    private boolean isTrueVideo(Uri selectedImage){
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        long sourceSize = FileUtil.getFilesSize(picturePath);
        double size=(mBSize)*bUnit;
        if (sourceSize>size){
            ((BaseActivity)activity).showSureDialog("视频大小不得超过"+(int)mBSize+"兆");
            return false;
        }
        return true;
    }

}
