/*
 * Lets a report form field pick its value from a list and writes the choice into an EditText.
 * showArray chooses the list source from the field's arrayName. Order numbers come from a local
 * file database. Variety and dictionary lists are fetched over HTTP, replace the cached copy in
 * the system database on a background thread, and are then shown from that cache. The dicType and
 * editText fields hold state for the current request, which the later callbacks read. The handler
 * brings the save result back to the thread that built this object, where either the selection
 * dialog opens or resultBack is notified.
 */
package com.android.farming.monitorsc.util.report;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/*显示数组的弹窗*/
public class ShowArrayUtil {
    Activity activity;
    public AlertDialogUtil alertDialogUtil;

    public ShowArrayUtil(Activity activity) {
        this.activity = activity;
        alertDialogUtil = new AlertDialogUtil(activity);
    }

    /**
     * When set, a finished dictionary save is reported through it with an empty string, and the
     * selection dialog is not opened.
     */
    ResultBack resultBack;

    public void setResultBack(ResultBack resultBack) {
        this.resultBack = resultBack;
    }


    /**
     * Kind of list the last showArray call asked for: 1 for names containing appCode, 2 for 植保工程No
     * or plain dictionaries, 3 for varieties, 4 for order numbers. showSelectDialog reads it to
     * decide whether an empty list gets a notice.
     */
    int dicType;
    /**
     * Target field kept for the async callbacks and dialogs. It may be null, which getDictionary
     * checks before offering free input.
     */
    EditText editText;

    public void showArray(TabFieldEntity tabFieldEntity, EditText editText) {
        this.editText = editText;
        final String arrayName = tabFieldEntity.arrayName;
        // Order numbers come only from the local file database. For field "plot" the key is
        // "plotorderNumber". No request is made and no loading dialog is shown.
        if (arrayName.equals("orderNumber")) {
            String fieldName = tabFieldEntity.fieldName + "orderNumber";
            FileDataBaseUtil fileDataBaseUtil = new FileDataBaseUtil();
            String[] nos = fileDataBaseUtil.queryNos(fieldName);
            dicType = 4;
            alertDialogUtil.showNoDialog(fieldName, editText, nos);
            return;
        }
        // These two branches only record dicType and start no request.
        if (arrayName.contains("appCode")) {
            dicType = 1;
        } else if (arrayName.contains("植保工程No")) {
            dicType = 2;
        } else {
            // Only the exact string "1" selects the variety endpoint. Any other value goes to the
            // general dictionary.
            if (tabFieldEntity.isVariety.equals("1")) {
                dicType = 3;
                getVariety(arrayName);
            } else {
                dicType = 2;
                getDictionary(arrayName);
            }
        }
    }

