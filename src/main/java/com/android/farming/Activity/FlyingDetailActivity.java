/*
 * Shows the detail screen for one social organization passed in through the intent, with a header
 * built from that record and three tabs (service ability, service records, evaluations). Each tab
 * keeps its own list and paging state in a ViewLoadDataUtil. Tab taps go through setTab, which
 * switches visibility and fetches a tab until one load of it has succeeded. Pull-to-refresh and
 * load-more also call loadData, which picks the endpoint from the current tab and posts a paged
 * request. The reply is parsed into grouped service details, task records or evaluations and added
 * to the list of the tab that sent it. loadData reads the shared fields tabIndex and loadType, so
 * callers set them before calling it.
 */
package com.android.farming.Activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.organization.entity.TaskRecord;
import com.android.farming.Activity.util.EvaluateUtil;
import com.android.farming.R;
import com.android.farming.adapter.FlyingDetailAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityFlyingDetailBinding;
import com.android.farming.entity.DictionaryGroup;
import com.android.farming.entity.Evaluate;
import com.android.farming.entity.store.TbSocialorganization;
import com.android.farming.entity.store.TbSocialorganizationDetail;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideBlurTransformation;
import com.android.farming.util.MapUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.util.viewutil.ViewLoadDataUtil;
import com.android.farming.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

public class FlyingDetailActivity extends BaseActivity {

    ActivityFlyingDetailBinding binding;
    private TbSocialorganization data;
    EvaluateUtil evaluateUtil;
    /**
     * These indices are used as positions in viewTabPageList, as the type passed to
     * FlyingDetailAdapter and as switch labels in loadData, so they must stay 0, 1, 2 in the order
     * initView builds the lists.
     */
    public final int serviceIndex = 0, recordIndex = 1, evaluateIndex = 2;

    static final int refresh = 1;
    static final int loadMore = 2;
    /**
     * Set by the refresh listener and by setTab before loadData runs; onFailure reads this field
     * when the reply arrives rather than capturing it at send time.
     */
    int loadType = refresh;

