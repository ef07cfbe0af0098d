/*
 * Shows a paged list of the current user's sample-collection records from the server, with
 * pull-to-refresh and load-more. load() posts the page number, page size and user id, and the
 * success handler turns Data.records into Sample objects before handing them to addLoadData, which
 * either replaces or extends dataList and decides whether load-more stays on. loadType is shared
 * state: the refresh listener and onActivityResult set it before calling load(), and it is read
 * again when the response arrives. MyAdapter draws dataList, and both the add button and a row
 * click open AddSampleActivity with request code 1001, so a RESULT_OK return reloads from page 1.
 */
package com.android.farming.monitor.sample;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SampleActivity extends BaseActivity {

  RecyclerView recyclerView;
  MaterialRefreshLayout mRefreshLayout;
  MyAdapter adapter;
  ProgressBar loadingProgress;
  TextView tvNodata;
  View llNodata;

    /**
     * These are the two values loadType takes. It is read again when the response arrives, so it
     * decides whether the result replaces the list or is appended to it.
     */
    private int refresh = 1, loadMore = 2;
    private int loadType = refresh;
    /**
     * page is the last page number that came back successfully. size is sent as pageSize and is
     * also the cut-off for deciding whether more pages exist.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Backing list for MyAdapter. Only addLoadData changes it, clearing it on refresh before
     * appending.
     */
    private ArrayList<Sample> dataList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sample);
    initView();
    // loadType starts as refresh, so the first request asks for page 1.
    load();
  }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        tvNodata = (TextView) findViewById(R.id.tv_nodata);
        llNodata = findViewById(R.id.view_nodata);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SampleActivity.this, AddSampleActivity.class);
                // onActivityResult reloads only for request code 1001, so the same code is used
                // here and for row clicks.
                startActivityForResult(intent, 1001);
            }
        });
        initTileView("样本采集记录");
        tvNodata.setText("无采集记录");
        // Load-more starts enabled. addLoadData turns it off as soon as a page comes back shorter
        // than size.
        mRefreshLayout.setLoadMore(true);

        adapter = new SampleActivity.MyAdapter();
        recyclerView.setAdapter(adapter);
        // The spinner stays up until the first response. Both addLoadData and onFailure hide it.
        loadingProgress.setVisibility(View.VISIBLE);

        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                load();
            }

            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                load();
            }
        });
    }

    private void load() {
        llNodata.setVisibility(View.GONE);
        // page is not changed here, so a failed load-more asks for the same number again. For
        // example, after two successful pages page is 2, so load-more requests 3 while refresh
        // always requests 1.
        int pageNum = 1;
        if (loadType == refresh) {
            pageNum = 1;
        } else {
            pageNum = page + 1;
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        params.put("userId", SharedPreUtil.read("UserId"));

        AsyncHttpClientUtil.postCb("/PestCeBaoAdmin/getSamplePest", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<Sample> list = new ArrayList<>();
                try {
                    if (SampleActivity.this == null || SampleActivity.this.isFinishing()) {
                        return;
                    }
                    Gson gson = new Gson();
                    String data = response.getString("Data");
                    JSONObject object = response.getJSONObject("Data");
                    JSONArray array = object.getJSONArray("records");

                    // page moves only after Data.records has been read, so a response without them
                    // leaves page unchanged. For example, a load-more with page 2 sets it to 3.
                    if (loadType == refresh) {
                        page = 1;
                    } else {
                        page++;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        Sample sample = gson.fromJson(array.getJSONObject(i).toString(), Sample.class);
                        try {
                            // Only the first media item's filepath becomes the row image. A
                            // missing or malformed list is caught per record, so the sample is
                            // still added without an image.
                            JSONArray imgArray = array.getJSONObject(i).getJSONArray("mediainfoList");
                            if (imgArray.length() > 0) {
                                sample.uploadImg = imgArray.getJSONObject(0).getString("filepath");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        list.add(sample);
                    }
                } catch (Exception e) {
                    // Any other parse failure still reaches addLoadData with the records collected
                    // so far. On a refresh with no records, this clears the list and shows the
                    // empty view.
                    e.printStackTrace();
                }
                addLoadData(list);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (SampleActivity.this != null && !SampleActivity.this.isFinishing()) {
                    // On failure the current list is kept. Only the indicator matching loadType is
                    // stopped.
                    makeToast("加载失败");
                    if (loadType == refresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishRefreshLoadMore();
                    }
                    if (loadingProgress.getVisibility() == View.VISIBLE)
                        loadingProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addLoadData(List<Sample> newList) {
        // A refresh replaces the list, and the empty view appears only when a refresh returns no
        // rows.
        if (loadType == refresh) {
            dataList.clear();
            mRefreshLayout.finishRefresh();
            if (newList.size() == 0) {
                llNodata.setVisibility(View.VISIBLE);
            }
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            // Scrolls 50 pixels after appending so the new rows start to come into view.
            recyclerView.smoothScrollBy(0, 50);
        }

        // A short page is treated as the last one. With size 10, a page of 7 rows disables
        // load-more, while exactly 10 keeps it on, so a final page of exactly 10 rows is followed
        // by one more request that returns nothing.
        if (newList.size() == 0 || newList.size() < size) {
            mRefreshLayout.setLoadMore(false);
        } else {
            mRefreshLayout.setLoadMore(true);
        }
        dataList.addAll(newList);

        adapter.notifyDataSetChanged();
        if (loadingProgress.getVisibility() == View.VISIBLE)
            loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Uses a single row type and reads dataList directly by position, so notifyDataSetChanged must
     * follow every change to dataList.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(SampleActivity.this)
                    .inflate(R.layout.item_samle, parent, false);
            SampleActivity.MyAdapter.ViewContentHolder holder = new SampleActivity.MyAdapter.ViewContentHolder(viewGroup);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SampleActivity.MyAdapter.ViewContentHolder viewHolder = (SampleActivity.MyAdapter.ViewContentHolder) holder;
            Sample data = dataList.get(position);
            viewHolder.tv_crop.setText(data.crop);
            viewHolder.tv_discern_name.setText(data.discernName);
            viewHolder.tv_address.setText(data.place);

            // The image view is hidden when StrUtil.isNull reports the path or it equals "png".
            // Otherwise Glide loads it, showing the default image until it arrives.
            if (StrUtil.isNull(data.uploadImg) || data.uploadImg.equals("png")) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> builder = Glide.with(SampleActivity.this)
                        .load(data.uploadImg)
                        .placeholder(R.mipmap.icon_default_image);
                builder.into(viewHolder.image);
            }
            // Opens the sample for editing with the same request code 1001, so saving an edit also
            // reloads the list.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SampleActivity.this, AddSampleActivity.class);
                    intent.putExtra("Sample", data);
                    startActivityForResult(intent, 1001);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up the row's views once per inflated row so binding only sets values.
         */
        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            ImageView image;
            TextView tv_crop;
            TextView tv_discern_name;
            TextView tv_address;


            public ViewContentHolder(View viewItem) {
                super(viewItem);
                rootView = viewItem;
                tv_crop = (TextView) viewItem.findViewById(R.id.tv_crop);
                tv_discern_name = (TextView) viewItem.findViewById(R.id.tv_discern_name);
                tv_address = (TextView) viewItem.findViewById(R.id.tv_address);
                image = (ImageView) viewItem.findViewById(R.id.image);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK reloads the list. loadType is set to refresh, so
        // the list reloads from page 1 even after a load-more.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A reload started here does not come from the pull gesture, so the spinner is shown
            // by hand.
            loadingProgress.setVisibility(View.VISIBLE);
            loadType = refresh;
            load();
        }
    }
}
