/*
 * Keeps the photo grid of a report or monitor form as a list of Media entries that always ends
 * with one placeholder entry, the "add" cell. setData must run first: it builds the adapter and
 * appends the placeholder, and the other methods then add entries ahead of it or read all entries
 * but it. Tapping the placeholder opens a camera/album choice, or goes straight to the camera in
 * monitor activities that disallow the album. The host activity's result comes back through hanld,
 * which watermarks (monitor only), compresses and inserts the picture. Deleting goes through a
 * confirm dialog, FileDataBaseUtil and a stored photo count.
 */
package com.android.farming.monitor.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.farming.Activity.PlayVideoActivity;
import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.Media;
import com.android.farming.photo.MediaAdapter;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.BitmapHandle;
import com.android.farming.util.FileUtil;
import com.android.farming.util.FileUtilNew;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报表相关照片管理类
 */
public class PhotoMangerReport {
    private final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private final String pngName = ".png";
    public String uuid;
    /**
     * Request code passed to the camera and album launches; setData overwrites the default with
     * the caller's code.
     */
    public int CAMERA_CODE = 1001; //相机res
    /**
     * camera (1) and photo (3) are the values takenType takes before a launch; hanld branches on
     * them, so with the default 0 hanld does nothing.
     */
    public final int camera = 1;
    public final int photo = 3;
    public int takenType; //拍照类型
    private Activity activity;
    /**
     * Invariant after setData: the last element is the placeholder, so real media are at indices 0
     * to size-2.
     */
    private List<Media> pohtoList = new ArrayList<>();
    private GridView myGridView;
    private MediaAdapter mediaAdapter;
    /**
     * Set in takenPhoto before the camera starts and read again in hanld, so it must survive until
     * the result arrives.
     */
    private String cameraPath; //拍摄照片结果路径
    ResultBack resultBack;
    /**
     * Default 3, replaced in setData by a positive stored "maxPhotoNum"; setData copies it into
     * the adapter, so setMaxPhotoCount takes effect only before setData.
     */
    private int maxPhotoCount = 3;
    Dialog myDialog; //选择相册弹窗
    /**
     * Only read in select, and only for monitor activities.
     */
    boolean canSelectPhoto=true;

    public void setMaxPhotoCount(int maxPhotoCount) {
        this.maxPhotoCount = maxPhotoCount;
    }

    public PhotoMangerReport(Activity activity) {
        this.activity = activity;
    }

    public PhotoMangerReport(Activity activity, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
    }

    public PhotoMangerReport(Activity activity, boolean canSelectPhoto) {
        this.canSelectPhoto=canSelectPhoto;
        this.activity = activity;
    }

    /**
     * Needs setData first because mediaAdapter is created there; leaves just the placeholder.
     */
    public void clearPhoto() {
        pohtoList.clear();
        pohtoList.add(new Media());
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 照片列表适配器
     *
     * @param gridView   要填充的gridview
     * @param recordId   任务主键id
     * @param cameraCode camera返回id
     */
    public void setData(GridView gridView, int cameraCode, String recordId) {
        // Example: a stored "6" gives 6 and replaces maxPhotoCount; a value converting to 0 or
        // less keeps the current one.
        int maxPhoto = StrUtil.convertInt(SharedPreUtil.read("maxPhotoNum"));
        if (maxPhoto > 0) {
            maxPhotoCount = maxPhoto;
        }
        // recordId becomes the RecordID of new media and the key for queryMedias and
        // updatePhotoCount.
        uuid = recordId;
        CAMERA_CODE = cameraCode;
        myGridView = gridView;
        // The placeholder; a second call to setData would append another one.
        pohtoList.add(new Media());
        mediaAdapter = new MediaAdapter(activity, pohtoList, itemClick);
        mediaAdapter.setMaxPhotoCount(maxPhotoCount);
        myGridView.setAdapter(mediaAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (((BaseActivity) activity).isDoubleClick()) {
                    return;
                }
                // Last position is the placeholder: with two photos the list holds three entries
                // and tapping position 2 starts adding.
                if (position == pohtoList.size() - 1) {
                    boolean canSelect = true;
                    // TaskTableCollectActivity may veto adding through addPhotoCheck; other
                    // activities always allow it.
                    if (activity instanceof TaskTableCollectActivity) {
                        canSelect = ((TaskTableCollectActivity) activity).addPhotoCheck(); //判断拍照相关
                    }
                    if (canSelect) {
                        select();
                    }
                } else {
                    itemClick(position);
                }
            }
        });