    //获取选项
    private void getVariety(final String arrayName) {
        ((BaseActivity) activity).showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("plantName", arrayName);
        // The loading dialog opened above is not closed in onSuccess itself. It is closed later,
        // either by the handler after saving or by showSelectDialog, so both success paths end it.
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectVarietyName", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                // Entries already built are kept if parsing stops partway. If the third of five
                // entries lacks "id", the first two are still saved.
                try {
                    JSONArray jsonArray = response.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dateJson = jsonArray.getJSONObject(i);
                        JSONObject dateJson1 = new JSONObject();
                        dateJson1.put("TypeName", arrayName);
                        dateJson1.put("CanInput", "0");
                        dateJson1.put("SelectMore", "0");
                        dateJson1.put("UseValue", "0");
                        dateJson1.put("isVariety", "1");
                        dateJson1.put("name", dateJson.getString("varietyName"));
                        dateJson1.put("id", dateJson.getString("id"));
                        jsonArray1.put(dateJson1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or unparsable answer leaves the cached table untouched and shows
                // whatever was stored before.
                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    showSelectDialog(arrayName);
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                showSelectDialog(arrayName);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ((BaseActivity) activity).dismissDialog();
                showSelectDialog(arrayName);
            }
        });


    }

    //获取字典数据
    public void getDictionary(final String arrayName) {
        ((BaseActivity) activity).showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("typeName", arrayName);
        AsyncHttpClientUtil.postCb("/common/selectDictionaryData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                JSONArray jsonArray1 = new JSONArray();
                try {
                    // The result is discarded. This call only makes a missing "Data" key throw
                    // before parsing starts.
                    response.getString("Data");
                    JSONArray jsonArray = response.getJSONArray("Data");
                    // Free input is offered, but control still falls through to showSelectDialog
                    // below, which may also show previously cached options.
                    if (jsonArray.length() == 0 && editText != null) {
                        //如果没有选项可以直接手写
                        alertDialogUtil.showInputDialog(editText, false);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dateJson = jsonArray.getJSONObject(i);
                        JSONObject dateJson1 = new JSONObject();
                        dateJson1.put("TypeName", arrayName);
                        // Unlike varieties, these three flags are copied from the server rather
                        // than fixed to "0".
                        dateJson1.put("CanInput", dateJson.getString("CanInput"));
                        dateJson1.put("SelectMore", dateJson.getString("SelectMore"));
                        dateJson1.put("UseValue", dateJson.getString("UseValue"));
                        dateJson1.put("isVariety", "0");
                        dateJson1.put("name", dateJson.getString("name"));
                        dateJson1.put("id", dateJson.getString("id"));
                        jsonArray1.put(dateJson1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonArray1.length() > 0) {
                    saveDictionary(arrayName, jsonArray1);
                } else {
                    showSelectDialog(arrayName);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                showSelectDialog(arrayName);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ((BaseActivity) activity).dismissDialog();
                showSelectDialog(arrayName);
            }
        });
    }


    /**
     * The table for typeName is cleared and refilled off the main thread. Completion is always
     * signalled, even when the insert throws.
     */
    public void saveDictionary(final String typeName, final JSONArray jsonArray) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                try {
                    // An empty array never clears the table, so an empty answer cannot wipe cached
                    // options.
                    if (jsonArray.length() > 0) {
                        systemDataBaseUtil.clearDiationary(typeName);
                        systemDataBaseUtil.insertDiationary(jsonArray);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The connection is closed before the message is posted. That way the handler's
                // own getDictionarys call opens a fresh one.
                systemDataBaseUtil.close();
                Message msg = new Message();
                msg.obj = typeName;
                // The handler does not check this code. Every message it receives is treated as a
                // finished save.
                msg.what = 1001;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Constructed with the looper of the thread that creates this object. When that is the UI
     * thread, dialogs can be opened here safely.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            ((BaseActivity) activity).dismissDialog();
            if (resultBack == null) {
                // message.obj carries the typeName from saveDictionary, so the list just saved is
                // reloaded from the database and shown.
                showSelectDialog(message.obj.toString());
            } else {
                resultBack.onResultBack("");
            }
            return false;
        }
    });


    /**
     * Reads options only from the local system database, never from the network. It is also the
     * fallback after failed requests.
     */
    private void showSelectDialog(String dicName) {
        ((BaseActivity) activity).dismissDialog();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        String[] items = systemDataBaseUtil.getDictionarys(dicName);
        systemDataBaseUtil.close();
        // An empty list is silent, except for dicType 1, which shows a notice.
        if (items.length == 0) {
            if (dicType == 1) {
                ((BaseActivity) activity).showSureDialog("未获取到数据");
            }

            return;
        }
        alertDialogUtil.showCropVarietiesDialog(editText, dicName, items, null);

    }


    /**
     * Keeps only the digits among the last three characters after trimming. For "SC-12 ", the
     * substring is "12 ", trimmed to "12", giving "12". For "A1b" the string is too short to cut,
     * giving "1".
     */
    private String getNumByAppCode(String appCode) {
        if (appCode.length() > 3) {
            appCode = appCode.substring(appCode.length() - 3, appCode.length()).trim();
        }

        String array = "";
        if (appCode != null && !"".equals(appCode)) // 提供字符串不为空
        {
            for (int i = 0; i < appCode.length(); i++) {

                char ca = appCode.charAt(i);
                if (ca >= '0' && ca <= '9')
                    array += ca;
            }
        }
        return array;
    }
}
