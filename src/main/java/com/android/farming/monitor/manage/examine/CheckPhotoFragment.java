/*
 * Displays one record under review: a main photo with previous and next arrows, a thumbnail strip,
 * and the record's table contents drawn into llContent. The host must call setActivity and setData
 * before the view is built. When the record has no parsed taskEntity yet, viewLoad fetches it,
 * parses it on a worker thread and posts to mHandler, which draws the content and photos.
 * Otherwise the cached data is shown at once. The arrows walk the photo list and, at either end,
 * ask the host activity for the neighbouring record.
 */
package com.android.farming.monitor.manage.examine;

import android.app.Activity;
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
import com.android.farming.fragment.BaseFragment;
import com.android.farming.monitor.report.help.SaveOrParseDataHelper;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.bumptech.glide.Glide;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckPhotoFragment extends BaseFragment {
    RecyclerView recyclerViewPhoto;
    ImageView photoView;
    ImageView photoLoad;
    ProgressBar loadingProgress;
    ImageView ivReduce;
    ImageView ivAdd;
    TextView tvCount;
    TextView tvTabName;
    LinearLayout llContent;
    Activity activity;
    /**
     * Record object shared with the host. loadData fills its photoList, taskEntity and Name, and
     * the views read from it.
     */
    CheckPhoto.CheckPhotoInfo checkPhotoInfo;
    /**
     * Index of this record among count records. It decides which arrow is hidden and sets the
     * n/count label.
     */
    int position;
    int count;
    /**
     * Index into checkPhotoInfo.photoList of the photo in the main view, which is also the
     * highlighted thumbnail.
     */
    int selectPhoto = 0;
    LinearLayout llButton;
    LinearLayout llPhotoView;
    CheckPhotoAdapter photoAdapter;
    SaveOrParseDataHelper saveOrParseDataHelper;
    AddTabDetailView addTabDetailView;
    View rootView;
    /**
     * True while a request is running, so viewLoad and refreshLoad do not start a second one.
     */
    boolean loading;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_check_photo_new, container, false);
        return rootView;
    }

    @Override
    protected void initView(View view) {
        buildView();
        initView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void viewLoad() {
        initButtom();
        if(loading){
            return;
        }
        // A null taskEntity, or one with an empty listEntity, counts as not loaded: the animated
        // loading image is shown and a fetch starts. Otherwise the cached record is drawn at once.
        if(checkPhotoInfo.taskEntity==null||checkPhotoInfo.taskEntity.listEntity.size()==0){
            Glide.with(activity).load(R.mipmap.icon_loading).into(photoLoad);
            loadData();
        }
        else{
            loadingProgress.setVisibility(View.GONE);
            addPhoto();
            addView();
        }
    }

    @Override
    protected void refreshLoad() {
        initButtom();
        if(loading){
            // A fetch started earlier is still running, so only the progress indicator is shown
            // again.
            loadingProgress.setVisibility(View.VISIBLE);
            return;
        }
        if((checkPhotoInfo.taskEntity==null||checkPhotoInfo.taskEntity.listEntity.size()==0)&&!loading){
            loadData();
        }
        else{
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void initButtom(){
        // llButton belongs to the host and arrives through setActivity. It is shown only while
        // this record has at least one list entry.
        if(checkPhotoInfo.taskEntity==null||checkPhotoInfo.taskEntity.listEntity.size()<=0){
            llButton.setVisibility(View.GONE);
        }else{
            llButton.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Must be called before the view is built, because initView and the loaders use activity and
     * initButtom uses llButton.
     */
    public void setActivity(Activity activity, LinearLayout llButton) {
      this.activity=activity;
      this.llButton=llButton;
    }
    /**
     * Must also be called before the view is built, because initView reads position, count and
     * checkPhotoInfo.
     */
    public void setData(CheckPhoto.CheckPhotoInfo checkPhotoInfo,int position,int count) {
       this.position=position;
       this.count=count;
       this.checkPhotoInfo=checkPhotoInfo;
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.photo_view:
                    // Opens the full-screen viewer on the whole photo list at the selected index.
                    // Does nothing when there are no photos.
                    if(checkPhotoInfo.photoList.size()==0){
                        return;
                    }
                    Intent intent = new Intent(activity, ShowPhotoActivity.class);
                    intent.putExtra("currentPosition",selectPhoto);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", checkPhotoInfo.photoList);   //     设置Bundle
                    intent.putExtras(bundle);
                    activity.startActivity(intent); //启动
                    break;
                case R.id.iv_reduce:
                    // At the first photo the previous arrow moves to the previous record through
                    // the host's reduceView. This path needs no adapter, so it works before the
                    // photos load.
                    if(selectPhoto==0){//已是第一张图片，切换页面
                        if(activity instanceof CheckPhotoDetailActivity) {
                            ((CheckPhotoDetailActivity) activity).reduceView();
                        }
                        if(activity instanceof CheckPhotoActivity) {
                            ((CheckPhotoActivity) activity).reduceView();
                        }
                    }
                    else{
                        // photoAdapter is created only in addPhoto, so stepping through photos
                        // does nothing before the data has been shown.
                        if(photoAdapter==null){
                            return;
                        }
                        selectPhoto--;
                        updatePhoto();
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_add:
                    // Steps to the next photo until the last one, then asks the host for the next
                    // record. With 3 photos and selectPhoto at 2, 2 < 2 fails and addView is
                    // called; with an empty list, 0 < -1 also fails.
                    if(selectPhoto<checkPhotoInfo.photoList.size()-1){
                        if(photoAdapter==null){
                            return;
                        }
                        selectPhoto++;
                        updatePhoto();
                        photoAdapter.notifyDataSetChanged();
                    }
                    else{
                        if(activity instanceof CheckPhotoDetailActivity) {
                            ((CheckPhotoDetailActivity) activity).addView();
                        }
                        if(activity instanceof CheckPhotoActivity) {
                            ((CheckPhotoActivity) activity).addView();
                        }
                    }
                    break;

            }
        }
    };
    private void buildView(){
        photoView =  rootView.findViewById(R.id.photo_view);
        photoLoad =  rootView.findViewById(R.id.photo_load);
        ivReduce =  rootView.findViewById(R.id.iv_reduce);
        ivAdd =   rootView.findViewById(R.id.iv_add);
        tvCount =  rootView.findViewById(R.id.tv_count);
        tvTabName =  rootView.findViewById(R.id.tv_tab_name);
        llContent =  rootView.findViewById(R.id.ll_content);
        loadingProgress = rootView.findViewById(R.id.loading_progress);
        recyclerViewPhoto = rootView.findViewById(R.id.recycler_view_photo);
        llPhotoView = rootView.findViewById(R.id.ll_photo_view);
        rootView.findViewById(R.id.iv_reduce).setOnClickListener(listener);
        rootView.findViewById(R.id.iv_add).setOnClickListener(listener);
        rootView.findViewById(R.id.photo_view).setOnClickListener(listener);
    }

    private void initView() {
        // INVISIBLE keeps the arrows' space in the layout. With count 1 both arrows are hidden.
        if(position==0){//第一条隐藏上一条按钮
            ivReduce.setVisibility(View.INVISIBLE);
        }
        if(position==count-1){//最后一条隐藏下一条按钮
            ivAdd.setVisibility(View.INVISIBLE);
        }
        // The counter is 1-based, so position 2 of 10 reads 3/10.
        tvCount.setText((position+1)+"/"+count);//设置序号
        tvTabName.setText(checkPhotoInfo.typeName);
        // The thumbnail strip stays hidden until addPhoto finds more than one photo.
        llPhotoView.setVisibility(View.GONE);
        saveOrParseDataHelper = new SaveOrParseDataHelper(activity);//表格数据解析类
        addTabDetailView = new AddTabDetailView(activity);//添加表格View
    }
    private void updatePhoto(){
        // The first photo and the others are loaded through two different GlideUtil helpers.
        if(selectPhoto>0){
            GlideUtil.thumbCb(activity,checkPhotoInfo.photoList.get(selectPhoto), photoView);
        }
        else{
            GlideUtil.thumbNoDefaultCb(activity,checkPhotoInfo.photoList.get(selectPhoto),photoView);
        }
    }
    //按照表名加载数据
    private void loadData(){
        loadingProgress.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("guid",checkPhotoInfo.RecordID);
        params.put("netId",checkPhotoInfo.NetId);
        params.put("tableName",checkPhotoInfo.TableName);
        // years is the current year formatted with DateTimeTool.dfForYear.
        params.put("years", DateTimeTool.dfForYear.format(new Date()));
        // Set before the request. It is cleared in onFailure, or in the handler after a success.
        loading=true;
        AsyncHttpClientUtil.postCb("/ceBaoFunction/selectSingleDetail",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Parsing runs on a new thread, and its results reach the views only through
                // mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject dataObject = response.getJSONObject("Data");
                            JSONArray list = dataObject.getJSONArray("photoList");
                            // The photo list is replaced, not appended to, so a repeated load does
                            // not duplicate photos.
                            checkPhotoInfo.photoList.clear();
                            for (int j = 0; j < list.length(); j++) {
                                checkPhotoInfo.photoList.add(list.getString(j));
                            }
                            JSONArray mFieldList = dataObject.getJSONArray("mFieldList");
                            // taskEntity and Name are set only when mFieldList has entries.
                            // Otherwise the record stays unloaded and llButton stays hidden.
                            if (mFieldList.length() > 0) {
                                checkPhotoInfo.taskEntity = saveOrParseDataHelper.parseTabResult(dataObject,checkPhotoInfo.TableName);
                                if(dataObject.has("userName")) {
                                    checkPhotoInfo.Name = dataObject.getString("userName");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent whether or not parsing threw, so loading is cleared after every
                        // successful response.
                        mHandler.sendEmptyMessage(1001);
                    }
                }).start();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Nothing is drawn on failure, but clearing loading lets the next viewLoad or
                // refreshLoad try again.
                loadingProgress.setVisibility(View.GONE);
                loading = false;
            }
        });
    }
    //适配图片列表
    private void addPhoto(){
        // Each call makes a new adapter and resets the selection to the first photo.
        photoAdapter = new CheckPhotoAdapter();
        recyclerViewPhoto.setAdapter(photoAdapter);
        if(checkPhotoInfo.photoList.size()>0){
            selectPhoto = 0;//选中第一张
            updatePhoto();
        }
        else{
            Glide.with(activity).load(R.mipmap.no_photo).into(photoView);
        }
        // isVisible comes from BaseFragment. The strip appears only when there is more than one
        // photo to choose from and the page is visible.
        if(checkPhotoInfo.photoList.size()>1&&isVisible){//在页面可见状态下才能显示图片列表
            llPhotoView.setVisibility(View.VISIBLE);
        }
    }
    //添加记录内容
    private void addView() {
        // Nothing is drawn until loadData has produced a taskEntity.
        if(checkPhotoInfo.taskEntity==null){
            return;
        }
        addTabDetailView.addView(checkPhotoInfo,llContent);
    }
    /**
     * Created without an explicit Looper, so it runs messages on the thread that constructs the
     * fragment. The activities shown construct it from onCreate.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1001){
                // Cleared first, so a later load can still run even when the method returns below
                // for a finishing activity.
                loading = false;
                try {
                    // This return inside try also skips initButtom and addPhoto, so nothing is
                    // drawn for a finishing activity.
                    if(activity==null||activity.isFinishing()){
                        return;
                    }
                    loadingProgress.setVisibility(View.GONE);
                    addView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These still run when addView threw, so the buttons and photos match the loaded
                // data.
                initButtom();
                addPhoto();
            }
        }
    };
    public class CheckPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_check_photo, parent, false);
            ViewContentHolder vh = new ViewContentHolder(view);
            return vh;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            ViewContentHolder holder=(ViewContentHolder)holder1;
            String photoPath = checkPhotoInfo.photoList.get(position);
            //加载图片
            GlideUtil.thumbCb(activity,photoPath, holder.iv_img);
            // Only the selected thumbnail gets the mark and the framed background. The others are
            // reset explicitly because holders are recycled.
            if (selectPhoto == position) {
                holder.select_img.setVisibility(View.VISIBLE);
                holder.rl_img.setBackgroundResource(R.drawable.box_base_color_radius0);
            } else {
                holder.select_img.setVisibility(View.GONE);
                holder.rl_img.setBackgroundResource(R.color.all_trans);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPhoto == position) {
                        return;
                    }
                    // Selecting a thumbnail changes the main photo and rebinds every item, which
                    // clears the old highlight.
                    selectPhoto = position;
                    updatePhoto();//更新图片
                    notifyDataSetChanged();
                }
            });
        }
        @Override
        public int getItemCount() {
            return checkPhotoInfo.photoList.size();
        }
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public ImageView iv_img;
            public RelativeLayout rl_img;
            public ImageView select_img;
            public View rootView;
            public ViewContentHolder(View view) {
                super(view);
                rootView=view;
                iv_img=view.findViewById(R.id.iv_img);
                rl_img=view.findViewById(R.id.rl_img);
                select_img=view.findViewById(R.id.select_img);
            }
        }
    }
}
