/*
 * Opens the camera as soon as the screen is created and writes the photo to a path from
 * FileUtilNew. When the camera returns with that file present, the photo is compressed into a
 * cache path and the recognition screen is opened with it. cameraPath carries the same path from
 * onCreate to onActivityResult.
 */
package com.android.farming.camera;

import android.content.Intent;
import android.os.Bundle;

import com.android.farming.Activity.RecognizationActivity;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.FileUtil;
import com.android.farming.util.FileUtilNew;

import java.io.File;

/**
 * 拍照识别: takes a photo of the pest or disease with the camera and hands it to
 * RecognizationActivity ("picturePath", "type" 1) for recognition. Cancelling the camera closes
 * this screen.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Request code that ties the camera result to this screen; results with any other code are
     * passed over.
     */
    private static final int takePhotoCode = 1001;
    String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraPath = FileUtilNew.getCameraPath(this);
        FileUtilNew.takePhoto(this, cameraPath, takePhotoCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != takePhotoCode) {
            return;
        }
        // The file check covers a RESULT_OK with no photo written; in that case nothing is opened
        // and the screen closes.
        if (resultCode == RESULT_OK && new File(cameraPath).exists()) {
            // The photo is sent compressed, like the other photo uploads of the app.
            String picturePath = FileUtilNew.getCachePhotoPath();
            FileUtil.compressImg(cameraPath, picturePath);
            // If compression left no file at the cache path, the original camera photo is sent
            // instead, so recognition gets a file that was just checked to exist.
            if (!new File(picturePath).exists()) {
                picturePath = cameraPath;
            }
            Intent intent = new Intent(this, RecognizationActivity.class);
            intent.putExtra("picturePath", picturePath);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        // Runs after a cancel, a missing photo or a started recognition alike; only results for
        // another request code return earlier without finishing.
        finish();
    }
}
