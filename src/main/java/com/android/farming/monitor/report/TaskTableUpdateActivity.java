/*
 * Shows one survey record already uploaded to the server and lets the user edit it, delete it,
 * move it to the current position or, for a rejected record, restore it. onCreate runs initView,
 * which builds singleTabRecord from intent extras and creates the helpers. It then runs init,
 * which either loads the last rejected audit rows into backupMap (checkState "3") or notes a table
 * change, before loadDetail fetches the record. The response is parsed on a worker thread and
 * handed to mHandler, whose message code picks setData, dataHasDelete or an error toast on the UI
 * thread. Edits pass validation and two dialogs in update, then go through submit or
 * checkUpdateData, and deletes go through delete. Both may continue in updateStatue and end by
 * writing the local copy through FileDataBaseUtil and finishing with a result.
 */
package com.android.farming.monitor.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityTaskTableUpdateBinding;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.manage.examine.CheckPhotoUtil;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.monitor.report.help.AddDataViewHelper;
import com.android.farming.monitor.report.help.CheckDataHelper;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.photo.ShowMediaManager;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//普通填报自检针对原始数据的修改
public class TaskTableUpdateActivity extends BaseActivity {
    /**
     * Value of the "tag" extra that marks a caller from the check flow; dataHasDelete compares
     * against it, and updateStatue only proceeds for the same value "1".
     */
    public static final String tagCheck = "1";
    public ActivityTaskTableUpdateBinding binding;
    AddDataViewHelper addDataViewHelper;
    InitializeDataHelper initializeDataHelper;
    CheckDataHelper checkDatakHelper;
    public SaveOrParseDataHelper saveOrParseDataHelper;
    /**
     * Handed to AddDataViewHelper in setData and to CheckDataHelper in update, so both work on the
     * same list of field views.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    /**
     * Photo paths read from the detail response on the worker thread in loadDetail; setData shows
     * them only when the list is not empty.
     */
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * The parsed record, null until loadDetail succeeds; every submit, delete, restore and
     * local-database step reads this object.
     */
    TaskEntity data;
    EditText etDate, etLa, etLon, etNetid;
    /**
     * Record being edited, either passed whole as an extra or rebuilt in initView from separate
     * extras; loadDetail may replace its sqlName with the new table's keyId.
     */
    SingleTabRecord singleTabRecord;
    /**
     * Non-null only when the caller changed the record's target table; it switches submit to the
     * change-table endpoint and makes update skip checkUpdateData.
     */
    DictionaryEntity changeTab;
    String origiTableName = "";//修改后数据对应的原始数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskTableUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first because it builds singleTabRecord and the helpers that init and
        // loadDetail read, e.g. the change-table branch reads singleTabRecord.tableName and
        // sqlName.
        initView();
        init();
    }

    private void init() {
        // Kept in a field because submit later uses its presence to choose the status-update path.
        checkState = getIntent().getStringExtra("checkState");
        if (checkState != null && checkState.equals("3")) {//被驳回如果做过修改，需要恢复到驳回的状态，所以需要对比原始的样子
            isBackup = true;
            // loadDetail runs only after the audit rows arrive, so setData can hand a filled
            // backupMap to AddDataViewHelper.
            selectNoHappenAuditRecord(new ResultBack() {
                @Override
                public void onResultBack(Object object) {
                    // "0" comes from a network failure or an unreadable audit response; in that
                    // case no detail is loaded.
                    if (object.toString().equals("1")) {
                        loadDetail();
                    } else {
                        if (activityIsFinished()) return;
                        binding.loadingProgress.setVisibility(View.GONE);
                        makeToast("加载失败");
                    }
                }
            });
        } else {
            binding.loadingProgress.setVisibility(View.VISIBLE);
            changeTab = (DictionaryEntity) getIntent().getSerializableExtra("changeTab");
            if (changeTab != null) {
                binding.titleView2.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                // The first title shows the old table name and the second shows the "newTableName"
                // extra.
                binding.tvTitle1.setText(singleTabRecord.tableName);
                binding.tvTitle2.setText(getIntent().getStringExtra("newTableName"));
                // Saved before loadDetail overwrites singleTabRecord.sqlName with changeTab.keyId,
                // so submit can still send the old table as origiTableName.
                origiTableName = singleTabRecord.sqlName;
                loadDetail();
            } else {
                loadDetail();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // A full SingleTabRecord extra wins; otherwise it is assembled from separate extras, with
        // recordId as guid, typeName as display name and tableName as sqlName.
        singleTabRecord = (SingleTabRecord) getIntent().getSerializableExtra("singleTabRecord");
        if (singleTabRecord == null) {
            singleTabRecord = new SingleTabRecord();
            singleTabRecord.guid = getIntent().getStringExtra("recordId");
            singleTabRecord.tableName = getIntent().getStringExtra("typeName");
            singleTabRecord.sqlName = getIntent().getStringExtra("tableName");
            singleTabRecord.netId = getIntent().getStringExtra("netId");
            singleTabRecord.checkState = getIntent().getStringExtra("checkState");
        }
        initTileView(singleTabRecord.tableName);
        // The tab area and bottom buttons stay hidden until setData has a record; viewBottom is
        // then shown only if canUpdate allows it.
        binding.ViewTab.setVisibility(View.GONE);
        binding.viewBottom.setVisibility(View.GONE);
        binding.llImg.setVisibility(View.VISIBLE);
        initializeDataHelper = new InitializeDataHelper(this);
        checkDatakHelper = new CheckDataHelper(this);
        addDataViewHelper = new AddDataViewHelper(this);
        saveOrParseDataHelper = new SaveOrParseDataHelper(this);
        etNetid = findViewById(R.id.et_netid);
        etDate = findViewById(R.id.et_date);
        etLon = findViewById(R.id.et_lon);
        etLa = findViewById(R.id.et_la);
        // All four buttons share one listener, which dispatches on the view id.
        binding.btnLocation.setOnClickListener(listener);
        binding.btnDelete.setOnClickListener(listener);
        binding.btnSubmit.setOnClickListener(listener);
        binding.btnBackup.setOnClickListener(listener);
    }

    private void setData() {
        // Without a parsed record nothing can be drawn, so only the failure toast appears.
        if (data == null) {
            makeToast("加载失败");
            return;
        }
        // Relocation is offered only for survey type 2 records whose UserId equals the stored
        // NetID.
        if (data.SurveyType == 2 && data.UserId.equals(SharedPreUtil.read("NetID"))) {
            binding.btnLocation.setVisibility(View.VISIBLE);
        }
        // A rejected record can only be restored here, so submit and delete are hidden.
        if (isBackup) {
            binding.btnBackup.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.GONE);
            binding.btnDelete.setVisibility(View.GONE);
        }
        etNetid.setText(data.UserId);
        etDate.setText(data.surveyDate);
        etLon.setText(data.longitude);
        etLa.setText(data.latitude);
        // backupMap must be set before setData and addTabView so the built views see the rejected
        // values; it stays empty unless checkState was "3".
        addDataViewHelper.setBackupMap(backupMap);
        addDataViewHelper.setData(data, null, null, viewList);
        addDataViewHelper.setHelpTool(checkDatakHelper);
        addDataViewHelper.addTabView(binding.llContent);
        binding.ViewTab.setVisibility(View.VISIBLE);
        if (canUpdate()) binding.viewBottom.setVisibility(View.VISIBLE);
        else binding.viewBottom.setVisibility(View.GONE);
        if (photoList.size() > 0) {
            new ShowMediaManager(this, binding.recyclerView, false).setMedias(photoList);
        }
    }

    /**
     * Any record from another year gives false, while a missing year extra counts as the current
     * year. For user type "1" the record must belong to the stored NetID; then a record with
     * checkState null or "0" is editable, and one with any other state needs the canUpdateChecked
     * flag "1". Other user types may always edit. Example: type "1", same NetID, checkState "2"
     * and canUpdateChecked "0" gives false.
     */
    private boolean canUpdate() {
        String year = getIntent().getStringExtra("year");
        String thisYear = DateTimeTool.dfForYear.format(new Date());
        if (year != null && !year.equals(thisYear)) return false;
        if (SharedPreUtil.read("nUserType").equals("1")) {
            if (!singleTabRecord.netId.equals(SharedPreUtil.read("NetID"))) return false;
            if (singleTabRecord.checkState == null || singleTabRecord.checkState.equals("0")
                    || singleTabRecord.checkState.equals("0")) return true;
            return SharedPreUtil.read("canUpdateChecked").equals("1");
        }
        return true;
    }

    /**
     * Called when the detail query returned no fields, meaning the record is gone from the server.
     */
    private void dataHasDelete() {
        if (isFinishing()) return;
        String tag = getIntent().getStringExtra("tag");
        // With no tag the deletion notice shows at once; with tagCheck the check status is first
        // updated through hasUpdate; any other tag shows nothing.
        if (tag == null) {
            binding.loadingProgress.setVisibility(View.GONE);
            showDataDeleteDislog();
            return;
        }
        if (tag.equals(tagCheck)) {
            new CheckPhotoUtil(this).hasUpdate(singleTabRecord.guid, singleTabRecord.sqlName,
                    new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (activityIsFinished()) return;
                            binding.loadingProgress.setVisibility(View.GONE);
                            showDataDeleteDislog();
                        }
                    });
        }
    }

    /**
     * The dialog cannot be dismissed; confirming returns the guid so the caller can drop the
     * deleted record.
     */
    private void showDataDeleteDislog() {
        binding.loadingProgress.setVisibility(View.GONE);
        showSureDialogNotCancel(R.color.title, "数据已删除", new PositiveButtonClick() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("guid", singleTabRecord.guid);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * Fetches the record's fields and photos by owner NetID, survey year, guid and table, falling
     * back to the stored NetID and the current year when they are not given.
     */
    private void loadDetail() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // Only an empty netId falls back to the stored NetID.
        if (singleTabRecord.netId.equals("")) {
            params.put("netId", SharedPreUtil.read("NetID"));
        } else {
            params.put("netId", singleTabRecord.netId);
        }
        String year = getIntent().getStringExtra("year");
        if (year == null) params.put("years", DateTimeTool.dfForYear.format(new Date()));
        else params.put("years", year);
        params.put("guid", singleTabRecord.guid);
        params.put("tableName", singleTabRecord.sqlName);
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectSingleDetail", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                // Parsing runs off the UI thread, and results go back through mHandler because
                // views may only be touched on the main thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = response.getJSONObject("Data");
                            JSONArray dataList = data.getJSONArray("mFieldList");
                            // An empty mFieldList means the record no longer exists; message 1001
                            // leads to dataHasDelete.
                            if (dataList.length() == 0) {
                                mHandler.sendEmptyMessage(1001);
                                return;
                            }
                            // After a table change the fields are parsed against the new table,
                            // and singleTabRecord keeps that table name from here on.
                            if (changeTab != null)
                                singleTabRecord.sqlName = changeTab.keyId;
                            TaskTableUpdateActivity.this.data = saveOrParseDataHelper.parseTabResult(data, singleTabRecord.sqlName);
                            TaskTableUpdateActivity.this.data.tabName = singleTabRecord.tableName;
                            JSONArray photos = data.getJSONArray("photoList");
                            // photoList is appended to, not cleared, so each successful load adds
                            // its paths.
                            for (int i = 0; i < photos.length(); i++) {
                                photoList.add(photos.getString(i));
                            }
                            mHandler.sendEmptyMessage(1002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(1003);
                        }
                    }
                });
                thread.start();
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                // The callback can arrive after the user has left, so the finishing check comes
                // before touching views.
                if (activityIsFinished()) return;
                binding.loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
            }
        });
    }

    private void update() {
        // Both validation passes must succeed before anything is sent: CheckDataHelper binds field
        // values into data with the current photo count, then the item helper binds its rows;
        // either returning false leaves the screen unchanged.
        if (!checkDatakHelper.bindValue(data, viewList, initializeDataHelper.getPhotoSize(), false, false, "")) return;
        if (!addDataViewHelper.addDataViewItemHelper.bindValue(0)) return;
        hideSoftInput();
        // Warnings do not block the edit: showWarmMessage reports "1" when the user chooses to go
        // on, and only then is the final confirm dialog shown.
        ArrayList<String> warmMessage = checkDatakHelper.getWarmMessage(data, viewList, false, "");
        checkDatakHelper.showWarmMessage(warmMessage, new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                if (o.toString().equals("1")) {
                    showAlertDialog("确定修改?", "修改", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            binding.viewLoading.setVisibility(View.VISIBLE);
                            binding.tvLoading.setText("正在修改...");
                            // Submit stays disabled until a response callback enables it again, so
                            // a second tap cannot send a second upload.
                            binding.btnSubmit.setEnabled(false);
                            // A non-empty checkType without a table change routes the edit through
                            // the check flow; a table change always uses submit.
                            if (!StrUtil.isNull(getIntent().getStringExtra("checkType")) && changeTab == null)//上报
                                checkUpdateData();
                            else submit();
                        }
                    });
                }
            }
        }); //判断是否要修改数据，提示修改后需要重新填报问题
    }

    /**
     * Sends the edited record as strJson to the plain update endpoint, or to the change-table
     * endpoint together with the old table name when changeTab is set.
     */
    private void submit() {
        RequestParams params = new RequestParams();
        String requestURL = "/ceBaoFunction/updateUploadRecord";
        if (changeTab != null) {//修改的时候更改了表
            params.put("origiTableName", origiTableName);
            params.put("isCanUse", "1");
            requestURL = "/ceBaoFunction/updateUploadRecordChangeTable";
        }
        String updateData = SaveOrParseDataHelper.getUpdateData(data);
        params.put("strJson", updateData);
        params.put("updateUser", SharedPreUtil.read("NetID"));
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.postCb(requestURL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                // dataStr stays empty if Data is missing, which falls through to the failure
                // branch.
                String dataStr = "";
                try {
                    dataStr = jsonObject.getString("Data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success is any Data text containing "true". The follow-up depends on the caller:
                // a tag continues in updateStatue, a checkState first sets status "4" on the
                // record, and otherwise the local copy is saved at once.
                if (dataStr.contains("true")) {
                    String tag = getIntent().getStringExtra("tag");
                    if (tag != null) updateStatue(2, tag);
                    else if (checkState != null) {
                        new CheckPhotoUtil(TaskTableUpdateActivity.this).updatetStatus(data.guid, "4",
                                data.SqTabName, new ResultBack() {
                                    @Override
                                    public void onResultBack(Object object) {
                                        // The static flag asks MyMapActivity to reload, and the
                                        // local copy is written before the finishing check so it
                                        // is saved even if the screen is closing.
                                        MyMapActivity.needrefresd = true;
                                        updateLocalData();
                                        if (TaskTableUpdateActivity.this == null || isFinishing())
                                            return;
                                        binding.viewLoading.setVisibility(View.GONE);
                                        binding.btnSubmit.setEnabled(true);
                                        makeToast("修改成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    } else {
                        binding.btnSubmit.setEnabled(true);
                        MyMapActivity.needrefresd = true;
                        updateLocalData();
                        if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                        binding.viewLoading.setVisibility(View.GONE);
                        makeToast("修改成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                    showSureDialog("修改失败");
                    binding.viewLoading.setVisibility(View.GONE);
                    binding.btnSubmit.setEnabled(true);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                binding.viewLoading.setVisibility(View.GONE);
                showSureDialog("修改失败");
                binding.btnSubmit.setEnabled(true);
            }
        });
    }

    private void delete() {
        binding.viewLoading.setVisibility(View.VISIBLE);
        binding.tvLoading.setText("正在删除...");
        RequestParams params = new RequestParams();
        // Deletes by owner NetID, record guid and table, and records the stored NetID as
        // deleteUser.
        params.put("netId", data.UserId);
        params.put("recordId", data.guid);
        params.put("tableName", data.SqTabName);
        params.put("deleteUser", SharedPreUtil.read("NetID"));
        AsyncHttpClientUtil.postCb("/ceBaoFunction/deleteSingleUploadRecord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                try {
                    // A tag hands off to updateStatue with type 1; otherwise the local copy is
                    // removed here and the result carries "delete" = true.
                    if (jsonObject.getString("Data").contains("true")) {
                        String tag = getIntent().getStringExtra("tag");
                        if (tag != null) updateStatue(1, tag);
                        else {
                            MyMapActivity.needrefresd = true;
                            deleteLocalData();
                            if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                            makeToastLong("数据已删除");
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                        showSureDialog("删除失败");
                    }
                } catch (Exception e) {

                }
                // Runs after either branch and after a swallowed exception to hide the loading
                // view; once finish() has been called the finishing check stops it.
                if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                binding.viewLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                binding.viewLoading.setVisibility(View.GONE);
                showSureDialog("删除失败");
            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_delete:
                    showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete();
                        }
                    });
                    break;
                case R.id.btn_location:
                    // hasLocation is inherited from BaseActivity; an unchanged position is
                    // rejected so the same point is not saved twice.
                    if (!hasLocation()) return;
                    if (!initializeDataHelper.locationHasChange(data)) {
                        makeToast("位置重复,请移动当前位置");
                        return;
                    }
                    // Only the record and the shown fields change here; nothing is uploaded until
                    // submit is tapped.
                    initializeDataHelper.upateLocation(data);
                    etLa.setText(data.latitude);
                    etLon.setText(data.longitude);
                    addDataViewHelper.upateLocation();
                    makeToast("已显示当前位置，请点击修改");
                    break;
                case R.id.btn_submit://上传修改数据
                    update();
                    break;
                //恢复
                case R.id.btn_backup:
                    // Confirming sends the current record to restoreData, which sets it back to
                    // the rejected state.
                    showAlertDialog("确定将数据恢复为发生状态?", "确定", R.color.button_yellow, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            restoreData();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Created on the UI thread, so it handles loadDetail's worker-thread messages there: 1002 for
     * a parsed record, 1001 for an empty field list, 1003 for a parse error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (activityIsFinished()) return;
            // The progress bar is hidden for every code before the branch runs.
            binding.loadingProgress.setVisibility(View.GONE);
            switch (msg.what) {
                case 1002:
                    setData();
                    break;
                case 1001:
                    dataHasDelete();
                    break;
                case 1003:
                    makeToast("加载失败");
                    break;
            }
        }
    };

    private void checkUpdateData() {
        // Sends the edit through CheckPhotoUtil with the caller's checkType and remark instead of
        // the update endpoint; the callback ignores its argument and always saves locally and
        // finishes with the guid.
        String checkType = getIntent().getStringExtra("checkType");
        String remark = getIntent().getStringExtra("remark");
        String updateData = SaveOrParseDataHelper.getUpdateData(data);
        new CheckPhotoUtil(TaskTableUpdateActivity.this).updateData(updateData, checkType, remark, data,
                new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        binding.btnSubmit.setEnabled(true);
                        updateLocalData();
                        makeToast("修改成功");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("guid", data.guid);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    //更新完成后，本地数据无论修改还是删除都需要停存
    private void updateStatue(int type, String tag) {
        // Only the value "1" proceeds; any other tag returns with nothing done. After hasUpdate
        // reports back, type 1 finishes a delete and any other type finishes an update.
        if (!tag.equals("1")) return;
        new CheckPhotoUtil(this).hasUpdate(data.guid, data.SqTabName, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                if (type == 1) {
                    MyMapActivity.needrefresd = true;
                    deleteLocalData();
                    if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                    makeToastLong("数据已删除");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("guid", data.guid);
                    intent.putExtras(bundle);
                    // The result carries both the guid and the delete flag, while the tagless
                    // delete path sends only the flag.
                    intent.putExtra("delete", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    binding.btnSubmit.setEnabled(true);
                    updateLocalData();
                    if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                    binding.viewLoading.setVisibility(View.GONE);
                    makeToast("修改成功");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("guid", data.guid);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void deleteLocalData() {
        // Removes the local task and updates the last-data entry for the guid; the database is
        // closed at the end.
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        fileDataBaseUtil.deleteTaskById(data.guid);
        fileDataBaseUtil.updateLastData(data.guid);
        if (data.landId != null) {//有地，告诉地已修改，地管理data本地的标示需要改变
            fileDataBaseUtil.updateLanInfoUpdateTime(data.landId);
        }
        fileDataBaseUtil.close();
    }

    private void updateLocalData() {
        // Overwrites the local task with the edited data, then closes the database.
        FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
        fileDataBaseUtil.saveTask(data);
        fileDataBaseUtil.close();
    }

    /**
     * Keyed by primaryId; each row holds the server fields plus "guid" set to the row's recordId
     * and "primaryId".
     */
    Map<String, Map<String, String>> backupMap = new HashMap<>();//上一次审核驳回数据
    /**
     * True only when checkState is "3"; setData then shows only the restore button.
     */
    boolean isBackup;
    String checkState;

    //查询上次审核数据
    private void selectNoHappenAuditRecord(ResultBack resultBack) {
        // Looks up the audit record by the checkId extra; strJson is read first as a JSON array
        // and, if that gives no rows, as text of the form {key=value, ...}, {...}.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("recordId", getIntent().getStringExtra("checkId"));
        AsyncHttpClientUtil.postCb("/HappenView/selectNoHappenAuditRecord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                try {
                    String strJson = jsonObject.getJSONObject("Data").getString("strJson");
                    parseRejectData(strJson);
                    // Rows from real JSON win; the text parser below runs only when
                    // parseRejectData found nothing.
                    if (backupMap.size() > 0) {
                        resultBack.onResultBack("1");
                        return;
                    }
                    // Example: "[{guid=a1, recordId=r9, x=5}, {y=}]" loses its brackets, splits on
                    // "}," into two chunks, drops braces, then splits on commas and "=". Row one
                    // is keyed "a1" with guid "r9". Row two maps y to "" and, lacking a guid key,
                    // is keyed by its position "2" with guid "". An empty strJson still yields one
                    // row keyed "1".
                    String newValue = strJson.replace("[", "").replace("]", "").trim();
                    String[] values = newValue.split("\\},");
                    for (int index = 0; index < values.length; index++) {
                        String value = values[index];
                        String guid = "", primaryId;
                        Map<String, String> rowMap = new HashMap<>();
                        value = value.replace("{", "").replace("}", "");
                        String[] arr = value.split(",");
                        primaryId = String.valueOf(index + 1);
                        for (String item : arr) {
                            if (item.contains("=")) {
                                String[] itemArr = item.split("=");
                                String key = itemArr[0].trim();
                                String keyValue = itemArr.length == 2 ? itemArr[1].trim() : "";
                                if (key.equals("guid"))
                                    primaryId = keyValue;
                                if (key.equals("recordId"))
                                    guid = keyValue;
                                rowMap.put(key, keyValue);
                            }
                        }
                        rowMap.put("guid", guid);
                        rowMap.put("primaryId", primaryId);
                        backupMap.put(primaryId, rowMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing Data or strJson counts as failure, so init shows the load-failure
                    // toast.
                    resultBack.onResultBack("0");
                    return;
                }
                resultBack.onResultBack("1");
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                resultBack.onResultBack("0");
            }
        });
    }

    /**
     * Each array element becomes one row. primaryId is its "guid" value or its 1-based position,
     * and the row's "guid" entry is replaced by the recordId value, e.g.
     * {"guid":"g1","recordId":"r1"} is stored under "g1" with guid "r1". A parse error stops the
     * loop but keeps rows already added.
     */
    private void parseRejectData(String strJson) {
        try {
            JSONArray reject = new JSONArray(strJson);
            for (int i = 0; i < reject.length(); i++) {
                Map<String, String> value = new HashMap<>();
                JSONObject data = reject.getJSONObject(i);
                Iterator<String> keys = data.keys();
                String primaryId = String.valueOf(i + 1);
                String guid = "";
                while (keys.hasNext()) {
                    String key = keys.next();
                    String keyValue = data.getString(key);
                    if (key.equals("guid"))
                        primaryId = keyValue;
                    if (key.equals("recordId"))
                        guid = keyValue;
                    value.put(key, keyValue);
                }
                value.put("guid", guid);
                value.put("primaryId", primaryId);
                backupMap.put(primaryId, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreData() {
        binding.tvLoading.setText("正在恢复...");
        binding.viewLoading.setVisibility(View.VISIBLE);
        // Uploads the current record with checkState "2", the stored UserId and the city code; a
        // response Code of "0" means the restore worked.
        String updateData = SaveOrParseDataHelper.getUpdateData(data);
        RequestParams params = new RequestParams();
        params.put("checkState", "2");
        params.put("guid", data.guid);
        params.put("tableName", data.SqTabName);
        params.put("strJson", updateData);
        params.put("updateUser", SharedPreUtil.read("UserId"));
        params.put("cityCode", SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/HappenView/restoreData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);
                String code;
                try {
                    code = jsonObject.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                binding.viewLoading.setVisibility(View.GONE);
                if (code.equals("0")) {
                    makeToast("已恢复");
                    setResult(RESULT_OK);
                    finish();
                } else makeToast("请求失败");
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                if (TaskTableUpdateActivity.this == null || isFinishing()) return;
                binding.viewLoading.setVisibility(View.GONE);
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * Wraps isFinishing for callbacks that may arrive after the screen has closed.
     */
    private boolean activityIsFinished() {
        if (isFinishing()) return true;
        return false;
    }
}
