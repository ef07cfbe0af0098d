/*
 * Lets the user pick machinery types loaded from the server, enter a quantity for each item of a
 * picked type, and collect the result as JSON entries in typeArray. The host activity must be set
 * through setActivity before the view is built, because initView, dialogs and toasts all go
 * through it. setData then adds the form built by AddTabViewUtil and shows the scroll view. When
 * typeArray already holds entries on load, getType fills typeList and the groups whose type
 * appears in those entries are rebuilt with their quantities. add() and showDialog() add further
 * groups, each tracked in selectMap, and initValue() checks the form and the groups before writing
 * the quantities back into typeArray.
 */
package com.android.farming.Activity.organization;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.farming.Activity.util.AddTabViewUtil;
import com.android.farming.Activity.organization.entity.Organization;
import com.android.farming.R;
import com.android.farming.adapter.SelectDialogAdapter;
import com.android.farming.fragment.BaseFragment;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.xml.TaskEntity;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationServiceFragment extends BaseFragment {
    LinearLayout llContent;
    LinearLayout llContentBase;
    AlertDialogUtil alertDialogUtil;
    ScrollView scrollView;
    TextView tvTitle;
    OrganizationRegisterActivity activity;
    AddTabViewUtil addTabView;
    Organization organization;
    /**
     * Names from typeList, built on the first showDialog and reused afterwards, so the dialog list
     * does not follow later changes to typeList.
     */
    String[] typeSelectArray = new String[0];
    /**
     * Top-level types parsed from the server, each with its item names; filled only by getType and
     * never cleared.
     */
    ArrayList<ItemType> typeList = new ArrayList<>();
    /**
     * Set of selected type names, with dmdes as both key and value; a name is added when its group
     * is built and removed with the group, and initValue reads only groups named here.
     */
    Map<String, String> selectMap = new HashMap<>();
    private Dialog myDialog;
    /**
     * Holds saved entries with type, name and num when the fragment loads, and the collected
     * entries after a successful initValue; public so the owner can fill and read it.
     */
    public JSONArray typeArray = new JSONArray();

    String title = "施药机械类型";
    /**
     * Set once any saved group is rebuilt; initValue then rebuilds typeArray from scratch, since
     * those groups now carry the saved quantities.
     */
    boolean hasAddData = false;
    // How many entries the last initValue() put at the end of typeArray.
    int addedCount = 0;
    TaskEntity data;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_fragment_organization_service, container, false);
    }

    @Override
    protected void initView(View v) {
        llContent = (LinearLayout) v.findViewById(R.id.ll_content);
        scrollView = (ScrollView) v.findViewById(R.id.scrollView);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        llContentBase = (LinearLayout) v.findViewById(R.id.ll_content_base);
        v.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
        tvTitle.setText(title);
        scrollView.setVisibility(View.GONE);
        // activity must already be set at this point, since the dialog helper is built from it.
        alertDialogUtil = new AlertDialogUtil(activity);

    }


    @Override
    protected void viewLoad() {
        initTypeData();
    }

    private void initTypeData() {
        // Runs only when saved entries exist; with none, types are fetched lazily on the first
        // add().
        if (typeArray.length() > 0) {
            activity.showDialog("加载中...");
            getType(new ResultBack() {
                @Override
                public void onResultBack(Object d) {
                    activity.dismissDialog();
                    if (typeList.size() == 0) {
                       activity.makeToast("加载失败");
                    } else {
                        // Rebuild the saved machinery groups and their quantities
                        try {
                            // typeMap collects the distinct saved types; numMap maps type plus
                            // item name to its quantity, keeping the first when a pair repeats.
                            // For type "A", name "x", num "3" the keys are "A" and "Ax", with "Ax"
                            // mapped to "3".
                            Map<String, String> typeMap = new HashMap<>();
                            Map<String, String> numMap = new HashMap<>();

                            for (int i = 0; i < typeArray.length(); i++) {
                                JSONObject jsonObject = typeArray.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String num = jsonObject.getString("num");
                                String type = jsonObject.getString("type");
                                String typeName = type + name;


                                if (!typeMap.containsKey(type)) {
                                    typeMap.put(type, type);
                                }

                                if (!numMap.containsKey(typeName)) {
                                    numMap.put(typeName, num);
                                }
                            }

                            // Groups are rebuilt in typeList order, and because addItem inserts at
                            // the top, the last matching type ends up first on screen. Saved types
                            // with no match in typeList are not shown.
                            for (ItemType itemType : typeList) {
                                if (typeMap.containsKey(itemType.dmdes)) {
                                    hasAddData = true;
                                    addItem(itemType, numMap);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    public void setActivity(OrganizationRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs activity set and initView done, since it uses llContentBase and scrollView.
     */
    public void setData(TaskEntity data, Organization organization) {
        this.organization = organization;
        this.data = data;
        addTabView = new AddTabViewUtil(activity, llContentBase, data);
        addTabView.addTabView();
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void add() {
        // Types are fetched only while typeList is empty; later calls reuse it. getType shows the
        // loading dialog, which this callback dismisses.
        if (typeList.size() == 0) {
            getType(new ResultBack() {
                @Override
                public void onResultBack(Object d) {
                    activity.dismissDialog();
                    if (typeList.size() == 0) {
                       activity.makeToast("加载失败");
                    } else {
                        showDialog();
                    }
                }
            });
        } else {
            showDialog();
        }

    }


    /**
     * Returns false after a toast when the tab form fails, when nothing is selected and typeArray
     * is empty, or when a selected group's amounts add up to zero; returns true once the
     * quantities are in typeArray.
     */
    public boolean initValue() {
        if (addTabView.bindValue() == false) {
            return false;
        }
        // Restored groups hold the saved values, so the old array is dropped and fully rebuilt.
        // Otherwise saved entries never shown as groups are kept, and only this fragment's earlier
        // additions are trimmed.
        if (hasAddData) {
            typeArray = new JSONArray();
        } else {
            // The entries of an earlier call are taken out again, so a second submit does not
            // send them twice.
            for (; addedCount > 0 && typeArray.length() > 0; addedCount--) {
                typeArray.remove(typeArray.length() - 1);
            }
        }
        addedCount = 0;

        // With hasAddData false, leftover saved entries in typeArray pass this check even when no
        // group is selected.
        if (selectMap.size() == 0 && typeArray.length() == 0) {
            activity.makeToast("请添加"+title);
            return false;
        }


        // Entries are collected separately and appended only after every group passes, so a
        // failing group leaves typeArray without this call's entries and addedCount at zero.
        JSONArray added = new JSONArray();
        for (ItemType itemType : typeList) {
            if (!selectMap.containsKey(itemType.dmdes)) {
                continue;
            }
            int total = 0;
            // editTextList runs parallel to itemList, so index i gives the item name for that
            // input. Amounts 2, 0 and 0 give a total of 2 and a single entry with num 2.
            for (int i = 0; i < itemType.editTextList.size(); i++) {
                EditText editText = itemType.editTextList.get(i);
                int amount = activity.convertInt(editText.getText().toString().trim());
                total += amount;
                if (amount > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", itemType.dmdes);
                        jsonObject.put("name", itemType.itemList.get(i));
                        jsonObject.put("num", amount);
                        added.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            // One selected group whose amounts add up to zero stops the whole submit.
            if (total == 0) {
                activity.makeToast("请填写添加的机械数量");
                return false;
            }
        }
        for (int k = 0; k < added.length(); k++) {
            typeArray.put(added.opt(k));
        }
        // Remembered so the next call can remove exactly these trailing entries.
        addedCount = added.length();
        return true;
    }


    @Override
    protected void initListener() {

    }

    private void addItem(ItemType itemType, Map<String, String> numMap) {
        // Clearing the old inputs first keeps editTextList aligned with itemList when a type is
        // added again after being removed.
        selectMap.put(itemType.dmdes, itemType.dmdes);
        itemType.editTextList.clear();
        View viewGroup = View.inflate(activity, R.layout.view_tab_group, null);
        LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_item);
        TextView tvItemTitle = (TextView) viewGroup.findViewById(R.id.tv_title);
        viewGroup.findViewById(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal drops only the view and the selectMap entry; the inputs stay in
                // editTextList, but initValue skips the type because it is no longer selected.
                activity.showAlertDialog("确定移除", "移除", R.color.red, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        llContent.removeView(viewGroup);
                        selectMap.remove(itemType.dmdes);
                    }
                });

            }
        });
        tvItemTitle.setText(itemType.dmdes);


        // One quantity input per machinery item
        for (String text : itemType.itemList) {
            View view = View.inflate(activity, R.layout.view_item_tab_input, null);
            TextView tvItem = (TextView) view.findViewById(R.id.textview);
            EditText editText = (EditText) view.findViewById(R.id.edittext);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setHint("输入数量");

            // The key matches numMap from initTypeData, type name followed by item name; the
            // dialog path passes an empty map, so its inputs start blank.
            String key = itemType.dmdes + text;
            if (numMap.containsKey(key)) {
                editText.setText(numMap.get(key));
            }

            ImageView ivDwon = (ImageView) view.findViewById(R.id.iv_down);
            ivDwon.setVisibility(View.GONE);
            tvItem.setText(text);
            linearLayout.addView(view);
            itemType.editTextList.add(editText);
        }

        // Index 0 puts the newest group at the top.
        llContent.addView(viewGroup, 0);
    }

    private void getType(final ResultBack resultBack) {
        activity.showDialog("加载中...");
        // Success and each of the three failure overloads all end in resultBack, so callers can
        // dismiss the loading dialog and then check typeList.
        AsyncHttpClientUtil.post("/socialOrganization/getEquipmentType", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray dataArray = response.getJSONArray("Data");
                    Map<String, String> tagMap = new HashMap<>();

                    // Rows whose dmParentCod is "0" become types, deduplicated by dmcod within
                    // this response. Other rows become item names of the first type whose dmcod
                    // equals their dmParentCod, so a child listed before its parent finds no type
                    // and is dropped.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        String dmParentCod = jsonObject.getString("dmParentCod");
                        String dmcod = jsonObject.getString("dmcod");
                        String dmdes = jsonObject.getString("dmdes");
                        if (!dmParentCod.equals("0")) {
                            for (int j = 0; j < typeList.size(); j++) {
                                if (typeList.get(j).dmcod.equals(dmParentCod)) {
                                    typeList.get(j).itemList.add(dmdes);
                                    break;
                                }
                            }
                        } else if (!tagMap.containsKey(dmcod)) {
                            tagMap.put(dmcod, dmcod);
                            ItemType itemType = new ItemType(dmdes, dmcod);
                            typeList.add(itemType);
                        }
                    }

                } catch (Exception e) {
                    // A parse error stops parsing but keeps the types read so far, and the
                    // callback below still runs.
                    e.printStackTrace();
                }
                resultBack.onResultBack("");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                resultBack.onResultBack("");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                resultBack.onResultBack("");
            }

        });

    }

    public void showDialog() {
        // Prevents a second dialog while one is showing; returns quietly when no types were
        // loaded.
        if (myDialog != null && myDialog.isShowing()) {
            return;
        }

        if (typeList.size() == 0) {
            return;
        }
        if (typeSelectArray.length == 0) {
            typeSelectArray = new String[typeList.size()];
            for (int i = 0; i < typeList.size(); i++) {
                typeSelectArray[i] = typeList.get(i).dmdes;
            }
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.view_select_dialog, null);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        myDialog = builder.create();
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.show();


        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(new SelectDialogAdapter(activity, typeSelectArray, selectMap));

        listView.setSelection(-1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A type that is already added gets a toast and the dialog stays open; otherwise
                // the dialog closes and the first type with that name gets a fresh, empty group.
                final String title = typeSelectArray[position];
                if (selectMap.containsKey(title)) {
                    activity.makeToast("该类型已添加,请重新选择");
                    return;
                }
                myDialog.dismiss();

                        for (ItemType itemType : typeList) {
                            if (itemType.dmdes.equals(title)) {
                                addItem(itemType, new HashMap<String, String>());
                                break;
                            }
                        }
                    }

        });
    }


    /**
     * A top-level type from the server: dmdes is its shown name and the key used in selectMap and
     * in the type field, while dmcod is matched against child rows' dmParentCod.
     */
    class ItemType {
        public ItemType(String dmdes, String dmcod) {
            this.dmdes = dmdes;
            this.dmcod = dmcod;
        }

        public String dmdes;
        public String dmcod;
        /**
         * Item names in response order; addItem fills editTextList with one input per entry here,
         * in the same order.
         */
        public ArrayList<String> itemList = new ArrayList<>();
        public List<EditText> editTextList = new ArrayList<>();
    }
}
