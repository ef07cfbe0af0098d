/*
 * Builds form definitions (field, check, photo-check and message lists) for a TaskEntity from XML
 * form files and a shared base config. read or readNomal clears the shared result lists, then
 * parseTab walks the form's Item, checkItem, photo and message elements. Each attribute is
 * resolved by getAttribute, where base entries from tabconfig.xml can override the form's own
 * values. Documents come from parseDocumentXml, which prefers a cached local copy, else downloads
 * and caches, then falls back to the local file and finally to bundled assets. Static helpers
 * translate between stored ids and display names and map field types to storage type codes.
 */
package com.android.farming.monitor.report.help;

import android.app.Activity;

import com.android.farming.monitor.TabUtil;
import com.android.farming.monitor.TaskListActivity;
import com.android.farming.monitor.TaskTypeActivity;
import com.android.farming.monitor.report.TaskTableCollectActivity;
import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.FileUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseTabXmlHelper {

    /**
     * Result lists are handed to the TaskEntity by reference and cleared at the start of the next
     * read, so a helper should only be reused once the previous entity's lists are no longer
     * needed.
     */
    public String masterTab = "";
    public List<FieldEntity> listEntity = new ArrayList<FieldEntity>();
    public List<CheckEntity> listCheck = new ArrayList<CheckEntity>();
    public List<CheckEntity> listCheckPhoto = new ArrayList<CheckEntity>();
    public List<String> messageList = new ArrayList<String>();

    private Activity activity;
    /**
     * Not reset between reads: it keeps the last non-empty groupTitle attribute seen, even from an
     * earlier form.
     */
    String groupTitle = "";
    Map<String, String> mapValue;
    boolean loadLocalData = false;//是否本地加载
    /**
     * Filled only by parseBase from tabconfig.xml, keyed by each element's fieldName or name
     * attribute; baseItems drives attribute overrides in getAttribute, and the other two supply
     * extra checks in addBaseCheck.
     */
    Map<String, Map<String, String>> baseItems = new HashMap<String, Map<String, String>>();
    Map<String, Map<String, String>> baseCheckItems = new HashMap<String, Map<String, String>>();
    Map<String, Map<String, String>> basePhotoItems = new HashMap<String, Map<String, String>>();


    /**
     * Used only for field visibility in parseTab; they stay null when the one-argument constructor
     * is used.
     */
    private String reportNuserType, reportPointType, reportNetId;

    /**
     * When non-empty, replaces the fixed segment of the download URL and the asset root folder;
     * set by readNomal and kept for later calls on this instance.
     */
    String loadTabFileName = "";

    public ParseTabXmlHelper(Activity activity) {
        this.activity = activity;
        // Sets loadLocalData to true only when the activity is one of the four listed activity
        // types.
        loadLocalData();
    }

    public ParseTabXmlHelper(Activity activity, String reportNetId,String reportNuserType,String reportPointType) {
        this.activity = activity;
        this.reportNetId=reportNetId;
        this.reportNuserType=reportNuserType;
        this.reportPointType=reportPointType;
        loadLocalData();
    }

    /**
     * Parses tabconfig.xml first so baseItems and the base check maps are in place before the form
     * file named SqTabName + ".xml" is read with them.
     */
    public void read(TaskEntity taskType, Map<String, String> mapValue) {
        this.mapValue = mapValue;
        listEntity.clear();
        listCheck.clear();
        listCheckPhoto.clear();
        messageList.clear();
        parseBase("tabconfig.xml");
        parseTab(taskType.SqTabName + ".xml");
        // Copies results and the last parsed masterTab/groupTitle onto the entity; if the form
        // fails to load, the lists stay empty but masterTab keeps its previous value.
        taskType.listEntity = listEntity;
        taskType.listCheck = listCheck;
        taskType.listCheckPhoto = listCheckPhoto;
        taskType.messageList = messageList;//消息提醒list
        taskType.masterTab = masterTab;//主表
        taskType.groupTitle = groupTitle;
    }

    /**
     * Unlike read, skips tabconfig.xml, so overrides come from whatever base maps an earlier read
     * left, or none on a fresh helper.
     */
    public void readNomal(String tabFileNameRoot, TaskEntity taskType, Map<String, String> mapValue) {
        this.mapValue = mapValue;
        loadTabFileName = tabFileNameRoot;

        listEntity.clear();
        listCheck.clear();
        listCheckPhoto.clear();
        messageList.clear();
        parseTab(taskType.SqTabName + ".xml");
        taskType.listEntity = listEntity;
        taskType.listCheck = listCheck;
        taskType.listCheckPhoto = listCheckPhoto;
        taskType.messageList = messageList;//消息提醒list
        taskType.masterTab = masterTab;//主表
        taskType.groupTitle = groupTitle;
    }

    private void loadLocalData() {
        if (activity instanceof TaskTypeActivity || activity instanceof TaskListActivity
                || activity instanceof MultipleCollectActivity
                || activity instanceof TaskTableCollectActivity) {
            loadLocalData = true;
        }
    }

    /**
     * Each getNodeMap call replaces its base map; a null document returns early and leaves the
     * previous maps, and an exception part-way leaves the earlier assignments in place.
     */
    private void parseBase(String fileName) {
        Document doc = null;
        try {
            doc = parseDocumentXml(fileName);
            if (doc == null) return;
            Element data = doc.getDocumentElement();
            NodeList itemList = data.getElementsByTagName("Item");
            baseItems = getNodeMap(itemList, "fieldName");
            NodeList checkItemList = data.getElementsByTagName("checkItem");
            baseCheckItems = getNodeMap(checkItemList, "name");
            NodeList photoItemList = data.getElementsByTagName("photo");
            basePhotoItems = getNodeMap(photoItemList, "name");
            NodeList configItemList = data.getElementsByTagName("config");
            // Config values go into SharedPreUtil, so later reads of the same keys, including this
            // class's SharedPreUtil.read calls, see values from this file.
            setConfigNodeMap(configItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 信息提醒列表解析
     */
    public List<String> readMessageXml(String fileName) {
        // Shares messageList with read, so a TaskEntity from an earlier read sees its message list
        // replaced too.
        messageList.clear();
        Document doc = null;
        try {
            doc = parseDocumentXml(fileName);
            if (doc == null) return messageList;
            Element data = doc.getDocumentElement();
            parseMessageList(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    private void parseTab(String fileName) {
        Document doc = null;
        try {
            // The table name without ".xml" keys both the unchanging-field lookup and
            // getUnChangeLastValue.
            String tableName = fileName.replace(".xml", "");
            SystemDataBaseUtil sysBase = new SystemDataBaseUtil();
            String dbTable = sysBase.getUnChangeFeild(tableName);
            // Comma-separated list of fields whose last saved value is restored below; empty
            // entries from stray commas are skipped in the loop.
            String[] changeField = dbTable.split(",");

            doc = parseDocumentXml(fileName);
            if (doc == null)
                return;
            Element data = doc.getDocumentElement();

            NodeList itemList = data.getElementsByTagName("Item");
            // The first Item only supplies the master table name through tabName; field parsing
            // starts at index 1, so at least one Item is needed.
            masterTab = ((Element) itemList.item(0)).getAttribute("tabName");
            for (int i = 1; i < itemList.getLength(); i++) {
                Element ele = (Element) itemList.item(i);
                FieldEntity entity = new FieldEntity();
                // fieldName is read with an empty fieldName so it never comes from the base map;
                // it then serves as the lookup key for every later attribute.
                entity.fieldName = getAttribute(ele, "fieldName", "", "");
                String tag = getAttribute(ele, "tag", "", "");
                String groupTitle = getAttribute(ele, "groupTitle", "", "");
                if (!groupTitle.equals("")) {
                    this.groupTitle = groupTitle;
                }

                // The element's tag goes to getAttribute: a tag equal to the base entry's tag
                // keeps the form's own values, otherwise base values win.
                entity.name = getAttribute(ele, "name", tag, entity.fieldName);
                entity.type = getAttribute(ele, "type", tag, entity.fieldName);
                entity.hint = getAttribute(ele, "hint", tag, entity.fieldName);
                entity.title = getAttribute(ele, "title", tag, entity.fieldName);
                String visible = getAttribute(ele, "visible", tag, entity.fieldName);
                // An empty attribute keeps FieldEntity's default, "1" gives true and any other
                // value false; enable below follows the same rule.
                entity.visible = visible.equals("") ? entity.visible
                        : visible.equals("1") ? true : false;
                String enable = getAttribute(ele, "enable", tag, entity.fieldName);
                entity.editenable = enable.equals("") ? entity.editenable
                        : enable.equals("1") ? true : false;
                entity.lengthFilter = getAttribute(ele, "lengthFilter", tag, entity.fieldName);
                // A missing lengthFilter defaults to "2".
                entity.lengthFilter = entity.lengthFilter.equals("") ? "2" : entity.lengthFilter;

                entity.group = getAttribute(ele, "group", tag, entity.fieldName).equals("1");
                entity.baseField = getAttribute(ele, "baseField", tag, entity.fieldName).equals("1");
                entity.length = getAttribute(ele, "length", tag, entity.fieldName).equals("1");
                entity.canSelectPhoto = getAttribute(ele, "canSelectPhoto", tag, entity.fieldName);

                // Without a per-field value, the app-wide albumPermissions preference decides
                // photo selection.
                entity.canSelectPhoto = entity.canSelectPhoto.equals("") ?
                        SharedPreUtil.read("albumPermissions") : entity.canSelectPhoto;
                entity.groupNum = getAttribute(ele, "groupNum", tag, entity.fieldName);
                entity.arrayName = getAttribute(ele, "array", tag, entity.fieldName);
                entity.compute = getAttribute(ele, "compute", tag, entity.fieldName);
                entity.defaultValue = getAttribute(ele, "default", tag, entity.fieldName);
                entity.defaultSaveValue = getAttribute(ele, "defaultSaveValue", tag, entity.fieldName);
                entity.visibleForValue = getAttribute(ele, "visibleForValue", tag, entity.fieldName);
                entity.controlForValue = getAttribute(ele, "controlForValue", tag, entity.fieldName);
                entity.isVariety = getAttribute(ele, "isVariety", tag, entity.fieldName);
                entity.canInput = getAttribute(ele, "canInput", tag, entity.fieldName);
                entity.nUserType = getAttribute(ele, "nUserType", tag, entity.fieldName);
                entity.major = getAttribute(ele, "major", tag, entity.fieldName).equals("1");
                // A field restricted to a user type is visible only for that exact
                // reportNuserType; with a null reportNuserType it is always hidden, and hidden
                // fields lose visibleForValue.
                if (!entity.nUserType.equals("")) {//对用户分级分类控制
                    entity.visible = entity.nUserType.equals(reportNuserType);
                    entity.visibleForValue = entity.visible ? entity.visibleForValue : "";
                }
                // Major fields are hidden for user type "1" unless the point type is also "1";
                // null values never match "1".
                if("1".equals(reportNuserType) && !"1".equals(reportPointType) && entity.major){
                    entity.visible=false;
                    entity.visibleForValue = "";
                }
                entity.regionIndex = getAttribute(ele, "regionIndex", tag, entity.fieldName);
                entity.parentRegionCoode = getAttribute(ele, "parentRegionCoode", tag, entity.fieldName);
                entity.maxLevel = getAttribute(ele, "maxLevel", tag, entity.fieldName);

                //日期控件及数组选项不可编辑
                if (("DateTime").equals(entity.type) || ("DateTime2").equals(entity.type)||
                        !"".equals(entity.arrayName)||("DateTimeYear").equals(entity.type)) {
                    // Date pickers and array-backed choices are never editable as text, whatever
                    // the enable attribute said.
                    entity.editenable = false;
                }
                if (entity.arrayName.endsWith("appCode")) {
                    // Array names ending in appCode are made specific to the stored NetID, e.g.
                    // "xappCode" with NetID "12" becomes "xappCode12".
                    entity.arrayName += SharedPreUtil.read("NetID");
                }

                String fieldName = entity.fieldName;
                // Extra copies named like "X_addField2" take their initial value from mapValue's
                // key "X".
                if (entity.fieldName.contains("_addField")) {
                    fieldName = entity.fieldName.split("_addField")[0];
                }
                if (mapValue != null && mapValue.containsKey(fieldName)) {
                    entity.textValue = mapValue.get(fieldName);
                }

                //无需动态变动字段值
                if (changeField != null) {
                    for (String f : changeField) {
                        if (!("").equals(f)) {
                            if (entity.fieldName.equals(f)) {
                                // A fresh FileDataBaseUtil is created for each matching field; the
                                // last stored value replaces textValue only when it is non-empty
                                // and the activity is a MultipleCollectActivity.
                                FileDataBaseUtil dataBaseUtil = new FileDataBaseUtil();
                                String value = dataBaseUtil.getUnChangeLastValue(tableName, f);
                                if (!"".equals(value) && activity instanceof MultipleCollectActivity) {
                                    entity.textValue = value;//最近一次指定字段值
                                }
                            }
                        }
                    }
                }
                //补录时间
                String time = getAttribute(ele, "time", tag, entity.fieldName);
                if (time != null && !time.equals("")) {
                    // A time window sets visibility from the current date alone, overwriting the
                    // user-type and major results above; visibleForValue is cleared when outside
                    // the window.
                    entity.visible = hasInTime(time);
                    entity.visibleForValue = entity.visible ? entity.visibleForValue : "";
                }

                if (entity.type.equals("Boolean")) {
                    // Boolean fields with no value start at "0".
                    entity.textValue = entity.textValue.equals("") ? "0" : entity.textValue;
                }
                listEntity.add(entity);
            }

            /***基础数据校验，如果表单不包含，则新增****/
            Map<String, String> mapCheck = new HashMap<String, String>();
            NodeList checkItemList = data.getElementsByTagName("checkItem");
            for (int i = 0; i < checkItemList.getLength(); i++) {
                Element ele = (Element) checkItemList.item(i);
                CheckEntity entity = new CheckEntity();
                // Check attributes are read without base override (empty tag and fieldName); the
                // base checks are merged afterwards by addBaseCheck.
                entity.fieldName = getAttribute(ele, "fieldName", "", "");
                entity.name = getAttribute(ele, "name", "", "");
                entity.message = getAttribute(ele, "message", "", "");
                entity.photoMast = getAttribute(ele, "photoMast", "", "");
                entity.tag = getAttribute(ele, "tag", "", "");
                listCheck.add(entity);
                // Tags of form checks are collected so base checks with the same tag are skipped.
                if (!StrUtil.isNull(entity.tag)) {
                    mapCheck.put(entity.tag, entity.tag);
                }
            }
            addBaseCheck(listCheck, baseCheckItems, mapCheck);


            /***图片校验****/
            Map<String, String> mapPhoto = new HashMap<String, String>();
            NodeList photoItemList = data.getElementsByTagName("photo");
            // Photo checks go through getNodeMap, so photos sharing a name keep only the last one,
            // and list order follows HashMap iteration, not document order.
            Map<String, Map<String, String>> map = getNodeMap(photoItemList, "name");
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                Map<String, String> photoMap = map.get(iter.next());
                // Wrapping the attribute map in a JSONObject lets each attribute default to ""
                // when absent.
                JSONObject json = new JSONObject(photoMap);
                CheckEntity entity = new CheckEntity();
                entity.fieldName = json.has("fieldName") ? json.getString("fieldName") : "";
                entity.name = json.has("name") ? json.getString("name") : "";
                entity.message = json.has("message") ? json.getString("message") : "";
                entity.photoMast = json.has("photoMast") ? json.getString("photoMast") : "";
                entity.tag = json.has("tag") ? json.getString("tag") : "";

                listCheckPhoto.add(entity);
                if (!StrUtil.isNull(entity.tag)) {
                    mapPhoto.put(entity.tag, entity.tag);
                }
            }
            addBaseCheck(listCheckPhoto, basePhotoItems, mapPhoto);
            // Messages are appended after all field and check parsing; an exception earlier in
            // this method skips them.
            parseMessageList(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加基础定制校验，屏蔽和表单中相同的校验
     */
    private void addBaseCheck(List<CheckEntity> listCheck, Map<String, Map<String, String>>
            baseCheckItems, Map<String, String> mapCheck) {
        // Appends every base entry whose tag is empty or not among the form's tags; e.g. form tags
        // {a} with base tags a, b and "" adds the b and untagged entries.
        try {
            Iterator<String> iter1 = baseCheckItems.keySet().iterator();
            while (iter1.hasNext()) {
                Map<String, String> itemMap1 = baseCheckItems.get(iter1.next());
                JSONObject json1 = new JSONObject(itemMap1);
                CheckEntity entity1 = new CheckEntity();
                entity1.fieldName = json1.has("fieldName") ? json1.getString("fieldName") : "";
                entity1.name = json1.has("name") ? json1.getString("name") : "";
                entity1.message = json1.has("message") ? json1.getString("message") : "";
                entity1.photoMast = json1.has("photoMast") ? json1.getString("photoMast") : "";
                entity1.tag = json1.has("tag") ? json1.getString("tag") : "";
                if (StrUtil.isNull(entity1.tag) || !mapCheck.containsKey(entity1.tag)) {
                    listCheck.add(entity1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves one attribute: starts with the element's value (empty when absent); if baseItems
     * has this non-empty fieldName and the attribute is not "tag", a base value replaces it unless
     * the element's non-empty tag equals the base tag. E.g. base Item A type="Int32" tag="t1" and
     * form Item A type="String": untagged gives "Int32", tag="t1" gives "String".
     */
    private String getAttribute(Element ele, String attributeName, String tag, String fieldName) {
        String value = "";
        try {
            value = ele.getAttribute(attributeName);
            if (baseItems.containsKey(fieldName) && !attributeName.equals("tag") && !fieldName.equals("")) {
                String baseTag = "";
                Map<String, String> baseMap = baseItems.get(fieldName);
                baseTag = baseMap.containsKey("tag") ? baseMap.get("tag") : "";
                if (!StrUtil.isNull(tag) && tag.equals(baseTag)) {
                    return value;
                }
                // A base entry without this attribute leaves the element's own value in place.
                if (baseMap.containsKey(attributeName)) {
                    value = baseMap.get(attributeName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 节点属性转为map，以指定属性值为键
     */
    private Map<String, Map<String, String>> getNodeMap(NodeList itemList, String fieldName) {
        Map<String, Map<String, String>> map = new HashMap<String, Map<String, String>>();
        Element ele = null;
        for (int i = 0; i < itemList.getLength(); i++) {
            ele = (Element) itemList.item(i);
            NamedNodeMap nodeMap = ele.getAttributes();
            Map<String, String> attMap = new HashMap<String, String>();
            String field = "";
            for (int j = 0; j < nodeMap.getLength(); j++) {
                Node node = nodeMap.item(j);
                String name = node.getNodeName();
                if (name.equals(fieldName)) {
                    field = node.getNodeValue();
                }
                String value = node.getNodeValue();
                attMap.put(name, value);
            }
            map.put(field, attMap);
        }
        return map;
    }


    /**
     * 保存config节点的name/value配置
     */
    private void setConfigNodeMap(NodeList itemList) {
        try {
            for (int i = 0; i < itemList.getLength(); i++) {
                Element ele = (Element) itemList.item(i);
                String name = ele.getAttribute("name");
                String value = ele.getAttribute("value");
                // Every config element is persisted, including ones with empty name or value.
                SharedPreUtil.save(name, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 信息提醒列表
     */
    private void parseMessageList(Element data) {
        try {
            NodeList messageList = data.getElementsByTagName("message");
            for (int i = 0; i < messageList.getLength(); i++) {
                Element ele = (Element) messageList.item(i);
                // Empty tag and fieldName mean message text never takes a base override.
                String message = getAttribute(ele, "name", "", "");
                this.messageList.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前日期是否在补录时间段内
     *
     * @param time
     * @return
     */
    private boolean hasInTime(String time) {
        // Without exactly one 至 separator the field is treated as in range.
        boolean hasIn = true;
        String[] times = time.split("至");
        if (times.length == 2) {
            // Both ends get the current year prepended, so "a至b" is compared as "<year>-a" to
            // "<year>-b"; the window cannot span a year end.
            String beginA = DateTimeTool.year.format(new Date()) + "-" + times[0];
            String endA = DateTimeTool.year.format(new Date()) + "-" + times[1];
            boolean afterEnd = DateTimeTool.beforeToday(endA);//如果填报截止时间小于当前时间,返回TRUE
            boolean beforeBegin = DateTimeTool.afterToday(beginA);//如果填报开始时间大于当前时间,返回TRUE
            // In range only when the end is not before today and the begin is not after today, as
            // judged by DateTimeTool.
            hasIn = !afterEnd && !beforeBegin;
        }
        return hasIn;
    }

    /**
     * 获取本地XML路径
     *
     * @return
     */
    public String geLocaltXmlPath() {
        // Cached forms live in a fixed subfolder of the app's internal files directory.
        String xmlPath = activity.getFilesDir().getAbsolutePath() + "/2023/";
        return xmlPath;
    }

    /**
     * 从配置文件中解析表单
     * 同时将xml文件保存到本地
     *
     * @param fileName
     * @return
     */
    public Document parseDocumentXml(String fileName) {
        Document doc = null;
        // Order of sources: cached file unless TabUtil says it needs reloading, then download and
        // cache, then the cached file again, then bundled assets; null only when all fail.
        String xmlPath = geLocaltXmlPath();
        try {
            //本地若无缓存文件，则新建文件夹
            File f = new File(xmlPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            //xml文件是否存在，若存在则解析本地xml文件
            String localPath = xmlPath + fileName;
            File localFile = new File(localPath);
            // A cached file that fails to parse falls through to a download attempt.
            if (localFile.exists() && !TabUtil.needLoadTab(fileName)) {//从本地获取
                doc = parseLocalXml(fileName);
                if (doc != null)
                    return doc;//解析成功直接返回
            }
            //从远程下载
            String tabUrl = SharedPreUtil.read("tabUrl2022");
            String currentAppVersionName = "cebaotab2024";
            // Default URL is the stored base plus a fixed folder and the file name; a non-empty
            // loadTabFileName replaces the fixed folder.
            tabUrl += currentAppVersionName + "/";
            tabUrl += fileName;
            if (!loadTabFileName.equals("")) {
                tabUrl = SharedPreUtil.read("tabUrl2022");//表单下载路径
                tabUrl += (loadTabFileName + "/");
                tabUrl += fileName;
            }

            tabUrl = tabUrl.replaceAll("(?<!:)//", "/");
            tabUrl = tabUrl.replaceAll("%3A", ":");
            tabUrl = tabUrl.replaceAll("%2F", "/");

            URL url = new URL(tabUrl);
            URLConnection conn = url.openConnection();
            // Connect timeout is 100 milliseconds; any failure is caught and the local and asset
            // fallbacks run.
            conn.setConnectTimeout(100);
            InputStream inStream = conn.getInputStream();
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inStream);
            if (doc != null) {//下载成功，则缓存文件到本地
                // Saving the download and marking it loaded lets the next call parse the cached
                // copy instead of downloading again.
                FileUtil.writeXML(xmlPath + fileName, doc);
                TabUtil.saveLoadTab(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //从本地获取
        if (doc == null) {
            doc = parseLocalXml(fileName);
        }
        //尝试解析assets文件下的xml
        if (doc == null) {
            doc = parseAssetsDocument(fileName);
        }
        return doc;
    }

    /**
     * 使用本地表单
     *
     * @param fileName
     * @return
     */
    private Document parseLocalXml(String fileName) {
        Document doc = null;
        try {
            String xmlPath = geLocaltXmlPath();
            String localPath = xmlPath + fileName;
            File localFile = new File(localPath);
            if (localFile.exists()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                // A missing or unparsable file yields null so the caller can try assets.
                doc = builder.parse(new File(localPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doc;
    }

    /**
     * 获取assets下xml文件
     *
     * @param fileName
     * @return
     */
    private Document parseAssetsDocument(String fileName) {
        try {
            String assetPath = "cebao";

            // Asset root is "cebao" unless a form folder was set by readNomal.
            if (!loadTabFileName.equals("")) {
                assetPath = loadTabFileName;//表单指定文件路径
            }

            // Searches only one level of subfolders under the root; a file placed directly in the
            // root is not found, and the first subfolder containing it wins.
            String[] files = activity.getApplicationContext().getResources().getAssets().list(assetPath);
            for (int i = 0; i < files.length; i++) {
                String[] files2 = activity.getApplicationContext().getResources().getAssets()
                        .list(assetPath + "/" + files[i]);
                for (int j = 0; j < files2.length; j++) {
                    if (files2[j].equals(fileName)) {
                        InputStream is = activity.getApplicationContext().getResources().getAssets()
                                .open(assetPath + "/" + files[i] + "/" + fileName);
                        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据名称获取id
     *
     * @param fieldName
     * @param name      区域为字段存储名
     * @return
     */
    public static String getIdByName(String fieldName, String name) {
        SystemDataBaseUtil sysDataBase = new SystemDataBaseUtil();
        String fieldNameId = sysDataBase.getIdByName(fieldName, name);
        if (fieldNameId.equals(name) && fieldName.contains("发生情况")) {
            switch (name) {
                case "未发生":
                    fieldNameId = "0";
                    break;
                case "发生病害":
                    fieldNameId = "1";
                    break;
                case "发生虫害":
                    fieldNameId = "2";
                    break;
                default:
                    break;
            }
        }
        // The database helper is closed before returning; getNameById follows the same pattern.
        sysDataBase.close();
        return fieldNameId;
    }

    /**
     * 通过id获取配置name
     *
     * @return
     */
    public String getNameById(String fieldName, String id) {
        SystemDataBaseUtil sysDataBase = new SystemDataBaseUtil();
        String fieldNameId = sysDataBase.getNameById(fieldName, id);
        if (fieldNameId.equals(id) && fieldName.contains("发生情况")) {
            switch (id) {
                case "0":
                    fieldNameId = "未发生";
                    break;
                case "1":
                    fieldNameId = "发生病害";
                    break;
                case "2":
                    fieldNameId = "发生虫害";
                    break;
                default:
                    break;
            }
        }
        sysDataBase.close();
        return fieldNameId;
    }

    /**
     * Storage type codes returned by getFieldType.
     */
    public final static String fieldString = "0";
    public final static String fieldInt = "1";
    public final static String fieldDouble = "2";
    public final static String fieldDateTime = "3";

    /**
     * Maps a field's type to a storage code, e.g. "signDouble" gives "2" and "Boolean" gives "1";
     * any type not listed, including "DateTime2", is stored as a string code "0".
     */
    public static String getFieldType(FieldEntity fieldEntity) {
        String ftype = "";
        switch (fieldEntity.type) {
            case "signInt32":
            case "Int32":
            case "Boolean":
                ftype = fieldInt;
                break;
            case "Double":
            case "signDouble":
                ftype = fieldDouble;
                break;
            case "DateTime":
            case "DateTimeYear":
                ftype = fieldDateTime;
                break;
            default:
                ftype = fieldString;
        }
        return ftype;
    }
}
