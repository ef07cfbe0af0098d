/*
 * Builds the form rows for a report. Each field in the entity's field list becomes one inflated
 * row whose label, text box, yes/no radio pair and icons are set up from the field's string
 * attributes. The widget references are stored back on each field entity, so later code reads and
 * writes values through the entity. A field with an array name opens a picker instead of taking
 * typed text: a date dialog, a generated year list, a crop list loaded from the server, or a
 * shared array helper. Call init before addView, because addView and the pickers rely on the
 * report entity and helpers that init creates.
 */
package com.android.farming.Activity.schouseholdPesticides.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.farming.Activity.dataquery.PesticideRecogPeasantActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitorsc.eitity.ReportCommonEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.monitorsc.util.report.ShowArrayUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddPesticideTabUtil {

    DateTimeTool dateTimeTool;

    /**
     * Attached in addView to fields whose controlForValue is hideForValue.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static final String address = "address";
    /**
     * Compared with a field's dataName in addView to decide whether the explain icon is shown.
     */
    public static final String explain = "explain";

    Activity activity;
    public LinearLayout llContent;
    ReportCommonEntity reportEntity;
    ShowArrayUtil showArrayUtil;

    /**
     * Rows are appended to llContent in field-list order. The activity is used for inflation,
     * resources and starting other screens, and it must be a BaseActivity when the crop picker is
     * used.
     */
    public AddPesticideTabUtil(Activity activity, LinearLayout llContent){
        this.activity = activity;
        this.llContent = llContent;
    }


    /**
     * Must run before addView: it stores the report whose fieldList drives the rows and creates
     * the picker helpers that showArray uses.
     */
    public void init(ReportCommonEntity reportEntity){
        this.reportEntity = reportEntity;
        showArrayUtil = new ShowArrayUtil(activity);
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(false);
    }

    public void addView(){
        // One row per field, added in list order; an empty fieldList adds nothing.
        for (int i = 0; i < reportEntity.fieldList.size(); i++) {
            final TabFieldEntity tabFieldEntity = reportEntity.fieldList.get(i);
            View view = View.inflate(activity, R.layout.view_item_tabforline, null);
            ImageView iv_search = view.findViewById(R.id.iv_search);
            // The search icon is made visible only for these two fields; the click listener is
            // attached to every row, but a hidden icon cannot be tapped.
            if (tabFieldEntity.fieldName.equals("registrationCertificateNumber") ||
                    tabFieldEntity.fieldName.equals("commonName")
            ) {
                iv_search.setVisibility(View.VISIBLE);
            }
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, PesticideRecogPeasantActivity.class);
                    intent.putExtra("tag","AddFarmerInActivity");
                    // The result for request code 3001 is delivered to the host activity's
                    // onActivityResult, not to this class.
                    activity.startActivityForResult(intent, 3001);
                }
            });

            // Keeping the views on the entity lets other code read the entered value later from
            // tabFieldEntity.editText or textValue.
            tabFieldEntity.view = view;

            tabFieldEntity.textView = (TextView) view.findViewById(R.id.textview);
            tabFieldEntity.editText = (EditText) view.findViewById(R.id.edittext);
            tabFieldEntity.radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            tabFieldEntity.radioYes = (RadioButton) view.findViewById(R.id.rb_yes);
            tabFieldEntity.radioNo = (RadioButton) view.findViewById(R.id.rb_no);
            ImageView iv_explain = (ImageView) view.findViewById(R.id.iv_explain);

            // For the sex field the yes/no pair is relabelled with the two sex values, which the
            // Boolean branch below and the checked listener compare against.
            if (tabFieldEntity.fieldName.equals("sex")) {
                tabFieldEntity.radioNo.setText("女");
                tabFieldEntity.radioYes.setText("男");
            }
            tabFieldEntity.textView.setText(tabFieldEntity.name);
            tabFieldEntity.editText.setText(tabFieldEntity.textValue);
            if (tabFieldEntity.controlForValue.equals("hideForValue")) {
                tabFieldEntity.editText.addTextChangedListener(textWatcher);
            }

            if (tabFieldEntity.dataName.equals(explain)) {
                iv_explain.setVisibility(View.VISIBLE);
                iv_explain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
            // Only the exact string "0" hides the row; an empty visible attribute keeps it shown.
            if (tabFieldEntity.visible.equals("0"))
                view.setVisibility(View.GONE);
            else
                view.setVisibility(View.VISIBLE);
            // Editability follows one rule applied three times: editenable "0" makes the text box
            // non-editable, and any other value, including empty, leaves it editable. The array
            // branch below can override this.
            tabFieldEntity.editText.setCursorVisible(!tabFieldEntity.editenable.equals("0"));
            tabFieldEntity.editText.setFocusable(!tabFieldEntity.editenable.equals("0"));
            tabFieldEntity.editText.setFocusableInTouchMode(!tabFieldEntity.editenable.equals("0"));

            // Boolean fields swap the text box for the radio pair, and the stored value picks the
            // checked button. For sex the value must match one of the labels, otherwise both
            // buttons are cleared. Elsewhere "1" checks yes, "0" checks no, and any other value,
            // such as "", leaves neither checked. The write-back listener is added later in
            // setEditTextInputType, so these first checks do not change textValue.
            if (tabFieldEntity.type.equals("Boolean")) {//是否
                tabFieldEntity.radioGroup.setVisibility(View.VISIBLE);
                if (tabFieldEntity.fieldName.equals("sex")) {
                    if (tabFieldEntity.textValue.equals("男")) {
                        tabFieldEntity.radioYes.setChecked(true);
                    } else if (tabFieldEntity.textValue.equals("女")) {
                        tabFieldEntity.radioNo.setChecked(true);
                    } else {
                        tabFieldEntity.radioYes.setChecked(false);
                        tabFieldEntity.radioNo.setChecked(false);
                    }
                } else {
                    tabFieldEntity.radioYes.setChecked(tabFieldEntity.textValue.equals("1"));
                    tabFieldEntity.radioNo.setChecked(tabFieldEntity.textValue.equals("0"));
                }
                tabFieldEntity.editText.setVisibility(View.GONE);
            }
            // A compute value of "1" or "2" puts the star icon left of the label.
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // first.
            if (tabFieldEntity.compute.equals("1") || tabFieldEntity.compute.equals("2")) {
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tabFieldEntity.textView.setCompoundDrawables(drawable, null, null, null);
            }
            // An empty hint falls back to the default prompt; array fields replace either hint
            // with the selection prompt below.
            if (tabFieldEntity.hint.equals("")) {
                tabFieldEntity.editText.setHint("请输入");
            } else {
                tabFieldEntity.editText.setHint(tabFieldEntity.hint);
            }
            // Any non-empty array name turns the row into a picker. Typing is disabled whatever
            // editenable says, the select icon appears (a calendar icon for DateTime), and both
            // the text box and the icon open showArray.
            if (!"".equals(tabFieldEntity.arrayName)) {
                tabFieldEntity.editText.setCursorVisible(false);
                tabFieldEntity.editText.setFocusable(false);
                tabFieldEntity.editText.setFocusableInTouchMode(false);
                ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
                iv_select.setVisibility(View.VISIBLE);
                if (tabFieldEntity.arrayName.equals("DateTime")) {
                    iv_select.setImageResource(R.mipmap.icon_date);
                }
                tabFieldEntity.editText.setHint("请选择");
                tabFieldEntity.editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(tabFieldEntity);
                    }
                });
                iv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArray(tabFieldEntity);
                    }
                });
            }
            // Called last so it sees the final arrayName; for array fields it returns at once.
            setEditTextInputType(tabFieldEntity);
            llContent.addView(view);
        }
    }

    /**
     * Chooses the picker by arrayName, and every picker writes its choice into the field's
     * editText. Names other than the three special ones go to ShowArrayUtil.
     */
    private void showArray(TabFieldEntity tabFieldEntity){
        if (tabFieldEntity.arrayName.equals("DateTime")) {
            dateTimeTool.showDatePickerDialog(tabFieldEntity.editText);
        } else if (tabFieldEntity.arrayName.equals("year")) {
            // The year choices are built locally; see getYears.
            String[] allYears = getYears();
            showArrayUtil.alertDialogUtil.showDialog(tabFieldEntity.editText, "选择年份", allYears);
        } else if(tabFieldEntity.arrayName.equals("cropType")){
            getPlantCrop(tabFieldEntity);
        }
        else {
            showArrayUtil.showArray(tabFieldEntity, tabFieldEntity.editText);
        }
    }

    /**
     * Loads the crop types already recorded for this household and offers them as choices. The
     * request parameters come from the launching intent's headHumber and year extras, so the host
     * activity must have been started with them; a missing extra is sent as null. The loading
     * dialog is dismissed on every response path.
     */
    private void getPlantCrop(final TabFieldEntity tabFieldEntity){
        ((BaseActivity) activity).showDialog("正在加载");
        RequestParams params = new RequestParams();
        params.put("headHumber", activity.getIntent().getStringExtra("headHumber"));
        params.put("year", activity.getIntent().getStringExtra("year"));
        AsyncHttpClientUtil.postCb("/PeasantHousehold/cropPlanting/getCrop", params ,new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                ((BaseActivity) activity).dismissDialog();
                try {
                    JSONArray jsonArray = null;
                    // Expects a Data array of objects, each with a cropType string. A missing key
                    // throws, and the catch below reports it with a toast.
                    jsonArray = response.getJSONArray("Data");
                    int lenght = jsonArray.length();
                    final String[] data = new String[lenght];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String var = jsonObject.getString("cropType");
                        data[i] = var;
                    }
                    // For example, two entries give a two-item picker, while an empty list shows a
                    // notice asking for crop planting to be filled in first instead of an empty
                    // picker.
                    if (lenght == 0){
                        ((BaseActivity) activity).showSureDialog("请先填写农作物种植情况");
                    }else {
                        showArrayUtil.alertDialogUtil.showDialog(tabFieldEntity.editText, "请选择", data);
                    }
                } catch (Exception e) {
                    ((BaseActivity) activity).makeToast("加载失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("加载失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });
    }

    /**
     * Lists years from the current one down to 2020, newest first. With a clock year of 2024 the
     * length is 2024 - 2019 = 5, giving 2024, 2023, 2022, 2021, 2020. A year of 2019 gives an
     * empty array, and an earlier year makes the length negative, which throws.
     */
    private String[] getYears(){
        int year = Integer.parseInt(DateTimeTool.year.format(new Date()));
        String[] years = new String[year - 2019];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - i);
        }
        return years;
    }

    //设置typeclass
    public void setEditTextInputType(final TabFieldEntity tabFieldEntity) {
        // Array fields are skipped because their text box only shows a picked value and is not
        // typed into. Types not listed below, such as Text, keep the layout's default input type.
        if(!tabFieldEntity.arrayName.equals("")){
            return;
        }
        // The number types choose the keyboard: Int32 allows digits only, the sign variants also
        // allow a minus, and Double adds a decimal point.
        switch (tabFieldEntity.type) {
            case "Int32"://int
                tabFieldEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "signInt32":
                tabFieldEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Double"://小數
                tabFieldEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                tabFieldEntity.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Boolean":
                // Boolean fields get their write-back here: each check change stores the chosen
                // value in textValue and copies it into the hidden editText, so both hold the same
                // value. For sex the label of the checked button is stored; otherwise rb_yes gives
                // "1" and any other id gives "0".
                tabFieldEntity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (tabFieldEntity.fieldName.equals("sex")) {
                            if (tabFieldEntity.radioYes.isChecked()) {
                                tabFieldEntity.textValue = "男";
                            }
                            if (tabFieldEntity.radioNo.isChecked()) {
                                tabFieldEntity.textValue = "女";
                            }
                        } else {
                            tabFieldEntity.textValue = checkedId == R.id.rb_yes ? "1" : "0";
                        }
                        tabFieldEntity.editText.setText(tabFieldEntity.textValue);

                        if (tabFieldEntity.controlForValue.equals("1")) {
                        }
                    }
                });
        }
    }


}
