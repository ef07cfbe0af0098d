/*
 * Hosts a WebJsView in the activity layout and routes lifecycle calls, the back key and activity
 * results to it. WebJsView handles each result first. Launches whose intent carries toH5Type
 * "farming" then also turn a returned delete flag or Farming object into this activity's own
 * result, keyed by the "position" extra, and push edits back into the page.
 */
package com.android.farming.Activity.webjs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.entity.Farming;
import com.android.farming.util.StatusBarCompat;
import com.google.gson.Gson;

import org.json.JSONObject;

public class WebJsActivity extends BaseActivity {

    WebJsView webJsView;
    ProgressBar loadingProgress;
    LinearLayout webviewContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_js2);
        StatusBarCompat.setStatusBarDark(WebJsActivity.this);
        webviewContent = findViewById(R.id.webview_content);
        loadingProgress = findViewById(R.id.loading_progress);
        // The three-argument constructor reads homePage and the related extras from this
        // activity's intent.
        webJsView = new WebJsView(this, webviewContent, loadingProgress);
    }

    @Override
    protected void onResume() {
        webJsView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        webJsView.onDestroy();
        super.onDestroy();
    }

    /**
     * 屏蔽系统返回键
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听手机的返回按钮
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key goes to the web view's own navigation. super is not called for it, so
            // the default back handling is skipped.
            webJsView.back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the null checks below, so photo, video, login and map results reach the
        // page even without extras.
        webJsView.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        String toH5Type = getIntent().getStringExtra("toH5Type");
        if (toH5Type != null && toH5Type.equals("farming")) {
            //删除
            if (bundle.getBoolean("delete")) {
                // Deletion sets RESULT_OK and finishes, so the caller can drop the item at the
                // stored position.
                setDeleteReult();
            }
            //修改
            else {
                Farming farming = (Farming) bundle.getSerializable("farming");
                if (farming == null) return;
                // Unlike deletion, this sets the result but keeps the page open, so the caller
                // sees the edit whenever the activity closes.
                setUpdateFarmingReult(farming);
                try {
                    // Stored back into the launch intent, so later reads of the "farming" extra
                    // see the edited object.
                    getIntent().putExtra("farming", farming);
                    Gson gson = new Gson();
                    String farmingJson = gson.toJson(farming);
                    JSONObject farmingJSONObject = new JSONObject(farmingJson);
                    // These two fields are stripped before the JSON is passed to the page's
                    // onRefresh handler.
                    farmingJSONObject.remove("pointCoordinatesList");
                    farmingJSONObject.remove("fieldColor");
                    webJsView.bridgeWebViewUtil.invokeJavaScript("onRefresh", farmingJSONObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //设置删除的返回结果
    private void setDeleteReult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Position defaults to 0 when the launch intent did not carry one.
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putBoolean("delete", true);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    //设置修改的返回结果
    private void setUpdateFarmingReult(Farming farming) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("position", 0));
        bundle.putSerializable("farming", farming);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }
}
