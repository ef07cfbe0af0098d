/*
 * Shows the detail of one survey record for checking. It reads the record's guid, table name, type
 * name and net id from the launching intent and posts them, with the current year, to the
 * selectSingleDetail endpoint. A worker thread parses the reply into a photo list and a
 * TaskEntity, both kept on the shared CheckPhoto info, then sends message 1001. The main-thread
 * handler then hides the spinner, builds the field views, shows the action buttons only when
 * fields exist, and fills the photo strip. The buttons pass the same CheckPhotoInfo to helper
 * classes, and a reported success returns RESULT_OK with the row's checkIndex and closes the
 * screen.
 */
package com.android.farming.monitor.manage.examine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.ShowPhotoActivity;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.xml.TaskEntity;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckDataActivity extends BaseActivity {

    public JSONObject jsonObject = new JSONObject();

    RecyclerView recyclerViewPhoto;
    ImageView photoView;

    TextView tvTabName;
    LinearLayout llContent;
    TaskEntity taskEntity;
    ProgressBar loadingProgress;

    CheckPhotoUtil checkPhotoUtil;
    SaveOrParseDataHelper saveOrParseDataHelper;

    AddTabDetailView addTabDetailView;

    ShowChangeTabName showChangeTabName;

    LinearLayout llButton;

    LinearLayout llPhotoView;

    CheckPhotoAdapter photoAdapter;

    /**
     * Photo paths from the reply. It is filled on the worker thread and read by the thumbnail
     * adapter, updatePhoto and the full-screen viewer.
     */
    public ArrayList<String> photoList = new ArrayList<>();
    /**
     * Index into photoList of the photo shown in the large view and highlighted in the strip. It
     * is reset to 0 whenever the strip is rebuilt.
     */
    int selectPhoto = 0;



    /**
     * Holds the CheckPhotoInfo that loadData fills from the intent and the reply, and that every
     * button action passes on to the helpers.
     */
    CheckPhoto checkPhoto = new CheckPhoto();

    /**
     * Created while the activity is constructed, so it runs on the main thread. It only acts on
     * 1001, which the worker sends after parsing whether or not parsing threw.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001) {
                //成功
                try {
                    // Stops before touching views when the activity is already finishing, since
                    // the reply can arrive after the user has left. This return also skips the
                    // button and photo steps below.
                    if (CheckDataActivity.this == null || CheckDataActivity.this.isFinishing()) {
                        return;
                    }
                    loadingProgress.setVisibility(View.GONE);
                    addView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Action buttons appear only when the parsed record has at least one field. If
                // parsing failed, taskEntity stays null and the buttons stay hidden.
                if (taskEntity != null && taskEntity.listEntity.size() > 0) {
                    llButton.setVisibility(View.VISIBLE);
                } else {
                    llButton.setVisibility(View.GONE);
                }
                // Runs outside the try block, so the photo strip is still set up even if addView
                // throws.
                addPhoto();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_data);
        initView();
    }

    private void initView() {
        initTileView("详情");
        photoView = findViewById(R.id.photo_view);
        recyclerViewPhoto = findViewById(R.id.recycler_view_photo);

        tvTabName = findViewById(R.id.tv_tab_name);
        llContent = findViewById(R.id.ll_content);
        loadingProgress = findViewById(R.id.loading_progress);
        llButton = findViewById(R.id.ll_button);
        llPhotoView = findViewById(R.id.ll_photo_view);

        findViewById(R.id.btn_update).setOnClickListener(listener);
        findViewById(R.id.btn_update_tab).setOnClickListener(listener);
        findViewById(R.id.btn_no_happen).setOnClickListener(listener);
        findViewById(R.id.btn_sure).setOnClickListener(listener);
        findViewById(R.id.photo_view).setOnClickListener(listener);

        checkPhotoUtil = new CheckPhotoUtil(this);
        saveOrParseDataHelper = new SaveOrParseDataHelper(this);
        addTabDetailView = new AddTabDetailView(this);
        // Kept hidden until the reply shows there are fields to act on.
        llButton.setVisibility(View.GONE);
        showChangeTabName = new ShowChangeTabName(this);
        loadData();



    }
    private void loadData() {
        //请求网络数据
        loadingProgress.setVisibility(View.VISIBLE);

        // The identifiers come from the launching intent; CheckImageAdapter supplies guid,
        // tableName, typeName, netID and checkIndex.
        checkPhoto.photoInfo.RecordID = getIntent().getStringExtra("guid");
        checkPhoto.photoInfo.type = "";
        checkPhoto.photoInfo.TableName = getIntent().getStringExtra("tableName");
        checkPhoto.photoInfo.typeName = getIntent().getStringExtra("typeName");
        checkPhoto.photoInfo.NetId = getIntent().getStringExtra("netID");
        tvTabName.setText(checkPhoto.photoInfo.typeName);
        RequestParams params = new RequestParams();
        params.put("guid", checkPhoto.photoInfo.RecordID);
        params.put("netId", checkPhoto.photoInfo.NetId);
        params.put("tableName", checkPhoto.photoInfo.TableName);
        // The current year is formatted by DateTimeTool.dfForYear and sent as "years".
        params.put("years", DateTimeTool.dfForYear.format(new Date()));
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectSingleDetail", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Parsing is done off the main thread, and its results reach the views only
                // through message 1001 on mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = response.getJSONObject("Data");
                            JSONArray jsonArray = object.getJSONArray("photoList");
                            // Cleared before refilling so that a repeated reply does not append
                            // duplicate paths.
                            photoList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                photoList.add(jsonArray.getString(i));
                            }

                            // A TaskEntity is built only when mFieldList is non-empty; otherwise
                            // taskEntity stays null and addView and the buttons skip it. A missing
                            // Data, photoList or mFieldList throws and lands in the catch below.
                            if (object.getJSONArray("mFieldList").length() > 0) {
                                taskEntity = saveOrParseDataHelper.parseTabResult(object, checkPhoto.photoInfo.TableName);
                                taskEntity.tabName = checkPhoto.photoInfo.typeName;
                                taskEntity.SqTabName = checkPhoto.photoInfo.TableName;
                                checkPhoto.photoInfo.taskEntity = taskEntity;
                                // uploadTime is taken from the parsed surveyDate. Name is set only
                                // when the reply has userName; otherwise it keeps its empty
                                // default.
                                checkPhoto.photoInfo.uploadTime = taskEntity.surveyDate;
                                if (object.has("userName")){
                                    checkPhoto.photoInfo.Name = object.getString("userName");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent after the try/catch, so the screen always leaves its loading state
                        // once a reply has arrived, even a malformed one.
                        mHandler.sendEmptyMessage(1001);
                    }
                }).start();


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure only the spinner is hidden. No 1001 message is sent, so the buttons
                // and the photo strip stay unset.
                loadingProgress.setVisibility(View.GONE);

            }
        });
    }

    //添加图片
    private void addPhoto(){
        // Builds a new adapter each time and shows the first photo. With no photos, the no_photo
        // placeholder is shown instead. The thumbnail row is shown only for two or more photos;
        // for example, one photo appears only in the large view.
        photoAdapter = new CheckPhotoAdapter();
        recyclerViewPhoto.setAdapter(photoAdapter);
        if (photoList.size() > 0){
            selectPhoto = 0;
            updatePhoto();
        } else {
            Glide.with(this).load(R.mipmap.no_photo).into(photoView);
        }

        if (photoList.size() > 1){
            llPhotoView.setVisibility(View.VISIBLE);
        } else {
            llPhotoView.setVisibility(View.GONE);
        }
    }


    /**
     * Field rows are added to llContent by AddTabDetailView only when the parsed entity has at
     * least one field.
     */
    private void addView() {
        if (taskEntity != null && taskEntity.listEntity.size() != 0) {
            addTabDetailView.addView(checkPhoto.photoInfo, llContent);
        }
    }

    /**
     * The first photo loads through thumbNoDefaultCb and any later selection through thumbCb.
     * Callers must make sure photoList is non-empty, because selectPhoto indexes it directly.
     */
    private void updatePhoto(){
        if (selectPhoto > 0){
            GlideUtil.thumbCb(this, photoList.get(selectPhoto), photoView);
        } else {
            GlideUtil.thumbNoDefaultCb(this, photoList.get(selectPhoto), photoView);
        }
    }

    /**
     * One listener serves all five clickable views and dispatches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_update://修改数据
                    checkPhotoUtil.seletType(checkPhoto.photoInfo);
                    break;

                case R.id.btn_update_tab://变更检查的方案
                    showChangeTabName.showList(checkPhoto.photoInfo);
                    break;

                case R.id.btn_no_happen://图片不发生
                    // Not-happened and confirm share the same outcome handling. A result of "1"
                    // closes the screen through refershData with RESULT_OK; any other result shows
                    // a failure toast and leaves the screen open.
                    checkPhotoUtil.showNoHappenDialog(checkPhoto.photoInfo, new ResultBack() {
                        @Override
                        public void onResultBack(Object result) {
                            dismissDialog();
                            if (result.equals("1")){
                                refershData();
                            } else {
                                makeToast("请求失败");
                            }
                        }
                    });
                    break;
                case R.id.btn_sure://确认发生
                    // Asks for confirmation first. Only on the positive button does it show a
                    // progress dialog and send the RecordID and TableName.
                    showAlertDialog("确认病虫害真实发生?", "确认", R.color.base_color, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            showDialog("请稍后...");
                            checkPhotoUtil.sureHappen(checkPhoto.photoInfo.RecordID, checkPhoto.photoInfo.TableName, new ResultBack() {
                                @Override
                                public void onResultBack(Object result) {
                                    dismissDialog();
                                    if (result.equals("1")){
                                        refershData();
                                    } else {
                                        makeToast("请求失败");
                                    }
                                }
                            });
                        }
                    });
                    break;
                case R.id.photo_view:
                    // Tapping the large photo does nothing when there are no photos. Otherwise it
                    // opens ShowPhotoActivity at the selected index with the full list.
                    if (photoList.size() == 0){
                        return;
                    }

                    Intent intent2 = new Intent(CheckDataActivity.this, ShowPhotoActivity.class);
                    intent2.putExtra("currentPosition", selectPhoto);

                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("list", photoList);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);

                    break;

            }
        }
    };


    //图片列表
    public class CheckPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(CheckDataActivity.this).inflate(R.layout.item_check_photo, parent, false);
            return new CheckPhotoAdapter.ViewContentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CheckPhotoAdapter.ViewContentHolder viewContentHolder = (CheckPhotoAdapter.ViewContentHolder) holder;

            // Position indexes photoList directly, so item count and data stay in step as long as
            // the list is not changed after the adapter is set.
            final String photoPath = photoList.get(position);

            GlideUtil.thumbCb(CheckDataActivity.this, photoPath, viewContentHolder.iv_img);

            // The item at selectPhoto gets the check mark and a coloured border; every other item
            // is reset to transparent, because holders are recycled.
            if (selectPhoto == position){
                viewContentHolder.select_img.setVisibility(View.VISIBLE);
                viewContentHolder.rl_img.setBackgroundResource(R.drawable.box_base_color_radius0);
            } else {
                viewContentHolder.select_img.setVisibility(View.GONE);
                viewContentHolder.rl_img.setBackgroundResource(R.color.all_trans);
            }

            // Tapping a thumbnail stores its position, reloads the large view and redraws every
            // item so the old highlight clears. Tapping the already selected item returns early.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPhoto == position){
                        return;
                    }
                    selectPhoto = position;
                    updatePhoto();
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;

            public ImageView iv_img;
            public RelativeLayout rl_img;

            public ImageView select_img;


            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                iv_img = itemView.findViewById(R.id.iv_img);
                rl_img = itemView.findViewById(R.id.rl_img);
                select_img = itemView.findViewById(R.id.select_img);

            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 with RESULT_OK and a guid extra is treated as a completed change. The
        // screen then closes the same way as after a confirmation.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("guid") != null) {
                refershData();
            }
        }
    }

    /**
     * Returns the checkIndex it was started with (0 if absent) under RESULT_OK, then finishes. The
     * caller uses that index to refresh; CheckImageAdapter starts this screen with request code
     * 1002.
     */
    private void refershData(){
        int checkIndex = getIntent().getIntExtra("checkIndex",0);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("checkIndex", checkIndex);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


}
