/*
 * Lets a user search a pesticide registry through a full-screen filter popup and page through the
 * results. A result row can be picked and returned to the calling screen, or opened in a detail
 * screen, and a new registration number and name can be submitted for review. On each search the
 * popup's text is copied into string fields, and both the paging request and the adapter's
 * highlighting read those strings. The loadType field tells the shared response handlers whether a
 * reply replaces the list (refresh, page 1) or appends the next page, so it is set before every
 * query. Pesticide type names for the popup's picker are fetched once at start and kept in arr.
 */
package com.android.farming.Activity.dataquery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import anet.channel.util.StringUtils;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PesticideData;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.MyTextView;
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

public class PesticideRecogPeasantActivity extends BaseActivity {
    /**
     * Values of loadType: refresh asks for page 1 and replaces dataList, loadMore asks for page +
     * 1 and appends to it.
     */
    public static final int refresh = 1;
    public static final int loadMore = 2;
    RecyclerView recyclerView;
    MaterialRefreshLayout mRefreshLayout;
    ProgressBar loadingProgress;
    EditText editTextPno, editTextPname;
    Dialog myDialog;
    MyAdapter adapter;
    /**
     * Filter strings copied from the popup on search; an empty value is sent as an empty parameter
     * and makes the adapter show that column without highlighting.
     */
    private String pdNo = "";
    private String pdName = "";
    private String enterprise = "";
    private String ethanliang = "";
    /**
     * Type filter; selectTbTranslateinfoData turns the '全部' (all) entry into an empty string
     * before sending, so the adapter then treats it as no filter.
     */
    private String pesticide = "";
    private String youxiao = "";
    private String chengfenOne = "";
    private String chengfenTwo = "";
    AlertDialogUtil alertDialogUtil;
    /**
     * Type names offered by the type picker, with '全部' first; it stays null until loadTypes
     * receives at least one name.
     */
    String[] arr;
    /**
     * Backing list of MyAdapter; only addLoadData changes it, clearing it on refresh and extending
     * it on load more.
     */
    List<PesticideData> dataList = new ArrayList<>();
    private PopupWindow mPopWindow;

    private EditText et_pdNo;
    private EditText et_pdName;
    private EditText et_enterprise;
    private EditText et_han_liang;
    private EditText et_pesticide;
    private EditText et_youxiao;
    private EditText et_chengfenOne;
    private EditText et_chengfenTwo;

