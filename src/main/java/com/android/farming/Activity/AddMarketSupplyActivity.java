/*
 * Lets a user publish a market record. The user picks a market type from a dictionary, fills in
 * name, quantity, price and description, optionally attaches up to three photos, and submits.
 * Pressing submit runs bindValue. If photos exist and the photo row is visible, they are uploaded
 * first under uuid, and submit then posts the form with that same uuid as guid, which links the
 * photos to the record. RecordType is set by the type picker. It decides which rows are visible
 * and which MarketDemandActivity refresh flag setResult raises before the screen closes with
 * RESULT_OK.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.webservice.WebServiceRequest;
import com.android.farming.widget.MyGridView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMarketSupplyActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code given to TakePhoto and matched again in onActivityResult, so only results from
     * this photo picker are handled.
     */
    private final int takeCamera = 1001;
    private Button buttonSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_jiage)
    EditText etJiage;
    @BindView(R.id.et_miaoshu)
    EditText etMiaoshu;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.ll_jiage)
    LinearLayout llJiage;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.rl_pohto)
    RelativeLayout rlPohtoView;

    private TakePhoto takePhoto;
    private MyGridView gridView;
    private WebServiceRequest webServiceRequest;
    /**
     * Random id created once per screen. It is both the photo upload key and the record's guid, so
     * the two must stay equal.
     */
    private String uuid;
    AlertDialogUtil alertDialogUtil;
    /**
     * Empty until the type picker callback in getType sets it to a dictionary ID. The value "2"
     * hides the price and photo rows.
     */
    String RecordType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_market);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTileView("市场发布");
        gridView = (MyGridView) findViewById(R.id.grid_view);
        takePhoto = new TakePhoto(this);
        alertDialogUtil = new AlertDialogUtil(this);
        // uuid must exist before setData so the photo helper is set up with the id the upload will
        // use.
        uuid = UUID.randomUUID().toString();
        takePhoto.setData(gridView, takeCamera, uuid);
        takePhoto.setMaxCount(3);

        webServiceRequest = new WebServiceRequest();
        buttonSubmit = (Button) findViewById(R.id.btn_submit);
        buttonSubmit.setOnClickListener(this);

        etType.setOnClickListener(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        // Halves the icon. For example, a 48x48 minimum size gives bounds of 24x24.
        // setCompoundDrawables uses these bounds as they are, so they must be set before the call
        // below.
        drawable.setBounds( 0,0,drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);///设置图标大小
        etType.setCompoundDrawables(null,null,drawable,null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (takeCamera == requestCode){
            takePhoto.handle(data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                if (bindValue()){
                    // Disabled to block a second submission while a request is running. The upload
                    // failure path and both submit callbacks turn it back on.
                    buttonSubmit.setEnabled(false);
                    List<MediaEntity> photoList = takePhoto.getPhotoList();
                    // Photos are uploaded only while the photo row is visible. After type "2" is
                    // chosen, photos picked earlier are skipped.
                    if (photoList.size()>0 && rlPohtoView.getVisibility() == View.VISIBLE){
                        AsyncHttpClientUtil.uploadFile(photoList,uuid,SharedPreUtil.read("UserId"), new ResultFileBack() {
                            @Override
                            public void onResultBack(JSONObject jsonObject) {
                                dismissDialog();
                                try {
                                    String code = jsonObject.getString("Code");
                                    // Any Code that contains the character 0 counts as a
                                    // successful upload, and the record is then posted.
                                    if (code.contains("0")){
                                        submit();
                                    }
                                    else {
                                        showSureDialog("发布失败");
                                        dismissDialog();
                                        buttonSubmit.setEnabled(true);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                    else {
                        submit();
                    }
                }
                break;
            case R.id.et_type:
                getType();
                break;
        }
    }

    private boolean bindValue(){
        // Each check trims the text, so input made only of spaces counts as empty. The first empty
        // field shows a toast and stops validation.
        String name = etName.getText().toString().trim();
        if (name.equals("")){
            makeToast("请填写发布信息");
            return false;
        }
        String type = etType.getText().toString().trim();
        if (type.equals("")){
            makeToast("请填写发布信息");
            return false;
        }
        String num = etNum.getText().toString().trim();
        if (num.equals("")){
            makeToast("请填写发布信息");
            return false;
        }

        // 单价仅在显示时必填
        String price = etJiage.getText().toString().trim();
        if (price.equals("") && llJiage.getVisibility() == View.VISIBLE){
            makeToast("请填写必填信息");
            return false;
        }
        // The description is always required, whatever the market type.
        String name2 = etMiaoshu.getText().toString().trim();
        if (name2.equals("")){
            makeToast("请填写必填信息");
            return false;
        }
        return true;
    }


    /*
      * 市场类型
      * */
    public void getType(){
        // The loading dialog is closed in the getDictionary callback. The names are then read from
        // SystemDataBaseUtil, not from the callback argument.
        showDialog("加载中...");
        getDictionary("市场类型", "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object o) {
                dismissDialog();
                SystemDataBaseUtil util = new SystemDataBaseUtil();
                String[] names = util.getDictionarys("市场类型");
                util.close();
                // The picker opens only when there are at least two names. With zero or one name,
                // nothing happens, and RecordType and the visible rows stay as they were.
                if (names.length > 1){
                    alertDialogUtil.showCropVarietiesDialog(etType, "市场类型", names, new ResultBack() {
                        @Override
                        public void onResultBack(Object o) {
                            SystemDataBaseUtil util = new SystemDataBaseUtil();
                            // The chosen display name is mapped back to its dictionary ID, and
                            // that ID is what gets sent as recordType.
                            String ID = util.getIdByName("市场类型", o.toString());
                            util.close();
                            RecordType = ID;
                            // Hiding the price row makes price optional in bindValue, and hiding
                            // the photo row skips the upload in onClick. Any other ID makes both
                            // rows visible again.
                            if (RecordType.equals("2")){
                                llJiage.setVisibility(View.GONE);
                                rlPohtoView.setVisibility(View.GONE);
                            }
                            else {
                                llJiage.setVisibility(View.VISIBLE);
                                rlPohtoView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }

    private void submit(){
        RequestParams params = new RequestParams();
        String describe = etMiaoshu.getText().toString();
        params.put("guid", uuid);
        params.put("recordType", RecordType);
        params.put("productName", etName.getText().toString());
        params.put("productNum", etNum.getText().toString().trim());
        // The price is sent even when its row is hidden, using whatever text is still in the
        // field.
        params.put("productSigPrice", etJiage.getText().toString().trim());
        params.put("productTotalPrice","");
        params.put("productContents", describe);
        params.put("userId",SharedPreUtil.read("UserId"));
        // The time is formatted with dfTime, which this class does not declare, so its format
        // comes from the base activity.
        params.put("updateTime", dfTime.format(new Date()));

        AsyncHttpClientUtil.post("/a/SupplyDemand/farmSupplyDemand/saveTbFarmSupplyDemand", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                buttonSubmit.setEnabled(true);
                try {
                    String result = response.getString("Data");
                    // Only the exact string "true" counts as success. Any other Data is checked
                    // for a JSON object holding checkResult. For example, Data
                    // {"checkResult":"..."} shows that message in a dialog, and anything else
                    // shows a generic failure toast.
                    if (result.equals("true")){
                        makeToastLong("发布成功");
                        setResult();
                    }else {
                        String message = "";
                        try {
                            if (result.contains("checkResult")){
                                JSONObject object = new JSONObject(result);
                                message = object.getString("checkResult");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!message.equals(""))
                            showSureDialog(message);
                        else
                            makeToastFailure("发布失败");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On an HTTP or network failure the button is turned back on so the user can try
                // again.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                buttonSubmit.setEnabled(true);
                makeToastFailure("发布失败");
            }
        });
    }

    private void setResult(){
        // These static flags tell MarketDemandActivity which list to reload. A RecordType other
        // than "1" or "2" sets neither flag but still finishes with RESULT_OK.
        if (RecordType.equals("1")){ // 供应
            MarketDemandActivity.SupplyRefres = true;
        }
        if (RecordType.equals("2")){ // 求购
            MarketDemandActivity.LookingRefres = true;
        }
        setResult(RESULT_OK);
        finish();
    }
}
