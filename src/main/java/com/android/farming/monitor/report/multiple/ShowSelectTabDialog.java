/*
 * Shows a dialog where the user picks what to record in a multi-collect activity. It offers two
 * kinds of entry: survey tabs taken from the supplied task list, leaving out SurveyType 10, and
 * disease or pest names from a dictionary for the optional "other" task, split into two lists. The
 * dialog view is built once, on the first showDialog call; later calls refresh the adapters and
 * show it again, so selections, lists and the current panel carry over between openings.
 * Confirming an entry records it in the selection maps, passes the object to resultBack and
 * dismisses the dialog. Name lists are read from the local dictionary first and then replaced by
 * an HTTP response, which is also written back to that dictionary.
 */
package com.android.farming.monitor.report.multiple;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.entity.DictionaryData;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.entity.TaskRule;
import com.android.farming.monitor.report.help.InitializeDataHelper;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.sqlite.cebaodb.CebaoDataBaseUtil;
import com.android.farming.sqlite.cebaodb.FileDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.xml.FieldEntity;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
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
import org.json.JSONObject;

public class ShowSelectTabDialog {

    /**
     * recyclerView holds the task tabs through TabListAdapter; recyclerView1 shows list1 and
     * recyclerView2 shows list2 through NameListAdapter.
     */
    RecyclerView recyclerView,recyclerView1,recyclerView2;
    AlertDialog dialog;
    ResultBack resultBack;
    TextView tv_type1,tv_type2,tv_title1;
    LinearLayout llView;
    LinearLayout refreshView;
    MaterialRefreshLayout refreshLayout;
    /**
     * Both adapters are recreated whenever the name lists are reloaded, so a reference kept from
     * an earlier load no longer belongs to the visible list.
     */
    NameListAdapter adapter1,adapter2;
    ProgressBar loadingProgress;
    ImageView ivRefreh;
    View line;
    TabListAdapter tabListAdapter;
    /**
     * A filtered copy built in the constructor; the caller's list is never modified.
     */
    List<MultipleTask> multipleTaskList;
    TaskRule otherTask;
    MultipleCollectActivity activity;
    /**
     * After a network load, list1 holds entries whose TypeName contains "病害" or neither keyword,
     * and list2 holds entries containing "虫害".
     */
    List<DictionaryData> list1 = new ArrayList<>(),list2 = new ArrayList<>();
    /**
     * 1 shows the task tab list and 2 shows the other-names panel; it is forced to 2 when
     * surveyType is 1, or when an other task exists but no tasks survived filtering.
     */
    int type = 1;
    Map<String,String> selectTab = new HashMap<>();//选中的tab
    /**
     * Keyed and valued by the same name, so adding a name twice leaves one entry; its rows then
     * show a disabled "已添加" button.
     */
    Map<String,String> selectDisName = new HashMap<>();//选中的疾病
    /**
     * Names containing "未知" are kept in a list rather than the map, so the same unknown entry can
     * be added several times; their number is capped by the "unknownCount" preference.
     */
    List<String> selectUnknowDisNames = new ArrayList<>();//选中的未知疾病
    /**
     * 0 selects the pest layouts and labels, any other value the 疫情 ones; 1 also fixes the panel
     * so the type switch ignores clicks.
     */
    int surveyType;
    InitializeDataHelper initializeDataHelper;

    /**
     * Only stores the arguments and filters the tasks. For example, three tasks where one has
     * SurveyType 10 give two rows. No views are created until showDialog.
     */
    public ShowSelectTabDialog(MultipleCollectActivity activity, List<MultipleTask> multipleTaskList, TaskRule otherTask, int surveyType, ResultBack resultBack){
        this.activity = activity;
        this.multipleTaskList = new ArrayList<>();
        for (MultipleTask multipleTask:multipleTaskList){
            if (multipleTask.taskRule.SurveyType!=10){
                this.multipleTaskList.add(multipleTask);
            }
        }
        this.otherTask = otherTask;
        this.surveyType = surveyType;
        this.resultBack = resultBack;
        // For surveyType 1 the dialog opens on the name panel.
        if(surveyType==1) type = 2;
        initializeDataHelper = new InitializeDataHelper(activity);
    }

    /**
     * 删除已选的tab
     * @param tableName
     */
    public void deleteTab(String tableName){
        // Only changes the map; the row's button goes back to "添加" when the adapter next rebinds,
        // which showDialog triggers.
        if(selectTab.containsKey(tableName)){
            selectTab.remove(tableName);
        }
    }

