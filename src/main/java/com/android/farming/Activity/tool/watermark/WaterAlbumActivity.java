/*
 * Shows the watermark camera's photos in a three-column grid grouped under date headers. On start
 * it scans the folder for png and jpg files, passes them to SystemDataBaseUtil through
 * insertFileTab, and reads the list to show back with getFileList. Each image becomes a TYPE_IMG
 * row, and a full-width TYPE_DATE row goes before the first image of each day.
 */
package com.android.farming.Activity.tool.watermark;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.entity.FileEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.DateTimeTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterAlbumActivity extends BaseActivity {
    RecyclerView recyclerView;
    List<WaterAlbumEntity> photoList = new ArrayList<>();
    WaterAlbumAdapter waterAlbumAdapter;
    int spanCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_album);
        initView();
    }
    private void initView() {
        initTileView("水印相册");
        recyclerView = findViewById(R.id.recycler_view);

        waterAlbumAdapter = new WaterAlbumAdapter(this, photoList);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
        // Date headers take all spanCount columns, so each one fills its own row. Images take one
        // column each, three to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (waterAlbumAdapter.getItemViewType(position) == WaterAlbumAdapter.TYPE_DATE) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(waterAlbumAdapter);
        getPhotoList();
    }

    /**
     * 获取照片集
     */
    private void getPhotoList() {
        File f = new File(SysConfig.waterCamera);
        File[] files = f.listFiles();
        // A null folder listing leaves the album empty and skips the database step entirely.
        if (files == null) return;
        ArrayList<FileEntity> fileList = new ArrayList<>();
        for (File fileItem : files) {
            if (!fileItem.isDirectory()) {
                String imgPath = fileItem.getAbsolutePath();
                if (imgPath.endsWith(".png") || imgPath.endsWith(".PNG") ||
                        imgPath.endsWith(".jpg") || imgPath.endsWith(".JPG")) {
                    FileEntity entity = new FileEntity();
                    entity.fileName = fileItem.getName();
                    entity.filePath = fileItem.getAbsolutePath();
                    entity.lastModified = fileItem.lastModified();
                    // The raw lastModified value is kept for day grouping below, and a copy is
                    // also formatted with dfTime.
                    entity.fileTime = dfTime.format(new Date(fileItem.lastModified()));
                    fileList.add(entity);
                }
            }
        }
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        systemDataBaseUtil.insertFileTab(fileList);
        // The rows shown come from the database, not from this scan, so their order is whatever
        // getFileList returns.
        fileList = systemDataBaseUtil.getFileList();
        systemDataBaseUtil.close();

        Map<String, String> map = new HashMap<>();
        for (FileEntity entity : fileList) {
            WaterAlbumEntity waterAlbumEntity = new WaterAlbumEntity();
            waterAlbumEntity.fileName = entity.fileName;
            waterAlbumEntity.filePath = entity.filePath;
            waterAlbumEntity.fileTime = entity.fileTime;
            waterAlbumEntity.itemType = WaterAlbumAdapter.TYPE_IMG;
            waterAlbumEntity.date = DateTimeTool.dfForYearDay.format(new Date(entity.lastModified));
            // Each day gets a header only once, so images group correctly only when same-day files
            // arrive one after another. For example, files dated D1, D1, D2 give [D1 header, img,
            // img, D2 header, img].
            if (!map.containsKey(waterAlbumEntity.date)) {
                map.put(waterAlbumEntity.date, waterAlbumEntity.date);
                WaterAlbumEntity waterAlbumDateNew = new WaterAlbumEntity();
                waterAlbumDateNew.itemType = WaterAlbumAdapter.TYPE_DATE;
                waterAlbumDateNew.date = waterAlbumEntity.date;
                photoList.add(waterAlbumDateNew);
            }
            photoList.add(waterAlbumEntity);
            waterAlbumAdapter.notifyDataSetChanged();
        }
    }
}
