/*
 * Lists the collection points of one rice-blast variety, received as the "variety" intent extra,
 * and lets the user add, rename or delete them. loadData posts netId, variety and year, then
 * rebuilds list from the Data array; each entry keeps its nested point records, each labelled by
 * its blastType. A single dialog, built once on first use, handles both adding (updateType 1) and
 * editing (updateType 2). showAddDialog stores updateType and updatePosition, and addPoint and its
 * callback read them later. Adding reloads the whole list, while edits and deletes change only the
 * row at the stored position.
 */
package com.android.farming.Activity.riceBlast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.riceBlast.entity.RiceBlastVariety;
import com.android.farming.Activity.riceBlast.entity.VarietyCollect;
import com.android.farming.Activity.riceBlast.entity.VarietyCollectPoint;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ItemClickByType;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResistanceMonitoringActivity extends BaseActivity {

    /**
     * Read from the intent in initView; loadData and addPoint dereference it, so the activity
     * needs the "variety" extra to be present.
     */
    private RiceBlastVariety variety;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_one);
        initView();
        loadData();
    }

    RecyclerView recyclerView;
    CollectAdapter adapter;
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initTileView("稻瘟病抗性监测");
        variety = (RiceBlastVariety) getIntent().getSerializableExtra("variety");

        // Type "1" opens the dialog in edit mode for that row; any other type asks for
        // confirmation and then deletes the row.
        adapter = new CollectAdapter(this, list, new ItemClickByType() {
            @Override
            public void onItemClick(String type, int position) {
                if (type.equals("1")) {
                    showAddDialog(2, position);
                } else {
                    showAlertDialog("确定删除该采集点的信息?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete(position);
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For add mode the position argument is not used, so 0 is passed.
                showAddDialog(1, 0);
            }
        });
    }

    /**
     * Field initialisers run when the activity is constructed, before onCreate, so this instance
     * exists when initView passes it to CollectAdapter; it must only be changed in place.
     */
    List<VarietyCollect> list = new ArrayList<>();


    public void loadData() {
        showDialog("正在加载...");
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("variety", variety.variety);
        params.put("years", variety.year);

        String url = "/tbRiceblastmonitorinfo/selectVarietysPT";

        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();
                try {
                    // The list is cleared before parsing, and notifyDataSetChanged is reached only
                    // if every entry parses; on an exception the adapter is not notified of the
                    // partial list.
                    list.clear();
                    Gson gson = new Gson();
                    JSONArray array = response.getJSONArray("Data");
                    for (int j = 0; j < array.length(); j++) {
                        VarietyCollect varietyCollect = new VarietyCollect();
                        varietyCollect.varietyName = variety.variety;
                        varietyCollect.diseaseName = array.getJSONObject(j).getString("diseaseName");
                        varietyCollect.guid = array.getJSONObject(j).getString("guid");
                        JSONArray point = array.getJSONObject(j).getJSONArray("tbRiceBlastRecordPtreordList");
                        for (int k = 0; k < point.length(); k++) {
                            VarietyCollectPoint varietyCollectPoint = gson.fromJson(point.getJSONObject(k).toString(), VarietyCollectPoint.class);
                            // A blastType of "0" gets the leaf-blast label and any other value
                            // gets the panicle-neck label; a missing blastType makes equals throw,
                            // which the catch below handles.
                            varietyCollectPoint.blastName = varietyCollectPoint.blastType.equals("0") ?
                                    "叶瘟病情采集" : "穗颈瘟病情采集";
                            varietyCollect.pointList.add(varietyCollectPoint);
                        }
                        list.add(varietyCollect);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("加载失败");
            }
        });
    }

    /**
     * 1 means add and 2 means edit; showAddDialog sets these values and addPoint's callbacks read
     * them when the reply arrives.
     */
    int updateType;
    int updatePosition;
    private Dialog dialog;

    public void showAddDialog(int type, int position) {
        // If the dialog is already open, the method returns early so a second tap does not
        // overwrite the mode or position of the open dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        updateType = type;
        updatePosition = position;

        // The dialog and its views are built only on the first call and reused after that, so
        // initDialogView runs once.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.add_name_dialog, null);
            view.setBackgroundColor(getResources().getColor(R.color.all_trans));
            initDialogView(view);
            builder.setView(view);
            builder.setCancelable(false);
            dialog = builder.create();
        }
        // The input is cleared on every show; in edit mode it is then prefilled with the row's
        // current diseaseName.
        et_input.setText("");
        if (type == 2) {
            et_input.setText(list.get(position).diseaseName);
        }

        dialog.show();
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    TextView tv_title;
    TextView tv_text_title;
    EditText et_input;

    private void initDialogView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_text_title = (TextView) view.findViewById(R.id.tv_text_title);
        et_input = (EditText) view.findViewById(R.id.et_input);

        if (updateType == 1) {
            tv_title.setText("添加采集点");
        } else {
            tv_title.setText("编辑采集点");
        }
        tv_text_title.setText("采集点名称");
        et_input.setHint("输入名称或地址");
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the dialog; the same instance is reused by the next
                // showAddDialog.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPoint();
            }
        });

    }

    private void addPoint() {
        // The input is trimmed, so blank or whitespace-only text is rejected with a toast and the
        // dialog stays open.
        String names = et_input.getText().toString().trim();
        if (names.equals("")) {
            makeToast("请输入名称");
            return;
        }
        hideSoftInput();
        RequestParams params = new RequestParams();
        params.put("diseaseName", names);
        String url;
        // Adding sends the variety and netId to addVarietys; editing sends only the row's guid to
        // updateDiseaseName. Both requests carry diseaseName.
        if (updateType == 1) {
            showDialog("正在添加...");
            params.put("variety", variety.variety);
            params.put("netId", SharedPreUtil.read("NetID"));
            url = "/tbRiceblastmonitorinfo/addVarietys";
        } else {
            showDialog("正在修改...");
            params.put("guid", list.get(updatePosition).guid);
            url = "/tbRiceblastmonitorinfo/updateDiseaseName";
        }

        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();

                // code starts as "", so a reply with no Code field falls into the failure toast.
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    //成功
                    if (updateType == 1) {
                        loadData();
                    } else {
                        list.get(updatePosition).diseaseName = names;
                        adapter.notifyDataSetChanged();
                    }
                    // The input dialog is closed only on success; after a failure it stays open
                    // with the text kept, so the user can retry.
                    dialog.dismiss();

                } else {
                    if (updateType == 1)
                        makeToast("添加失败");
                    else
                        makeToast("修改失败");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                dismissDialog();
                if (updateType == 1)
                    makeToast("添加失败");
                else
                    makeToast("修改失败");
            }
        });

    }

    /**
     * Deletion is keyed by the row's guid, and the row at position is removed locally only when
     * Code is "0".
     */
    private void delete(int position) {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("guid", list.get(position).guid);
        String url = "/tbRiceblastmonitorinfo/deleteDiseaseName";
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();

                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If Code cannot be read, code stays "" and the failure toast below is shown.
                    dismissDialog();
                }
                if (code.equals("0")) {
                    makeToast("已删除");
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(i, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK results for request code 1001 are handed to the adapter's updateSubmit; any other
        // result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                adapter.updateSubmit();
            }
        }
    }

}
