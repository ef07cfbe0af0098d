/*
 * Shows one plant's survey tasks, with the plant taken from the MyTaskType intent extra and the
 * tasks loaded from the system database as groups of TaskRule entries. initView loads the groups
 * and scans them for equipment, point and multiple-survey rules. It then reaches initTaskList,
 * either directly, through searchTaskList, or from an equipment query callback. initTaskList
 * rebuilds the equipment and expanded-group maps and sets a flat ChildAdapter or a grouped
 * GroupAdapter. It then chains into getLandInfo and loadLandLastData. The adapters read the fields
 * list, taskList, map and mapEquipment at bind time, so those must be assigned before an adapter
 * is set or notified.
 */
package com.android.farming.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.LandInfo;
import com.android.farming.monitor.entity.MyTaskType;
import com.android.farming.monitor.entity.TabListEntity;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.monitor.report.help.TabLocationUtil;
import com.android.farming.monitor.report.multiple.MultipleCollectUtil;
import com.android.farming.monitor.util.TaskListUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.RatioRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class TaskListActivity extends BaseActivity {
	/**
	 * Set once in onCreate from the intent; the intent must carry this extra, since the next use
	 * dereferences it without a null check.
	 */
	MyTaskType myTaskType;

	/**
	 * Task groups shown by GroupAdapter; the database queries replace the whole list, and adapters
	 * read this field at bind time rather than keeping a copy.
	 */
	List<TabListEntity> list=new ArrayList<>();
	RecyclerView recyclerView;
	ChildAdapter adapter;
	GroupAdapter groupAdapter;
	View viewHeightBar;
	/**
	 * Rows of ChildAdapter; only assigned when there is a single group and TaskType is empty, and
	 * then it is the same list object as that group's taskList.
	 */
	List<TaskRule> taskList=new ArrayList<>();
	/**
	 * Extra rules that searchTaskList appends to the group holding a multiple-survey rule.
	 */
	List<TaskRule> addTaskList=new ArrayList<>();
	/**
	 * Used as a set, with each table name stored as both key and value: in-cycle rules whose
	 * TableName is present show tv_notab instead of the forward arrow.
	 */
	Map<String,String>  mapEquipment=new HashMap<>();
	/**
	 * Set in initView when any rule has SurveyType 5; onActivityResult only refreshes mapEquipment
	 * when it is true.
	 */
	boolean hasEquipment=false;
	/**
	 * Set of expanded group names keyed by TaskName; a group's view_on card is shown while its
	 * name is present.
	 */
	Map<String,String> map=new HashMap<>();
	InitializeDataHelper initializeDataHelper;
	TaskListUtil taskListUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myTaskType= (MyTaskType) getIntent().getSerializableExtra("MyTaskType");

		// An empty TaskType selects the second layout, and initTaskList uses the same test to
		// decide whether to show a flat list.
		if(myTaskType.TaskType.equals("")){
			setContentView(R.layout.activity_task_list2);
		}else{
			setContentView(R.layout.activity_task_list);
		}

		StatusBarCompat.setStatusBar(this);
		initView();
	}

	/**
	 * Re-queries both lists, replacing those initView loaded, then merges addTaskList into one
	 * group and shows the result.
	 */
	private void searchTaskList(){
		int pos=-1;
		SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
		list=systemDataBaseUtil.searchTaskListTask(myTaskType.PlantName);
		addTaskList=systemDataBaseUtil.searchTaskListTaskForAdd(myTaskType.PlantName);
		systemDataBaseUtil.close();

		// The break only leaves the inner loop, so pos ends as the last group holding a
		// multiple-survey rule; for example, matches in groups 0 and 2 give pos 2.
		for (int m=0;m<list.size();m++){
			for (TaskRule taskRule:list.get(m).taskList){
				if(taskRule.SurveyMultiple==1){
					pos=m;
					break;
				}
			}
		}

		if(pos!=-1){
			list.get(pos).taskList.addAll(addTaskList);
			// The count is recomputed only when it is zero, adding one per appended in-cycle rule;
			// for example, three added rules with two in cycle give ingCount 2. A nonzero count is
			// left as it was.
			if(list.get(pos).ingCount==0){
				for (TaskRule taskRule:addTaskList){
					int memberAdd=taskRule.isInCycle ? 1 : 0;
					list.get(pos).ingCount=list.get(pos).ingCount + memberAdd;
				}
			}
			// Moves in-cycle rules ahead of the others; Collections.sort is stable, so each half
			// keeps its database order.
			try {
				ComparatorTab comparator = new ComparatorTab();
				Collections.sort(list.get(pos).taskList, comparator);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		initTaskList();
	}


	private void initView() {
		viewHeightBar=findViewById(R.id.view_height_bar);
		recyclerView=findViewById(R.id.recycler_view);
		initTileView(myTaskType.PlantName+"调查任务");
		// Sizes the spacer view to the status bar height so the content starts below the status
		// bar.
		int height= StatusBarCompat.getStatusBarHeight(this);
		ViewGroup.LayoutParams layoutParams=viewHeightBar.getLayoutParams();
		layoutParams.height=height;
		viewHeightBar.setLayoutParams(layoutParams);

		taskListUtil=new TaskListUtil(this,myTaskType);
		initializeDataHelper=new InitializeDataHelper(this);
		SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
		list=systemDataBaseUtil.searchTaskListTask(myTaskType.PlantName);
		addTaskList=systemDataBaseUtil.searchTaskListTaskForAdd(myTaskType.PlantName);
		systemDataBaseUtil.close();

		boolean hasPoint=false;
		boolean hasMore=false;

		// A single pass sets all three flags. The flags are never cleared, so one matching rule
		// anywhere is enough.
		for (int m=0;m<list.size();m++){
			for (TaskRule taskRule:list.get(m).taskList){
				if(taskRule.SurveyType==5){
					hasEquipment=true;
				}
				if(taskRule.SurveyType==4){
					hasPoint=true;
				}
				if(taskRule.SurveyMultiple==1){
					hasMore=true;
				}
			}
		}


		// Point relations are loaded only when some rule has SurveyType 4.
		if(hasPoint){
			taskListUtil.getPointTabRelation();
		}


		// The multiple-survey path takes precedence, so the equipment relation query below does
		// not run in that path even when hasEquipment is true.
		if(hasMore){
            searchTaskList();
		}else {
			if (hasEquipment) {
				// The list is shown at once and rebuilt when the equipment query returns; each
				// initTaskList call recreates the adapter and calls getLandInfo again.
				initTaskList();
				taskListUtil.selectEquipmentRelationalListTable(new ResultBack() {
					@Override
					public void onResultBack(Object result) {
						initTaskList();
					}
				});
			} else {
				initTaskList();
			}
		}
	}


	/**
	 * A stored "1" under the plant-specific key marks land info as already fetched. In that case
	 * it refreshes without a callback, only when TabUtil allows it, and loads last data
	 * immediately. Otherwise it waits for the fetch callback before loading.
	 */
	private void getLandInfo() {

		if(SharedPreUtil.read(myTaskType.PlantName+"getLandInfo").equals("1")){
			if(TabUtil.canLoadData(TabUtil.refreshLandPoint,myTaskType.PlantName)){
				taskListUtil.getLandInfo(null);
			}
			loadLandLastData();
		}else {
			taskListUtil.getLandInfo(new ResultBack() {
				@Override
				public void onResultBack(Object result) {
					loadLandLastData();
				}
			});
		}
	}

	/**
	 * Returns early when the plant has no circle land; otherwise it asks MultipleCollectUtil for
	 * the last reports of the land tables below.
	 */
	private void loadLandLastData() {
		// Created on the calling thread, so the collector can post results back to it.
		Handler mHandler=new Handler();
		TabLocationUtil tabLocationUtil=new TabLocationUtil(this);
		LandInfo report=tabLocationUtil.getCircleLand(myTaskType.PlantName);
		if(report==null){
			return;
		}

		// Builds a comma-separated list of table names for in-cycle rules whose survey type
		// carries land; for example, tables A and B give "A,B", and no match leaves it empty and
		// skips the request.
		String m="";
		FileDataBaseUtil fileDataBaseUtil=new FileDataBaseUtil();
		for (TabListEntity tabListEntity:list){
			for (TaskRule taskRule:tabListEntity.taskList){
				if(taskRule.isInCycle && TabLocationUtil.tabHasLand(taskRule.SurveyType)){
					if(!m.equals("")){
						m=m+",";
					}
					m=m+taskRule.TableName;
				}
			}
		}

		fileDataBaseUtil.close();

		if(report!=null && !m.equals("")){
			MultipleCollectUtil multipleCollectUtil=new MultipleCollectUtil();
			multipleCollectUtil.selectLastReportByMoreTabName(report.plantStyle,this,report.guid,m,mHandler);
		}
	}

	/**
	 * Can be reached from asynchronous callbacks, so it stops once the activity is finishing to
	 * avoid setting adapters on a closing screen.
	 */
	private void initTaskList(){
		if(isFinishing()){
			return;
		}
		// Both maps are rebuilt on every call. Taps that expanded or collapsed groups are
		// therefore reset, and groups with a nonzero ingCount start expanded.
		mapEquipment=new HashMap<>();
		map=new HashMap<>();
		SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
		// Equipment-related table names come from the dictionary entry "equipmentRelationalList",
		// and each name maps to itself.
		String[] tabNames=systemDataBaseUtil.getDictionarys("equipmentRelationalList");
		systemDataBaseUtil.close();
		for (int m=0;m<tabNames.length;m++){
			mapEquipment.put(tabNames[m],tabNames[m]);
		}

		// A single group without a task type is shown as a flat list
		if(list.size()==1 && myTaskType.TaskType.equals("")){
			taskList=list.get(0).taskList;
			adapter=new ChildAdapter();
			recyclerView.setAdapter(adapter);
		}else {
			for (TabListEntity tabListEntity:list){
				if(tabListEntity.ingCount>0){
					map.put(tabListEntity.TaskName,tabListEntity.TaskName);
				}
			}
			groupAdapter=new GroupAdapter();
			recyclerView.setAdapter(groupAdapter);
		}
		getLandInfo();
	}


	/**
	 * Binds taskList rows in the flat layout; each tap passes the rule and the equipment map to
	 * TaskListUtil.
	 */
	class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(TaskListActivity.this).inflate(R.layout.item_my_task, parent, false);
			return new ChildAdapter.ViewContentHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewContentHolder viewBindHolder = (ViewContentHolder) holder;
			final TaskRule taskRule = taskList.get(position);
			viewBindHolder.tv_name.setText(taskRule.TableCharName);

			viewBindHolder.tv_date.setText(taskRule.showCycle);
			viewBindHolder.tv_type.setText(taskRule.tabCycleMessage);
			// An empty cycle message hides the badge; tabCycleType "1" colours it green and any
			// other value yellow.
			if(taskRule.tabCycleMessage.equals("")){
				viewBindHolder.tv_type.setVisibility(View.GONE);
			}else {
				viewBindHolder.tv_type.setVisibility(View.VISIBLE);
			}
			if(taskRule.tabCycleType.equals("1")) {
				viewBindHolder.tv_type.setBackgroundResource(R.drawable.bg_green);
			}else {
				viewBindHolder.tv_type.setBackgroundResource(R.drawable.bg_yellow);
			}


			// Both branches set both views because holders are recycled and would otherwise keep
			// the previous row's state.
			if(mapEquipment.containsKey(taskRule.TableName) && taskRule.isInCycle){
				viewBindHolder.tv_notab.setVisibility(View.VISIBLE);
				viewBindHolder.iv_go.setVisibility(View.GONE);
			}else {
				viewBindHolder.tv_notab.setVisibility(View.GONE);
				viewBindHolder.iv_go.setVisibility(View.VISIBLE);
			}
			viewBindHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					taskListUtil.surveySinle(taskRule,mapEquipment);
				}
			});

		}


		@Override
		public int getItemCount() {
			return taskList.size();
		}

		public class ViewContentHolder extends RecyclerView.ViewHolder {
			public View rootView;
			 TextView tv_name;
			 ImageView iv_go;
			 TextView tv_date;
			 TextView tv_type;
     		 TextView tv_notab;
			public ViewContentHolder(View itemView) {
				super(itemView);
				rootView = itemView;
				tv_name=itemView.findViewById(R.id.tv_name);
				iv_go=itemView.findViewById(R.id.iv_go);
				tv_date=itemView.findViewById(R.id.tv_date);
				tv_type=itemView.findViewById(R.id.tv_type);
				tv_notab=itemView.findViewById(R.id.tv_notab);

			}
		}
	}

	/**
	 * Binds one card per group. The group's rule rows are inflated into ll_content on every bind
	 * rather than held in a nested RecyclerView.
	 */
	class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(TaskListActivity.this).inflate(R.layout.item_group_mytask, parent, false);
			return new ViewContentHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewContentHolder viewBindHolder = (ViewContentHolder) holder;
			final TabListEntity tab = list.get(position);

			// Groups that allow multiple surveys get the highlighted background, white divider,
			// selected title and both survey buttons.
			if(tab.canSurveyMultiple){
				viewBindHolder.btn_survey1.setVisibility(View.VISIBLE);
				viewBindHolder.btn_survey2.setVisibility(View.VISIBLE);
				viewBindHolder.ll_item.setBackgroundResource(R.mipmap.icon_task_bgitem);
				viewBindHolder.iv_switch.setImageResource(R.mipmap.icon_shouqi_white);
				viewBindHolder.tv_group_name1.setSelected(true);
				viewBindHolder.view_line.setBackgroundResource(R.color.white);
			}else{
				viewBindHolder.btn_survey1.setVisibility(View.GONE);
				viewBindHolder.btn_survey2.setVisibility(View.GONE);
				viewBindHolder.ll_item.setBackgroundResource(R.mipmap.icon_task_bgitem2);
				viewBindHolder.iv_switch.setImageResource(R.mipmap.icon_shouqi);
				viewBindHolder.tv_group_name1.setSelected(false);
				viewBindHolder.view_line.setBackgroundResource(R.color.base_color);
			}

			viewBindHolder.tv_group_name1.setText(tab.TaskName);
			viewBindHolder.tv_group_name2.setText(tab.TaskName);

			// The same group name drives both titles, and map membership picks which card is
			// visible.
			if(map.containsKey(tab.TaskName)){
				viewBindHolder.view_off.setVisibility(View.GONE);
				viewBindHolder.view_on.setVisibility(View.VISIBLE);
			}else{
				viewBindHolder.view_off.setVisibility(View.VISIBLE);
				viewBindHolder.view_on.setVisibility(View.GONE);
			}


			// Clears rows left from a previous bind of this recycled holder before adding the
			// current group's rows.
			viewBindHolder.ll_content.removeAllViews();
			for (int z=0;z<tab.taskList.size();z++){
				final TaskRule taskRule = tab.taskList.get(z);

				View childView=View.inflate(TaskListActivity.this,R.layout.item_my_task,null);
				TextView tv_name=childView.findViewById(R.id.tv_name);
				ImageView iv_go=childView.findViewById(R.id.iv_go);
				TextView tv_date=childView.findViewById(R.id.tv_date);
				TextView tv_type=childView.findViewById(R.id.tv_type);
				TextView tv_notab=childView.findViewById(R.id.tv_notab);
				View line=childView.findViewById(R.id.line);

				// Hides the divider under the last row only.
				if(z==tab.taskList.size()-1){
					line.setVisibility(View.GONE);
				}
				// Multiple-survey rules show TabOtherName and hide the arrow.
				if(taskRule.SurveyMultiple==1){
					iv_go.setVisibility(View.GONE);
					tv_name.setText(taskRule.TabOtherName);
				}else {
					tv_name.setText(taskRule.TableCharName);
				}

				// No else branch is needed here because each childView is freshly inflated, so its
				// default visibility applies.
				if(mapEquipment.containsKey(taskRule.TableName) && taskRule.isInCycle){
					tv_notab.setVisibility(View.VISIBLE);
					iv_go.setVisibility(View.GONE);
				}

				tv_date.setText(taskRule.showCycle);
				tv_type.setText(taskRule.tabCycleMessage);

				if(taskRule.tabCycleMessage.equals("")){
					tv_type.setVisibility(View.GONE);
				}else {
					tv_type.setVisibility(View.VISIBLE);
				}
				if(taskRule.tabCycleType.equals("1")) {
					tv_type.setBackgroundResource(R.drawable.bg_green);
				}else {
					tv_type.setBackgroundResource(R.drawable.bg_yellow);
				}
				childView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						taskListUtil.surveySinle(taskRule,mapEquipment);
					}
				});

				viewBindHolder.ll_content.addView(childView);
			}


			// ll_swtich1 only expands and ll_swtich2 only collapses; each change rebinds every
			// card through notifyDataSetChanged.
			viewBindHolder.ll_swtich1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!map.containsKey(tab.TaskName)){
						map.put(tab.TaskName,tab.TaskName);
						notifyDataSetChanged();
					}
				}
			});


			viewBindHolder.ll_swtich2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(map.containsKey(tab.TaskName)){
						map.remove(tab.TaskName);
						notifyDataSetChanged();
					}
				}
			});


			// Both survey buttons start the same multiple-rule survey for the whole group.
			viewBindHolder.btn_survey1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					taskListUtil.surveyMultiple(tab);
				}
			});

			viewBindHolder.btn_survey2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					taskListUtil.surveyMultiple(tab);
				}
			});
		}


		@Override
		public int getItemCount() {
			return list.size();
		}

		public class ViewContentHolder extends RecyclerView.ViewHolder {
			public View rootView;

			RatioRelativeLayout view_off;
			CardView view_on;
			LinearLayout btn_survey1;
			LinearLayout btn_survey2;

			LinearLayout ll_swtich1;
			LinearLayout ll_swtich2;
			LinearLayout ll_content;
			LinearLayout ll_item;
			View view_line;
			TextView tv_group_name1;
			TextView tv_group_name2;
			ImageView iv_switch;
			public ViewContentHolder(View itemView) {
				super(itemView);
				rootView = itemView;
				view_off=itemView.findViewById(R.id.view_off);
				view_on=itemView.findViewById(R.id.view_on);
				ll_item=itemView.findViewById(R.id.ll_item);
				iv_switch=itemView.findViewById(R.id.iv_switch);
				tv_group_name1=itemView.findViewById(R.id.tv_group_name1);
				tv_group_name2=itemView.findViewById(R.id.tv_group_name2);
				btn_survey1=itemView.findViewById(R.id.btn_survey1);
				btn_survey2=itemView.findViewById(R.id.btn_survey2);
				ll_swtich1=itemView.findViewById(R.id.ll_swtich1);
				ll_swtich2=itemView.findViewById(R.id.ll_swtich2);
				ll_content=itemView.findViewById(R.id.ll_content);
				view_line=itemView.findViewById(R.id.view_line);
			}
		}
	}

	/**
	 * Orders groups by ingCount, highest first; for example, counts 3 and 1 give -1, so the group
	 * with 3 comes first. Equal counts, or a failed cast, which is printed, give 0.
	 */
	class ComparatorTask implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			int i = 0;
			try{
				TabListEntity group0=(TabListEntity) arg0;
				TabListEntity group1=(TabListEntity)arg1;
				if (group0.ingCount > group1.ingCount) {
					i = -1;
				}else if(group0.ingCount < group1.ingCount){
					i = 1;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return i;
		}
	}

	/**
	 * Orders rules with isInCycle true before those with false; two rules with the same flag
	 * compare equal, and a failed cast is printed and yields 0.
	 */
	class ComparatorTab implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			int i = 0;
			try{
				TaskRule rule0=(TaskRule) arg0;
				TaskRule rule1=(TaskRule)arg1;
				if (rule0.isInCycle && !rule1.isInCycle) {
					i = -1;
				}else if(!rule0.isInCycle && rule1.isInCycle){
					i = 1;
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			return i;
		}
	}

	/**
	 * On RESULT_OK for request 1003, when equipment rules exist, it re-queries the equipment
	 * relations. The callback expects a JSON array of objects with a "name" field.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1003:
				if (resultCode == RESULT_OK) {
					if(hasEquipment) {
						taskListUtil.selectEquipmentRelationalListTable(new ResultBack() {
							@Override
							public void onResultBack(Object result) {
								try {
									// Parsing happens before clear, so a malformed array leaves
									// the old map intact; a bad element later leaves it partly
									// refilled.
									JSONArray json = new JSONArray(result.toString());
									mapEquipment.clear();
									for (int i = 0; i < json.length(); i++) {
										String tabName=json.getJSONObject(i).getString("name");
										mapEquipment.put(tabName, tabName);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Only the grouped adapter is notified, and only if it has been
								// created.
								if(groupAdapter!=null){
									groupAdapter.notifyDataSetChanged();
								}

							}
						});
					}
				}
				break;
			default:
				break;
		}
	}


}
