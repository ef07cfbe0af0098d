/*
 * Shows a paged list of transport records for the logged-in recovery user's unit, along with a
 * total transported weight, using two separate server queries. onCreate binds the views and sets
 * up the adapter and refresh listener, then starts both queries. Each pull-to-refresh or load-more
 * runs both queries again. Records are stored in the shared list field: addLoadData replaces or
 * extends it, and the inner adapter reads from it directly. Deleting a record or returning from
 * the detail screen changes that list and then notifies the adapter. The back button and the back
 * key both set RESULT_OK before finishing.
 */
package com.android.farming.Activity.pesticidewast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.android.farming.interfaces.ItemClick;
import com.android.farming.interfaces.PositiveButtonClick;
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

public class NyFeiQiWuZhuanYunJiLuActivity extends BaseActivity {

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
     * Last page number loaded successfully. It changes only inside onSuccess, so a failed
     * load-more retries the same page next time.
     */
    private int page = 1;
    /**
     * Rows requested per page. addLoadData also compares the returned row count against it to
     * decide whether more pages may exist.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Set by the refresh listener before each request and read again when the response arrives,
     * not captured when the request is sent. It decides whether the response replaces the list or
     * is appended to it.
     */
    private int loadType = refresh;
    /**
     * Backing data for the adapter. It is cleared on refresh, appended on load-more, and edited in
     * place by delete and onActivityResult.
     */
    private List<NyTransportDetails> list = new ArrayList<>();

