/*
 * Lets a caller get images as file Uris through a camera-or-album dialog and reports back through
 * a ResultBack, where "1" means results holds the new Uris and "" means cancel or failure. Each
 * entry point stores the callback and the count the caller already holds, and the album path
 * offers only selectCount minus that count. Camera captures finish in takePhotoReslt, which the
 * host must call with the result of the Take_Photo_CODE launch; picks finish inside the picker
 * callback. Each image is compressed into a new png in the app's files directory before its Uri is
 * handed out.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.FileUtil;
import com.android.farming.util.FileUtilNew;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class MultiPhotoForJs {
    private Activity activity;
    final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    Dialog myDialog;
    /**
     * Static, so every instance launches the camera with the same request code.
     */
    public static int Take_Photo_CODE = 900123;
    String cameraPath;
    ResultBack selectResultBack;
    /**
     * Output of the latest capture or pick, read by the caller after a "1" callback.
     */
    public Uri[] results = null;
    /**
     * Number of images the caller already holds, subtracted from selectCount.
     */
    int hasCount;
    public int selectCount;

    public MultiPhotoForJs(Activity _activity, int maxPhotoCount) {
        this.activity = _activity;
        selectCount = maxPhotoCount;
    }

    /**
     * The callback and count are stored before the showing check, so a call made while the dialog
     * is open still replaces them without opening a second dialog.
     */
    public void showSelectDialog(int _hasCount, final ResultBack resultBack) {
        selectResultBack = resultBack;
        hasCount = _hasCount;
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 先得到构造器
        builder.setView(dialogView);
        myDialog = builder.create();
        // Cancelling the dialog reports "" so that the caller learns nothing was chosen; the
        // dismiss calls made by the buttons do not trigger this.
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectResultBack.onResultBack("");
            }
        });
        myDialog.show();
        dialogView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
                    @Override
                    public void onResultBack(Object entity) {
                        // After permission reports "1", the capture path is stored before
                        // launching so that takePhotoReslt can compress it later.
                        if (entity.toString().equals("1")) {
                            cameraPath = FileUtilNew.getCameraPath(activity);
                            FileUtilNew.takePhoto(activity, cameraPath, Take_Photo_CODE);
                            myDialog.dismiss();
                        }
                    }
                });
            }
        });

        dialogView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object entity) {
                        if (entity.toString().equals("1")) {
                            myDialog.dismiss();
                            select();
                        }
                    }
                });

            }
        });
    }

    /**
     * Call with the result code of the Take_Photo_CODE launch. On RESULT_OK the capture is
     * compressed into the files directory under a name built from the current time to the second,
     * and it is returned as a single file Uri; any other code reports "".
     */
    public void takePhotoReslt(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            String fileName =  sf.format(new Date()) + ".png";
            String filePath = App.context().getFilesDir() + File.separator + fileName;
            FileUtil.compressImg(cameraPath, filePath);
            results = new Uri[1];
            File file = new File(filePath);
            Uri uri = Uri.fromFile(file);
            results[0] = uri;
            selectResultBack.onResultBack("1");
        } else {
            selectResultBack.onResultBack("");
        }
    }

    /**
     * Opens the album picker straight away, without the camera/album dialog.
     */
    public void select(int _hasCount, ResultBack resultBack) {
        selectResultBack = resultBack;
        hasCount = _hasCount;
        select();
    }

    /**
     * Clears results first so that a cancelled or failed pick never leaves the previous Uris in
     * place. Example: selectCount 9 with hasCount 2 lets the picker take up to 7.
     */
    private void select() {
        results = null;
        int canSelectCount = selectCount - hasCount;
        Album.initialize(AlbumConfig.newBuilder(activity).setAlbumLoader(new MediaLoader()).build());
        Album.image(activity) // 选择图片。
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(canSelectCount)  // 指定选择的数量。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        try {
                            // The array is sized to the picks. If an exception stops the loop,
                            // results is cleared and "" is sent.
                            results = new Uri[result.size()];
                            for (int i = 0; i < result.size(); i++) {
                                String fileName = UUID.randomUUID().toString() + ".png";
                                String filePath = activity.getFilesDir().getAbsolutePath() + File.separator + fileName;
                                FileUtil.compressImg(result.get(i).getPath(), filePath);
                                File file = new File(filePath);
                                Uri uri = Uri.fromFile(file);
                                results[i] = uri;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            results = null;
                            selectResultBack.onResultBack("");
                            return;
                        }
                        // Reached only when every pick was converted without an exception.
                        selectResultBack.onResultBack("1");
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        selectResultBack.onResultBack("");
                    }
                })
                .widget(
                        Widget.newLightBuilder(activity)
                                .title("图片选择")
                                .mediaItemCheckSelector(0xFF39D4B8, 0xFF39D4B8)
                                .statusBarColor(Color.WHITE)
                                .toolBarColor(Color.WHITE)
                                .buttonStyle(Widget.ButtonStyle.newLightBuilder(activity)
                                        .setButtonSelector(Color.WHITE, Color.WHITE)
                                        .build())
                                .build())
                .start();
    }

    /**
     * Serves as the picker's thumbnail loader: the AlbumFile overload delegates to the String one,
     * which loads with Glide and shows a default drawable while loading and on error.
     */
    public class MediaLoader implements AlbumLoader {
        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {
            load(imageView, albumFile.getPath());
        }

        @Override
        public void load(ImageView imageView, String url) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .error(R.drawable.img_defalt_radius)
                    .placeholder(R.drawable.img_defalt_radius)
                    .into(imageView);
        }
    }
}
