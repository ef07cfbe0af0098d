/*
 * Carries one survey record for the task table: location, date, status and the field values in
 * fieldMap. It also holds the field descriptors, check rules, photo rules, messages and SqTabName,
 * of the same types that ReadXMLOpt produces for its table.
 */
package com.android.farming.xml;

import com.android.farming.monitor.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对应于表task字段
 * 
 */
public class TaskEntity extends BaseEntity implements Serializable {
	public String landId = "";
	public String UserId = "";
	public String surveyDate = "";
	public String longitude = "";
	public String latitude = "";
	public String mark = "";
	/**
	 * Keyed by field name, which is the shape of the value map that ReadXMLOpt.read uses to
	 * prefill fields.
	 */
	public Map<String, String> fieldMap = new HashMap<String, String>();
	public String masterTab;
	public List<FieldEntity> listEntity = new ArrayList<FieldEntity>();
	public String itemList = "";
	public String itemList2 = "";
	public String itemTabList;
	public List<CheckEntity> listCheck = new ArrayList<CheckEntity>();
	public List<CheckEntity> listCheckPhoto = new ArrayList<CheckEntity>();
	public List<String> messageList = new ArrayList<String>();
	/**
	 * Starts at -1 until a status is assigned.
	 */
	public int statue = -1;
	public String guid = "";
	public String primaryId = "";
	public String tabType = "";
	public String tabName = "";
	public String SqTabName="";

	public int SurveyMultiple;
	public int imgCount;
	public int haveHappen=0;
	
	public String groupTitle="";
	
	public TaskEntity() {
		super();
	}

}
