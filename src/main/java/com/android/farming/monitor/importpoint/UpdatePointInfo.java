/*
 * Runs the dialog for adding a new imported coordinate record or editing an existing one on the
 * map screen: name, color, marker size, and whether the points draw as markers or an area. A
 * caller passes the record, a mode and a callback to setData, which seeds the working values and
 * shows the dialog. Clicks change the working size, color and point type. Confirming copies them
 * into the record and posts an add or update request, and the delete icon posts a delete request.
 * On a reply whose Code is "0", the dialog closes and the callback receives the record, or "-1"
 * after a delete.
 */
package com.android.farming.monitor.importpoint;

import android.app.Dialog;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.map.MyMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.dingmouren.colorpicker.ColorPickerDialog;
import com.dingmouren.colorpicker.OnColorPickerListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance holds a single dialog that is reused across calls, so the fields below carry the
 * state of whichever record was passed to setData last.
 */
public class UpdatePointInfo {
    MyMapActivity activity;
    ImportEntity data;
    Dialog myDialog;
    ResultBack resultBack;
    /**
     * Mode 1 edits an existing record and mode 2 adds a new one; any value other than 1 is handled
     * like 2 in setData and on confirm.
     */
    int type;//1修改，2添加

    public UpdatePointInfo(MyMapActivity activity) {
        this.activity = activity;
    }

    TextView tv_file_name, tv_count;
    ImageView iv_delete;
    EditText et_name;
    CardView img_show;
    CardView image_small;
    CardView image;
    CardView image_big;
    Button btn_update;
    LinearLayout ll_type;
    TextView tv_type1;
    TextView tv_type2;
    LinearLayout ll_size;

    /**
     * Must be called before any dialog interaction, because the click handlers and requests read
     * data, type and resultBack from these fields.
     */
    public void setData(ImportEntity data, int type, ResultBack resultBack) {
        this.data = data;
        this.type = type;
        this.resultBack = resultBack;
        // Editing starts from the record's stored look, while adding resets to a point type, the
        // middle size and a fixed pink color, ignoring whatever the record holds.
        if (type == 1) {
            size = data.size;
            pointColor = data.color;
            pointType = data.pointType;
        } else {
            pointType = 1;
            size = centerSize;
            pointColor = 0xFFFC5F88;
        }
        showDialog();
    }

