/*
 * Shows one community post with its paged reply list, and lets the user reply, collect, support,
 * share or complain about it. onCreate reads the post from the intent, builds the views, then
 * getCommunicateDetail fetches the post again from the server. On success it fills the header
 * (initData), the collect and support icons (setDataSatue) and then the first reply page
 * (getReplyList), which needs the fetched post's Guid. The data field is shared by every handler:
 * each toggle or reply-count change mutates it and calls setResult, so the caller receives the
 * latest copy together with its list position.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.integral.IntegralUtil;
import com.android.farming.Activity.main.SystemUtil;
import com.android.farming.Activity.user.ComplaintActivity;
import com.android.farming.Activity.user.UserHomePageActivity;
import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.Activity.util.NineGrid;
import com.android.farming.R;
import com.android.farming.adapter.ReplayAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Communicate;
import com.android.farming.entity.Reply;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.DateTimeTool;
import com.android.farming.util.GlideUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.wxapi.ShareConst;
import com.android.farming.wxapi.WxShareUtils;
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
 * Describe：详情
 */
public class CommunicateDetailActivity extends BaseActivity implements View.OnClickListener {

    private ReplayAdapter replayAdapter;
    private CommunicateUtil communicateUtil;

    private RelativeLayout loadingView;
    private RecyclerView recyclerView;
    //数据更新动态监听
    private MaterialRefreshLayout mRefreshLayout;

    private ImageView iv_support;
    private ImageView iv_sc;
    private TextView tv_support;
    public TextView textViewTitle;
    public TextView textViewName;
    public TextView textViewTime;
    private ImageView imageViewHead;
    LinearLayout llTypeContent;
    public LinearLayout layoutThreeImg;
    public LinearLayout layoutOneImg;
    public LinearLayout layoutTwoImg;
    private TextView textViewNoData;
    private LinearLayout view_content;

    private TextView tv_reply_num;

    /**
     * HTML template for the reply header, filled with data.reply and shown through Html.fromHtml,
     * so a count of 5 shows as 回答 followed by a grey (5).
     */
    private String replyNum = "回答<font font-size='10px' color='#828282'>(%d)</font>";
    private WxShareUtils wxShareUtils;
    private Communicate data;
    private String detail;

