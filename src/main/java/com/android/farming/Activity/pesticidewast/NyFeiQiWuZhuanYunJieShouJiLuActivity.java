/*
 * Lists transport receiving records for the current user's unit, fetched page by page from the
 * transport-details service, and shows the unit's total received weight above them. onCreate and
 * every pull-to-refresh or load-more gesture first set loadType and then fire two independent
 * POSTs. findRecoveryRecord hands its parsed page to addLoadData, which merges it into the shared
 * list that the inner adapter renders, while findTotalReceiveWeight writes the total into
 * tvWeight. Tapping a row opens the detail screen with request code 1001, and onActivityResult
 * copies the returned read and transport state back into the same list entry. Leaving through
 * either back control returns RESULT_OK.
 */
package com.android.farming.Activity.pesticidewast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.Activity.pesticidewast.util.SearchUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.entity.pesticidewast.NyTransportDetails;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.StrUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NyFeiQiWuZhuanYunJieShouJiLuActivity extends BaseActivity {

    /**
     * Renders the entries of list and reads that list directly, so it must be notified after every
     * change to list.
     */
    public NyZhuanYunJieShouJiLuAdapter nyZhuanYunJieShouJiLuAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.zhuanyun)
    CardView zhuanyun;

    /**
     * Supplies the startTime, endTime and key filters sent with the requests; it is created in
     * initView, which onCreate runs before either fetch.
     */
    SearchUtil searchUtil;
    /**
     * Looked up once in initView; its unit code scopes both requests and its user type decides
     * whether each row shows the real weight.
     */
    NyRecoveryUser nyRecoveryUser;
    /**
     * Last page successfully loaded; it advances only when a load-more response parses, so a
     * failed load-more asks for the same page again. Example: page is 2, load more requests 3, and
     * page becomes 3 only on success.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the threshold that decides whether more pages remain.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Callbacks read this when the response arrives, not when the request was sent, so it decides
     * whether a response replaces or extends the list.
     */
    private int loadType = refresh;
    /**
     * Backing store shared by the adapter, addLoadData and onActivityResult; indexes into it are
     * the positions passed to and returned from the detail screen.
     */
    private List<NyTransportDetails> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_wu_zhuan_yun_jie_shou_ji_lu);
        ButterKnife.bind(this);
        initTileView("接收记录");
        initView();
        // Both requests below call dismissDialog, so the dialog closes when whichever answers
        // first.
        showDialog("加载中...");
        findRecoveryRecord();
        findTotalReceiveWeight();
    }

    private void initView(){

        // Must run before any request, because both read the unit code from this user.
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();

        tvNodata.setText("暂无接收记录");
        // Search bar and list start hidden; addLoadData reveals them once at least one record
        // arrives and never hides them again.
        rlSearch.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);

        nyZhuanYunJieShouJiLuAdapter = new NyZhuanYunJieShouJiLuAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nyZhuanYunJieShouJiLuAdapter);

        searchUtil = new SearchUtil(this);

        //加载更多
        mRefreshLayout.setLoadMore(true);
        // Both gestures also refetch the total weight, so the figure stays in step with the
        // filters each time the list reloads.
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                findRecoveryRecord();
                findTotalReceiveWeight();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                findRecoveryRecord();
                findTotalReceiveWeight();
            }
        });

        // The back arrow and the hardware back key both go through setResult, so the caller always
        // receives RESULT_OK.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
                finish();
            }
        });

    }


    /**
     * Refresh always asks for page 1 and load more asks for page + 1; page itself is only changed
     * in the success callback.
     */
    public void findRecoveryRecord() {

        RequestParams requestParams = new RequestParams();
        int pageNum;
        if (loadType == refresh) {
            pageNum = 1;
        }else {
            pageNum = page + 1;
        }

        requestParams.put("startTime", searchUtil.startTime);
        requestParams.put("endTime", searchUtil.endTime);
        requestParams.put("recoveryPersonName", searchUtil.key);
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        requestParams.put("type", "2");
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", size);

        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findTransportDetails", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();

                List<NyTransportDetails> listLoad = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Expects Data to be a JSON string holding an object with a records array; any
                    // other shape throws into the catch below.
                    String data = response.getString("Data");

                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("records");

                    // The counter is updated only after the records array has been found, so a
                    // malformed response leaves the page unchanged.
                    if (loadType == refresh) {
                        page = 1;
                    }else {
                        page += 1;
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonTemp = jsonArray.getJSONObject(i);
                        NyTransportDetails nyRecoveryRecord = gson.fromJson(jsonTemp.toString(), NyTransportDetails.class);
                        // Times containing a slash are reformatted through StrUtil.convertTime;
                        // any other format is shown as received.
                        if (nyRecoveryRecord.getTransportTime().contains("/")) {
                            nyRecoveryRecord.setTransportTime(StrUtil.convertTime(nyRecoveryRecord.getTransportTime()));
                        }

                        listLoad.add(nyRecoveryRecord);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                addLoadData(listLoad);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Stops whichever spinner matches the request mode; list and page are left
                // untouched.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
                makeToast("加载失败");
                dismissDialog();
            }
        });
    }

    //添加显示数据
    private void addLoadData(List<NyTransportDetails> listLoad) {
        // Refresh clears list before the new page is appended, so the new page replaces the old
        // contents; load more keeps the existing entries.
        if (loadType == refresh) {
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            //上滑加载到底部时，放开会定位到顶部，这里定位到下面的位置
            recyclerView.smoothScrollBy(0, 50);
        }

        // Load more is switched off when a load-more page comes back short: with size 10, a page
        // of 7 or 0 records marks the end. Any refresh turns it back on, and a full page of 10
        // leaves it on.
        if (loadType == loadMore && (listLoad.size() == 0 || listLoad.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(listLoad);

        // When list is empty, the no-data view appears and the summary card hides, while the
        // search bar and list keep whatever visibility they already had.
        if (list.size() != 0) {
            rlSearch.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            zhuanyun.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            zhuanyun.setVisibility(View.GONE);
        }
        nyZhuanYunJieShouJiLuAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the unit's total received weight for the date range; unlike the records query it
     * sends no name key and no paging.
     */
    public void findTotalReceiveWeight(){
        RequestParams  requestParams = new RequestParams();
        requestParams.put("startTime", searchUtil.startTime);
        requestParams.put("endTime", searchUtil.endTime);
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findTotalReceiveWeight", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();

                try {
                    String Code = response.getString("Code");
                    // Code "0" marks success and Data is shown as is; otherwise the server's Desc
                    // text is toasted. A missing field only logs the exception.
                    if ("0".equals(Code)){
                        String Data = response.getString("Data");
                        tvWeight.setText(Data);
                    }else {
                        makeToastLongFailure(response.getString("Desc"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLongFailure("加载失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only answers from the detail screen the adapter opens with code 1001; position
        // is the index the row had when it was tapped.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            //更新详情页返回的已读和转运状态
            Bundle extras = data.getExtras();
            int position = extras.getInt("position");
            NyTransportDetails nyTransportDetails = (NyTransportDetails) extras.getSerializable("nyTransportDetails");

            if (nyTransportDetails != null) {
                // Only the read flag and transport type are copied from the returned object; its
                // other fields are ignored.
                list.get(position).hasRead = nyTransportDetails.hasRead;
                list.get(position).setTransportType(nyTransportDetails.getTransportType());
                nyZhuanYunJieShouJiLuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets RESULT_OK with an empty intent and finishes, so the caller gets a status but no data.
     */
    private void setResult() {
        Intent intentt = new Intent();
        setResult(RESULT_OK, intentt);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // setResult has already finished the activity, so the key is reported as unhandled
            // without calling super.
            setResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds no data of its own: list and nyRecoveryUser are read from the activity at bind time.
     */
    class NyZhuanYunJieShouJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup group = (ViewGroup) LayoutInflater.from(NyFeiQiWuZhuanYunJieShouJiLuActivity.this).inflate(R.layout.item_nognyaozhuanyunjieshoujilu, parent, false);
            return new ViewContentHolder(group);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The position captured by the click listener is the bind-time index, which is sent to
            // the detail screen and comes back to onActivityResult.
            final NyTransportDetails data = list.get(position);
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            viewHolder.name.setText(data.getUnitName());
            viewHolder.zhuanyunshijian.setText(data.getTransportTime());
            //接收质量
            viewHolder.realWeight_value.setText(data.realWeight + "(kg)");
            //是否已读
            viewHolder.is_reade.setVisibility(data.hasRead.equals("0") ? View.VISIBLE : View.GONE);

            // Arrow image and status text are both derived from the transport type by
            // NyRecoveryUserUtil.
            NyRecoveryUserUtil.setTransportType(viewHolder.image_jiant, viewHolder.zhuanyunzhuangtai, data.getTransportType());
            //用户类型为 D 或 E 时显示实际质量
            viewHolder.realWeight.setVisibility("DE".contains(nyRecoveryUser.getUserType()) ? View.VISIBLE : View.GONE);
            //跳转点击事件
            viewHolder.ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NyFeiQiWuZhuanYunJieShouJiLuActivity.this, NyZhuanYunJieShouXiangQingActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1001);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up every view of the item layout, though onBindViewHolder fills only the name,
         * time, weight, read marker, status, arrow and click row.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView name; //转运站名称
            public TextView chepaihao; //车牌号
            public TextView yunshurenxingming; //运输人姓名
            public TextView yunshurendianhua; //运输人电话
            public TextView yunshurenshenfenzheng; //运输人身份证
            public TextView zhuanyunzhuangtai; //转运状态
            public TextView baozhuangfangshi; //包装方式
            public TextView waiyunmudi; //外运目的地
            public TextView yingjichuoshu;
            public TextView zhuanyunshijian; //转运时间
            public ImageView image_jiant; //箭头
            public ImageView image_shanchu; //删除按钮
            public LinearLayout ll_tiaozhuan; //跳转点击事件
            public RelativeLayout realWeight; //实际重量layout
            public TextView realWeight_value; //实际重量数据
            public ImageView is_reade; //是否已读

            public ViewContentHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                name = rootView.findViewById(R.id.name);
                chepaihao = rootView.findViewById(R.id.chepaihao);
                yunshurenxingming = rootView.findViewById(R.id.yunshurenxingming);
                yunshurendianhua = rootView.findViewById(R.id.yunshurendianhua);
                yunshurenshenfenzheng = rootView.findViewById(R.id.yunshurenshenfenzheng);
                zhuanyunzhuangtai = rootView.findViewById(R.id.zhuanyunzhuangtai);
                baozhuangfangshi = rootView.findViewById(R.id.baozhuangfangshi);
                waiyunmudi = rootView.findViewById(R.id.waiyunmudi);
                yingjichuoshu = rootView.findViewById(R.id.yingjichuoshu);
                zhuanyunshijian = rootView.findViewById(R.id.zhuanyunshijian);
                image_jiant = rootView.findViewById(R.id.image_jiant);
                image_shanchu = rootView.findViewById(R.id.image_shanchu);
                ll_tiaozhuan = rootView.findViewById(R.id.ll_tiaozhuan);
                realWeight = rootView.findViewById(R.id.realWeight);
                realWeight_value = rootView.findViewById(R.id.realWeight_value);
                is_reade = rootView.findViewById(R.id.is_reade);
            }
        }
    }

}
