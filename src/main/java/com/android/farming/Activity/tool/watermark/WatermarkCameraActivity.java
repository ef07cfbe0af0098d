/*
 * Runs a watermark camera screen. CameraView shows the preview, and a capture from the button or a
 * long tap delivers JPEG bytes to onPictureTaken. After storage permission, takePhoto rotates,
 * scales and center-crops the photo to the preview's on-screen size and overlays a snapshot of the
 * watermark view at the bottom-left. takeSuccess then writes it as a timestamped JPEG into
 * SysConfig.waterCamera and shows it as a round thumbnail on the album button. WaterMarkUtil owns
 * the watermark content, which is reloaded when the settings screen opened with request 1001
 * returns RESULT_OK.
 */
package com.android.farming.Activity.tool.watermark;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.Activity.tool.watermark.camera.CameraBitMap;
import com.android.farming.Activity.tool.watermark.camera.Exif;
import com.android.farming.Activity.tool.watermark.camera.FocusImageView;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.StatusBarCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.otaliastudios.cameraview.AspectRatio;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.Size;
import com.otaliastudios.cameraview.SizeSelector;
import com.otaliastudios.cameraview.SizeSelectors;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WatermarkCameraActivity extends BaseActivity {

    CameraView camera;
    ImageView ivAlbum;
    /**
     * Size of the CameraView in pixels, recorded once on its first layout; both stay 0 until then
     * and bound every processed photo.
     */
    int cameraWidth, cameraHeight;
    View viewTopBar;
    FocusImageView focusView;
    FrameLayout frameLayout;
    WaterMarkUtil waterMarkUtil;
    View waterView;
    /**
     * Makes the location permission request happen at most once per activity instance, even though
     * checkPermission can run repeatedly.
     */
    boolean hasCheckLocation;
    /**
     * Limits the camera permission chain to the first onResume; later resumes only restart the
     * camera.
     */
    boolean isFirst = true;
    boolean initAlbum = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarCompat.setStatusBar(this);
        setContentView(R.layout.activity_watermark_camera);
        initView();
        initCameraView();
    }

    @Override
    protected void onResume() {
        if (isFirst) {
            isFirst = false;
            checkPermission();
        }
        // Re-registered on every resume, not only the first, so returning from another screen
        // hands LocationHelper this WaterMarkUtil's callback again.
        LocationHelper.setUpdateLocationCallBack(waterMarkUtil.locationCallBack);
        // Pairs with camera.stop() in onPause; the isStarted check keeps a running camera from
        // being started twice.
        if (!camera.isStarted())
            camera.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null)
            camera.stop();
    }

    @Override
    protected void onDestroy() {
        if (waterMarkUtil != null)
            waterMarkUtil.onDestroy();
        if (camera != null)
            camera.destroy();
        super.onDestroy();
    }

    private void checkPermission() {
        // The callback result decides the path: "1" moves on to the location check, "-1" closes
        // the screen, and an empty string asks again by calling checkPermission recursively; any
        // other value does nothing.
        checkSelfPermissionCamera("用于拍摄照片", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                if (result.toString().equals("1")) {
                    checkLocation();
                }
                if (result.toString().equals("-1")) {
                    finish();
                }
                if (result.toString().equals("")) {
                    checkPermission();
                }
            }
        });
    }

    public void checkLocation() {
        if (hasCheckLocation)
            return;
        hasCheckLocation = true;
        checkSelfPermissionLocation("用于获取当前所在位置", new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                if (result.toString().equals("1")) {
                    // The GPS dialog appears only when location permission was granted but
                    // location services are off.
                    if (!isLocationEnabled()) {
                        showGpsDialog();
                    }
                }
            }
        });
    }

    private void initView() {
        viewTopBar = findViewById(R.id.view_top_bar);
        camera = (CameraView) findViewById(R.id.camera);
        focusView = (FocusImageView) findViewById(R.id.focus_view);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        ivAlbum = (ImageView) findViewById(R.id.iv_album);
        findViewById(R.id.iv_album).setOnClickListener(listener);
        findViewById(R.id.iv_take_camera).setOnClickListener(listener);
        findViewById(R.id.ll_date1).setOnClickListener(listener);
        findViewById(R.id.ll_date2).setOnClickListener(listener);
        findViewById(R.id.ll_water_view).setOnClickListener(listener);

        waterMarkUtil = new WaterMarkUtil(this);
        waterMarkUtil.updatemarkSetting();
        waterView = findViewById(R.id.view_mark);

        // The top bar spacer takes the status bar height by editing its existing LayoutParams
        // object in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4以上可以用状态栏
            int statusHeight = StatusBarCompat.getStatusBarHeight(this);
            ViewGroup.LayoutParams params1 = viewTopBar.getLayoutParams();
            params1.height = statusHeight;
        }
        // FocusImageView shows and hides this container around its focus animation, so it must be
        // set before any focus starts.
        focusView.setFrameLayout(frameLayout);
        initAlbum();
    }

    private void initAlbum() {
        initAlbum = true;
        // The default icon is loaded first, so the button keeps an image when the folder has no
        // pictures or does not exist (listFiles then returns null).
        Glide.with(this)
                .load(R.mipmap.icon_photo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAlbum);
        File pathFile = new File(SysConfig.waterCamera);
        File[] files = pathFile.listFiles();
        if (files != null) {
            // Every matching file starts a new Glide load into the same ImageView, and each
            // replaces the one before, so the thumbnail ends on the last match in listFiles order,
            // which is not guaranteed to be sorted. Only .png, .PNG, .jpg and .JPG endings count;
            // a casing such as .Jpg is skipped.
            for (File file : files) {
                if (!file.isDirectory()) {
                    String path = file.getAbsolutePath();
                    if (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG")) {
                        Glide.with(this)
                                .load(path)
                                .thumbnail(0.5f)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .placeholder(R.mipmap.icon_photo)
                                .into(ivAlbum);
                    }
                }
            }
        }
    }


    private void initCameraView() {
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // 缩放手势
        camera.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER); // 点击手势
        // A long tap also captures, so it reaches onPictureTaken the same way as the shutter
        // button.
        camera.mapGesture(Gesture.LONG_TAP, GestureAction.CAPTURE);
        camera.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself keeps only the first layout's size; later size changes of the
                // view are not recorded.
                camera.removeOnLayoutChangeListener(this);
                cameraHeight = camera.getHeight();
                cameraWidth = camera.getWidth();
            }
        });
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(final byte[] jpeg) {
                super.onPictureTaken(jpeg);
                // Storage permission is checked per picture; unless the result is "1", the
                // captured bytes are dropped without saving.
                checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object result) {
                        if (result.toString().equals("1")) {
                            takePhoto(jpeg);
                        }
                    }
                });
            }


        });
    }

    private void takePhoto(byte[] jpeg) {
        try {
            Size size = camera.getPreviewSize();
            // The orientation (0, 90, 180 or 270) is applied later by CreateCameraBitmap, because
            // decodeByteArray does not rotate the pixels itself.
            int i = Exif.getOrientation(jpeg);
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            Bitmap bitmap2 = CameraBitMap.CreateCameraBitmap(i, bitmap, cameraWidth, cameraHeight);
            // The hint is cleared before the snapshot so placeholder text is not burned into the
            // photo.
            waterMarkUtil.textViewMark.setHint("");
            Bitmap mark = CameraBitMap.createBitmapFromView(waterView);
            bitmap = CameraBitMap.CreateBitmapWithWatermark(bitmap2, mark, cameraWidth, cameraHeight);
            takeSuccess(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            makeToast("照片处理错误!");
        }
        // Outside the try, so the hint comes back whether processing succeeded or threw.
        waterMarkUtil.textViewMark.setHint(waterMarkUtil.hint);
    }

    public void takeSuccess(Bitmap bitmap) {
        // If the folder cannot be created, the FileOutputStream below throws and the catch shows
        // the failure toast.
        File file = new File(SysConfig.waterCamera);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Millisecond timestamps give each save a new name unless two saves land in the same
        // millisecond.
        file = new File(file.getAbsoluteFile(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Intent localIntent = new Intent();
            // The media scanner broadcast lets the gallery and other apps index the new file.
            localIntent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri localUri = Uri.fromFile(file);
            localIntent.setData(localUri);
            App.context().sendBroadcast(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "拍照失败，请检查权限和内存", Toast.LENGTH_SHORT).show();
        }
        if (file.exists())
            Glide.with(this)
                    .load(file.getAbsoluteFile())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .thumbnail(0.5f)
                    .into(ivAlbum);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_take_camera:
                    camera.capturePicture();
                    break;
                case R.id.ll_date1:
                case R.id.ll_date2:
                // All three watermark areas open the settings screen; 1001 is the request code
                // onActivityResult checks for.
                case R.id.ll_water_view:
                    startActivityForResult(new Intent(WatermarkCameraActivity.this,
                            WaterMarkSettingActivity.class), 1001);
                    break;
                case R.id.iv_album:
                    checkSelfPermissionStorage("用于下载图片、视频或文件", new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            if (result.toString().equals("1")) {
                                Intent intent = new Intent(WatermarkCameraActivity.this,
                                        ShowWaterImgActivity.class);
                                intent.putExtra("tag", "camera");
                                startActivity(intent);
                                if (!initAlbum) {
                                    initAlbum();
                                }
                            }
                        }
                    });
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == (1001)
                && resultCode == RESULT_OK) {
            // Only a RESULT_OK return reloads the watermark settings; backing out keeps the
            // current watermark.
            waterMarkUtil.updatemarkSetting();
        }
    }

    /**
     * Restricts picture sizes to the current preview size. The min and max selectors pin width and
     * height exactly, the aspect ratio allows 0 tolerance, and and() requires all of them, so a
     * 1920x1080 preview admits only a 1920x1080 picture.
     */
    private void setPictureSize() {
        Size size = camera.getPreviewSize();
        List<SizeSelector> mSelectors = new ArrayList<>();
        mSelectors.add(SizeSelectors.minWidth(size.getWidth()));
        mSelectors.add(SizeSelectors.maxWidth(size.getWidth()));
        mSelectors.add(SizeSelectors.minHeight(size.getHeight()));
        mSelectors.add(SizeSelectors.maxHeight(size.getHeight()));
        mSelectors.add(SizeSelectors.aspectRatio(AspectRatio.of(size.getWidth(), size.getHeight()), 0));
        SizeSelector selector;
        if (!mSelectors.isEmpty()) {
            selector = SizeSelectors.and(mSelectors.toArray(new SizeSelector[0]));
        } else selector = SizeSelectors.biggest();
        camera.setPictureSize(selector);
    }
}