    /**
     * Distinct type names in first-seen order, filled by loadTypes.
     */
    List<String> typeList = new ArrayList<>();
    String selectType = "";
    private View popView;
    /**
     * Last page number loaded; it only advances in the success handler, so a failed load more asks
     * for the same page again next time.
     */
    private int page = 1;
    /**
     * Page size sent to the server and used by addLoadData to tell that the last page was reached.
     */
    private int size = 10;
    /**
     * Read when a response arrives, not when the request was sent, so the handlers act on the
     * value current at that moment.
     */
    public int loadType = refresh;
    LinearLayout llNodata2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query_fortype_peasant);
        // initView also opens the filter popup, so the screen starts on the search form while the
        // unfiltered first page loads behind it.
        initView();
        loadTypes();
        selectTbTranslateinfoData();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llNodata2 = (LinearLayout) findViewById(R.id.ll_nodata2);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        findViewById(R.id.ll_search).setOnClickListener(listener);
        findViewById(R.id.btn_add).setOnClickListener(listener);
        initTileView("农药查询");
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        alertDialogUtil = new AlertDialogUtil(this);
        // Load more starts enabled; addLoadData turns it off when a load-more page returns fewer
        // than size rows, and back on after any other load.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                selectTbTranslateinfoData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                selectTbTranslateinfoData();
            }
        });
        showPopupWindow();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_pesticide:
                    // Offers the names in arr, which loadTypes fills asynchronously; the field is
                    // only rewritten when the chosen entry differs from its current text.
                    alertDialogUtil.showDialogCanBack(et_pesticide, "选择农药类型", arr, new ResultBack() {
                        @Override
                        public void onResultBack(Object object) {
                            if (!object.toString().equals(et_pesticide.getText().toString())) {
                                et_pesticide.setText(object.toString());
                            }
                        }
                    });
                    break;

                // Copies every popup field into the filter strings first, because
                // selectTbTranslateinfoData and the adapter's highlighting read those strings, not
                // the EditTexts. loadType is reset to refresh so a new search starts from page 1.
                case R.id.btn_select:
                    loadType = refresh;
                    pdNo = et_pdNo.getText().toString();
                    pdName = et_pdName.getText().toString();
                    enterprise = et_enterprise.getText().toString();
                    ethanliang = et_han_liang.getText().toString();
                    pesticide = et_pesticide.getText().toString();
                    youxiao = et_youxiao.getText().toString();
                    chengfenOne = et_chengfenOne.getText().toString();
                    chengfenTwo = et_chengfenTwo.getText().toString();
                    // The loading dialog is closed by either response handler of
                    // selectTbTranslateinfoData.
                    showDialog("加载中...");
                    selectTbTranslateinfoData();
                    mPopWindow.dismiss();
                    break;

                case R.id.ll_search:
                    showPopupWindow();
                    break;

                case R.id.btn_add:
                    showAdddDialog();
                    break;

                // Tapping the popup's backdrop closes it without searching, so the filter strings
                // keep their previous values.
                case R.id.rl_pop_view:
                    mPopWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Builds the popup only on the first call and reuses it afterwards, so the filter fields keep
     * their text between openings. Showing is posted to rl_back so that it runs after the anchor
     * view is attached to a window, which it is not yet when this is first called from onCreate.
     */
    public void showPopupWindow() {
        if (mPopWindow == null) {
            popView = findViewById(R.id.rl_back);
            View contentView = View.inflate(this, R.layout.view_popup_window_tab_peasant, null);
            // The last argument makes the popup focusable, so its EditTexts can take input and the
            // back key dismisses it.
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(contentView);
        }

        findViewById(R.id.rl_back).post(new Runnable() {
            @Override
            public void run() {
                mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
            }
        });
        mPopWindow.update();
    }

    private void initPopupWindow(View contentView) {
        et_pdNo = contentView.findViewById(R.id.et_pdNo);
        et_pdName = contentView.findViewById(R.id.et_pdName);
        et_enterprise = contentView.findViewById(R.id.et_enterprise);
        et_han_liang = contentView.findViewById(R.id.et_han_liang);
        et_pesticide = contentView.findViewById(R.id.et_pesticide);
        et_youxiao = contentView.findViewById(R.id.et_youxiao);
        et_chengfenOne = contentView.findViewById(R.id.et_chengfenOne);
        et_chengfenTwo = contentView.findViewById(R.id.et_chengfenTwo);

        /** 给右侧添加一个图标 **/
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_select);
        // setCompoundDrawables draws nothing unless bounds are set, unlike the WithIntrinsicBounds
        // variant; here the icon is drawn at half its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2); //设置边界
        et_pesticide.setCompoundDrawables(null, null, drawable, null);//画在右边

        // Tapping the type field opens the type picker handled in listener.
        et_pesticide.setOnClickListener(listener);
        contentView.findViewById(R.id.btn_select).setOnClickListener(listener);
        contentView.findViewById(R.id.rl_pop_view).setOnClickListener(listener);
    }

    /**
     * Posts every filter together with the page number and size. Example: after pages 1 and 2 have
     * loaded, page is 2, so a load more asks for pageNum 3, while a refresh always asks for 1.
     */
    private void selectTbTranslateinfoData() {
        // Hides the empty-state view; addLoadData shows it again only when a refresh ends with no
        // rows.
        llNodata2.setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("pageNum", loadType == refresh ? 1 : (page + 1));
        params.put("pageSize", size);
        params.put("pdName", pdName);
        params.put("pdNo", pdNo);
        // Because the field itself is rewritten, the adapter's highlighting also skips the '全部'
        // value.
        pesticide = pesticide.equals("全部") ? "" : pesticide;
        params.put("pdSort", pesticide);
        // Server names differ from the popup fields: youxiao is sent as pdTipA, the two component
        // fields as pdTipB and pdTipC, enterprise as pdUnit and ethanliang as pdContent.
        params.put("pdTipA", youxiao);
        params.put("pdTipB", chengfenOne);
        params.put("pdTipC", chengfenTwo);
        params.put("pdUnit", enterprise);
        params.put("pdContent", ethanliang);

        AsyncHttpClientUtil.post("/tbtranslateinfo/selectTbTranslateinfoDatas", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                List<PesticideData> list = new ArrayList<>();

                dismissDialog();
                try {
                    // Data is read as text and parsed again, which works whether the server sends
                    // a nested object or a string holding one.
                    String records = response.getString("Data");
                    JSONObject object = new JSONObject(records);
                    JSONArray ja = object.getJSONArray("records");
                    Gson gson = new Gson();
                    // page only changes once the reply has parsed this far; a parse failure before
                    // this point leaves it as it was.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < ja.length(); i++) {
                        PesticideData Distribution = gson.fromJson(ja.getJSONObject(i).toString(), PesticideData.class);
                        // Entries that Gson maps to null are skipped rather than added as empty
                        // rows.
                        if (Distribution != null) {
                            list.add(Distribution);
                        }
                    }

                } catch (JSONException e) {
                    dismissDialog();
                    loadingProgress.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // Runs after both the normal path and the catch, so the refresh or load-more
                // indicator is always closed. A reply that fails to parse still reaches here with
                // the rows read so far, and on a refresh that empties the list.
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                loadingProgress.setVisibility(View.GONE);
                // dataList and page are left untouched on failure, so the list keeps its rows and
                // the same page can be requested again.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                makeToast("加载失败");
            }
        });
    }

    /**
     * 获取农药类型列表
     */
    private void loadTypes() {
        // Entries holding '/' are split into several names, and the map keeps only the first copy
        // of each. Example: 'A/B' followed by 'B' gives A, B.
        RequestParams params = new RequestParams();
        params.put("sortNum", "4");

        AsyncHttpClientUtil.post("/seedStore/findType", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                dismissDialog();
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    JSONArray array = response.getJSONArray("Data");
                    for (int i = 0; i < array.length(); i++) {
                        String str = array.getString(i);
                        if (str.contains("/")) {
                            String[] strs = str.split("/");
                            for (String s : strs) {
                                if (!map.containsKey(s)) {
                                    typeList.add(s);
                                    map.put(s, s);
                                }
                            }
                        } else {
                            if (!map.containsKey(str)) {
                                typeList.add(str);
                                map.put(str, str);
                            }
                        }
                    }
                } catch (Exception e) {
                    dismissDialog();
                    e.printStackTrace();
                }
                // With no names received, arr stays as it was and no '全部' entry is added.
                if (typeList.size() > 0) {

                    /******* 第一个默认选中 *******/
                    typeList.add(0, "全部");
                    selectType = typeList.get(0);
                    // arr is built after the insert, so '全部' is entry 0 of the picker.
                    arr = typeList.toArray(new String[typeList.size()]);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
            }
        });
    }

    /**
     * Shows dataList; each row can return its pesticide to the caller or open its detail screen.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            ViewGroup view =
                    (ViewGroup) LayoutInflater.from(PesticideRecogPeasantActivity.this).inflate(R.layout.item_pesticide_recog, parent, false);

            return new ViewContentHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {

            ViewContentHolder holder1 = (ViewContentHolder) holder;
            final PesticideData data = dataList.get(i);

            holder1.rb_true.setVisibility(View.VISIBLE);

            /********** 农药登记号数据标红 **********/
            if (StringUtils.isBlank(pdNo)) {
                // Each of the four filterable columns shows plain text when its filter is blank;
                // otherwise setSpecifiedTextsColor receives the value and the filter string.
                // Adding "" turns the value into a String first.
                holder1.number.setText(data.pdNo + "");
            } else {
                holder1.number.setSpecifiedTextsColor(data.pdNo + "", pdNo);
            }
            if (StringUtils.isBlank(pdName)) {
                holder1.name.setText(data.pdName);
            } else {
                holder1.name.setSpecifiedTextsColor(data.pdName, pdName);
            }
            if (StringUtils.isBlank(enterprise)) {
                holder1.value4.setText(data.pdUnit);
            } else {
                holder1.value4.setSpecifiedTextsColor(data.pdUnit, enterprise);
            }
            // pesticide has already had '全部' blanked by the query, so choosing all leaves the type
            // column unhighlighted.
            if (StringUtils.isBlank(pesticide)) {
                holder1.value1.setText(data.pdSort);
            } else {
                holder1.value1.setSpecifiedTextsColor(data.pdSort + "", pesticide);
            }

            // These three columns have no filter, so they are always plain text.
            holder1.value2.setText(data.pdType);
            holder1.value3.setText(data.pdContent);
            holder1.value5.setText(data.pdDate);

            holder1.rb_true.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row ends this screen with RESULT_OK and passes both the name and
                    // the whole PesticideData. putSerializable only accepts the latter because
                    // PesticideData is Serializable.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    //传值
                    bundle.putSerializable("name", data.pdName);
                    bundle.putSerializable("PesticideData", data);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            // The row body and the arrow icon both open IdentifyDetailsActivity with the
            // registration number.
            holder1.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PesticideRecogPeasantActivity.this, IdentifyDetailsActivity.class);
                    intent.putExtra("pdNo", data.pdNo);
                    startActivity(intent);
                }
            });

            holder1.iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PesticideRecogPeasantActivity.this, IdentifyDetailsActivity.class);
                    intent.putExtra("pdNo", data.pdNo);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * name, number, value1 and value4 are MyTextView because they can be highlighted; the rest
         * are plain TextViews.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {

            /*********** 内容 ***********/
            public MyTextView name;
            public MyTextView number;
            public MyTextView value1;
            public TextView value2;
            public TextView value3;
            public MyTextView value4;
            public TextView value5;
            public RadioButton rb_true;

            public LinearLayout ll_tiaozhuan;
            public ImageView iv_right;

            /** 根布局 **/
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;

                name = (MyTextView) itemView.findViewById(R.id.name);
                number = (MyTextView) itemView.findViewById(R.id.number);
                value1 = (MyTextView) itemView.findViewById(R.id.value1);
                value2 = (TextView) itemView.findViewById(R.id.value2);
                value3 = (TextView) itemView.findViewById(R.id.value3);
                value4 = (MyTextView) itemView.findViewById(R.id.value4);
                value5 = (TextView) itemView.findViewById(R.id.value5);
                rb_true = (RadioButton) itemView.findViewById(R.id.rb_true);

                ll_tiaozhuan = (LinearLayout) itemView.findViewById(R.id.ll_tiaozhuan);
                iv_right = (ImageView) itemView.findViewById(R.id.iv_right);

            }
        }
    }

    /**
     * Creates a new non-cancelable dialog on each call and replaces myDialog and the two EditText
     * references, so add always reads the dialog opened last. Only the negative button or a
     * successful save closes it.
     */
    private void showAdddDialog() {

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_add_pesticide, null);
        AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        bulider.setCancelable(false);
        bulider.setView(v);
        myDialog = bulider.create();
        myDialog.show();

        editTextPno = (EditText) v.findViewById(R.id.et_pno);
        editTextPname = (EditText) v.findViewById(R.id.et_pname);

        v.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        v.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });
    }

    /**
     * Both values are trimmed and must be non-empty, and the upload only starts after the user
     * confirms the second dialog.
     */
    private void add() {
        String pno = editTextPno.getText().toString().trim();
        String pname = editTextPname.getText().toString().trim();
        if (pno.equals("")) {
            makeToast("请填写登记号");
            return;
        }

        if (pname.equals("")) {
            makeToast("请填写农药名称");
            return;
        }
        showAlertDialog("确定录入当前农药信息?", "确定", R.color.base_color, new PositiveButtonClick() {
            @Override
            public void onClick() {

                saveTbTranslateinfo(pno, pname);
            }
        });

    }

    /**
     * 上传农药数据
     */
    public void saveTbTranslateinfo(String pno, String pname) {
        showDialog("正在录入...");
        RequestParams params = new RequestParams();
        params.put("pdNo", pno);
        params.put("pdName", pname);
        AsyncHttpClientUtil.post("/tbtranslateinfo/saveTbTranslateinfo", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dismissDialog();
                if (("0").equals(code)) {
                    showSureDialog("录入成功，等待系统审核");
                    myDialog.dismiss();
                    llNodata2.setVisibility(View.GONE);
                } else {
                    makeToast("录入失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the entry dialog stays open, so the same values can be submitted
                // again.
                makeToast("录入失败");
                dismissDialog();
            }
        });
    }

    /**
     * Applies one parsed page: a refresh replaces dataList, while a load more appends to it and
     * scrolls the list 50 pixels to show the new rows.
     */
    private void addLoadData(List<PesticideData> list) {
        if (loadType == refresh) {
            dataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        //加载更多时数据不足一页则关闭加载更多
        if (loadType == loadMore && (list.size() == 0 || list.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }

        // The empty-state view only appears after a refresh with no rows; an empty load-more page
        // leaves the existing list as it is.
        if (loadType == refresh && dataList.size() == 0) {
            llNodata2.setVisibility(View.VISIBLE);
        }
    }
}
