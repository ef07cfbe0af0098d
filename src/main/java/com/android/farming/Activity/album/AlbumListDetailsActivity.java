/*
 * Shows one album's photos, loaded 20 at a time and folded into per-day groups, and lets the owner
 * change the album. loadData fetches a page and addLoadData groups it into list, which the adapter
 * renders; loadType decides whether a response replaces list or extends it. setManage switches
 * manage mode, and the download, move and delete actions read the selection from the adapter's
 * recordListMap through getSelected. Edits, uploads, moves and deletes set changed and reload from
 * page 1, so finish reports RESULT_OK to the caller.
 */
package com.android.farming.Activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.farming.Activity.AlbumTheActivity;
import com.android.farming.Activity.album.adapter.AlbumListDetailsAdapter;
import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.Activity.album.entity.AlbumListDetails;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.config.SysConfig;
import com.android.farming.databinding.ActivityAlbumListDetailsBinding;
import com.android.farming.entity.PhotoAlbum;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.FileUtil;
import com.android.farming.util.SharedPreUtil;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册详情: the photos of one album ("PhotoAlbum") grouped by upload date. The owner can upload into
 * it (AlbumTheActivity), edit it (AlbumCreateActivity) and, in manage mode (clickFlag), select
 * photos to download, move to another album (AlbumChooseActivity) or delete. "userData" is the
 * album's owner; without it the album is the signed-in user's own.
 */
public class AlbumListDetailsActivity extends BaseActivity {
    /**
     * Request codes for the upload, edit and move screens. onActivityResult reacts to any OK
     * result and handles edit and move specially.
     */
    public final int albumTheCode = 10016;
    public final int albumEditCode = 10017;
    public final int albumMoveCode = 10018;

    ActivityAlbumListDetailsBinding binding;
    AlbumListDetailsAdapter adapter;
    List<AlbumListDetails> list = new ArrayList<>();
    PhotoAlbum photoAlbum;
    /**
     * Manage mode: the adapters show check boxes and the download/move/delete bar is shown.
     */
    public boolean clickFlag;
    public UserEntity userData;
    /**
     * True when no owner was passed or the owner is the signed-in user. It controls the add
     * button, the manage entry and whose photos are requested.
     */
    boolean isOwner;
    /**
     * Set once anything in the album has changed here; finish turns it into RESULT_OK.
     */
    boolean changed;

