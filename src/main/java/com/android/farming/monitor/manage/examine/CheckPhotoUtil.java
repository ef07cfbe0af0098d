/*
 * Runs the reviewer's side of checking a submitted survey record. It posts new check states to the
 * server, builds the rejection payload, and shows the dialogs used to pick a reason. Status-only
 * changes go through updatetStatus, while rejections and data updates go through check; both
 * report "1" on a server Code of "0" and "0" otherwise. Dialog state is held in fields between
 * calls: seletType stores updateData for toDetail, and showNoHappenDialog stores photoInfo and
 * resultBack for noHappen. Both must run before their dialog's save button is pressed. The loaded
 * reason list is cached in typeList for later dialogs.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.SingleTabRecord;
import com.android.farming.monitor.report.TaskTableUpdateActivity;
import com.android.farming.monitor.report.help.ParseTabXmlHelper;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhotoUtil {

    /**
     * Callback that receives the rejection result; set by showNoHappenDialog and read later by
     * noHappen.
     */
    ResultBack resultBack;
    Activity activity;
    AlertDialog dialog,dialogSlect;

    TextView tv_title;
    TextView tv_message;
    TextView tv_type_title;
    EditText editTextRemark;
    EditText editTextType;
    /**
     * 1 routes the save button to toDetail (edit flow), any other value routes it to noHappen
     * (reject flow).
     */
    int dialogType;
    /**
     * Record picked in seletType; toDetail reads its ids, so seletType must run first.
     */
    CheckPhoto.CheckPhotoInfo updateData;
    Button btn_save;
    String happenNotice = "您于%s上报的%s经审核发现病虫害未真实发生，系统已进行修改，将扣除对应得分，请认真填报";
    String noHappenExplain = " 经系统审核，发现您上报的病虫害存在未真实发生的情况，系统已进行修改，已获得的对应考核分数将扣除，请您根据真实调查情况进行填报，如有疑问请联系管理员";

    public CheckPhotoUtil(Activity context){
        this.activity = context;

    }

    /**
     * Sends check state "2" for the record; the result reaches back as "1" or "0" through
     * updatetStatus.
     */
    public void sureHappen(String guid,String tableName ,final ResultBack back){
        updatetStatus(guid,"2",tableName ,back);
    }

    /**
     * Sends check state "4" through the same status-only request as sureHappen and pass.
     */
    public void hasUpdate(String guid,String tableName , final ResultBack back){
        updatetStatus(guid,"4",tableName ,back);
    }

    /**
     * Sends check state "1" through updatetStatus.
     */
    public void pass(String guid,String tableName , final ResultBack back){
        updatetStatus(guid,"1",tableName ,back);
    }

    //更新考核数据
    public void updateData(String strJson,String checkType,String remark, final TaskEntity data, final ResultBack back){
        // Posts state "4" with the caller's already built strJson and the record identity taken
        // from the TaskEntity, instead of a CheckPhotoInfo; check then adds the reviewer
        // identifiers.
        RequestParams params = new RequestParams();
        params.put("checkState", "4");
        params.put("checkType", checkType);
        params.put("explain", noHappenExplain);
        params.put("netId", data.UserId);
        params.put("recordId", data.guid);
        params.put("tableName", data.SqTabName);
        params.put("typeName", data.tabName);
        params.put("createTime", data.surveyDate);
        params.put("remark", remark);
        params.put("strJson", strJson);
        check(params,data.guid, back);

    }

    //未发生
    public void sureNoHappen(CheckPhoto.CheckPhotoInfo data,String checkType,String remark, final ResultBack back){
        // Builds the cleared copy of the record first, so the server receives the record with its
        // occurrence fields reset, alongside state "3" and the fixed explanation text.
        String strJson = getSubmitJson(data);
        RequestParams params = new RequestParams();
        params.put("checkState", "3");
        params.put("checkType", checkType);
        params.put("explain", noHappenExplain);
        params.put("netId", data.NetId);
        params.put("recordId", data.RecordID);
        params.put("tableName", data.TableName);
        params.put("typeName", data.typeName);
        params.put("createTime", data.uploadTime);
        params.put("remark", remark);
        params.put("strJson", strJson);
        check(params,data.RecordID,back);
    }

    //病虫害考核数据
    public void check(RequestParams params,String RecordID,final ResultBack back){
        // Reviewer identity and city are read from SharedPreUtil on every call, so they reflect
        // whoever is logged in when the request is sent.
        params.put("checkNetId",SharedPreUtil.read("NetID"));
        params.put("userId",SharedPreUtil.read("UserId"));
        params.put("cityCode",SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/HappenView/backupTbCheckCebao", params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // If the response has no "Code", the JSONException is swallowed and code stays
                // empty, which falls to the "0" branch.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a server Code of exactly "0" counts as success and is reported to the
                // caller as "1".
                if(code.equals("0")){
                    back.onResultBack("1");
                }else{
                    back.onResultBack("0");
                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Both failure overloads report "0", so the caller gets exactly one answer
                // whichever way the request fails.
                back.onResultBack("0");

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                back.onResultBack("0");
            }
        });
    }

    /**
     * Changes only the state of the record identified by guid and tableName, without sending
     * record content; used by sureHappen, hasUpdate and pass.
     */
    public void updatetStatus(String guid,String checkState,String tableName , final ResultBack back){
        RequestParams params = new RequestParams();
        params.put("checkState", checkState);
        params.put("guid", guid);
        params.put("tableName", tableName);
        params.put("userId",SharedPreUtil.read("UserId"));
        params.put("cityCode",SharedPreUtil.read("cityCodeNet"));
        AsyncHttpClientUtil.postCb("/HappenView/updateTbUploadRecordBackState", params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same mapping as check: server Code "0" becomes "1" for the caller, anything else
                // becomes "0".
                if(code.equals("0")){
                    back.onResultBack("1");
                }else{
                    back.onResultBack("0");
                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                back.onResultBack("0");

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                back.onResultBack("0");
            }
        });
    }

    /**
     * Returns the update payload for a rejected record with every occurrence-related field reset,
     * without touching the caller's taskEntity.
     */
    private String getSubmitJson(CheckPhoto.CheckPhotoInfo checkPhotoInfo){
        Gson gson=new Gson();
        // Serialising and parsing back through Gson yields a separate TaskEntity, so the resets
        // below do not change the object shown on screen.
        String temp=gson.toJson(checkPhotoInfo.taskEntity);
        TaskEntity taskEntity=gson.fromJson(temp,TaskEntity.class);
        taskEntity.itemTabList = "";
        String disSaveValue="";
        TaskEntity saveEntity = taskEntity;
        // Finds the isHappen field's defaultSaveValue, the list of field names also to be cleared.
        // If several fields are named isHappen, the last one wins.
        for(FieldEntity fieldEntity:saveEntity.listEntity){
            if(fieldEntity.fieldName.equals("isHappen")){
                disSaveValue = fieldEntity.defaultSaveValue;
            }
        }
        for(FieldEntity fieldEntity:saveEntity.listEntity){
            String phaseValue=fieldEntity.textValue;
            // Fields backed by an option array store an id, so the shown name is mapped to its id
            // before saving.
            if(!fieldEntity.arrayName.equals("")){
                phaseValue = ParseTabXmlHelper.getIdByName(fieldEntity.arrayName,fieldEntity.textValue);
            }
            // A field is reset if it is isHappen itself, is shown only when isHappen=1, depends on
            // diseasesType, or its name occurs in disSaveValue. The last test is a substring
            // match, so a name contained in a longer listed name also matches.
            if(fieldEntity.fieldName.equals("isHappen")
                    || fieldEntity.visibleForValue.equals("isHappen=1")
                    || disSaveValue.contains(fieldEntity.fieldName)
                    || fieldEntity.visibleForValue.contains("diseasesType")){
                String fieldTyp = ParseTabXmlHelper.getFieldType(fieldEntity);
                // Field types "1" and "2" are reset to "0" and all other types to an empty string.
                // For example, an isHappen field of type "2" is saved as "0".
                if(fieldTyp.equals("2")||fieldTyp.equals("1")){
                    phaseValue="0";
                }else{
                    phaseValue="";
                }

            }

            fieldEntity.textValue=phaseValue;
        }
        // The converted and reset field values are serialised by SaveOrParseDataHelper into the
        // strJson string that sureNoHappen sends.
        return SaveOrParseDataHelper.getUpdateData(saveEntity);
    }

    /**
     * Opens the record editor for updateData with request code 1001, so the host activity receives
     * the outcome in onActivityResult. Empty checkType and remark mean a plain edit with no
     * reason.
     */
    private void toDetail(String checkType,String remark){
        Intent intent = new Intent(activity, TaskTableUpdateActivity.class);
        SingleTabRecord singleTabRecord = new SingleTabRecord();
        singleTabRecord.netId = updateData.NetId;
        singleTabRecord.guid = updateData.RecordID;
        singleTabRecord.tabType = updateData.type;
        singleTabRecord.sqlName = updateData.TableName;
        singleTabRecord.tableName = updateData.typeName;
        intent.putExtra("singleTabRecord",singleTabRecord);
        intent.putExtra("tag","1");
        intent.putExtra("checkType",checkType);
        intent.putExtra("remark",remark);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Offers two choices for the record: the red option asks for a reason first through
     * showUpdateDialog(1); the green option opens the editor directly with no reason.
     */
    public void seletType(CheckPhoto.CheckPhotoInfo updateData){
        this.updateData = updateData;
        final View contentView = LayoutInflater.from(activity).inflate(
                R.layout.view_select_dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);//显示布局
        final AlertDialog myDialog = builder.create();
        myDialog.show();
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);

        tv_camera.setTextColor(Color.parseColor("#af1b1c"));
        tv_camera.setText("修改并通知植保员");

        TextView tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        tv_photo.setText("直接修改");
        tv_photo.setTextColor(Color.parseColor("#0daa0b"));
        tv_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showUpdateDialog(1);
                myDialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toDetail("","");
                myDialog.dismiss();
            }
        });


    }

    //修改驳回弹窗
    public void showUpdateDialog(int type){
        dialogType = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view =activity.getLayoutInflater().inflate(R.layout.view_check_type, null);
        editTextType =  view.findViewById(R.id.et_type);
        editTextRemark = view.findViewById(R.id.et_remark);
        tv_message = view.findViewById(R.id.tv_message);
        tv_title = view.findViewById(R.id.tv_title);
        tv_type_title = view.findViewById(R.id.tv_type_title);
        view_bg = view.findViewById(R.id.view_bg);
        btn_save = view.findViewById(R.id.btn_save);

        view.findViewById(R.id.et_type).setOnClickListener(listener);
        view.findViewById(R.id.iv_select).setOnClickListener(listener);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String type = editTextType.getText().toString().trim();
                String remark = editTextRemark.getText().toString().trim();
                // A reason is required. An empty value keeps the dialog open and proceeds no
                // further.
                if (type.equals("")){
                    ((BaseActivity)activity).makeToast("请填写原因");
                    return;
                }
                // dialogType is read at click time, so it must still hold the type this dialog was
                // built with.
                if(dialogType == 1){
                    toDetail(type,remark);
                }else {
                    noHappen(type,remark);
                }
                dialog.dismiss();

            }
        });
        builder.setView(view);
        dialog = builder.create();
        // Type 2 prefills the reason so a reject can be saved at once; the edit style starts empty
        // and shows the extra message line.
        if (type == 2){
            editTextType.setText("病虫害未真实发生");
            tv_message.setVisibility(View.GONE);
            tv_title.setText("驳回");
            tv_type_title.setText("驳回原因");
            view_bg.setBackgroundResource(R.drawable.bg_red_top);
            btn_save.setBackgroundResource(R.drawable.bg_button_red_radius);
        }else{
            editTextType.setText("");
            tv_message.setVisibility(View.VISIBLE);
            tv_title.setText("修改");
            tv_type_title.setText("修改原因");
            view_bg.setBackgroundResource(R.drawable.bg_base_top);
            btn_save.setBackgroundResource(R.drawable.bg_button_radius);
        }


        editTextRemark.setText("");
        dialog.show();
        Window window = dialog.getWindow();
        // Clears the window background so that only the layout's own drawables show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Shared by the reason field and its selector icon. It fetches the reason list only while
     * typeList is empty, so after one successful load the cached list is reused.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id){
                case R.id.et_type:
                case R.id.iv_select:
                   if(typeList.size() == 0){
                       // The callback runs on success and failure alike, so showSelectDialog
                       // always runs and shows the load-failed toast itself if nothing arrived.
                       getTypeList(new ResultBack() {
                           @Override
                           public void onResultBack(Object result) {
                               showSelectDialog();
                           }
                       });
                   }else{
                       showSelectDialog();
                   }
                    break;
            }
        }
    };

    /**
     * Created on first use in showSelectDialog and reused afterwards.
     */
    AlertDialogUtil alertDialogUtil;
    List<String> typeList = new ArrayList<>();
    /**
     * Lists each cached reason as a row and marks the one equal to the current reason text.
     * Tapping a row copies it into editTextType; the "other" row opens a free-text input bound to
     * editTextType instead.
     */
    public void showSelectDialog() {
        if(alertDialogUtil == null){
            alertDialogUtil = new AlertDialogUtil(activity);
        }
        if(typeList.size() == 0){
            ((BaseActivity)activity).makeToast("加载失败");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view =activity.getLayoutInflater().inflate(R.layout.view_select_type, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlect.dismiss();
            }
        });

        view.findViewById(R.id.rl_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlect.dismiss();
                alertDialogUtil.showInputDialog(editTextType,false);
            }
        });
        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        // Clears the container so that it holds only the rows added below.
        ll_content.removeAllViews();
        for (int i = 0; i < typeList.size(); i++) {
            View viewStep = View.inflate(activity,R.layout.item_select_dialog, null);
            TextView textView = viewStep.findViewById(R.id.text);
            ImageView radioButton = viewStep.findViewById(R.id.radiobutton);
            textView.setText(typeList.get(i));
            if(typeList.get(i).equals(editTextType.getText().toString().trim())){
                radioButton.setVisibility(View.VISIBLE);
            }
            // The row index is stored as the tag, so one listener shape can find the tapped reason
            // in typeList.
            viewStep.setTag(i);
            ll_content.addView(viewStep);
            viewStep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    editTextType.setText(typeList.get(position));
                    dialogSlect.dismiss();
                }
            });
        }
        builder.setView(view);//显示布局
        dialogSlect = builder.create();
        dialogSlect.show();

        Window window = dialogSlect.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    RelativeLayout view_bg;

    /**
     * Appends each dictionary entry's name to typeList. If parsing fails partway, the names read
     * before the error are kept.
     */
    public void getTypeList( final ResultBack back){
        (( BaseActivity)activity).showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("typeName", "病虫审核类型");
        AsyncHttpClientUtil.postCb("/common/selectDictionaryData", params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray array  =  response.getJSONArray("Data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject temp =  array.getJSONObject(i);
                        String name = temp.getString("name");
                        typeList.add(name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                (( BaseActivity)activity).dismissDialog();
                back.onResultBack("");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                (( BaseActivity)activity).dismissDialog();
                back.onResultBack("");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                (( BaseActivity)activity).dismissDialog();
                back.onResultBack("");
            }
        });

    }

    CheckPhoto.CheckPhotoInfo photoInfo;
    /**
     * Stores the record and callback for noHappen, then opens the reject-style reason dialog. Both
     * fields must be set before save is pressed.
     */
    public void showNoHappenDialog(CheckPhoto.CheckPhotoInfo updateData, ResultBack resultBack) {

        this.photoInfo = updateData;
        this.resultBack = resultBack;
        showUpdateDialog(2);

    }
    /**
     * Shows a wait dialog, then rejects photoInfo with the chosen reason and forwards the "1"/"0"
     * result to the stored resultBack.
     */
    private void noHappen(String type,String remark) {
        ((BaseActivity)activity).showDialog("请稍后...");
        sureNoHappen(photoInfo,type, remark,  new ResultBack() {
            @Override
            public void onResultBack(Object result) {
                resultBack.onResultBack(result);
            }
        });
    }



}
