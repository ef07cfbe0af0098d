/*
 * Shows the photos of an album in a swipeable pager and, under them, the paged comments on the
 * current photo. initData turns the intent's "list" extra into AlbumDetails and keeps the start
 * index in range. initView then builds the pager, the reply list and the pull-to-refresh, and
 * shows the first photo. Every page change goes through showPhoto, which points the shared
 * Communicate at the photo's Guid, empties the replies and calls loadReply. loadReply picks its
 * page from loadType and drops any answer that arrives after the user has moved to another photo.
 * Posting a comment through AlbumUtil reloads the first page.
 */
package com.android.farming.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.farming.Activity.album.entity.AlbumDetails;
import com.android.farming.R;
import com.android.farming.adapter.AlbnumReplayAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Reply;
import com.android.farming.entity.UserEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AlbumUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.widget.LockableNestedScrollView;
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

/**
 * 相册照片详情: pages through the photos of an album ("list", opened at "currentPosition") of the
 * user "userData", with each photo's upload time and comments; a signed-in user can comment.
 */
public class AlbumDetailsActivity extends BaseActivity {
    RelativeLayout rlBack;
    LinearLayout llBianjiwen;
    LinearLayout llReply;
    ImageView ivShare;
    ImageView ivSc;
    LinearLayout llSupport;
    CoordinatorLayout cl;
    LinearLayout llChat;
    RecyclerView recyclerViewReplay;
    LockableNestedScrollView bottomSheet;
    ConstraintLayout container;
    ImageView ivSupport;
    TextView tvSupport;
    MaterialRefreshLayout refreshs;
    TextView tvTime;
    TextView tvDescribe;
    ImageView imageWenben;
    LinearLayout pPhoto;
    RelativeLayout rlHuifu;