    /**
     * 删除已选的name
     */
    public void deleteName(String name){
        // Known names are removed from the map by name.
        if(selectDisName.containsKey(name)){
            selectDisName.remove(name);
        }
        // Unknown names are not stored by key, so any name containing "未知" drops the most recently
        // added unknown entry. This frees one slot under the unknownCount limit.
        if(selectUnknowDisNames.size()>0&&name.contains("未知")){
            selectUnknowDisNames.remove(selectUnknowDisNames.size()-1);
        }
    }

    /**
     * 默认已选的tab
     * @param defaultTabName
     */
    public void addDefaultTab(String defaultTabName){
        // Marks a table as already chosen before the dialog opens; its row is disabled only if
        // MultipleCollectUtil.canAddMoreTab returns false for that task.
        selectTab.put(defaultTabName,defaultTabName);
    }

    public void showDialog(){
        // The view, listeners and adapters are created only on the first call; a dialog that
        // already exists is reused.
        if(dialog == null){
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view;
            if (surveyType==0) view = inflater.inflate(R.layout.view_select_tab, null);
            else view = inflater.inflate(R.layout.view_select_jianyitab, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setView(view);
            dialog = dialogBuilder.create();
            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            initDialogView(view);
            initData();
        }
        // Rebinds every list so that changes made through deleteTab, deleteName or addDefaultTab
        // since the last showing appear on the buttons.
        if (tabListAdapter!=null) tabListAdapter.notifyDataSetChanged();
        if (adapter1!=null) adapter1.notifyDataSetChanged();
        if (adapter2!=null) adapter2.notifyDataSetChanged();
        dialog.show();
        // After show(), the window is stretched to the full screen width and keeps its current
        // height.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
    }

    private void initData(){
        if (surveyType==0) {
            tv_type1.setText("病虫害");
            tv_type2.setText("其它病虫害");
        }else{
            tv_type1.setText("疫情调查");
            tv_type2.setText("其它疫情调查");
        }
        // Without an other task, only the tab list is offered and the switch is hidden. With an
        // other task but no remaining tasks, the dialog goes straight to the name panel.
        if (otherTask==null){
            tv_type2.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if (multipleTaskList.size()==0){
            type = 2;
            tv_type1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (surveyType==0) tv_type2.setText("其它病虫害");
            else tv_type1.setText("其它疫情调查");
        }
        // Applies the chosen type to the views and may start loading names.
        initTab();
    }

    private void initDialogView(View view){
        refreshView = view.findViewById(R.id.refresh_view);
        ivRefreh = view.findViewById(R.id.iv_refreh);
        loadingProgress = view.findViewById(R.id.loading_progress);
        tv_type1 = view.findViewById(R.id.tv_type1);
        tv_type2 = view.findViewById(R.id.tv_type2);
        line = view.findViewById(R.id.line);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        llView = view.findViewById(R.id.ll_view2);
        tv_title1 = view.findViewById(R.id.tv_title1);
        refreshLayout = view.findViewById(R.id.refresh);
        // Load-more is disabled. A pull-to-refresh ends the pull gesture at once and reloads;
        // progress is then shown through the dialog's own indicators.
        refreshLayout.setLoadMore(false);
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The type switch is wired only when an other task exists; otherwise tapping the labels
        // does nothing.
        if (otherTask!=null){
            tv_type1.setOnClickListener(listener);
            tv_type2.setOnClickListener(listener);
        }
        tabListAdapter = new TabListAdapter();
        recyclerView.setAdapter(tabListAdapter);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_type1:
                    // With surveyType 1 both panels are already visible, so switching is ignored.
                    if (surveyType==1) return;
                    // The panel is rebuilt only when the type actually changes.
                    if (type!=1){
                        type = 1;
                        initTab();
                    }
                    break;
                case R.id.tv_type2:
                    if (surveyType==1) return;
                    if (type!=2){
                        type = 2;
                        initTab();
                    }
                    break;
            }
        }
    };

