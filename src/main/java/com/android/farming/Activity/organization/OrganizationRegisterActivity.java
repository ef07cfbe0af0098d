/*
 * Hosts the two-tab organization registration flow and owns the shared Organization record.
 * Startup loads the saved organization info into dataMap, then parses the XML form template on a
 * worker thread. It splits the fields between the base and service fragments and hands them over
 * through mHandler message 1001. Submission validates both fragments and asks for confirmation. It
 * uploads photos whose paths are still local, writes the server file paths back into the record,
 * and posts the merged form values and record fields as one JSON string. Photo and location picker
 * results arrive in onActivityResult and are routed to the base fragment.
 */
package com.android.farming.Activity.organization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.R;
import com.android.farming.adapter.ViewPagerFragmentAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.entity.MediaEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.NoScrollViewPager;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.android.farming.xml.TaskEntity;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrganizationRegisterActivity extends BaseActivity {

    LinearLayout llMenu;
    NoScrollViewPager viewImgPager;

    /**
     * List order matches tabIndex: index 0 is the base fragment and index 1 is the service
     * fragment.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    int tabIndex = 0;
    TextView tvText1;
    TextView tvText2;

    OrganizationServiceFragment organizationServiceFragment;
    OrganizationBaseFragment organizationBaseFragment;
    Button btnSubmit;
    ReadXMLOpt readXMLOpt;
    /**
     * Filled by initData: fields without the group flag go here, and fields with it go to
     * dataService.
     */
    TaskEntity dataBase = new TaskEntity();
    TaskEntity dataService = new TaskEntity();
    /**
     * Prefilled from the saved organization info and passed to readXMLOpt.read when the template
     * is parsed.
     */
    Map<String, String> dataMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_register);
        initView();
    }

    /**
     * Set from findOrganizationUser in getSocialById. If it is still null, initData creates a
     * fresh record.
     */
    Organization organization;

    private void initView() {
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        findViewById(R.id.tv_text1).setOnClickListener(listener);
        findViewById(R.id.tv_text2).setOnClickListener(listener);
        btnSubmit = findViewById(R.id.btn_submit);
        viewImgPager = findViewById(R.id.view_img_pager);
        tvText1 = findViewById(R.id.tv_text1);
        tvText2 = findViewById(R.id.tv_text2);
        llMenu = findViewById(R.id.ll_menu);
        initTileView(getIntent().getStringExtra("title"));
        readXMLOpt = new ReadXMLOpt(this);
        // The submit button stays hidden until message 1001 delivers the form data.
        btnSubmit.setVisibility(View.GONE);
        tvText1.setSelected(true);
        // Swiping is disabled, so only the tab labels change pages.
        viewImgPager.setNoScroll(true);
        organizationBaseFragment = new OrganizationBaseFragment();
        // setActivity runs before the fragment is used, so its TakePhoto helper exists.
        organizationBaseFragment.setActivity(this);
        mFragmentList.add(organizationBaseFragment);
        organizationServiceFragment = new OrganizationServiceFragment();
        organizationServiceFragment.setActivity(this);
        mFragmentList.add(organizationServiceFragment);
        ViewPagerFragmentAdapter fragmentAdapter = new ViewPagerFragmentAdapter(
                getSupportFragmentManager(), mFragmentList);
        //viewpager设置适配器
        viewImgPager.setAdapter(fragmentAdapter);
        getDictionary("登记情况","0","",null);
        // Shows a loading dialog, which is dismissed by mHandler or by the failure branch of the
        // callback.
        getSocialById();
    }

    private void initData() {
        // A new record gets its userId from preferences and a random UUID recordId. The same
        // recordId tags the uploaded photos.
        if(organization==null){
            organization = new Organization();
            organization.userId = SharedPreUtil.read("UserId");
            organization.recordId = UUID.randomUUID().toString();
        }
        // The XML template is read off the UI thread. Results reach the fragments through
        // mHandler, which belongs to the main thread because it is created as an activity field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FieldEntity> listEntity = readXMLOpt.read("防治组织", "防治组织登记.xml", dataMap);
                for (FieldEntity fieldEntity:listEntity){
                    // Group-flagged fields go to the service tab with the flag reset; all others
                    // go to the base tab.
                    if(fieldEntity.group){
                        fieldEntity.group = false;
                        dataService.listEntity.add(fieldEntity);
                    }else{
                        dataBase.listEntity.add(fieldEntity);
                    }
                }
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Any message dismisses the loading dialog.
            dismissDialog();
            int type = msg.what;
            switch (type){
                case 1001:
                    llMenu.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    // Both fragments receive the same Organization instance, so edits made in
                    // either one are visible to submit.
                    organizationBaseFragment.setData(dataBase,organization);
                    organizationServiceFragment.setData(dataService,organization);
                    break;
            }
        }
    };

    private void getSocialById() {
        showDialog("加载中...");
        OrganizationUtil.getSocialByUserId(new ResultBack() {
            @Override
            public void onResultBack(Object object) {

                try {
                    // This may return null, in which case initData builds a new record.
                    organization = OrganizationUtil.findOrganizationUser();
                    // A parse failure here is only logged, and the callback still goes on to the
                    // result check below.
                    JSONObject jsonObject = new JSONObject(SharedPreUtil.read("OrganizationInfo"));
                    Iterator it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        String value = jsonObject.getString(key);
                        if(value == null) value = "";
                        // "list" feeds the service fragment's typeArray, and the "cityCode" key
                        // itself is ignored. The "city" value is stored under "cityCode", e.g.
                        // {"city":"5201","cityCode":"52"} leaves dataMap cityCode = "5201". Every
                        // other key is copied as is.
                        if(key.equals("list")){
                            organizationServiceFragment.typeArray = jsonObject.getJSONArray("list");
                        }else if(key.equals("cityCode")){
                            // skipped: the cityCode entry is taken from "city"
                        }else if(key.equals("city")){
                            dataMap.put("cityCode",value);
                        }else{
                            dataMap.put(key,value);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Only a "0" result starts template loading; anything else shows a toast and
                // closes the dialog.
                if(object.toString().equals("0")){
                    initData();
                }else{
                    makeToast("加载失败");
                    dismissDialog();
                }

            }
        });
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_submit:
                    initSubmitData();
                    break;
                case R.id.tv_text1:
                    // A click on the tab that is already active does nothing.
                    if (tabIndex != 0) {
                        tabIndex = 0;
                        setTab();
                    }
                    break;
                case R.id.tv_text2:
                    if (tabIndex != 1) {
                        tabIndex = 1;
                        setTab();
                    }
                    break;
            }
        }
    };

    private void setTab() {
        // The label selection state and the pager page both follow tabIndex.
        tvText1.setSelected(tabIndex == 0);
        tvText2.setSelected(tabIndex == 1);
        viewImgPager.setCurrentItem(tabIndex);
    }


    private void initSubmitData() {
        // The base tab is checked first, so service-tab messages appear only once the base tab
        // passes.
        if(!organizationBaseFragment.initValue()) return;
        if(!organizationServiceFragment.initValue()) return;
        showAlertDialog("确定提交", "提交", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                // The button is disabled to block repeat submits. The failure paths and the submit
                // response re-enable it.
                btnSubmit.setEnabled(false);
                showDialog("正在提交...");
                uploadImg(new ResultBack() {
                    @Override
                    public void onResultBack(Object ResultBack) {
                        String result = ResultBack.toString();
                        // uploadImg reports "1" for success; any other value aborts before submit.
                        if (!result.equals("1")) {
                            btnSubmit.setEnabled(true);
                            makeToast("提交失败");
                            dismissDialog();
                        } else {
                            submit();
                        }
                    }
                });
            }
        });
    }

    /**
     * Records, in queue order, which slots were sent for upload: "1" is socialCreditPath and "2"
     * is photoPath. The upload callback uses it to map server file paths back to fields.
     */
    List<String> photoTypes = new ArrayList<>();

    public void uploadImg(final ResultBack result) {
        photoTypes.clear();
        List<MediaEntity> listMedia = new ArrayList<>();
        // Paths starting with "http" are already on the server and are skipped; only local paths
        // are queued.
        if (!organization.socialCreditPath.startsWith("http")){
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.ImgType = "0";
            mediaEntity.photoPath = organization.socialCreditPath;
            mediaEntity.RecordID = organization.recordId;
            listMedia.add(mediaEntity);
            photoTypes.add("1");
        }
        if (!organization.photoPath.startsWith("http")){
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.ImgType = "0";
            mediaEntity.photoPath = organization.photoPath;
            mediaEntity.RecordID = organization.recordId;
            listMedia.add(mediaEntity);
            photoTypes.add("2");
        }
        // With nothing to upload, success is reported at once and no request is made.
        if (listMedia.size() == 0) {
            result.onResultBack("1");
            return;
        }
        AsyncHttpClientUtil.uploadFile(listMedia, organization.recordId,
                SharedPreUtil.read("UserId"), new ResultFileBack() {
                    @Override
                    public void onResultBack(JSONObject ResultBack) {
                        try {
                            String code = ResultBack.getString("Code");
                            ResultBack.getString("Data");
                            // Any Code containing "0" is treated as success.
                            if (code.contains("0")) {
                                JSONArray jsonArray = ResultBack
                                        .getJSONArray("Data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray
                                            .getJSONObject(i);
                                    String filepath = object
                                            .getString("filepath");
                                    // With two uploads, Data entry 0 fills socialCreditPath and
                                    // entry 1 fills photoPath, matching queue order. With one
                                    // upload, its recorded type picks the field, e.g. photoTypes
                                    // ["2"] sends that filepath to photoPath.
                                    if(photoTypes.size() == 2){
                                        if (i == 0) organization.socialCreditPath = filepath;
                                        if (i == 1) organization.photoPath = filepath;
                                    }else if(photoTypes.size() == 1){
                                        String photoType = photoTypes.get(0);
                                        if (photoType.equals("1")) organization.socialCreditPath = filepath;
                                        if (photoType.equals("2")) organization.photoPath = filepath;
                                    }
                                }
                                result.onResultBack("1");
                            } else {
                                result.onResultBack("0");
                            }
                        } catch (Exception e) {
                            // Any parse error counts as a failed upload, which re-enables the
                            // submit button.
                            result.onResultBack("0");
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void submit() {
        JSONObject jsonObject = new JSONObject();
        try {

            // Base values are written first, then service values, so a key present in both ends up
            // with the service value. The fixed record fields written afterwards override any form
            // field of the same name.
            for (Map.Entry<String, String> entry : organizationBaseFragment.addTabView.getDataMap().entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry : organizationServiceFragment.addTabView.getDataMap().entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("userId", organization.userId);
            jsonObject.put("recordId", organization.recordId);
            jsonObject.put("photoPath", organization.photoPath);
            jsonObject.put("socialCreditPath", organization.socialCreditPath);
            jsonObject.put("x", organization.x);
            jsonObject.put("y", organization.y);
            jsonObject.put("cityCode", organizationBaseFragment.addTabView.cityCode);
            jsonObject.put("list", organizationServiceFragment.typeArray);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The whole record travels as a single jsonStr form parameter.
        RequestParams params = new RequestParams();
        params.put("jsonStr", jsonObject.toString());
        AsyncHttpClientUtil.post("/socialOrganization/saveOrUpdateSocial", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // If Code cannot be read, code stays "0" and the response counts as success.
                String code = "0";
                try {

                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    makeToast("提交成功");
                    try {
                        Organization organization = OrganizationUtil.
                                findOrganizationUser();
                        if (organization == null) {
                            //保存最新用户信息
                            Gson gson = new Gson();
                            SharedPreUtil.save("OrganizationInfo", gson.toJson(organization));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissDialog();
                } else {
                    makeToast("提交失败");
                    dismissDialog();
                }
                // The submit button is re-enabled whether the server reported success or failure.
                btnSubmit.setEnabled(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                btnSubmit.setEnabled(true);
                makeToast("提交失败");
                dismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is a photo pick for the slot held in the fragment's addPhotoType. 1002
        // carries a location and is passed on only when data is present.
        if (requestCode == 1001) {
            organizationBaseFragment.setPhotoResult(data);
        }
        if(1002 == requestCode && data != null){
            organizationBaseFragment.setLocationResult(data);
        }
    }
}
