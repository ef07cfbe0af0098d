/*
 * Runs the filter popup on the map screen and shows the query results on the map. The user picks a
 * date range, a type and a survey table, then the server is asked for morbidity points.
 * showPopupWindow builds the popup once, wiring its fields to one shared click listener, and
 * restores the last committed selection each time it opens. The select button checks the inputs,
 * copies them into the default* fields and calls getUploadInfoForPosition. Its success handler
 * passes the response's Data string to parse, which fills the activity's summary views and hands
 * tabPositionList to the map's shape utility. initData must run before showPopupWindow, since it
 * sets the anchor view and the date and dialog helpers.
 */
package com.android.farming.monitor.map;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.monitor.entity.MorbidityEntity;
import com.android.farming.monitor.entity.digital;
import com.android.farming.monitor.util.TabListUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabMorbidityPopupWindow {


    private String netId;
    private AlertDialogUtil alertDialogUtil;
    private DateTimeTool dateTimeTool;
    private View popView;
    private PopupWindow mPopWindow;
    private EditText editTextDate, editTextDateEnd, editTextCrop, editTextTab;
    private MyMapActivity activity;
    private LinearLayout ll_disease;
    private TextView tv_disease_area, tv_num_disease, tv_SurveyNumber;
    public TextView tv_SuNumber, tv_SumNumber, tv_AllSuNumber;
    /**
     * The default* fields hold the selection committed by the last successful press of select and
     * are reapplied by setData. tableName is the working value that the survey-table picker
     * changes before that commit.
     */
    public String defaultDate, defaultTab, defaultCrop, defaultEndDate ,tableName="",defaultTableName="";
    private final String all = "";
    ArrayList<DictionaryEntity> crops = new ArrayList<>();
    ArrayList<DictionaryEntity> tabArrays = new ArrayList<>();
    String[] arrayList;
    /**
     * Filled from the first array in the response and drawn on the map. tabPositionList_All is
     * filled from the third array and is only exposed publicly.
     */
    public List<MorbidityEntity> tabPositionList = new ArrayList<MorbidityEntity>();
    public List<MorbidityEntity> tabPositionList_All = new ArrayList<MorbidityEntity>();
    public TextView tv_tab_disease;
    TabListUtil tabListUtil;


    /**
     * The TabListUtil is created here so the type and table pickers are available as soon as the
     * listener fires.
     */
    public TabMorbidityPopupWindow(MyMapActivity context) {
        this.activity = context;
        tabListUtil  =new TabListUtil(activity);
    }

    /**
     * popView is the anchor whose screen position places the popup, so calling showPopupWindow
     * before this fails at getLocationOnScreen.
     */
    public void initData() {

        popView = activity.findViewById(R.id.menu);
        dateTimeTool = new DateTimeTool(activity);
        alertDialogUtil = new AlertDialogUtil(activity);
      
    }

    /**
     * The popup and its fields are created on the first call only. Every call then runs setData,
     * so values edited but not committed by select are replaced by the committed ones.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {

            View view = View.inflate(activity, R.layout.view_popup_window_morbidity, null);
            // Focusable is set so the popup's EditTexts can take input and the back key dismisses
            // the popup.
            mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WebView.LayoutParams.WRAP_CONTENT, true);
            initPopupWindow(view);
        }
        setData();

        int[] location = new int[2];
        popView.getLocationOnScreen(location);
        // getWidth returns the width given to the constructor, MATCH_PARENT (-1). An anchor at
        // x=900 therefore places the popup at x=901.
        mPopWindow.showAtLocation(popView, Gravity.NO_GRAVITY, location[0] - mPopWindow.getWidth(), location[1]);
        mPopWindow.update();
    }


    /**
     * tableName is reset along with the texts, so a table picked in an abandoned session is not
     * sent with the next query.
     */
    private void setData() {
        editTextDate.setText(defaultDate);
        editTextDateEnd.setText(defaultEndDate);
        editTextCrop.setText(defaultCrop);
        editTextTab.setText(defaultTab);
        tableName = defaultTableName;
    }

    private void initPopupWindow(View contentView) {

        editTextDate = (EditText) contentView.findViewById(R.id.et_date);
        editTextDateEnd = (EditText) contentView.findViewById(R.id.et_date_end);
        editTextCrop = (EditText) contentView.findViewById(R.id.et_crop);
        editTextTab = (EditText) contentView.findViewById(R.id.et_tab);

        // Runs only with the first popup creation, just before setData. The first display
        // therefore shows the first two cycle times while crop and tab are still unset. At least
        // two entries are needed here.
        List<String> dates = DateTimeTool.getCycleTimesByRole();
        defaultDate = dates.get(0);
        defaultEndDate = dates.get(1);

        // One drawable instance is shared by all four fields. setCompoundDrawables uses the bounds
        // set here, half the drawable's minimum size, instead of measuring it.
        Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        editTextDate.setCompoundDrawables(null, null, drawable, null);
        editTextCrop.setCompoundDrawables(null, null, drawable, null);
        editTextTab.setCompoundDrawables(null, null, drawable, null);
        editTextDateEnd.setCompoundDrawables(null, null, drawable, null);
        editTextDate.setOnClickListener(listener);
        editTextDateEnd.setOnClickListener(listener);
        editTextCrop.setOnClickListener(listener);
        editTextTab.setOnClickListener(listener);
        contentView.findViewById(R.id.btn_select).setOnClickListener(listener);

        // Clicks on this container close the popup without committing anything.
        contentView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);

    }


    /**
     * One listener serves every clickable view in the popup and dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.et_date:
                    dateTimeTool.showDatePickerDialog(editTextDate);
                    break;
                case R.id.et_date_end:
                    dateTimeTool.showDatePickerDialog(editTextDateEnd);
                    break;
                case R.id.et_crop:

                    // The type text is captured before the picker opens. If the picker changes it,
                    // the table text is cleared, because the table list depends on the type.
                    final String cropOld = editTextCrop.getText().toString();
                    tabListUtil.showTypeList(editTextCrop,new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            String crop=editTextCrop.getText().toString();
                            if (!cropOld.equals(crop)){
                                editTextTab.setText("");
                            }

                        }
                    });

                    break;
                case R.id.et_tab:
                    // The table list is built for the current type, so an empty type stops here
                    // with a toast and no list is shown.
                    String crop=editTextCrop.getText().toString();
                    if (crop.equals("")) {
                        activity.makeToast("请先选择类型");
                        return;
                    }
                    tabListUtil.showTabList(editTextTab,crop,new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            DictionaryEntity entity=(DictionaryEntity) object;
                            // Only the entity's keyId is kept as the table name sent to the
                            // server. The picker itself writes the visible text into editTextTab.
                            tableName = entity.keyId;

                        }
                    });

                    break;
                case R.id.btn_select:
                    // A start after the end is rejected, and so are two dates in different years,
                    // compared through dfForYear. If either date fails to parse, the exception is
                    // only logged and the flow continues to the table check.
                    try {
                        Date startDate = activity.dfDate.parse(editTextDate.getText().toString());
                        Date endDate = activity.dfDate.parse(editTextDateEnd.getText().toString());
                        if (startDate.after(endDate)) {
                            activity.makeToastLong("开始日期不能大于结束日期");
                            return;
                        }
                        if (!DateTimeTool.dfForYear.format(startDate).equals(DateTimeTool.dfForYear.format(endDate))) {
                            activity.makeToast("请勿跨年份选择");
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String type_num=editTextTab.getText().toString();
                    if (type_num.equals("")) {
                        activity.makeToastLong("请选择调查表");
                        return;
                    }
                    if (editTextTab.getText().toString().equals("")){
                        activity.makeToastLong("请选择调查表");
                        return;
                    }

                    // Copies the fields into the committed defaults that getUploadInfoForPosition
                    // reads and that the next setData restores.
                    defaultCrop=editTextCrop.getText().toString();
                    defaultEndDate = editTextDateEnd.getText().toString();
                    defaultDate = editTextDate.getText().toString();
                    defaultTab = editTextTab.getText().toString();
                    defaultTableName = tableName;
                    // The progress dialog is opened before the request, and each response callback
                    // closes it. The popup is dismissed at once, without waiting for the reply.
                    activity.showDialog("正在查询");
                    getUploadInfoForPosition();
                    mPopWindow.dismiss();
                    break;

                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;

            }
        }
    };

    /**
     * The start and end dates are widened to whole days. A start date D is sent as "D 00:00:00"
     * and an end date E as "E 23:59:59". The user type and city code come from shared preferences.
     */
    public void getUploadInfoForPosition() {
        RequestParams params = new RequestParams();
        params.put("managerType", SharedPreUtil.read("nUserType"));
        params.put("tableName", defaultTableName);
        params.put("startTime", defaultDate + " 00:00:00");
        params.put("endTime", defaultEndDate + " 23:59:59");
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/selectMorbidityPoint", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A missing Data key, or any non-JSON exception raised inside parse, lands in the
                // catch below and shows the failure toast.
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                try {
                    String Data = response.getString("Data");
                    parse(Data);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.makeToast("查询失败");
                }
            }

            // Both failure overloads, for a JSON error body and for a plain string body, close the
            // dialog and show the same toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast("查询失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                activity.dismissDialog();
                activity.makeToast("查询失败");
            }
        });
    }

    /**
     * Looks up the summary views in the activity layout on every call. It expects Data to be a
     * JSON array of three arrays: points, summary, and the full list.
     */
    public void parse(String Data) {

        tv_tab_disease = (TextView) activity.findViewById(R.id.tv_tab_disease);
        tv_disease_area = (TextView) activity.findViewById(R.id.tv_disease_area);
        tv_num_disease = (TextView) activity.findViewById(R.id.tv_num_disease);

        ll_disease = (LinearLayout) activity.findViewById(R.id.ll_disease);

        tv_SuNumber = (TextView) activity.findViewById(R.id.tv_SuNumber);
        tv_AllSuNumber = (TextView) activity.findViewById(R.id.tv_AllSuNumber);
        tv_SurveyNumber = (TextView) activity.findViewById(R.id.tv_SurveyNumber);
        tv_SumNumber = (TextView) activity.findViewById(R.id.tv_SumNumber);

        tv_tab_disease.setText(defaultTab);
        // Both lists are cleared first so that each query replaces the previous results. After a
        // JSON error they stay empty or partly filled.
        tabPositionList.clear();
        tabPositionList_All.clear();

        try {
            JSONArray array = new JSONArray(Data);
            Gson gson = new Gson();

            // Index 0 holds the point records and index 1 the single summary object, read into
            // array2. Index 2 holds the full list, read into array1.
            JSONArray array0 = new JSONArray(array.getJSONArray(0).toString());

            JSONArray array2 = new JSONArray(array.getJSONArray(1).toString());
            JSONArray array1 = new JSONArray(array.getJSONArray(2).toString());

            if (array0.length() > 0) {

                JSONObject dictionaryObject;
                for (int i = 0; i < array0.length(); i++) {
                    dictionaryObject = array0.getJSONObject(i);
                    MorbidityEntity entity = gson.fromJson(dictionaryObject.toString(), MorbidityEntity.class);
                    // Swaps the names. With {"TypeName":"A","tabName":"B"}, TabName becomes "A"
                    // and TypeName becomes "B". A record without tabName throws a JSONException
                    // and ends parsing.
                    entity.TabName = entity.TypeName;

                    entity.TypeName = dictionaryObject.getString("tabName");

                    tabPositionList.add(entity);
                }

            }
            if (array1.length() > 0) {

                JSONObject dictionaryObject;
                for (int i = 0; i < array1.length(); i++) {
                    dictionaryObject = array1.getJSONObject(i);
                    MorbidityEntity entity = gson.fromJson(dictionaryObject.toString(), MorbidityEntity.class);
                    tabPositionList_All.add(entity);
                }

            }

            // Only the first summary object is read. An empty summary array throws a
            // JSONException, which hides the disease views.
            JSONObject dictionaryObject = array2.getJSONObject(0);
            digital digital = gson.fromJson(dictionaryObject.toString(), digital.class);

            // Each summary text is rendered as HTML, and a null value hides its view instead of
            // showing an empty line.
            if (digital.SumNumber != null) {
                tv_SumNumber.setVisibility(View.VISIBLE);
                tv_SumNumber.setText(Html.fromHtml(digital.SumNumber));
            } else {
                tv_SumNumber.setVisibility(View.GONE);
            }
            if (digital.SurveyNumber != null) {
                tv_SurveyNumber.setVisibility(View.VISIBLE);
                tv_SurveyNumber.setText(Html.fromHtml(digital.SurveyNumber));
            } else {
                tv_SurveyNumber.setVisibility(View.GONE);
            }

            // AllSuNumber is also hidden when it equals the fixed label string checked here.
            if (digital.AllSuNumber != null && !digital.AllSuNumber.equals("全县调查面积")) {
                tv_AllSuNumber.setVisibility(View.VISIBLE);
                tv_AllSuNumber.setText(Html.fromHtml(digital.AllSuNumber));
            } else {
                tv_AllSuNumber.setVisibility(View.GONE);
            }

            // The three disease views are shown, filled from the summary, only when at least one
            // point record came back.
            if (array0.length() > 0) {
                tv_disease_area.setVisibility(View.VISIBLE);
                tv_num_disease.setVisibility(View.VISIBLE);
                tv_SuNumber.setVisibility(View.VISIBLE);
                tv_disease_area.setText(Html.fromHtml(digital.Disease));
                tv_num_disease.setText(Html.fromHtml(digital.ANumber));
                tv_SuNumber.setText(Html.fromHtml(digital.SuNumber));
            }

            // With no points, the three disease views are hidden again and the no-result toast is
            // shown.
            if (tabPositionList.size() == 0) {
                tv_disease_area.setVisibility(View.GONE);
                tv_num_disease.setVisibility(View.GONE);
                tv_SuNumber.setVisibility(View.GONE);
                activity.makeToastLong("无查询结果");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            tv_disease_area.setVisibility(View.GONE);
            tv_num_disease.setVisibility(View.GONE);
            tv_SuNumber.setVisibility(View.GONE);
            activity.makeToastLong("无查询结果");
        }

        // Runs after both success and JSON error. The panel is always shown and the map always
        // receives the current list, even an empty one.
        ll_disease.setVisibility(View.VISIBLE);
        activity.mapManager.shpUtil.addMorbidityPoints(tabPositionList);

    }


    private void selectType() {

        final String cropName = editTextCrop.getText().toString();
        int select = -1;
        for (int i = 0; i < crops.size(); i++) {
            if (cropName.equals(crops.get(i).keyId)) {
                select = i;
                break;
            }
        }

        alertDialogUtil.showEntityList(editTextCrop, select, "选择类型", crops, new ResultBack() {

            @Override
            public void onResultBack(Object entity) {
                DictionaryEntity dd = (DictionaryEntity) entity;
                if (cropName.equals(dd.keyName)) {
                    return;
                }
                tabArrays.clear();
                editTextCrop.setText(dd.keyName);
            }
        });

    }

    private void selectTabName() {

        final String tabName = editTextTab.getText().toString();
        int select = -1;
        for (int i = 0; i < tabArrays.size(); i++) {
            if (tabName.equals(tabArrays.get(i).keyName)) {
                select = i;
                break;
            }
        }

        alertDialogUtil.showEntityList(editTextTab, select, "选择调查表", tabArrays, new ResultBack() {

            @Override
            public void onResultBack(Object entity) {

                DictionaryEntity dd = (DictionaryEntity) entity;
                if (tabName.equals(dd.keyName)) {
                    return;
                }
                editTextTab.setText(dd.keyName);
            }
        });

    }


}
