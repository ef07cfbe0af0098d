/*
 * Holds the form state shared by reports and their repeated items. It keeps the field definitions,
 * photos, field values keyed by string, check entries, messages and locked values, along with the
 * photo manager and grid view that display the photos.
 */
package com.android.farming.monitorsc.eitity;

import android.widget.GridView;

import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.report.PhotoMangerReport;
import com.android.farming.xml.CheckEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//基本信息和任务信息公共的部分
public class ReportCommonEntity {
    public ArrayList<TabFieldEntity> fieldList = new ArrayList<TabFieldEntity>();//字段列表
    public List<Media> pohtoList = new ArrayList<Media>();
    /**
     * Field values keyed by string. A second put on the same key replaces the earlier value.
     */
    public Map<String, String> mapValue = new HashMap<>();
    public List<CheckEntity> listCheck = new ArrayList<CheckEntity>();
    public List<CheckEntity> listCheckPhoto = new ArrayList<CheckEntity>();
    public List<String> messageList = new ArrayList<>();
    public List<UnalterableValue> unalterableList = new ArrayList<>();
    /**
     * Only stores how photos are taken; this class does not interpret the number.
     */
    public int takeCamera;//拍照的方式
    public PhotoMangerReport photoMangerReport;
    public GridView gridView;
    public String guid;
}
