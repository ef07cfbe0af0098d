/*
 * Shows a dialog for picking one user of a given type for a city, and caches the server's list for
 * types "3" and "4" until the city changes. selectUsers fills userNameList from the matching
 * cache; when that is empty it calls loadData, whose completion callback opens the dialog through
 * selectName. selectName builds the dialog once, wires its views in initDialogView, and then calls
 * setData to fill the list. userNameList holds the current type's or tab's entries, and showList
 * holds what the search box lets through and is what userAdapter draws. Tapping a row passes its
 * DictionaryEntity to the constructor's ResultBack.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectUserUtil {
    Activity activity;
    View view;
    private Dialog myDialog;

    RecyclerView recyclerView;
    EditText editTextKey;
    LinearLayout ll_type;
    TextView tv_type1, tv_type2, tv_type3;
    LinearLayout ll_nothing, loadingView;

    String nUserType = "";// 3-测报员
    /**
     * Entries for the current type or tab; the search filter reads from here, and setTab rebuilds
     * it from cebaoNameList.
     */
    ArrayList<DictionaryEntity> userNameList = new ArrayList<>();
    /**
     * Cache of type "3" entries for cityCode, kept across calls until the city changes; setTab
     * draws all three tabs from it.
     */
    ArrayList<DictionaryEntity> cebaoNameList = new ArrayList<>();
    /**
     * Cache of type "4" entries for cityCode, cleared on the same city change.
     */
    ArrayList<DictionaryEntity> jianyiNameList = new ArrayList<>();
    ResultBack resultBack;
    String cityCode = "";
    /**
     * "1" puts a "全部" entry with empty id and type at the head of a freshly loaded list; the field
     * is read when the response arrives, not when the request is sent.
     */
    String hasAddAll = "";
    userAdapter userAdapter;
    /**
     * Rows the adapter draws: userNameList narrowed by the search key.
     */
    ArrayList<DictionaryEntity> showList = new ArrayList<>();

    /**
     * Selected tab, 1 to 3, used only for type "3"; it is not reset between openings, so the
     * dialog reopens on the last tab.
     */
    int userType = 1;
    boolean selectAll = false;

    public SelectUserUtil(Activity activity, LinearLayout loadingView, ResultBack resultBack) {
        this.activity = activity;
        this.resultBack = resultBack;
        this.loadingView = loadingView;
    }

    /**
     * Only types "3" and "4" are cached, so any other type goes to the server on every call.
     * Example: two calls with type "3" for the same city fetch once, while a change of city drops
     * both caches and fetches again.
     */
    public void selectUsers(String nUserType, String cityCode, String hasAddAll) {
        this.hasAddAll = hasAddAll;
        if (!cityCode.equals(this.cityCode)) {
            cebaoNameList.clear();
            jianyiNameList.clear();
            this.cityCode = cityCode;
        }
        userNameList.clear();
        this.nUserType = nUserType;
        if (nUserType.equals("3")) {
            userNameList.addAll(cebaoNameList);
        }
        if (this.nUserType.equals("4")) {
            userNameList.addAll(jianyiNameList);
        }

        // An empty cache means either first use or a previous load that returned nothing; either
        // way the list is requested again.
        if (userNameList.size() == 0) {
            loadData(this.nUserType, new ResultBack() {
                @Override
                public void onResultBack(Object data) {
                    selectName();
                }
            });
        } else {
            selectName();
        }
    }

    /**
     * The resultBack parameter shadows the field: it is the internal load-finished signal from
     * selectUsers, not the caller's callback. The loading view stays visible until one of the
     * handlers hides it.
     */
    private void loadData(String nUserType, ResultBack resultBack) {
        loadingView.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        // NetID is read from shared preferences; cityCode is the field set by selectUsers.
        params.put("netId", SharedPreUtil.read("NetID"));
        params.put("nUserType", nUserType);
        params.put("cityCode", cityCode);
        AsyncHttpClientUtil.postCb("/common/selectNetInfoByCode", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Parsed entries replace the working list, and each one also goes into the cache
                // for its type, so a later call for the same city skips the request.
                userNameList.clear();
                try {
                    String data = response.getString("Data");
                    JSONArray array = new JSONArray(data);
                    for (int k = 0; k < array.length(); k++) {
                        JSONObject object = array.getJSONObject(k);
                        String netId = object.getString("NetID");
                        String name = object.getString("Name");
                        String pointType = object.getString("PointType");
                        userNameList.add(new DictionaryEntity(name, netId, pointType));
                        if (nUserType.equals("3")) {
                            cebaoNameList.add(new DictionaryEntity(name, netId, pointType));
                        }
                        if (nUserType.equals("4")) {
                            jianyiNameList.add(new DictionaryEntity(name, netId, pointType));
                        }
                    }
                } catch (JSONException e) {
                    // A parse error keeps whatever entries were read before it, and those are
                    // still shown below.
                    e.printStackTrace();
                }
                // If the activity is gone, return before touching views; the loading view is then
                // left visible.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                loadingView.setVisibility(View.GONE);
                if (userNameList.size() > 0) {
                    // The "全部" entry goes into the cache too, so cached reuse shows it without
                    // adding it again; its empty type keeps it out of tabs 2 and 3.
                    if (hasAddAll.equals("1")) {
                        userNameList.add(0, new DictionaryEntity("全部", "", ""));
                        if (nUserType.equals("3")) {
                            cebaoNameList.add(0, new DictionaryEntity("全部", "", ""));
                        }
                        if (nUserType.equals("4")) {
                            jianyiNameList.add(0, new DictionaryEntity("全部", "", ""));
                        }
                    }
                    // Signals selectUsers to open the dialog; an empty result shows a toast
                    // instead and never opens it.
                    resultBack.onResultBack("");
                } else {
                    ((BaseActivity) activity).makeToastLong("暂无数据");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                ((BaseActivity) activity).makeToastLong("获取失败");
                loadingView.setVisibility(View.GONE);
            }

            // This overload and the next forward to the JSONObject failure handler with a null
            // body, so each of these failures shows the same toast.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }

            // A top-level array response counts as a failure, because the list is expected under
            // "Data" in an object.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                onFailure(statusCode, headers, (Throwable) null, (JSONObject) null);
            }
        });
    }

    /**
     * The dialog and its view are built once and reused; initDialogView must run before setData,
     * which reads the views it binds.
     */
    private void selectName() {
    	if (myDialog == null) {
          	view = LayoutInflater.from(activity).inflate(R.layout.view_select_user_single, null);
        	AlertDialog.Builder ab = new AlertDialog.Builder(activity);
        	ab.setView(view);
        	myDialog = ab.create();
            myDialog.show();
            //初始化控件
            initDialogView(view);
        } else {
            myDialog.show();
        }
    	setData();
    }

    private void initDialogView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        editTextKey = root.findViewById(R.id.et_key);
        ll_type = root.findViewById(R.id.ll_type);
        tv_type1 = root.findViewById(R.id.tv_type1);
        tv_type3 = root.findViewById(R.id.tv_type3);
        tv_type2 = root.findViewById(R.id.tv_type2);
        ll_nothing = root.findViewById(R.id.ll_nothing);

        // Each tab sets userType and calls setTab even when it is already selected, which also
        // clears the search text.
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

        //输入监听
        editTextKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key is trimmed and matched case-sensitively as a substring of either the id
                // or the name. Example: key "12" keeps an entry with id "3120" and any name
                // containing "12".
                String searchKey = editTextKey.getText().toString().trim();
                // Filtering is skipped until an adapter exists or when there is nothing to filter.
                if (userAdapter != null && userNameList.size() != 0) {
                    showList.clear();
                    if (searchKey.equals("")) {
                        showList.addAll(userNameList);
                    } else {
                        for (DictionaryEntity m : userNameList) {
                            if (m.keyId.contains(searchKey) || m.keyName.contains(searchKey)) {
                                showList.add(m);
                            }
                        }
                    }
                    if (showList.size() == 0) {
                        ll_nothing.setVisibility(View.VISIBLE);
                    } else {
                        ll_nothing.setVisibility(View.GONE);
                    }
                    userAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs on every tab tap and each time a type "3" dialog opens.
     */
    private void setTab() {
        hideSoftInput();
        ll_nothing.setVisibility(View.GONE);
        // Only a non-empty key is cleared, which avoids a needless pass through the text watcher;
        // its result would be overwritten by showList below anyway.
        if (!editTextKey.getText().toString().trim().equals("")) {
            editTextKey.setText("");
        }
        tv_type1.setSelected(userType == 1);
        tv_type2.setSelected(userType == 2);
        tv_type3.setSelected(userType == 3);
        userNameList.clear();
        // Tab 1 takes the whole cached list. Tabs 2 and 3 take entries whose PointType is
        // userType - 1 (tab 2 gets "1", tab 3 gets "2").
        if (userType == 1) {
            userNameList.addAll(cebaoNameList);
        }

        // Example: userType 3 keeps entries whose type is "2"; the "全部" entry, with type "",
        // appears only in tab 1.
        for (DictionaryEntity m : cebaoNameList) {
            if (userType != 1 && m.type.equals(String.valueOf((userType - 1)))) {
                userNameList.add(m);
            }
        }

        showList.clear();
        showList.addAll(userNameList);

        // The adapter is created once here and is only notified after that; setData replaces it
        // for other types.
        if (userAdapter == null) {
            userAdapter = new userAdapter();
            recyclerView.setAdapter(userAdapter);
        } else {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the window token from the dialog's view, so it does nothing before the dialog has been
     * built.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setData() {
        ll_nothing.setVisibility(View.GONE);
        editTextKey.setText("");
        ll_type.setVisibility(View.VISIBLE);
        if (nUserType.equals("3")) {//测报员
            setTab();
        } else {
            // Other types show the whole list without tabs, with a new adapter on each opening.
            ll_type.setVisibility(View.GONE);
            showList.clear();
            showList.addAll(userNameList);

            userAdapter = new userAdapter();
            recyclerView.setAdapter(userAdapter);
        }
    }

    class userAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_user, viewGroup, false);
            return new ViewContentHolder(layout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewContentHolder holder = (ViewContentHolder) viewHolder;
            final DictionaryEntity data = showList.get(position);
            // The "全部" entry shows only its name; every other entry shows "name(id)".
            if (data.keyName.equals("全部")) {
                holder.text.setText(data.keyName);
            } else {
                holder.text.setText(data.keyName + "(" + data.keyId + ")");
            }
            holder.radiobutton.setVisibility(View.GONE);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the chosen entry, which may be the "全部" one with an empty id, to the
                    // caller, then closes the dialog and the keyboard.
                    resultBack.onResultBack(data);
                    myDialog.dismiss();
                    hideSoftInput();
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
                text = v.findViewById(R.id.text);
                radiobutton = v.findViewById(R.id.radiobutton);
            }
        }
    }
}
