/*
 * Lists a user's photo albums in a RecyclerView with pull-to-refresh and load-more paging, fed by
 * a POST to the user photo album service. loadData builds each request from shared paging state
 * (page, loadTime, loadType). The success handler parses the records, updates that state and
 * passes the batch to addLoadData, which replaces or extends the adapter's list. For the viewer's
 * own albums an empty PhotoAlbum is put first, and any RESULT_OK return from another screen starts
 * a refresh.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.R;
import com.android.farming.adapter.PhotoAlbumAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.entity.UserEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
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

public class PhotoAlbumActivity extends BaseActivity {


    /**
     * Request codes checked in onActivityResult; of these, only AlbumTheCode is used to start an
     * activity here.
     */
    public int AlbumListDetailsCode = 11023;
    public int albumCreateCode = 10013;
    public int AlbumTheCode = 10014;


    RecyclerView recyclerView;

    private PhotoAlbumAdapter photoAlbumAdapter;
    private List<PhotoAlbum> list = new ArrayList<>();

    MaterialRefreshLayout refresh;


    public UserEntity userData;

    /**
     * Holds the time of the first dated record from the latest refresh; later load-more requests
     * send it as startTime.
     */
    private String loadTime = "";
    /**
     * The last page loaded successfully; it changes only in the success handler, so a failed
     * request does not move it.
     */
    private int page = 1;
    private int size = 10;
    private final int refreshs = 1;
    private final int loadMore = 2;
    /**
     * Set by the refresh listener before each loadData call and read again in the async callbacks,
     * so a callback sees the value current when the response arrives.
     */
    private int loadType = refreshs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_album);

        userData = (UserEntity) getIntent().getSerializableExtra("userData");

        initView();
        loadData();
    }


    private void initView() {
        initTileView("相册");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refresh = (MaterialRefreshLayout) findViewById(R.id.refresh);

        findViewById(R.id.image_add).setOnClickListener(v -> startActivityForResult(new Intent(PhotoAlbumActivity.this, AlbumTheActivity.class), AlbumTheCode));

        photoAlbumAdapter = new PhotoAlbumAdapter(this, list);
        recyclerView.setAdapter(photoAlbumAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Load-more starts enabled; addLoadData turns it off or on after each batch.
        refresh.setLoadMore(true);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refreshs;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadData();
            }
        });
    }

    private void loadData() {
        RequestParams params = new RequestParams();

        // These are working copies: a refresh asks for page 1 with an empty startTime, while
        // load-more asks for page + 1 (page 2 gives a request for 3). The field only advances once
        // the request succeeds, so a failed request repeats the same page.
        int pageNum = page;
        String startTime = loadTime;

        if (loadType == refreshs) {
            startTime = "";
            pageNum = 1;
        } else {
            pageNum++;
        }

        params.put("pageNum", pageNum);
        params.put("startTime", startTime);
        params.put("pageSize", size);
        // Viewing another user's albums sends that user's id with type 1; otherwise the id stored
        // under "UserId" is sent.
        if (userData != null && !userData.userId.equals(SharedPreUtil.read("UserId"))) {
            params.put("userId", userData.userId);
            params.put("type", 1);
        } else {
            params.put("userId", SharedPreUtil.read("UserId"));
        }


        AsyncHttpClientUtil.post("/UserManagement/UserService/selectUserPhotoAlbum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<PhotoAlbum> loadList = new ArrayList<>();
                // An empty PhotoAlbum goes first only for the viewer's own albums, and only on a
                // refresh or when nothing is loaded yet.
                if ((list.size() == 0 || loadType == refreshs) && (userData == null || userData.userId.equals(SharedPreUtil.read("UserId")))) {
                    loadList.add(new PhotoAlbum());
                }
                try {
                    Gson gson = new Gson();
                    String userResp = response.getString("Data");
                    JSONObject comment = new JSONObject(userResp);
                    JSONArray jsonArray = comment.getJSONArray("records");
                    // Paging state changes only after "Data" and "records" parse. If a
                    // JSONException occurs before that, page and loadTime stay as they were, yet
                    // addLoadData still runs with whatever entries were collected.
                    if (loadType == refreshs) {
                        page = 1;
                        loadTime = "";
                    } else {
                        page++;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PhotoAlbum entity = gson.fromJson(jsonArray.getJSONObject(i).toString(), PhotoAlbum.class);
                        // Times containing "/" are rewritten through StrUtil.convertTime before
                        // loadTime is taken from them.
                        if (entity.getTime() != null && entity.getTime().contains("/")) {
                            entity.setTime(StrUtil.convertTime(entity.getTime()));
                        }
                        if (loadTime.equals("") && entity.getTime() != null) {
                            loadTime = entity.getTime();
                        }
                        loadList.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                addLoadData(loadList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                // Failure only stops the matching spinner; the list and paging state are left
                // unchanged.
                if (loadType == refreshs)
                    refresh.finishRefresh();
                else
                    refresh.finishRefreshLoadMore();
            }
        });
    }

    /**
     * The parameter shadows the field; this.list is the list backing the adapter.
     */
    private void addLoadData(List<PhotoAlbum> list) {
        if (loadType == refreshs) {
            this.list.clear();
            refresh.finishRefresh();
        } else {
            refresh.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        // Load-more is switched off when a load-more batch brings fewer than size (10) entries,
        // for example 7. A refresh always switches it back on.
        if (loadType == loadMore && (list.size() == 0 || list.size() < size))
            refresh.setLoadMore(false);
        else
            refresh.setLoadMore(true);
        this.list.addAll(list);
        photoAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refreshes the list. For albumCreateCode the reload happens only when
        // result data is present, but the adapter is notified either way.
        if (resultCode == RESULT_OK) {
            loadType = refreshs;
            if (requestCode == albumCreateCode) {
                if (data != null)
                    loadData();
                photoAlbumAdapter.notifyDataSetChanged();
            }
            if (requestCode == AlbumTheCode) {
                loadData();
            }
            if (requestCode == AlbumListDetailsCode) {
                loadData();
            }
        }
    }


}
