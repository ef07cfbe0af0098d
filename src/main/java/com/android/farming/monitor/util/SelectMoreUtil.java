/*
 * Shows a multi-select dialog of network entries fetched from the server for a user type and city
 * code, and records the picks in selectMap keyed by entry id. selectUsers resets state when the
 * city or type changes and fills userNameList from a per-type cache (cebaoNameList for "3",
 * jianyiNameList for "4") or through loadData. selectName then builds or reshows the dialog, and
 * setData fills it. The tabs, the search box and the select-all toggle all rebuild showList, the
 * list the RecyclerView adapter renders, and then refresh the adapter and the count title.
 * Confirming calls the constructor's ResultBack with an empty string, and the caller reads
 * selectMap for the picks.
 */
package com.android.farming.monitor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectMoreUtil {

    /**
     * Host activity. The loading dialog and toast calls cast it to BaseActivity, so it must be
     * one.
     */
    Activity activity;
    /**
     * Called with "" when the dialog's confirm button is tapped.
     */
    ResultBack resultBack;

    /**
     * The view fields are bound by initDialogView only when the dialog is first created. setData,
     * setTab and every listener use them, so none of those may run before selectName.
     */
    TextView textViewTitle;
    RecyclerView recyclerView;
    LinearLayout ll_select;
    TextView tv_select;
    ImageView iv_select;
    LinearLayout ll_search;
    EditText editTextKey;
    TextView tv_type1;
    TextView tv_type2;
    TextView tv_type3;
    LinearLayout ll_type;
    LinearLayout ll_nothing;

    /**
     * Type of the last request. Passing a different type to selectUsers clears selectMap.
     */
    String nUserType = "";

    /**
     * Working list for the current type and tab; search and select-all read from it, and showList
     * is filtered from it.
     */
    ArrayList<DictionaryEntity> userNameList = new ArrayList<>();
    /**
     * Caches that persist across calls while cityCode stays the same. Both are cleared when
     * selectUsers receives a different city code.
     */
    ArrayList<DictionaryEntity> cebaoNameList = new ArrayList<>();
    ArrayList<DictionaryEntity> jianyiNameList = new ArrayList<>();
    String cityCode = "";

    /**
     * Chosen entries keyed by keyId, so an id is held at most once. It is public so the caller can
     * read the result after confirm.
     */
    public Map<String, DictionaryEntity> selectMap = new HashMap<>();

    /**
     * Backing list of the adapter. It must be changed only before a notifyDataSetChanged call,
     * because onBindViewHolder indexes it by position.
     */
    ArrayList<DictionaryEntity> showList = new ArrayList<>();

    /**
     * Tab index 1..3 within type "3". Tab 1 shows every cached entry.
     * Tabs 2 and 3 show only entries whose type is "1" or "2".
     */
    int userType = 1;

    public SelectMoreUtil(Activity activity,ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;

    }

    /**
     * Inflated dialog content. hideSoftInput takes its window token and does nothing while it is
     * null.
     */
    View view;
    /**
     * Created on the first selectName call and reused for later calls.
     */
    private Dialog myDialog;


    /**
     * Example: a call with ("3", cityA) after ("4", cityA) keeps both caches but clears selectMap,
     * then copies cebaoNameList into userNameList. If that cache is empty, loadData runs first.
     */
    public void selectUsers(String nUserType, String cityCode) {
        userNameList.clear();
        // The incoming code is compared before the field is overwritten. Otherwise the caches from
        // another city would survive.
        if (!cityCode.equals(this.cityCode)) {
            cebaoNameList.clear();
            jianyiNameList.clear();
            this.cityCode = cityCode;
        }
        // Selections are reset only on a type change, so reopening the same type keeps the earlier
        // picks.
        if (!nUserType.equals(this.nUserType)) {
            selectMap.clear();
        }
        this.nUserType = nUserType;

        // Types other than "3" and "4" have no cache, so they always go through loadData.
        if (this.nUserType.equals("3")) {
            userNameList.addAll(cebaoNameList);
        }

        if (this.nUserType.equals("4")) {
            userNameList.addAll(jianyiNameList);
        }


        if (userNameList.size() == 0) {
            // The callback fires only when the response yields at least one entry. After an empty
            // or failed load, the dialog is not shown.
            loadData(this.nUserType, new ResultBack() {
                @Override
                public void onResultBack(Object o) {
                    selectName();
                }
            });
        } else {
            selectName();
        }
    }

    // 加载用户信息
    private void loadData(final String nUserType, final ResultBack resultBack) {
        ((BaseActivity) activity).showDialog("正在加载...");
        // cityCode here is the field, which selectUsers has already updated to the new value.
        RequestParams params = new RequestParams();
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("nUserType", nUserType);
        params.put("cityCode", cityCode);
        AsyncHttpClientUtil.postCb("/common/selectNetInfoByCode",
                params, new JsonHttpResponseHandler() {

                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        ((BaseActivity) activity).dismissDialog();
                        // Cleared so the response replaces the list rather than appending to it.
                        userNameList.clear();
                        try {
                            // "Data" is read as a string and parsed a second time into a
                            // JSONArray.
                            String data = response.getString("Data");

                            JSONArray jsonArray = new JSONArray(data);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Each item maps NetID to keyId, Name to keyName and PointType to
                                // type. A missing field throws JSONException, which ends the loop
                                // and keeps the entries already added.
                                String id = jsonObject.getString("NetID");
                                String name = jsonObject.getString("Name");
                                String type = jsonObject.getString("PointType");

                                userNameList.add(new DictionaryEntity(name, id, type));

                                // Separate copies go into the type 3 or type 4 cache, so later
                                // calls for that type and city skip the request.
                                if (nUserType.equals("3")) {
                                    cebaoNameList.add(new DictionaryEntity(name, id, type));
                                }
                                if (nUserType.equals("4")) {
                                    jianyiNameList.add(new DictionaryEntity(name, id, type));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (userNameList.size() > 0) {
                            resultBack.onResultBack("");

                        } else {
                            ((BaseActivity) activity).makeToastLong("暂无数据");

                        }
                    }

                    // The failure handlers only show a toast and close the loading dialog.
                    // resultBack is not called, so no selection dialog opens.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
                        super.onFailure(statusCode, headers, throwable, jsonObject);
                        ((BaseActivity) activity).makeToastLong("获取失败");
                        ((BaseActivity) activity).dismissDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray jsonArray) {
                        super.onFailure(statusCode, headers, throwable, jsonArray);
                        ((BaseActivity) activity).makeToastLong("获取失败");
                        ((BaseActivity) activity).dismissDialog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        ((BaseActivity) activity).makeToastLong("获取失败");
                        ((BaseActivity) activity).dismissDialog();
                    }

                    // A top-level array response is handled the same way as a failure.
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray jsonArray) {
                        super.onSuccess(statusCode, headers, jsonArray);
                        ((BaseActivity) activity).makeToastLong("获取失败");
                        ((BaseActivity) activity).dismissDialog();
                    }

                });


    }

    /**
     * Adds every visible entry and keeps any existing picks. Entries outside showList, such as
     * those on another tab, keep their state.
     */
    private void selectAll() {


        for (DictionaryEntity dictionaryEntity : showList) {
            if (!selectMap.containsKey(dictionaryEntity.keyId)) {
                selectMap.put(dictionaryEntity.keyId, dictionaryEntity);
            }
        }
        userAdapter.notifyDataSetChanged();
        selectAll = true;
        iv_select.setSelected(true);
       showSelectCount();
    }

    /**
     * Removes only the visible entries, so selections made on other tabs stay in selectMap.
     */
    private void cancelAll() {


        for (DictionaryEntity dictionaryEntity : showList) {
            if (selectMap.containsKey(dictionaryEntity.keyId)) {
                selectMap.remove(dictionaryEntity.keyId);
            }
        }
        selectAll = false;
        iv_select.setSelected(false);
        userAdapter.notifyDataSetChanged();

        showSelectCount();
    }

    /**
     * The count equals selectMap's size. It covers all tabs, not only the entries in showList.
     */
    private void showSelectCount() {
        int i = 0;
        for (String key : selectMap.keySet()) {
            i++;
        }

        if (i == 0) {
            textViewTitle.setText("未选择");
        } else {
            textViewTitle.setText("已选择" + i + "人");
        }
    }

    /**
     * On the first call, the layout is inflated, the dialog is created and shown, and then the
     * views are bound. initDialogView must finish before setData because setData uses those views.
     */
    private void selectName() {

        if (myDialog == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.view_select_user, null);
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setView(view);

            myDialog = alert.create();

            myDialog.show();

            initDialogView(view);
        } else {
            myDialog.show();
        }
        setData();


    }

    /**
     * Binds the views and attaches the listeners. This runs once, for the single dialog instance.
     */
    private void initDialogView(View view) {
        textViewTitle = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        ll_select = view.findViewById(R.id.ll_select);
        tv_select = view.findViewById(R.id.tv_select);
        iv_select = view.findViewById(R.id.iv_select);
        ll_search = view.findViewById(R.id.ll_search);
        editTextKey = view.findViewById(R.id.et_key);
        ll_type = view.findViewById(R.id.ll_type);
        tv_type1 = view.findViewById(R.id.tv_type1);
        tv_type3 = view.findViewById(R.id.tv_type3);
        tv_type2 = view.findViewById(R.id.tv_type2);
        ll_nothing = view.findViewById(R.id.ll_nothing);


        // Tapping a tab always runs setTab, even when that tab is already selected, so the list is
        // rebuilt each time.
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userType != 1) {
                    userType = 1;
                }
                setTab();
            }
        });
        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userType != 2) {
                    userType = 2;
                }
                setTab();
            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userType != 3) {
                    userType = 3;
                }
                setTab();
            }
        });


        // Toggles on the selectAll flag, which isSelectAll keeps in step with the current
        // showList.
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAll) {
                    cancelAll();
                } else {
                    selectAll();
                }
            }
        });
        // Reports through resultBack and leaves selectMap untouched for the caller and for the
        // next open of the same type.
        view.findViewById(R.id.ll_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultBack.onResultBack("");
                myDialog.dismiss();
                hideSoftInput();
            }
        });

        editTextKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Matches a substring of the id or the name, with case kept. It searches
                // userNameList, so results stay within the current tab.
                String key = editTextKey.getText().toString().trim();
                // Skipped before the adapter exists or when there is no data. The setText("") in
                // setData can reach this point first.
                if (userAdapter == null || userNameList.size() == 0) {
                    return;
                }

                showList.clear();
                // An empty key restores the full list and shows the select-all row; while a filter
                // is active, that row is hidden.
                if (key.equals("")) {
                    ll_select.setVisibility(View.VISIBLE);
                    showList.addAll(userNameList);
                } else {
                    ll_select.setVisibility(View.GONE);
                    for (DictionaryEntity dictionaryEntity : userNameList) {
                        if (dictionaryEntity.keyId.contains(key) || dictionaryEntity.keyName.contains(key)) {
                            showList.add(dictionaryEntity);
                        }
                    }
                }
                // ll_nothing is the empty-state view, shown when no entry matches.
                if (showList.size() == 0) {
                    ll_nothing.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.GONE);
                }
                userAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Clears the search box, highlights the chosen tab, and rebuilds userNameList and then
     * showList from cebaoNameList.
     */
    private void setTab() {
        hideSoftInput();
        ll_nothing.setVisibility(View.GONE);
        // Clearing fires the text watcher, which briefly rebuilds showList from the old list. The
        // rebuild below then replaces it.
        if (!editTextKey.getText().toString().trim().equals("")) {
            editTextKey.setText("");
        }
        tv_type1.setSelected(userType == 1);
        tv_type2.setSelected(userType == 2);
        tv_type3.setSelected(userType == 3);

        userNameList.clear();
        if (userType == 1) {
            userNameList.addAll(cebaoNameList);
        }
        // String.valueOf(userType - 1) maps tab 2 to "1" and tab 3 to "2"; tab 1 already holds
        // every entry. The rebuild always reads cebaoNameList, whatever the current type.
        for (DictionaryEntity dictionaryEntity : cebaoNameList) {
            if (userType != 1 && dictionaryEntity.type.equals(String.valueOf(userType - 1))) {
                userNameList.add(dictionaryEntity);
            }
        }
        showList.clear();
        showList.addAll(userNameList);

        // The adapter is created once and then reused, with only a refresh after that.
        if (userAdapter == null) {
            userAdapter = new userAdapter();
            recyclerView.setAdapter(userAdapter);
        } else {
            userAdapter.notifyDataSetChanged();
        }
        // Updates the select-all icon for the new tab's entries.
        isSelectAll();
    }

    /**
     * Mirrors the state of iv_select. selectAll, cancelAll and isSelectAll write it.
     */
    boolean selectAll = false;


    /**
     * The result is true only when showList is non-empty and every visible keyId is in selectMap.
     * Example: showList {a,b} with selectMap {a} gives false, and with selectMap {a,b,c} it gives
     * true.
     */
    private void isSelectAll() {
        selectAll = true;
        if (showList.size() == 0) {
            selectAll = false;

        }
        for (DictionaryEntity dictionaryEntity : showList) {
            if (!selectMap.containsKey(dictionaryEntity.keyId)) {
                selectAll = false;
                break;
            }
        }
        iv_select.setSelected(selectAll);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * For type "3", setTab reuses this adapter. For other types, setData creates a new adapter on
     * each open.
     */
    userAdapter userAdapter;


    /**
     * Resets the search box and the empty-state view. Type "3" shows the tab bar and goes through
     * setTab with the userType kept from the previous open. Any other type hides the tab bar and
     * shows the whole list.
     */
    public void setData() {
        ll_nothing.setVisibility(View.GONE);
        editTextKey.setText("");
        ll_type.setVisibility(View.VISIBLE);
        if (nUserType.equals("3")) {
            setTab();
        } else {
            ll_type.setVisibility(View.GONE);
            showList.clear();
            showList.addAll(userNameList);
            userAdapter = new userAdapter();
            recyclerView.setAdapter(userAdapter);
        }
        isSelectAll();
        showSelectCount();
    }

    /**
     * Renders showList with one row per entry, labelled "name(id)". Each row toggles that entry in
     * selectMap.
     */
    class userAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup parentView = (ViewGroup) (LayoutInflater.from(activity).inflate(R.layout.item_select_user, parent, false));
            ViewContentHolder holder = new ViewContentHolder(parentView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holderView;
            DictionaryEntity dictionaryEntity = showList.get(position);


            viewContentHolder.text.setText(dictionaryEntity.keyName + "(" + dictionaryEntity.keyId + ")");
            if (selectMap.containsKey(dictionaryEntity.keyId)) {
                viewContentHolder.radiobutton.setSelected(true);
            } else {
                viewContentHolder.radiobutton.setSelected(false);
            }
            // The listener is replaced on every bind and captures that row's entity. A tap updates
            // selectMap and the row icon directly, then refreshes the select-all icon and the
            // title without redrawing the list.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMap.containsKey(dictionaryEntity.keyId)) {

                        viewContentHolder.radiobutton.setSelected(false);
                        selectMap.remove(dictionaryEntity.keyId);
                    } else {

                        viewContentHolder.radiobutton.setSelected(true);
                        selectMap.put(dictionaryEntity.keyId, dictionaryEntity);

                    }
                    isSelectAll();
                    showSelectCount();
                }
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView text;
            public ImageView radiobutton;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                text = (TextView) v.findViewById(R.id.text);
                radiobutton = v.findViewById(R.id.radiobutton);
            }
        }
    }


}
