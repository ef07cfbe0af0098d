/*
 * Runs the form for creating or editing a require record: crop, variety, disease name, area,
 * address, description and up to three photos. If the launching intent carries a Require, the form
 * is filled for editing; otherwise initRequire builds a new record with a random Guid, and
 * setLocation fills in the address. The crop, variety and disease pickers each load their options
 * once through a dictionary request and then the local database, and keep them in arrays. Picking
 * a new crop clears the variety and disease, and picking a new variety clears the disease.
 * Submitting uploads any local photos first, then posts the record with the removed server image
 * URLs. Deleting posts the Guid and returns the list position to the caller.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Require;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.interfaces.ResultFileBack;
import com.android.farming.entity.MediaEntity;
import com.android.farming.photo.TakePhoto;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.LocationHelper;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.MyGridView;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRequireActivity extends BaseActivity {

    /**
     * Record being created or edited; initView guarantees it is non-null before anything else
     * reads it.
     */
    Require require;
    @BindView(R.id.et_plant)
    EditText etPlant;
    @BindView(R.id.et_ver)
    EditText etVer;
    @BindView(R.id.et_desname)
    EditText etDesname;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Manages the photo grid; takeCamera is the request code both given to it and matched in
     * onActivityResult.
     */
    TakePhoto takePhoto;
    final int takeCamera = 1001;

    AlertDialogUtil alertDialogUtil;
    Drawable drawable;
    /**
     * Cached picker options; an empty array means not loaded yet, so the next tap fetches them
     * again.
     */
    String[] plants = {};
    String[] verList = {};
    String[] desnameList = {};
    /**
     * Comma-joined dictionary keys of the last disease lookup; kept as a field so the async
     * callback can reuse the same key to read the local database.
     */
    StringBuffer desnameTyles = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_require);
        ButterKnife.bind(this);
        initView();
        // Must follow initView, because setLocation reads require.statue and initView is what
        // assigns require.
        setLocation();
    }

    private void setLocation() {
        // initRequire sets statue to -1, so a new record gets the current address filled in, while
        // a passed-in record keeps its stored one unless its statue is also -1.
        if (require.statue != -1) return;
        new StrUtil().getAddressByLocation(this, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                String adress = obj.toString();
                // An empty lookup result falls back to LocationHelper.Address when that is set;
                // otherwise the field is set to the empty string.
                if (obj.toString().equals("") && LocationHelper.Address != null) {
                    adress = LocationHelper.Address;
                }
                etAddress.setText(adress);
            }
        });
    }

    /**
     * Server URLs of photos the user removed; submitData sends them as a JSON array in
     * deleteHttpImgList.
     */
    List<String> deleteHttpImgList = new ArrayList<>();

    private void initView() {
        initTileView("发布需求");
        //下拉键
        drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        // setCompoundDrawables uses the bounds already on the drawable, so they are set here to
        // half the minimum size, e.g. 48x48 becomes 24x24.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);

        drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        // One drawable instance is shown as a dropdown arrow on the right of all three picker
        // fields.
        etPlant.setCompoundDrawables(null, null, drawable, null);
        etDesname.setCompoundDrawables(null, null, drawable, null);
        etVer.setCompoundDrawables(null, null, drawable, null);

        alertDialogUtil = new AlertDialogUtil(this);
        // The presence of this extra decides create mode versus edit mode.
        require = (Require) getIntent().getSerializableExtra("require");

        if (require == null) {
            // A new record does not exist on the server yet, so there is nothing to delete.
            btnDelete.setVisibility(View.GONE);
            initRequire();
        } else {
            setData();
        }


        //**********图片
        takePhoto = new TakePhoto(this, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                // Receives the path of a photo removed from the grid; only server images are
                // remembered, because local files were never uploaded.
                String path = obj.toString();
                if (path.startsWith("http")) {      //http地址 说明是服务器上的地址
                    deleteHttpImgList.add(path);
                }
            }
        });
        // Needs require.Guid, so it must run after require is assigned above.
        takePhoto.setData(gridView, takeCamera, require.Guid);
        //添加网络图片到ImgList
        if (require.imgList.size() > 0) {
            // Existing server images are wrapped as MediaEntity with Statue 1 so the grid shows
            // them beside new photos.
            List<MediaEntity> list = new ArrayList<>();
            for (String imgUrl : require.imgList) {
                MediaEntity item = new MediaEntity(require.Guid, imgUrl);
                item.Statue = 1;
                list.add(item);
            }
            takePhoto.setImgList(list);
        }
        // Caps the grid at three photos in total.
        takePhoto.setMaxCount(3);

    }

    /**
     * Edit mode: changes the title and button text and copies the stored values into the form.
     */
    private void setData() {
        initTileView("编辑需求");
        btnSubmit.setText("修改");
        etPlant.setText(require.PlantName);
        etVer.setText(require.VarietyName);
        etDesname.setText(require.DiseasesName);
        etArea.setText(require.Area);
        etAddress.setText(require.Address);
        etDes.setText(require.Description);
    }

    /**
     * New record: the random Guid also serves as the RecordID of its photos, and Type 2 is sent
     * with the record in submitData.
     */
    private void initRequire() {
        require = new Require();
        require.Guid = UUID.randomUUID().toString();
        require.statue = -1;
        require.UserId = SharedPreUtil.read("UserId");
        require.Type = 2;
    }

    /**
     * Single handler for the three picker fields and both buttons; delete runs only after the
     * confirmation dialog.
     */
    @OnClick({R.id.et_plant, R.id.et_ver, R.id.et_desname, R.id.btn_submit, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_plant:
                selectPlant();
                break;
            case R.id.et_ver:
                selectVariety();
                break;
            case R.id.et_desname:
                selecDisname();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_delete:
                showAlertDialog("确定该条需求删除?", "删除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        // Disabled until the delete response arrives, so a second tap cannot send
                        // a second request.
                        btnDelete.setEnabled(false);
                        delete();
                    }
                });
                break;
        }
    }

    private void selectPlant() {
        if (plants.length == 0) {
            showDialog("加载中...");
            // The callback ignores its argument and reads the crop list for the same key from the
            // local database.
            getDictionary("作物", "0", "", new ResultBack() {
                @Override
                public void onResultBack(Object obj) {
                    dismissDialog();
                    SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                    List list = dataBaseUtil.getDictionarysToList("作物");
                    dataBaseUtil.close();
                    if (list.size() > 0) {
                        // A fixed first option is added once; contains prevents it being added
                        // twice.
                        if (!list.contains("输入其它@")) {
                            list.add(0, "输入其它@");
                        }
                        plants = (String[]) list.toArray(new String[list.size()]);
                        select(etPlant, plants, 1);
                    } else {
                        // plants stays empty on failure, so the next tap tries the request again.
                        makeToast("获取失败");
                    }
                }
            });
        } else select(etPlant, plants, 1);
    }

    /**
     * 请选择品种：1）有品种数据的，从中选择；2）没有品种数据的，可以手动输入。
     */
    private void selectVariety() {
        // The crop name itself is the dictionary key for its varieties, so a crop is required
        // first.
        final String plant = etPlant.getText().toString();
        if (plant.equals("")) {
            makeToast("请先选择作物");
            return;
        }

        if (verList.length > 0) {
            select(etVer, verList, 2);
            return;
        }

        showDialog("加载中...");
        getDictionary(plant, "1", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                List list = dataBaseUtil.getDictionarysToList(plant);
                dataBaseUtil.close();
                if (list.size() > 0) {
                    if (!list.contains("输入其它@")) {
                        list.add(0, "输入其它@");
                    }
                    verList = (String[]) list.toArray(new String[list.size()]);
                    select(etVer, verList, 2);
                } else {
                    // No varieties known: the field is filled by hand, and verList stays empty so
                    // the next tap looks again.
                    alertDialogUtil.showInputDialog(etVer, "暂无数据,可手动输入", null);
                }
            }
        });
    }


    /**
     * 列出该作物下常见病虫害，选择了品种时再列出该品种常见病虫害，病虫害可直接输入
     */
    private void selecDisname() {
        String plat = etPlant.getText().toString();
        if (plat.equals("")) {
            makeToast("请先选择作物");
            return;
        }

        if (desnameList.length > 0) {
            select(etDesname, desnameList, 3);
            return;
        }
        // Reset each time, because it is appended to; crop A with variety B gives
        // "A病害,A虫害,B病害,B虫害", and without a variety only the first two keys.
        desnameTyles = new StringBuffer();
        desnameTyles.append(plat + "病害").append("," + plat + "虫害");
        String ver = etVer.getText().toString().trim();
        if (!ver.equals("")) {
            desnameTyles.append("," + ver + "病害")
                    .append("," + ver + "虫害");
        }

        showDialog("加载中...");
        // The same joined string is used both for the request and as the local database key in the
        // callback.
        selectDictionariesMessageByCrop(desnameTyles.toString(), "0", "", new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                dismissDialog();
                SystemDataBaseUtil dataBaseUtil = new SystemDataBaseUtil();
                List list = dataBaseUtil.getDictionarysToList(desnameTyles.toString());
                dataBaseUtil.close();
                if (list.size() > 0) {
                    if (!list.contains("输入其它@")) {
                        list.add(0, "输入其它@");
                    }
                    desnameList = (String[]) list.toArray(new String[list.size()]);
                    select(etDesname, desnameList, 3);
                } else {
                    alertDialogUtil.showInputDialog(etDesname, "暂无数据,可手动输入", null);
                }
            }
        });
    }

    /**
     * type tells which field was picked: 1 crop, 2 variety, 3 disease.
     */
    private void select(final EditText editText, String[] array, final int type) {
        alertDialogUtil.showDialogCanBack(editText, "选择发病作物", array, new ResultBack() {
            @Override
            public void onResultBack(Object obj) {
                String oldValue = editText.getText().toString();    //原来的值
                String newValue = obj.toString();                   //现在的值
                // Choosing the same value again changes nothing, so dependent fields keep their
                // values.
                if (!oldValue.equals(newValue)) {
                    editText.setText(newValue);
                    // A new crop makes the variety and disease invalid; their cached lists are
                    // cleared too, so they reload for the new crop.
                    if (type == 1) {
                        etVer.setText("");
                        etDesname.setText("");
                        verList = new String[]{};
                        desnameList = new String[]{};
                    } else if (type == 2) {
                        // A new variety changes the disease keys, so only the disease text and
                        // list are cleared.
                        etDesname.setText("");
                        desnameList = new String[]{};
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo request code is forwarded; other results are ignored here.
        if (takeCamera == requestCode) {
            takePhoto.handle(data);
        }

    }

    private void submit() {
        // Checked in order crop, disease, address, area, and the first empty one stops the submit;
        // variety and description are optional.
        if (etPlant.getText().toString().trim().equals("")) {
            makeToast("请填写发病作物");
            return;
        }
        if (etDesname.getText().toString().trim().equals("")) {
            makeToast("请填写病害名称");
            return;
        }
        if (etAddress.getText().toString().trim().equals("")) {
            makeToast("请填写发病地址");
            return;
        }
        if (etArea.getText().toString().trim().equals("")) {
            makeToast("请填写发病面积");
            return;
        }

        List<MediaEntity> list = takePhoto.getPhotoList();
        List<MediaEntity> uploadList = new ArrayList<>();   //本地图片list 用于上传
        for (MediaEntity entity : list) {
            // Only local files are uploaded; server images are already stored.
            if (!entity.photoPath.startsWith("http"))         //http开头的是服务器上的图片
                uploadList.add(entity);
        }

        showDialog("正在提交...");
        if (uploadList.size() > 0) {
            // All local photos go in one request, under the RecordID of the first entry, which
            // takePhoto was given as require.Guid.
            AsyncHttpClientUtil.uploadFile(uploadList, uploadList.get(0).RecordID, SharedPreUtil.read("UserId"), new ResultFileBack() {
                @Override
                public void onResultBack(JSONObject object) {
                    dismissDialog();
                    try {
                        String code = object.getString("Code");
                        // Any Code containing "0" counts as success, and only then is the record
                        // itself posted.
                        if (code.contains("0")) {
                            submitData();
                        } else {
                            showSureDialog("上报失败");
                            btnSubmit.setEnabled(true);
                            dismissDialog();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            submitData();
        }
    }

    private void submitData() {
        // Re-enabled in both response handlers, so the submit cannot be sent twice while one is in
        // flight.
        btnSubmit.setEnabled(false);

        try {
            JSONObject postJson = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Guid", require.Guid);
            jsonObject.put("UserId", require.UserId);
            jsonObject.put("PlantName", etPlant.getText().toString().trim());
            jsonObject.put("DiseasesName", etDesname.getText().toString().trim());
            jsonObject.put("VarietyName", etVer.getText().toString().trim());
            jsonObject.put("Address", etAddress.getText().toString().trim());
            jsonObject.put("Description", etDes.getText().toString().trim());
            jsonObject.put("Area", etArea.getText().toString().trim());
            jsonObject.put("Type", require.Type);
            // Coordinates are sent only when a location is known; X is the longitude and Y the
            // latitude, both as strings.
            if (LocationHelper.location != null) {
                jsonObject.put("X", String.valueOf(LocationHelper.location.getLongitude()));
                jsonObject.put("Y", String.valueOf(LocationHelper.location.getLatitude()));
            }

            // The record is nested as a JSON string inside postJson, and postJson is in turn sent
            // as the single form field "json".
            postJson.put("dataStr", jsonObject.toString());
            postJson.put("deleteHttpImgList", new Gson().toJson(deleteHttpImgList));
            RequestParams params = new RequestParams();
            params.put("json", postJson.toString());
            // One endpoint serves both create and edit; the Guid in the record is the same one the
            // photos were uploaded under.
            String url = "/FangzhifuwuManagement/FarmService/addAndUpdateRequire";
            AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    dismissDialog();
                    btnSubmit.setEnabled(true);
                    try {
                        String data = response.getString("Data");
                        // Success closes the form; any other Data leaves it open with the button
                        // enabled and no message.
                        if (data.contains("true")) {
                            makeToast("操作成功");
                            setResult();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    dismissDialog();
                    btnSubmit.setEnabled(true);
                    makeToast(getResources().getString(R.string.service_fail));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void delete() {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", require.Guid);
        String url = "/FangzhifuwuManagement/FarmService/deleteRequire";
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                btnDelete.setEnabled(true);
                try {
                    String data = response.getString("Data");
                    // Unlike submit, Data must equal "true" exactly.
                    if (data.equals("true")) {
                        makeToast("已删除");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Returns the row position the caller passed in (0 if absent), so the
                        // caller can remove that row.
                        bundle.putInt("position", getIntent().getIntExtra("position", 0));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        makeToast("删除失败");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                btnDelete.setEnabled(true);
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * Shared exit after a successful save; returns RESULT_OK with no data.
     */
    private void setResult() {
        setResult(RESULT_OK);
        finish();
    }
}
