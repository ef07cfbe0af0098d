/*
 * Lists the signed-in user's photo albums in pages of 20, behind a leading new-album row, so the
 * caller can either pick an album or move photos into it. onCreate reads the intent, builds the
 * adapter over the shared list and starts the first load. Pull-to-refresh and load-more both go
 * through loadData, and isRefresh decides whether a response rebuilds the list or appends to it.
 * UpdateUserPhotoAlbum, given the chosen album, posts one JSON array for all the passed photos and
 * closes with that album as the result.
 */
package com.android.farming.Activity.album;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.farming.Activity.album.adapter.AlbumChooseAdapter;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityChooseAlbumBinding;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择相册: the signed-in user's albums, with "新建相册" first. With "type" "1" the tapped album is
 * returned as "photoAlbum"; otherwise the photos passed in "list" are moved into it.
 */
public class AlbumChooseActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; an OK result for it reloads the album list from
     * page 1.
     */
    public final int albumChooseCode = 10015;

    ActivityChooseAlbumBinding binding;
    AlbumChooseAdapter adapter;
    List<PhotoAlbum> list = new ArrayList<>();
    List<AlbumDetails> moveList = new ArrayList<>();
    /**
     * Mode string from the intent, "1" when absent, handed to the adapter unchanged.
     */
    String type;
    /**
     * Last page that loaded and parsed fully. Load-more asks for page + 1, so a page that failed
     * or did not parse is requested again next time.
     */
    private int page = 1;
    private final int size = 20;
    /**
     * Shared by the refresh listeners and the response handlers: true rebuilds the list from page
     * 1, false appends the next page.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getStringExtra("type");
        if (type == null)
            type = "1";
        // Only AlbumDetails entries of the passed list are kept. Anything else, or a missing
        // extra, leaves moveList empty, which UpdateUserPhotoAlbum turns away with a toast.
        Object photos = getIntent().getSerializableExtra("list");
        if (photos instanceof List) {
            for (Object o : (List<?>) photos) {
                if (o instanceof AlbumDetails)
                    moveList.add((AlbumDetails) o);
            }
        }
        // The title bar comes from the layout's shared title include, when it has one.
        if (findViewById(R.id.tv_title) != null && findViewById(R.id.rl_back) != null)
            initTileView("选择相册");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list instance, so changes to list appear after
        // notifyDataSetChanged.
        adapter = new AlbumChooseAdapter(this, list, type);
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                isRefresh = true;
                loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                isRefresh = false;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Example: after pages 1 and 2 have loaded, page is 2, so a load-more requests 3 and a
        // refresh requests 1.
        final int pageNum = isRefresh ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/selectUserPhotoAlbum", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<PhotoAlbum> loadList = new ArrayList<>();
                try {
                    // "Data" is read as text and parsed again before "records" is taken from it.
                    JSONObject data = new JSONObject(response.getString("Data"));
                    JSONArray records = data.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i = 0; i < records.length(); i++) {
                        loadList.add(gson.fromJson(records.getJSONObject(i).toString(), PhotoAlbum.class));
                    }
                    // page advances only when every record parsed. On an exception, loadList keeps
                    // the records parsed so far, and they are still shown.
                    page = pageNum;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isRefresh) {
                    // A refresh replaces everything, even when the response failed to parse, in
                    // which case only the new-album row is left.
                    list.clear();
                    // Row 0 is the "new album" entry.
                    list.add(new PhotoAlbum());
                    binding.refresh.finishRefresh();
                } else {
                    binding.refresh.finishRefreshLoadMore();
                }
                // A short page marks the end. With size 20, a page of 13 albums turns load-more
                // off, while exactly 20 leaves it on.
                binding.refresh.setLoadMore(loadList.size() >= size);
                list.addAll(loadList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                // Keeps the new-album row available when the first load fails; a list that already
                // has rows is left as it is.
                if (list.size() == 0) {
                    list.add(new PhotoAlbum());
                    adapter.notifyDataSetChanged();
                }
                if (isRefresh)
                    binding.refresh.finishRefresh();
                else
                    binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Moves the photos passed in "list" into the chosen album: each photo row (recordId) gets the
     * album's guid as photoId, through the same service that saves uploaded photos.
     */
    public void UpdateUserPhotoAlbum(final PhotoAlbum photoAlbum) {
        if (moveList.size() == 0) {
            makeToast("请先选择照片");
            return;
        }
        ByteArrayEntity entity = null;
        try {
            // Each selected photo becomes one row of recordId, userId and photoId, and all the
            // rows go in a single request as a JSON array.
            JSONArray rows = new JSONArray();
            for (AlbumDetails details : moveList) {
                JSONObject row = new JSONObject();
                row.put("recordId", details.getGuid());
                row.put("userId", SharedPreUtil.read("UserId"));
                row.put("photoId", photoAlbum.getGuid());
                rows.put(row);
            }
            // Sent as a raw UTF-8 JSON body rather than as form parameters.
            entity = new ByteArrayEntity(rows.toString().getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog("正在转移...");
        AsyncHttpClientUtil.post("/UserManagement/UserService/addAndUpdateUserAlbumDetails", entity, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Only a "Data" equal to the string "true" counts as success. Any other value,
                    // or a missing key, falls through to the failure toast.
                    if (response.getString("Data").equals("true")) {
                        makeToast("已转移到" + photoAlbum.getTitle());
                        Intent intent = new Intent();
                        // The target album goes back as "photoAlbum" with RESULT_OK just before
                        // the screen closes.
                        intent.putExtra("photoAlbum", photoAlbum);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                makeToast("转移失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("转移失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == albumChooseCode && resultCode == RESULT_OK) {
            isRefresh = true;
            loadData();
        }
    }
}
