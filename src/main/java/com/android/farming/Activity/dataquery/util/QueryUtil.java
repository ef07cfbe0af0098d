/*
 * Runs a paged, keyword-filtered search screen for one of several query kinds, chosen by the int
 * type passed in. It finds the search box, clear icon, search button, pull-to-refresh layout and
 * empty-state views in the host activity. From the type it picks a server path and hint, then
 * posts paged requests through AsyncHttpClientUtil. For most types it first fetches a category
 * list, puts "全部" at its front, builds tab lists over it and loads the first page; safetyPeriod
 * and varProduction load at once. Gson turns each response's "records" into the type's entity
 * class, and the result goes with loadType to LoadDataBack.
 */
package com.android.farming.Activity.dataquery.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.dataquery.entity.ControlTarget;
import com.android.farming.Activity.dataquery.entity.ControlTechnology;
import com.android.farming.Activity.dataquery.entity.Fertilizer;
import com.android.farming.Activity.dataquery.entity.PesticideLimit;
import com.android.farming.Activity.dataquery.entity.SafetyPeriod;
import com.android.farming.Activity.dataquery.entity.SeedLay;
import com.android.farming.Activity.dataquery.entity.VarietyCheck;
import com.android.farming.Activity.dataquery.entity.VarietyProduction;
import com.android.farming.R;
import com.android.farming.adapter.SelectTopRangeAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.AnimationConst;
import com.android.farming.entity.PesticideData;
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.CenterLayoutManager;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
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

/**
 * 数据查询模块搜索及查询列表
 **/
public class QueryUtil {
    /**
     * The type constants select the server path, hint, category query and entity class. An
     * unmatched type leaves mothod empty, so loadData stops at initFailView without sending a
     * request.
     */
    public static final int ProhibitUse = 1002;
    public static final int controlTarget = 4001;
    public static final int controlTechnology = 4004;
    public static final int fertilizer = 2001;
    /**
     * loadMore and refresh are values for loadType, not query types.
     */
    public static final int loadMore = 2;
    public static final int limitUse = 1003;
    public static final int pesticideRecog = 1001;
    public static final int refresh = 1;
    public static final int safetyPeriod = 1004;
    public static final int seedLay = 3003;
    public static final int varCheck = 3001;
    public static final int varProduction = 3002;
    /**
     * Adapter for the horizontal tab row; the "more" list updates its selected index so both lists
     * highlight the same position.
     */
    SelectTopRangeAdapter adapter;
    SelectTopRangeAdapter adapterItem;
    Button buttonSearch;
    CenterLayoutManager centerLayoutManager;
    CenterLayoutManager centerLayoutManager2;
    EditText editTextKey;
    EditText editTextPname;
    EditText editTextPno;
    /**
     * 查询关键字
     */
    public String key = "";
    /**
     * Visible only while the key, with all whitespace removed, is non-empty.
     */
    ImageView ivClear;
    ImageView iv_more;
    LinearLayout linearLayoutMore;
    /**
     * Empty-state views; llNodata2 is used only for the "AddFarmerInActivity" tag with a non-empty
     * key, and loadData null-checks it because a layout may lack it.
     */
    LinearLayout llNodata;
    LinearLayout llNodata2;
    ProgressBar loadingProgress;
    MaterialRefreshLayout mRefreshLayout;
    /**
     * 加载状态 刷新 or 加载更多
     */
    public int loadType = refresh;
    /**
     * The add-pesticide dialog, kept so a successful save can dismiss it.
     */
    Dialog myDialog;
    /**
     * Server path set by setHint from type; empty means this type has no query.
     */
    String mothod = "";
    RecyclerView recyclerViewItem;
    RecyclerView recyclerViewMore;
    RecyclerView recyclerViewTitle;
    TextView tvNodata;
    /**
     * Last page loaded; praseResult resets it to 1 on refresh and increments it on load more. size
     * is sent as pageSize and also decides in addLoadData whether more pages remain.
     */
    private int page = 1;
    private int size = 10;
    /**
     * For controlTechnology, maps each plantType to its diseaseType values in response order;
     * filled by pareTechnologyType and read on tab clicks.
     */
    Map<String, List<String>> technologyMap = new HashMap<>();
    /**
     * Shared by the search button and the clear icon and dispatched on view id; clearing the text
     * also hides the icon through the text watcher.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {
                default:
                    break;
                case R.id.btn_search:
                    search();
                    break;
                case R.id.iv_clear:
                    editTextKey.setText("");
                    break;
            }
        }
    };
    /**
     * Category names for both tab lists; once loaded, index 0 is "全部", so tab positions equal list
     * indexes.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Category sent with each query; loadData turns "全部" into "", meaning no filter.
     */
    String selectType = "";
    String selectTypeItem = "";
    /**
     * Selected tab position; it starts at 0 to match "全部", and clicking the already selected index
     * returns early without a new query.
     */
    int selectIndex = 0;
    int selectIndexItem = -1;
    List<String> itemList = new ArrayList<>();