        // 长按不触发事件
        myGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press so it is not followed by a normal click.
                return true;
            }
        });
    }

    /**
     * 删除图片或者视频
     *
     * @param position
     */
    public void delete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view1 = activity.getLayoutInflater().inflate(R.layout.view_alertdialog, null);
        builder.setView(view1);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        TextView tv_message = view1.findViewById(R.id.tv_message);

        TextView btn_negative = view1.findViewById(R.id.btn_negative);
        TextView btn_positive = view1.findViewById(R.id.btn_positive);

        btn_positive.setTextColor(ContextCompat.getColor(activity, R.color.red));
        btn_positive.setText("删除");
        tv_message.setText("确定删除?");

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Captured before removal because after remove(position) that index points to a
                // different entry.
                Media media = pohtoList.get(position);
                FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
                // The entry leaves the list only if the database delete reports affected rows; the
                // callback and count update below run either way.
                int flag = fileDataBaseUtil.deletemedia(pohtoList.get(position).primaryId);
                if (flag > 0) {
                    pohtoList.remove(position);
                    mediaAdapter.notifyDataSetChanged();
                }

                if (resultBack != null) {
                    // Entries with an http path report their primaryId to the callback; local ones
                    // report an empty string.
                    if (media.photoPath.startsWith("http")) {
                        resultBack.onResultBack(media.primaryId);
                    } else {
                        resultBack.onResultBack("");
                    }
                }
                // size minus one leaves out the placeholder: three entries left means a stored
                // count of 2.
                fileDataBaseUtil.updatePhotoCount(uuid, pohtoList.size() - 1); //更新数据库数量

                fileDataBaseUtil.close();

            }
        });


    }

    /**
     * Up to six decimals, so 23.1234567 prints as "23.123457" in the watermark.
     */
    public final DecimalFormat gpsDf = new DecimalFormat("#.######");

    /**
     * 添加图片或者视频
     */
    public void select() {
       
        // Monitor activities that disallow the album go straight to the camera without showing the
        // dialog.
        if (((BaseActivity) activity).isMonitorActivity() && canSelectPhoto==false) {
            takenPhoto(); //监控直接拍照 不能从相册选择
            return;
        }
        //自定义布局的Dialog
        View view = LayoutInflater.from(activity).inflate(
                R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takenPhoto();
                myDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // "1" means storage permission was granted; takenType is set before the
                        // picker opens so hanld reads the result as an album pick.
                        if (object.toString().equals("1")) {
                            takenType = photo;
                            myDialog.dismiss();
                            FileUtilNew.selectPhoto(activity, CAMERA_CODE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加联网照片本地显示
     *
     * @param array
     * @param recordId
     */
    public void addOnLinePhoto(JSONArray array, String recordId) {
        // Each element needs "ID", "phototime" and "filepath"; a missing key throws, ends the loop
        // and keeps entries already added, and the adapter is still refreshed.
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                Media media = new Media();
                media.primaryId = jsonObject.getString("ID");
                media.RecordID = recordId;
                media.filelastname = "png";
                media.phototime = jsonObject.getString("phototime"); //图片拍摄时间
                media.photoPath = jsonObject.getString("filepath");
                // Inserting at size minus one keeps the placeholder last.
                pohtoList.add(pohtoList.size() - 1, media);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * A null list is ignored; these entries get an empty primaryId and no time.
     */
    public void addOnLinePhoto(List<String> photoList, String recordId) {
        if (photoList == null) {
            return;
        }
        for (String s : photoList) {
            Media media = new Media();
            media.primaryId = "";
            media.RecordID = recordId;
            media.filelastname = "png";
            media.phototime = "";
            media.photoPath = s;
            pohtoList.add(pohtoList.size() - 1, media);
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 调用系统照片,直接拍照
     */
    public void takenPhoto() {
        ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                // On permission "1" a fresh cameraPath is made before the camera starts, so hanld
                // can find the picture later.
                if (object.toString().equals("1")) {
                    takenType = camera;
                    cameraPath = FileUtilNew.getCameraPath(activity);
                    FileUtilNew.takePhoto(activity, cameraPath, CAMERA_CODE);
                }
            }
        });
    }

    /**
     * 拍照或者相册返回处理
     *
     * @param data
     * @param resultCode
     */
    public void hanld(Intent data, int resultCode) {
        // Compressed output path, fetched on every result and passed to handlePhoto.
        String pathOut = FileUtilNew.getCeBaoPhotoPath(activity); //要保存压缩的路径
        // Camera result: on RESULT_OK watermark (monitor only), register with the album, then
        // compress; on cancel the file at cameraPath is deleted.
        if (takenType == camera) {
            File myFile = new File(this.cameraPath);
            if (resultCode == Activity.RESULT_OK) {
                if (((BaseActivity) activity).isMonitorActivity()) {
                    //监控拍照 进行加水印操作
                    String time = dfTime.format(new Date());
                    cameraPath = addWaterMark(cameraPath, time, 100);
                }

                FileUtil.updateAlbum(activity, cameraPath); //更新相册
                handlePhoto(cameraPath, pathOut);
            } else {
                myFile.delete();
            }
        } else if (takenType == photo) {
            // Album result ignores resultCode and needs only a non-null Intent; failures resolving
            // the path are printed and dropped.
            if (data != null) {
                String pathCamera;

                try {
                    pathCamera = FileUtilNew.getImagePathFromIntent(activity, data);
                    handlePhoto(pathCamera, pathOut);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 压缩并显示
     */
    private void handlePhoto(String cameraPath, String pathOut) {
        // Compresses into pathOut and adds an entry only if that file exists, with a random UUID,
        // the current time and, when a location is known, x as longitude and y as latitude.
        try {
            //压缩
            FileUtil.compressImg(cameraPath, pathOut);
            File fileOut = new File(pathOut);
            if (fileOut.exists()) {
                Media media = new Media();
                media.primaryId = UUID.randomUUID().toString();
                media.RecordID = uuid;
                media.filelastname = "png";
                media.phototime = dfTime.format(new Date());
                media.photoPath = pathOut;
                if (LocationHelper.location != null) {
                    media.x = LocationHelper.location.getLongitude();
                    media.y = LocationHelper.location.getLatitude();
                }
                pohtoList.add(pohtoList.size() - 1, media);
                mediaAdapter.notifyDataSetChanged();
                // Caller is told with an empty string once a new picture is in the list.
                if (resultBack != null) {
                    resultBack.onResultBack("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取压缩好的图片,监控或者报表
     *
     * @return
     */
    public List<Media> getPhotoList() {
        // Copy without the placeholder: three entries give two; only the placeholder gives an
        // empty list.
        List<Media> meds = new ArrayList<>();
        if (pohtoList.size() > 1) {
            meds.addAll(pohtoList);
            meds.remove(meds.size() - 1);
        }

        return meds;
    }

    /**
     * 添加联网的图片和视频,目前报表使用
     */
    public void addPhotList(List<Media> photoList) {
        // Adds at the front, which also keeps the placeholder last; the list must not be null.
        if (photoList.size() > 0) {
            pohtoList.addAll(0, photoList);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询的照片和视频,填充
     */
    public void queryMedias() {
        // Stored media for uuid are loaded, the database closed, then the media are put at the
        // front of the list.
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        ArrayList<Media> medias = fileDataBaseUtil.queryMedias(uuid);
        fileDataBaseUtil.close();
        pohtoList.addAll(0, medias);
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 添加联网的照片
     *
     * @param list
     */
    public void addOnLinePhoto(ArrayList<String> list, String recordID) {
        // A call with an ArrayList picks this overload over the List one; each entry here gets a
        // random UUID, and the adapter is refreshed per item.
        for (String str : list) {
            Media media = new Media();
            media.primaryId = UUID.randomUUID().toString();
            media.RecordID = recordID;
            media.filelastname = "png";
            media.phototime = "";
            media.photoPath = str;
            pohtoList.add(pohtoList.size() - 1, media);
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查看图片和视频
     *
     * @param position
     */
    private void itemClick(int position) {
        Intent intent = new Intent();
        // mp4 entries open the video player with their path; everything else opens the photo
        // viewer.
        if (pohtoList.get(position).filelastname.contains("mp4")) {
            intent.putExtra("videoUrl", pohtoList.get(position).photoPath);
            intent.setClass(activity, PlayVideoActivity.class);
        } else {
            intent.setClass(activity, ShowPhotoActivity.class);
            ArrayList arrayList = new ArrayList();
            // Builds the viewer list from image entries only, skipping videos and the placeholder;
            // currentPosition is the tapped image's index in that filtered list. Example: [image
            // A, video B, image C, placeholder], tapping C gives list [A, C] and currentPosition
            // 1.
            for (int i = 0; i < pohtoList.size() - 1; i++) {
                Media media = pohtoList.get(i);
                if (media.filelastname.contains("mp4")) {
                    continue;
                }
                if (media.primaryId.equals(pohtoList.get(position).primaryId)) {
                    intent.putExtra("currentPosition", arrayList.size());
                }
                arrayList.add(media.photoPath);
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("list", arrayList);
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }


    /**
     * Adapter callback handed over in setData; it routes the adapter's position to delete.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int pos) {
            delete(pos);

        }
    };
    /**
     * Format used for both each entry's phototime and the watermark's time line.
     */
    SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 添加水印
     *
     * @param filePath
     * @param time
     * @param size
     */
    private String addWaterMark(final String filePath, String time, int size) {
        sf.format(new Date());
        try {
            // Draws four lines (net id, time, latitude, longitude) on the picture and saves it
            // over the same file with size as the save argument. Any exception, such as no known
            // location, is caught and the unchanged path is returned, so the caller gets filePath
            // either way.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            String netCode = "网点编号: " + SharedPreUtil.read("NetID");
            String sTime = "时间: " + time;
            String latitude = "纬度: " + gpsDf.format(LocationHelper.location.getLatitude());
            String longitude = "经度: " + gpsDf.format(LocationHelper.location.getLongitude());
            String[] contents = {netCode, sTime, latitude, longitude};
            Bitmap bitmapNew = BitmapHandle.addBitmapWaterMark(bitmap, contents);
            BitmapHandle.saveImage(bitmapNew, filePath, size);
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;

    }

}