    private void initTab(){
        // surveyType 0 shows one panel at a time; other survey types show both the tab list and
        // the name panel together.
        if (surveyType==0) {
            tv_type1.setSelected(type == 1 ? true : false);
            tv_type2.setSelected(type == 2 ? true : false);
            recyclerView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (type==2){
            if (otherTask==null) return;
            // Loading starts only while both lists are empty. Returning to the name panel after a
            // successful load reuses the lists, and only pull-to-refresh fetches again.
            if (list1.size() + list2.size() == 0) {//无数据
                // dic is a field rather than a local so the nested callbacks below can read it
                // after it is assigned inside the try block.
                dic = "";
                // SurveyType 7 uses the plant name as the dictionary key. Other types use the
                // dictionaries value of the table's entry in addExtraMap; an exception there is
                // printed and leaves dic empty.
                if (otherTask.SurveyType==7){
                    dic = activity.taskListEntity.PlantName;
                }else{
                    try {
                        dic = activity.addExtraMap.get(otherTask.TableName).dictionaries;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (dic.equals("")) return;
                CebaoDataBaseUtil db = new CebaoDataBaseUtil(activity);
                // Three checkData calls run one after another, each started from the previous
                // one's callback: the plain key, the key plus "病害", and the key plus "虫害".
                // loadData runs only after the last one reports back.
                db.checkData(dic, new ResultBack() {
                    @Override
                    public void onResultBack(Object o) {
                        db.checkData(dic + "病害", new ResultBack() {
                            @Override
                            public void onResultBack(Object o) {
                                db.checkData(dic + "虫害", new ResultBack() {
                                    @Override
                                    public void onResultBack(Object o) {
                                        loadData();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Fills each still-empty list from the local dictionary. For SurveyType 7 the key is split by
     * suffix, so "水稻" reads "水稻病害" into list1 and "水稻虫害" into list2; other types read the same key
     * into both lists.
     */
    private void initLocalData(String dic){
        if (list1.size() == 0) {//无数据
            SystemDataBaseUtil sys = new SystemDataBaseUtil();
            if (otherTask.SurveyType==7){
                list1 = sys.getDictionaryList(dic + "病害");
            }else{
                list1 = sys.getDictionaryList(dic);
            }
            sys.close();
            adapter1 = new NameListAdapter(list1,1);
            recyclerView1.setAdapter(adapter1);
        }
        if (list2.size() == 0) {//无数据
            SystemDataBaseUtil sys = new SystemDataBaseUtil();
            if (otherTask.SurveyType==7){
                list2 = sys.getDictionaryList(dic + "虫害");
            }else{
                list2 = sys.getDictionaryList(dic);
            }
            sys.close();
            adapter2 = new NameListAdapter(list2,1);
            recyclerView2.setAdapter(adapter2);
        }
    }

    /**
     * Shared with initTab's callbacks; loadData declares its own local dic, which hides this
     * field.
     */
    String dic="";
    /**
     * Chooses the key and endpoint. SurveyType 7 sends the plant name to
     * /common/selectTBDictionaryDataNew; other types send the table's dictionaries value to
     * /common/selectDictionaryData. An exception while reading it sends an empty key, which
     * getNameList ignores.
     */
    private void loadData() {
        if (otherTask.SurveyType==7){
            getNameList(activity.taskListEntity.PlantName,"/common/selectTBDictionaryDataNew");
        }else{
            String dic;
            try {
                dic = activity.addExtraMap.get(otherTask.TableName).dictionaries;
            } catch (Exception e) {
                e.printStackTrace();
                dic = "";
            }
            getNameList(dic,"/common/selectDictionaryData");
        }
    }

    /**
     * 获取病虫害名称
     */
    private void getNameList(final String dic, String url) {
        // An empty key means there is nothing to look up, so no local read and no request take
        // place.
        if (dic.equals("")) return;
        // Local entries are shown first, so the lists appear before the network answers.
        initLocalData(dic);
        // With no local data, a full progress indicator replaces the panel. Otherwise the lists
        // stay visible and only the refresh icon spins; the full indicator is hidden only on the
        // first call.
        if (list1.size() + list2.size() == 0) {//无数据
            loadingProgress.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }else{
            if (isFirstLoad) loadingProgress.setVisibility(View.GONE);
            Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.loading_animation);
            ivRefreh.startAnimation(operatingAnim);
        }
        isFirstLoad = false;
        // The key is sent as the typeName parameter of a POST request.
        RequestParams params = new RequestParams();
        params.put("typeName", dic);
        AsyncHttpClientUtil.postCb(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Once the activity is finishing, the response is dropped and neither the database
                // nor the views are touched.
                if (activity == null || activity.isFinishing()) return;
                try {
                    SystemDataBaseUtil sys = new SystemDataBaseUtil();
                    JSONArray data = response.getJSONArray("Data");
                    // Old rows are cleared before inserting the response. A key containing "疫情"
                    // clears that key itself; any other key clears its "病害" and "虫害" variants. All
                    // returned entries are then inserted.
                    if (dic.contains("疫情")) {
                        sys.clearDiationary(dic);
                    }else{
                        sys.clearDiationary(dic + "病害");
                        sys.clearDiationary(dic + "虫害");
                    }
                    sys.insertDiationary(data);
                    sys.close();
                    Gson gson = new Gson();
                    // The lists are cleared in place and refilled by TypeName. For example, "水稻病害"
                    // goes to list1, "水稻虫害" to list2, and a TypeName with neither keyword to
                    // list1.
                    list1.clear();list2.clear();
                    for (int i = 0; i < data.length(); i++) {
                        DictionaryData dictionary = gson.fromJson(data.getJSONObject(i).toString(), DictionaryData.class);
                        if (dictionary.TypeName.contains("病害")){
                            list1.add(dictionary);
                        }else if(dictionary.TypeName.contains("虫害")){
                            list2.add(dictionary);
                        }else{
                            list1.add(dictionary);
                        }
                    }
                } catch (Exception e) {
                    // A parse or database error leaves the lists as far as they were filled; the
                    // views below are still updated.
                    e.printStackTrace();
                }
                if (activity == null || activity.isFinishing()) return;
                loadingProgress.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                refreshLayout.finishRefreshLoadMore();
                initOtherData();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure only the indicators are hidden; whatever the local read put in the
                // lists stays on screen.
                loadingProgress.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * True until getNameList has run once; it decides whether the full progress indicator is
     * hidden while local data exists.
     */
    boolean isFirstLoad = true;
    private void initOtherData() {
        // Both lists empty after a load counts as a failure for the user.
        if (list1.size() + list2.size() == 0) activity.makeToast("加载失败");
        // The second section is hidden when there are no "虫害" entries.
        if (list2.size() == 0) {
            tv_title1.setVisibility(View.GONE);
            llView.setVisibility(View.GONE);
        }else{
            llView.setVisibility(View.VISIBLE);
        }
        // New adapters are bound so the recycler views display the refilled lists.
        adapter1 = new NameListAdapter(list1,1);
        recyclerView1.setAdapter(adapter1);
        adapter2 = new NameListAdapter(list2,1);
        recyclerView2.setAdapter(adapter2);
    }


    /**
     * Binds one row per filtered task, showing its name, cycle, photo and an add button.
     */
    class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_select_tab, parent, false);
            ViewContentHolder holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
            final ViewContentHolder holder = (ViewContentHolder) holder1;
            final MultipleTask data = multipleTaskList.get(i);
            holder.textViewName.setText(data.taskRule.TabOtherName);
            holder.textViewDate.setText(data.taskRule.showCycle);
            // The add button and the first marker appear only for tasks that are in their cycle.
            if (data.taskRule.isInCycle) {
                holder.btnSearch.setVisibility(View.VISIBLE);//显示按钮
                holder.tvType1.setVisibility(View.VISIBLE);
            }else{
                holder.btnSearch.setVisibility(View.GONE);//隐藏按钮
                holder.tvType1.setVisibility(View.GONE);
            }
            // A selected tab is disabled only when its task allows no more tabs; tasks that allow
            // more stay addable after being chosen.
            if (selectTab.containsKey(data.taskRule.TableName) && !MultipleCollectUtil.canAddMoreTab(data)) {
                holder.btnSearch.setText("已添加");
                holder.btnSearch.setEnabled(false);
            } else {
                holder.btnSearch.setText("添加");
                holder.btnSearch.setEnabled(true);
            }
            // The point block is shown only for SurveyType 4 tasks.
            holder.ll_point.setVisibility(data.taskRule.SurveyType==4? View.VISIBLE:View.GONE);
            holder.textViewDate.setVisibility(View.GONE);
            holder.tvType2.setVisibility(View.GONE);
            // The cycle date shows when the task is in its cycle or has no cycle message;
            // otherwise the message replaces it in tvType2.
            if (data.taskRule.isInCycle){
                holder.textViewDate.setVisibility(View.VISIBLE);
            }else if (data.taskRule.tabCycleMessage.equals("")){
                holder.textViewDate.setVisibility(View.VISIBLE);
            }else{
                holder.tvType2.setVisibility(View.VISIBLE);
                holder.tvType2.setText(data.taskRule.tabCycleMessage);
            }
            Glide.with(activity).load(data.taskRule.PhotoPath).placeholder(R.mipmap.img_defalt_round).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_photo);
            holder.btnSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The per-land limit is checked before asking for confirmation; a refusal
                    // shows its own message.
                    if (!canAddTab(data)) return;
                    String message = "确定发现" +  data.taskRule.TabOtherName + "?";
                    if(data.taskRule.SurveyType==4)
                        message = activity.getResources().getString(R.string.add_pointtab_sure);
                    // On confirmation the table name is recorded, the task is passed to resultBack
                    // and the dialog closes.
                    activity.showAlertDialog(message, "确定", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            tabListAdapter.notifyDataSetChanged();
                            selectTab.put(data.taskRule.TableName,data.taskRule.TableName);
                            resultBack.onResultBack(data);
                            dialog.dismiss();
                        }
                    });
                }
            });
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(data.taskRule.PhotoPath);
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    intent.putExtra("currentPosition", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", list);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens the tab explanation only when the task has messages to
                    // show.
                    if(data.taskEntity.messageList.size()>0)
                        initializeDataHelper.showTabExplanation(data.taskEntity.messageList,data.taskEntity.SqTabName,"",1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return multipleTaskList.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView textViewName,textViewDate;
            TextView tvType1,tvType2;
            public Button btnSearch;
            ImageView iv_photo;
            RelativeLayout ll_point;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                textViewName = v.findViewById(R.id.tv_name);
                btnSearch = v.findViewById(R.id.btn_search);
                textViewDate = v.findViewById(R.id.tv_date);
                iv_photo = v.findViewById(R.id.iv_photo);
                tvType1 = v.findViewById(R.id.tv_type1);
                tvType2 = v.findViewById(R.id.tv_type2);
                ll_point = v.findViewById(R.id.ll_point);
            }
        }
    }

    /**
     * Holds the list by reference, so list1 and list2, which are cleared in place, are the same
     * objects it displays.
     */
    class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<DictionaryData> list;
        int typeIndex;
        NameListAdapter(List<DictionaryData> list,int typeIndex){
            this.list = list;
            this.typeIndex = typeIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup view;
            if (surveyType==0) view = (ViewGroup) inflater.inflate(R.layout.item_select_disname, parent, false);
            else view = (ViewGroup) inflater.inflate(R.layout.item_select_jianyi_disname, parent, false);
            ViewContentHolder holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
            ViewContentHolder holder = (ViewContentHolder) holder1;
            final DictionaryData data = list.get(i);
            holder.textViewName.setText(data.name);
            // A TextView measures the wider of its text and its hint, so setting the hint to the
            // longest name gives every cell in a group of three the same width.
            holder.textViewName.setHint(getMaxName(i));
            if (selectDisName.containsKey(data.name)) {
                holder.btnAdd.setText("已添加");
                holder.btnAdd.setEnabled(false);
            } else {
                holder.btnAdd.setText("添加");
                holder.btnAdd.setEnabled(true);
            }
            Glide.with(activity).load(data.imageUrl).placeholder(R.mipmap.img_defalt_round).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_photo);
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StrUtil.isNull(data.imageUrl)) return;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(data.imageUrl);
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    intent.putExtra("currentPosition", 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", list);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unknown entries are limited by the "unknownCount" preference. With a count
                    // of 2 and two unknown entries already added, a third is refused. A missing
                    // value, or a count of zero or less, sets no limit.
                    String countStr = SharedPreUtil.read("unknownCount");
                    if(!StrUtil.isNull(countStr)) {
                        int count = StrUtil.convertInt(countStr);
                        if(count>0&&data.name.contains("未知")&&selectUnknowDisNames.size()>=count){
                            activity.showSureDialog("未知病虫害已超过一次性添加上限!");
                            return;
                        }
                    }
                    // The per-land occurrence limit runs after the unknown-entry check.
                    if (!canAddTab(data)) return;
                    activity.showAlertDialog("确定发现" + data.name + "?", "确定", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            // Rebinding the tab list resets the tab buttons' display state.
                            tabListAdapter.notifyDataSetChanged();//重置tab的显示状态
                            // Known names go into the map, which disables their button; unknown
                            // names go into the list, so their button stays enabled for more
                            // additions.
                            if (!data.name.contains("未知")) {
                                selectDisName.put(data.name,data.name);
                            }else{
                                selectUnknowDisNames.add(data.name);
                            }
                            resultBack.onResultBack(data);
                            dialog.dismiss();
                        }
                    });

                }
            });
        }

        /**
         * 获取当前三个疾病中最大的名称
         * @param i
         * @return
         */
        private String getMaxName(int i){
            // Treats positions as groups of three (i / 3) and returns the longest name in the
            // current item's group. Index 4 compares items 3, 4 and 5, and so does index 5. A last
            // group that is not full is handled by the bounds checks.
            String dName = list.get(i).name;
            List<String> list1 = new ArrayList<>();
            list1.add(dName);
            switch (i % 3) {
                case 0:
                    if (i + 1 < list.size()) {//存在右侧该项
                        list1.add(list.get(i + 1).name);
                    }
                    if (i + 2 < list.size()) {//存在右侧第二项
                        list1.add(list.get(i + 2).name);
                    }
                    break;
                case 1:
                    if (i + 1 < list.size()) {
                        list1.add(list.get(i + 1).name);
                    }
                    list1.add(list.get(i - 1).name);
                    break;
                case 2:
                    list1.add(list.get(i - 1).name);
                    list1.add(list.get(i - 2).name);
                    break;
            }
            // On equal length the later name wins, because only a strictly longer current name is
            // kept. With "稻瘟病", "纹枯病" and "螟虫" at index 0, the result is "纹枯病".
            for(String name:list1){
                if(dName.length()>name.length()) continue;
                dName = name;
            }
            return dName;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView textViewName;
            public Button btnAdd;
            ImageView iv_photo;

            public ViewContentHolder(View v) {
                super(v);
                rootView = v;
                textViewName = v.findViewById(R.id.tv_name);
                btnAdd = v.findViewById(R.id.btn_add);
                iv_photo = v.findViewById(R.id.iv_photo);
            }
        }
    }

    /**
     * Decides whether another occurrence may be recorded on the current land. It returns true when
     * there is no land info, when the landHappenCount preference is zero or less, or when the
     * message preference is empty. Otherwise it counts earlier records and refuses once the count
     * reaches the limit, showing the message followed by the tab or disease name.
     */
    private boolean canAddTab(Object obj){
        if(activity.plantLandInfo==null) return true;
        int happenCount = StrUtil.convertInt(SharedPreUtil.read("landHappenCount"));
        String bottomMessage = SharedPreUtil.read("landHappenCountMessage");
        if(happenCount<=0||bottomMessage.equals("")) return true;
        String landId = activity.plantLandInfo.guid;
        int count = 0;
        FileDataBaseUtil util = new FileDataBaseUtil();
        // For a task, tasks that canAddMoreTab allows pass at once. Otherwise every isHappen field
        // greater than 0 in the land's last records of that table is counted.
        if(obj instanceof MultipleTask){
            MultipleTask task = (MultipleTask) obj;
            if (MultipleCollectUtil.canAddMoreTab(task)) return true;
            String tabName = task.taskRule.TabOtherName;
            bottomMessage +=tabName;
            List<TaskEntity> listTask = util.queryLastByLandId(landId,task.taskRule.TableName);
            for (TaskEntity entity :listTask){
                for (FieldEntity field:entity.listEntity){
                    if (field.fieldName.equals("isHappen")&&StrUtil.convertInt(field.textValue)>0){
                        count++;
                    }
                }
            }
            util.close();
        }
        // For a name, unknown entries always pass. Otherwise a record counts when its isHappen is
        // exactly "1" and its diseasesName equals the name, read from the other task's table.
        if(obj instanceof DictionaryData){
            DictionaryData data = (DictionaryData)obj;
            if(data.name.contains("未知")) return true;
            bottomMessage +=data.name;
            List<TaskEntity> listTask = util.queryLastByLandId(landId, otherTask.TableName);
            for (TaskEntity entity :listTask){
                String isHappen = "";
                String diseasesName = "";
                for (FieldEntity field:entity.listEntity){
                    if (field.fieldName.equals("isHappen")){
                        isHappen = field.textValue;
                    }
                    if (field.fieldName.equals("diseasesName")){
                        diseasesName = field.textValue;
                    }
                }
                if(isHappen.equals("1")&&diseasesName.equals(data.name)){
                    count++;
                }
            }
            util.close();
        }
        // With a limit of 2, two matching records already refuse a third, because the test is
        // count >= happenCount.
        if(count>=happenCount){
            activity.showSureDialog(bottomMessage);
            return false;
        }else{
            return true;
        }
    }
}