    Activity activity;
    int type;
    LoadDataBack loadDataBack;

    /**
     * Read from the intent extra "tag"; it decides which empty view addLoadData shows.
     */
    String tag;


    /**
     * Delegates with an empty key, so the box shows the hint rather than prefilled text.
     */
    public QueryUtil(Activity activity, int type, LoadDataBack dataBack) {
        this(activity, type, dataBack, "");
    }

    /**
     * key must be set before initView, because setHint copies it into the box and loadData later
     * reads it back from there. initView must run before loadData or loadTypes, which use
     * editTextKey, loadingProgress and mRefreshLayout.
     */
    public QueryUtil(Activity activity, int type, LoadDataBack dataBack, String key) {
        this.activity = activity;
        this.type = type;
        this.loadDataBack = dataBack;
        this.key = key;
        tag = activity.getIntent().getStringExtra("tag");
        initView();
        // Stays visible until initFailView or addLoadData hides it.
        loadingProgress.setVisibility(View.VISIBLE);
        // These two types have no category tabs; the others first fetch categories, and loadTypes
        // then triggers loadData.
        if (type == safetyPeriod || type == varProduction) {
            loadData();
        } else {
            loadTypes();
        }

    }

    /**
     * Must run before any loadData, since it is the only place mothod is set. A non-empty key is
     * shown as text; otherwise the hint is shown at a fixed size.
     */
    private void setHint() {
        String hints = "";
        switch (type) {
            case pesticideRecog:
                mothod = "/tbtranslateinfo/selectTbTranslateinfoData";
                hints = "输入编号、名称、持证者";
                break;

            case ProhibitUse:
            case limitUse:
                // Both share a hint and the PesticideLimit entity but query different paths.
                mothod = type == ProhibitUse ? "/pesticideForbid/selectPesticideForbidByPage" : "/pesticideLimit/selectPesticideLimitByPage";
                hints = "输入农药名称";
                break;

            case safetyPeriod:
                mothod = "/pesticidesSafetyPeriod/selectPesticidesSafetyPeriodByPage";
                hints = "输入农药名称、作物、病虫害";
                break;
            case varCheck:
                mothod = "/varietyCheck/selectVarietyCheckByPage";
                hints = "输入编号、品种名称、作物";
                break;

            case varProduction:
                mothod = "/productOperationLicense/selectProductOperationLicenseByPage";
                hints = "输入许可编号、经营企业";
                break;

            case controlTechnology:
                mothod = "/preventionTechnology/searchPreInfo";
                hints = "输入名称";
                break;

            case seedLay:
                mothod = "/seedStore/selectSeedStoreByPage";
                hints = "输入作物种类、品种名称";
                break;

            case fertilizer:
                mothod = "/ministryRegisterProduct/selectMinistryRegisterProductByPage";
                hints = "输入登记证号、企业、产品名称";
                break;

            case controlTarget:
                mothod = "/preventionControlStandard/selectPreventionControlStandardByPage";
                hints = "输入病虫害名称";
                break;

        }
        SpannableString ss = new SpannableString(hints);
        // The true flag gives the size in dip, so the hint is 14dp whatever the box's text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text watcher is attached only later in initView, so prefilling, e.g. "abc", does not
        // update the clear icon's visibility.
        if (key != null && !key.equals("")) {
            editTextKey.setText(key + "");
        } else {
            editTextKey.setHint(new SpannedString(ss));
        }
    }


