/*
 * Keeps an editable list of photo entries behind a GridView, ending in a blank placeholder entry
 * that acts as the add button. setData must run first: it creates the placeholder and the
 * TakePhotoAdapter, and each later add, delete or clear edits pohtoList and then calls
 * notifyDataSetChanged on that adapter. Tapping the placeholder opens a source menu. Its album
 * choice runs the Album picker, and its camera choice launches a capture under Take_Photo_CODE,
 * whose result the host activity passes to handle. New entries are inserted just before the
 * placeholder, and getPhotoList hands out a copy without it.
 */
package com.android.farming.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.Activity.VoiceActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MediaEntity;
import com.android.farming.entity.MineMenu;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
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
import java.util.List;
import java.util.UUID;

public class MultiPhoto {
    private Activity activity;
    private final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * Holds the real media entries and, once setData has run, one blank placeholder in the last
     * slot; code throughout relies on size() - 1 being that placeholder's index.
     */
    private List<MediaEntity> pohtoList = new ArrayList<>();
    /**
     * Request code handed to the camera launch; setData replaces this default.
     */
    public int Take_Photo_CODE = 1001;
    private GridView myGridView;
    Dialog myDialog;
    /**
     * File path chosen for the pending camera capture; handle and getPhotoPath read it after the
     * activity result returns.
     */
    private String cameraPath;
    /**
     * Source of the last launch (cameraPhoto, selectPhoto or cameraVideo), set by the menu
     * handlers and read by getPhotoPath and handle.
     */
    public int takenType;
    private TakePhotoAdapter takePhotoAdapter;
    /**
     * Record id copied into RecordID of each entry this class creates.
     */
    public String uuid;
    /**
     * Format of the phototime stamp on newly created entries.
     */
    SimpleDateFormat dfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final int cameraPhoto = 1;
    public final int selectPhoto = 2;
    public final int cameraVideo = 3;
    /**
     * Total number of media allowed, placeholder not counted; the album picker is offered only
     * what remains of it.
     */
    public int selectCount = 9;

    public MultiPhoto(Activity activity) {
        this.activity = activity;
    }

    public MultiPhoto(Activity activity, int maxCount) {
        this.activity = activity;
        this.selectCount = maxCount;
    }

