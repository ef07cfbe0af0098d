/*
 * Shows, fills and submits one of four farm record forms, chosen by the "tableName" intent extra.
 * The field list is read from an XML definition on a background thread, and a Handler then builds
 * one row per field on the main thread. Rows are pre-filled by reflection from the entity passed
 * in the intent. Visibility rules are then applied. On submit, bindValue copies the values into
 * the field list and validates them, getSubmitJson turns them into JSON, and the JSON is posted to
 * an endpoint picked by table name. Fields of type "pdNoCx" open a paged server search dialog.
 * data.listEntity and viewList are indexed in parallel throughout.
 */
package com.android.farming.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.adapter.SelectDialogPagingAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CropPlanting;
import com.android.farming.entity.FarmerIn;
import com.android.farming.entity.LatLng;
import com.android.farming.entity.Pesticide;
import com.android.farming.entity.PesticideData;
import com.android.farming.entity.PesticideWhere;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.onClickRisaster;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.xml.CheckEntity;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.android.farming.xml.ViewEntity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFarmerInActivity extends BaseActivity {

    /**
     * Field definitions loaded from XML, plus guid, cross-field checks (listCheck) and statue;
     * entry i of listEntity describes the row stored at viewList index i.
     */
    TaskEntity data = new TaskEntity();
    /**
     * One ViewEntity per field, appended in the same order as data.listEntity; bindValue,
     * initVisible, getArrayName and setEditTextInputType all rely on that index alignment.
     */
    List<ViewEntity> viewList = new ArrayList<>();
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    AlertDialogUtil alertDialogUtil;
    FarmerIn farmerIn;
    Pesticide pesticide;
    PesticideWhere pesticideWhere;
    CropPlanting cropPlanting;
    Map<String, String> map = new HashMap<>();
    ReadXMLOpt readXMLOpt;
    DateTimeTool dateTimeTool;
    /**
     * Intent extras read in onCreate: tableName chooses the entity, the endpoint and the extra
     * JSON keys; houseHolder and buyRecordId are copied into the request, and plantArea is the
     * upper bound for the "防治面积(亩)" field.
     */
    public String tableName = "";
    public String houseHolder = "";
    public String buyRecordId = "";
    private String plantArea = "";
    /**
     * Kept so showPesticideVarietiesDialog can refuse to open a second search dialog while one is
     * showing.
     */
    private Dialog myDialog;

    private String visibleForValue;
    private String zuoWuZhongLei;

    RecyclerView recyclerView;
    private View sheShiZuoWu;
    SelectDialogPagingAdapter selectDialogPagingAdapter;
    MaterialRefreshLayout mRefreshLayout;
    private final int refreshData = 1;
    private final int loadMore = 2;
    /**
     * Decides whether selectDataByPdNo asks for page 1 and replaces the results (refreshData) or
     * asks for the next page and appends (loadMore).
     */
    private int loadType = refreshData;     //刷新加载类型  默认加载
    /**
     * Index into alltList; it is set only to 0, and alltList holds a single entry while the dialog
     * is open.
     */
    private int tabIndex = 0;
    TextView tv_zanwu;
    ProgressBar loading_progress;
    RelativeLayout rl_zhuyao;
    /**
     * Sent as pageSize; the "fewer than 10 results" check in selectDataByPdNo compares against the
     * literal 10, not this field.
     */
    int size = 10;
    /**
     * Paging state for the search dialog, cleared and given one fresh ListEntity each time the
     * dialog opens.
     */
    private List<ListEntity> alltList = new ArrayList<>();
    /**
     * Backing list shared with SelectDialogPagingAdapter; addLoadData clears and fills it in
     * place, then notifies the adapter, so the reference must not be replaced.
     */
    List<PesticideData> list = new ArrayList<>();
    /**
     * The EditText of the field named "pdName"; it is filled when a pesticide is confirmed in the
     * dialog and cleared whenever a "pdNoCx" field's text changes.
     */
    EditText pdName;
    /**
     * Last row picked in the dialog; it starts as a new empty object and is not reset when the
     * dialog reopens, so an earlier pick carries over to the next confirm.
     */
    PesticideData pesticideData = new PesticideData();
    TextView tv_shangla;
    /**
     * Crop names collected from the server by selectCropTypeByHouseHolder; it is cleared after the
     * picker is shown so repeated taps do not stack duplicates.
     */
    private List<String> cropList = new ArrayList<>();

    //列表中选中的农药
    onClickRisaster onClickRisaster = new onClickRisaster() {
        @Override
        public void onClickRisaster(PesticideData pesticideData) {
            // Only records the pick; it reaches the form when the dialog's confirm button is
            // pressed.
            AddFarmerInActivity.this.pesticideData = pesticideData;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmers);
        ButterKnife.bind(this);
        // tableName must be supplied, because initView calls equals on it straight away.
        tableName = this.getIntent().getStringExtra("tableName");
        houseHolder = this.getIntent().getStringExtra("houseHolder");
        buyRecordId = this.getIntent().getStringExtra("buyRecordId");
        plantArea = this.getIntent().getStringExtra("plantArea");
        // initView must run first, because it creates readXMLOpt, which the background thread
        // started by loadTab uses.
        initView();
        loadTab();
    }

    private void initView() {
        initTileView(tableName);
        dateTimeTool = new DateTimeTool(this);
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // Submit stays hidden and llAdd stays disabled until the Handler has built the form.
        btnSubmit.setVisibility(View.GONE);
        llAdd.setEnabled(false);

        // At most one of the four entity fields is set here; addTabView tests them in the same
        // order to decide which one pre-fills the rows.
        if (tableName.equals("农户信息表")) {
            farmerIn = (FarmerIn) this.getIntent().getSerializableExtra("FarmerIn");
        } else if (tableName.equals("农药购买记录表")) {
            pesticide = (Pesticide) this.getIntent().getSerializableExtra("Pesticide");
        } else if (tableName.equals("农药去向记录表")) {
            pesticideWhere = (PesticideWhere) this.getIntent().getSerializableExtra("PesticideWhere");
        } else if (tableName.equals("农作物种植情况")) {
            cropPlanting = (CropPlanting) this.getIntent().getSerializableExtra("CropPlanting");
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // bindValue both copies the screen values into data.listEntity and validates them; a
        // request is sent only when every check passes.
        if (bindValue()) {
            submit();
        }
    }

    //加载结构
    private void loadTab() {
        // The XML is parsed off the main thread; message 1001 hands control back to the Handler,
        // which is allowed to create views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The definition file is tableName plus ".xml", read with the "系统调查表" argument;
                // the result replaces data.listEntity.
                data.listEntity = readXMLOpt.read("系统调查表", tableName + ".xml", map);
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity,
     * the main thread, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                try {
                    // The card is shown and llAdd enabled only after every row is added; if
                    // reflection in assignment throws, the trace is printed and the progress bar
                    // stays visible.
                    addTabView();
                    progress.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                    llAdd.setEnabled(true);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 加载每一个Item
     *
     * @throws IllegalAccessException 异常
     */
    private void addTabView() throws IllegalAccessException {
        // Index i is shared by data.listEntity, viewList and setEditTextInputType, so rows must be
        // created strictly in list order.
        for (int i = 0; i < data.listEntity.size(); i++) {

            final FieldEntity entity = data.listEntity.get(i);
            //加载布局
            View view = View.inflate(this, R.layout.view_item_farmerin, null);
            // Fields marked length get the taller layout instead of the single-line one.
            if (entity.length) {
                view = View.inflate(this, R.layout.view_item_tab_length, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);
            final EditText editText = (EditText) view.findViewById(R.id.edittext);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            RadioButton radioYes = (RadioButton) view.findViewById(R.id.rb_yes);
            RadioButton radioNo = (RadioButton) view.findViewById(R.id.rb_no);

            //design the hint text
            String tempStr = entity.hint;
            // With no hint in the XML, the hint becomes "请选择" plus the name for dictionary fields
            // (non-empty arrayName), otherwise "请输入" plus the name; both branches draw it at 13dp,
            // since AbsoluteSizeSpan's second argument is true.
            if (tempStr.equals("")) {
                if (!"".equals(entity.arrayName)) {
                    tempStr = "请选择" + entity.name;
                } else {
                    tempStr = "请输入" + entity.name;
                }
                SpannableString spannableString = new SpannableString(tempStr);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(ass, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(new SpannedString(spannableString));
            } else {
                SpannableString spannableString = new SpannableString(tempStr);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(ass, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(new SpannedString(spannableString));
            }

            if (entity.length) {
                tempStr = tempStr + "\n\n\n";
            }

            // Dictionary fields store an id in textValue; it is swapped for its display name here,
            // and getSubmitJson converts it back with getIdByName.
            if (!entity.arrayName.equals("")) {
                entity.textValue = readXMLOpt.getNameById(entity.arrayName, entity.textValue);
            }

            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1) {
                if (!entity.defaultValue.equals("adress"))
                    editText.setText(entity.defaultValue);
            }

            //设置数据

            textView.setText(entity.name);
            editText.setText(entity.textValue);

            // Both "notnull" and "cannull" get the star icon, and bindValue treats both as
            // required.
            if (entity.compute.equals("notnull") || entity.compute.equals("cannull")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.star);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);  //设置左图标
            }

            if ("".equals(entity.textValue) && !"".equals(entity.defaultValue) && data.statue == -1) {
                if (!entity.defaultValue.equals("adress"))
                    editText.setText("");
            }

            if ("zuoWuZhongLei".equals(entity.fieldName)) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
            if (!"".equals(entity.arrayName)) {
                // For "pdNoCx" fields, any edit clears pdName so a stale name never stays beside a
                // changed number, and the search icon opens the paged dialog using the current
                // text as the query.
                if (entity.arrayName.equals("pdNoCx")) {
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            if (pdName != null) {
                                pdName.setText("");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    //显示搜索图标
                    ImageView img_icon = view.findViewById(R.id.img_sousuo);
                    img_icon.setVisibility(View.VISIBLE);
                    img_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPesticideVarietiesDialog(editText);
                        }
                    });

                } else {
                    // Other dictionary fields get a half-size down-arrow and open showArray on
                    // click; the focus flags set here are overwritten a few lines below from
                    // entity.editenable.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
                    editText.setCompoundDrawables(null, null, drawable, null);  //设置右图标
                    editText.setCursorVisible(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showArray(entity, editText);
                        }
                    });
                }
            }

            // Disabled so the name can change only through the search dialog's confirm button.
            if (entity.fieldName.equals("pdName")) {
                pdName = editText;
                editText.setEnabled(false);
            }
            // editenable decides keyboard editing. "houseHolder" then takes the intent value and
            // is disabled, while "pdNoCx" is forced editable so a search term can be typed.
            editText.setCursorVisible(entity.editenable);
            editText.setFocusable(entity.editenable);
            editText.setFocusableInTouchMode(entity.editenable);
            if (entity.fieldName.equals("houseHolder")) {
                editText.setText(houseHolder);
                editText.setEnabled(false);
            } else if (entity.arrayName.equals("pdNoCx")) {
                editText.setCursorVisible(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }

            // The first non-null entity fills the row, and its guid goes into data.guid, so saving
            // an existing record sends the same guid; with no entity, guid keeps its TaskEntity
            // default.
            if (farmerIn != null) {
                assignment(farmerIn, entity, editText);
                data.guid = farmerIn.guid;
            } else if (pesticide != null) {
                assignment(pesticide, entity, editText);
                data.guid = pesticide.guid;
            } else if (pesticideWhere != null) {
                assignment(pesticideWhere, entity, editText);
                data.guid = pesticideWhere.guid;
            } else if (cropPlanting != null) {
                assignment(cropPlanting, entity, editText);
                data.guid = cropPlanting.getGuid();
            }

            //添加
            llContent.addView(view);
            // Added in the same order as data.listEntity, which keeps the two lists aligned by
            // index.
            ViewEntity viewEntity = new ViewEntity();
            viewEntity.editText = editText;
            viewEntity.textView = textView;
            viewEntity.tabItem = view;
            viewEntity.radioGroup = radioGroup;
            viewEntity.radioNo = radioNo;
            viewEntity.radioYes = radioYes;
            viewList.add(viewEntity);
            // Must come after viewList.add, because setEditTextInputType reads viewList.get(i).
            setEditTextInputType(i);
        }
        // Run once all rows exist, because a visibility rule may name a field that appears later
        // in the list.
        initVisible();
    }

    private void submit() {
        // llAdd stays disabled while a request is in flight; it is re-enabled on a null JSON
        // result, on success and on failure.
        llAdd.setEnabled(false);
        JSONObject jObject = getSubmitJson();
        if (jObject == null) {
            llAdd.setEnabled(true);
            return;
        }
        ByteArrayEntity byteArrayEntity = null;
        try {
            byteArrayEntity = new ByteArrayEntity(jObject.toString().getBytes("UTF-8"));
            byteArrayEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {

        }
        String interfaceName = "";
        // Same four table names as initView; any other name leaves interfaceName empty.
        if (tableName.equals("农户信息表")) {
            interfaceName = "/BussinessModule/nongYaoData/addAndUpdateTbPeasantmessage";
        } else if (tableName.equals("农药购买记录表")) {
            interfaceName = "/BussinessModule/nongYaoData/addAndUpdateTbPesticidesbuyrecord";
        } else if (tableName.equals("农药去向记录表")) {
            interfaceName = "/BussinessModule/nongYaoData/addAndUpdateTbPesticidesusagelog";
        } else if (tableName.equals("农作物种植情况")) {
            interfaceName = "/BussinessModule/nongYaoData/addAndUpdateCropPlanting";
        }
        showDialog("正在提交...");
        AsyncHttpClientUtil.postCb(interfaceName, byteArrayEntity, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                llAdd.setEnabled(true);
                try {
                    // The form closes only when Code is "0" and Data is the string "true"; Code
                    // "0" with any other Data shows a failure toast, and any other Code shows the
                    // server's Desc.
                    if (response.getString("Code").equals("0")) {
                        String data = response.getString("Data");
                        if (data.equals("true")) {
                            makeToast("提交成功");
                            finish();
                        } else {
                            makeToast("提交失败");
                        }
                    } else {
                        makeToast(response.getString("Desc"));
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                llAdd.setEnabled(true);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    /**
     * Page number: a refresh always asks for page 1, and a load-more asks for the stored page plus
     * one (stored 2 gives a request for page 3); the stored page changes only in onSuccess, so a
     * failed load-more retries the same page.
     */
    public void selectDataByPdNo(final EditText editText) {
        RequestParams params = new RequestParams();
        params.put("pdNo", editText.getText().toString());
        int page = alltList.get(tabIndex).page;
        if (loadType != refreshData) {
            page++;
        } else {
            page = 1;
        }
        params.put("pageNum", page);
        params.put("pageSize", size);

        String interfaceName = "/BussinessModule/nongYaoData/selectTbTranslateinfoData";
        AsyncHttpClientUtil.postCb(interfaceName, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<PesticideData> list = new ArrayList<>();
                try {
                    String data = response.getString("Data");
                    Gson mGson = new Gson();
                    // Page bookkeeping is updated before parsing, so a malformed body still
                    // advances the stored page.
                    if (loadType == refreshData) {
                        alltList.get(tabIndex).page = 1;
                    } else {
                        alltList.get(tabIndex).page++;
                    }
                    // Data is itself a JSON string whose "records" array holds the rows; each row
                    // is mapped to PesticideData with Gson.
                    JSONObject jsonObject= new JSONObject(data);
                    JSONArray newsList = new JSONArray(jsonObject.getString("records"));
                    for (int i = 0; i < newsList.length(); i++) {
                        PesticideData entitys = mGson.fromJson(newsList.getJSONObject(i)
                                .toString(), PesticideData.class);
                        list.add(entitys);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty page shows the "no data" text. Fewer than 10 rows (say 7) hides the
                // pull-up hint, while 10 or more shows it and hides the "no data" text.
                if (list.size() <= 0) {
                    tv_zanwu.setVisibility(View.VISIBLE);
                }
                if (list.size() < 10) {
                    tv_shangla.setVisibility(View.GONE);
                } else {
                    tv_shangla.setVisibility(View.VISIBLE);
                    tv_zanwu.setVisibility(View.GONE);
                }
                // addLoadData also ends the refresh or load-more animation on this path.
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                // The failure path must stop whichever animation the current loadType started, or
                // the spinner keeps turning.
                if (loadType == refreshData) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                if (loading_progress.getVisibility() == View.VISIBLE) {
                    loading_progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies every row back into data.listEntity, then runs the cross-field checks; it returns
     * false at the first failed rule after showing a toast.
     */
    private boolean bindValue() {
        String value = "";
        Map<String, String> compareMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (data.listEntity.get(i).type.equals("Boolean")) {
                // Boolean rows store "男" when radioYes is checked and "女" otherwise; only visible
                // ones join compareMap.
                data.listEntity.get(i).textValue = viewList.get(i).radioYes.isChecked() ? "男" : "女";
                if (data.listEntity.get(i).visible) {
                    compareMap.put(data.listEntity.get(i).fieldName, data.listEntity.get(i).textValue);
                }
            } else {
                // These checks match on the row's label text. For example, with plantArea "5" an
                // entry of 6 is rejected; text that cannot be parsed shows "格式错误" but does not
                // stop validation.
                if (viewList.get(i).textView.getText().equals("防治面积(亩)")) {
                    try {
                        double area = Double.valueOf(viewList.get(i).editText.getText().toString());
                        if (area > Double.valueOf(plantArea)) {
                            makeToast("防治面积不得大于该农户的种植面积");
                            return false;
                        }
                    } catch (Exception ex) {
                        makeToast("格式错误");
                    }
                }
                // A total usage of 0 or below is rejected; a parse error only shows the format
                // toast.
                if (viewList.get(i).textView.getText().equals("农药总用量(克、毫升)")) {
                    try {
                        double pesticeUse = Double.valueOf(viewList.get(i).editText.getText().toString());
                        if (pesticeUse <= 0) {
                            makeToast("农药总用量不能小于或等于零");
                            return false;
                        }
                    } catch (Exception ex) {
                        makeToast("格式错误");
                    }
                }
                value = viewList.get(i).editText.getText().toString().trim();
                // Hidden rows are saved as empty strings, so values typed before a row was hidden
                // are not submitted.
                if (!data.listEntity.get(i).visible) {
                    value = "";
                } else {
                    // "notnull" blocks an empty value only when the field has no controlForValue;
                    // "cannull" blocks any empty value.
                    if (data.listEntity.get(i).compute.equals("notnull") && data.listEntity.get(i).controlForValue.equals("") && value.equals("")) {
                        makeToast("请填必填项");
                        return false;
                    }
                    if (data.listEntity.get(i).compute.equals("cannull") && value.equals("")) {
                        makeToast("请填必填项");
                        return false;
                    }

                    // Only visible rows enter compareMap, so checks that name a hidden field see
                    // it as absent.
                    compareMap.put(data.listEntity.get(i).fieldName, value);
                }
                data.listEntity.get(i).textValue = value;
            }
        }
        // Each check is written "left>right" and fails when left is greater. The left side may be
        // a sum such as "a+b": with a=3, b=4, c=6, the check "a+b>c" gives 7 > 6, so its message
        // is shown and false returned. Names without exactly one ">" are skipped.
        for (int i = 0; i < data.listCheck.size(); i++) {
            CheckEntity checkEntity = data.listCheck.get(i);
            String[] values = checkEntity.name.split(">");
            if (values.length == 2) {
                double a = 0.0;
                if (!values[0].contains("+")) {
                    a = convertDouble(compareMap.get(values[0]));
                } else {
                    a = getCountValue(values[0], compareMap);
                }
                double b = convertDouble(compareMap.get(values[1]));
                if (a > b) {
                    makeToast(checkEntity.message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Splits on the literal "+" and adds convertDouble of each named value from the map.
     */
    private double getCountValue(String fielName, Map<String, String> map) {
        double result = 0.0;
        String[] ss = fielName.split("\\+");
        for (String s : ss) {
            result += convertDouble(map.get(s));
        }
        return result;
    }

    /**
     * The fixed keys guid, cityCode and observeNetId come first, cityCode and observeNetId from
     * shared preferences; table-specific keys follow, then one key per field.
     */
    private JSONObject getSubmitJson() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("guid", data.guid);
            jObject.put("cityCode", SharedPreUtil.read("cityCode"));
            jObject.put("observeNetId", SharedPreUtil.read("UserId"));
            //农药去向记录表添加进去
            if (tableName.equals("农药去向记录表")) {
                jObject.put("buyRecordId", buyRecordId);
            }
            //种植情况农户编号添加进去
            if (tableName.equals("农作物种植情况")) {
                jObject.put("houseHolder", houseHolder);
            }
            //如果是农户信息表，将经纬度填进去
            if (tableName.equals("农户信息表")) {
                // The stored location is a Gson-serialised LatLng; latitude is sent as "x" and
                // longitude as "y", and nothing is added when the stored string is empty.
                String json = SharedPreUtil.read("location");
                if (!"".equals(json)) {
                    Gson gson = new Gson();
                    LatLng ll = gson.fromJson(json, LatLng.class);
                    jObject.put("x", ll.latitude);
                    jObject.put("y", ll.longitude);
                }
            }

            for (FieldEntity fieldEntity : data.listEntity) {
                String value = fieldEntity.textValue;
                // Dictionary fields go back from display name to id before sending.
                if (!fieldEntity.arrayName.equals("")) {
                    value = readXMLOpt.getIdByName(fieldEntity.arrayName, fieldEntity.textValue);
                }
                // Rows with no fieldName are display-only and are not sent.
                if (fieldEntity.fieldName.equals("")) continue;
                // Empty numeric fields are sent as 0. Non-numeric text in a numeric field stops
                // the whole loop and shows a format message, and null is returned so nothing is
                // sent.
                if (!fieldEntity.type.equals("Double") && !fieldEntity.type.equals("Int32")) {
                    // A non-numeric field overwrites a key already put above (such as houseHolder)
                    // only when that key holds "". Types such as "signDouble" and "signInt32" fall
                    // into this branch and are sent as strings.
                    if (jObject.has(fieldEntity.fieldName)) {
                        if (jObject.getString(fieldEntity.fieldName).equals("")) {
                            jObject.put(fieldEntity.fieldName, value);
                        }
                    } else {
                        jObject.put(fieldEntity.fieldName, value);
                    }
                } else {
                    if (!value.equals("")) {
                        jObject.put(fieldEntity.fieldName, Double.parseDouble(value));
                    } else {
                        jObject.put(fieldEntity.fieldName, 0);
                    }
                }
            }
        } catch (Exception e) {
            makeToast("输入格式不正确");
            e.printStackTrace();
            return null;
        }
        return jObject;
    }


    /**
     * Looks only at fields declared on obj's own class, not inherited ones, and copies the one
     * named fieldEntity.fieldName into the EditText. The text "null" and "0" become empty: an
     * Integer 0 shows blank, but a Double 0.0 shows "0.0".
     */
    public void assignment(Object obj, FieldEntity fieldEntity, EditText editText) throws IllegalAccessException {
        Class cls = obj.getClass();
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if (field.getName().equals(fieldEntity.fieldName)) {
                String value = field.get(obj) + "";
                if (null != value && (value.equals("null") || value.equals("0"))) {
                    value = "";
                }
                if (null != value)
                    editText.setText(value + "");
            }
        }
    }

    /**
     * A name containing "[" is rebuilt from its "+"-separated parts. Plain parts are kept, and
     * "[field]" parts are replaced by that field's current value with "发生" removed, so "A+[x]"
     * with x = "B发生" gives "AB". Boolean rows contribute radioButtonValue.
     */
    private String getArrayName(String name) {
        if (name.contains("[")) {
            String value;
            Map<String, String> compareMap = new HashMap<>();
            for (int i = 0; i < viewList.size(); i++) {
                if (data.listEntity.get(i).type.equals("Boolean")) {
                    value = data.listEntity.get(i).radioButtonValue + "";
                } else {
                    value = viewList.get(i).editText.getText().toString().trim();
                }
                compareMap.put(data.listEntity.get(i).fieldName, value);
            }
            String[] ss = name.split("\\+");
            String result = "";
            for (String s : ss) {
                if (!s.contains("[") && !s.contains("]")) {
                    result = result + s;
                } else {
                    result = result + compareMap.get(s.replace("[", "").replace("]", "")).replace("发生", "");
                }
            }
            name = result;
        }
        return name;
    }

    public void showArray(final FieldEntity fieldEntity, final EditText editText) {
        showDialog("加载中...");
        // "cropType" lists come from the crops recorded for this householder on the server rather
        // than from the local dictionary.
        if ("cropType".equals(fieldEntity.arrayName)) {
            /**
             * 如果是作物种类，则先从农作物种植情况表中去查询之前是否填写过
             */
            selectCropTypeByHouseHolder(fieldEntity.arrayName, editText);
            return;
        }

        // The dictionary name is resolved from the other fields' current values, so a picker can
        // depend on earlier answers.
        final String arrayName = getArrayName(fieldEntity.arrayName);
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object key) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] dictionarys = systemDataBaseUtil.getDictionarys(arrayName);
                systemDataBaseUtil.close();
                // The picker appears only for two or more entries. Focus is turned off so a tap
                // opens the picker, not the keyboard, and initVisible runs after a pick because
                // the new value may show or hide other rows.
                if (dictionarys.length > 1) {
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    alertDialogUtil.showCropVarietiesDialog(editText, arrayName, dictionarys, new ResultBack() {
                        @Override
                        public void onResultBack(Object key) {
                            initVisible();
                        }
                    });
                }
            }
        });


    }

    /**
     * Same flow as showArray but takes the dictionary name as given, with no "[field]"
     * substitution, and passes no callback, so visibility is not recomputed after a pick.
     */
    public void showArrayS(final String ss, final EditText editText) {
        showDialog("加载中...");
        final String arrayName = ss;
        getDictionary(arrayName, "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object key) {
                dismissDialog();
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String[] dictionarys = systemDataBaseUtil.getDictionarys(ss);
                systemDataBaseUtil.close();
                if (dictionarys.length > 1) {
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    alertDialogUtil.showCropVarietiesDialog(editText, ss, dictionarys, null);
                }
            }
        });


    }

    /**
     * Maps the field type to a keyboard type. "Boolean" swaps the EditText for the radio group,
     * with yes checked only when radioButtonValue is 1. "DateTime" opens a date picker with no
     * limit, and any other type keeps the layout's default input.
     */
    private void setEditTextInputType(int i) {
        switch (data.listEntity.get(i).type) {
            case "Int32":
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Double":
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case "signDouble":
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "signInt32":
                viewList.get(i).editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "Boolean":
                int value = data.listEntity.get(i).radioButtonValue;
                viewList.get(i).radioYes.setChecked(data.listEntity.get(i).radioButtonValue == 1 ? true : false);
                viewList.get(i).radioNo.setChecked(data.listEntity.get(i).radioButtonValue == 1 ? false : true);
                viewList.get(i).radioGroup.setVisibility(View.VISIBLE);
                viewList.get(i).editText.setVisibility(View.GONE);
                break;
            case "DateTime":
                viewList.get(i).editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateTimeTool.setLimit(false);
                        dateTimeTool.showDatePickerMaxDialog(viewList.get(i).editText);
                    }
                });
                break;
        }
    }

    /**
     * Resets paging to one ListEntity in refresh mode before building the dialog. Confirm writes
     * pdNo into the search field and pdName into the pdName row, so the form is expected to
     * include a "pdName" field.
     */
    public void showPesticideVarietiesDialog(final EditText editText) {
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }
        alltList.clear();
        loadType = refreshData;
        tabIndex = 0;
        size = 10;
        alltList.add(new ListEntity());
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_dialog_paging, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("请选择");
        recyclerView = view.findViewById(R.id.recycler_view);
        tv_zanwu = view.findViewById(R.id.tv_zanwu);
        loading_progress = view.findViewById(R.id.loading_progress);
        rl_zhuyao = view.findViewById(R.id.rl_zhuyao);
        tv_shangla = view.findViewById(R.id.tv_shangla);

        view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pesticideData != null) {
                    editText.setText(pesticideData.pdNo);
                    pdName.setText(pesticideData.pdName);
                }
                myDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        // The adapter shares list, which addLoadData fills in place.
        selectDialogPagingAdapter = new SelectDialogPagingAdapter(this, list, onClickRisaster);
        recyclerView.setAdapter(selectDialogPagingAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.refresh);
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            /**
             * 下拉刷新
             * @param materialRefreshLayout
             */
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refreshData;              //下拉
                selectDataByPdNo(editText);
                tv_shangla.setVisibility(View.VISIBLE);
            }

            /**
             * 上拉加载
             * @param materialRefreshLayout
             */
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;    //上拉
                selectDataByPdNo(editText);
                tv_shangla.setVisibility(View.GONE);
            }
        });
        // The first load asks for page 1, because loadType was just set to refreshData.
        selectDataByPdNo(editText);
    }

    private void addLoadData(List<PesticideData> pesticideDataList) {
        // A refresh empties the shared list before adding, while a load-more appends and scrolls
        // 50 pixels so the new rows come into view.
        if (loadType == refreshData) {
            alltList.get(tabIndex).expertList.clear();
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        if (loadType == loadMore && pesticideDataList.size() != 0) {
            int m = pesticideDataList.size();
            int n = size;
        }
        // The adapter is notified only when the page brought rows, so an empty load-more leaves
        // the list unchanged.
        if (pesticideDataList.size() > 0) {
            alltList.get(tabIndex).expertList.addAll(pesticideDataList);
            list.addAll(pesticideDataList);
            selectDialogPagingAdapter.notifyDataSetChanged();
        }
        if (loading_progress.getVisibility() == View.VISIBLE) {
            loading_progress.setVisibility(View.GONE);
        }
        // The main area is revealed after the first response, whether or not it had rows.
        rl_zhuyao.setVisibility(View.VISIBLE);
    }

    /**
     * The first pass records the current values of rows that have a controlForValue; the second
     * applies each row's visibleForValue rule and writes the result to both the view and
     * entity.visible, which bindValue then uses.
     */
    private void initVisible() {
        String value = "";
        Map<String, String> compareMap = new HashMap<>();
        for (int i = 0; i < viewList.size(); i++) {
            if (!data.listEntity.get(i).controlForValue.equals("")) {
                if (data.listEntity.get(i).type.equals("Boolean")) {
                    value = data.listEntity.get(i).radioButtonValue + "";
                } else {
                    value = viewList.get(i).editText.getText().toString().trim();
                }
                compareMap.put(data.listEntity.get(i).fieldName, value);
            }
        }

        for (int i = 0; i < data.listEntity.size(); i++) {
            final FieldEntity fieldEntity = data.listEntity.get(i);
            if (!fieldEntity.visibleForValue.equals("")) {
                // Conditions joined by "+" must all hold, and each may list options separated by
                // "、": with "a=1、2+b!=3", a = "2" and b = "4", the row is shown.
                String visibles[] = fieldEntity.visibleForValue.split("\\+");
                boolean isVisible = false;
                for (String visible : visibles) {
                    // "!=" is tested first because a "!=" condition also contains "=" and would
                    // otherwise be split wrongly.
                    if (visible.contains("!=")) {
                        String str[] = visible.split("!=");
                        if (str.length == 2) {
                            isVisible = !isHasValue(str[0], str[1], compareMap);
                            if (!isVisible) {
                                break;
                            }
                        }
                    } else {
                        String str[] = visible.split("=");
                        if (str.length == 2) {
                            isVisible = isHasValue(str[0], str[1], compareMap);
                            if (!isVisible) {
                                break;
                            }
                        }
                    }
                }
                // When the field names a nUserType, it is shown only if that value matches the
                // stored user type as well.
                if (isVisible) {
                    if (!fieldEntity.nUserType.equals("")) {
                        String nUserType = SharedPreUtil.read("nUserType");
                        isVisible = fieldEntity.nUserType.equals(nUserType);
                    }
                }
                // Rows with an empty visibleForValue are skipped and keep their current
                // visibility.
                viewList.get(i).tabItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                data.listEntity.get(i).visible = isVisible;
            }
        }
    }

    /**
     * 判断Map中是否含有某些值
     */
    private boolean isHasValue(String key, String value, Map<String, String> compareMap) {
        boolean result = false;
        // A key missing from the map returns false, so "key!=v" on an unrecorded field counts as
        // met.
        if (!compareMap.containsKey(key))
            return false;
        if (value.contains("、")) {
            String values[] = value.split("、");
            for (String v : values) {
                result = compareMap.get(key).equals(v);
                if (result) {
                    return true;
                }
            }
        } else {
            result = compareMap.get(key).equals(value);
        }
        return result;
    }


    /**
     * Crop names already recorded for this householder are appended to cropList. If none arrive,
     * including after a parse error, the user is told to fill in the crop planting record first;
     * otherwise they feed the picker.
     */
    public void selectCropTypeByHouseHolder(final String arrayName, final EditText editText) {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("houseHolder", houseHolder);
        String interfaceName = "/BussinessModule/nongYaoData/selectCropTypeByHouseHolder";
        AsyncHttpClientUtil.postCb(interfaceName, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String Code = response.getString("Code");
                    if ("0".equals(Code)) {
                        /**
                         * 将数据存入到list
                         */
                        JSONArray data = new JSONArray(response.getString("Data"));
                        for (int i = 0; i < data.length(); i++) {
                            String houseHolder = data.getString(i);
                            cropList.add(houseHolder);
                        }
                        dismissDialog();
                    } else {
                        String desc = response.getString("Desc");
                        makeToast(desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    makeToast("加载失败！");
                }
                if (cropList.size() == 0) {
                    makeToast("请先填写农作物种植情况!");
                } else {
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    String [] dictionarys = cropList.toArray(new String[cropList.size()]);
                    alertDialogUtil.showCropVarietiesDialog(editText, arrayName, dictionarys, new ResultBack() {
                        @Override
                        public void onResultBack(Object key) {
                            initVisible();
                        }
                    });
                    // Cleared once the picker is built, so the next call starts from an empty
                    // list.
                    cropList.clear();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLongFailure("加载失败");
            }
        });
    }

    /**
     * Paging state for one result list: rows loaded so far and the last page loaded, starting at
     * 1.
     */
    class ListEntity {
        ArrayList<PesticideData> expertList = new ArrayList<>();
        int page = 1;
    }
}
