/*
 * Shows a paged history of push messages fetched from the server, where pull-to-refresh restarts
 * at page one and load-more appends the next page. loadData builds the request from stored city
 * and user settings. The response handler parses the records into entities, and addLoadData merges
 * them into the shared list that MyAdapter renders, while initFail stops the indicators on errors.
 * The refresh listener sets loadType before each loadData call, and the reply reads it again, so
 * it decides both the page requested and whether the list is replaced or extended. Tapping a row
 * routes to a detail screen chosen by the message's type fields.
 */
package com.android.farming.alicloud;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.SharedPreUtil;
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

public class HostoryMessageActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    MyAdapter myAdapter;
    @BindView(R.id.refresh)
    MaterialRefreshLayout mRefreshLayout;
    /**
     * Backing list shared by MyAdapter; addLoadData clears it on refresh and appends to it on
     * load-more.
     */
    ArrayList<PushMessagenEntity> list = new ArrayList<>();
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Read again by the response handlers when the reply arrives, so a second gesture before the
     * reply changes how that reply is applied.
     */
    private int loadType = refresh;//1:下拉刷新，2.加载更多；
    /**
     * Last page loaded successfully; it only advances on success, so a failed load-more asks for
     * the same page number again. Example: after the first load page is 1, load-more requests
     * pageNum 2 and sets page to 2 once it succeeds.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold addLoadData uses to decide whether more
     * pages may exist.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message_activity);
        ButterKnife.bind(this);
        initView();
        // The first load runs with loadType still at its default of refresh, so it requests page
        // 1.
        loadData();
    }

    private void initView() {
        initTileView("推送消息");
        tvNodata.setText("暂无推送消息");
        // Load-more starts enabled; addLoadData then turns it on or off according to the size of
        // each page.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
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
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    private void loadData() {
        // Hides the empty-state panel before every request; addLoadData shows it again only if the
        // merged list ends up empty.
        llNodata.setVisibility(View.GONE);
        int pageNum = 1;
        if (loadType == refresh) {
            pageNum = 1;
        } else {
            pageNum = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("cityCode", SharedPreUtil.read("cityCode"));
        // nUserType is taken from storage only when isNetUser reads "1"; otherwise the fixed value
        // "5" is sent.
        params.put("nUserType", SharedPreUtil.read("isNetUser").equals("1") ? SharedPreUtil.read("nUserType") : "5");
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/pushMessage/selectMessage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // This local list shadows the field; the parsed page is built here and reaches the
                // field only through addLoadData.
                List<PushMessagenEntity> list = new ArrayList<>();
                try {
                    // Expects a Data string holding a JSON object whose records string holds the
                    // array; a missing key or malformed JSON throws JSONException and goes to
                    // initFail.
                    String data = response.getString("Data");
                    Gson gson = new Gson();
                    JSONObject jsonObjectData = new JSONObject(data);
                    JSONArray jsonArray = new JSONArray(jsonObjectData.getString("records"));
                    // page is updated only after Data and records have parsed, mirroring the
                    // pageNum choice in loadData.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page = page + 1;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String itemStr = jsonObject1.toString();
                        // Each record is serialized back to text and mapped by Gson onto
                        // PushMessagenEntity fields by name.
                        PushMessagenEntity entity = gson.fromJson(itemStr, PushMessagenEntity.class);
                        list.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initFail();
                    return;
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // An HTTP or network failure leaves list and page untouched.
                initFail();
            }
        });
    }

    /**
     * Reports a failed load with a toast, stops whichever indicator matches loadType, and hides
     * the initial progress bar if it is still showing.
     */
    private void initFail() {
        makeToast("加载失败");
        if (loadType == refresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
        }
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Merges one parsed page into the shared list: a refresh replaces the contents and a load-more
     * appends, and in both cases the matching indicator is stopped.
     */
    private void addLoadData(List<PushMessagenEntity> list) {
        if (loadType == refresh) {
            this.list.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls the list 50 pixels down after appending.
            recyclerView.smoothScrollBy(0, 50);
        }
        // A short page means no further pages. With size 10, a reply of 7 records turns load-more
        // off, while exactly 10 keeps it on even if the next page turns out empty.
        if (list.size() == 0 || list.size() < size) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        this.list.addAll(list);
        myAdapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
        // Checks the merged list, not the new page, so an empty load-more reply after earlier data
        // does not show the empty panel.
        if (this.list.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders the shared list as item_push_message rows. Its count always follows list, so the
     * notifyDataSetChanged call after each merge is what redraws it.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(HostoryMessageActivity.this).inflate(R.layout.item_push_message, parent, false);
            return new ViewContentHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewContentHolder viewContentHolder = (ViewContentHolder) holder;
            final PushMessagenEntity entity = list.get(position);
            // sendTime is turned into a timestamp and reformatted by DateTimeTool before it is
            // shown.
            long longTime = DateTimeTool.dateToStamp(entity.sendTime);
            String time = DateTimeTool.getChartTime(longTime, 2);
            viewContentHolder.tv_time.setText(time);
            viewContentHolder.tv_title.setText(entity.title);
            viewContentHolder.tv_summary.setText(entity.digest);
            // The entity is captured as final, so each row's click opens the message that row was
            // bound with.
            viewContentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toDetail(entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Chooses where a tapped message goes. informationType "1" goes to PushUtil.toKuaiShouApp
         * with title, invite code and jump address. Otherwise isJump "0" opens NotityActivity with
         * title, guid and summary, isJump "1" passes jumpAddress to PushUtil.startClass, and any
         * other value does nothing. Exceptions, including a NullPointerException from a null type
         * field, are printed and swallowed.
         */
        private void toDetail(PushMessagenEntity entity) {
            try {
                if (entity.informationType.equals("1")) {
                    PushUtil.toKuaiShouApp(HostoryMessageActivity.this, entity.title, entity.inviteCode, entity.jumpAddress);
                } else {
                    entity.isJump.equals("2");
                    if (entity.isJump.equals("0")) {
                        Intent intent = new Intent(HostoryMessageActivity.this, NotityActivity.class);
                        // With NEW_TASK plus CLEAR_TOP, if NotityActivity is already in the task,
                        // the activities above it are removed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("title", entity.title);
                        intent.putExtra("guid", entity.guid);
                        intent.putExtra("summary", entity.digest);
                        startActivity(intent);
                    }
                    if (entity.isJump.equals("1")) {
                        PushUtil.startClass(HostoryMessageActivity.this, entity.jumpAddress, entity.title);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds the row's text views so binding does not repeat findViewById.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            View rootView;
            TextView tv_title;
            TextView tv_time;
            TextView tv_summary;

            public ViewContentHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.tv_title = (TextView) rootView.findViewById(R.id.tv_title);
                this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
                this.tv_summary = (TextView) rootView.findViewById(R.id.tv_summary);
            }
        }
    }
}