    /**
     * Must be called once before any other list operation, since it creates the adapter those
     * methods notify; calling it again would add a second placeholder.
     */
    public void setData(GridView gridView, int TakePhotoCode, String uuid) {
        this.uuid = uuid;
        Take_Photo_CODE = TakePhotoCode;
        myGridView = gridView;
        pohtoList.add(new MediaEntity());
        takePhotoAdapter = new TakePhotoAdapter(activity, pohtoList, itemClick);
        takePhotoAdapter.setMaxCount(selectCount);
        myGridView.setAdapter(takePhotoAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignores taps that BaseActivity reports as a double click.
                if (((BaseActivity) activity).isDoubleClick() == true) {
                    return;
                }
                // The last grid cell is the placeholder, so it opens the source menu; any other
                // cell opens the viewer.
                if (position == pohtoList.size() - 1) {
                    showSelectDialog();
                } else {
                    itemClick(position);
                }
            }
        });
    }

    /**
     * Inserts each entry before the placeholder. Remote paths starting with "http" are taken as
     * they are; local paths are kept only when the file exists, so entries whose file is missing
     * are dropped without notice.
     */
    public void addMedia(List<MediaEntity> medias) {
        for (int i = 0; i < medias.size(); i++) {
            MediaEntity entity = medias.get(i);
            if (entity.photoPath.startsWith("http")) {
                pohtoList.add(pohtoList.size() - 1, entity);
            } else {
                File file = new File(entity.photoPath);
                if (file.exists()) {
                    pohtoList.add(pohtoList.size() - 1, entity);
                }
            }
        }
        takePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the viewer's list from entries whose filelastname contains "png", skipping the
     * placeholder. It sets currentPosition to the clicked entry's index within that filtered list,
     * matched by primaryId. Example: with entries [A png, B other, C png] and C clicked at
     * position 2, paths is [A, C] and currentPosition is 1.
     */
    private void itemClick(int position) {
        Intent intent = new Intent();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < pohtoList.size() - 1; i++) {
            MediaEntity entity = pohtoList.get(i);
            if (entity.filelastname.contains("png")) {
                if (entity.primaryId.equals(pohtoList.get(position).primaryId)) {
                    intent.putExtra("currentPosition", paths.size());
                }
                paths.add(entity.photoPath);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (ArrayList<String>) paths);
        intent.putExtras(bundle);
        intent.setClass(activity, ShowPhotoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Receives the adapter's delete taps and asks for confirmation first; only the dialog's
     * positive button removes the entry.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(int position) {
            ((BaseActivity) activity).showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    MultiPhoto.this.delete(position);
                }
            });
        }
    };

    /**
     * Removes by raw list index, using the position that comes straight from the adapter's delete
     * callback, then refreshes the grid.
     */
    public void delete(int position) {
        pohtoList.remove(position);
        takePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to just the placeholder; when only the placeholder is present there is nothing to
     * clear, so no refresh is done.
     */
    public void clearPhoto() {
        if (pohtoList.size() > 1) {
            pohtoList.clear();
            pohtoList.add(new MediaEntity());
            takePhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the menu dialog, so it relies on showSelectDialog having created myDialog.
     */
    public void selectAlbum() {
        myDialog.dismiss();
        takenType = selectPhoto;
        // Remaining room, with the placeholder not counted. Example: selectCount 9 with four
        // photos plus the placeholder gives 9 - (5 - 1) = 5.
        int canSelectCount = selectCount - (pohtoList.size() - 1);
        // Registers MediaLoader so that the picker's thumbnails load through Glide.
        Album.initialize(AlbumConfig.newBuilder(activity).setAlbumLoader(new MediaLoader()).build());
        Album.image(activity) // 选择图片。
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(canSelectCount)  // 指定选择的数量。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        MediaEntity entity = null;
                        try {
                            for (int i = 0; i < result.size(); i++) {
                                // Each pick is compressed into a new png under a random name in
                                // the temporary cache. Only picks whose compressed file exists
                                // become entries, and those are inserted before the placeholder.
                                String fileName = UUID.randomUUID().toString() + ".png";
                                String filePath = FileUtilNew.getTemporaryCachePath() + File.separator + fileName;
                                FileUtil.compressImg(result.get(i).getPath(), filePath);
                                File file = new File(filePath);
                                if (file.exists()) {
                                    entity = new MediaEntity();
                                    entity.primaryId = UUID.randomUUID().toString();
                                    entity.RecordID = uuid;
                                    entity.filelastname = "png";
                                    entity.phototime = dfTime.format(new Date());
                                    entity.photoPath = filePath;
                                    pohtoList.add(pohtoList.size() - 1, entity);
                                }
                            }
                            // Refreshes once after the loop; if compression throws partway, the
                            // entries added so far stay but this refresh is skipped.
                            takePhotoAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {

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
     * Returns the path of the last captured or picked image, or an empty string when there is
     * none. For the camera it returns cameraPath if that file exists. For a picked image it
     * returns the MediaStore DATA column of the returned Uri, and any failure in the query is
     * caught.
     */
    public String getPhotoPath(Intent data) {
        String result = "";
        if (takenType == cameraPhoto) {
            File file = new File(cameraPath);
            if (file.exists()) {
                result = cameraPath;
            }
        } else if (takenType == selectPhoto) {
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
                    cursor.moveToFirst();
                    String path = proj[0];
                    result = cursor.getString(cursor.getColumnIndex(path));
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Call from the host's activity result. Only camera captures are handled, and data is not
     * read: the capture is compressed into a list entry, then FileUtil.updateAlbum is given the
     * original camera file.
     */
    public void handle(Intent data) {
        if (takenType == cameraPhoto) {
            hanldPhoto(cameraPath);
            FileUtil.updateAlbum(activity, cameraPath);
        }
    }

    /**
     * Compresses filePath into a fresh cache photo path and adds an entry for it before the
     * placeholder, but only if that output exists.
     */
    public void hanldPhoto(String filePath) {
        String fileName = FileUtilNew.getCachePhotoPath();
        FileUtil.compressImg(filePath, fileName);
        File file = new File(fileName);
        if (file.exists()) {
            MediaEntity entity = new MediaEntity();
            entity.primaryId = UUID.randomUUID().toString();
            entity.RecordID = uuid;
            entity.filelastname = "png";
            entity.phototime = dfTime.format(new Date());
            entity.photoPath = fileName;
            pohtoList.add(pohtoList.size() - 1, entity);
            takePhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of the real entries without the placeholder, empty when none have been
     * added; the list is a fresh copy, though its entries are shared.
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
     * Builds a fresh dialog on each call, with one row per menu item; the video row is added only
     * inside VoiceActivity. Each row's tag is its index, which the click handler maps as 0 album,
     * 1 camera and 2 video.
     */
    public void showSelectDialog() {
        List<MineMenu> datas = new ArrayList<>();
        datas.add(new MineMenu("选择照片", R.mipmap.icon_select_photo));
        datas.add(new MineMenu("拍摄", R.mipmap.icon_take_camera));
        if (activity instanceof VoiceActivity) {
            datas.add(new MineMenu("选择视频", R.mipmap.icon_select_video));
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_select_photo_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        myDialog = builder.create();
        myDialog.show();
        LinearLayout ll_content = (LinearLayout) dialogView.findViewById(R.id.ll_content);
        ll_content.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            MineMenu mineMenu = datas.get(i);
            View itemView = View.inflate(activity, R.layout.item_select_photo, null);
            itemView.setTag(i);
            ImageView imageView = itemView.findViewById(R.id.image);
            imageView.setImageResource(mineMenu.resIcon);
            TextView text = itemView.findViewById(R.id.text);
            text.setHint("选择照片");
            text.setText(mineMenu.name);
            // The last row hides its divider line.
            if (i == datas.size() - 1) {
                TextView line = itemView.findViewById(R.id.tv_line);
                line.setVisibility(View.GONE);
            }
            ll_content.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    switch (tag) {
                        // Each action waits for the permission callback and proceeds only when it
                        // reports "1"; the album path leaves dismissing the dialog to selectAlbum.
                        case 0:  //选择照片
                            ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                                @Override
                                public void onResultBack(Object entity) {
                                    if (entity.toString().equals("1")) {
                                        selectAlbum();
                                    }
                                }
                            });
                            break;
                        // For the camera, a new capture path is stored before launching so that
                        // handle can find the file once the result comes back.
                        case 1:
                            ((BaseActivity) activity).checkSelfPermissionStorageAndCamera(new ResultBack() {
                                @Override
                                public void onResultBack(Object entity) {
                                    if (entity.toString().equals("1")) {
                                        myDialog.dismiss();
                                        takenType = cameraPhoto;
                                        cameraPath = FileUtilNew.getCameraPath(activity);
                                        FileUtilNew.takePhoto(activity, cameraPath, Take_Photo_CODE);
                                    }
                                }
                            });
                            break;
                        // Video selection is passed on to VoiceActivity's takeVideoUtil; this
                        // class keeps no video entries of its own.
                        case 2:
                            ((BaseActivity) activity).checkSelfPermissionStorage("用于访问图片、视频或文件", new ResultBack() {
                                @Override
                                public void onResultBack(Object entity) {
                                    if (entity.toString().equals("1")) {
                                        myDialog.dismiss();
                                        takenType = cameraVideo;
                                        if (activity instanceof VoiceActivity) {
                                            ((VoiceActivity) activity).takeVideoUtil.selectVideo();
                                        }
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Serves as the picker's image loader: the AlbumFile overload passes its path to the String
     * overload, which shows a default drawable while loading and on error.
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
