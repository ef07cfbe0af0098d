/*
 * Fills a selection dialog for one dictionary type: it first shows the entries cached in the local
 * database, then fetches the list from the server. A non-empty server result replaces that type's
 * cached rows, and the dialog is reloaded from the database. When a ResultBack is set, the dialog
 * handling after the server response is skipped and the callback is invoked with an empty string
 * instead. Every step returns early if the activity is gone or finishing.
 */
package com.android.farming.util.dialogutil;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetDictionaryUtil {
    List<DictionaryEntity> array;
    EditText editText;
    NomalSelectDialog alertDialogUtil;
    Activity activity;
    String arrayName;
    /**
     * Passed through to the dialog together with the entries.
     */
    boolean addNumber;
    ResultBack resultBack;

    public GetDictionaryUtil(Activity activity){
        this.activity=activity;
        alertDialogUtil=new NomalSelectDialog(this.activity);
    }

    public void setResultBack(ResultBack resultBack){
        this.resultBack=resultBack;
    }

    /**
     * Shows cached entries right away in mode "0", then starts the server refresh. The refreshed
     * entries are shown in mode "1".
     */
    public void showArray(String arrayName, EditText editText, boolean addNumber){
        this.editText=editText;
        this.arrayName=arrayName;
        this.addNumber=addNumber;
        array=new ArrayList<>();

        initLocalData();
        getDictionary(arrayName);

    }

    public void getDictionary(String arrayName){
        this.arrayName=arrayName;
        RequestParams requestParams = new RequestParams();
        requestParams.put("typeName",this.arrayName);
        requestParams.put("isVariety","0");

        AsyncHttpClientUtil.post("/DictionariesManagement/dictionaries/getDictionaryList", requestParams, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
                super.onSuccess(i, headers, jsonObject);

                // Starts as an empty array, so if parsing throws, the length check further down
                // sends control to closeDialog.
                JSONArray bookInfoes = new JSONArray();
                if(activity==null||activity.isFinishing())
                {
                    return;
                }
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                try{
                    bookInfoes = jsonObject.getJSONArray("Data");
                    // Cached rows are cleared only when the server returned entries, so an empty
                    // response keeps the existing local data.
                    if (bookInfoes.length() > 0) {
                        systemDataBaseUtil.clearDiationary(GetDictionaryUtil.this.arrayName);
                        systemDataBaseUtil.insertDiationary(bookInfoes);
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                systemDataBaseUtil.close();
                if (bookInfoes.length() > 0) {
                    loadDicEnd();
                }
                else{
                    closeDialog();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, headers, throwable, jsonObject);
                closeDialog();
            }
        });

    }

    private void loadDicEnd(){
        if (activity==null||activity.isFinishing())
        {
            return;
        }
        ((BaseActivity)activity).dismissDialog();
        // Without a callback, the dialog is updated only if it is still open; a dialog the user
        // already closed is left alone.
        if(resultBack == null){
            if(!alertDialogUtil.dialogIsShowing())
            {
                return;
            }
            // Re-reads the just-replaced rows from the database, not from the JSON.
            searchDictionary();
            if(array.size() == 0){
                closeDialog();
            }
            else {
                alertDialogUtil.showDialog(editText,arrayName,array,"1",addNumber);
            }
        }
        else {
            resultBack.onResultBack("");
        }
    }

    private void closeDialog(){
        if (activity==null||activity.isFinishing())
        {
            return;
        }
        if(resultBack!=null){
            resultBack.onResultBack("");
            return;
        }

        if(!alertDialogUtil.dialogIsShowing())
        {
            return;
        }
        // The dialog is dismissed only when there is nothing to show; if cached entries exist,
        // they stay visible after a failed or empty refresh.
        if(array.size() == 0){
            alertDialogUtil.refreshView.setVisibility(View.GONE);
            alertDialogUtil.loadingProgress.setVisibility(View.INVISIBLE);
            alertDialogUtil.dismiss();
        }
    }

    private void initLocalData(){
        if (activity==null||activity.isFinishing())
        {
            return;
        }
        // Without a target field the local dialog is skipped, which is the path used by
        // callback-only callers.
        if(editText == null){
            return;
        }
       //从本地获取数据
        searchDictionary();
        alertDialogUtil.showDialog(editText,arrayName,array,"0",addNumber);

    }

    private void searchDictionary(){
        SystemDataBaseUtil systemDataBaseUtil=new SystemDataBaseUtil();
        // Replaces the field with the cached entries for arrayName, using an empty second filter
        // argument.
        array=systemDataBaseUtil.searchEntityDictionarys(arrayName,"");
        systemDataBaseUtil.close();
    }
}
