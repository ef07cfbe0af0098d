/*
 * Shows the current recovery user's unit's recovery records as a paged list, along with bottle and
 * bag weight and count totals. onCreate looks up the user in initView. Only when a user exists
 * does it attach the adapter and pull-to-refresh listener, then request the first page and the
 * totals. Each refresh, load-more or search first sets loadType, then calls loadData and
 * findTotalRecoveryWeight. loadData's callback reads loadType again to decide whether to reset or
 * advance page and whether to replace or extend list. list is the one backing store, shared by the
 * inner adapter, delete and the visibility logic in addLoadData.
 */
package com.android.farming.Activity.pesticidewast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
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
import com.android.farming.entity.pesticidewast.NyRecoveryDetails;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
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

/**
 * 废弃物回收记录
 */
public class NyFeiQiWuHuiShouJiLuActivity extends BaseActivity {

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
    /**
     * Bottle weight and count totals; tvWeight1 and tvCount1 hold the bag totals, and
     * findTotalRecoveryWeight fills all four.
     */
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    /**
     * Shown by addLoadData only while list has rows, and hidden again when it ends up empty.
     */
    @BindView(R.id.zhuanyun)
    CardView zhuanyun;

    NyHuiShouJiLuAdapter nyHuiShouJiLuAdapter;
    SearchUtil searchUtil;
    /**
     * Number of the last page merged into list: reset to 1 by each successful refresh and advanced
     * by one after each successful load-more.
     */
    private int page = 1;
    /**
     * Sent as pageSize; a load-more that returns fewer rows than this is taken as the last page.
     */
    private int size = 10;
    private final int refresh = 1, loadMore = 2;
    /**
     * Read when a request is built and read again in its callback, so a trigger made while a
     * request is pending changes how that earlier response is applied.
     */
    private int loadType = refresh;
    private List<NyRecoveryDetails> list = new ArrayList<>();
    /**
     * Null when NyRecoveryUserUtil finds no recovery user; every request reads its unit code, so
     * nothing is requested in that case.
     */
    NyRecoveryUser nyRecoveryUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_fei_qi_wu_hui_shou_ji_lu);
        ButterKnife.bind(this);
        initView();
        // initView returned before creating searchUtil, the adapter and the refresh listener, so
        // returning here keeps loadData and findTotalRecoveryWeight, which dereference both, from
        // running.
        if (nyRecoveryUser == null) {
            return;
        }
        showDialog("加载中...");
        loadData();
        //初始化数据
        findTotalRecoveryWeight();
    }

    private void initView() {
        initTileView("回收记录");
        tvNodata.setText("暂无回收记录");
        // The search bar and the list start hidden and are shown by addLoadData once at least one
        // record arrives.
        rlSearch.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        nyRecoveryUser = NyRecoveryUserUtil.findRecoveryUser();
        if (nyRecoveryUser == null) {
            return;
        }
        searchUtil = new SearchUtil(this);
        nyHuiShouJiLuAdapter = new NyHuiShouJiLuAdapter();
        recyclerView.setAdapter(nyHuiShouJiLuAdapter);
        // Load-more starts enabled; addLoadData turns it off after a short page and a refresh
        // turns it back on.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadData();
                findTotalRecoveryWeight();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
                findTotalRecoveryWeight();
            }
        });
    }

    public void search() {
        loadType = refresh;
        loadData();
        findTotalRecoveryWeight();
    }


    private void loadData() {
        RequestParams params = new RequestParams();
        // A refresh always asks for page 1; a load-more asks for the page after the last merged
        // one, e.g. page 3 gives pageNo 4, while page itself changes only in the callback.
        int pageNo = 0;
        if (loadType == refresh) {
            pageNo = 1;
        } else {
            pageNo = page + 1;
        }
        // Filters are whatever start time, end time and key searchUtil currently holds, so a
        // search sends the values its UI last stored there.
        params.put("startTime", searchUtil.startTime);
        params.put("endTime", searchUtil.endTime);
        params.put("recoveryPersonName", searchUtil.key);
        params.put("unitCode", nyRecoveryUser.getUnitCode());
        params.put("pageNo", pageNo);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-details/findRecoveryRecord", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                List<NyRecoveryDetails> orderNKeepList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    String data = response.getString("Data");
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray orderArr = jsonObject.getJSONArray("records");
                    // page is updated only after the records array has been read, so a malformed
                    // response leaves it unchanged and the next load-more asks for the same page
                    // again.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < orderArr.length(); i++) {
                        JSONObject obj = orderArr.getJSONObject(i);
                        NyRecoveryDetails orderNKeep = gson.fromJson(obj.toString(), NyRecoveryDetails.class);
                        // Times containing a slash are rewritten through StrUtil.convertTime;
                        // other times are kept as received.
                        if (orderNKeep.getRecoveryTime().contains("/")) {
                            orderNKeep.setRecoveryTime(StrUtil.convertTime(orderNKeep.getRecoveryTime()));
                        }
                        orderNKeepList.add(orderNKeep);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast("加载失败");
                    dismissDialog();
                }
                dismissDialog();
                addLoadData(orderNKeepList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToast("加载失败");
                dismissDialog();
                // The refresh or load-more animation must be ended here because addLoadData, which
                // normally ends it, is not reached on failure.
                if (loadType == refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * Merges one parsed page into list, then updates the refresh control, the empty state and the
     * adapter.
     */
    private void addLoadData(List<NyRecoveryDetails> orderNKeepList) {
        if (loadType == refresh) {
            // A refresh replaces the list; a load-more appends to it and scrolls 50 pixels so the
            // new rows come into view.
            list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // Only a load-more can end paging: with size 10, a load-more returning 7 rows disables
        // further load-more, while a refresh re-enables it even if it returned fewer.
        if (loadType == loadMore && (orderNKeepList.size() == 0 || orderNKeepList.size() < size)) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        list.addAll(orderNKeepList);
        if (list.size() != 0) {
            rlSearch.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            zhuanyun.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            zhuanyun.setVisibility(View.GONE);
        }
        nyHuiShouJiLuAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the record at position on the server and, when Code is "0", removes the same index
     * from list; if Code cannot be read it stays empty and counts as failure.
     */
    public void delete(final int position) {
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("recoveryRecordId", list.get(position).getRecoveryRecordId());
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-details/deleteRecoveryDetails", params, new JsonHttpResponseHandler() {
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
                    list.remove(position);
                    nyHuiShouJiLuAdapter.notifyDataSetChanged();
                } else {
                    makeToast("删除失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });
    }

    //回收总重量查询
    public void findTotalRecoveryWeight() {
        // Requests bottle and bag totals for the unit over searchUtil's time range; the
        // person-name key is not sent. Both this callback and loadData's call dismissDialog on the
        // same loading dialog.
        RequestParams params = new RequestParams();
        params.put("startTime", searchUtil.startTime);
        params.put("endTime", searchUtil.endTime);
        params.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-transport-details/findTotalRecoveryWeight", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    String code = response.getString("Code");
                    if ("0".equals(code)) {
                        String data = response.getString("Data");
                        JSONObject jsonObject = new JSONObject(data);
                        // Values are read with get().toString(), so numbers and strings both
                        // display; a missing key throws JSONException, which is caught below, and
                        // the previous totals stay shown.
                        String bottleWeight = jsonObject.get("bottleWeight").toString();
                        String bottleNum = jsonObject.get("bottleNum").toString();
                        String bagWeight = jsonObject.get("bagWeight").toString();
                        String bagNum = jsonObject.get("bagNum").toString();
                        tvWeight.setText(bottleWeight);
                        tvCount.setText(bottleNum);
                        tvWeight1.setText(bagWeight);
                        tvCount1.setText(bagNum);
                    } else {
                        // Any Code other than "0" shows the server's Desc text instead of updating
                        // the totals.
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

    /**
     * Reads list directly by position and reports list.size() as its count, so every change to
     * list is followed by notifyDataSetChanged in the activity.
     */
    class NyHuiShouJiLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NyFeiQiWuHuiShouJiLuActivity.this).inflate(R.layout.item_nognyaohuishoujilu, parent, false);
            ViewContentHolder holder = new ViewContentHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            final NyRecoveryDetails data = list.get(position);
            ViewContentHolder viewHolder = (ViewContentHolder) holder;
            viewHolder.name.setText(data.getRecoveryPersonName());
            viewHolder.dianhua.setText(data.getRecoveryPersonTel());
            viewHolder.shijian.setText(data.getRecoveryTime());
            // The delete icon is hidden on every row; its listener below asks for confirmation and
            // then calls delete with this row's position.
            viewHolder.image_shanchu.setVisibility(View.GONE);
            viewHolder.image_shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog("确定删除该条数据?", "删除", R.color.red, new PositiveButtonClick() {
                        @Override
                        public void onClick() {
                            delete(position);
                        }
                    });
                }
            });

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens NyHuiShouXiangQingActivity with the record under the
                    // extra key "NyRecoveryDetails".
                    Intent intent = new Intent(NyFeiQiWuHuiShouJiLuActivity.this, NyHuiShouXiangQingActivity.class);
                    intent.putExtra("NyRecoveryDetails", data);
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the row root and the three text views plus the delete icon, looked up once when
         * the row layout is inflated.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView name;
            public TextView dianhua;
            public TextView shijian;
            public ImageView image_shanchu;

            public ViewContentHolder(View view) {
                super(view);
                rootView = view;
                name = (TextView) view.findViewById(R.id.name);
                dianhua = (TextView) view.findViewById(R.id.dianhua);
                shijian = (TextView) view.findViewById(R.id.shijian);
                image_shanchu = (ImageView) view.findViewById(R.id.image_shanchu);
            }
        }
    }
}
