/*
 * Collects one map remark in a modal form (coordinates, a date and any number of user-defined
 * title/value rows), posts it to the server and, when the server returns code "0", draws it on the
 * activity's remark layer. The caller sets point before showDialog to choose between fixed and
 * typed coordinates. showDialog builds a fresh view, wiring it through initView before initData
 * fills it. bindValue checks the form and stores the result in importPoint and attribute, add
 * sends those fields, and addPoint reuses importPoint after success. viewList mirrors the rows in
 * ll_content so they can be read in order or removed.
 */
package com.android.farming.monitor.importpoint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.entity.LatLng;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.monitor.importpoint.entity.ImportEntity;
import com.android.farming.monitor.importpoint.entity.ImportPoint;
import com.android.farming.monitor.map.ReportMapActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.CoordinateUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
import com.esri.arcgisruntime.geometry.Point;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加地图标记
 */
public class AddRemarkUtil {
    /**
     * When non-null, its x and y become the remark's coordinates and the input boxes are hidden;
     * when null, the user must type them.
     */
    public Point point;
    Dialog myDialog;
    ReportMapActivity activity;
    TextView tvX;
    EditText etX;
    TextView tvY;
    EditText etY;
    EditText etDate;
    LinearLayout ll_content;
    DateTimeTool dateTimeTool;

    public AddRemarkUtil(ReportMapActivity activity) {
        this.activity = activity;
        dateTimeTool = new DateTimeTool(activity);
        dateTimeTool.setLimit(true);
    }

    private void initData() {
        // The date field defaults to today, formatted with DateTimeTool.formater.
        etDate.setText(DateTimeTool.formater.format(new Date()));
        // Only one widget of each x/y pair stays visible: text views for a fixed point, edit boxes
        // for typed values.
        if (point == null) {
            tvX.setVisibility(View.GONE);
            tvY.setVisibility(View.GONE);
        } else {
            etX.setVisibility(View.GONE);
            etY.setVisibility(View.GONE);
            tvX.setText(String.valueOf(activity.gpsDf.format(point.getX())));
            tvY.setText(String.valueOf(activity.gpsDf.format(point.getY())));
        }
    }

