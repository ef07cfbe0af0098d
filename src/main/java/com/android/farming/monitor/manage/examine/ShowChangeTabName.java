/*
 * Lets the user pick a replacement table for a checked photo record, then opens the edit screen
 * for it. showList looks up the choices for the record's table in tabMap, a per-table cache, and
 * fetches them through InitializeDataHelper behind a progress dialog only when the cache has none.
 * show displays the choices in a dialog. Choosing one builds a SingleTabRecord from the stored
 * record plus a small JSON payload, and starts TaskTableUpdateActivity for a result. updateData
 * and changeTabList are shared between these steps, so showList must run before show.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.adapter.SelectEntityDialogAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.util.AlertDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowChangeTabName {
    Activity activity;
    Dialog myDialog;
    /**
     * Cache of choices keyed by table name. Only non-empty results are stored, so a table that
     * returned nothing is fetched again on the next call.
     */
    Map<String, ArrayList<DictionaryEntity>> tabMap = new HashMap<>();

    /**
     * The list the dialog adapter and the click handler read. After a cache hit, it is the same
     * list object that tabMap holds.
     */
    ArrayList<DictionaryEntity> changeTabList = new ArrayList<>();
    AlertDialogUtil alertDialogUtil;
    InitializeDataHelper initializeDataHelper;
    CheckPhoto.CheckPhotoInfo updateData;

    public ShowChangeTabName(Activity activity) {
        this.activity = activity;
        alertDialogUtil = new AlertDialogUtil(activity);
        initializeDataHelper = new InitializeDataHelper(activity);
    }

    public void showList(CheckPhoto.CheckPhotoInfo checkPhotoInfo) {
        // Stored so the item click handler, which runs later, can build the record to edit.
        updateData = checkPhotoInfo;

        if (tabMap.containsKey(checkPhotoInfo.TableName)) {
            changeTabList = tabMap.get(checkPhotoInfo.TableName);
        } else {
            // a new list, so the cached list of another table is not overwritten
            changeTabList = new ArrayList<>();
        }
        if (changeTabList.size() > 0) {
            show();
        } else {
            ((BaseActivity) activity).showDialog("正在加载...");
            initializeDataHelper.getChangeTableName(checkPhotoInfo.TableName, new ResultBack() {
                @Override
                public void onResultBack(Object data) {
                    ((BaseActivity) activity).dismissDialog();
                    ArrayList<DictionaryEntity> entityList = (ArrayList<DictionaryEntity>) data;
                    // An empty result shows a toast and opens no dialog.
                    if (entityList.size() > 0) {
                        tabMap.put(checkPhotoInfo.TableName, entityList);
                        // Copies the fetched entries into changeTabList, which is the list the
                        // dialog's adapter and click handler read.
                        changeTabList.clear();

                        changeTabList.addAll(entityList);
                        show();

                    } else {
                        ((BaseActivity) activity).makeToast("暂无信息");
                    }
                }
            });
        }


    }

    private void show() {
        // Returns early if a dialog is already open, so a repeated call never stacks a second one.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(view);
        myDialog = alertDialog.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();
        ((TextView) view.findViewById(R.id.tv_title)).setText("请选择修改后的病虫害");

        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(new SelectEntityDialogAdapter(activity, changeTabList, -1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDialog.dismiss();
                DictionaryEntity entity = changeTabList.get(position);
                Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
                SingleTabRecord singleTabRecord = new SingleTabRecord();
                singleTabRecord.netId = updateData.NetId;
                singleTabRecord.guid = updateData.RecordID;
                singleTabRecord.tabType = updateData.type;
                singleTabRecord.sqlName = updateData.TableName;
                // Note the crossing of fields: sqlName receives the record's TableName, while
                // tableName receives its typeName.
                singleTabRecord.tableName = updateData.typeName;
                intent.putExtra("singleTabRecord", singleTabRecord);
                intent.putExtra("changeTab", entity);

                intent.putExtra("tag", "1");
                intent.putExtra("checkType", "");
                intent.putExtra("remark", "");
                JSONObject object = new JSONObject();
                try {
                    // The same type value fills three keys of the payload.
                    object.put("plantName", updateData.type);
                    object.put("plant", updateData.type);
                    object.put("cropType", updateData.type);
                    // Adds the prefix 发生 unless the name already contains it. For example, a name
                    // X becomes 发生X, while 发生X stays unchanged.
                    String name = entity.simpleKeyName.contains("发生") ? entity.simpleKeyName : "发生" + entity.simpleKeyName;
                    object.put("diseasesType", name);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("dataValue", object.toString());
                intent.putExtra("newTableName", entity.otherIdName);
                // Request code 1001 identifies this edit when the result is returned to the
                // activity.
                activity.startActivityForResult(intent, 1001);


            }
        });


    }

}