    /**
     * Starts at -1 so the first setTab(serviceIndex) from onCreate is not taken as a repeat and
     * skipped.
     */
    int tabIndex = -1;
    List<ViewLoadDataUtil> viewTabPageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlyingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent must carry a TbSocialorganization under this key, because initBaseData and
        // loadData read its fields without a null check.
        data = (TbSocialorganization) getIntent().getSerializableExtra("StoreOrginEntity");
        // initView must run before setTab, because setTab indexes into viewTabPageList, which
        // initView fills.
        initView();
        initBaseData();
        showDialog("加载中...");
        setTab(serviceIndex);
    }

    private void initBaseData() {
        binding.viewFlyingDetail.tvName.setText(data.organizationName);
        binding.viewFlyingDetail.tvAddress.setText(data.organizationAddress);
        binding.viewFlyingDetail.tvBusinessScope.setText("业务范围:  " + data.businessScope);
        binding.viewFlyingDetail.tvTel.setText(data.connectPhone);
        binding.viewFlyingDetail.tvFlyerPerson.setText("飞手人数:  "+ data.flyerPerson);
        // A distance of exactly 0 is shown as no location; any other value is formatted by
        // MapUtil.
        if (data.getDistance() == 0){
            binding.viewFlyingDetail.tvDistance.setText("暂无定位");
        }else {
            binding.viewFlyingDetail.tvDistance.setText("当前距离" + MapUtil.getDistance(data.getDistance()));
        }
        // The avatar comes from the stored "headUrl" preference with both Glide caches off, so the
        // image is fetched anew on every load of this screen.
        Glide.with(this)
                .load(SharedPreUtil.read("headUrl"))
                .placeholder(R.mipmap.icon_user_head)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivHead);

        // The organization photo is loaded twice: blurred behind the header, with a half-size
        // thumbnail first, and unblurred in the detail card below.
        Glide.with(this)
                .load(data.getPhotoPath()).thumbnail(0.5f)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(FlyingDetailActivity.this)))
                .placeholder(R.mipmap.icon_default_image)
                .into(binding.imageBackground);

        Glide.with(this)
                .load(data.getPhotoPath())
                .placeholder(R.mipmap.icon_default_image)
                .into(binding.viewFlyingDetail.image);
    }

    private void initView() {
        binding.viewFlyingDetail.llCall.setOnClickListener(listener);
        binding.viewMenu.rlMenu1.setOnClickListener(listener);
        binding.viewMenu.rlMenu2.setOnClickListener(listener);
        binding.viewMenu.rlMenu3.setOnClickListener(listener);
        binding.llReply.setOnClickListener(listener);
        binding.viewFlyingDetail.viewTomap.setOnClickListener(listener);
        binding.ivBack.setOnClickListener(listener);

        // The spacer views get the status bar's height and the bar is made transparent only on
        // KitKat or later; older devices keep the default bar and have no scroll listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
            ViewGroup.LayoutParams params1 = binding.viewTopBar.getLayoutParams();
            params1.height = statusBarHeight;
            binding.viewTopBar.setLayoutParams(params1);
            ViewGroup.LayoutParams params2 = binding.viewBottomBar.getLayoutParams();
            params2.height = statusBarHeight;
            binding.viewBottomBar.setLayoutParams(params2);

            //透明状态栏
            StatusBarCompat.setStatusBar(this);
            binding.scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {//需要监听View
                    // getLocalVisibleRect returns true while any part of viewLine is on screen.
                    // The header is then treated as still visible, which keeps the transparent bar
                    // and hides the bottom spacer; once it scrolls off, the opaque spacer and dark
                    // status bar are shown.
                    Rect r = new Rect();
                    binding.scrollView.getHitRect(r);
                    if (binding.viewLine.getLocalVisibleRect(r)){
                        binding.viewBottomBar.setVisibility(View.GONE);
                        StatusBarCompat.setStatusBar(FlyingDetailActivity.this);
                    }else {
                        binding.viewBottomBar.setVisibility(View.VISIBLE);
                        StatusBarCompat.setStatusBarDark(FlyingDetailActivity.this);
                    }
                }
            });
        }

        evaluateUtil = new EvaluateUtil(this);
        binding.viewMenu.text1.setText("服务能力");
        binding.viewMenu.text1.setSelected(true);
        binding.viewMenu.text2.setText("服务情况");
        binding.viewMenu.text3.setText("服务评价");

        //三个标签页的列表分别初始化
        for (int i = 0; i < 3; i++){
            // Views are found by resource name with suffix 1 to 3, so the layout must define
            // recycler_view1..3, loading_progress1..3, tv_nodata1..3 and ll_nodata1..3.
            int serialNumber = i + 1;
            RecyclerView recyclerView = findViewById(getIdByString("recycler_view" + serialNumber));
            ProgressBar loadingProgressBar = findViewById(getIdByString("loading_progress" + serialNumber));
            TextView tvNoData = findViewById(getIdByString("tv_nodata" + serialNumber));
            LinearLayout llNoData = findViewById(getIdByString("ll_nodata" + serialNumber));
            ViewLoadDataUtil viewTabPageUtil = new ViewLoadDataUtil(this, recyclerView, loadingProgressBar, tvNoData,llNoData);
            // Only the service tab has load-more off, because its reply is read as one unpaged
            // array with no total.
            viewTabPageUtil.canLoadMore = (i != 0);
            viewTabPageUtil.init(new FlyingDetailAdapter(this, viewTabPageUtil.dataList, i), binding.refresh, i);
            viewTabPageList.add(viewTabPageUtil);
        }
        // All three tabs share one refresh layout, so load-more is switched on for the whole
        // layout here and cut off per tab in loadData.
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    private int getIdByString(String idName) {
        return getResources().getIdentifier(idName,"id",getPackageName());
    }

    /**
     * 切换标签页
     */
    private void setTab(int index) {
        // Tapping the tab that is already active does nothing, so it causes no reload.
        if (tabIndex == index) {
            return;
        }
        tabIndex = index;

        binding.viewMenu.line1.setVisibility(tabIndex == serviceIndex ? View.VISIBLE:View.GONE);
        binding.viewMenu.line2.setVisibility(tabIndex == recordIndex ? View.VISIBLE:View.GONE);
        binding.viewMenu.line3.setVisibility(tabIndex == evaluateIndex ? View.VISIBLE:View.GONE);
        binding.llBottom.setVisibility(tabIndex == evaluateIndex ? View.VISIBLE:View.GONE);
        binding.lineBottom.setVisibility(tabIndex == evaluateIndex ? View.VISIBLE:View.GONE);

        binding.viewTabList1.viewList1.setVisibility(tabIndex == serviceIndex ? View.VISIBLE:View.GONE);
        binding.viewTabList2.viewList2.setVisibility(tabIndex == recordIndex ? View.VISIBLE:View.GONE);
        binding.viewTabList3.viewList3.setVisibility(tabIndex == evaluateIndex ? View.VISIBLE:View.GONE);

        binding.viewMenu.text1.setSelected(tabIndex == serviceIndex);
        binding.viewMenu.text2.setSelected(tabIndex == recordIndex);
        binding.viewMenu.text3.setSelected(tabIndex == evaluateIndex);

        // The refresh layout is shared, so the newly selected tab's paging state is applied to it
        // first.
        viewTabPageList.get(tabIndex).initLoadMore();
        // loaded becomes true only in onSuccess, so a tab that failed or was never opened is
        // fetched on entry, while later visits show the kept list.
        if (!viewTabPageList.get(tabIndex).loaded) {
            showDialog("加载中...");
            loadType = refresh;
            loadData();
        }
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        String url = "";

        switch (tabIndex){
            case serviceIndex:
                params.put("recordId", data.recordId);
                url = "/socialOrganization/getSocialOrganizationByRecord";
                break;
            case recordIndex:
                params.put("recordId", data.recordId);
                url = "/socialOrganization/getTaskList";
                break;
            case evaluateIndex:
                // The evaluation endpoint takes the record id under "guid", together with an empty
                // datetime.
                params.put("guid", data.recordId);
                params.put("datetime", "");
                url = "/FangzhifuwuManagement/FarmService/selectPreventionScore";
                break;
        }

        // Captured now so the reply is stored in the tab that asked for it, even if tabIndex has
        // changed by the time it arrives.
        ViewLoadDataUtil viewTabPageUtil = viewTabPageList.get(tabIndex);
        final int requestTab = tabIndex;
        viewTabPageUtil.setLoadType(loadType);
        if (loadType == loadMore) {//加载更多
            // On load-more, when the tab's util reports no further pages, the spinner is closed at
            // once and no request is sent.
            if (!viewTabPageUtil.initLoadMore()) {//不能加载更多
                binding.refresh.finishRefreshLoadMore();//完成加载更多
                return;
            }
        }

        // A refresh always asks for page 1; a load-more asks for the page after the util's current
        // one, for example page 2 gives pageNum 3.
        params.put("pageNum", loadType == refresh ? 1 : viewTabPageUtil.page + 1);
        params.put("pageSize", viewTabPageUtil.size);
        // The no-data view is hidden before every request; the util's addLoadData handles what is
        // shown once the result arrives.
        viewTabPageUtil.llNodata.setVisibility(View.GONE);
        AsyncHttpClientUtil.post(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The list is left raw because its element type depends on the tab:
                // DictionaryGroup, TaskRecord or Evaluate.
                List resultList = new ArrayList();
                // The tab is taken from when the request was sent, so switching tabs
                // mid-request still parses the reply as the requesting tab's type.
                if (requestTab == serviceIndex){ //服务能力
                    resultList = initServiceData(response);
                }else {
                    try {
                        // Paged replies must hold Data.records and Data.total. If parsing fails
                        // partway, the records read so far stay in resultList and are still passed
                        // on below.
                        JSONObject jsonObject = response.getJSONObject("Data");
                        JSONArray jsonArray = jsonObject.getJSONArray("records");
                        viewTabPageList.get(requestTab).total = jsonObject.getInt("total");
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (requestTab == recordIndex){
                                TaskRecord taskRecord = gson.fromJson(jsonArray.getJSONObject(i).toString(), TaskRecord.class);
                                resultList.add(taskRecord);
                            }
                            if (requestTab == evaluateIndex){
                                Evaluate evaluate = gson.fromJson(jsonArray.getJSONObject(i).toString(), Evaluate.class);
                                resultList.add(evaluate);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Views are left alone once the activity is finishing, since the reply can arrive
                // after the user has left.
                if (FlyingDetailActivity.this == null || FlyingDetailActivity.this.isFinishing()) {
                    return;
                }
                // The flag is set even for an empty result, so an empty tab is not fetched again
                // on later visits, only on pull-to-refresh.
                viewTabPageUtil.loaded = true;
                viewTabPageUtil.addLoadData(resultList);
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject response) {
                super.onFailure(statusCode, headers, e, response);
                if (FlyingDetailActivity.this == null || FlyingDetailActivity.this.isFinishing()) {
                    return;
                }
                dismissDialog();
                makeToast("加载失败");
                // loaded is left unchanged on failure, so the next visit to this tab retries; only
                // the refresh indicator that matches loadType is closed.
                if (loadType == refresh) {//刷新失败的情况
                    binding.refresh.finishRefresh();//刷新完成
                } else {
                    binding.refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Groups the service-detail array by type into DictionaryGroup entries, keeping the order in
     * which types first appear and dropping repeats of the same type and name. For example, items
     * (A,x),(B,y),(A,z),(A,x) give A:[x,z], B:[y]. On a JSON error, the groups built so far are
     * returned.
     */
    private List<Object> initServiceData(JSONObject object){
        //分类之前
        List<Object> typCareInfo = new ArrayList<Object>();
        try {
            Gson gson = new Gson();

            //分类处理
            Map keyMap = new HashMap();
            Map keyway = new HashMap();
            JSONArray array = object.getJSONArray("Data");
            for (int i = 0; i < array.length(); i++) {
                TbSocialorganizationDetail item = gson.fromJson(array.getJSONObject(i).toString(), TbSocialorganizationDetail.class);
                // The type and name are joined into one string key, so the same name under two
                // types counts as two distinct items.
                String possibleKey = item.type+item.name;

                // keyway holds each type-and-name pair already taken, and keyMap holds each type
                // that already has a group.
                if (!keyway.containsKey(possibleKey)){
                    keyway.put(possibleKey, possibleKey);

                    if (keyMap.containsKey(item.type)){
                        // A group that already exists is found by a linear scan on keyName, and
                        // the item is appended to it.
                        for (int j = 0; j < typCareInfo.size(); j++) { //如果是同一类型，加入集合
                            if(((DictionaryGroup) typCareInfo.get(j)).keyName.equals(item.type)){
                                //如果有，则只增加内容
                                ((DictionaryGroup) typCareInfo.get(j)).itemObjectList.add(item);
                            }
                        }
                    }else {
                        DictionaryGroup itemData = new DictionaryGroup(item.type, item.type);
                        keyMap.put(item.type, item.type);
                        itemData.itemObjectList.add(item);
                        //添加数据
                        typCareInfo.add(itemData);

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The groups are returned in a new list so that the caller gets a List<Object> of
        // DictionaryGroup entries.
        List<Object> typCareInfoGroups = new ArrayList<Object>();
        typCareInfoGroups.addAll(typCareInfo);
        return typCareInfoGroups;
    }

    /**
     * A single listener serves every clickable view here and dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.ll_call:
                    callPhone(data.connectPhone);
                    break;
                case R.id.rl_menu1:
                    setTab(serviceIndex);
                    break;
                case R.id.rl_menu2:
                    setTab(recordIndex);
                    break;
                case R.id.rl_menu3:
                    setTab(evaluateIndex);
                    break;
                case R.id.ll_reply:
                    // Writing a reply requires a login, so the handler returns as soon as noLogin
                    // reports that the user is not logged in.
                    if (noLogin()){return;}
                    evaluateUtil.setData(data.type, data.getRecordId(), new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            // The new evaluation is inserted at the top of the evaluation tab's
                            // list and the adapter is refreshed, without a new fetch. The tab's
                            // total count is left as it was.
                            Evaluate evaluate = (Evaluate) result;
                            viewTabPageList.get(evaluateIndex).dataList.add(0,evaluate);
                            viewTabPageList.get(evaluateIndex).llNodata.setVisibility(View.GONE);
                            viewTabPageList.get(evaluateIndex).adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };
}
