/*
 * Shows a detail page built from key/value rows, section titles, web views and tables, taking its
 * data from Intent extras and, for some query types, from a server reply. The `type` extra picks
 * the path: 0 renders the extras directly, while other values go through `loadDetail`, which may
 * POST a request, parse the reply into `loadDetailList` and `MutiList`, and then render.
 * `initBaseData` does all the rendering into `llView`. It lays out the flat rows first and then
 * each grouped section. Special marker keys in `MapEntity.Key` tell `addSigleView` to draw a
 * title, a no-data notice or a web view instead of a plain row.
 */
package com.android.farming.Activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.dataquery.entity.MutiEntity;
import com.android.farming.Activity.dataquery.entity.VarietyProduction;
import com.android.farming.Activity.dataquery.util.QueryUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryDetailActivity extends BaseActivity {
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * Flat rows gathered by the parsers, or from the VarietyProduction extra, and appended after
     * the rows passed in "listStr", so they always render below them.
     */
    List<MapEntity> loadDetailList;
    /**
     * Grouped sections, each holding a list of entries, rendered after all flat rows, in the order
     * the parsers added them.
     */
    List<MutiEntity> MutiList;

    int type;
    /**
     * Marker keys with a trailing "*", compared with `equals` in `addSigleView`; an entry with one
     * of these keys is drawn as a special view rather than as a key/value row.
     */
    final String title="title*";
    final String noData="noData*";
    final String mainShowTitle="主证*";
    final String deputyShowTitle="副证*";
    /**
     * Both lists are created here, before `onCreate`, so the parsers and `initBaseData` can append
     * to them without null checks.
     */
    public QueryDetailActivity() {
        loadDetailList=new ArrayList<>();
        MutiList=new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_detail);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Returns the query type read from the "type" extra, which stays 0 until `initView` runs.
     */
    public int getQueryType(){
        return type;
    }

    private void initView() {
        initTileView("详情");
        // A missing "type" extra gives 0, which renders the extras without any request.
        type = getIntent().getIntExtra("type", 0);
        if (type==0){
            initBaseData();
        }else{
            loadDetail();
        }

    }

    /**
     * Renders the whole page, so it must run only once and only after any parsing has filled
     * `loadDetailList` and `MutiList`. Each call appends more views to `llView`.
     */
    private void initBaseData() {
        if (type==QueryUtil.varProduction){
            VarietyProduction data= (VarietyProduction) getIntent().getSerializableExtra("VarietyProduction");
            if (data!=null){
                if (data.mainShow!=null&&!data.mainShow.equals("")){
                    loadDetailList.add(new MapEntity(mainShowTitle,data.mainShow));
                }
            }
        }
        // The rows passed by the caller come first; the rows collected in `loadDetailList` are
        // added to the end of the same list.
        String listStr = getIntent().getStringExtra("listStr");
        List<MapEntity> list = new Gson().fromJson(listStr, new TypeToken<List<MapEntity>>() {}.getType());
        list.addAll(loadDetailList);
        addSigleView(list);
        // The number of entries a section shows inline. It is declared outside the loop, so once a
        // section of type "2" raises it to 5, later sections also use 5.
        int mutiCount=2;
        for (int i = 0; i < MutiList.size(); i++) {
            MutiEntity data = MutiList.get(i);
            if (data.type.equals("2")){
                mutiCount=5;
            }
            int mutiShow=data.MutiList.size();
            // For example, a section with 7 entries and a cap of 2 gets a title with a "more" link
            // and shows only entries 0 and 1; a section with exactly 2 entries shows both and gets
            // no link.
            if (data.MutiList.size()>mutiCount){
                addTitle(data.titleName,data);
                mutiShow=mutiCount;
            }else{
                addTitle(data.titleName,null);
            }
            // Sections of type "1" show each entry as its own block of key/value rows; every other
            // type is drawn as a table.
            if (data.type.equals("1")){
                for (int j = 0; j < mutiShow; j++) {
                    if (j>0){
                        // A one-pixel coloured strip separates consecutive entries, so none is
                        // placed before the first one.
                        TextView line=new TextView(this);
                        line.setBackgroundResource(R.color.title_color);
                        llView.addView(line,ViewGroup.LayoutParams.MATCH_PARENT,1);
                    }
                    addSigleView(data.MutiList.get(j));
                }
            }else{
                // `mutiShow` never exceeds the entry count, so `addTabView` can index entries 0 to
                // `mutiShow - 1` safely.
                addTabView(data,mutiShow);
            }
        }
    }

    /**
     * Adds a section header; when `muti` is non-null it also shows the "more" area. Tapping it
     * sends the whole section, serialized by Gson, to `QueryMoreDetailActivity` as the "data"
     * extra.
     */
    private void addTitle(String title,MutiEntity muti) {
        View view = View.inflate(this, R.layout.item_tab_title, null);
        TextView text = (TextView) view.findViewById(R.id.text_title);
        text.setText(title);
        LinearLayout llMore = (LinearLayout) view.findViewById(R.id.ll_more);
        if (muti!=null){
            llMore.setVisibility(View.VISIBLE);
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String json=new Gson().toJson(muti);
                    Intent intent=new Intent(QueryDetailActivity.this,QueryMoreDetailActivity.class);
                    intent.putExtra("data",json);
                    startActivity(intent);
                }
            });
        }
        llView.addView(view);
    }

    /**
     * Draws each entry by its key: a title marker becomes a header showing `Value`, a no-data
     * marker becomes a notice, and the two certificate markers become web views. Any other key
     * becomes a key/value row.
     */
    private void addSigleView(List<MapEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            final MapEntity data = list.get(i);
            if (data.Key.equals(title)){
                addTitle(data.Value,null);
            }else if (data.Key.equals(noData)){
                // The no-data notice hides its image and shows only the text.
                View view = View.inflate(this, R.layout.view_nodata, null);
                TextView text = (TextView) view.findViewById(R.id.tv_nodata);
                ImageView ivTip = (ImageView) view.findViewById(R.id.iv_nodata);
                ivTip.setVisibility(View.GONE);
                text.setText("暂无数据");
                view.setVisibility(View.VISIBLE);
                llView.addView(view);
            }
            else if (data.Key.equals(mainShowTitle)||data.Key.equals(deputyShowTitle)){
                // `Value` is used as the URL to load. Tapping the item's "view" child opens
                // `ShowWebViewImgActivity` with the same URL.
                View view = View.inflate(this, R.layout.item_tab_webview, null);
        TextView _title=view.findViewById(R.id.tv_title);
        // Only the deputy marker changes the header text; the main marker keeps the text from the
        // layout.
        if( data.Key.equals(deputyShowTitle)){
            _title.setText("副证");
                }
                WebView webView = (WebView) view.findViewById(R.id.webview);
                loadUrl(webView,data.Value);
                llView.addView(view);
                View  rootView= view.findViewById(R.id.view);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(QueryDetailActivity.this,ShowWebViewImgActivity.class);
                        intent.putExtra("url",data.Value);
                        startActivity(intent);
                    }
                });
            }//当值为连接时转入WEB浏览
            else{
                // Rows with a null or empty value are skipped entirely, so a missing field leaves
                // no row.
                if (data.Value!=null&&!data.Value.equals("")){
                    View view = View.inflate(this, R.layout.item_query_detail, null);
                    TextView textKey = (TextView) view.findViewById(R.id.text_title);
                    TextView textVal = (TextView) view.findViewById(R.id.text_value);
                    View lineTop = view.findViewById(R.id.line_top);
                    textKey.setText(data.Key+":");
                    String value=data.Value;
                    // Drops a zero time part; for example "X 00:00:00" is shown as "X".
                    if (value.contains(" 00:00:00")){
                        value= value.replace(" 00:00:00","");
                    }
                    textVal.setText(StrUtil.replaceBlank(value));
                    // The top divider is hidden for the first entry, or when the preceding entry
                    // is a title. The check looks at the previous list entry even if that entry
                    // was skipped for an empty value.
                    if (i==0||list.get(i-1).Key.equals(title)){
                        lineTop.setVisibility(View.GONE);
                    }
                    llView.addView(view);
                }
            }
        }
    }

    /**
     * Builds a table: a header row from the keys of entry 0, then one value row for each of the
     * first `mutiCount` entries. Entry 0 therefore supplies both the header and the first data
     * row.
     */
    private void addTabView(MutiEntity data,int mutiCount){
        if (data.MutiList.size()>0){
            View view = View.inflate(this, R.layout.view_dynamictab_title, null);
            LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            addTabItem(llContent,1,data.MutiList.get(0));
            llView.addView(view);
        }
        for (int i = 0; i < mutiCount; i++) {
            View view = View.inflate(this, R.layout.view_dynamictab_value, null);
            LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            addTabItem(llContent,2,data.MutiList.get(i));
            llView.addView(view);
        }
    }

    /**
     * `type` 1 fills a header row with keys and marks each cell selected; any other value fills a
     * data row with values.
     */
    private void addTabItem(LinearLayout linearLayout, int type, List<MapEntity> list) {
        for (MapEntity data : list) {
            View view = View.inflate(this, R.layout.view_dynamictab_text, null);
            TextView tvText = (TextView) view.findViewById(R.id.text);
            if (type==1){
                tvText.setSelected(true);
                tvText.setText(data.Key);
            }else{
                tvText.setText(data.Value);
            }
            if (data.weight==0){
                // Cells with weight 0 wrap their content. Their hint holds the other half of the
                // pair, the value in a header cell and the key in a data cell, and it shows only
                // when the cell's own text is empty.
                tvText.setHint(type==1?data.Value:data.Key);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }else{
                // A weighted cell gets zero width and a share of the leftover row space. For
                // example, a single cell with weight 1 next to weight-0 cells takes all the
                // remaining width.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,data.weight));
            }
            linearLayout.addView(view);
        }
    }

    /**
     * Sets up the web view to fit the page to its width: a wide viewport with overview mode
     * shrinks the page to fit, and zoom stays possible without the on-screen zoom buttons.
     */
    private void loadUrl(WebView webView,String url){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }
    /**
     * Picks the endpoint and parameters by query type; the generic "recordCode" extra is sent
     * under a different parameter name for each type.
     */
    private void loadDetail() {
        String getUrl = "";
        RequestParams params = new RequestParams();
        switch (type){
            case QueryUtil.varCheck:
                getUrl = "/varietyCheck/selectVarietyCheckByGuid";
                params.put("judgementNo", getIntent().getStringExtra("recordCode"));
                params.put("applyCompany", getIntent().getStringExtra("applyCompany"));
                params.put("varietyName", getIntent().getStringExtra("varietyName"));
                break;
            case QueryUtil.seedLay:
                getUrl = "/seedStore/selectVarietyCheckByGuid";
                params.put("sortName",  getIntent().getStringExtra("recordCode"));
                params.put("company",  getIntent().getStringExtra("company"));
                break;
        }
        // Types with no endpoint render the extras alone, just as type 0 does.
        if (getUrl.equals("")){
            initBaseData();
        }else{
            loadingProgress.setVisibility(View.VISIBLE);
            // The progress bar stays visible until one of the callbacks hides it.
            AsyncHttpClientUtil.post(getUrl, params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {
                        // The "Data" field holds a JSON string that is parsed again by the chosen
                        // parser. A missing field throws, which skips the parsing.
                        String data=response.getString("Data");
                        switch (type){
                            case QueryUtil.varCheck:
                                parseVarCheck(data);
                                break;
                            case QueryUtil.seedLay:
                                parseSeedLay(data);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rendering runs even when parsing threw, so the page shows the extras plus
                    // whatever rows were collected before the error.
                    loadingProgress.setVisibility(View.GONE);
                    initBaseData();
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    loadingProgress.setVisibility(View.GONE);
                    makeToast("加载失败");
                }
            });
        }
    }

    /**
     * A null JSON object reads back as the string "null" through `getString`, so both a missing
     * key and a null value count as absent. The check-number detail adds its rows with no title.
     * Every other section adds either its rows or a title followed by a no-data marker.
     */
    private void parseVarCheck(String data) {
        try {
            JSONObject json=new JSONObject(data);
            if (json.has("checkNoDetail")&&!json.getString("checkNoDetail").equals("null")){
                JSONObject jsonTemp=json.getJSONObject("checkNoDetail");
                loadDetailList.add(new MapEntity("品种来源",jsonTemp.getString("varietySource")));
                loadDetailList.add(new MapEntity("特征特性",jsonTemp.getString("varietyCharacter")));
                loadDetailList.add(new MapEntity("产量表现",jsonTemp.getString("outputExpression")));
                loadDetailList.add(new MapEntity("栽培技术要点",jsonTemp.getString("plantRequirment")));
                loadDetailList.add(new MapEntity("审定意见",jsonTemp.getString("judgementSuggestion")));
            }
            if (json.has("varietyPowerDetail")&&!json.getString("varietyPowerDetail").equals("null")){
                JSONObject jsonTemp=json.getJSONObject("varietyPowerDetail");
                loadDetailList.add(new MapEntity(title,"品种权信息"));
                loadDetailList.add(new MapEntity("申请号",jsonTemp.getString("appNo")));
                loadDetailList.add(new MapEntity("申请日",jsonTemp.getString("appDate")));
                loadDetailList.add(new MapEntity("申请人",jsonTemp.getString("applicant")));
                loadDetailList.add(new MapEntity("申请状态",jsonTemp.getString("state")));
                loadDetailList.add(new MapEntity("申请公告日",jsonTemp.getString("pubDate")));
                loadDetailList.add(new MapEntity("授权号",jsonTemp.getString("grantNo")));
                loadDetailList.add(new MapEntity("授权日",jsonTemp.getString("grantDate")));
                loadDetailList.add(new MapEntity("公告号",jsonTemp.getString("pubNo")));
                loadDetailList.add(new MapEntity("品种权人",jsonTemp.getString("owner")));
                loadDetailList.add(new MapEntity("品种权地址",jsonTemp.getString("ownerAddress")));
            }else{
                loadDetailList.add(new MapEntity(title,"品种权信息"));
                loadDetailList.add(new MapEntity(noData,""));
            }
            // `getJSONArray` throws when the key is missing, which ends parsing here; rows already
            // added to `loadDetailList` stay and are rendered.
            JSONArray licenceJson = json.getJSONArray("varietyLicenceList");
            List<List<MapEntity>> licenceList = new ArrayList<>();
            for (int i = 0; i < licenceJson.length(); i++) {
                List<MapEntity> itemList = new ArrayList<>();
                JSONObject jsonTemp=licenceJson.getJSONObject(i);
                itemList.add(new MapEntity("申请公司名称",jsonTemp.getString("applyCompanyName")));
                itemList.add(new MapEntity("许可证编号",jsonTemp.getString("licenceNo")));
                itemList.add(new MapEntity("生成经营范围",jsonTemp.getString("productionManageCrops")));
                itemList.add(new MapEntity("发证机关",jsonTemp.getString("issuingAuthorityCaption")));
                itemList.add(new MapEntity("发证日期",jsonTemp.getString("publishDate")));
                itemList.add(new MapEntity("有效日期",jsonTemp.getString("expireDate")));
                String mainArea=jsonTemp.getString("mainShow");
                // The certificate URL is added as a web-view row only when it is non-empty.
                if (mainArea!=null&&!mainArea.equals("")){
                    itemList.add(new MapEntity(mainShowTitle,mainArea));
                }
                licenceList.add(itemList);
            }
            // An empty licence list becomes a title plus no-data notice in the flat rows, so it
            // shows above all grouped sections, whatever its place in the JSON.
            if (licenceList.size()==0){
                loadDetailList.add(new MapEntity(title,"许可信息"));
                loadDetailList.add(new MapEntity(noData,""));
            }else{
                MutiList.add(new MutiEntity("许可信息",licenceList));
            }
            List<List<MapEntity>> generalizeList = new ArrayList<>();
            JSONArray generalizeJson = json.getJSONArray("varietyGeneralizeList");
            for (int i = 0; i < generalizeJson.length(); i++) {
                JSONObject jsonTemp=generalizeJson.getJSONObject(i);
                List<MapEntity> itemList = new ArrayList<>();
                // The weights make this a table: the name column with weight 1 takes the leftover
                // width, and the other columns wrap their content.
                itemList.add(new MapEntity("种类及名称",jsonTemp.getString("cropType")+" - "+jsonTemp.getString("cropName"),1f));
                itemList.add(new MapEntity("地区",jsonTemp.getString("region"),0f));
                itemList.add(new MapEntity("年份",jsonTemp.getString("year"),0f));
                itemList.add(new MapEntity("面积/(万亩)",jsonTemp.getString("area"),0f));
                generalizeList.add(itemList);
            }
            if (generalizeList.size()==0){
                loadDetailList.add(new MapEntity(title,"品种推广"));
                loadDetailList.add(new MapEntity(noData,""));
            }else{
                // Type "2" makes `initBaseData` draw this section as a table and raises the inline
                // cap to 5.
                MutiList.add(new MutiEntity("品种推广","2",generalizeList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the same pattern as `parseVarCheck`, with the approval and breed-right objects read
     * from the "varietyName" and "breedName" keys. Each of the three sections gets either its rows
     * or a title with a no-data marker.
     */
    private void parseSeedLay(String data) {
        try {
            JSONObject json=new JSONObject(data);
            if (json.has("varietyName")&&!json.getString("varietyName").equals("null")){
                JSONObject jsonTemp=json.getJSONObject("varietyName");
                loadDetailList.add(new MapEntity(title,"品种审定信息"));
                loadDetailList.add(new MapEntity("审定编号",jsonTemp.getString("judgementNo")));
                loadDetailList.add(new MapEntity("审定年份",jsonTemp.getString("judgementYear")));
                loadDetailList.add(new MapEntity("审定单位",jsonTemp.getString("judgementRegionID")));
                loadDetailList.add(new MapEntity("申请单位",jsonTemp.getString("applyCompany")));
                loadDetailList.add(new MapEntity("是否转基因",jsonTemp.getString("isTransgenosis")));//是否转基因
                loadDetailList.add(new MapEntity("品种来源",jsonTemp.getString("varietySource")));
                loadDetailList.add(new MapEntity("特征特性",jsonTemp.getString("varietyCharacter")));
                loadDetailList.add(new MapEntity("产量表现",jsonTemp.getString("outputExpression")));
                loadDetailList.add(new MapEntity("适宜种植区域",jsonTemp.getString("judgementSuggestion")));
                loadDetailList.add(new MapEntity("适应情况",jsonTemp.getString("testCondition")));//适应情况
            }else{
                loadDetailList.add(new MapEntity(title,"品种审定信息"));
                loadDetailList.add(new MapEntity(noData,""));
            }
            if (json.has("breedName")&&!json.getString("breedName").equals("null")){
                JSONObject jsonTemp=json.getJSONObject("breedName");
                loadDetailList.add(new MapEntity(title,"品种权信息"));
                loadDetailList.add(new MapEntity("申请号",jsonTemp.getString("appNo")));
                loadDetailList.add(new MapEntity("申请日",jsonTemp.getString("appDate")));
                loadDetailList.add(new MapEntity("申请人",jsonTemp.getString("applicant")));
                loadDetailList.add(new MapEntity("申请状态",jsonTemp.getString("state")));
                loadDetailList.add(new MapEntity("申请公告日",jsonTemp.getString("pubDate")));
                loadDetailList.add(new MapEntity("授权号",jsonTemp.getString("grantNo")));
                loadDetailList.add(new MapEntity("授权日",jsonTemp.getString("grantDate")));
                loadDetailList.add(new MapEntity("公告号",jsonTemp.getString("pubNo")));
                loadDetailList.add(new MapEntity("品种权人",jsonTemp.getString("owner")));
                loadDetailList.add(new MapEntity("品种权地址",jsonTemp.getString("ownerAddress")));
            }else{
                loadDetailList.add(new MapEntity(title,"品种权信息"));
                loadDetailList.add(new MapEntity(noData,""));
            }
            // A missing "companyDetailList" throws and ends parsing; the sections added before it
            // are still rendered.
            JSONArray companyJson = json.getJSONArray("companyDetailList");
            List<List<MapEntity>> companyList = new ArrayList<>();
            for (int i = 0; i < companyJson.length(); i++) {
                JSONObject jsonTemp=companyJson.getJSONObject(i);
                List<MapEntity> itemList = new ArrayList<>();
                itemList.add(new MapEntity("申请公司名称",jsonTemp.getString("applyCompanyName")));
                itemList.add(new MapEntity("许可证编号",jsonTemp.getString("licenceNo")));
                itemList.add(new MapEntity("作物名称",jsonTemp.getString("productionManageCrops")));
                itemList.add(new MapEntity("发证日期",jsonTemp.getString("publishDate")));
                itemList.add(new MapEntity("有效日期",jsonTemp.getString("expireDate")));
                String mainArea=jsonTemp.getString("mainShow");
                if (mainArea!=null&&!mainArea.equals("")){
                    itemList.add(new MapEntity(mainShowTitle,mainArea));
                }
                companyList.add(itemList);
            }
            if (companyList.size()==0){
                loadDetailList.add(new MapEntity(title,"承储企业"));
                loadDetailList.add(new MapEntity(noData,""));
            }else{
                MutiList.add(new MutiEntity("承储企业",companyList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
