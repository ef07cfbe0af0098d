/*
 * Shows a full-screen popup for picking a region one level at a time, from a starting parent code
 * down to MaxLevel levels. Each level's children are first read from the local database, listed
 * through MyAdapter, and then refreshed from the server, which rewrites the local rows and queries
 * them again. Each click appends to selectList and advances regionIndex, and tv_address shows the
 * path as clickable segments that roll the selection back. Reaching MaxLevel or picking the skip
 * entry fills regionSelect from selectList and calls resultBack. setDefault must be called before
 * showPopupWindow, because every showing resets the state to the defaults.
 */
package com.android.farming.Activity.util;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.user.RegisterActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.CityEntity;
import com.android.farming.entity.RegionSelect;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.TabUtil;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AlertDialogUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.StatusBarCompat;
import com.android.farming.widget.MyClickSpan;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionPopWindow {

    /**
     * These type values decide which extra entries addData puts at the top of the list from level
     * 3 on: "1" adds both the skip entry and the manual-input entry, "2" adds only skip, and "3"
     * adds only input.
     */
    public static final String canNoSelectAndInput = "1";//可以选择暂不和输入
    public static final String canNoSelect = "2";//可以选择暂不
    public static final String canInput = "3";//可以输入
    /**
     * These display strings also act as markers, because onItemClick, the adapter and its click
     * handler recognise synthetic entries only by comparing names with them.
     */
    final String townshipInput = "输入乡镇/街道";
    final String villageInput = "输入村/社区";
    final String noData = "暂不选择";

    ResultBack resultBack;
    private Activity activity;
    private String type;
    private PopupWindow mPopWindow;
    private View popView;//弹出下拉框的父视图
    private RecyclerView recyclerView;
    private List<CityEntity> countryList = new ArrayList<>();
    MyAdapter countryAdapter;
    /**
     * resert copies these defaults into parentId and regionIndex on every showing, so the root
     * code is "86" unless setDefault changes it.
     */
    private String defaultParentId = "86";
    private int defaultRegionIndex = 0;
    int MaxLevel = 5;
    String split = " - ";
    public String parentId = "86";
    /**
     * regionIndex is the number of levels already chosen, so the list on screen holds level
     * regionIndex+1, which is the value the adapter stamps on a clicked entity.
     */
    private int regionIndex = 0;//几级点击
    public RegionSelect regionSelect = new RegionSelect();
    /**
     * Chosen entities are kept in click order, and back maps each one to a regionSelect field by
     * its own regionIndex.
     */
    ArrayList<CityEntity> selectList = new ArrayList<>();
    ImageView ivRefreh;
    ProgressBar loadingProgress;
    public LinearLayout refreshView;
    private TextView tv_address;
    private AlertDialogUtil alertDialogUtil;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopWindow.dismiss();
        }
    };

    public RegionPopWindow(Activity activity) {
        this.activity = activity;
        // popView is used only as the anchor for showAtLocation, and rl_back_new is tried when the
        // layout has no rl_back.
        popView = activity.findViewById(R.id.rl_back);
        if(popView == null){
            popView = activity.findViewById(R.id.rl_back_new);
        }
        alertDialogUtil = new AlertDialogUtil(activity);
    }

    /**
     * Sets the current values as well as the defaults, but resert restores the defaults on each
     * showing anyway.
     */
    public void setDefault(String defaultParentId, int MaxLevel, int defaultRegionIndex) {
        this.defaultParentId = defaultParentId;
        this.MaxLevel = MaxLevel;
        this.defaultRegionIndex = defaultRegionIndex;
        parentId = defaultParentId;
        regionIndex = defaultRegionIndex;
    }

    public void showPopupWindow(String type, ResultBack resultBack) {
        this.type = type;
        this.resultBack = resultBack;
        // The popup and its views are built once and reused, so later calls only reset the state
        // and reload the data.
        if (mPopWindow == null) {
            View view = View.inflate(activity, R.layout.view_region_pop, null);
            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPopupWindow(view);
        }
        //清空已选择数据
        resert();
        mPopWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.half_trans));
        initData();
    }

    /**
     * tv_address exists only after initPopupWindow, so this must not run before the first
     * showPopupWindow.
     */
    private void resert() {
        selectList.clear();
        parentId = defaultParentId;
        regionIndex = defaultRegionIndex;
        tv_address.setText("");
        if(!(activity instanceof RegisterActivity)){
            tv_address.setHint("");//注册外，从地址页打开，要清空hint
        }
    }

    /**
     * Shows cached rows at once and then decides whether to fetch. With no rows it shows the
     * progress bar, and otherwise it spins the refresh icon. With more than one row it fetches
     * only when TabUtil allows it for this parent, and with zero or one row it always fetches. The
     * size includes synthetic entries: at level 3 with type "1", an empty cache still gives size
     * 2.
     */
    private void initData() {
        search(parentId);
        if (countryList.size() == 0) {
            refreshView.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
            ivRefreh.startAnimation(rotate);
            loadingProgress.setVisibility(View.GONE);
        }
        if (countryList.size() > 1) {
            if (TabUtil.canLoadData(TabUtil.refreshArea, parentId))
                getData();
        } else {
            getData();
        }
    }

    /**
     * Sends parentCode to the server, and on success replaces the stored rows for the returned
     * parent_code before querying the list again.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("parentCode", parentId);
        AsyncHttpClientUtil.post("/mainController/selectArea", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
                String parent_code = "";
                try {
                    JSONArray jsonArray1 = new JSONArray(response.getString("Data"));
                    if (jsonArray1.length() > 0) {
                        parent_code = jsonArray1.getJSONObject(0).getString("parent_code");//更新数据库
                        systemDataBaseUtil.clearDistrict(parent_code);
                        systemDataBaseUtil.insertDistrictWhole(jsonArray1, parent_code);
                    }
                    // The parent is marked as loaded whenever parsing succeeds, even if Data is
                    // empty.
                    TabUtil.loadedData(TabUtil.refreshArea, parentId);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The database is closed even when parsing throws.
                    systemDataBaseUtil.close();
                }
                // A response can arrive after the popup is dismissed or the activity is finishing,
                // so in those cases only the database is updated.
                if (activity == null || activity.isFinishing() || !mPopWindow.isShowing())
                    return;
                loadingProgress.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                // If the user has already moved to another level, a late response must not
                // overwrite the list now on screen.
                if (!parent_code.equals("") && !parent_code.equals(parentId))
                    return;
                search(parent_code);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // A failure is reported only while the popup is visible, and the activity must be
                // a BaseActivity for the toast cast.
                if (!mPopWindow.isShowing())
                    return;
                if (activity == null || activity.isFinishing())
                    return;
                loadingProgress.setVisibility(View.GONE);
                ((BaseActivity) activity).makeToast("加载失败");
            }
        });
    }

    /**
     * Refills countryList in place, because the adapter holds this same list instance, and then
     * adds the synthetic entries.
     */
    private void search(String parent_code) {
        countryList.clear();
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        countryList.addAll(systemDataBaseUtil.getWholeDistrict(parent_code));
        systemDataBaseUtil.close();

        addData();

        countryAdapter.notifyDataSetChanged();
        if (countryList.size() > 0)
            recyclerView.scrollToPosition(0);
    }

    /**
     * Each entry is inserted at index 0, so with type "1" the list begins with skip, then input,
     * then the regions. Level 3 offers township input, deeper levels offer village input, and
     * levels below 3 get no extras.
     */
    private void addData() {
        if (type.equals(""))
            return;
        if (regionIndex < 3)
            return;
        if (type.equals(canNoSelectAndInput) || type.equals(canInput)) {
            if (regionIndex == 3)
                countryList.add(0, new CityEntity(townshipInput, ""));
            else
                countryList.add(0, new CityEntity(villageInput, ""));
        }
        if (type.equals(canNoSelectAndInput) || type.equals(canNoSelect)) {
            countryList.add(0, new CityEntity(noData, ""));
        }
    }

    /**
     * Builds a new RegionSelect from selectList, so levels that were never chosen stay unset.
     * lastCityCode ends with the county code when one was chosen and the city code otherwise,
     * because selectList is in level order. Typed-in entries carry no id. The caller reads
     * regionSelect, since resultBack receives only "".
     */
    private void back() {
        regionSelect = new RegionSelect();
        for (int i = 0; i < selectList.size(); i++) {
            CityEntity entity = selectList.get(i);
            int c = entity.regionIndex;
            switch (c) {
                case 1:
                    regionSelect.province = entity.cityName;
                    break;
                case 2:
                    regionSelect.city = entity.cityName;
                    regionSelect.cityCode = entity.id;
                    regionSelect.lastCityCode = entity.id;
                    break;
                case 3:
                    regionSelect.country = entity.cityName;
                    regionSelect.countryCode = entity.id;
                    regionSelect.lastCityCode = entity.id;
                    break;
                case 4:
                    regionSelect.township = entity.cityName;
                    regionSelect.townshipCode = entity.id;
                    break;
                case 5:
                    regionSelect.village = entity.cityName;
                    regionSelect.villageCode = entity.id;
                    break;
            }
        }
        resultBack.onResultBack("");
        mPopWindow.dismiss();
    }

    /**
     * A tierLevel of 1 presets regionIndex to 2 and a tierLevel of 2 presets it to 1, so the
     * increment below gives 3 or 2. For example, with MaxLevel 5 and a start at 0, the clicks go
     * province→1, city→2, county→3, township→4, and village→5, which calls back().
     */
    public void onItemClick(CityEntity entity) {
        if (entity.tierLevel!=null&&!entity.tierLevel.equals("")) {
            int c = ((BaseActivity) activity).convertInt(entity.tierLevel);
            if (c==1){
                regionIndex=2;//针对设置为2,表示从第三级开始
            }
            if (c==2){
                regionIndex=1;//针对设置为1，表示从第二级开始
            }
        }
        //点击一级数据
        regionIndex++;
        // parentId becomes the child query key, and for input entries it becomes their empty id.
        parentId = entity.id;
        if (entity.cityName.equals(townshipInput)) {
            inputName(townshipInput);
        }else if(entity.cityName.equals(villageInput)){
            inputName(villageInput);
        }else {
            if (regionIndex == MaxLevel) {
                back();
            } else {
                initData();
            }
        }
    }

    /**
     * onItemClick has already incremented regionIndex, so a typed name is stored at that level.
     */
    private void inputName(String type) {
        alertDialogUtil.showNameDialogCanBack(type, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                ((BaseActivity) activity).hideSoftInput();
                // An empty name restores the level and the dialog result is dropped.
                if (object.toString().equals("")) {
                    regionIndex--;
                    return;
                }
                CityEntity entity = new CityEntity();
                entity.regionIndex = regionIndex;
                entity.cityName = object.toString();
                selectList.add(entity);
                setSelectValue();
                if (regionIndex == MaxLevel) {
                    //返回了
                    back();
                } else {
                    //输入城市
                    countryList.clear();
                    addData();
                    countryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置显示当前选择的位置
     */
    private void setSelectValue() {
        // Joins the names with " - " and registers each name as a clickable span. A tapped segment
        // has its hyphens and spaces stripped before matching, so a name that itself contains
        // those characters will not match.
        String selectBrands[] = new String[selectList.size()];
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectList.size(); i++) {
            if (i != 0)
                stringBuffer.append(split);
            stringBuffer.append(selectList.get(i).cityName);
            selectBrands[i] = selectList.get(i).cityName;
        }
        tv_address.setText(stringBuffer.toString());
        int color = activity.getResources().getColor(R.color.one);
        MyClickSpan.setTextHighLightWithClick(tv_address,stringBuffer.toString(),selectBrands, color, new ResultBack() {
            @Override
            public void onResultBack(Object object) {
                try {
                    String name = object.toString().replace("-","").replace(" ", "");
                    reBackSelected(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The first entity with the tapped name is found. Tapping the first segment resets the
     * selection and reloads the root list.
     */
    private void reBackSelected(String name) {
        StringBuffer stringBuffer = new StringBuffer();
        int index = -1;
        for(int i=0;i<selectList.size();i++){
            CityEntity entity = selectList.get(i);
            if(entity.cityName.equals(name)){
                index = i;
                break;
            }
            if(!stringBuffer.toString().equals(""))
                stringBuffer.append(split);
            stringBuffer.append(entity.cityName);
        }
        if(index==-1)
            return;
        if(index == 0){
            resert();
            initData();
            return;
        }
        // Keeps the entries before the tapped one and replays the click on the last kept entry.
        // For example, with [A(1), B(2), C(3)], tapping C keeps [A, B], sets regionIndex to 1, and
        // onItemClick(B) raises it to 2 and lists B's children, which are C's siblings.
        index--;
        if(index!=-1) {
            // 只保留到被点击项的上一级
            while (index < selectList.size() - 1) {
                selectList.remove(selectList.size() - 1);
            }
            regionIndex = selectList.get(selectList.size() - 1).regionIndex-1;
            onItemClick(selectList.get(selectList.size() - 1));
            setSelectValue();
        }
    }

    private void initPopupWindow(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(listener);
        view.findViewById(R.id.view_pop).setOnClickListener(listener);
        refreshView = (LinearLayout) view.findViewById(R.id.refresh_view);
        ivRefreh = (ImageView) view.findViewById(R.id.iv_refreh);
        loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        // The adapter wraps countryList itself, so countryList must never be reassigned.
        countryAdapter = new MyAdapter(activity, countryList);
        recyclerView.setAdapter(countryAdapter);
        // Restores the status bar colour that showPopupWindow changed.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                StatusBarCompat.setStatusBarColor(activity, activity.getResources().getColor(R.color.all_trans));
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CityEntity> list;
        private Activity activity;

        public MyAdapter(Activity activity, List<CityEntity> list) {
            this.list = list;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_country, parent, false);
            ViewContentHolder viewHolder = new ViewContentHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewContentHolder viewHolder = (ViewContentHolder) holder;
            String cityName = list.get(position).cityName;
            viewHolder.textViewName.setText(cityName);
            // Colours follow the names: grey-ish menu colour for skip, base colour for input
            // entries, and black for real regions.
            if (cityName.equals(noData)) {
                setTextColor(viewHolder.textViewName, R.color.menu_color);
            } else if (cityName.equals(townshipInput) || cityName.equals(villageInput)) {
                setTextColor(viewHolder.textViewName, R.color.base_color);
            } else {
                setTextColor(viewHolder.textViewName, R.color.text_color_black);
            }
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads countryList, which is the same list the adapter shows, at the bound
                    // position.
                    CityEntity entity = countryList.get(position);
                    if (entity.cityName.equals(noData)) {
                        //返回
                        back();
                        return;
                    }
                    // Input entries are not added here, because inputName adds the typed name once
                    // it is confirmed.
                    if(!entity.cityName.equals(townshipInput)&&!entity.cityName.equals(villageInput)){
                        entity.regionIndex = regionIndex + 1;
                        selectList.add(entity);
                    }
                    onItemClick(entity);
                    // If onItemClick reached MaxLevel, the popup is already dismissed when the
                    // path text is updated.
                    setSelectValue();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public TextView textViewName;
            public View rootView;

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                textViewName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Context.getColor(int) needs API 23, so ContextCompat is used on older versions.
     */
    private void setTextColor(TextView tv, int text_color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            tv.setTextColor(activity.getColor(text_color));
        else
            tv.setTextColor(ContextCompat.getColor(activity, text_color));
    }
}
