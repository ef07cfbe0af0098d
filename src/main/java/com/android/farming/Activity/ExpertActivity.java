/*
 * Shows one expert's profile, which is passed in as a serialized Expert extra, along with the
 * videos published under the expert's name. onCreate binds the views, fills the profile from the
 * Expert object and requests the videos; the video section stays hidden until at least one video
 * arrives. Taps open a private chat or the expert's circle page, or toggle following through
 * CommunicateUtil. After a toggle, the activity returns the updated Expert and its list position
 * to the caller as its result.
 */
package com.android.farming.Activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.util.CommunicateUtil;
import com.android.farming.R;
import com.android.farming.adapter.ExpertVideoAdapter;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Expert;
import com.android.farming.entity.VideoEntity;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.AsyncHttpClientUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_gz)
    ImageView ivGz;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_plant)
    TextView tvPlant;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.video_line)
    View videoLine;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Taken from the intent extra on creation and read by every view method, so it must be present
     * before initData() runs.
     */
    private Expert expert;
    private ExpertVideoAdapter expertVideoAdapter;
    private List<VideoEntity> videosList = new ArrayList<>();
    private CommunicateUtil communicateUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert);

        ButterKnife.bind(this);
        expert = (Expert) this.getIntent().getSerializableExtra("Expert");
        communicateUtil = new CommunicateUtil(this);
        initView();
        initData();
        getVideos();
    }

    private void initView() {
        initTileView("专家介绍");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        expertVideoAdapter = new ExpertVideoAdapter(this, videosList);
        recyclerView.setAdapter(expertVideoAdapter);

        // 视频区域在加载到视频后才显示
        llVideo.setVisibility(View.GONE);
        videoLine.setVisibility(View.GONE);

    }

    private void initData() {
        // The avatar skips both the memory and disk caches, so it is fetched from headUrl on each
        // load, and it is cropped to a circle.
        Glide.with(this)
                .load(expert.headUrl)
                .placeholder(R.mipmap.icon_user_head_zj)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        tvName.setText(expert.name);
        tvPlant.setText(expert.Profession);
        tvDescription.setText(expert.description);

        tvPosition.setText(expert.position);
        tvUnit.setText(expert.unit);

        // A row is hidden when its text is blank after trimming. Position, unit and description
        // must be non-null here, or trim() fails.
        rlPosition.setVisibility(expert.position.trim().equals("") ? View.GONE : View.VISIBLE);
        rlUnit.setVisibility(expert.unit.trim().equals("") ? View.GONE : View.VISIBLE);
        tvDescription.setVisibility(expert.description.trim().equals("") ? View.GONE : View.VISIBLE);

        // Province, city and country are joined with no separator.
        tvCity.setText(expert.Province + expert.City + expert.Country);

        // Sex code 1 shows the male icon, 2 shows the female icon, and any other value hides the
        // icon.
        if (expert.sex == 1){
            ivSex.setImageResource(R.mipmap.icon_man);
        }else if (expert.sex == 2){
            ivSex.setImageResource(R.mipmap.icon_women);
        }else {
            ivSex.setVisibility(View.GONE);
        }
        // Only the followed case changes the icon and text here; otherwise the layout's own
        // content is kept.
        if (expert.followed){
            ivGz.setImageResource(R.mipmap.tz_shoucang_on);
            tvGz.setText("已关注");
        }
    }

    @OnClick({R.id.ll_gz,  R.id.ll_chart,R.id.ll_quanzi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chart://私信
                // Chat and follow return early when noLogin() reports true; the circle page opens
                // without that check.
                if (noLogin()) {
                    return;
                }
                Intent intent = new Intent(this, ChartActivity.class);
                intent.putExtra("userId", expert.userId);
                intent.putExtra("UserName", expert.name);
                // isExpert is sent as the string 1, not as a boolean.
                intent.putExtra("isExpert", "1");
                startActivity(intent);
                break;
            case R.id.ll_quanzi://圈子
                Intent intent2 = new Intent(this, MyCommunicateActivity.class);
                intent2.putExtra("expertUerId", expert.userId);
                startActivity(intent2);
                break;
            case R.id.ll_gz:        //关注
                if (noLogin()) {
                    return;
                }
                collect();
                break;
        }
    }

    private void collect() {
        communicateUtil.collectionExpert(expert, new ResultBack() {
            @Override
            public void onResultBack(Object data) {
                // The callback's data is ignored. Each call flips the local flag, and the icon and
                // text then follow it.
                expert.followed = !expert.followed;
                if (expert.followed) {
                    tvGz.setText("已关注");
                    ivGz.setImageResource(R.mipmap.tz_shoucang_on);
                } else {
                    ivGz.setImageResource(R.mipmap.tz_shoucang);
                    tvGz.setText("关注");
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries the position the caller passed in (0 if absent) and the
                // updated Expert. Each toggle replaces the previous result.
                bundle.putInt("position", getIntent().getIntExtra("position", 0));
                bundle.putSerializable("expert", expert);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
        });
    }

    private void getVideos() {
        RequestParams requestParams = new RequestParams();
        // Asks for the videos filtered by the expert's name, with main set to false and an empty
        // key.
        requestParams.put("main", false);
        requestParams.put("key", "");
        requestParams.put("userName", expert.name);
        AsyncHttpClientUtil.post("/Service1/getVideos", requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The spinner is hidden before parsing, so a parse error still stops it.
                loadingProgress.setVisibility(View.GONE);
                try {
                    // The list is cleared before parsing. A JSONException part way through leaves
                    // only the videos read so far, and the adapter is not notified.
                    videosList.clear();
                    String data = response.getString("Data");
                    JSONArray array = new JSONArray(data);
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        VideoEntity video = gson.fromJson(object.toString(), VideoEntity.class);
                        videosList.add(video);
                    }
                    expertVideoAdapter.notifyDataSetChanged();
                    // The video section and its divider are only ever shown here, never hidden
                    // again; they start hidden in initView().
                    if (videosList.size() > 0) {
                        llVideo.setVisibility(View.VISIBLE);
                        videoLine.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // On failure the video section stays hidden.
                loadingProgress.setVisibility(View.GONE);
            }
        });
    }
}
