/*
 * Shows a two-part statistics table: a fixed left column of row labels and a horizontally
 * scrolling grid with one column per configured field. Two loads start in parallel from onCreate:
 * a background thread reads the column definitions from an XML file and signals mHandler, while
 * loadType fetches the list of types, stores it, and then pareseTypeList calls loadData for the
 * selected type. Rows are cached per type in allDataList, kept in step with typeList, and initData
 * draws only once both the columns and the rows for the current index are present, so whichever
 * load finishes last does the drawing. Picking another type in the dialog reuses cached rows or
 * fetches them.
 */
package com.android.farming.monitor.manage.bczb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.DictionaryEntity;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.widget.MyEditText;
import com.android.farming.widget.VerticalScrollView;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.ReadXMLOpt;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BczbActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    MyEditText tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.ll_content_left)
    LinearLayout llContentLeft;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.horizontal_scrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    /**
     * Arrow hint that is shown while the table can still be scrolled further right.
     */
    @BindView(R.id.iv_to_roght)
    ImageView ivToRoght;

    /**
     * SharedPreUtil key for the raw type-list response; pareseTypeList always parses from this
     * stored copy, so after a failed request the last saved list is still used.
     */
    final String saveDate = "selectTypeData";
    /**
     * Type choices, kept in the same order as allDataList: both get one entry per parsed type in
     * the same loop iteration, so position i in each refers to the same type.
     */
    ArrayList<DictionaryEntity> typeList = new ArrayList<>();
    /**
     * Position of the selected type in typeList and allDataList; starts at the first type.
     */
    int index = 0;
    ReadXMLOpt readXMLOpt;
    /**
     * Column definitions read from the XML file; assigned on the loadTab thread and read on the
     * main thread after message 1001.
     */
    List<FieldEntity> fieldList = new ArrayList<>();
    /**
     * Rows per type, filled lazily by loadData; an empty list means that type has not been loaded
     * yet or returned nothing.
     */
    ArrayList<ArrayList<Bczb>> allDataList = new ArrayList<>();
    /**
     * Working copy of the current type's rows, refilled by addLeft and addValue before they build
     * cells.
     */
    ArrayList<Bczb> dataList = new ArrayList<>();
    /**
     * Longest row label seen so far, always ending in the full-width colon; it is set as the hint
     * of every left-column cell and starts as the header text plus colon.
     */
    String maxDesName = "病虫草鼠害：";
    AlertDialogUtil alertDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bczb);
        ButterKnife.bind(this);
        initView();

        loadTab();
        loadType();
    }

    /**
     * Sets up helpers and scroll listeners; the top bar stays hidden until pareseTypeList finds at
     * least one type.
     */
    private void initView() {
        initTileView("主要病虫草害发生实况统计表");
        readXMLOpt = new ReadXMLOpt(this);
        alertDialogUtil = new AlertDialogUtil(this);
        llTop.setVisibility(View.GONE);

        // Starts both scroll views at the top-left corner, the position in which the right arrow
        // is shown.
        scrollView.fullScroll(View.FOCUS_UP);
        horizontalScrollView.fullScroll(View.FOCUS_LEFT);
        // Both scroll directions re-evaluate the arrow, because its visibility depends on the
        // vertical and horizontal positions together.
        horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initScroll();
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                initScroll();
            }
        });
    }

    /**
     * maxx is how far the grid can scroll right: content width minus viewport width, e.g. 1200 -
     * 400 = 800. The arrow shows only while the table is at the very top and scrollX hasn't
     * reached 800; scrolling down or reaching the right edge hides it.
     */
    private void initScroll() {
        int maxx = horizontalScrollView.getChildAt(0).getMeasuredWidth() - horizontalScrollView.getMeasuredWidth();
        if (scrollView.getScrollY() == 0 && horizontalScrollView.getScrollX() != maxx) {
            ivToRoght.setVisibility(View.VISIBLE);
        } else {
            ivToRoght.setVisibility(View.GONE);
        }
    }

    private void loadType() {
        // Posts an empty request for the type list; on success with code "0" the data string is
        // saved under saveDate. Both callbacks then call pareseTypeList, so a failed or rejected
        // request falls back to whatever was saved before.
        AsyncHttpClientUtil.postCb("hjzb/PestDirect/selectType", new RequestParams(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getString("code").equals("0")) {
                        String data = response.getString("data");
                        SharedPreUtil.save(saveDate, data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pareseTypeList();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                pareseTypeList();
            }
        });
    }

    /**
     * Reads the stored response's list1 array into typeList, adding a matching empty row list to
     * allDataList for each entry.
     */
    private void pareseTypeList() {
        try {
            String data = SharedPreUtil.read(saveDate);
            JSONObject object = new JSONObject(data);
            JSONArray jsonArray = object.getJSONArray("list1");
            String temp = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String dmcod = jsonObject.getString("dmcod");
                String dmdes = jsonObject.getString("dmdes");
                // Tracks the longest description (a later one of equal length wins) and uses it as
                // the selector's hint.
                if (temp.length() <= dmdes.length()) {
                    temp = dmdes;
                }
                typeList.add(new DictionaryEntity(dmdes, dmcod));
                allDataList.add(new ArrayList<Bczb>());
            }
            tvType.setHint(temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With at least one type, the entry at index (the first, on startup) is shown and its rows
        // fetched; with none, loading stops with an error toast.
        if (typeList.size() > 0) {
            llTop.setVisibility(View.VISIBLE);
            tvType.setText(typeList.get(index).keyName);
            loadData();
        } else {
            makeToast("加载失败");
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void loadTab() {
        // Reads the column definitions off the main thread, then posts message 1001 so mHandler
        // continues on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fieldList = readXMLOpt.read("系统调查表", "病虫直报.xml", new HashMap<>());
                mHandler.sendEmptyMessage(1001);
            }
        }).start();
    }

    private void loadData() {
        // Requests the current year's rows for the stored city code and the selected type's code.
        final RequestParams params = new RequestParams();
        // loadIndex pins the response to the type it was requested for; if the user switches types
        // before it arrives, the rows still go into the right slot but are not drawn.
        final int loadIndex = index;
        params.put("year", dfYear.format(new Date()));
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        params.put("dmcod", typeList.get(index).keyId);
        AsyncHttpClientUtil.postCb("hljzb/PestDirect/selectNumData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    if (response.getString("code").equals("0")) {
                        Gson gson = new Gson();
                        String data = response.getString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        // Clears only after a code "0" reply, so a rejected reply leaves any
                        // earlier rows for that type in place.
                        allDataList.get(loadIndex).clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Bczb bczb = gson.fromJson(jsonObject.toString(), Bczb.class);
                            String temp = bczb.dmdes;
                            // A label gets a full-width colon appended if it has none before
                            // lengths are compared, so "abc" counts as 4 characters; it replaces
                            // maxDesName when it is at least as long.
                            if (!temp.contains("：")) {
                                temp += "：";
                            }
                            maxDesName = maxDesName.length() > temp.length() ? maxDesName : temp;
                            allDataList.get(loadIndex).add(bczb);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Response for a type that is no longer selected: stored above, but not drawn.
                if (loadIndex != index) return;
                // An empty result shows an error; initData below then returns early because there
                // are no rows.
                if (allDataList.get(index).size() == 0) {
                    makeToast("加载失败");
                    loadingProgress.setVisibility(View.GONE);
                }
                initData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (loadIndex != index) return;
                loadingProgress.setVisibility(View.GONE);
                makeToast("加载失败");
            }
        });
    }

    /**
     * Draws only when columns, type slots and rows for the selected type all exist. Called both
     * from mHandler after the XML read and from loadData after rows arrive; the earlier caller
     * returns here and the later one draws. Existing cells are removed first so switching types
     * doesn't stack tables.
     */
    private void initData() {
        if (fieldList.size() == 0) return;
        if (allDataList.size() == 0) return;
        if (allDataList.size() <= index || allDataList.get(index).size() == 0) return;
        loadingProgress.setVisibility(View.GONE);
        llContentLeft.removeAllViews();
        llContent.removeAllViews();
        addLeft();
        addValue();
        ivToRoght.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one vertical column per field: the first cell (i == -1) is a header with the field's
     * name, followed by one cell per row in the same order as addLeft's labels.
     */
    private void addValue() {
        dataList.clear();
        dataList.addAll(allDataList.get(index));
        for (FieldEntity entity : fieldList) {
            View vg = View.inflate(this, R.layout.view_vertical_content, null);
            LinearLayout ll = vg.findViewById(R.id.ll_content);
            for (int i = -1; i < dataList.size(); i++) {
                View view = View.inflate(this, R.layout.view_bczb_item, null);
                EditText editText = view.findViewById(R.id.edit);
                TextView textView = view.findViewById(R.id.text);
                TextView tvWidth = view.findViewById(R.id.tv_width);
                TextView title = view.findViewById(R.id.title);
                tvWidth.setText(entity.hint);
                if (i == -1) {
                    title.setText(entity.name);
                } else {
                    tvWidth.setText(entity.hint);
                    Bczb bczb = dataList.get(i);
                    title.setVisibility(View.GONE);
                    // A field with an empty fieldName produces blank cells below its header.
                    if (entity.fieldName.equals("")) {
                        editText.setVisibility(View.GONE);
                    } else {
                        String s = getValue(entity, bczb);
                        // Rows with isSum "1" show the value as read-only text; other rows get it
                        // in an editable field.
                        if (bczb.isSum.equals("1")) {
                            editText.setVisibility(View.GONE);
                            textView.setText(s);
                        } else {
                            editText.setText(s);
                            textView.setVisibility(View.GONE);
                        }
                    }
                }
                ll.addView(view);
            }
            llContent.addView(ll);
        }
    }

    /**
     * Looks up a field by name by serializing the row to JSON with Gson and reading that key, so
     * fieldName must match a Bczb field name exactly, e.g. "damage" yields bczb.damage. Gson
     * leaves out null fields by default, so a null value or an unknown name gives an empty string.
     */
    private String getValue(FieldEntity entity, Bczb bczb) {
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(gson.toJson(bczb));
            if (jsonObject.has(entity.fieldName)) {
                return jsonObject.getString(entity.fieldName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the fixed label column: a header cell, then one cell per row showing its description,
     * so its cell count matches every column from addValue (one header plus one per row).
     */
    private void addLeft() {
        dataList.clear();
        dataList.addAll(allDataList.get(index));

        View view = View.inflate(this, R.layout.view_bczb_left, null);
        view.setBackgroundColor(getResources().getColor(R.color.top_title));
        TextView title = view.findViewById(R.id.text);
        title.setHint(maxDesName);
        title.setText("病虫草鼠害");
        llContentLeft.addView(view);

        for (Bczb bczb : dataList) {
            View view1 = View.inflate(this, R.layout.view_bczb_left, null);
            TextView textView = view1.findViewById(R.id.text);
            textView.setText(bczb.dmdes);
            textView.setHint(maxDesName);
            llContentLeft.addView(view1);
        }
    }

    /**
     * Receives the 1001 signal from loadTab; the handler is created while the activity is
     * constructed on the main thread, so handleMessage runs there. An empty column list ends
     * loading with an error; otherwise initData draws if the rows are already here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            if (msg.what == 1001) {
                if (fieldList.size() == 0) {
                    loadingProgress.setVisibility(View.GONE);
                    makeToast("加载失败");
                } else {
                    initData();
                }
            }
        }
    };

    /**
     * RecyclerView adapter with one item per field, building each column like addValue; here sum
     * rows show the row's dmcod as text and other rows leave the edit box empty.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int i) {
            //创建ViewHolder，返回每一项的布局
            ViewGroup vg = (ViewGroup) LayoutInflater.from(BczbActivity.this).inflate(R.layout.view_vertical_content, view, false);
            return new ViewContentHolder(vg);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final ViewContentHolder holder = (ViewContentHolder) viewHolder;
            //将数据和控件绑定
            FieldEntity entity = fieldList.get(i);
            // Removes cells left from a recycled holder before adding new ones.
            holder.ll_content.removeAllViews();
            for (int j = -1; j < dataList.size(); j++) {
                View view = View.inflate(BczbActivity.this, R.layout.view_bczb_item, null);
                EditText editText = view.findViewById(R.id.edit);
                TextView textView = view.findViewById(R.id.text);
                TextView tvWidth = view.findViewById(R.id.tv_width);
                TextView title = view.findViewById(R.id.title);
                tvWidth.setText(entity.hint);
                if (j == -1) {
                    title.setText(entity.name);
                } else {
                    tvWidth.setText(entity.hint);
                    Bczb bczb = dataList.get(j);
                    title.setVisibility(View.GONE);
                    if (bczb.isSum.equals("1")) {
                        textView.setText(bczb.dmcod);
                        editText.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                holder.ll_content.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            return fieldList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public LinearLayout ll_content;

            public ViewContentHolder(View itemView) {
                super(itemView);
                this.rootView = itemView;
                ll_content = rootView.findViewById(R.id.ll_content);
            }
        }
    }

    @OnClick({R.id.rl_type, R.id.iv_to_roght})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // Selecting a different type updates index and the label, then rebuilds the table,
                // fetching the rows first if that type has none yet.
                alertDialogUtil.showEntityList(tvType, index, "请选择", typeList, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        DictionaryEntity entity = (DictionaryEntity) object;
                        // If the chosen keyId isn't found, newIndex stays 0; choosing the type
                        // already selected changes nothing.
                        int newIndex = 0;
                        for (int i = 0; i < typeList.size(); i++) {
                            if (entity.keyId.equals(typeList.get(i).keyId)) {
                                newIndex = i;
                                break;
                            }
                        }
                        if (newIndex != index) {
                            index = newIndex;
                            tvType.setText(entity.keyName);
                            llContentLeft.removeAllViews();
                            llContent.removeAllViews();
                            if (allDataList.get(index).size() > 0) {
                                initData();
                            } else {
                                loadingProgress.setVisibility(View.VISIBLE);
                                loadData();
                            }
                        }
                    }
                });
                break;
            // Jumps straight to the right edge, using the same maxx formula as initScroll, and
            // hides the arrow.
            case R.id.iv_to_roght:
                int maxx = horizontalScrollView.getChildAt(0).getMeasuredWidth() - horizontalScrollView.getMeasuredWidth();
                horizontalScrollView.scrollTo(maxx, 0);
                ivToRoght.setVisibility(View.GONE);
                break;
        }
    }
}
