/*
 * Loads a table-definition XML for a table type and name, and turns its Item elements into
 * FieldEntity descriptors, plus lists of checkItem, photo and message entries. It tries three
 * sources in order: a download from a URL built on the stored base URL, which is also cached under
 * filesDir/versionCode/type/name; then that cached file; then the bundled assets under tab/. Each
 * field's defaults are adjusted from shared preferences, the value map passed to read,
 * fieldNameMap (which setFieldNameMap must fill before read for it to apply) and stored last
 * values. read clears listEntity, but the check, photo and message lists are only appended to, so
 * they grow with each call. The class also converts between names and codes through
 * SystemDataBaseUtil and maps type names to type codes.
 */
package com.android.farming.xml;

import android.app.Activity;

import com.android.farming.monitor.report.multiple.MultipleCollectActivity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.FileUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReadXMLOpt {
	private Activity activity;

	/**
	 * The activity supplies the package version, the files directory and the assets, and its class
	 * decides whether unchanged last values are applied.
	 */
	public ReadXMLOpt(Activity Activity) {
		this.activity = Activity;
	}

	public String mStrTableType = "";
	public String mStrTableName = "";
	/**
	 * Taken from the tabName attribute of the first Item, which is a header and not a field.
	 */
	public String SqTabName = "";
	public List<FieldEntity> listEntity = new ArrayList<FieldEntity>();
	/**
	 * listCheck, listCheckPhoto and messageList are never cleared here, so repeated parses on one
	 * instance accumulate entries.
	 */
	public List<CheckEntity> listCheck = new ArrayList<CheckEntity>();
	public List<CheckEntity> listCheckPhoto = new ArrayList<CheckEntity>();
	public List<String> messageList = new ArrayList<String>();

	/**
	 * Maps a field name either to a fixed text value or to a value containing "["; parse uses it
	 * to lock those fields.
	 */
	Map<String, String> fieldNameMap = new HashMap<String, String>();

	/**
	 * mapValue must be stored before parse runs so that fields can be prefilled. The returned list
	 * is the shared listEntity, so the next read clears the list the caller holds.
	 */
	public List<FieldEntity> read(String TableType, String TableName,
			Map<String, String> map) {
		mapValue = map;

		this.mStrTableType = TableType;
		this.mStrTableName = TableName;
		listEntity.clear();
		parse();

		return listEntity;
	}

	/**
	 * A null or empty argument, or JSON that Gson cannot parse, leaves the previous map in place;
	 * a parse error is only logged.
	 */
	public void setFieldNameMap(String fieldNameList) {
		if (fieldNameList != null && !fieldNameList.equals("")) {
			try {
				fieldNameMap = new Gson().fromJson(
						fieldNameList,
						new TypeToken<HashMap<String, String>>() {
						}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only the message elements are parsed. listEntity is returned as it stands, neither cleared
	 * nor filled. If neither source yields a document, the failure on doc is caught and logged.
	 */
	public List<FieldEntity> readMessageXml(String TableType, String TableName) {
		this.mStrTableType = TableType;
		this.mStrTableName = TableName;

		try {
			Document doc = parseOnline();
			if (doc == null) {
				doc = getDocumentByAssets();
			}
			Element root = doc.getDocumentElement();
			parseMessageList(root);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return listEntity;
	}

	private Document parseOnline() {
		Document document = null;
		String filePath = "";
		try {
			int vs = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionCode;
			// The version code is part of the cache path, so each app version keeps its own cache
			// directory.
			filePath = activity.getFilesDir().getAbsolutePath() + "/" + vs + "/"
					+ mStrTableType + "/" + mStrTableName;

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			String nameTxt = SharedPreUtil.read("tabUrl2022") + mStrTableType
					+ "/" + mStrTableName;
			nameTxt = nameTxt.replaceAll("(?<!:)//", "/");
			// Percent-encodes the whole URL as UTF-8, so non-ASCII table names are sent encoded.
			// It then turns form-style "+" back into "%20" and restores ":" and "/" so the URL
			// keeps its structure.
			nameTxt=URLEncoder.encode(nameTxt,"utf-8").replaceAll("\\+", "%20").replaceAll("%3A",":").replaceAll("%2F","/");
			document = builder.parse(nameTxt);

			// A downloaded document is written to the cache path so later offline calls can load
			// it.
			if (document != null) {
				File fileAllTab = new File(activity.getFilesDir().getAbsolutePath()
						+ "/" + vs + "/" + mStrTableType);
				if (!fileAllTab.exists()) {
					fileAllTab.mkdirs();
				}
				FileUtil.writeXML(filePath, document);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Falls back to the cached copy. If the package lookup failed, filePath is still empty,
		// that parse fails as well, and null is returned.
		if (document == null) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();

				document = builder.parse(new File(filePath));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return document;
	}

	private Document getDocumentByAssets() {
		Document document = null;
		try {
			// With no table type, every subfolder of tab/ is searched, and the first file whose
			// name equals the table name wins. If none matches, null is returned.
			if (mStrTableType.equals("")) {
				// 特殊调用时只有表名

				String filename[] = activity.getApplicationContext()
						.getResources().getAssets().list("tab");

				for (int i = 0; i < filename.length; i++) {
					String filename1[] = activity.getApplicationContext()
							.getResources().getAssets().list("tab/" + filename[i]);

					for (int j = 0; j < filename1.length; j++) {
						if (filename1[j].equals(mStrTableName)) {

							InputStream is = activity.getApplicationContext()
									.getResources().getAssets()
									.open("tab/" + filename[i] + "/" + mStrTableName);

							DocumentBuilderFactory factory = DocumentBuilderFactory
									.newInstance();
							DocumentBuilder builder = factory.newDocumentBuilder();

							document = builder.parse(is);
							return document;
						}
					}
				}
			} else {

				InputStream is = activity.getApplicationContext().getResources()
						.getAssets()
						.open("tab/" + mStrTableType + "/" + mStrTableName);

				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();

				document = builder.parse(is);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return document;
	}

	private void parse() {
		// The table name without ".xml" is the key for the unchanged-field list and for the
		// last-value lookups.
		String mStrtable = mStrTableName.replace(".xml", "");

		String[] unChangeLastValueAndField = new SystemDataBaseUtil()
				.getUnChangeFeild(mStrtable).split(",");

		try {
			Document document = parseOnline();
			if (document == null) {
				document = getDocumentByAssets();
			}

			Element root = document.getDocumentElement();

			// getElementsByTagName returns Items in document order, and item 0 is the header. If
			// there are no Items, item(0) is null; the resulting exception is caught, which leaves
			// the list empty and also skips the check, photo and message parsing.
			NodeList tableList = root.getElementsByTagName("Item");
			Element filterH = (Element) tableList.item(0);

			SqTabName = filterH.getAttribute("tabName");

			Element filter = null;
			listEntity.clear();
			for (int i = 1; i < tableList.getLength(); i++) {
				filter = (Element) tableList.item(i);
				FieldEntity fe = new FieldEntity();

				fe.name = getAttribute(filter, "name");
				fe.type = getAttribute(filter, "type");
				fe.fieldName = getAttribute(filter, "fieldName");
				fe.hint = getAttribute(filter, "hint");
				fe.lengthFilter = getAttribute(filter, "lengthFilter");
				// An absent lengthFilter attribute would overwrite the field's default with "", so
				// "2" is restored here.
				if (fe.lengthFilter.equals(""))
					fe.lengthFilter = "2";

				// For each flag, an absent attribute keeps the FieldEntity default, and any
				// present value other than "1" gives false. For example, enable="" stays true,
				// while enable="0" becomes false.
				String enable = getAttribute(filter, "enable");
				if (!enable.equals(""))
					fe.editenable = enable.equals("1") ? true : false;

				String visible = getAttribute(filter, "visible");
				if (!visible.equals(""))
					fe.visible = visible.equals("1") ? true : false;

				String group = getAttribute(filter, "group");
				if (!group.equals(""))
					fe.group = group.equals("1") ? true : false;

				fe.groupNum = getAttribute(filter, "groupNum");

				String baseField = getAttribute(filter, "baseField");
				if (!baseField.equals(""))
					fe.baseField = baseField.equals("1") ? true : false;

				String length = getAttribute(filter, "length");
				if (!length.equals(""))
					fe.length = length.equals("1") ? true : false;
				fe.arrayName = getAttribute(filter, "array");
				fe.compute = getAttribute(filter, "compute");
				fe.defaultValue = getAttribute(filter, "default");
				fe.defaultSaveValue = getAttribute(filter, "defaultSaveValue");
				fe.visibleForValue = getAttribute(filter, "visibleForValue");
				fe.controlForValue = getAttribute(filter, "controlForValue");
				fe.major = getAttribute(filter, "major").equals("1") ? true
						: false;
				fe.isVariety = getAttribute(filter, "isVariety");
				fe.nUserType = getAttribute(filter, "nUserType");

				fe.canSelectPhoto = getAttribute(filter, "canSelectPhoto");
				// Without its own attribute, the field takes the album permission stored in
				// preferences.
				if (fe.canSelectPhoto.equals(""))
					fe.canSelectPhoto = SharedPreUtil.read("albumPermissions");

				fe.regionIndex = getAttribute(filter, "regionIndex");
				fe.parentRegionCoode = getAttribute(filter, "parentRegionCoode");
				fe.maxLevel = getAttribute(filter, "maxLevel");

				// Major fields are hidden and lose their visibility link unless the stored
				// PointType is "1".
				if (!SharedPreUtil.read("PointType").equals("1") && fe.major) {
					fe.visible = false;
					fe.visibleForValue = "";
				}

				// This runs after the major check, so a field whose nUserType matches the stored
				// one becomes visible again even if it is major.
				if (!fe.nUserType.equals("")) {
					boolean isShow = fe.nUserType.equals(SharedPreUtil
							.read("nUserType"));

					fe.visible = isShow;
				}
				// Date-type fields and fields backed by an array list are never directly editable.
				if ("DateTime".equals(fe.type) || "DateTime2".equals(fe.type)
						|| !"".equals(fe.arrayName)
						|| "DateTimeYear".equals(fe.type)) {
					fe.editenable = false;
				}

				// Supplied values prefill the field. Boolean fields only turn a "1" into
				// radioButtonValue 1, and all other types copy the text.
				if (mapValue != null && mapValue.containsKey(fe.fieldName)) {
					if (fe.type.equals("Boolean")) {
						if (mapValue.get(fe.fieldName).equals("1")) {
							fe.radioButtonValue = 1;
						}
					} else {
						fe.textValue = mapValue.get(fe.fieldName);
					}
				}

				// A field listed in fieldNameMap loses its array list, edit, baseField and
				// visibility link. A value containing "[" sets no text; any other value replaces
				// the prefilled text.
				if (fieldNameMap != null
						&& fieldNameMap.containsKey(fe.fieldName)) {

					fe.arrayName = "";
					fe.editenable = false;
					fe.baseField = false;
					String fileNames = fieldNameMap.get(fe.fieldName);

					fe.visibleForValue = "";
					if (fileNames.contains("[")) {
						fe.editenable = false;
					} else {
						fe.textValue = fieldNameMap.get(fe.fieldName);
					}
				}

				// A field listed as unchanged takes its stored last value, but only inside
				// MultipleCollectActivity and only when that value is non-empty. This overrides
				// the earlier prefill.
				if (null != unChangeLastValueAndField) {
					for (String unChangeLastValueStr : unChangeLastValueAndField) {
						if (!"".equals(unChangeLastValueStr)
								&& fe.fieldName.equals(unChangeLastValueStr)) {
							String UnchangeLastValue = new FileDataBaseUtil()
									.getUnChangeLastValue(mStrtable,
											unChangeLastValueStr);
							if (!UnchangeLastValue.equals("")
									&& activity instanceof MultipleCollectActivity) {
								fe.textValue = UnchangeLastValue;
							}
						}
					}
				}

				// 用于时间和日期判断
				String timeStr = getAttribute(filter, "time");
				// The time window runs last, so it overrides every earlier visibility decision.
				if (null != timeStr && !"".equals(timeStr)) {
					fe.visible = hasInTime(timeStr);
				}
				listEntity.add(fe);
			}

			// 解析图片的检查
			parseCheckList(root);
			parseCheckPhotoList(root);
			parseMessageList(root);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Expects two parts joined by "至", and any other shape counts as in range. The field is hidden
	 * only when the end is before today or the start is after today, with both ends moved into the
	 * current year.
	 */
	private boolean hasInTime(String timeStr) {
		String[] timeArray = timeStr.split("至");
		if (timeArray.length == 2) {

			String d1 = getThatYear(timeArray[0]);
			String d2 = getThatYear(timeArray[1]);

			boolean result1 = DateTimeTool.beforeToday(d2);
			boolean result2 = DateTimeTool.afterToday(d1);

			if (result1 || result2) {
				return false;
			}

		}
		return true;

	}

	/**
	 * Keeps at most the last five characters, so a full date keeps its month-day tail. It then
	 * prefixes the current year as formatted by DateTimeTool.year, joined by a dash.
	 */
	private static String getThatYear(String date) {
		String result = date;
		if (date.length() > 5) {
			result = date.substring(date.length() - 5, date.length());
		}

		return DateTimeTool.year.format(new Date()) + "-" + result;

	}

	private void parseCheckList(Element root) {
		Element filter = null;
		try {
			NodeList tableList = root.getElementsByTagName("checkItem");
			// Entries with an empty name or message are dropped; the field name is kept and
			// photoMast is left empty.
			for (int i = 0; i < tableList.getLength(); i++) {
				filter = (Element) tableList.item(i);
				String fieldName = getAttribute(filter, "fieldName");
				String name = getAttribute(filter, "name");
				String message = getAttribute(filter, "message");

				if (!name.equals("") && !message.equals("")) {

					CheckEntity entity = new CheckEntity(name, message,
							fieldName, "");
					listCheck.add(entity);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	private void parseMessageList(Element root) {
		Element filter = null;
		try {
			NodeList tableList = root.getElementsByTagName("message");
			// Every message element is added, even one with an empty name.
			for (int i = 0; i < tableList.getLength(); i++) {
				filter = (Element) tableList.item(i);

				String name = getAttribute(filter, "name");

				messageList.add(name);
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	private void parseCheckPhotoList(Element root) {
		Element filter = null;
		try {
			NodeList tableList = root.getElementsByTagName("photo");
			for (int i = 0; i < tableList.getLength(); i++) {
				filter = (Element) tableList.item(i);
				String name = getAttribute(filter, "name");
				String message = getAttribute(filter, "message");
				String photoMast = getAttribute(filter, "photoMast");

				// Photo rules need both a name and a message; photoMast may be empty.
				if (!name.equals("") && !message.equals("")) {

					CheckEntity entity = new CheckEntity(name, message,photoMast);
					listCheckPhoto.add(entity);
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * DOM getAttribute gives "" for an absent attribute, and any exception here is logged and also
	 * yields "", so callers can compare with "" without null checks.
	 */
	private String getAttribute(Element filter, String name) {
		String result = "";
		try {

			result = filter.getAttribute(name);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getIdByName(String tabType, String value) {
		String results = "";

		SystemDataBaseUtil db = new SystemDataBaseUtil();
		results = db.getIdByName(tabType, value);
		// When the lookup returns the input unchanged and the table type contains "发生情况", a fixed
		// mapping applies. For example, "发生虫害" gives "2", and unknown names stay as they are. The
		// database is closed afterwards.
		if (results.equals(value) && tabType.contains("发生情况")) {
			switch (value) {
			case "发生病害":
				results = "1";
				break;
			case "发生虫害":
				results = "2";
				break;
			case "未发生":
				results = "0";
				break;
			default:
				break;
			}
		}
		db.close();

		return results;
	}

	public String getNameById(String tabType, String id) {
		String results = "";

		SystemDataBaseUtil db = new SystemDataBaseUtil();
		results = db.getNameById(tabType, id);
		// This is the inverse of getIdByName's fallback: "1", "2" and "0" map back to the three
		// names when the database returns the id unchanged.
		if (results.equals(id) && tabType.contains("发生情况")) {
			switch (id) {
			case "1":
				results = "发生病害";
				break;
			case "2":
				results = "发生虫害";
				break;
			case "0":
				results = "未发生";
				break;
			default:
				break;
			}
		}
		db.close();

		return results;
	}

	Object arrayResource = null;
	/**
	 * Set by read; null means no fields are prefilled.
	 */
	Map<String, String> mapValue;

	public static final String fieldString = "0";
	public static final String fieldInt = "1";
	public static final String fieldDouble = "2";
	public static final String fieldDateTime = "3";

	/**
	 * Unknown or empty type names, "DateTime2" among them, give fieldString. The mapping is the
	 * same as in the static overload.
	 */
	public String getFieldType(FieldEntity fieldEntity) {
		String result = fieldString;

		String type = fieldEntity.type;
		switch (type) {
		case "Int32":
		case "signInt32":
		case "Boolean":
			result = fieldInt;
			break;
		case "signDouble":
		case "Double":
			result = fieldDouble;
			break;
		case "DateTime":
		case "DateTimeYear":
			result = fieldDateTime;
			break;

		default:
			result = fieldString;
			break;
		}
		return result;

	}

	public static String getFieldType(String type) {
		String result = fieldString;

		switch (type) {
		case "Int32":
		case "signInt32":
		case "Boolean":
			result = fieldInt;
			break;
		case "signDouble":
		case "Double":
			result = fieldDouble;
			break;
		case "DateTime":
		case "DateTimeYear":
			result = fieldDateTime;
			break;

		default:
			result = fieldString;
			break;
		}
		return result;

	}

}
