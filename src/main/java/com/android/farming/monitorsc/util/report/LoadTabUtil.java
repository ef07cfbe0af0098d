/*
 * Builds a report form's field model from table-definition XML and fills the given ReportEntity
 * with its field, item, check, message, photo-check and unalterable lists. loadTab parses the
 * shared base fields first and then the report's own table. Each XML document is tried online
 * first, with a copy cached in a per-version folder under the app's files, then from that cached
 * copy, then from the bundled assets. A field that names a sub-table makes parseItemXml build one
 * ReportItemEntity, and the point counter picks that item's saved data and default labels.
 * Meanwhile fieldSql and joinSql accumulate a SELECT over the main table and the first item table,
 * which is written to the log.
 */
package com.android.farming.monitorsc.util.report;

import android.app.Activity;
import android.util.Log;

import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.ReportItemEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.monitorsc.eitity.UnalterableValue;
import com.android.farming.util.FileUtil;
import com.android.farming.xml.CheckEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LoadTabUtil {
    /**
     * Number of entries in reportEntity.fieldList that came from baseField. Fields at lower
     * indices are base fields and those after belong to the report table.
     */
    public int baseFieldCount;
    ReportEntity reportEntity;
    Activity activity;
    String type, tableName, localFile;
    /**
     * Zero-based position of the next item table parsed by parseItemXml. It selects the
     * itemDataMap row and the orientation label, and loadTab resets it to 0.
     */
    int point = 0;
    /**
     * Item table names already parsed by this instance, with key equal to value. A name found here
     * makes parseItemXml read the locally cached file first. loadTab does not clear it.
     */
    Map<String, String> tabMap = new HashMap<>();
    /**
     * Saved values for item tables, one map per item in parse order, each keyed by field name.
     */
    List<Map<String, String>> itemDataMap = new ArrayList<>();
    String baseUrl, tabUrl, xmlName;
    /**
     * Labels given in order to the orientation field of new items. Items after the fifth get no
     * label.
     */
    String[] orientations = {"东", "南", "西", "北", "中"};

    String orientation = "orientation";
    /**
     * Column list of the logged query. It grows with every parsed report field and is never reset,
     * so a second loadTab on the same instance appends to the earlier columns.
     */
    String fieldSql = "select township as '乡镇', user_name AS '上报用户',upload_time AS '调查时间' ";
    String joinSql = "";
    /**
     * Set after the first item table's join has been added, so that join and its columns are
     * appended only once per instance.
     */
    boolean hasAddItem = false;
    int count = 0;

    public LoadTabUtil() {
    }

    /**
     * baseUrl is joined to the file name with "/", while tabUrl is prefixed directly, so tabUrl
     * must already end with its separator.
     */
    public LoadTabUtil(String baseUrl, String tabUrl, String xmlName) {
        this.baseUrl = baseUrl;
        this.tabUrl = tabUrl;
        this.xmlName = xmlName;
    }

    /**
     * Parses baseField and then the report table into reportEntity. Any exception is caught and
     * printed, which can leave reportEntity partly filled.
     */
    public void loadTab(Activity activity, List<Map<String, String>> itemDataMap, ReportEntity reportEntity) {
        this.activity = activity;
        this.reportEntity = reportEntity;
        this.itemDataMap = itemDataMap;
        this.type = reportEntity.crop;
        this.tableName = reportEntity.tableName;
        point = 0;
        try {
            int appversion = 0;
            // The version code names the cache folder, for example versionCode 12 gives
            // filesDir/12. XML cached by one app version is therefore not read after an upgrade.
            appversion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            this.localFile = activity.getFilesDir().getAbsolutePath() + "/" + appversion;
            File fileD = new File(localFile);
            if (!fileD.exists())
                fileD.mkdirs();
            // baseField must be parsed before the report table so that the size read next counts
            // only base fields.
            parseXml(reportEntity, "baseField");
            baseFieldCount = reportEntity.fieldList.size();
            parseXml(reportEntity, reportEntity.tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析表结构xml，填充字段列表并拼接查询语句
     */
    public void parseXml(ReportEntity reportEntity, String tableName) {
        Document document = null;
        Element element;
        // parseOnline already falls back to the cached file, so assets are the last source tried.
        Document d = parseOnline(tableName);
        if (d == null) {
            document = getDocumentByAssets(tableName);
        } else {
            document = d;
        }
        Element element1 = document.getDocumentElement();
        // Base fields never enter the SQL. Only the report table is aliased a.
        if (!tableName.equals("baseField"))
            joinSql += " from " + tableName + " a  ";
        NodeList nodeList = element1.getElementsByTagName("Item");
        for (int i = 0; i < nodeList.getLength(); i++) {
            element = (Element) nodeList.item(i);
            TabFieldEntity entity = parseNode(element);
            if (!tableName.equals("baseField")) {
                // Id and coordinate columns are left out of the select list. Any other field adds
                // ",a.<fieldName> as '<name>'", for example fieldName rate with name Rate gives
                // ",a.rate as 'Rate'".
                if (!entity.fieldName.equals("net_id")
                        && !entity.fieldName.equals("x")
                        && !entity.fieldName.equals("y")
                        && !entity.fieldName.equals("")
                        && !entity.fieldName.equals("")) {
                    fieldSql += ",a." + entity.fieldName + " as '" + entity.name + "'";
                }

            }
            reportEntity.fieldList.add(entity);
            // A saved value for this field overrides the XML textValue after normalising. "true"
            // becomes "1" and "false" becomes "0", a " 00:00:00" suffix is dropped, and any value
            // containing "1900" becomes empty.
            if (reportEntity.mapValue.containsKey(entity.fieldName)) {
                String mapValue = reportEntity.mapValue.get(entity.fieldName);
                if (mapValue.equals("true")) {
                    mapValue = "1";
                }
                if (mapValue.equals("false")) {
                    mapValue = "0";
                }
                if (mapValue.contains(" 00:00:00")) {
                    mapValue = mapValue.replace(" 00:00:00", "");
                }
                if (mapValue.contains("1900")) {
                    mapValue = "";
                }
                entity.textValue = mapValue;
            }


            // A non-empty tabName marks a field that owns an item table. Each such field adds one
            // ReportItemEntity in field order, so itemList order matches the point sequence.
            if (!entity.tabName.equals("")) {
                ReportItemEntity itemEntity = parseItemXml(entity.name, entity.tabName);
                reportEntity.itemList.add(itemEntity);
            }
        }
        // These four lists are replaced rather than merged. After loadTab they hold the report
        // table's entries, and those from baseField are overwritten.
        reportEntity.listCheck = parseCheckList(element1);
        reportEntity.messageList = parseMessageList(element1);
        reportEntity.listCheckPhoto = parseCheckPhotoList(element1);
        reportEntity.unalterableList = parseUnalterableValueList(element1);
        // Only the first item table is joined, aliased b on a.guid = b.record_id. Its link columns
        // and is_happen are excluded from the columns.
        if (reportEntity.itemList.size() > 0 && !hasAddItem) {
            joinSql += "  left join  " + reportEntity.itemList.get(0).tableName + " b ON a.guid = b.record_id  ";
            hasAddItem = true;
            for (TabFieldEntity entity : reportEntity.itemList.get(0).fieldList) {
                if (!entity.fieldName.equals("record_id")
                        && !entity.fieldName.equals("guid")
                        && !entity.fieldName.equals("is_happen")
                        && !entity.fieldName.equals(""))
                    fieldSql += ",b." + entity.fieldName + " as '" + entity.name + "'";
            }
        }
        // The base pass stops here. The net_info join and the full statement are built only once
        // the report table has been added.
        if (tableName.equals("baseField"))
            return;
        joinSql += " LEFT JOIN net_info c ON a.net_id = c.net_id ";
        String searchSql = fieldSql + joinSql + " WHERE a.net_id LIKE '%511703%' AND n_user_type = 1 and upload_time>'2023-11-01' and  upload_time<'2024-12-01'";
        // With an item join, rows are also ordered by field_count so each record's item rows stay
        // in sequence.
        if (hasAddItem) {
            searchSql += " ORDER BY a.net_id ASC,upload_time ASC, field_count ASC;";
        } else {
            searchSql += " ORDER BY a.net_id ASC,upload_time ASC;";
        }
        count++;
        Log.e("aaaa " + reportEntity.typeName, searchSql);
    }

    /**
     * Builds one item entity whose title is the owning field's name, reading its XML from cache,
     * online or assets. Each call uses one point position.
     */
    public ReportItemEntity parseItemXml(String title, String tableName) {
        Document document = null;
        Element element;
        ReportItemEntity entity = new ReportItemEntity();
        // statue -1 marks a new report. The item gets a fresh UUID and is linked to the report
        // guid, and these values are written into guid and record_id when no saved row exists.
        if (reportEntity.statue == -1) {
            entity.guid = UUID.randomUUID().toString();
            entity.recordId = reportEntity.guid;
        }
        // Repeat loads of a table prefer the file cached by the first parseOnline. They fall back
        // to online and then to assets.
        if (tabMap.containsKey(tableName)) {
            document = getDocumentByFile(localFile + "/" + tableName + ".xml");
        }
        if (document == null) {
            document = parseOnline(tableName);
        }
        if (document == null)
            document = getDocumentByAssets(tableName);
        Element element1 = document.getDocumentElement();
        NodeList nodeList = element1.getElementsByTagName("Item");
        for (int i = 0; i < nodeList.getLength(); i++) {
            element = (Element) nodeList.item(i);
            TabFieldEntity temp = parseNode(element);
            // A pointCount field with no XML value gets the one-based item number, so point 0
            // gives "1".
            if (temp.dataName.equals("pointCount") && temp.textValue.equals("")) {
                temp.textValue = String.valueOf(point + 1);
            }
            if (temp.dataName.equals(orientation) && reportEntity.statue == -1 && point < orientations.length) {
                temp.textValue = orientations[point];
            }
            // A saved row for this position wins over defaults and uses the same normalisation as
            // parseXml. Without a row, only new reports fill guid and record_id.
            if (itemDataMap.size() > point) {
                Map<String, String> mapData = itemDataMap.get(point);
                if (mapData.containsKey(temp.fieldName)) {
                    String mapValue = mapData.get(temp.fieldName);
                    if (mapValue.equals("true")) {
                        mapValue = "1";
                    }
                    if (mapValue.equals("false")) {
                        mapValue = "0";
                    }
                    if (mapValue.contains(" 00:00:00")) {
                        mapValue = mapValue.replace(" 00:00:00", "");
                    }
                    if (mapValue.contains("1900")) {
                        mapValue = "";
                    }
                    temp.textValue = mapValue;
                }
            } else {
                if (reportEntity.statue == -1) {
                    if (temp.fieldName.equals("guid")) {
                        temp.textValue = entity.guid;
                    }
                    if (temp.fieldName.equals("record_id")) {
                        temp.textValue = entity.recordId;
                    }
                }
            }
            // Title and tableName are set inside the loop, so an item XML with no Item elements
            // leaves them at their defaults.
            entity.title = title;
            entity.tableName = tableName;
            entity.fieldList.add(temp);
        }
        entity.listCheck = parseCheckList(element1);
        entity.messageList = parseMessageList(element1);
        entity.listCheckPhoto = parseCheckPhotoList(element1);
        // Registering the table enables the file-cache path next time. Incrementing point moves on
        // to the next item's data row and orientation label.
        tabMap.put(tableName, tableName);
        point++;
        return entity;
    }

    /**
     * 解析node
     */
    public TabFieldEntity parseNode(Element element) {
        TabFieldEntity entity = new TabFieldEntity();
        entity.name = getAttribute(element, "name");
        entity.fieldName = getAttribute(element, "fieldName");
        entity.type = getAttribute(element, "type");
        if (entity.type.equals("")) {
            entity.type = "Text";
        }
        entity.defaultValue = getAttribute(element, "defaultValue");
        entity.hint = getAttribute(element, "hint");
        entity.editenable = getAttribute(element, "editenable");
        entity.arrayName = getAttribute(element, "array");
        entity.compute = getAttribute(element, "compute");
        entity.visible = getAttribute(element, "visible");
        entity.textValue = getAttribute(element, "textValue");
        entity.isVariety = getAttribute(element, "isVariety");
        entity.tabName = getAttribute(element, "tabName");
        entity.itemName = getAttribute(element, "itemName");
        entity.dataName = getAttribute(element, "dataName");
        if ("DateTime".equals(entity.type)
                || "DateTime2".equals(entity.type)
                || !"".equals(entity.arrayName)
                || "DateTimeYear".equals(entity.type)) {
            entity.editenable = "0";
        }
        entity.visibleForValue = getAttribute(element, "visibleForValue");
        entity.controlForValue = getAttribute(element, "controlForValue");
        return entity;
    }


    /**
     * For table names, searches each subfolder of xmlName in assets for <name>.xml and parses the
     * first match. baseField is read from sctab instead. Returns null if nothing is found or
     * parsing fails.
     */
    public Document getDocumentByAssets(String ffileName) {
        Document document = null;
        try {
            if (!ffileName.equals("baseField")) {
                String[] ss = activity.getApplicationContext().getResources().getAssets().list(xmlName);
                for (int i = 0; i < ss.length; i++) {
                    String name = xmlName + "/" + ss[i];
                    String[] ss1 = activity.getApplicationContext().getResources().getAssets().list(name);
                    for (int i1 = 0; i1 < ss1.length; i1++) {
                        if (ss1[i1].equals(ffileName + ".xml")) {
                            InputStream stream = activity.getApplicationContext().getResources().getAssets().open(name + "/" + ffileName + ".xml");
                            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                            return builder.parse(stream);
                        }
                    }
                }
            } else {
                InputStream stream = activity.getApplicationContext().getResources().getAssets().open("sctab/" + ffileName + ".xml");
                DocumentBuilder builder;
                builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                document = builder.parse(stream);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return document;
    }


    /**
     * Fetches and parses the XML from its URL, and on success writes a copy to the version cache
     * folder. Any failure falls back to that cached file, which may also be null.
     */
    public Document parseOnline(String ffileName) {
        Document document = null;
        String fileName = ffileName;
        String xmlPath = localFile + "/" + ffileName + ".xml";
        try {
            DocumentBuilder builder;
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            if (ffileName.equals("baseField")) {
                fileName = baseUrl + "/" + fileName + ".xml";
            } else {
                fileName = tabUrl + fileName + ".xml";
            }
            fileName = URLEncoder.encode(fileName.replaceAll("(?<!:)//", "/"), "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            document = builder.parse(fileName);
            if (document != null) {
                FileUtil.writeXML(xmlPath, document);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (document == null) {
            document = getDocumentByFile(xmlPath);
        }
        return document;
    }

    /**
     * Returns null when the file is absent or cannot be parsed.
     */
    public Document getDocumentByFile(String xmlPath) {
        Document document = null;

        File file = new File(xmlPath);
        if (!file.exists()) {
            return null;
        }
        try {
            DocumentBuilder builder;
            builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            document = builder.parse(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }


    /**
     * 解析提示list
     */
    public ArrayList<CheckEntity> parseCheckList(Element element) {
        ArrayList<CheckEntity> list = new ArrayList<>();
        try {
            NodeList nodeList = element.getElementsByTagName("checkItem");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element e = (Element) nodeList.item(i);
                String fieldName = getAttribute(e, "fieldName");
                String name = getAttribute(e, "name");
                String message = getAttribute(e, "message");
                if (!name.equals("") && !message.equals(""))
                    list.add(new CheckEntity(name, message, fieldName, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Adds one entry per message element, including elements whose name is empty.
     */
    public ArrayList<String> parseMessageList(Element element) {
        ArrayList<String> list = new ArrayList<>();
        try {
            NodeList nodeList = element.getElementsByTagName("message");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element e = (Element) nodeList.item(i);
                String message = getAttribute(e, "name");
                list.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析照片提示list
     */
    public List<CheckEntity> parseCheckPhotoList(Element element) {
        List<CheckEntity> list = new ArrayList<>();
        try {
            NodeList nodeList = element.getElementsByTagName("photo");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element e = (Element) nodeList.item(i);
                String fieldName = getAttribute(e, "name");
                String message = getAttribute(e, "message");
                String photoMast = getAttribute(e, "photoMast");
                if (!fieldName.equals("") && !message.equals(""))
                    list.add(new CheckEntity(fieldName, message, photoMast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Adds one entry per UnalterableValue element with no filtering.
     */
    public List<UnalterableValue> parseUnalterableValueList(Element element) {
        List<UnalterableValue> list = new ArrayList<>();
        try {
            NodeList nodeList = element.getElementsByTagName("UnalterableValue");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element e = (Element) nodeList.item(i);
                UnalterableValue entity = new UnalterableValue();
                entity.fieldName = getAttribute(e, "fieldName");
                entity.editenable = getAttribute(e, "editenable");
                entity.visible = getAttribute(e, "visible");
                list.add(entity);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns "" on exception, so callers compare with equals without a null check.
     */
    public String getAttribute(Element ele, String attributeName) {
        String arrtibuteValue = "";
        try {
            arrtibuteValue = ele.getAttribute(attributeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrtibuteValue;
    }
}
