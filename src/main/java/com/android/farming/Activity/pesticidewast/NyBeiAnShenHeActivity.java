/*
 * Shows the details of one recovery-user application and lets the reviewer accept or reject it.
 * onCreate takes the entity from the "nyRecoveryUser" Intent extra. initView hides the detail card
 * and the button bar and starts loadPhoto, while isRead marks the linked message as read at the
 * same time. When the photo request ends, whether it succeeds or fails, initData fills in the rows
 * and shows the buttons only for entries whose hasExam is "0". Accepting posts the unitCode here,
 * rejecting goes through NyRecoveryUserUtil, and both close the screen with RESULT_OK when they
 * succeed.
 */
package com.android.farming.Activity.pesticidewast;

import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.farming.Activity.main.MessageUtil;
import com.android.farming.Activity.pesticidewast.util.NyRecoveryUserUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.MapEntity;
import com.android.farming.entity.pesticidewast.NyRecoveryUser;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.monitor.adapter.MediaShowAdapter;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.widget.MyGridView;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NyBeiAnShenHeActivity extends BaseActivity {


    @BindView(R.id.jie_shou)
    TextView jieShou;
    @BindView(R.id.bo_hui)
    TextView boHui;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    /**
     * The initial empty instance is replaced in onCreate by the Intent extra, so every later
     * request reads the passed-in entity.
     */
    private NyRecoveryUser nyRecoveryUser = new NyRecoveryUser();
    /**
     * Filled by loadPhoto's response and handed to MediaShowAdapter. It starts empty, so the grid
     * gets no adapter when nothing is added.
     */
    ArrayList<String> imgList = new ArrayList<>();

    NyRecoveryUserUtil nyRecoveryUserUtil;
    @BindView(R.id.card_view)
    CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ny_bei_an_shen_he);
        ButterKnife.bind(this);
        // This must run before initView and isRead, because loadPhoto reads userId and isRead
        // reads messageRecordId from this object.
        nyRecoveryUser = (NyRecoveryUser) getIntent().getSerializableExtra("nyRecoveryUser");
        nyRecoveryUserUtil = new NyRecoveryUserUtil(this);
        initView();
        isRead();
    }

    private void initView() {
        initTileView("申请详情");
        // The card and the accept/reject bar stay hidden until loadPhoto's callback runs initData,
        // so no action is offered before the details are shown.
        llBotom.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        loadPhoto();


    }

    private void initData() {
        List<MapEntity> listEntity = new ArrayList<>();
        listEntity.add(new MapEntity("站点名称", nyRecoveryUser.getUnitName()));
        listEntity.add(new MapEntity("申请人姓名", nyRecoveryUser.getUserName()));
        listEntity.add(new MapEntity("申请人身份证号", nyRecoveryUser.getIdentityCard()));
        listEntity.add(new MapEntity("所属地区", nyRecoveryUser.getCityArea()));
        listEntity.add(new MapEntity("企业经营许可证号", nyRecoveryUser.getLicence()));
        listEntity.add(new MapEntity("所在地址", nyRecoveryUser.getAddress()));

        for (MapEntity entity : listEntity) {
            // Rows with a null or empty value are skipped. For example, an entry with no licence
            // number shows five rows instead of six.
            if (entity.Value != null && !entity.Value.equals("")) {
                View view = View.inflate(this, R.layout.item_tab_detail_right_two, null);
                TextView text_title = view.findViewById(R.id.text_title);
                TextView text_value = view.findViewById(R.id.text_value);
                text_title.setText(entity.Key);
                text_value.setText(entity.Value);
                llItem.addView(view);
            }
        }

        cardView.setVisibility(View.VISIBLE);
        // The buttons appear only when hasExam is exactly "0". Any other value leaves the entry
        // read-only.
        llBotom.setVisibility(nyRecoveryUser.getHasExam().equals("0") ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.jie_shou, R.id.bo_hui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jie_shou:
                // jieshou only runs after the user confirms, and the progress dialog it opens is
                // dismissed in its callbacks.
                showAlertDialog("确定同意?", "确定", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        showDialog("正在同意...");
                        jieshou();
                    }
                });
                break;
            case R.id.bo_hui:
                // NyRecoveryUserUtil shows the rejection dialog and sends the request. This
                // callback only reports RESULT_OK and closes the screen.
                nyRecoveryUserUtil.showSureBoHuiDialog(nyRecoveryUser.getUnitCode(), new ResultBack() {
                    @Override
                    public void onResultBack(Object o) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
        }
    }

    private void jieshou() {
        RequestParams params = new RequestParams();
        params.put("unitCode", nyRecoveryUser.getUnitCode());
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/UpdateRecoveryUser", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();
                // code starts empty, so a missing "Data" or "Code" key leaves it as "" and leads
                // to the failure toast below.
                String code = "";
                try {
                    String data = response.getString("Data");
                    code = response.getString("Code");
                } catch (Exception e) {
                }
                if (code.equals("0")) {
                    makeToast("审核成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast("审核失败");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(i, headers, throwable, response);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    private void loadPhoto() {
        showDialog("加载中...");
        RequestParams params = new RequestParams();
        params.put("userId", nyRecoveryUser.getUserId());
        AsyncHttpClientUtil.post("/EntityPackage/ny-recovery-user/findRecoveryUser", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                // If "Data" or "tbFarmmediaList" is missing, the exception is caught here. imgList
                // keeps any entries added before the error, and initData still runs below.
                try {
                    String code = response.getString("Code");
                    JSONObject data = response.getJSONObject("Data");

                    JSONArray jsonArray = data.getJSONArray("tbFarmmediaList");
                    for (int num = 0; num < jsonArray.length(); num++) {
                        imgList.add(jsonArray.getString(num));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
                initData();
                // The grid is given an adapter only when at least one media entry was read.
                if (imgList.size() > 0) {
                    MediaShowAdapter adapter = new MediaShowAdapter(NyBeiAnShenHeActivity.this, imgList);
                    gridView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(i, headers, throwable, response);
                dismissDialog();
                // A failed photo request still shows the text details, just without images.
                initData();
            }
        });
    }

    private void isRead() {
        RequestParams params = new RequestParams();
        // messageRecordId identifies the message record to mark as read. This runs alongside
        // loadPhoto, not after it.
        params.put("recordIds", nyRecoveryUser.messageRecordId);
        AsyncHttpClientUtil.post("/Message/MessageController/readMessage", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, JSONObject response) {
                super.onSuccess(i, headers, response);
                dismissDialog();
                try {
                    if ("0".equals(response.getString("Code"))) {
                        // The shared unread counter drops only if this entity was still unread.
                        // Setting hasRead to "1" afterwards means a repeated call does not
                        // decrement it again.
                        if ("0".equals(nyRecoveryUser.hasRead)) {
                            MessageUtil.unReadBeiAnShenHe--;
                        }
                        nyRecoveryUser.hasRead = "1";
                        // Calls the private no-argument overload below, which packs the updated
                        // entity for the caller.
                        setResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(i, headers, throwable, response);
                makeToast("网络服务异常");
                dismissDialog();
            }
        });
    }

    private void setResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller's list position is passed back unchanged, and defaults to 0 when the extra is
        // absent.
        int position = getIntent().getIntExtra("position", 0);
        bundle.putInt("position", position);


        bundle.putSerializable("nyRecoveryUser", nyRecoveryUser);
        intent.putExtras(bundle);
        // A later accept or reject calls setResult(RESULT_OK) with no data, which replaces this
        // intent with a null one.
        setResult(RESULT_OK, intent);
    }
}