    /**
     * Runs on every show, after the views exist, so a reused dialog reflects the current record
     * and mode rather than the previous one.
     */
    private void initData() {
        setColor();
        // The count shows how many coordinates the record carries; the area option later needs at
        // least three of them.
        tv_count.setText(data.tbPointlocationbyxyList.size() + "");
        et_name.setText(data.coordinatesName);
        if (type == 2) {
            iv_delete.setVisibility(View.GONE);
            btn_update.setText("添加");
            tv_file_name.setText("添加坐标信息");

        } else {
            iv_delete.setVisibility(View.VISIBLE);
            btn_update.setText("修改");
            tv_file_name.setText("修改坐标信息");
        }
        // Point type 1 shows the size row and type 2 hides it, since size only applies to markers.
        tv_type1.setSelected(pointType == 1);
        tv_type2.setSelected(pointType == 2);
        ll_size.setVisibility(pointType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The three sizes double as switch case labels in setColor and as the values sent to the
     * server, so they must stay distinct compile-time constants.
     */
    final int smallSize = 20;
    final int centerSize = 25;
    final int bigSize = 30;
    int pointColor = 0xFFD81B60;
    int defaultColor = 0xFFE9E9E9;
    int size = centerSize;
    int pointType = 1;

    /**
     * Highlights the card matching the current size in pointColor and greys the other two, then
     * tints the preview card.
     */
    private void setColor() {
        // A stored size outside 20, 25 and 30 leaves every size card unchanged, but the preview
        // below still takes the color.
        switch (size) {
            case bigSize:
                image_small.setCardBackgroundColor(defaultColor);
                image.setCardBackgroundColor(defaultColor);
                image_big.setCardBackgroundColor(pointColor);
                break;
            case centerSize:
                image_small.setCardBackgroundColor(defaultColor);
                image.setCardBackgroundColor(pointColor);
                image_big.setCardBackgroundColor(defaultColor);
                break;
            case smallSize:
                image_small.setCardBackgroundColor(pointColor);
                image.setCardBackgroundColor(defaultColor);
                image_big.setCardBackgroundColor(defaultColor);
                break;
        }

        img_show.setCardBackgroundColor(pointColor);
    }

    /**
     * The view is inflated and wired only on the first call; after that the same dialog is shown
     * again.
     */
    public void showDialog() {
        if (myDialog == null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_point_info, null);
            initView(dialogView);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
            builder.setView(dialogView);
            myDialog = builder.create();
        }
        myDialog.show();
        // Called after show so the text and selection are refreshed each time from the current
        // fields.
        initData();
    }

    /**
     * Every clickable view shares the one listener below, which branches on the view id.
     */
    private void initView(View dialogView) {

        tv_file_name = dialogView.findViewById(R.id.tv_file_name);
        tv_count = dialogView.findViewById(R.id.tv_count);
        iv_delete = dialogView.findViewById(R.id.iv_delete);
        et_name = dialogView.findViewById(R.id.et_name);
        image_small = dialogView.findViewById(R.id.image_small);
        image = dialogView.findViewById(R.id.image);
        image_big = dialogView.findViewById(R.id.image_big);
        img_show = dialogView.findViewById(R.id.img_show);
        btn_update = dialogView.findViewById(R.id.btn_update);
        ll_type = dialogView.findViewById(R.id.ll_type);
        tv_type1 = dialogView.findViewById(R.id.tv_type1);
        tv_type2 = dialogView.findViewById(R.id.tv_type2);
        ll_size = dialogView.findViewById(R.id.ll_size);

        image_small.setOnClickListener(listener);
        image.setOnClickListener(listener);
        image_big.setOnClickListener(listener);
        dialogView.findViewById(R.id.ll_select_color).setOnClickListener(listener);
        dialogView.findViewById(R.id.btn_update).setOnClickListener(listener);
        iv_delete.setOnClickListener(listener);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(listener);
        tv_type1.setOnClickListener(listener);
        tv_type2.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.image_small:
                    // Re-clicking the size already chosen does nothing, so the cards are repainted
                    // only on a real change.
                    if (size != smallSize) {
                        size = smallSize;
                        setColor();
                    }
                    break;
                case R.id.image:
                    if (size != centerSize) {
                        size = centerSize;
                        setColor();
                    }
                    break;
                case R.id.image_big:
                    if (size != bigSize) {
                        size = bigSize;
                        setColor();
                    }
                    break;
                // A new picker is built each time, starting from the current color; only its
                // confirm callback changes anything.
                case R.id.ll_select_color:
                    mColorPickerDialog =
                            new ColorPickerDialog(activity, pointColor, false, mOnColorPickerListener);
                    mColorPickerDialog.show();
                    break;
                // Saving requires a name that is non-empty after trimming; an empty one shows a
                // prompt and leaves the dialog open.
                case R.id.btn_update:
                    String name = et_name.getText().toString().trim();
                    if (name.equals("")) {
                        activity.makeToast("请输入名称");
                        return;
                    }
                    activity.hideSoftInput();
                    // The working values are written into the record before the request, so they
                    // stay on the object even if the server later reports failure.
                    data.color = pointColor;
                    data.size = size;
                    data.coordinatesName = name;
                    data.pointType = pointType;
                    if (type == 1) {
                        update();
                    } else {
                        add();
                    }
                    break;
                // Closing discards nothing explicitly, but the working values are overwritten by
                // the next setData call.
                case R.id.iv_close:
                    myDialog.dismiss();
                    break;
                // Deletion only happens after the user confirms the alert; the delete icon is
                // hidden in add mode.
                case R.id.iv_delete:
                    activity.showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete();
                        }
                    });
                    break;
                // Choosing markers needs no check, while choosing an area below is refused when
                // there are fewer than three coordinates, for example two imported points.
                case R.id.tv_type1:
                    pointType = 1;
                    tv_type1.setSelected(pointType == 1);
                    tv_type2.setSelected(pointType == 2);
                    ll_size.setVisibility(pointType == 1 ? View.VISIBLE : View.GONE);
                    break;
                case R.id.tv_type2:
                    if (data.tbPointlocationbyxyList.size() < 3) {
                        activity.makeToast("坐标点过少，无法显示面状");
                        return;
                    }
                    pointType = 2;
                    tv_type1.setSelected(pointType == 1);
                    tv_type2.setSelected(pointType == 2);
                    ll_size.setVisibility(pointType == 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    };
    ColorPickerDialog mColorPickerDialog;
    /**
     * Only a confirmed color is applied; live changes and cancel leave pointColor and the cards as
     * they were.
     */
    private OnColorPickerListener mOnColorPickerListener = new OnColorPickerListener() {
        @Override
        public void onColorConfirm(ColorPickerDialog dialog, int color) {
            pointColor = color;
            setColor();
        }

        @Override
        public void onColorCancel(ColorPickerDialog dialog) {

        }

        @Override
        public void onColorChange(ColorPickerDialog dialog, int color) {

        }
    };

    /**
     * Posts the record guid; on Code "0" it closes the dialog and reports "-1" so the caller can
     * tell a deletion from an updated record.
     */
    private void delete() {

        RequestParams params = new RequestParams();
        params.put("guid", data.guid);

        activity.showDialog("正在删除...");
        AsyncHttpClientUtil.postCb("/common/deleteTbPointlocationinformation", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        activity.dismissDialog();
                        // A missing or unreadable Code leaves the empty string, which is then
                        // treated as failure.
                        String code = "";
                        try {
                            code = response.getString("Code");
                        } catch (Exception e) {

                        }
                        if (code.equals("0")) {
                            activity.makeToast("删除成功");
                            myDialog.dismiss();
                            resultBack.onResultBack("-1");
                        } else {
                            activity.makeToast("删除失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        activity.dismissDialog();
                        activity.makeToast("网络服务异常");
                    }
                });
    }

    /**
     * Sends only the guid and the editable fields; the coordinate list is not resent when editing.
     */
    private void update() {

        RequestParams params = new RequestParams();
        params.put("guid", data.guid);
        params.put("name", data.coordinatesName);
        // Numbers are sent as their decimal text, so the color goes as a signed int, for example
        // 0xFFFC5F88 becomes -238712.
        params.put("color", data.color + "");
        params.put("size", data.size + "");
        params.put("pointType", data.pointType + "");

        activity.showDialog("正在修改...");
        AsyncHttpClientUtil.postCb("/common/updateTbPointlocationinformation", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        activity.dismissDialog();
                        String code = "";
                        try {
                            code = response.getString("Code");
                        } catch (Exception e) {

                        }
                        if (code.equals("0")) {
                            activity.makeToast("修改成功");
                            myDialog.dismiss();
                            // The same record object that was edited is handed back, so the caller
                            // sees the new name, color, size and type on it.
                            resultBack.onResultBack(data);
                        } else {
                            activity.makeToast("修改失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        activity.dismissDialog();
                        activity.makeToast("网络服务异常");
                    }
                });
    }

    /**
     * Builds one JSON body holding the record under tbPointlocationinformation and its points
     * under tbPointlocationbyxyList, then posts it as the strJson parameter.
     */
    private void add() {

        String jsonString = "";
        JSONObject jObject = new JSONObject();
        Gson gson = new Gson();
        try {
            // Each call assigns a fresh guid to the record and to every point, so a second attempt
            // after a failure sends new identifiers.
            data.guid = UUID.randomUUID().toString();
            // The record's NetID and its creation time, formatted with the activity's date format,
            // are taken at submit time.
            data.netId = SharedPreUtil.read("NetID");
            data.createTime = activity.dfTime.format(new Date());
            JSONArray childList = new JSONArray();
            for (int i = 0; i < data.tbPointlocationbyxyList.size(); i++) {
                ImportPoint point = data.tbPointlocationbyxyList.get(i);
                point.guid = UUID.randomUUID().toString();
                // Every point gets the parent guid as its recordId, which links the child rows to
                // the record in the request.
                point.recordId = data.guid;
                // Points are serialized with Gson and reparsed into JSONObject so they can sit
                // inside the org.json array.
                JSONObject contentObj = new JSONObject(gson.toJson(point));
                childList.put(contentObj);
            }
            // The record is serialized the same way; its embedded point list is removed so the
            // points appear only once, in the separate array.
            JSONObject fatherJson = new JSONObject(gson.toJson(data));
            fatherJson.remove("tbPointlocationbyxyList");
            jObject.put("tbPointlocationinformation", fatherJson);
            jObject.put("tbPointlocationbyxyList", childList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonString = jObject.toString();
        RequestParams params = new RequestParams();
        params.put("strJson", jsonString);

        activity.showDialog("正在添加...");
        AsyncHttpClientUtil.postCb("/common/addTbPointlocationinformation", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        activity.dismissDialog();
                        String code = "";
                        try {
                            code = response.getString("Code");
                        } catch (Exception e) {

                        }
                        // On success the record, now carrying its new guid, NetID and creation
                        // time, is passed back to the caller.
                        if (code.equals("0")) {
                            activity.makeToast("添加成功");
                            myDialog.dismiss();
                            resultBack.onResultBack(data);
                        } else {
                            activity.makeToast("添加失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        activity.dismissDialog();
                        activity.makeToast("网络服务异常");
                    }
                });
    }
}