    /**
     * Album owner passed in the intent; only its userId is used, as the last argument to
     * readyReview.
     */
    UserEntity userData;
    List<AlbumDetails> list = new ArrayList<>();
    /**
     * Index into list of the photo on screen; initData keeps it in range and the pager's listener
     * updates it on every swipe.
     */
    int currentPosition;
    AlbumUtil albumUtil;
    List<Reply> replyList = new ArrayList<>();
    AlbnumReplayAdapter replayAdapter;
    /**
     * The same object is handed to the adapter, so the Guid that showPhoto sets here is the one
     * the reply rows see.
     */
    Communicate communicate = new Communicate();
    /**
     * Last comment page loaded; it changes only when a response is accepted, never when a request
     * is sent.
     */
    int page = 1;
    /**
     * Page size sent to the server; a page shorter than this also switches load-more off.
     */
    int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Tells the shared response handler whether to replace the reply list (refresh) or append to
     * it (loadMore).
     */
    int loadType = refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_details);
        ButterKnife.bind(this);
        // initData must run first, because initView reads list and currentPosition to choose the
        // opening page.
        initData();
        initView();
    }

    /**
     * The older album screens pass their own photo bean; those are read through their JSON fields.
     */
    private void initData() {
        userData = (UserEntity) getIntent().getSerializableExtra("userData");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // The extra may hold AlbumDetails or another Serializable bean. Other items are written to
        // JSON and read back, so only fields with matching names carry over. An extra that is not
        // a List leaves list empty.
        Object extra = getIntent().getSerializableExtra("list");
        if (extra instanceof List) {
            Gson gson = new Gson();
            for (Object item : (List<?>) extra) {
                list.add(item instanceof AlbumDetails ? (AlbumDetails) item : gson.fromJson(gson.toJson(item), AlbumDetails.class));
            }
        }
        // Clamps an index the list can't serve. For example, position 5 with 3 photos becomes 0;
        // an empty list also gives 0, and later code guards that case with size checks.
        if (currentPosition < 0 || currentPosition >= list.size()) {
            currentPosition = 0;
        }
    }

    private void initView() {
        albumUtil = new AlbumUtil(this);
        // The photos carry no description, so there is none to show or edit.
        llBianjiwen.setVisibility(View.GONE);
        tvDescribe.setVisibility(View.GONE);
        imageWenben.setVisibility(View.GONE);

        // The pager is created in code and fills pPhoto; each page is a bare ImageView.
        ViewPager viewPager = new ViewPager(this);
        pPhoto.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
                ImageView imageView = new ImageView(AlbumDetailsActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.thumbAlbum(AlbumDetailsActivity.this, list.get(position).getImgSrc(), imageView);
                viewGroup.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
                // Removes the page the pager has retired, so the container holds only the pages
                // the pager still keeps.
                viewGroup.removeView((View) object);
            }
        });
        // Each swipe records the new index and reloads the comments for that photo.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showPhoto();
            }
        });

        recyclerViewReplay.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given replyList by reference, so clear/addAll followed by
        // notifyDataSetChanged is how the list gets updated.
        replayAdapter = new AlbnumReplayAdapter(this, replyList, communicate);
        recyclerViewReplay.setAdapter(replayAdapter);
        // Load-more starts on; each accepted response then turns it on or off according to its
        // size.
        refreshs.setLoadMore(true);
        refreshs.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                loadReply();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                loadReply();
            }
        });

        // With no photos, nothing is shown and no comments are requested.
        if (list.size() > 0) {
            viewPager.setCurrentItem(currentPosition);
            showPhoto();
        }
    }

    private void showPhoto() {
        AlbumDetails albumDetails = list.get(currentPosition);
        // The Guid is set before the reload, so the adapter already refers to the new photo.
        communicate.Guid = albumDetails.getGuid();
        tvTime.setText(albumDetails.getCreateTime());
        // The old photo's comments are removed at once, so they never appear under the new photo
        // while its first page loads.
        loadType = refresh;
        replyList.clear();
        replayAdapter.notifyDataSetChanged();
        loadReply();
    }

    private void loadReply() {
        // An empty album still has to stop both refresh spinners, or they would keep spinning.
        if (list.size() == 0) {
            refreshs.finishRefresh();
            refreshs.finishRefreshLoadMore();
            return;
        }
        // The Guid is captured so the callback can tell whether its answer still belongs to the
        // photo on screen.
        final String guid = list.get(currentPosition).getGuid();
        // A refresh always asks for page 1; a load-more asks for the next page. For example, page
        // 2 gives pageNum 3.
        int pageNum = loadType == refresh ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", size);
        params.put("contentId", guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Drops stale answers. If photo A's request returns after a swipe to photo B, its
                // comments are not added under B.
                if (isFinishing() || !guid.equals(list.get(currentPosition).getGuid())) {
                    return;
                }
                List<Reply> replies = new ArrayList<>();
                try {
                    // Works whether Data is a nested object or a JSON text, because getString
                    // renders either as text that JSONObject can parse.
                    JSONObject data = new JSONObject(response.getString("Data"));
                    JSONArray records = data.getJSONArray("records");
                    Gson gson = new Gson();
                    for (int i = 0; i < records.length(); i++) {
                        Reply reply = gson.fromJson(records.getJSONObject(i).toString(), Reply.class);
                        // Only times containing "/" go through StrUtil.convertTime; other formats
                        // are kept as sent.
                        if (reply.datetime.contains("/")) {
                            reply.datetime = StrUtil.convertTime(reply.datetime);
                        }
                        replies.add(reply);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A refresh resets page to 1 and replaces the list; a load-more advances page and
                // appends, so page always matches the last page shown.
                if (loadType == refresh) {
                    page = 1;
                    replyList.clear();
                    refreshs.finishRefresh();
                } else {
                    page++;
                    refreshs.finishRefreshLoadMore();
                }
                // A full page keeps load-more on. For example, 7 records with size 10 switch it
                // off, while exactly 10 keep it on even if nothing follows.
                refreshs.setLoadMore(replies.size() >= size);
                replyList.addAll(replies);
                replayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // On failure the list and page stay as they were; only the spinners are stopped.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                refreshs.finishRefresh();
                refreshs.finishRefreshLoadMore();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_reply:
            case R.id.rl_huifu:
                // Commenting needs a signed-in user (noLogin() false) and a current photo.
                if (noLogin() || list.size() == 0) {
                    return;
                }
                // 7: a comment on the photo itself, not an answer to another comment.
                albumUtil.readyReview(7, list.get(currentPosition).getGuid(), "", "",
                        userData == null ? "" : userData.userId, new ResultBack() {
                            @Override
                            public void onResultBack(Object data) {
                                // After a comment is posted, the first page is reloaded so the new
                                // comment shows.
                                loadType = refresh;
                                loadReply();
                            }
                        });
                break;
        }
    }
}
