/*
 * Loads a form definition from XML into a ReportCommonEntity: field items, check rules, messages,
 * photo rules and fixed-value rules. The document is taken from the server first, then from a copy
 * cached under a folder named after the app's version code, and finally from a bundled asset; a
 * successful download refreshes the cache. loadTab must be called first, because it sets the
 * activity, the target entity and the cache folder that parseXml and the fallbacks read. Saved
 * values in the entity's mapValue are normalised and copied onto the matching fields.
 */
package com.android.farming.Activity.schouseholdPesticides.util;

import android.app.Activity;

import com.android.farming.monitorsc.eitity.ReportCommonEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.monitorsc.eitity.UnalterableValue;
import com.android.farming.util.FileUtil;
import com.android.farming.xml.CheckEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LoadPesticideTabUtil {

    String tabUrl;
    String xmlName;
    Activity activity;
    ReportCommonEntity reportEntity;
    String localFile;

    /**
     * Flattens the top-level keys of a JSON object into strings; a nested object or a number is
     * stored as its text. Malformed JSON is logged and an empty map is returned. It uses none of
     * the loader's fields.
     */
    public Map<String, String> parseData(String json) {
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator it = jsonObject.keys();
            while (it.hasNext()){
                String key = (String) it.next();
                result.put(key, jsonObject.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * tabUrl is the server folder and xmlName the form name; together they build the download URL,
     * and xmlName also names the cache file and the asset.
     */
    public LoadPesticideTabUtil(String tabUrl, String xmlName){
        this.tabUrl = tabUrl;
        this.xmlName = xmlName;
    }


    /**
     * Stores the activity and target entity, creates the cache folder for the installed version
     * code (version 12 uses filesDir/12), then parses. Any exception, including one from parseXml,
     * is logged and swallowed, leaving the entity with whatever was added so far.
     */
    public void loadTab(Activity activity, ReportCommonEntity reportEntity){
        this.activity = activity;
        this.reportEntity = reportEntity;
        try {
            int localVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            localFile = activity.getFilesDir().getAbsolutePath() + "/" + localVersion;
            File file = new File(localFile);
            if(!file.exists())
                file.mkdirs();
            parseXml();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires loadTab to have run. If neither the server, the cache nor the asset yields a
     * document, the call on the null document below throws, and loadTab catches it.
     */
    public void parseXml(){
        Document localDocument = parseOnline();
        if(localDocument == null)
            localDocument = getDocumentByAssets();
        Element rootEle = localDocument.getDocumentElement();
        NodeList childNodes = rootEle.getElementsByTagName("Item");
        // getElementsByTagName matches Item elements at any depth in document order, and that
        // order becomes the row order in the form.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Element entityElement = (Element) childNodes.item(i);
            TabFieldEntity fieldEntity = parseNode(entityElement);
            reportEntity.fieldList.add(fieldEntity);
            // Saved values are normalised for the form. "true" and "false" become "1" and "0", and
            // a date such as "2021-03-05 00:00:00" loses its midnight suffix to become
            // "2021-03-05". Any value containing 1900, for example "1900-01-01", is cleared to
            // empty. Fields with no saved value keep the textValue from the XML.
            if(reportEntity.mapValue.containsKey(fieldEntity.fieldName)){
                String value = reportEntity.mapValue.get(fieldEntity.fieldName);
                if(value.equals("true"))
                    value = "1";
                if(value.equals("false"))
                    value = "0";
                if(value.contains(" 00:00:00"))
                    value = value.replace(" 00:00:00", "");
                fieldEntity.textValue = value.contains("1900")? "" : value;
            }
        }

        reportEntity.listCheck = parseCheckList(rootEle);
        reportEntity.messageList = parseMessageList(rootEle);
        reportEntity.listCheckPhoto = parseCheckPhotoList(rootEle);
        reportEntity.unalterableList = parseUnalterableValueList(rootEle);
    }

    /**
     * Every attribute is read through getAttribute, so a missing one arrives as "", and addView
     * can call equals on it. An empty type defaults to Text. Date types and any array field are
     * forced to editenable "0", so they can only be set through a picker.
     */
    public TabFieldEntity parseNode(Element ele){
        TabFieldEntity tabFieldEntity = new TabFieldEntity();
        tabFieldEntity.name = getAttribute(ele, "name");
        tabFieldEntity.fieldName = getAttribute(ele, "fieldName");
        tabFieldEntity.type = getAttribute(ele, "type");
        if(tabFieldEntity.type.equals(""))
            tabFieldEntity.type = "Text";
        tabFieldEntity.defaultValue = getAttribute(ele, "defaultValue");
        tabFieldEntity.hint = getAttribute(ele, "hint");
        tabFieldEntity.editenable = getAttribute(ele,"editenable");
        tabFieldEntity.arrayName = getAttribute(ele,"array");
        tabFieldEntity.compute = getAttribute(ele,"compute");
        tabFieldEntity.visible = getAttribute(ele,"visible");
        tabFieldEntity.textValue = getAttribute(ele,"textValue");
        tabFieldEntity.isVariety = getAttribute(ele,"isVariety");
        tabFieldEntity.tabName = getAttribute(ele,"tabName");
        tabFieldEntity.itemName = getAttribute(ele,"itemName");
        tabFieldEntity.dataName = getAttribute(ele,"dataName");
        if("DateTime".equals(tabFieldEntity.type)
                || "DateTime2".equals(tabFieldEntity.type)
                || !"".equals(tabFieldEntity.arrayName)
                || "DateTimeYear".equals(tabFieldEntity.type)) {
            tabFieldEntity.editenable = "0";
        }
        tabFieldEntity.visibleForValue = getAttribute(ele,"visibleForValue");
        tabFieldEntity.controlForValue = getAttribute(ele,"controlForValue");
        return tabFieldEntity;
    }

    /**
     * Last fallback; logs and returns null if the asset is missing or malformed.
     */
    public Document getDocumentByAssets(){
        Document document = null;
        try {
            InputStream is = activity.getApplicationContext().getResources().getAssets().open("sctab/农户用药调查" + xmlName + ".xml");
            document = DocumentBuilderFactory.newInstance().
                    newDocumentBuilder().parse(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    public Document parseOnline() {
        String localFileName = localFile + "/" + xmlName + ".xml";
        Document document = null;
        try {
            String url = tabUrl+xmlName + ".xml";
            url = url.replaceAll("(?<!:)//", "/");
            url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
            document = DocumentBuilderFactory.newInstance().
                    newDocumentBuilder().parse(url);
            // A freshly downloaded form overwrites the cached copy so it can be used later without
            // the server.
            if (document != null)
                FileUtil.writeXML(localFileName, document);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (document == null) { // 下载失败,使用本地的方案
            document = getDocumentByFile(localFileName);
        }
        return document;
    }

    /**
     * Returns null when the cache file is absent or cannot be parsed, which sends parseXml on to
     * the bundled asset.
     */
    public Document getDocumentByFile(String localFileName) {
        Document document = null;
        File xmlFile = new File(localFileName);
        if (!xmlFile.exists()) {
            return null;
        }
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return document;
    }

    /**
     * A checkItem is kept only when both name and message are non-empty. Its fieldName is passed
     * as the third CheckEntity argument, and the fourth is always empty.
     */
    public ArrayList<CheckEntity> parseCheckList(Element rootEle) {
        ArrayList<CheckEntity> checkList = new ArrayList<>();
        try {
            NodeList trueList = rootEle.getElementsByTagName("checkItem");
            for(int i = 0; i < trueList.getLength(); i ++) {
                Element ele = (Element) trueList.item(i);
                String value = getAttribute(ele, "fieldName");
                String name = getAttribute(ele, "name");
                String message = getAttribute(ele, "message");
                if(!name.equals("") && !message.equals(""))
                    checkList.add(new CheckEntity(name, message, value, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkList;
    }

    /**
     * Every message element adds its name attribute in document order, empty ones included.
     */
    public ArrayList<String> parseMessageList(Element rootEle) {
        ArrayList<String> messageList = new ArrayList<>();
        try {
            NodeList trueList = rootEle.getElementsByTagName("message");
            for(int i = 0; i < trueList.getLength(); i ++) {
                Element ele = (Element) trueList.item(i);
                String message = getAttribute(ele, "name");
                messageList.add(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * Photo rules use the same name-and-message filter as check items, with the photoMast
     * attribute passed as the third argument.
     */
    public List<CheckEntity> parseCheckPhotoList(Element rootEle) {
        List<CheckEntity> checkPhotoList = new ArrayList<>();
        try {
            NodeList trueList = rootEle.getElementsByTagName("photo");
            for(int i = 0; i < trueList.getLength(); i ++) {
                Element ele = (Element) trueList.item(i);
                String name = getAttribute(ele, "name");
                String message = getAttribute(ele, "message");
                String mast = getAttribute(ele,"photoMast");
                if(!name.equals("") && !message.equals(""))
                    checkPhotoList.add(new CheckEntity(name, message,mast));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkPhotoList;
    }

    /**
     * Every UnalterableValue element is kept, even with empty attributes.
     */
    public List<UnalterableValue> parseUnalterableValueList(Element rootEle){
        List<UnalterableValue> unalterableValueList = new ArrayList<>();
        try {
            NodeList trueList = rootEle.getElementsByTagName("UnalterableValue");
            for(int i = 0; i < trueList.getLength(); i ++) {
                Element ele = (Element) trueList.item(i);
                UnalterableValue value = new UnalterableValue();
                value.fieldName = getAttribute(ele, "fieldName");
                value.editenable = getAttribute(ele,"editenable");
                value.visible = getAttribute(ele, "visible");
                unalterableValueList.add(value);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return unalterableValueList;
    }


    /**
     * Element.getAttribute returns an empty string for an absent attribute, and the catch keeps ""
     * if the call throws, so missing attributes reach callers as empty strings.
     */
    public String getAttribute(Element getEle, String name) {
        String value = "";
        try {
            value = getEle.getAttribute(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

}
