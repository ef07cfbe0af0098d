/*
 * Manages a grid of photos for one record, where the list always ends with an empty MediaEntity
 * that the adapter draws as the add-photo cell. setData must be called first, because it creates
 * the adapter that setMaxCount, setImgList, delete and hanldPhoto rely on. select opens a
 * camera/gallery chooser behind permission checks and launches the picker with Take_Photo_CODE;
 * takenType and cameraPath remember which source was used, so the returned Intent can later be
 * given to handle or getPhotoPath. handle compresses the picture and inserts it just before the
 * placeholder, and getPhotoList hands back the photos without it. addWaterMark is a standalone
 * static helper that writes a labelled copy of an image.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.App;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MediaEntity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.FileUtil;
import com.android.farming.util.FileUtilNew;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TakePhoto {

    /**
     * Used for the phototime stamp of each new MediaEntity.
     */
    SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String uuid;

    private List<MediaEntity> pohtoList = new ArrayList<>();

    private TakePhotoAdapter takePhotoAdapter;

    private Activity activity;
    private GridView myGridView;

    /**
     * Request code sent to the camera or gallery; setData replaces it with its which argument.
     */
    public int Take_Photo_CODE = 1001;


    /**
     * camera and photo are the two values takenType can hold, telling the result handlers which
     * source was launched.
     */
    public final int camera = 1;
    public final int photo = 2;
    public int takenType;
    private String cameraPath;
    /**
     * File-name timestamp pattern, shared with the static addWaterMark.
     */
    private static final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");

    ResultBack dismissBack;

    /**
     * Formats coordinates to at most six decimals, for example 113.1234567 becomes "113.123457".
     */
    public static final DecimalFormat gpsDf = new DecimalFormat("#.######");

    /**
     * Receives the path of each photo removed by delete; the file itself is not touched here.
     */
    ResultBack deleteResultBack;

    public TakePhoto(Activity activity) {
        this.activity = activity;
    }

    public TakePhoto(Activity activity, ResultBack deleteResultBack) {
        this.activity = activity;
        this.deleteResultBack = deleteResultBack;
    }

    /**
     * Requires setData to have run first, since the adapter is created there.
     */
    public void setMaxCount(int maxCount) {
        takePhotoAdapter.setMaxCount(maxCount);
    }

    public void setDismissBack(ResultBack dismissBack) {
        this.dismissBack = dismissBack;
    }

    public void setData(GridView myGridView, int which, String uuid) {
        this.uuid = uuid;
        this.Take_Photo_CODE = which;
        this.myGridView = myGridView;
        // The empty entity is the trailing placeholder; every later insert keeps it in the last
        // slot.
        MediaEntity t = new MediaEntity();
        pohtoList.add(t);
        takePhotoAdapter = new TakePhotoAdapter(activity, pohtoList, itemClick);
        this.myGridView.setAdapter(takePhotoAdapter);

        this.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The final row is the placeholder, so tapping it starts the chooser; any other
                // row opens the viewer.
                if (position == pohtoList.size() - 1) {// 这里是点击item的时候，如果item中展示的是一张提示图片，则执行点击-拍照的操作
                    select();
                } else {
                    itemClick(position);
                }
            }
        });
    }


    /**
     * Inserts at index 0 so the placeholder stays last.
     */
    public void setImgList(List<MediaEntity> list) {
        this.pohtoList.addAll(0, list);
        takePhotoAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a viewer list of png photos only, stopping before the placeholder, and sets
     * currentPosition to the tapped photo's index within that filtered list. For example, with
     * [png A, mp4 B, png C, placeholder], tapping C (position 2) gives the list [A, C] and
     * currentPosition 1.
     */
    private void itemClick(int position) {
        Intent it = new Intent();
        ArrayList<String> photoPathList = new ArrayList<>();
        for (int j = 0; j < pohtoList.size() - 1; j++) {
            MediaEntity media = pohtoList.get(j);
            if (!media.filelastname.contains("png")) {
                continue;
            }
            if (media.primaryId.equals(pohtoList.get(position).primaryId)) {
                it.putExtra("currentPosition", photoPathList.size());
            }
            photoPathList.add(media.photoPath);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", photoPathList);
        it.putExtras(bundle);
        it.setClass(activity, ShowPhotoActivity.class);
        activity.startActivity(it);
    }

    /**
     * Wired to the adapter's delete button, which reports the row position.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            delete(position);
        }
    };

    public void delete(int position) {
        String path = pohtoList.get(position).photoPath;
        pohtoList.remove(position);
        takePhotoAdapter.notifyDataSetChanged();
        if (deleteResultBack != null) {
            deleteResultBack.onResultBack(path);
        }
    }


    Dialog myDialog;

    /**
     * Cancelling the chooser without picking reports "" to dismissBack, so the caller can react.
     */
    public void select() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dismissBack != null) {
                    dismissBack.onResultBack("");
                }
            }
        });
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        // For the camera the dialog closes only after permission is granted; the
                        // gallery branch closes it inside selectPhoto.
                        if (obj.toString().equals("1")) {
                            takenPhoto();
                            myDialog.dismiss();
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object obj) {
                        if (obj.toString().equals("1")) {
                            selectPhoto();
                        }
                    }
                });
            }
        });

    }


    // **********************************相册选择照片***********************************
    public void selectPhoto() {
        takenType = photo;
        if (myDialog != null) {
            myDialog.dismiss();
        }
        ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                if (obj.toString().equals("1")) {

                    FileUtilNew.selectPhoto(activity, Take_Photo_CODE);
                }
            }
        });
    }

    public void takenPhoto() {
        takenType = camera;
        // The path is kept in a field because the camera result comes back later and handle and
        // getPhotoPath read the file from it.
        cameraPath = FileUtilNew.getCameraPath(activity);
        FileUtilNew.takePhoto(activity, cameraPath, Take_Photo_CODE);
    }

    /**
     * Returns a compressed copy in the app files directory, named with the yyyyMMdd_HHmmss pattern
     * plus ".png". If compression leaves no file, it returns "" for the camera and the original
     * gallery path for the gallery.
     */
    public String getPhotoPath(Intent mIntent) {

        String picName = sf.format(new Date()) + ".png";
        String path = "";
        String outPath = App.context().getFilesDir() + File.separator + picName;

        if (takenType == camera) {
            FileUtil.compressImg(cameraPath, outPath);
            File file = new File(outPath);
            if (file.exists()) {
                path = outPath;
            }
        } else if (takenType == photo) {
            try {
                if (mIntent != null) {
                    Uri selectedImage = mIntent.getData();
                    // Resolves the picked content Uri to a file path through the MediaStore DATA
                    // column.
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    Cursor c = activity.getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    path = c.getString(columnIndex);
                    c.close();

                    FileUtil.compressImg(path, outPath);
                    File file = new File(outPath);
                    if (file.exists()) {
                        path = outPath;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * After a camera shot, the original file is also passed to FileUtil.updateAlbum; a gallery
     * pick is resolved through FileUtilNew first.
     */
    public void handle(Intent intent) {
        if (takenType == camera) {
            hanldPhoto(cameraPath);
            FileUtil.updateAlbum(activity, cameraPath);
        } else if (takenType == photo) {
            try {
                String path = FileUtilNew.getImagePathFromIntent(activity, intent);
                hanldPhoto(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses into a fresh cache path and adds an entry only if that output file exists, so a
     * failed compression adds nothing.
     */
    public void hanldPhoto(String path) {
        String content = FileUtilNew.getCachePhotoPath();
        FileUtil.compressImg(path, content);

        File file = new File(content);
        if (file.exists()) {
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.primaryId = UUID.randomUUID().toString();
            mediaEntity.RecordID = uuid;
            mediaEntity.filelastname = "png";
            mediaEntity.phototime = dfTime.format(new Date());
            mediaEntity.photoPath = content;

            // Inserting at size - 1 keeps the placeholder last, for example [A, placeholder]
            // becomes [A, new, placeholder].
            pohtoList.add(pohtoList.size() - 1, mediaEntity);
            takePhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list without the placeholder; when only the placeholder is present, the result
     * is empty.
     */
    public List<MediaEntity> getPhotoList() {
        List<MediaEntity> list = new ArrayList<>();
        if (pohtoList.size() > 1) {
            list.addAll(pohtoList);
            list.remove(list.size() - 1);
        }
        return list;
    }


    /**
     * Draws one "name: value" line per mark onto the image and saves it with the given rotation.
     * Names "x" and "y" are replaced by the current longitude and latitude from LocationHelper. On
     * success the source file is deleted and the new path returned; on any exception or failed
     * save the original path is returned.
     */
    public static String addWaterMark(String path, JSONArray marks, int angle) {
        String picName = TakePhoto.sf.format(new Date()) + "_mark.png";
        String outPath = App.context().getFilesDir() + File.separator + picName;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            String[] markArr = new String[marks.length()];
            for (int i = 0; i < marks.length(); i++) {
                JSONObject mark = marks.getJSONObject(i);
                String markName = mark.getString("markName");
                String markValue = mark.getString("markValue");
                if (markName.equals("x")) {
                    markName = "经度";
                    markValue = TakePhoto.gpsDf.format(LocationHelper.location.getLongitude());
                }
                if (markName.equals("y")) {
                    markName = "纬度";
                    markValue = TakePhoto.gpsDf.format(LocationHelper.location.getLatitude());
                }
                // Fills the array from the end, so marks [a, b, c] become lines [c, b, a].
                markArr[marks.length() - 1 - i] = markName + ": " + markValue;
            }
            bitmap = BitmapHandle.addBitmapWaterMark(bitmap, markArr);
            if (BitmapHandle.saveImage(bitmap, outPath, angle)) {
                File file = new File(outPath);
                if (file.exists()) {
                    new File(path).delete();
                    return outPath;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

}