    /**
     * Supplies the unit code sent by both queries and the user type that decides whether the
     * real-weight row is shown.
     */
    NyRecoveryUser nyRecoveryUser;
    public NyZhuanYunJiLuAdapter nyZhuanYunJiLuAdapter;
    SearchUtil searchUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_wu_zhuan_yun_ji_lu);
        ButterKnife.bind(this);
        initTileView("转运记录");
        initView();
        // Both query callbacks call dismissDialog, so the dialog closes as soon as the first
        // response arrives.
        showDialog("加载中...");
        findRecoveryRecord();
        findTotalTransportWeight();
    }

    private void initView() {
        // Must run before the queries in onCreate, because both read nyRecoveryUser.getUnitCode().
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        tvNodata.setText("暂无转运记录");
        rlSearch.setVisibility(View.GONE);// 隐藏搜索item
        // The list and the search row stay hidden until addLoadData receives a non-empty result.
        mRefreshLayout.setVisibility(View.GONE);// 隐藏列表
        nyZhuanYunJiLuAdapter = new NyZhuanYunJiLuAdapter();
        recyclerView.setAdapter(nyZhuanYunJiLuAdapter);
        // Holds startTime, endTime and key, which both queries send as filters. It must exist
        // before findRecoveryRecord runs.
        searchUtil = new SearchUtil(NyFeiQiWuZhuanYunJiLuActivity.this);



        // 刷新
        mRefreshLayout.setLoadMore(true);// 首先允许加载更多
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // loadType is set before the request so the response handler knows to replace the
                // list.
                loadType = refresh;
                findRecoveryRecord();
                findTotalTransportWeight();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The weight total is fetched again on load-more as well, although it does not
                // depend on the page.
                loadType = loadMore;
                findRecoveryRecord();
                findTotalTransportWeight();
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
                finish();
            }
        });
    }

    /**
     * Computes the requested page from loadType. A refresh asks for page 1. A load-more asks for
     * page + 1, so after pages 1 and 2 have loaded (page = 2), the next request is pageNum 3 with
     * pageSize 10.
     */
    public void findRecoveryRecord() {
        RequestParams requestParams = new RequestParams();
        int pageNum;
        if (loadType == refresh) {
            pageNum = 1;
        } else {
            pageNum = page + 1;
        }
        requestParams.put("startTime", searchUtil.startTime);
        requestParams.put("endTime", searchUtil.endTime);
        // The search key filters records by recovery person name. The weight query does not send
        // it.
        requestParams.put("recoveryPersonName", searchUtil.key);
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        requestParams.put("type", "1");
        requestParams.put("pageNum", pageNum);
        requestParams.put("pageSize", size);
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findTransportDetails", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();

                List<NyTransportDetails> nyRecoveryRecords = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // The Data field holds JSON text, which is parsed a second time to reach its
                    // records array.
                    String s = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray rows = jsonObject.getJSONArray("records");
                    // page is updated only after the records array has been found, so a response
                    // without it leaves page unchanged.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page = page + 1;
                    }
                    for (int i = 0; i < rows.length(); i++) {
                        NyTransportDetails nyRecoveryRecord = gson.fromJson(rows.getJSONObject(i).toString(), NyTransportDetails.class);
                        // Transport times that contain a slash are rewritten through
                        // StrUtil.convertTime. Other times are kept as received.
                        if(nyRecoveryRecord.getTransportTime().contains("/")){
                            nyRecoveryRecord.setTransportTime(StrUtil.convertTime(nyRecoveryRecord.getTransportTime()));
                        }
                        nyRecoveryRecords.add(nyRecoveryRecord);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }

                // Runs even after a parse exception, with whatever rows were parsed before it
                // (possibly none). This ensures the refresh or load-more indicator is always
                // closed.
                addLoadData(nyRecoveryRecords);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On a network failure only the spinner is closed. The list and page stay as they
                // were.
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

    // 添加
    private void addLoadData(List<NyTransportDetails> data) {

        // 清空  load
        if (loadType == refresh) {
            // A refresh replaces the whole list, so old rows are dropped before the new page is
            // added.
            list.clear();//先清空
            mRefreshLayout.finishRefresh();//刷新完成后要关闭刷新,
        } else {
            mRefreshLayout.finishRefreshLoadMore();//加载完毕后要关闭加载
            // Nudges the list 50 pixels down so the newly appended rows come into view.
            recyclerView.smoothScrollBy(0, 50);
        }
        // 控制是否继续加载
        if (loadType == loadMore && (data.size() == 0 || data.size() < size)) {
            // A load-more that returns fewer than size rows, for example 7 of 10, is treated as
            // the last page. A refresh always re-enables load-more, even when it returns fewer
            // rows.
            mRefreshLayout.setLoadMore(false);//只要关闭了当前加载,就算滑动列表到最下面也不会在加载
        } else {
            mRefreshLayout.setLoadMore(true);
        }

        list.addAll(data);
        // 显示加载
        if (list.size() != 0) {
            rlSearch.setVisibility(View.VISIBLE);// 显示搜索item
            mRefreshLayout.setVisibility(View.VISIBLE);// 显示加载
            llNodata.setVisibility(View.GONE);
            zhuanyun.setVisibility(View.VISIBLE);
        } else {
            // The search row and refresh layout are not hidden again here, so they stay visible if
            // an earlier load was non-empty.
            llNodata.setVisibility(View.VISIBLE);
            zhuanyun.setVisibility(View.GONE);
        }
        nyZhuanYunJiLuAdapter.notifyDataSetChanged();
    }

    // 删除转运记录
    public void delete(final int position) {
        // Sends the transportRecordId of the row at position. The row is removed locally only when
        // the response Code is "0". A missing Code leaves code empty and counts as a failure.
        showDialog("正在删除...");
        RequestParams requestParams = new RequestParams();
        requestParams.put("transportRecordId", list.get(position).getTransportRecordId());
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/deleteTransportContent", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();

                String code = "";
                try {
                    code = response.getString("Code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code.equals("0")) {
                    makeToast("删除成功");
                    // position was fixed when the delete was confirmed. Removing it shifts later
                    // rows up, and the full notify re-binds their positions.
                    list.remove(position);
                    dismissDialog();
                    nyZhuanYunJiLuAdapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                    dismissDialog();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToastLongFailure("删除失败");
            }
        });

    }

    // 转运总重量
    public void findTotalTransportWeight() {
        // Sends the same date range and unit code as the record query, but without the name key.
        // On Code "0", Data is shown unchanged in tvWeight; otherwise the server's Desc is shown.
        RequestParams requestParams = new RequestParams();
        requestParams.put("startTime", searchUtil.startTime);
        requestParams.put("endTime", searchUtil.endTime);
        requestParams.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findTotalTransportWeight", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String Code = response.getString("Code");
                    if ("0".equals(Code)) {
                        String Data = response.getString("Data");
                        tvWeight.setText(Data);
                    } else {
                        String Desc = response.getString("Desc");
                        makeToastLongFailure(Desc);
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


    /**
     * Reads rows straight from the activity's list field, so every change to that list must be
     * followed by a notify call.
     */
    class NyZhuanYunJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(NyFeiQiWuZhuanYunJiLuActivity.this).inflate(R.layout.item_nognyaozhuanyunjilu, parent, false);
            ViewContentHolder viewContentHolder = new ViewContentHolder(viewGroup);
            return viewContentHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // position and data are final so the click listeners below can capture them for this
            // row.
            final NyTransportDetails data = list.get(position);
            ((ViewContentHolder) holder).name.setText(data.transportUnitName);
            ((ViewContentHolder) holder).zhuanyunshijian.setText(data.getTransportTime());
            ((ViewContentHolder) holder).realWeight_value.setText(data.realWeight + "(kg)");
            // The arrow image and status text come from the transport type. Below this, the unread
            // marker shows when hasRead is "0", the delete icon only for type "2", and the
            // real-weight row when the user type is contained in "DE", such as "D" or "E".
            NyRecoveryUserUtil.setTransportType(((ViewContentHolder) holder).image_jiant, ((ViewContentHolder) holder).zhuanyunzhuangtai, data.getTransportType());
            // 是否查看
            ((ViewContentHolder) holder).is_reade.setVisibility(
                    data.hasRead.equals("0") ? View.VISIBLE : View.GONE
            );
            // 是否删除
            ((ViewContentHolder) holder).image_shanchu.setVisibility(
                    data.getTransportType().equals("2") ? View.VISIBLE : View.GONE
            );
            // 是否显示实际重量
            ((ViewContentHolder) holder).realWeight.setVisibility("DE".contains(
                    nyRecoveryUser.getUserType()) ? View.VISIBLE : View.GONE
            );

            ((ViewContentHolder) holder).image_shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion first goes through itemClick, which asks for confirmation before
                    // calling delete.
                    itemClick.onItemClick(position);
                }
            });
            ((ViewContentHolder) holder).ll_tiaozhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NyFeiQiWuZhuanYunJiLuActivity.this, NyZhuanYunXiangQingActivity.class);
                    // The record is passed as a Serializable extra together with its position, so
                    // the result from request 1001 can be mapped back to this row.
                    intent.putExtra("nyTransportDetails", data);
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
         * Looks up each row view once per inflated item, so binding does not repeat findViewById
         * calls.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {

            public TextView name;// 运输企业
            public TextView chepaihao;// 车牌号
            public TextView yunshurenxingming;// 运输人
            public TextView yunshurendianhua;// 电话
            public TextView yunshurenshenfenzheng;// 身份证
            public TextView zhuanyunzhuangtai;// 转运状态
            public TextView baozhuangfangshi;// 包装方式
            public TextView waiyunmudi;// 外运目的
            public TextView yingjichuoshu;// 应急处置
            public TextView zhuanyunshijian;// 转运时间
            public ImageView image_jiant;
            public View rootView;
            public LinearLayout ll_tiaozhuan;
            public ImageView is_reade;// 是否查看

            public RelativeLayout realWeight;
            public TextView realWeight_value;
            public ImageView image_shanchu;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.chepaihao = (TextView) rootView.findViewById(R.id.chepaihao);
                this.yunshurenxingming = (TextView) rootView.findViewById(R.id.yunshurenxingming);
                this.yunshurendianhua = (TextView) rootView.findViewById(R.id.yunshurendianhua);
                this.yunshurenshenfenzheng = (TextView) rootView.findViewById(R.id.yunshurenshenfenzheng);
                this.zhuanyunzhuangtai = (TextView) rootView.findViewById(R.id.zhuanyunzhuangtai);
                this.baozhuangfangshi = (TextView) rootView.findViewById(R.id.baozhuangfangshi);
                this.waiyunmudi = (TextView) rootView.findViewById(R.id.waiyunmudi);
                this.yingjichuoshu = (TextView) rootView.findViewById(R.id.yingjichuoshu);
                this.zhuanyunshijian = (TextView) rootView.findViewById(R.id.zhuanyunshijian);
                this.image_jiant = (ImageView) rootView.findViewById(R.id.image_jiant);
                this.is_reade = (ImageView) rootView.findViewById(R.id.is_reade);
                this.image_shanchu = (ImageView) rootView.findViewById(R.id.image_shanchu);
                this.ll_tiaozhuan = (LinearLayout) rootView.findViewById(R.id.ll_tiaozhuan);

                this.realWeight = (RelativeLayout) rootView.findViewById(R.id.realWeight);
                this.realWeight_value = (TextView) rootView.findViewById(R.id.realWeight_value);
            }
        }
    }

    /**
     * Shows a confirmation dialog and calls delete with the tapped position only when the positive
     * button is pressed.
     */
    ItemClick itemClick = new ItemClick() {
        @Override
        public void onItemClick(final int position) {
            showAlertDialog("确定删除该条数据?", "删除", R.color.red, new PositiveButtonClick() {
                @Override
                public void onClick() {
                    delete(position);
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the hasRead value from the returned record is copied back, into the row at the
        // returned position. This lets the unread marker disappear after viewing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                int position = bundle.getInt("position");
                NyTransportDetails nyTransportDetails = (NyTransportDetails) bundle.getSerializable("nyTransportDetails");
                if (nyTransportDetails != null) {
                    list.get(position).hasRead = nyTransportDetails.hasRead;
                    nyZhuanYunJiLuAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty intent and closes the screen.
     */
    private void setResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // setResult already calls finish. Returning false skips the default back handling in
        // super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
