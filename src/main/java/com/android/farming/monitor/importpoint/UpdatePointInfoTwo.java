/*
 * Shows a dialog over the map screen for editing or creating an imported coordinate record. The
 * record can be shown as an icon point or as a coloured area, and the saved result is sent to the
 * server. setData stores the record, the mode (1 edits, 2 adds) and the callback, then calls
 * showDialog. showDialog binds the views, opens the dialog and only then calls initData, because
 * initData needs the adapter and views that initView creates. All clicks go through one shared
 * listener. It edits the fields size, pointType and pointColor and the adapter's selectIcon, and
 * the submit button copies them into the record before update or add posts it.
 */
package com.android.farming.monitor.importpoint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.importpoint.entity.ImportEntity;
import com.android.farming.monitor.importpoint.entity.ImportPoint;
import com.android.farming.monitor.map.ReportMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.dingmouren.colorpicker.ColorPickerDialog;
import com.dingmouren.colorpicker.OnColorPickerListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdatePointInfoTwo {

    ReportMapActivity activity;

    Dialog myDialog;
    ImportEntity data;
    /**
     * Chooses between editing (1: update request, delete button shown) and adding (2: add request,
     * no delete button); any value other than 1 takes the add branch on submit.
     */
    int type;// 1修改  2添加

    LinearLayout ll_type, ll_size, ll_color, ll_icon_view;
    RecyclerView recycler_view_icon;
    TextView tv_custom;

    CardView image, image_small, image_big, img_show;
    Button btn_update;
    ImageView iv_delete;
    TextView tv_file_name, tv_count,tv_type1,tv_type2;
    EditText et_name;
    ResultBack resultBack;
    ColorPickerDialog mColorPickerDialog;

    public UpdatePointInfoTwo(ReportMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The instance can be reused, so every call rebuilds the dialog view from scratch. Fields such
     * as pointColor keep whatever value a previous dialog left in them.
     */
    public void setData(ImportEntity data, int type, ResultBack resultBack) {
        this.data = data;
        this.type = type;
        this.resultBack = resultBack;
        showDialog();
    }

    /**
     * In edit mode, a color that StrUtil.isNumeric accepts is read as a custom ARGB int and
     * selects custom mode. Any other color text is taken as an icon name and selected in the
     * adapter; in that case pointColor is left as it was. Add mode starts as an icon point at
     * medium size with nothing selected, so the user must pick an icon or custom mode before
     * submitting.
     */
    private void initData() {
        if (type == 1) {
            size = data.size;
            pointType=data.pointType;
            if(StrUtil.isNumeric(data.color)) {
                pointColor = Integer.parseInt(data.color);
                tv_custom.setSelected(true);
                importIconAdapter.selectIcon="";
            }else{
                importIconAdapter.selectIcon=data.color;
                tv_custom.setSelected(false);
            }
        } else {
            pointType=1;
            size = centerSize;
            tv_custom.setSelected(false);
            importIconAdapter.selectIcon="";
        }
        // The adapter's selectIcon was changed directly, so the list is redrawn here to show the
        // selection.
        importIconAdapter.notifyDataSetChanged();
        setColor();
        tv_count.setText(data.tbPointlocationbyxyList.size()+"");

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
        // The two type tabs act as a pair: exactly one is selected when pointType is 1 or 2.
        tv_type1.setSelected(pointType==1);
        tv_type2.setSelected(pointType==2);
        initIconView();
    }

    /**
     * Sets which sections are visible for the current pointType and custom flag. An icon point (1)
     * shows the icon list, plus the size and color rows only in custom mode. An area (2) hides the
     * icon list and the size row and keeps the color row. It must be re-run whenever pointType or
     * tv_custom's selection changes.
     */
    private void initIconView(){
        if(pointType==1) {
            ll_icon_view.setVisibility(View.VISIBLE);
            if (tv_custom.isSelected()) {
                ll_size.setVisibility(View.VISIBLE);
                ll_color.setVisibility(View.VISIBLE);
            } else {
                ll_size.setVisibility(View.GONE);
                ll_color.setVisibility(View.GONE);
            }
        }else{
            ll_icon_view.setVisibility(View.GONE);
            ll_size.setVisibility(View.GONE);
            ll_color.setVisibility(View.VISIBLE);
        }
    }

    int pointType = 1;
    /**
     * Fills the card for the current size with pointColor and greys the other two with
     * defaultColor. For example, size 15 paints image_small and greys image and image_big. A size
     * that matches none of 15, 20 or 25 (possible with stored edit data) leaves all three cards
     * unchanged, while the preview card img_show always takes pointColor.
     */
    private void setColor(){
        switch (size){
            case smallSize:
                image_small.setCardBackgroundColor(pointColor);
                image.setCardBackgroundColor(defaultColor);
                image_big.setCardBackgroundColor(defaultColor);
                break;
            case centerSize:
                image_small.setCardBackgroundColor(defaultColor);
                image.setCardBackgroundColor(pointColor);
                image_big.setCardBackgroundColor(defaultColor);
                break;
            case bigSize:
                image_small.setCardBackgroundColor(defaultColor);
                image.setCardBackgroundColor(defaultColor);
                image_big.setCardBackgroundColor(pointColor);
                break;
        }
        img_show.setCardBackgroundColor(pointColor);
    }

    public void showDialog(){

        // The view is inflated fresh on each call, so listeners and the adapter are bound to this
        // new view only.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_point_info, null);
        initView(dialogView);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setView(dialogView);
        myDialog=builder1.create();
        myDialog.show();

        initData();
    }

    private void initView(View dialogView){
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
        ll_color = dialogView.findViewById(R.id.ll_color);
        ll_icon_view = dialogView.findViewById(R.id.ll_icon_view);
        recycler_view_icon = dialogView.findViewById(R.id.recycler_view_icon);
        tv_custom = dialogView.findViewById(R.id.tv_custom);

        // Builds twenty icon entries named point11 to point30. Whatever the adapter stores in
        // selectIcon is what gets saved as the record's color in icon mode.
        ArrayList<FunctionMenu> dataList=new ArrayList<>();
        for(int i=0;i<20;i++){
            dataList.add(new FunctionMenu("point"+(11+i)));
        }
        importIconAdapter=new ImportIconAdapter(activity, dataList, new ItemClick() {
            @Override
            public void onItemClick(int pos) {
                // Choosing an icon while custom mode is on turns custom mode off, so icon and
                // custom color stay mutually exclusive.
                if(tv_custom.isSelected()){
                    tv_custom.setSelected(false);
                    initIconView();
                }
            }
        });
        recycler_view_icon.setAdapter(importIconAdapter);

        tv_custom.setOnClickListener(listener);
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

    ImportIconAdapter importIconAdapter;
    /**
     * Held as a signed int: 0xffd81b60 becomes the string "-2614432" when saved with pointColor +
     * "".
     */
    int pointColor = 0xffd81b60;// 自定义图形默认颜色
    /**
     * Fill for the size cards that are not selected.
     */
    int defaultColor = 0xffe9e9e9;// 默认颜色

    /**
     * Deletes the record by its guid. A response whose Code is "0" closes the dialog and reports
     * "-1" to the callback, which marks a deletion rather than a changed record.
     */
    private void delete() {

        RequestParams params = new RequestParams();
        params.put("guid", data.guid);

        activity.showDialog("正在删除...");
        AsyncHttpClientUtil.postCb("/common/deleteTbPointlocationinformation", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();

                // Stays empty if the response has no Code field. That fails the "0" check, so a
                // malformed reply is reported as a failed delete.
                String returnCode = "";
                try {
                    returnCode = response.getString("Code");
                } catch (Exception e) {

                }
                if (returnCode.equals("0")) {

                    activity.makeToast("已删除");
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
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * Sends only the summary fields of an existing record; the coordinate list is not part of this
     * request. The values were copied into data by the submit handler just before this runs.
     */
    private void update() {
        RequestParams params = new RequestParams();
        params.put("guid", data.guid);
        params.put("name", data.coordinatesName);
        params.put("color", data.color + "");
        params.put("size", data.size + "");
        params.put("pointType", data.pointType + "");

        activity.showDialog("正在修改...");
        AsyncHttpClientUtil.postCb("/common/updateTbPointlocationinformation", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();

                String returnCode = "";
                try {
                    returnCode = response.getString("Code");
                } catch (Exception e) {

                }
                if (returnCode.equals("0")) {

                    activity.makeToast("已修改");
                    myDialog.dismiss();
                    // Returns the same record object, now holding the edited values, so the caller
                    // can redraw it.
                    resultBack.onResultBack(data);
                } else {

                    activity.makeToast("修改失败");
                }


            }


            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }




    /**
     * Point sizes sent to the server and used by setColor to pick which size card to highlight.
     */
    final int smallSize=15;
    final int centerSize=20;
    final int bigSize=25;
    /**
     * Medium by default; in edit mode it is replaced by the stored size.
     */
    int size = centerSize;
    /**
     * Handles every clickable view in the dialog, dispatching on the view id, and changes the
     * shared selection state.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.iv_delete:
                    // The request goes out only after the user confirms in the activity's alert.
                    activity.showAlertDialog("确定删除?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete();
                        }
                    });
                    break;
                case R.id.image_small:// 小点
                    // Each size card sets size and repaints only if the size actually changes.
                    if(size!=smallSize) {
                        size=smallSize;
                        setColor();
                    }
                    break;
                case R.id.image:
                    if(size!=centerSize) {
                        size=centerSize;
                        setColor();
                    }
                    break;
                case R.id.image_big:
                    if(size!=bigSize) {
                        size=bigSize;
                        setColor();
                    }
                    break;
                case R.id.ll_select_color:
                    // The picker opens on the current pointColor. It reports back through
                    // mOnColorPickerListener, which changes the color only on confirm.
                    mColorPickerDialog = new ColorPickerDialog(activity, pointColor, false, mOnColorPickerListener);
                    mColorPickerDialog.show();
                    break;
                // Requires a non-blank name. The dialog stays open with a message if the name is
                // empty.
                case R.id.btn_update:
                    // 修改或添加
                    String name = et_name.getText().toString().trim();
                    if (name.equals("")) {
                        activity.makeToast("请输入名称");
                        return;
                    }
                    activity.hideSoftInput();

                    // These values are written into data before the icon check below, so they are
                    // set even when that check stops the submit.
                    data.size = size;
                    data.coordinatesName = name;
                    data.pointType=pointType;
                    // For an icon point, color holds either the custom ARGB int as text or the
                    // chosen icon name. An area always stores the ARGB int as text. initData tells
                    // the two apart again through StrUtil.isNumeric.
                    if(pointType==1) {
                        if (!tv_custom.isSelected()&&importIconAdapter.selectIcon.equals("")) {
                            activity.makeToast("请选择显示图标");
                            return;
                        }
                        if(tv_custom.isSelected()){// 自定义颜色
                            data.color = pointColor + "";
                        }else {
                            data.color = importIconAdapter.selectIcon;
                        }
                    }else{
                        data.color = pointColor + "";
                    }
                    if (type == 1) {
                        update();
                    } else {
                        add();
                    }

                    break;
                case R.id.iv_close:
                    myDialog.dismiss();
                    break;

                // Entering custom mode clears any chosen icon and shows the size and color rows;
                // clicking it when it is already on does nothing.
                case R.id.tv_custom:
                    if(!tv_custom.isSelected()) {
                        importIconAdapter.selectIcon = "";
                        importIconAdapter.notifyDataSetChanged();
                        tv_custom.setSelected(true);
                        initIconView();
                    }
                    break;
                case R.id.tv_type1:
                    pointType=1;
                    tv_type1.setSelected(pointType==1);
                    tv_type2.setSelected(pointType==2);
                    initIconView();
                    break;
                case R.id.tv_type2:
                    // An area needs at least three coordinates. With fewer, pointType stays
                    // unchanged and only a message is shown.
                    if(data.tbPointlocationbyxyList.size()<3){
                        activity.makeToast("坐标点过少，无法显示面状");
                    }else {
                        pointType = 2;
                        tv_type1.setSelected(pointType == 1);
                        tv_type2.setSelected(pointType == 2);
                        initIconView();
                    }
                    break;
            }

        }

    };

    /**
     * Only a confirmed color is applied and repainted; live changes and cancel leave pointColor as
     * it was.
     */
    private OnColorPickerListener mOnColorPickerListener = new OnColorPickerListener() {
        @Override
        public void onColorConfirm(ColorPickerDialog dialog, int selectedColor) {
            pointColor = selectedColor;
            setColor();
        }

        @Override
        public void onColorCancel(ColorPickerDialog dialog) {

        }

        @Override
        public void onColorChange(ColorPickerDialog dialog, int selectedColor) {

        }
    };

    /**
     * Creates a new record. It gives the record a fresh guid, the user id and the creation time,
     * then gives every coordinate its own guid with recordId pointing at the record. The result is
     * sent as one JSON string holding the record fields and the coordinate array side by side.
     */
    private void add(){
        JSONObject jsonObject = new JSONObject();
        Gson gson=new Gson();
        try {

            data.guid = UUID.randomUUID().toString();
            // The owner id comes from NetID when the stored isNetUser flag is "1", and from UserId
            // otherwise.
            if (SharedPreUtil.read("isNetUser").equals("1")) {
                data.netId = SharedPreUtil.read("NetID");
            } else {
                data.netId = SharedPreUtil.read("UserId");
            }
            data.createTime = activity.dfTime.format(new Date());

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < data.tbPointlocationbyxyList.size(); i++) {
                ImportPoint importPoint=data.tbPointlocationbyxyList.get(i);
                // Each point is changed in place, so the ids stay on the objects in
                // data.tbPointlocationbyxyList after the request.
                importPoint.guid = UUID.randomUUID().toString();
                importPoint.recordId = data.guid;
                jsonArray.put(new JSONObject(gson.toJson(importPoint)));
            }

            // Gson would nest the coordinate list inside the record object. It is removed here
            // because the list is sent separately as tbPointlocationbyxyList.
            JSONObject json = new JSONObject(gson.toJson(data));
            json.remove("tbPointlocationbyxyList");
            jsonObject.put("tbPointlocationinformation", json);
            jsonObject.put("tbPointlocationbyxyList", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If serialization threw above, jsonObject holds only the keys added before the exception,
        // and that partial object is what gets sent.
        String jsonString = jsonObject.toString();
        RequestParams params = new RequestParams();
        params.put("strJson", jsonString);

        activity.showDialog("正在添加...");
        AsyncHttpClientUtil.postCb("/common/addTbPointlocationinformation", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                String returnCode = "";
                try {
                    returnCode = response.getString("Code");
                } catch (Exception e) {

                }
                if (returnCode.equals("0")) {

                    activity.makeToast("添加成功");
                    myDialog.dismiss();
                    // On success the callback receives the record, including its new guid, owner
                    // id and creation time.
                    resultBack.onResultBack(data);
                } else {

                    activity.makeToast("添加失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                activity.dismissDialog();
                activity.makeToast(activity.getResources().getString(R.string.service_fail));
            }
        });
    }

}
