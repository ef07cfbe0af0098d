/*
 * Shows picker dialogs that fill an EditText from a list of strings: a searchable single-choice
 * list, a multi-select list whose picks are joined with commas, a free-text input dialog opened by
 * entries containing @, and a number list that can add the next number to a database table. All of
 * them share the myDialog field, so opening one replaces the reference to another, and the
 * single-choice path can reuse its built view through selectDialog. showDialog asks the database
 * whether a list allows several values and routes to SelectMoreDialog if so. Search text in either
 * list reloads entries from the database by list name.
 */
package com.android.farming.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.SelectDialogAdapter;
import com.android.farming.adapter.SelectMoreDialogAdapter;
import com.android.farming.adapter.SelectNoDialogAdapter;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertDialogForForecast {

	private Activity activity;
	/**
	 * The dialog currently in use; dismiss() nulls it, while the buttons and item clicks call
	 * dismiss on the dialog directly and keep the reference.
	 */
	private Dialog myDialog;
	/**
	 * The last single-choice dialog built by showDialog, compared with myDialog to decide whether
	 * its views can be reused.
	 */
	private Dialog selectDialog;

	ListView listView;
	LinearLayout llSearch;
	EditText editTextKey;
	public LinearLayout refreshView;
	ImageView ivRefreh;
	public ProgressBar loadingProgress;
	LinearLayout viewNothing;


	EditText editText;
	/**
	 * Name of the list shown in the single-choice dialog, used for database searches and to tell a
	 * request for another list apart.
	 */
	String arrayName = "";
	/**
	 * showList is what the list view displays and is indexed by item clicks; allList is the
	 * unfiltered data restored when the search box is empty.
	 */
	String[] showList = {};
	String[] allList = {};
	/**
	 * Values ticked in the multi-select dialog, in the order they were picked; cleared each time
	 * that dialog opens.
	 */
	public List<String> selectMoreList = new ArrayList<String>();
	    ArrayList<String> list = new ArrayList<String>();
		SelectNoDialogAdapter adapter;

	public AlertDialogForForecast(Activity _act) {
		activity = _act;
	}

	public void showDialog(EditText edittext_name, String CopName, String[] _allList,String type) {
		if (activity==null) return;
		if (activity.isFinishing()) return;

		this.editText = edittext_name;
		// A request for a different list while another single-choice list is showing is dropped,
		// and arrayName is cleared so the next request goes through. A repeat for the same list
		// falls to the refresh branch below.
		if (!CopName.equals(arrayName)&&!arrayName.equals("")&& dialogIsShowing()){
			arrayName = "";
			return;
		}
		// The database decides per list name whether several values may be chosen; dismiss() runs
		// first so the showing-dialog guard in SelectMoreDialog does not stop it.
		SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
		boolean multiple = dbUtil.canSelectMore(CopName);
		dbUtil.close();

		if (multiple){ //判断 是否是 多选项

			dismiss();
			SelectMoreDialog(edittext_name,CopName,_allList);
			return;
		}
		if(_allList == null) return;

		// Same list still showing: swap in the new data and re-apply the current search text
		// instead of building a new dialog.
		if (null != myDialog && myDialog.isShowing()) {
			allList = _allList;
			refreshView.setVisibility(View.GONE);
			loadingProgress.setVisibility(View.GONE);
			updateListData();
			return;
		}
		// Type "0" always rebuilds the view; other types reuse the old list dialog when one exists.
		if (null == myDialog || myDialog != selectDialog || type.equals("0")) {

			// 创建自定义样式dialog
			View view = LayoutInflater.from(activity).inflate(
					R.layout.view_select_dialog, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setView(view);
			myDialog = builder.create();
			// Remembered so a later call with a type other than 0 can reuse this view while
			// myDialog still points to it.
			selectDialog = myDialog;

			myDialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
			initDialogView(view);
		}

		arrayName = CopName;
		myDialog.show();
		showList = _allList;
		allList = _allList;
		// For type 0, an empty list shows only the progress bar; a non-empty one hides the bar and
		// starts the rotation animation on the refresh icon. Other types hide both.
		if (type.equals("0")) {
			if (allList.length==0){
				loadingProgress.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
			}else {
				loadingProgress.setVisibility(View.GONE);
				Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
				ivRefreh.startAnimation(rotateAnimation);
			}
		}else {
			loadingProgress.setVisibility(View.GONE);
			refreshView.setVisibility(View.GONE);
		}
		SelectDialogAdapter adapter =  new SelectDialogAdapter(
				activity, showList,edittext_name.getText().toString());
		listView.setAdapter(adapter);
		// The search row appears only when there are more than 10 entries.
		if (_allList.length > 10) {
			llSearch.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Nulling myDialog here forces showDialog to build a new view next time.
	 */
	public void dismiss() {
		if (null != myDialog && myDialog.isShowing()) {
			myDialog.dismiss();
			myDialog = null;

		}
	}

	public boolean dialogIsShowing() {
		if (null != myDialog && myDialog.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * Binds the views of a single-choice dialog to the fields that updateListData and the click
	 * handlers use, so it must run before either of them.
	 */
	private void initDialogView(View dv) {

		TextView tv = (TextView) dv.findViewById(R.id.tv_title);
		tv.setText("请选择");
		View btnClose = dv.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});


		listView = (ListView) dv.findViewById(R.id.list_view);
		llSearch = (LinearLayout) dv.findViewById(R.id.ll_search);

		refreshView = (LinearLayout) dv.findViewById(R.id.refresh_view);
		ivRefreh = (ImageView) dv.findViewById(R.id.iv_refreh);
		loadingProgress = (ProgressBar) dv.findViewById(R.id.loading_progress);
		viewNothing = (LinearLayout)dv.findViewById(R.id.ll_nothing);
		editTextKey = (EditText) dv.findViewById(R.id.et_key);
		// Every keystroke refilters the list.
		editTextKey.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateListData();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				myDialog.dismiss();

				
				// position indexes showList, the filtered array the adapter was built from, so a
				// click after a search picks the entry that was shown.
				String showStr = showList[position];

				// Entries with @ open manual input instead of being copied; a plain entry is
				// written only when it differs from the field's trimmed text.
				if (!showStr.contains("@")) {
					if (!editText.getText().toString().trim().equals(showStr)) {
						editText.setText(showList[position]);
					}
				} else {
					showInputDialog(editText,false);
				}
			}
		});

	}

	/**
	 * An empty search key restores the full list; otherwise the database returns the entries of
	 * arrayName that match the key. The nothing view shows when the result is empty, and a new
	 * adapter replaces the old one.
	 */
	private void updateListData() {

		String searchKey = editTextKey.getText().toString().trim();

		if (searchKey.equals("")) {
			showList = allList;
		} else {
			SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();

			showList = dbUtil.searchDictionarys(arrayName,searchKey);
			dbUtil.close();
		}
		if (showList.length>0){
		    viewNothing.setVisibility(View.GONE);
        }else {
            viewNothing.setVisibility(View.VISIBLE);
        }
		SelectDialogAdapter adapter = new SelectDialogAdapter(this.activity,
				showList,editText.getText().toString());
		listView.setAdapter(adapter);
	}




	/**
	 * Replaces myDialog with a text input dialog; the list dialog it came from is dismissed first.
	 */
	public void showInputDialog(EditText edittext,boolean selectMore) {
		if (null != myDialog && myDialog.isShowing()) {
			myDialog.dismiss();
		}
		// 创建自定义样式dialog
		View view = LayoutInflater.from(activity).inflate(
				R.layout.view_input_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		myDialog = builder.create();

		myDialog.show();

		final EditText editTextInput = (EditText) view.findViewById(R.id.et_input);
		
		Button btnNeg = (Button) view.findViewById(R.id.btn_negative);
		btnNeg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				myDialog.dismiss();
			}
		});

		Button btnPos = (Button) view.findViewById(R.id.btn_positive);
		btnPos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				myDialog.dismiss();
				String inputValue = editTextInput.getText().toString().trim();

				// Blank input leaves the field unchanged. In multi-select mode the input is
				// appended to existing text, e.g. field A,B and input C give A,B,C; otherwise the
				// input replaces the field.
				if (!inputValue.equals("")) {
					String str = inputValue;
					if (selectMore&&!edittext.getText().toString().trim().equals("")){//多选框 点击 手动输入
						str = edittext.getText().toString().trim()+","+inputValue;
					}

					edittext.setText(str);
				}
			}
		});
	}
	public void SelectMoreDialog(EditText editText, String CopName, final String[] _allList){

		// Does nothing while any dialog is showing or when no list is given.
		if (null != myDialog && myDialog.isShowing()) {
			return;
		}
		if(_allList == null) return;
		selectMoreList.clear();
		List<String> list = Arrays.asList(_allList);
		// Pre-ticks the values already in the field that are also in the list: field A,X,B against
		// list A,B,C selects A and B, and empty pieces from stray commas are skipped.
		String[] strings = editText.getText().toString().split(",");
		if (strings!=null&&strings.length>0)
		for (String str:strings){
			if (!str.equals("")&&list.contains(str)){
				selectMoreList.add(str);
			}

		}
		showList = _allList;
		// 创建自定义样式dialog
		final EditText edittext_name = editText;
		View view = LayoutInflater.from(activity).inflate(
				R.layout.view_select_all_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		myDialog = builder.create();

		myDialog.show();
		view.findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
				// Joins the picks with commas in the order they were ticked; no picks clears the
				// field.
				String strResult = "";
				if (selectMoreList.size()>0) {
					strResult = selectMoreList.get(0);
					for (int i = 1; i <selectMoreList.size() ; i++) {
						strResult += ","+selectMoreList.get(i);
					}
				}
				edittext_name.setText(strResult);
			}
		});
		TextView tv = (TextView) view.findViewById(R.id.tv_title);

		final ListView listView = (ListView) view.findViewById(R.id.list_view);
		selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity,
				showList,editText.getText().toString());
		selectMoreDialogAdapter.setMap(selectMoreList);
		listView.setAdapter(selectMoreDialogAdapter);


		// The search row appears only when there are more than 15 entries.
		if (_allList.length>15){
			view.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
		}
        final EditText  editTextKey = (EditText) view.findViewById(R.id.et_key);
		editTextKey.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Filtering rebuilds the adapter but reuses selectMoreList, so ticks survive a
				// search and still apply to entries shown later.
				String searchKey = editTextKey.getText().toString().trim();
				if (searchKey.equals("")) {
					showList = _allList;
				} else {
					SystemDataBaseUtil dbUtil = new SystemDataBaseUtil();
					showList = dbUtil.searchDictionarys(CopName,searchKey);
					dbUtil.close();
				}
				selectMoreDialogAdapter = new SelectMoreDialogAdapter(activity,
						showList,edittext_name.getText().toString());
				selectMoreDialogAdapter.setMap(selectMoreList);
				listView.setAdapter(selectMoreDialogAdapter);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									final int position, long id) {
				// Plain entries toggle in selectMoreList and the field is written only when the
				// sure button is pressed; entries with @ close this dialog and open input in
				// append mode.
				String str = showList[position];
				if (!str.contains("@")){//不是含@符号 即为选中某个值
					if (selectMoreList.contains(str))
						selectMoreList.remove(str);
					else
						selectMoreList.add(str);
					selectMoreDialogAdapter.notifyDataSetChanged();
				}else {//如果是 含有@符号 进入手动输入
					myDialog.dismiss();
					showInputDialog(edittext_name,true);
				}

			}
		});

	}
	// 编号选择框，可新增编号并写入数据库
	public void showNoDialog(final String SqTabName, final EditText editText, String[] _allList){
		if (null != myDialog && myDialog.isShowing()) {
			return;
		}
			if(_allList == null) return;
		// Copied into an ArrayList because the list grows when a number is added; Arrays.asList
		// alone is fixed in size.
		list = new ArrayList<String>(Arrays.asList(_allList));
		// 创建自定义样式dialog
		View view = LayoutInflater.from(activity).inflate(
				R.layout.view_select_dialog, null);
		View closebutton = view.findViewById(R.id.btn_close);
		closebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();

			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		myDialog = builder.create();

		myDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		myDialog.show();

		TextView tv = (TextView) view.findViewById(R.id.tv_title);
			tv.setText("请选择");

			final ListView listView = (ListView) view.findViewById(R.id.list_view);
			adapter = new SelectNoDialogAdapter(
				activity, list,editText.getText().toString(),new ResultBack() {
			@Override
			public void onResultBack(Object obj) {

				// The new number is the list size plus one, e.g. three entries give 4; it is
				// written to the SqTabName table and appended so the list shows it at once.
				String No = (list.size()+1)+"";
				FileDataBaseUtil fileDB = new FileDataBaseUtil();
				String[] is = {No};
				fileDB.insertNo(SqTabName, is);
				list.add(No);
				adapter.notifyDataSetChanged();
			}
		});

			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// The chosen number replaces the field's text.
					String str = list.get(position);

					myDialog.dismiss();
					editText.setText(list.get(position));
				}
			});
	}
	/**
	 * Kept as a field so the item click handler notifies whichever adapter the latest search
	 * installed.
	 */
	SelectMoreDialogAdapter selectMoreDialogAdapter;
}