    /**
     * A new view and dialog are built on every call, so typed values from an earlier dialog don't
     * carry over; setCancelable(false) leaves the close button as the way out.
     */
    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_add_remark, null);
        initView(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.show();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initData();
        // Emptying viewList keeps bindValue from reading rows that belonged to a previous dialog.
        viewList.clear();
        ll_content.removeAllViews();
    }

    private void initView(View view) {
        tvX = view.findViewById(R.id.tv_x);
        etX = view.findViewById(R.id.et_x);
        tvY = view.findViewById(R.id.tv_y);
        etY = view.findViewById(R.id.et_y);
        etDate = view.findViewById(R.id.et_date);
        ll_content = view.findViewById(R.id.ll_content);
        view.findViewById(R.id.ll_add).setOnClickListener(listener);
        view.findViewById(R.id.btn_close).setOnClickListener(listener);
        view.findViewById(R.id.ll_add_attr).setOnClickListener(listener);
        etDate.setOnClickListener(listener);
        view.findViewById(R.id.iv_date).setOnClickListener(listener);
    }

    /**
     * One handler serves every form control, switching on view id; the date field and its icon
     * open the same picker, which writes into etDate.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_add:
                    // The request is sent only when bindValue accepted the form, and the soft
                    // keyboard is hidden first.
                    boolean isBindSucc = bindValue();
                    if (isBindSucc) {
                        activity.hideSoftInput();
                        add();
                    }
                    break;
                case R.id.btn_close:
                    myDialog.dismiss();
                    break;
                case R.id.ll_add_attr:
                    addAttr();
                    break;
                case R.id.et_date:
                case R.id.iv_date:
                    dateTimeTool.showDatePickerDialog(etDate);
                    break;
            }

        }
    };

    /**
     * Returns false after a toast at the first problem, and then nothing is sent; on success
     * importPoint and attribute are ready for add.
     */
    private boolean bindValue() {
        if (point == null) {
            x = etX.getText().toString().trim();
            y = etY.getText().toString().trim();
            // Both typed values must be non-empty, then they are parsed with convertD and checked
            // with CoordinateUtil.isInChina. LatLng takes (y, x), so x is longitude: x "106.7" and
            // y "26.6" give LatLng(26.6, 106.7).
            if (x.equals("") || y.equals("")) {
                activity.makeToast("请输入坐标");
                return false;
            }
            double checkx = activity.convertD(x);
            double checky = activity.convertD(y);
            if (!CoordinateUtil.isInChina(new LatLng(checky, checkx))) {
                activity.makeToast("输入的坐标无效");
                return false;
            }
        } else {
            // A fixed point is turned into strings here so both paths are parsed by the same
            // convertD calls below.
            x = point.getX() + "";
            y = point.getY() + "";
        }
        double dx = activity.convertD(x);
        double dy = activity.convertD(y);
        importPoint = new ImportPoint(dx, dy);
        // Each submission gets a new random GUID.
        importPoint.guid = UUID.randomUUID().toString();
        // recordId comes from the stored NetID when isNetUser is "1", otherwise from UserId.
        if (SharedPreUtil.read("isNetUser").equals("1")) {
            importPoint.recordId = SharedPreUtil.read("NetID");
        } else {
            importPoint.recordId = SharedPreUtil.read("UserId");
        }
        // attribute is a JSON array of single-key objects: the date first, then one object per
        // custom row in display order; a row titled "Crop" with value "Rice" adds {"Crop":"Rice"}.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("日期", etDate.getText().toString());
            jsonArray.put(obj);
            for (int i = 0; i < viewList.size(); i++) {
                String title = viewList.get(i).titleView.getText().toString().trim();
                String value = viewList.get(i).valueView.getText().toString().trim();
                // A row with either side blank rejects the whole form instead of being skipped.
                if (title.equals("") || value.equals("")) {
                    activity.makeToast("自定义信息请填写完整");
                    return false;
                } else {
                    JSONObject obj2 = new JSONObject();
                    obj2.put(title, value);
                    jsonArray.put(obj2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        attribute = jsonArray.toString();
        importPoint.attribute = attribute;
        return true;
    }

    /**
     * Filled by bindValue and read by add and addPoint after the request succeeds.
     */
    String attribute;
    String x;
    String y;
    ImportPoint importPoint;

    //添加数据
    private void add() {
        // Shows a progress dialog, which both callbacks dismiss.
        activity.showDialog("正在添加...");
        RequestParams params = new RequestParams();
        params.put("attribute", attribute);
        params.put("createTime", DateTimeTool.dfTime.format(new Date()));
        params.put("guid", importPoint.guid);
        // One point per request, sent with index 0.
        params.put("index", 0);
        params.put("recordId", importPoint.recordId);
        params.put("x", importPoint.x);
        params.put("y", importPoint.y);
        AsyncHttpClientUtil.postCb("/common/saveGaugePointList", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                activity.dismissDialog();
                // code starts as "", so a missing or unreadable Code counts as failure; only "0"
                // means success.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception ex) {
                }
                // On failure the remark form stays open so the user can try again; only addPoint
                // closes it.
                if (code.equals("0")) {
                    addPoint();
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

    //添加点到图层
    private void addPoint() {
        // If the remark layer exists, the point is added to it under the key "标记". Otherwise a new
        // layer entity with that guid is built, holding this point as its first entry.
        if (activity.hasAddReMark()) {
            activity.addPoint(importPoint, "标记");
        } else {
            ImportEntity importEntity = new ImportEntity();
            importEntity.pointType = 1;
            importEntity.guid = "标记";
            importEntity.color = "point_remark";
            importEntity.coordinatesName = "我的标记";
            importEntity.tbPointlocationbyxyList.add(importPoint);
            activity.AddReMarkLayer(importEntity);
        }
        myDialog.dismiss();
    }

    /**
     * One AttrView per row in ll_content, kept in the same order; deleteView removes from both
     * together.
     */
    ArrayList<AttrView> viewList = new ArrayList<>();

    private void addAttr() {
        View view = View.inflate(activity, R.layout.view_item_inputtab, null);
        EditText tv_title = (EditText) view.findViewById(R.id.tv_title);
        EditText tv_value = (EditText) view.findViewById(R.id.tv_value);
        ImageView icon_delete = (ImageView) view.findViewById(R.id.icon_delete);
        // Each row is tagged with a random GUID so the delete handler can find its current index
        // after earlier rows have been removed.
        String guid = UUID.randomUUID().toString();
        icon_delete.setTag(guid);
        icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up again on every click; if the tag is no longer in
                // viewList, nothing happens.
                deletendex = -1;
                String id = (String) v.getTag();
                for (int i = 0; i < viewList.size(); i++) {
                    if (id.equals(viewList.get(i).guid)) {
                        deletendex = i;
                        break;
                    }
                }
                if (deletendex == -1) {
                    return;
                }
                AttrView attrView = viewList.get(deletendex);
                String title = attrView.titleView.getText().toString().trim();
                String value = attrView.valueView.getText().toString().trim();
                // Empty rows are removed at once, while rows with any content ask for confirmation
                // first.
                if (title.equals("") && value.equals("")) {
                    deleteView(deletendex);
                } else {
                    activity.showAlertDialog("确定移除?", "移除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            deleteView(deletendex);
                        }
                    });
                }
            }
        });
        tv_title.findFocus();

        AttrView attrView = new AttrView(view, guid, tv_title, tv_value);
        viewList.add(attrView);
        ll_content.addView(view);
    }

    int deletendex = -1;

    /**
     * Removes by index from both the layout and the list, so the two stay aligned.
     */
    private void deleteView(int p) {
        ll_content.removeView(viewList.get(p).view);
        viewList.remove(p);
    }

    /**
     * Holds a custom row's view, its GUID and its title and value edit boxes.
     */
    class AttrView {
        EditText titleView;
        EditText valueView;
        View view;
        String guid;

        AttrView(View view, String guid, EditText titleView, EditText valueView) {
            this.titleView = titleView;
            this.guid = guid;
            this.valueView = valueView;
            this.view = view;
        }
    }
}