    /**
     * Backing list handed to the adapter; it is cleared and appended in place, so
     * notifyDataSetChanged is enough to show changes.
     */
    private List<Reply> replyList = new ArrayList<>();
    //下一页的参数
    private String loadTime = "";
    /**
     * Last page that loaded successfully; a refresh resets it to 1, and a load-more requests page
     * + 1.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used by addLoadData to tell whether the last page has been
     * reached.
     */
    private int size = 10;
    private final int refresh = 1;
    private final int loadMore = 2;
    /**
     * Set by the refresh listener before each getReplyList call and read again in the response, so
     * it decides both the page requested and whether results replace or extend replyList.
     */
    private int loadType = refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicate_detail);
        // The intent's post must be non-null, because initView and onResume dereference it before
        // the server copy arrives.
        data = (Communicate) getIntent().getSerializableExtra("Communicate");
        // When this extra is "false", every successful reply page calls initData again.
        detail = getIntent().getStringExtra("detail");
        communicateUtil = new CommunicateUtil(this);
        wxShareUtils = new WxShareUtils();
        initView();
        getCommunicateDetail();
    }

    @Override
    protected void onResume() {
        // shareType is checked each time the screen resumes, for example on return from a WeChat
        // share, and awards points for the chat or moments scene; initView clears it at start.
        if (IntegralUtil.shareType == ShareConst.wxScene)
            IntegralUtil.shareIntegral(data.Guid, "信息分享到微信");
        if (IntegralUtil.shareType == ShareConst.pyqScene)
            IntegralUtil.shareIntegral(data.Guid, "信息分享到朋友圈");
        super.onResume();
    }

    /**
     * The bottom bar and detail block stay hidden until the post loads. Any exception while
     * parsing, or a null result, shows the failure toast instead.
     */
    private void getCommunicateDetail() {
        //初始化默认隐藏
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        findViewById(R.id.ll_detail).setVisibility(View.GONE);
        RequestParams params = new RequestParams();
        params.put("guid", data.Guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("type", 1);
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/getCommunicateDetail", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    String str = response.getString("Data");
                    Gson gson = new Gson();
                    // Replaces the intent's copy with the server's, including the collected and
                    // supported flags used by setDataSatue.
                    data = gson.fromJson(str, Communicate.class);
                    if (data != null) {
                        initData();
                        setDataSatue();
                        getReplyList();
                    } else
                        initFailView();
                } catch (Exception e) {
                    initFailView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                initFailView();
            }
        });
    }

    private void initView() {
        llTypeContent = (LinearLayout) findViewById(R.id.ll_type_content);
        findViewById(R.id.iv_head).setOnClickListener(listener);
        findViewById(R.id.rl_user).setOnClickListener(listener);
        initTileView("详情");
        // Resets the share state before onResume first reads IntegralUtil.shareType.
        IntegralUtil.clearShareData();
        mRefreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
        textViewTitle = (TextView) findViewById(R.id.tv_com_title);
        textViewName = (TextView) findViewById(R.id.tv_username);
        textViewTime = (TextView) findViewById(R.id.tv_time);
        imageViewHead = (ImageView) findViewById(R.id.iv_head);
        layoutOneImg = (LinearLayout) findViewById(R.id.ll_one_img);
        layoutTwoImg = (LinearLayout) findViewById(R.id.ll_two_img);
        layoutThreeImg = (LinearLayout) findViewById(R.id.ll_three_img);

        iv_support = (ImageView) findViewById(R.id.iv_support);
        tv_support = (TextView) findViewById(R.id.tv_support);
        iv_sc = (ImageView) findViewById(R.id.iv_sc);
        findViewById(R.id.ll_reply).setOnClickListener(this);
        findViewById(R.id.iv_sc).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.ll_support).setOnClickListener(this);
        findViewById(R.id.tv_complaint).setOnClickListener(this);
        textViewNoData = (TextView) findViewById(R.id.tv_nodata);
        view_content = (LinearLayout) findViewById(R.id.view_content);

        tv_reply_num = (TextView) findViewById(R.id.tv_reply_num);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        // The adapter exists from here on, so the null check in getReplyList is only a fallback.
        replayAdapter = new ReplayAdapter(this, replyList, data);
        recyclerView.setAdapter(replayAdapter);
        loadingView = (RelativeLayout) findViewById(R.id.loading);

        // Lets the list scroll together with the surrounding refresh layout instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Compares the post owner with the stored user id.
        if (data.userID.equals(SharedPreUtil.read("UserId"))) {
            findViewById(R.id.ll_chat).setVisibility(View.GONE);
            findViewById(R.id.tv_complaint).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_chat).setOnClickListener(this);
        // Complaint and chat are hidden here for every post, whatever the owner check above
        // decided.
        findViewById(R.id.tv_complaint).setVisibility(View.GONE);
        findViewById(R.id.ll_chat).setVisibility(View.GONE);
        // Load-more starts enabled; addLoadData turns it off once a short page arrives.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadType = refresh;
                getReplyList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadType = loadMore;
                getReplyList();
            }
        });
    }

    private void initData() {
        // Reveals the parts hidden in getCommunicateDetail.
        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_detail).setVisibility(View.VISIBLE);
        textViewName.setText(data.userName);
        //设置用户类型
        SystemUtil.setUserRoleType(this, data.userRole, llTypeContent);
        //图文混排
        SystemUtil.setContent(this, textViewTitle, data);
        String time = DateTimeTool.getCommunicateTime(data.datetime);
        // The address is prepended only when it holds non-whitespace text: "Town" gives "Town
        // <time>", while " " leaves only the time.
        if (data.address != null && !data.address.replaceAll("\\s+", "").equals(""))
            time = data.address + "   " + time;
        textViewTime.setText(time);
        //头像显示
        GlideUtil.thumbHead(this, data.headPath, imageViewHead);
        // NineGrid spreads the images across the one-, two- and three-image rows; a null imgList
        // leaves them untouched.
        NineGrid nineGrid = new NineGrid(this, layoutOneImg, layoutTwoImg, layoutThreeImg);//获取实例
        if (data.imgList != null) {
            nineGrid.showImg(data.imgList); //填充数据
        }
    }

    //收藏和点赞状态的切换
    private void setDataSatue() {
        //收藏状态
        if (data.collectioned) iv_sc.setImageResource(R.mipmap.tz_shoucang_on);
        else iv_sc.setImageResource(R.mipmap.tz_shoucang);

        //点赞状态
        if (data.supported) iv_support.setImageResource(R.mipmap.icon_zhichi_on);
        else iv_support.setImageResource(R.mipmap.icon_zhichi);

        // The selected state mirrors the support flag so the count's styling follows the icon.
        tv_support.setSelected(data.supported);
        tv_support.setText(String.valueOf(data.support));
    }

    //返回值
    private void setResult() {
        // The position comes from the incoming intent (default 0) so the caller can update the
        // matching row. It is called after every change, so the last call wins.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("Communicate", data);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    //增加回复
    public void AadReplyCount() {
        setResult();
    }

    //添加评论
    public void addReplyData(Reply reply) {
        // A new reply goes to the top and the local count rises by one; setReplyNum then refreshes
        // the header, the empty label and the result.
        replyList.add(0, reply);
        data.reply++;
        replayAdapter.notifyDataSetChanged();
        setReplyNum();
    }

    //减少评论数量
    public void reduceReplyNum() {
        // Only updates the count text; unlike setReplyNum it neither toggles the empty label nor
        // calls setResult.
        data.reply--;
        String tv = String.format(replyNum, data.reply);
        tv_reply_num.setText(Html.fromHtml(tv));
    }

    //评论数目
    private void setReplyNum() {
        String tv = String.format(replyNum, data.reply);
        tv_reply_num.setText(Html.fromHtml(tv));
        if (view_content.getVisibility() == View.GONE)
            view_content.setVisibility(View.VISIBLE);

        // The empty label depends on replyList, so callers must update the list before calling
        // this.
        if (replyList.size() == 0)
            textViewNoData.setVisibility(View.VISIBLE);
        else
            textViewNoData.setVisibility(View.GONE);
        setResult();
    }

    //通过loadType加载数据
    private void getReplyList() {
        // A refresh always asks for page 1; a load-more asks for the next page, so after two
        // loaded pages it requests 3.
        int num = loadType == refresh ? 1 : page + 1;
        RequestParams params = new RequestParams();
        params.put("pageNum", num);
        params.put("pageSize", size);
        params.put("contentId", data.Guid);
        params.put("userId", SharedPreUtil.read("UserId"));
        AsyncHttpClientUtil.post("/a/QuanZi/farmreply/listData", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    List<Reply> list = new ArrayList<>();
                    String str = response.getString("Data");
                    JSONObject res = new JSONObject(str);
                    JSONArray rs = res.getJSONArray("records");
                    Gson gson = new Gson();
                    // The server's total overrides any locally adjusted reply count.
                    data.reply = res.getInt("total");
                    // The page counter moves only after a successful response, so a failed
                    // load-more retries the same page.
                    if (loadType == refresh) {
                        page = 1;
                        loadTime = "";
                    } else
                        page++;
                    for (int i = 0; i < rs.length(); i++) {
                        JSONObject res1 = rs.getJSONObject(i);
                        Reply entity = gson.fromJson(res1.toString(), Reply.class);
                        // Datetimes containing "/" are converted by StrUtil.convertTime before
                        // use.
                        if (entity.datetime.contains("/"))
                            entity.datetime = StrUtil.convertTime(entity.datetime);
                        if (loadTime.equals("")) loadTime = entity.datetime;
                        list.add(entity);
                    }
                    if (detail != null && detail.equals("false"))
                        initData();
                    if (replayAdapter == null) {
                        replayAdapter = new ReplayAdapter(CommunicateDetailActivity.this, list, data);
                        recyclerView.setAdapter(replayAdapter);
                    }
                    // Merging runs before setReplyNum so the empty label sees the updated list.
                    addLoadData(list);
                    if (loadingView.getVisibility() == View.VISIBLE)
                        loadingView.setVisibility(View.GONE);
                    //设置评论数
                    setReplyNum();

                } catch (JSONException e) {
                    // The spinner that matches the current loadType is stopped before the toast.
                    if (loadType == refresh) mRefreshLayout.finishRefresh();
                    else mRefreshLayout.finishRefreshLoadMore();
                    makeToastLong("加载失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Stops the spinner here because initFailView only hides the loading overlay.
                if (loadType == refresh) mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishRefreshLoadMore();
                initFailView();
            }
        });
    }

    /**
     * Shows the failure toast and hides the loading overlay; it leaves the refresh spinners alone.
     */
    private void initFailView() {
        makeToastFailure("加载失败");
        if (loadingView.getVisibility() == View.VISIBLE)
            loadingView.setVisibility(View.GONE);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reply:  //评论
                // noLogin guards each action that needs a user; when it returns true nothing else
                // runs.
                if (noLogin()) return;
                // Delegates replying to CommunicateUtil with the post's Guid and communicateType.
                communicateUtil.setCommunicateData(1, data.Guid, "", "", "", data.communicateType, null);
                break;

            case R.id.iv_sc:  //收藏
                if (noLogin()) return;
                communicateUtil.collection(data, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // The flag flips only inside the callback, after CommunicateUtil reports
                        // back, and the icon and result then follow it.
                        data.collectioned = !data.collectioned;
                        setDataSatue();
                        setResult();
                    }
                });
                break;

            case R.id.iv_share: //点击分享
                View view = findViewById(R.id.rl_back);
                // The first image is used as the share thumbnail. When the post has no images (or a
                // null imgList), an empty path is passed.
                String path = data.imgList != null && data.imgList.size() > 0 ? data.imgList.get(0) : "";
                wxShareUtils.setShareData(this, view, data.content, path, 3, data.Guid);
                break;

            case R.id.ll_support: //点赞
                if (noLogin()) return;
                communicateUtil.support(data.Guid, "1", data.userID, new ResultBack() {
                    @Override
                    public void onResultBack(Object object) {
                        // The count moves with the flag: 7 with supported false becomes 8 with
                        // supported true, and toggling again returns to 7.
                        data.supported = !data.supported;
                        if (data.supported)
                            data.support++;
                        else
                            data.support--;
                        setDataSatue();
                        setResult();
                    }
                });
                break;

            // Only the login check runs here.
            case R.id.ll_chat:
                if (noLogin()) return;
                break;

            case R.id.tv_complaint: //点击投诉
                if (noLogin()) return;
                // Passes the post author's id and name to the complaint screen.
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("userId", data.userID);
                intent.putExtra("UserName", data.userName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Set on both the avatar and the user row, but only the avatar id has a case, and that case
     * opens the author's home page with the whole post.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    Intent userIntent = new Intent(CommunicateDetailActivity.this, UserHomePageActivity.class);
                    userIntent.putExtra("Communicate", data);
                    startActivity(userIntent);
                    break;
            }
        }
    };

    /**
     * A refresh clears the old replies first; a load-more appends and nudges the list 50 pixels to
     * reveal the new rows. Load-more is switched off when a load-more page has fewer than size
     * items (size 10 with 4 returned disables it), and any refresh switches it back on.
     */
    private void addLoadData(List<Reply> list) {
        if (loadType == refresh) {
            replyList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishRefreshLoadMore();
            recyclerView.smoothScrollBy(0, 50);
        }
        //没有更多数据时关闭加载更多
        if (loadType == loadMore && (list.size() == 0 || list.size() < size))
            mRefreshLayout.setLoadMore(false);
        else
            mRefreshLayout.setLoadMore(true);
        replyList.addAll(list);
        replayAdapter.notifyDataSetChanged();

        // Hides the initial loading overlay once the first page is shown.
        if (loadingView.getVisibility() == View.VISIBLE)
            loadingView.setVisibility(View.GONE);
    }
}
