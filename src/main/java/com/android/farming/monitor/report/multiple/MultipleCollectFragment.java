/*
 * Drives one occurred-or-not section of a multi-tab pest survey screen, bound to the survey type 0
 * or type 1 views of the hosting activity. When "yes" is checked, the user adds tabs through a
 * selection dialog. Each chosen template is copied into a new MultipleTask, given its own camera
 * request code, rendered by AddMultipleTabUtil and inserted at the top. addTaskList, addViewList
 * and the llContent children share one index order. bindAreaValue and bindValue validate input and
 * copy base values into the tabs. saveData then writes every tab's task and photos, or deletes
 * them when nothing occurred.
 */
package com.android.farming.monitor.report.multiple;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.Activity.location.LocationHelper;
import com.android.farming.R;
import com.android.farming.entity.DictionaryData;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.atlas.ShowAtlasDialog;
import com.android.farming.monitor.entity.Media;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.help.AddMultipleTabUtil;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.LengthFilter;
import com.android.farming.widget.MyGridView;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MultipleCollectFragment {
	LinearLayout llAddTab, llContent, llArea, llAddView;
	public boolean isHasHapen = false;
	RadioButton rbYes, rbNo;
	RadioGroup radioGroup;
	/**
	 * Last area text read from the area field or from a tab. It stays "0" until setArea,
	 * setDefaultArea or bindAreaValue reads it.
	 */
	public String area = "0";
	/**
	 * Base photo request code, 100 or 200, raised by one per added tab so each tab's code is
	 * distinct. For example, the first tab in survey type 0 gets 101 and the second gets 102.
	 */
	int takeCamera;
	// 0：病虫害调查，1：检疫调查
	int surveyType;
	public EditText etArea;
	/**
	 * Newest tab first. Index i here matches addViewList index i and llContent child i.
	 */
	public List<MultipleTask> addTaskList = new ArrayList<MultipleTask>();
	MultipleCollectActivity activity;
	CheckDataHelper checkDataHelper;
	InitializeDataHelper initializeDataHelper;
	ShowSelectTabDialog showSelectTabDialog;
	List<View> addViewList = new ArrayList<View>();
	ShowAtlasDialog showAtlasDialog;
	/**
	 * Check rules of the task that carries the sArea field, set by addDisTabInfo. bindAreaValue
	 * applies those tagged sArea.
	 */
	List<CheckEntity> areaListCheck = new ArrayList<CheckEntity>();
	/**
	 * Receives the selection dialog's choice. A MultipleTask template is deep-copied through a
	 * Gson round trip so edits don't reach the template, while taskRule stays shared. A
	 * DictionaryData pest becomes an "other" tab of rule type 7 or 8.
	 */
	ResultBack resultBack = new ResultBack() {
		@Override
		public void onResultBack(Object o) {
			if (o instanceof MultipleTask) {
				MultipleTask task = (MultipleTask) o;
				MultipleTask multipleTask = new MultipleTask();
				multipleTask.taskRule = task.taskRule;
				Gson gson = new Gson();
				multipleTask.taskEntity = gson.fromJson(
						gson.toJson(task.taskEntity), TaskEntity.class);
				// The copy first takes the template's ids. They are replaced by new UUIDs only
				// when canAddMoreTab allows repeated tabs, so a single-instance tab keeps the
				// template's guid.
				multipleTask.taskEntity.guid = task.taskEntity.guid;
				multipleTask.taskEntity.primaryId = task.taskEntity.primaryId;
				multipleTask.taskEntity.surveyDate = DateTimeTool.dfTime
						.format(new Date());
				// LocationHelper.location must be non-null when a tab is added.
				multipleTask.taskEntity.longitude = InitializeDataHelper.gpsDf
						.format(LocationHelper.location.getLongitude());
				multipleTask.taskEntity.latitude = InitializeDataHelper.gpsDf
						.format(LocationHelper.location.getLatitude());
				if (MultipleCollectUtil.canAddMoreTab(multipleTask)) {
					multipleTask.taskEntity.guid = UUID.randomUUID()
							.toString();
					multipleTask.taskEntity.primaryId = UUID.randomUUID()
							.toString();
				}
				addTab(multipleTask);
			}
			if (o instanceof DictionaryData) {
				DictionaryData data = (DictionaryData) o;
				if (surveyType == 0) {
					addOtherTab(data, 7);
				} else {
					addOtherTab(data, 8);
				}
			}
		}
	};
	/**
	 * The dialog is built on first click because it is filled from activity.multipleTaskList.
	 */
	View.OnClickListener addTabListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (showSelectTabDialog == null) {
				initSlectDialog();
			}
			showSelectTabDialog.showDialog();
		}
	};

	/**
	 * surveyType selects both the view id set and the base request code.
	 */
	public MultipleCollectFragment(
			MultipleCollectActivity multipleCollectActivity, int surveyType) {
		this.activity = multipleCollectActivity;
		this.surveyType = surveyType;
		if (surveyType == 0) {
			this.takeCamera = 100;
		} else {
			this.takeCamera = 200;
		}
		initView();
	}

	/**
	 * Starts with "no" selected and the add button hidden. Each radio change recomputes isHasHapen
	 * from rbYes, then refreshes visibility and may show the quarantine reminder.
	 */
	private void initView() {
		initializeDataHelper = new InitializeDataHelper(activity);
		if (surveyType == 0) {
			rbYes = (RadioButton) activity.findViewById(R.id.rb_yes);
			rbNo = (RadioButton) activity.findViewById(R.id.rb_no);
			radioGroup = (RadioGroup) activity.findViewById(R.id.radio_group);
			llAddView = (LinearLayout) activity.findViewById(R.id.ll_add_view);
			llAddTab = (LinearLayout) activity.findViewById(R.id.ll_add_tab);
			etArea = (EditText) activity.findViewById(R.id.et_area);
			llArea = (LinearLayout) activity.findViewById(R.id.ll_area);
			llContent = (LinearLayout) activity.findViewById(R.id.ll_content);
		} else {
			rbYes = (RadioButton) activity.findViewById(R.id.rb_yes1);
			rbNo = (RadioButton) activity.findViewById(R.id.rb_no1);
			radioGroup = (RadioGroup) activity.findViewById(R.id.radio_group1);
			llAddView = (LinearLayout) activity.findViewById(R.id.ll_add_view1);
			llAddTab = (LinearLayout) activity.findViewById(R.id.ll_add_tab1);
			etArea = (EditText) activity.findViewById(R.id.et_area1);
			llArea = (LinearLayout) activity.findViewById(R.id.ll_area1);
			llContent = (LinearLayout) activity.findViewById(R.id.ll_content1);
		}
		llAddTab.setOnClickListener(addTabListener);
		llAddView.setVisibility(View.GONE);
		rbNo.setSelected(true);
		checkDataHelper = new CheckDataHelper(activity);
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						isHasHapen = rbYes.isChecked();
						updateView();
						showQuarantineReminder();
					}
				});
	}

	/**
	 * Int32 allows digits only. Double allows decimals, plus a LengthFilter when lengthFilter
	 * converts to a positive number. Any other type leaves the input unchanged.
	 */
	private void setAreaInput(FieldEntity fieldEntity) {
		switch (fieldEntity.type) {
		case "Int32":
			etArea.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case "Double":
			etArea.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL);
			int length = StrUtil.convertInt(fieldEntity.lengthFilter);
			if (length > 0) {
				etArea.setFilters(new InputFilter[] { new LengthFilter(length) });
			}
			break;
		}
	}

	/**
	 * For survey type 0, a task of SurveyType 7 supplies the free-pest rule, types 3 and 8 are
	 * skipped and all others are listed. For type 1, type 8 supplies the rule and type 3 is
	 * listed. With no matching task, taskRule is passed as null.
	 */
	private void initSlectDialog() {
		List<MultipleTask> list = new ArrayList<MultipleTask>();
		TaskRule taskRule = null;
		for (MultipleTask task : activity.multipleTaskList) {
			if (surveyType == 0) {
				if (task.taskRule.SurveyType == 7) {
					taskRule = task.taskRule;
				} else if (task.taskRule.SurveyType == 3
						|| task.taskRule.SurveyType == 8) {
					// 不在本页列出
				} else {
					list.add(task);
				}
			} else {
				if (task.taskRule.SurveyType == 8) {
					taskRule = task.taskRule;
				} else if (task.taskRule.SurveyType == 3) {
					list.add(task);
				}
			}
		}
		showSelectTabDialog = new ShowSelectTabDialog(activity, list, taskRule,
				surveyType, resultBack);
	}

	/**
	 * "Yes" shows the add button and tab list and hides the area input. "No" does the reverse.
	 */
	private void updateView() {
		rbYes.setSelected(isHasHapen);
		rbNo.setSelected(!isHasHapen);
		if (isHasHapen) {
			llAddView.setVisibility(View.VISIBLE);
			llArea.setVisibility(View.GONE);
			llContent.setVisibility(View.VISIBLE);
		} else {
			llAddView.setVisibility(View.GONE);
			llArea.setVisibility(View.VISIBLE);
			llContent.setVisibility(View.GONE);
		}

	}

	/**
	 * 添加其他病虫害选项卡
	 */
	private void addOtherTab(DictionaryData data, int taskType) {
		// The first task with the given SurveyType is the template. If there is none, nothing is
		// added. Both entity and rule are deep-copied because TabOtherName is overwritten per
		// pest.
		MultipleTask getTask = null;
		for (MultipleTask task : activity.multipleTaskList) {
			if (task.taskRule.SurveyType == taskType) {
				getTask = task;
				break;
			}
		}
		if (getTask == null) {
			return;
		}
		MultipleTask multipleTask = new MultipleTask();
		Gson gson = new Gson();
		multipleTask.taskEntity = gson.fromJson(gson.toJson(getTask.taskEntity),
				TaskEntity.class);
		multipleTask.taskRule = gson.fromJson(gson.toJson(getTask.taskRule),
				TaskRule.class);
		// 选项卡名称取所选病虫害名称
		multipleTask.taskRule.TabOtherName = data.name;
		for (int i = 0; i < multipleTask.taskEntity.listEntity.size(); i++) {
			FieldEntity fieldEntity = multipleTask.taskEntity.listEntity.get(i);
			// The type field is hidden and set to the disease text or the insect text, depending
			// on whether TypeName contains the disease marker.
			if (fieldEntity.fieldName.equals("diseasesType")) {
				multipleTask.taskEntity.listEntity.get(i).visible = false;
				multipleTask.taskEntity.listEntity.get(i).visibleForValue = "";
				if (data.TypeName.contains("病害")) {
					multipleTask.taskEntity.listEntity.get(i).textValue = "发生病害";
				} else {
					multipleTask.taskEntity.listEntity.get(i).textValue = "发生虫害";
				}
			}
			// The name fields take the pest name, and arrayName is cleared so they no longer offer
			// a pick list.
			if (fieldEntity.fieldName.equals("diseasesName")
					|| fieldEntity.fieldName.equals("diseasesName_addField")) {
				multipleTask.taskEntity.listEntity.get(i).textValue = data.name;
				multipleTask.taskEntity.listEntity.get(i).arrayName = "";
			}
		}
		// Ids are always fresh here, so each pest added this way is stored as a separate record.
		multipleTask.taskEntity.guid = UUID.randomUUID().toString();
		multipleTask.taskEntity.primaryId = UUID.randomUUID().toString();
		multipleTask.taskEntity.surveyDate = DateTimeTool.dfTime.format(new Date());
		multipleTask.taskEntity.longitude = InitializeDataHelper.gpsDf
				.format(LocationHelper.location.getLongitude());
		multipleTask.taskEntity.latitude = InitializeDataHelper.gpsDf
				.format(LocationHelper.location.getLatitude());
		addTab(multipleTask);
	}

	/**
	 * 添加一个病虫害选项卡
	 */
	public void addTab(final MultipleTask multipleTask) {
		// Inflates one tab and wires four controls. The collapse toggle hides the body while
		// iv_switch is selected. The explanation button and the atlas button come next, the atlas
		// guarded against double clicks. The last is the delete button.
		View view = View.inflate(activity, R.layout.view_collect_tab, null);
		MyGridView gridView = view.findViewById(R.id.grid_view);
		final ImageView iv_switch = view.findViewById(R.id.iv_switch);
		TextView tv_tab_name = view.findViewById(R.id.tv_tab_name);
		tv_tab_name.setText(multipleTask.taskRule.TabOtherName);
		final LinearLayout ll_content = view.findViewById(R.id.ll_content);
		final LinearLayout ll_view = view.findViewById(R.id.ll_view);
		iv_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iv_switch.isSelected()) {
					ll_view.setVisibility(View.VISIBLE);
					iv_switch.setSelected(false);
				} else {
					iv_switch.setSelected(true);
					ll_view.setVisibility(View.GONE);
				}
			}
		});
		view.findViewById(R.id.view_shuoming).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initializeDataHelper.showTabExplanation(
								multipleTask.taskEntity.messageList,
								multipleTask.taskEntity.SqTabName, "",
								1);
					}
				});
		view.findViewById(R.id.view_baike).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (activity.isDoubleClick()) {
							return;
						}
						if (showAtlasDialog == null) {
							showAtlasDialog = new ShowAtlasDialog(activity);
						}
						showAtlasDialog.showDialog(
								multipleTask.taskRule.PlantName,
								multipleTask.taskRule.TabOtherName);
					}
				});
		view.findViewById(R.id.view_delete).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// After confirmation, the stored task and its photos are removed from the
						// file database before the tab is removed from the screen.
						activity.showAlertDialog(
								"确定未发生病虫害，移除此项调查?",
								"移除", R.color.red,
								new PositiveButtonClick() {
									@Override
									public void onClick() {
										FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
										fileDataBaseUtil.deleteTaskById(multipleTask.taskEntity.guid);
										if (multipleTask.addReportTabUtil.photoManger != null) {
											for (Media media : multipleTask.addReportTabUtil.photoManger
													.getPhotoList()) {
												fileDataBaseUtil
														.deletemedia(media.primaryId);
											}
										}
										fileDataBaseUtil.close();
										delete(multipleTask.taskEntity.guid);
									}
								});
					}
				});
		// Pre-increment, so the code stored on the task equals the one passed to
		// AddMultipleTabUtil.
		multipleTask.takeCamera = ++takeCamera;
		// Runs before addTabView so the hidden flags apply when the field views are built.
		resetDisData(multipleTask);
		multipleTask.addReportTabUtil = new AddMultipleTabUtil(activity,
				multipleTask.taskRule.TabOtherName, takeCamera, gridView);
		multipleTask.addReportTabUtil.addTabView(ll_content,
				multipleTask.taskEntity, activity.plantLandInfo,
				multipleTask.taskRule);
		// All three lists insert at index 0 to stay aligned, which delete relies on.
		addTaskList.add(0, multipleTask);
		addViewList.add(0, view);
		llContent.addView(view, 0);
	}

	/**
	 * isHappen is forced to "1" and hidden. Base fields are hidden because setBaseValue fills them
	 * from the activity's base entity.
	 */
	private void resetDisData(MultipleTask multipleTask) {
		for (int i = 0; i < multipleTask.taskEntity.listEntity.size(); i++) {
			FieldEntity fieldEntity = multipleTask.taskEntity.listEntity.get(i);
			if (fieldEntity.fieldName.equals("isHappen")) {
				multipleTask.taskEntity.listEntity.get(i).textValue = "1";
				multipleTask.taskEntity.listEntity.get(i).visible = false;
			}
			if (fieldEntity.baseField) {
				multipleTask.taskEntity.listEntity.get(i).visible = false;
				multipleTask.taskEntity.listEntity.get(i).visibleForValue = "";
			}
		}
	}

	/**
	 * Routes a photo result to the tab whose request code matches. An unmatched code is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (int i = 0; i < addTaskList.size(); i++) {
			MultipleTask task = addTaskList.get(i);
			if (task.takeCamera == requestCode) {
				task.addReportTabUtil.hanldPhoto(data, resultCode);
				break;
			}
		}
	}

	/**
	 * 删除选项卡
	 */
	private void delete(String guid) {
		int location = -1;
		for (int i = 0; i < addTaskList.size(); i++) {
			if (guid.equals(addTaskList.get(i).taskEntity.guid)) {
				location = i;
				break;
			}
		}
		if (location == -1)
			return;
		if (addTaskList.get(location).taskRule.SurveyType == 7
				|| addTaskList.get(location).taskRule.SurveyType == 8) {
			showSelectTabDialog
					.deleteName(addTaskList.get(location).taskRule.TabOtherName);
		} else {
			showSelectTabDialog
					.deleteTab(addTaskList.get(location).taskRule.TableName);
		}
		// Removes the same index from all three aligned lists, then posts the activity's runnable
		// after 200 ms.
		addTaskList.remove(location);
		addViewList.remove(location);
		llContent.removeViewAt(location);
		activity.mHandler.postDelayed(activity.runnable, 200);
	}

	/**
	 * Goes through setArea, so a tab's area field takes precedence over etArea.
	 */
	public double getArea() {
		setArea();
		return activity.convertD(area);
	}

	/**
	 * When this section's area is zero, it copies a positive area from the other fragment: type 1
	 * reads fragment1, type 0 reads fragment2. For example, with a blank type 1 field and
	 * fragment1 reporting 2.5, etArea becomes "2.5".
	 */
	private void setDefaultArea() {
		area = etArea.getText().toString().trim();
		if (surveyType == 1
				&& activity.convertD(area) == 0.0
				&& activity.fragment1 != null) {
			double dArea = activity.fragment1.getArea();
			if (dArea > 0) {
				etArea.setText(dArea + "");
				area = etArea.getText().toString().trim();
			}
		}
		if (surveyType == 0
				&& activity.convertD(area) == 0.0
				&& activity.fragment2 != null) {
			double dArea = activity.fragment2.getArea();
			if (dArea > 0) {
				etArea.setText(dArea + "");
				area = etArea.getText().toString().trim();
			}
		}
	}

	/**
	 * When not occurred, the area must be non-zero unless the matching activity flag is set. Then
	 * each sArea-tagged check runs against a one-entry map holding an sArea field built from the
	 * area. When occurred, at least one tab is required.
	 */
	public boolean bindAreaValue() {
		area = etArea.getText().toString().trim();
		if (!isHasHapen) {
			setDefaultArea();
			area = etArea.getText().toString().trim();
			if (surveyType == 0
					&& activity.convertD(area) == 0.0
					&& !activity.hasDiseasesNotOtherIng) {
				activity.makeToast("请填写病虫害调查面积");
				return false;
			}
			if (surveyType == 1
					&& activity.convertD(area) == 0.0
					&& !activity.hasJiYianIngNotOtherIng) {
				activity.makeToast("请填检疫调查面积");
				return false;
			}
			// Stops at the first failing check, which reports the problem itself.
			for (CheckEntity checkEntity : areaListCheck) {
				if (checkEntity.tag.contains("sArea")) {
					Map<String, FieldEntity> map = new HashMap<String, FieldEntity>();
					FieldEntity fieldEntity = new FieldEntity();
					fieldEntity.textValue = area;
					fieldEntity.fieldName = "sArea";
					fieldEntity.name = surveyType == 0 ? "病虫害调查面积"
							: "检疫调查面积";
					map.put("sArea", fieldEntity);
					if (!checkDataHelper
							.checkValueForMultipleBase(map, checkEntity)) {
						return false;
					}
				}
			}
		} else {
			if (addTaskList.size() == 0) {
				if (surveyType == 0) {
					activity.showSureDialog("您选择了发生病虫害，请添加病虫害信息");
				} else {
					activity.showSureDialog("您选择了发生检疫病虫害，请在检疫调查处添加病虫害信息");
				}
				return false;
			}
		}
		if (!isHasHapen) {

		}
		return true;
	}

	/**
	 * Not occurred needs no tab validation. Otherwise each tab first receives base values and is
	 * then validated, stopping at the first failure. After that the area is refreshed from the
	 * tabs.
	 */
	public boolean bindValue() {
		if (!isHasHapen) {
			return true;
		}
		for (int i = 0; i < addTaskList.size(); i++) {
			MultipleTask task = addTaskList.get(i);
			setBaseValue(i);
			if (!task.addReportTabUtil.bindValue(false)) {
				return false;
			}
		}
		setArea();
		return true;
	}

	/**
	 * Collects each tab's warnings in list order, newest tab first.
	 */
	public ArrayList<String> getWarmMessage() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < addTaskList.size(); i++) {
			list.addAll(addTaskList.get(i).addReportTabUtil.getWarmMessage());
		}
		return list;
	}

	/**
	 * Any tab field named like a base entity field gets the base text in both its entity and its
	 * editor. This assumes viewList is index-aligned with listEntity. UserId and landId are always
	 * copied, while date and coordinates are copied only when empty.
	 */
	private void setBaseValue(int num) {
		for (int i = 0; i < addTaskList.get(num).taskEntity.listEntity.size(); i++) {
			FieldEntity entity = addTaskList.get(num).taskEntity.listEntity
					.get(i);
			if (entity.fieldName.equals("isHappen")) {
				addTaskList.get(num).taskEntity.listEntity.get(i).textValue = "1";
			}
			for (int j = 0; j < activity.baseTaskEntity.listEntity.size(); j++) {
				FieldEntity baseFieldEntity = activity.baseTaskEntity.listEntity
						.get(j);
				if (entity.fieldName.equals(baseFieldEntity.fieldName)) {
					// 如果有基本信息相同的
					addTaskList.get(num).taskEntity.listEntity.get(i).textValue = baseFieldEntity.textValue;
					addTaskList.get(num).addReportTabUtil.viewList.get(i).editText
							.setText(baseFieldEntity.textValue);
				}
			}
			addTaskList.get(num).taskEntity.UserId = activity.baseTaskEntity.UserId;
			if (addTaskList.get(num).taskEntity.surveyDate.equals("")) {
				addTaskList.get(num).taskEntity.surveyDate = activity.baseTaskEntity.surveyDate;
			}
			if (addTaskList.get(num).taskEntity.longitude.equals("")) {
				addTaskList.get(num).taskEntity.longitude = activity.baseTaskEntity.longitude;
				addTaskList.get(num).taskEntity.latitude = activity.baseTaskEntity.latitude;
			}
			addTaskList.get(num).taskEntity.landId = activity.plantLandInfo.guid;
		}
	}

	/**
	 * Starts from etArea's raw text. The first tab in list order that has a dArea or sArea field
	 * decides the area: its stored text if non-empty, otherwise its editor text when viewList
	 * matches the field count.
	 */
	public void setArea() {
		area = etArea.getText().toString();
		for (MultipleTask task : addTaskList) {
			for (int i = 0; i < task.taskEntity.listEntity.size(); i++) {
				FieldEntity fieldEntity = task.taskEntity.listEntity.get(i);
				if (fieldEntity.fieldName.equals("dArea")
						|| fieldEntity.fieldName.equals("sArea")) {
					if (!fieldEntity.textValue.equals("")) {
						area = fieldEntity.textValue;
						return;
					}
					if (task.addReportTabUtil != null
							&& task.addReportTabUtil.viewList.size() == task.taskEntity.listEntity
									.size()) {
						area = task.addReportTabUtil.viewList.get(i).editText
								.getText().toString();
						return;
					}
				}
			}
			for (FieldEntity entity : task.taskEntity.listEntity) {
				if ((entity.fieldName.equals("dArea") || entity.fieldName
						.equals("sArea"))
						&& !entity.textValue.equals("")) {
					area = entity.textValue;
					return;
				}
			}
		}
	}

	/**
	 * 返回选项卡列表
	 */
	public void setAddTab(Map<String, String> map) {
		for (MultipleTask task : addTaskList) {
			map.put(task.taskEntity.SqTabName, task.taskRule.SurveyType + "");
		}
	}

	/**
	 * 保存数据
	 */
	public long saveData(Map<String, String> map) {
		if (isHasHapen) {
			FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
			for (MultipleTask task : activity.multipleTaskList) {
				if (MultipleCollectUtil.canAddMoreTab(task)) {
					fileDataBaseUtil.deleteTaskById(task.taskEntity.guid);
				}
			}
			fileDataBaseUtil.close();
		}
		long numLong = 1;
		if (!isHasHapen) {
			FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
			for (MultipleTask task : addTaskList) {
				if (map.containsKey(task.taskRule.TableName)) {
					map.remove(task.taskRule.TableName);
				}
				if (task.addReportTabUtil.photoManger != null) {
					for (Media media : task.addReportTabUtil.photoManger
							.getPhotoList()) {
						fileDataBaseUtil.deletemedia(media.primaryId);
					}
					fileDataBaseUtil.deleteTaskById(task.taskEntity.guid);
				}
			}
			fileDataBaseUtil.close();
			return numLong;
		} else {
			FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();

			for (MultipleTask task : addTaskList) {
				if (task.addReportTabUtil.photoManger != null) {
					fileDataBaseUtil.saveMedia(task.addReportTabUtil.photoManger
							.getPhotoList());
				}
				task.taskEntity.statue = 0;
				long longNum = fileDataBaseUtil.saveTask(task.taskEntity);
				map.put(task.taskEntity.SqTabName, task.taskRule.TabOtherName + "");
				// Keeps the last result below 1. For example, saves returning 5, 0 and 3 give 0.
				if (longNum < 1) {
					numLong = longNum;
				}
			}
			fileDataBaseUtil.close();
			return numLong;
		}
	}

	/**
	 * 根据调查面积字段设置面积输入方式和校验规则
	 */
	public void addDisTabInfo() {
		for (MultipleTask task : activity.multipleTaskList) {
			if (surveyType == 0) {
				if (task.taskEntity.SurveyType == 8
						|| task.taskEntity.SurveyType == 3) {
					continue;
				}
			} else if (surveyType == 1) {
				if (task.taskEntity.SurveyType != 8
						&& task.taskEntity.SurveyType != 3) {
					continue;
				}
			}
			for (FieldEntity fieldEntity : task.taskEntity.listEntity) {
				if (fieldEntity.fieldName.equals("sArea")) {
					setAreaInput(fieldEntity);
					areaListCheck = task.taskEntity.listCheck;
					break;
				}
			}
		}
		if (showSelectTabDialog == null) {
			initSlectDialog();
		}
	}

	/**
	 * 如果有历史数据包含此病虫害，添加一次此病虫害选项卡
	 */
	public void updateHappenValue(String nameArray) {
		Map<String, String> map = new HashMap<String, String>();
		for (MultipleTask task : addTaskList) {
			if (!nameArray.contains(task.taskEntity.SqTabName)) {
				task.addReportTabUtil.updateHappenValue();
			}
			map.put(task.taskEntity.SqTabName, "");
		}
		for (MultipleTask task : activity.multipleTaskList) {
			if (!nameArray.contains(task.taskEntity.SqTabName)) {
				continue;
			}
			if (map.containsKey(task.taskEntity.SqTabName)) {
				continue;
			}
			if (surveyType == 0) {
				if (task.taskEntity.SurveyType == 8
						|| task.taskEntity.SurveyType == 3) {
					continue;
				}
			} else if (surveyType == 1) {
				if (task.taskEntity.SurveyType != 8
						&& task.taskEntity.SurveyType != 3) {
					continue;
				}
			}
			FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
			TaskEntity lastEntity = fileDataBaseUtil
					.queryLastData(task.taskRule.TableName,
							activity.plantLandInfo.guid, "", "");
			fileDataBaseUtil.close();
			if (lastEntity != null) {
				double value = checkDataHelper.getDataValue(lastEntity,
						task.taskRule.DiseaseField);
				if (value > 0) {
					addTab(task);
					if (showSelectTabDialog == null) {
						initSlectDialog();
					}
					showSelectTabDialog.addDefaultTab(task.taskEntity.SqTabName);
					isHasHapen = true;
					// Changing the check also fires the radio listener, which may show the
					// quarantine reminder.
					rbYes.setChecked(true);
					updateView();
				}
			}
		}
	}

	/**
	 * 检疫调查选择发生时显示提醒，选择取消则恢复为未发生
	 */
	private void showQuarantineReminder() {
		String reminder = SharedPreUtil.read("quarantineReminder");
		if (surveyType != 0
				&& !StrUtil.isNull(reminder) && isHasHapen) {
			activity.showMessageDialog("提醒", reminder, R.color.red, "取消", "确定",
					new ResultBack() {
						@Override
						public void onResultBack(Object o) {
							if (o.toString().equals("0")) {
								isHasHapen = false;
								rbNo.setChecked(true);
								updateView();
							}
						}
					});
		}
	}
}
