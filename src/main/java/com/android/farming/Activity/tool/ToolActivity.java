/*
 * Shows tool menu entries read from the local database under functionName, and opens an entry's
 * target through MainMenuUtil when it is tapped. One entry starts a WeChat sign-in instead:
 * regToWx sends an authorization request. When the activity later resumes with a code stored under
 * sendAuthRespCode, getOpenID exchanges it for an openid and access token, getPersonMessage
 * fetches the nickname, and saveWxOpenId posts both with the user id to the server. The stored
 * code is cleared before each exchange, so each code is used only once.
 */
package com.android.farming.Activity.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.farming.Activity.main.MainMenuUtil;
import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ActivityToolBinding;
import com.android.farming.entity.FunctionMenu;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.android.farming.wxapi.ShareConst;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolActivity extends BaseActivity {
    ActivityToolBinding binding;
    /**
     * Backing list for the adapter. updateData replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    ArrayList<FunctionMenu> list = new ArrayList<>();
    MyAdapter adapter;
    /**
     * Serves as the fallback title and as the key for reading menu entries from the database and
     * for MainMenuUtil.
     */
    String functionName = "我的工具";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            initTileView(title);
        } else {
            initTileView(functionName);
        }
        adapter = new MyAdapter();
        binding.recyclerView.setAdapter(adapter);
        SystemDataBaseUtil systemDataBaseUtil = new SystemDataBaseUtil();
        // This local list shadows the field; updateData copies it into the field.
        List<FunctionMenu> list = systemDataBaseUtil.getFunctionList(functionName);
        this.updateData(list);
        // If the database returns nothing, the spinner is shown again after updateData hid it, and
        // stays until updateData is called again.
        if (list.size() == 0) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
        }
        mainMenuUtil = new MainMenuUtil(this, functionName, binding.recyclerView);
    }


    /**
     * Hides the spinner on every call, even for an empty list.
     */
    public void updateData(List<FunctionMenu> list) {
        binding.loadingProgress.setVisibility(View.GONE);
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ViewContentHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView tvName;
            public ImageView image;

            public ViewContentHolder(View view) {
                super(view);
                this.rootView = view;
                image = (ImageView) view.findViewById(R.id.image);
                tvName = (TextView) view.findViewById(R.id.tv_name);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(ToolActivity.this).inflate(R.layout.item_tool, parent, false);
            ViewContentHolder holder = new ViewContentHolder(rootView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FunctionMenu data = list.get(position);
            ViewContentHolder contentHolder = (ViewContentHolder) holder;
            // resIcon is first looked up as a mipmap resource name. getIdentifier returns 0 when
            // nothing matches, and the same string then goes to Glide as an image source.
            int resId = getResources().getIdentifier(data.resIcon,
                    "mipmap", getPackageName());
            if (resId != 0) {
                contentHolder.image.setImageResource(resId);
            } else {
                Glide.with(ToolActivity.this).load(data.resIcon).into(contentHolder.image);
            }
            contentHolder.tvName.setText(data.menuName);
            // A non-empty angleName holds a hex color without the leading #, so FF0000 becomes
            // #FF0000; an empty one falls back to black.
            if (StrUtil.isNull(data.angleName)) {
                contentHolder.tvName.setTextColor(Color.parseColor("#000000"));
            } else {
                contentHolder.tvName.setTextColor(Color.parseColor("#" + data.angleName));
            }

            contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes by substring of the entry's activity name. The openid entry starts
                    // sign-in here. The camera entry first asks for storage and camera permission
                    // and jumps only when the result is "1". Every other entry jumps directly.
                    if (data.activity.contains("GetWeixinOppenIdActivity")) {
                        regToWx();
                    } else if (data.activity.contains("WatermarkCameraActivity")) {
                        checkSelfPermissionStorageAndCamera(new ResultBack() {
                            @Override
                            public void onResultBack(Object obj) {
                                if (obj.toString().equals("1")) {
                                    MainMenuUtil.classJump(data,
                                            ToolActivity.this);
                                }
                            }
                        });
                    } else {
                        MainMenuUtil.classJump(data,
                                ToolActivity.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    MainMenuUtil mainMenuUtil;

    @Override
    protected void onResume() {
        // A non-empty code here means a sign-in response arrived while the activity was away.
        // getOpenID clears the key, so coming back again does not repeat the exchange.
        String sendAuthRespCode = SharedPreUtil.read("sendAuthRespCode");
        if (!sendAuthRespCode.equals("")) {
            getOpenID(sendAuthRespCode);
        }
        super.onResume();
    }

    private IWXAPI api;

    /**
     * 注册到微信
     */
    public void regToWx() {
        // Clears any leftover code before sending, so onResume acts only on a code from this
        // attempt.
        SharedPreUtil.save("sendAuthRespCode", "");
        api = WXAPIFactory.createWXAPI(this, ShareConst.appQDID(), true);
        // 将应用的appId注册到微信
        api.registerApp(ShareConst.appQDID());
        // If the app is not installed, no receiver is registered and no request is sent.
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            makeToast("未安装微信应用程序,请安装后使用");
            return;
        }
        // Registers the app id again whenever the refresh broadcast arrives.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // 将该app注册到微信
                api.registerApp(ShareConst.appQDID());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        //    微信登录
        final SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope matters because getPersonMessage later reads the nickname with the
        // token obtained from this code.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Shared across the sign-in chain; saveWxOpenId reads openid from here rather than from a
     * parameter.
     */
    String openid = "", access_token = "";

    /**
     * 根据code获取openid
     */
    public void getOpenID(String code) {
        // The dialog opened here stays up through getPersonMessage, and each failure branch in the
        // chain dismisses it.
        showDialog("正在获取...");
        // Cleared before the request, so the same code is never exchanged twice, even if the
        // request fails.
        SharedPreUtil.save("sendAuthRespCode", "");
        String infoUrl =
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + ShareConst.appQDID() + "&secret=" +
                        ShareConst.appSecretQD() + "&code=" + code + "&grant_type=authorization_code";
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.get(infoUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // A missing key throws JSONException and leaves the earlier values, which are
                    // empty on a first attempt, so the check below reports failure.
                    openid = response.getString("openid");
                    access_token = response.getString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (openid.equals("") || access_token.equals("")) {
                    dismissDialog();
                    makeToast("获取失败");
                    return;
                }
                getPersonMessage(access_token, openid);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getPersonMessage(String Authorization_access_token, String openid) {
        String infoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + Authorization_access_token +
                "&openid=" + openid;
        RequestParams params = new RequestParams();
        AsyncHttpClientUtil.get(infoUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String name = "";
                try {
                    // Only a non-empty nickname continues; it is saved as the user name next to
                    // the openid.
                    name = response.getString("nickname");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (name.equals("")) {
                    makeToast("获取失败");
                    dismissDialog();
                } else {
                    saveWxOpenId(name);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject response) {
                super.onFailure(statusCode, headers, throwable, response);
                dismissDialog();
                makeToast(getResources().getString(R.string.service_fail));
            }
        });
    }

    /**
     * 保存微信的openId
     */
    private void saveWxOpenId(String userNameStr) {
        // Replaces the fetching dialog with a saving one.
        dismissDialog();
        showDialog("正在保存..");
        RequestParams params = new RequestParams();
        params.put("openId", openid);
        // Links the openid to the signed-in user id stored in preferences.
        params.put("userId", SharedPreUtil.read("UserId"));
        params.put("userName", userNameStr);
        AsyncHttpClientUtil.post("/weChatProgramUser/saveWxOpenId", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissDialog();
                        String code = "";
                        try {
                            // Success means a Code of "0" in the body. A missing field leaves code
                            // empty, which counts as failure.
                            code = response.getString("Code");
                        } catch (Exception e) {
                        }

                        if (code.equals("0")) {
                            showSureDialog("已保存");
                        } else {
                            makeToast("保存失败");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        makeToast(getResources().getString(R.string.service_fail));
                        dismissDialog();
                    }
                }
        );
    }
}