    /**
     * Order matters: editTextKey must exist before setHint, and setHint must run before
     * setSearhView attaches the watcher.
     */
    private void initView() {
        editTextKey = activity.findViewById(R.id.tv_key);
        setHint();
        ivClear = activity.findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(this.listener);
        buttonSearch = activity.findViewById(R.id.btn_search);
        buttonSearch.setOnClickListener(this.listener);
        setSearhView();

        mRefreshLayout = activity.findViewById(R.id.refresh);
        tvNodata = activity.findViewById(R.id.tv_nodata);
        tvNodata.setText("暂无内容");
        llNodata = activity.findViewById(R.id.ll_nodata);
        llNodata2 = activity.findViewById(R.id.ll_nodata2);
        // btn_add exists only in some layouts; when present, it opens the add-pesticide dialog.
        Button button = activity.findViewById(R.id.btn_add);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAdddDialog();
                }
            });
        }
        loadingProgress = activity.findViewById(R.id.loading_progress);

        // Load more starts enabled; addLoadData turns it off when a short page arrives.
        this.mRefreshLayout.setLoadMore(true);
        this.mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh asks for page 1, and a load-more pull asks for page + 1.
                loadType = refresh;
                loadData();
            }

            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    private void setSearhView() {
        editTextKey.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            // Whitespace is stripped before the check, so text such as "  " still hides the clear
            // icon.
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String text = editTextKey.getText().toString().replaceAll("\\s+", "");
                if (text.equals("")) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        editTextKey.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter searches on key-up only; returning false leaves the event unconsumed, so
                // the EditText still handles it.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    search();
                }
                return false;
            }
        });
    }

    /**
     * Always a refresh from page 1; the blocking dialog is dismissed by addLoadData or
     * initFailView.
     */
    final void search() {
        loadType = refresh;
        ((BaseActivity) activity).hideSoftInput();
        ((BaseActivity) activity).showDialog("加载中...");
        loadData();
    }

    public void loadData() {

        // All whitespace is removed, not just trimmed, so "rice  seed" is sent as "riceseed".
        key = editTextKey.getText().toString().replaceAll("\\s+", "");
        llNodata.setVisibility(View.GONE);
        if (llNodata2!=null){
            llNodata2.setVisibility(View.GONE);
        }
        // page holds the last page loaded, so after pages 1 and 2 a load more asks for 3; a
        // refresh always asks for 1.
        int num = loadType == refresh ? 1 : page + 1;
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", num);
        requestParams.put("pageSize", size);
        requestParams.put("keyWord", key);
        // The empty views are already hidden at this point; with no path, only the loading state
        // is cleared.
        if (mothod.equals("")) {
            initFailView();
            return;
        }
        // pesticideRecog sends the key twice, as keyWord and as search.
        if (type == pesticideRecog) {
            requestParams.put("search", key);
        }
        // The first tab, "全部", is sent as an empty type.
        if (selectType.equals("全部")) {
            selectType = "";
        }
        // controlTechnology sends the category as plantType and selectTypeItem as diseaseType
        // instead of type.
        if (type == controlTechnology) {
            selectType = selectType.equals("全部") ? "" : selectType;
            selectTypeItem = selectTypeItem.equals("全部") ? "" : selectTypeItem;
            requestParams.put("plantType", selectType);
            requestParams.put("diseaseType", selectTypeItem);
        } else {
            requestParams.put("type", selectType);
        }

        AsyncHttpClientUtil.post(mothod, requestParams, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if ((activity == null) || (activity.isFinishing())) {
                        return;
                    }
                    // "Data" holds a JSON object as a string, and praseResult reads its "records"
                    // array. If "Data" is missing, the exception is caught and the loading state
                    // is cleared.
                    String data = response.getString("Data");
                    praseResult(data);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    initFailView();
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A response arriving after the activity finishes touches no views.
                if ((activity == null) || (activity.isFinishing())) {
                    return;
                }
                initFailView();
            }
        });
    }

    /**
     * page is updated only after "records" is found, so a body without it leaves page unchanged
     * and passes an empty list on. An entry that fails to parse stops the loop but keeps the
     * entries already collected. For example, on load more with page 2, page becomes 3.
     */
    private void praseResult(String result) {
        List list = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("records");
            Gson gson = new Gson();
            if (loadType == refresh) {
                page = 1;
            } else {
                page = page + 1;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                Object object = null;
                switch (type) {
                    case pesticideRecog:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), PesticideData.class);
                        break;
                    case safetyPeriod:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), SafetyPeriod.class);
                        break;
                    case ProhibitUse:
                    case limitUse:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), PesticideLimit.class);
                        break;
                    case varCheck:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), VarietyCheck.class);
                        break;
                    case varProduction:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), VarietyProduction.class);
                        break;
                    case controlTechnology:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), ControlTechnology.class);
                        break;
                    case seedLay:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), SeedLay.class);
                        break;
                    case fertilizer:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), Fertilizer.class);
                        break;
                    case controlTarget:
                        object = gson.fromJson(jsonArray.getJSONObject(i).toString(), ControlTarget.class);
                        break;

                }
                // A type with no matching case yields null and is skipped.
                if (object != null) {
                    list.add(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the refresh animation, dialog and progress bar are
        // always cleared.
        addLoadData(list);
    }

    /**
     * Ends the animation matching loadType, then clears the dialog and progress bar; loadDataBack
     * is not called on this path.
     */
    public void initFailView() {
        if (loadType == refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
        ((BaseActivity) activity).dismissDialog();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void addLoadData(List<Object> dataList) {
        if (this.loadType == refresh) {
            mRefreshLayout.finishRefresh();
            // An empty refresh shows llNodata2 only when a keyword was searched from the
            // "AddFarmerInActivity" screen, and llNodata otherwise.
            if (dataList.size() == 0) {
                if (!key.equals("")) {
                    if (tag != null && tag.equals("AddFarmerInActivity")) {
                        llNodata2.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
        // Only a load-more page can disable further loading. With size 10, a page of 7 records
        // turns it off, and any refresh turns it back on.
        if ((this.loadType == loadMore) && ((dataList.size() == 0) || (dataList.size() < size))) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        ((BaseActivity) activity).dismissDialog();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // The page's entities are passed together with loadType.
        this.loadDataBack.onLoadDataBack(dataList, this.loadType);
    }

    private void loadTypes() {
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        String sortNum = "";
        // Each type with categories sends its own sortNum to /seedStore/findType; types without a
        // case send an empty sortNum.
        switch (type) {
            case fertilizer:
                sortNum = "2";
                break;

            case ProhibitUse:
                sortNum = "7";
                break;

            case limitUse:
                sortNum = "6";
                break;

            case pesticideRecog:
                sortNum = "4";
                break;

            case varCheck:
                sortNum = "3";
                break;
            case controlTarget:
                sortNum = "5";
                break;
            case seedLay:
                sortNum = "1";
                break;
        }
        String mehtod = "/seedStore/findType";
        // controlTechnology gets categories from its own path, with no sortNum.
        if (type == controlTechnology) {
            mehtod = "/preventionTechnology/getPreType";
        } else {
            requestParams.put("sortNum", sortNum);
        }


        AsyncHttpClientUtil.post(mehtod, requestParams, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // throws when "Data" is missing, which skips parsing
                    response.getString("Data");
                    // controlTechnology returns objects grouped by plant type; other types return
                    // plain strings.
                    if (type == controlTechnology) {
                        pareTechnologyType(response);
                    } else {
                        parseType(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a parse failure, using whatever was collected. With at least one
                // category, "全部" is put first and selected, tabs are built, and page 1 is loaded.
                // With none, only the loading state is cleared and no data request is made.
                if (typeList.size() > 0) {
                    typeList.add(0, "全部");
                    selectType = typeList.get(0);
                    initTab();
                    loadData();
                } else {
                    initFailView();
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                initFailView();
            }
        });
    }

    /**
     * Data is an array of objects with plantType and diseaseType. For example, [{A,x},{B,y},{A,z}]
     * gives typeList [A,B] and a map of A to [x,z] and B to [y]. Each plantType enters typeList
     * once, in first-seen order, and the remove then put stores the same list back.
     */
    private void pareTechnologyType(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("Data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String diseaseType = jsonArray.getJSONObject(i).getString("diseaseType");
                String plantType = jsonArray.getJSONObject(i).getString("plantType");
                List<String> list = new ArrayList<>();
                if (technologyMap.containsKey(plantType)) {
                    list = technologyMap.get(plantType);
                    list.add(diseaseType);
                    technologyMap.remove(plantType);
                } else {
                    list.add(diseaseType);
                    typeList.add(plantType);
                }
                technologyMap.put(plantType, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Data is an array of strings, and values with "/" are split into parts. Each distinct value
     * is added once, in first-seen order, so ["a/b","b","c"] gives [a,b,c]. A part that is empty,
     * such as from "a//b", is added as an empty category. The loop ends through the return when i
     * reaches the length.
     */
    private void parseType(JSONObject response) {
        try {
            Map seenTypes = new HashMap();
            JSONArray jsonArray = response.getJSONArray("Data");
            for (int i = 0; ; i++) {
                if (i >= jsonArray.length()) {
                    return;
                }
                String item = jsonArray.getString(i);
                if (item.contains("/")) {
                    String[] parts = item.split("/");
                    int count = parts.length;
                    for (int k = 0; k < count; k++) {
                        String part = parts[k];
                        if (!seenTypes.containsKey(part)) {
                            typeList.add(part);
                            seenTypes.put(part, part);
                        }
                    }

                } else if (!seenTypes.containsKey(item)) {
                    typeList.add(item);
                    seenTypes.put(item, item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the tab row and the "more" panel over the same typeList and selectIndex. The
     * half-bottom view and the more icon close and open the panel, using the shared AnimationConst
     * animations set to 200 ms.
     */
    private void initTab() {
        iv_more = activity.findViewById(R.id.iv_more);
        linearLayoutMore = activity.findViewById(R.id.ll_more);
        activity.findViewById(R.id.view_half_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayoutMore.setVisibility(View.GONE);
                AnimationConst.topClose.setDuration(200);
                linearLayoutMore.startAnimation(AnimationConst.topClose);
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayoutMore.setVisibility(View.VISIBLE);
                AnimationConst.topOpen.setDuration(200);
                linearLayoutMore.startAnimation(AnimationConst.topOpen);
            }
        });
        recyclerViewTitle = activity.findViewById(R.id.recycler_viewtop);
        centerLayoutManager = new CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerViewTitle.setLayoutManager(centerLayoutManager);
        this.adapter = new SelectTopRangeAdapter(this.activity, this.typeList, 1, new ItemClick() {
            public void onItemClick(int position) {
                // The clicked tab is scrolled to the center even when it is already selected.
                QueryUtil.this.centerLayoutManager.smoothScrollToPosition(QueryUtil.this.recyclerViewTitle, new RecyclerView.State(), position);
                if (QueryUtil.this.selectIndex == position) {
                    return;
                }
                QueryUtil.this.selectIndex = position;
                QueryUtil.this.selectType = QueryUtil.this.typeList.get(position);
                List<String> detailsList = new ArrayList<>();
                // Types without technologyMap entries get an empty detail list.
                detailsList = technologyMap.containsKey(typeList.get(position)) ? technologyMap.get(typeList.get(position)) : detailsList;
                initItemList(detailsList);

                search();
            }
        });
        this.recyclerViewTitle.setAdapter(this.adapter);


        this.recyclerViewMore = activity.findViewById(R.id.recycler_view_more);
        // Hides the panel, scrolls the tab row, then syncs the row's highlight through setIndex
        // before querying with the new category.
        SelectTopRangeAdapter moreAdapter = new SelectTopRangeAdapter(this.activity, this.typeList, 2, new ItemClick() {
            public void onItemClick(int i) {
                linearLayoutMore.setVisibility(View.GONE);
                centerLayoutManager.smoothScrollToPosition(recyclerViewTitle, new RecyclerView.State(), i);
                if (selectIndex == i) {
                    return;
                }
                selectIndex = i;
                adapter.setIndex(i);
                adapter.notifyDataSetChanged();
                selectType = typeList.get(i);
                List<String> detailsList = new ArrayList<>();
                detailsList = technologyMap.containsKey(typeList.get(i)) ? technologyMap.get(typeList.get(i)) : detailsList;

                initItemList(detailsList);
                search();
            }
        });
        this.recyclerViewMore.setAdapter(moreAdapter);
        // The more icon appears only with over five entries, counting "全部".
        if (typeList.size() > 5) {
            iv_more.setVisibility(View.VISIBLE);
        }


    }

    private void initItemList(List<String> list) {
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it.
     * editTextPno and editTextPname are looked up again each time it opens.
     */
    private void showAdddDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        View dialogView = layoutInflater.inflate(R.layout.dialog_add_pesticide, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(false);
        builder.setView(dialogView);
        this.myDialog = builder.create();
        this.myDialog.show();
        editTextPno = dialogView.findViewById(R.id.et_pno);
        editTextPname = dialogView.findViewById(R.id.et_pname);
        dialogView.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

    }

    /**
     * Both fields are trimmed and required, and a confirmation dialog runs before the save
     * request.
     */
    private void add() {
        String pno = editTextPno.getText().toString().trim();
        String pname = editTextPname.getText().toString().trim();
        if (pno.equals("")) {
            ((BaseActivity) activity).makeToast("请填写登记号");
            return;
        }
        if (pname.equals("")) {
            ((BaseActivity) activity).makeToast("请填写农药名称");
            return;
        }
        ((BaseActivity) activity).showAlertDialog("确定录入当前农药信息?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {
                saveTbTranslateinfo(pno, pname);
            }
        });
    }

    /**
     * Only a "Code" of "0" counts as success; a missing Code leaves "" and shows the failure
     * toast. On success it closes the add dialog and hides llNodata2.
     */
    public void saveTbTranslateinfo(String pnp, String pname) {
        ((BaseActivity) activity).showDialog("正在录入...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("pdNo", pnp);
        requestParams.put("pdName", pname);
        AsyncHttpClientUtil.post("/tbtranslateinfo/saveTbTranslateinfo", requestParams, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((BaseActivity) activity).dismissDialog();
                if ("0".equals(code)) {
                    ((BaseActivity) activity).showSureDialog("录入成功，等待系统审核");
                    myDialog.dismiss();
                    llNodata2.setVisibility(View.GONE);
                } else {
                    ((BaseActivity) activity).makeToast("录入失败");
                }
            }

            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).makeToast("录入失败");
                ((BaseActivity) activity).dismissDialog();
            }

        });

    }

}