    /**
     * Last page that loaded and parsed. Load-more asks for page + 1, so a failed page is requested
     * again.
     */
    private int page = 1;
    private final int size = 20;
    private final int refresh = 1, loadMore = 2;
    /**
     * Read by the response handlers: refresh replaces list starting from page 1, loadMore appends
     * to it.
     */
    private int loadType = refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumListDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        photoAlbum = (PhotoAlbum) getIntent().getSerializableExtra("PhotoAlbum");
        userData = (UserEntity) getIntent().getSerializableExtra("userData");
        isOwner = userData == null || userData.userId.equals(SharedPreUtil.read("UserId"));
        initView();
        loadData();
    }

    private void initView() {
        showAlbum();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumListDetailsAdapter(this, list);
        binding.recyclerView.setAdapter(adapter);
        binding.refresh.setLoadMore(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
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
        // Only the owner may change the album.
        int ownerOnly = isOwner ? View.VISIBLE : View.GONE;
        binding.imageAdd.setVisibility(ownerOnly);
        binding.llsGuanl.setVisibility(ownerOnly);
        // The manage bar and the cancel button stay hidden until setManage(true).
        binding.llGuanl.setVisibility(View.GONE);
        binding.tvQuxiao.setVisibility(View.GONE);

        binding.imageReturn.setOnClickListener(listener);
        binding.imageAdd.setOnClickListener(listener);
        binding.tvQuxiao.setOnClickListener(listener);
        binding.llBianji.setOnClickListener(listener);
        binding.cardViewBianji.setOnClickListener(listener);
        binding.llGuanli.setOnClickListener(listener);
        binding.llXiazai.setOnClickListener(listener);
        binding.llZhuanyi.setOnClickListener(listener);
        binding.llShanchu.setOnClickListener(listener);
    }

    private void showAlbum() {
        // Without an album, only the layout defaults show, and loadData sends an empty photoId.
        if (photoAlbum == null)
            return;
        binding.tvName.setText(photoAlbum.getTitle());
        binding.tvType.setText("1".equals(photoAlbum.getType()) ? "公开" : "私密");
        binding.tvNum.setText(photoAlbum.getNum() + "张");
    }

    private void loadData() {
        RequestParams params = new RequestParams();
        // Example: with page 3 loaded, a loadMore requests 4 and a refresh requests 1.
        int pageNum = loadType == refresh ? 1 : page + 1;
        params.put("photoId", photoAlbum == null ? "" : photoAlbum.getGuid());
        // A visitor's request names the owner as selectUserId and the visitor as userId. userData
        // is non-null here, because isOwner is false only when it was passed.
        params.put("selectUserId", isOwner ? SharedPreUtil.read("UserId") : userData.userId);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("time", "");
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        AsyncHttpClientUtil.post("/UserManagement/UserService/selectUserOpenAlbumDetails", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                List<AlbumDetails> loadList = new ArrayList<>();
                try {
                    JSONObject data = new JSONObject(response.getString("Data"));
                    JSONArray records = data.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i = 0; i < records.length(); i++) {
                        loadList.add(gson.fromJson(records.getJSONObject(i).toString(), AlbumDetails.class));
                    }
                    // When the server sends a total, the header count shows it instead of the
                    // album's stored num.
                    if (data.has("total")) {
                        binding.tvNum.setText(data.getString("total") + "张");
                    }
                    // page advances only when every record parsed.
                    page = pageNum;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even after a parse failure, so the refresh indicator is always finished,
                // and a failed refresh leaves the list empty.
                addLoadData(loadList);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                makeToastLongFailure("加载失败");
                if (loadType == refresh)
                    binding.refresh.finishRefresh();
                else
                    binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Photos are grouped by the date part of createTime ("yyyy-MM-dd ..."); a page continuing the
     * last day's photos is added to that day's group.
     */
    private void addLoadData(List<AlbumDetails> loadList) {
        if (loadType == refresh) {
            list.clear();
            binding.refresh.finishRefresh();
        } else {
            binding.refresh.finishRefreshLoadMore();
        }
        // Load-more stays on only after a full page: 20 records keep it on, 13 turn it off.
        binding.refresh.setLoadMore(loadList.size() >= size);
        for (AlbumDetails details : loadList) {
            String time = details.getCreateTime();
            // A createTime of the form yyyy-MM-dd HH:mm:ss is keyed by its first ten characters. A
            // shorter value, including an empty one, is used whole.
            String day = time.length() >= 10 ? time.substring(0, 10) : time;
            // Only the last group is compared. Photos of one day must therefore arrive together,
            // or that day shows up as two groups. A page that continues the previous day adds to
            // that day's group.
            AlbumListDetails group = list.size() == 0 ? null : list.get(list.size() - 1);
            if (group == null || !day.equals(group.getTime())) {
                group = new AlbumListDetails();
                group.setTime(day);
                list.add(group);
            }
            group.getList().add(details);
        }
        adapter.notifyDataSetChanged();
    }

    private void setManage(boolean manage) {
        clickFlag = manage;
        binding.llGuanl.setVisibility(manage ? View.VISIBLE : View.GONE);
        binding.tvQuxiao.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The add button shows only for the owner, and only outside manage mode.
        binding.imageAdd.setVisibility(manage || !isOwner ? View.GONE : View.VISIBLE);
        adapter.accordingTo(binding.recyclerView, manage);
    }

    private ArrayList<AlbumDetails> getSelected() {
        ArrayList<AlbumDetails> selected = new ArrayList<>();
        // Merges every list in the adapter's recordListMap into one list. The result follows the
        // map's iteration order and is empty when nothing is selected.
        for (Map.Entry<Integer, List<AlbumDetails>> entry : adapter.recordListMap.entrySet()) {
            selected.addAll(entry.getValue());
        }
        return selected;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == binding.imageReturn) {
                finish();
            } else if (view == binding.imageAdd) {
                Intent intent = new Intent(AlbumListDetailsActivity.this, AlbumTheActivity.class);
                intent.putExtra("PhotoAlbum", photoAlbum);
                startActivityForResult(intent, albumTheCode);
            } else if (view == binding.llBianji || view == binding.cardViewBianji) {
                Intent intent = new Intent(AlbumListDetailsActivity.this, AlbumCreateActivity.class);
                intent.putExtra("isType", true);
                intent.putExtra("PhotoAlbum", photoAlbum);
                startActivityForResult(intent, albumEditCode);
            } else if (view == binding.llGuanli) {
                // The manage button toggles the mode, while cancel only turns it off.
                setManage(!clickFlag);
            } else if (view == binding.tvQuxiao) {
                setManage(false);
            } else if (view == binding.llXiazai) {
                download(getSelected());
            } else if (view == binding.llZhuanyi) {
                ArrayList<AlbumDetails> selected = getSelected();
                if (selected.size() == 0) {
                    makeToast("请先选择照片");
                    return;
                }
                Intent intent = new Intent(AlbumListDetailsActivity.this, AlbumChooseActivity.class);
                // "2" makes the chooser move the photos instead of returning an album. The list
                // can travel as Serializable because both ArrayList and AlbumDetails are.
                intent.putExtra("type", "2");
                intent.putExtra("list", (Serializable) selected);
                startActivityForResult(intent, albumMoveCode);
            } else if (view == binding.llShanchu) {
                // Final, so the confirmation callback deletes exactly the photos counted in its
                // message.
                final ArrayList<AlbumDetails> selected = getSelected();
                if (selected.size() == 0) {
                    makeToast("请先选择照片");
                    return;
                }
                showAlertDialog("确定删除选中的" + selected.size() + "张照片?", "删除", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        delete(selected);
                    }
                });
            }
        }
    };

    /**
     * Saves the selected photos into the download folder and the system gallery.
     */
    private void download(final List<AlbumDetails> selected) {
        if (selected.size() == 0) {
            makeToast("请先选择照片");
            return;
        }
        showDialog("正在下载...");
        // Glide's submit().get() blocks until the file is ready. The downloads therefore run on a
        // worker thread, and only the toast and the manage reset go back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                File dir = new File(SysConfig.download);
                if (!dir.exists())
                    dir.mkdirs();
                for (AlbumDetails details : selected) {
                    try {
                        File source = Glide.with(AlbumListDetailsActivity.this).asFile().load(details.getImgSrc()).submit().get();
                        // Named by guid, so downloading the same photo again overwrites the
                        // earlier copy.
                        File target = new File(dir, details.getGuid() + ".jpg");
                        copy(source, target);
                        // Passes the saved path to FileUtil.updateAlbum so the copy reaches the
                        // system gallery.
                        FileUtil.updateAlbum(AlbumListDetailsActivity.this, target.getAbsolutePath());
                        saved++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final int count = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // Example: 5 selected and 3 saved gives 已保存3张,其余下载失败.
                        makeToast(count == selected.size() ? "已保存" : "已保存" + count + "张,其余下载失败");
                        setManage(false);
                    }
                });
            }
        }).start();
    }

    private void copy(File source, File target) throws Exception {
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of file, which ends the loop. Each chunk of up to 8192 bytes is
        // written as it is read.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        in.close();
        out.close();
    }

    private void delete(List<AlbumDetails> selected) {
        // Guids are joined by commas: three photos a, b and c become "a,b,c".
        StringBuilder ids = new StringBuilder();
        for (AlbumDetails details : selected) {
            if (ids.length() > 0)
                ids.append(",");
            ids.append(details.getGuid());
        }
        showDialog("正在删除...");
        RequestParams params = new RequestParams();
        params.put("recordIds", ids.toString());
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/UserManagement/UserService/deleteUserAlbumDetails", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissDialog();
                try {
                    // Success requires "Code" to be "0". The selection is then dropped and the
                    // list reloaded from page 1.
                    if (response.getString("Code").equals("0")) {
                        makeToast("已删除");
                        changed = true;
                        setManage(false);
                        loadType = refresh;
                        loadData();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                makeToast("删除失败");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissDialog();
                makeToast("删除失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from upload, edit or move marks the album as changed.
        if (resultCode != RESULT_OK)
            return;
        changed = true;
        // An edit returns the saved album, whose title, type and count replace the header.
        if (requestCode == albumEditCode && data != null && data.getSerializableExtra("photoAlbum") != null) {
            photoAlbum = (PhotoAlbum) data.getSerializableExtra("photoAlbum");
            showAlbum();
        }
        if (requestCode == albumMoveCode) {
            // The moved photos have left this album, so the selection is cleared before the
            // reload.
            setManage(false);
        }
        loadType = refresh;
        loadData();
    }

    /**
     * Tells PhotoAlbumActivity to reload when the album or its photos changed here.
     */
    @Override
    public void finish() {
        // The result must be set before super.finish() for the caller to receive it.
        if (changed)
            setResult(RESULT_OK);
        super.finish();
    }
}
