/*
 * Shows the filling standard for one report field as HTML in a dialog. The content is fetched from
 * the server the first time it is needed and then cached in memory for later calls.
 * showPopupWindow stores the field and either reuses the cached text or calls loaData. A non-empty
 * server answer is cached and handed to show. show builds the dialog once and reuses its WebView
 * and title for every later field.
 */
package com.android.farming.monitorsc.util.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.monitorsc.eitity.ReportEntity;
import com.android.farming.monitorsc.eitity.TabFieldEntity;
import com.android.farming.util.AsyncHttpClientUtil;
import com.android.farming.util.StrUtil;
import com.vorlonsoft.android.http.JsonHttpResponseHandler;
import com.vorlonsoft.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShowExplainDialog {
    AlertDialog dialog;
    WebView webView;
    TextView tv_title;
    TabFieldEntity tabFieldEntity;
    /**
     * Cache of fetched content, keyed by table name joined directly to field name. Table "t1" with
     * field "f2" gives the key "t1f2". It lives as long as this object.
     */
    Map<String, String> map = new HashMap<>();
    Activity activity;
    ReportEntity reportEntity;

    public ShowExplainDialog(Activity activity, ReportEntity reportEntity) {
        this.activity = activity;
        this.reportEntity = reportEntity;
    }

    public void showPopupWindow(TabFieldEntity tabFieldEntity) {
        this.tabFieldEntity = tabFieldEntity;
        // tabFieldEntity is stored before loading because the async callback reads it again for
        // the cache key and for the title.
        if (map.containsKey(reportEntity.tableName + tabFieldEntity.fieldName)) {
            show(map.get(reportEntity.tableName + tabFieldEntity.fieldName));
        } else {
            loaData();
        }
    }


    /**
     * If showPopupWindow is called again before this answer arrives, the callback uses the newer
     * field for both the key and the title.
     */
    public void loaData() {
        ((BaseActivity) activity).showDialog("正在加载...");
        RequestParams params = new RequestParams();
        params.put("fieldName", tabFieldEntity.fieldName);
        params.put("tableName", reportEntity.tableName);
        AsyncHttpClientUtil.postCb("/ceBaoFunctionSc/getNormativeContent", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String content = "";
                try {
                    // A missing key or a parse error leaves content empty.
                    content = response.getJSONObject("Data").getString("content");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((BaseActivity) activity).dismissDialog();
                // Empty content is neither cached nor shown. The loading dialog closes and nothing
                // else appears, so the next tap retries the request.
                if (!content.equals("")) {
                    map.put(reportEntity.tableName + tabFieldEntity.fieldName, content);
                    show(content);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ((BaseActivity) activity).dismissDialog();
                ((BaseActivity) activity).makeToast("查询失败");
            }

        });
    }

    private void show(String content) {
        // The dialog and its views are built only on the first call. initPopupWindow must run
        // before tv_title and webView are used below.
        if (dialog == null) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
            View mPopView = activity.getLayoutInflater().inflate(R.layout.survey_explain_dialog, null);
            mPopView.setBackgroundColor(activity.getResources().getColor(R.color.all_trans));
            initPopupWindow(mPopView);
            dlg.setView(mPopView);
            dialog = dlg.create();
        }
        tv_title.setText(tabFieldEntity.name + "填写标准");
        String text = StrUtil.setWebVIewImage(content);
        // A null base URL loads the string as standalone HTML. The text is first passed through
        // StrUtil.setWebVIewImage.
        webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        dialog.show();
        // The window background is made transparent after show, once the dialog's window is
        // available.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    private void initPopupWindow(View mPopView) {
        mPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Tapping the root view also dismisses the dialog, so a tap outside the content area
        // closes it.
        mPopView.findViewById(R.id.rl_pop_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_title = (TextView) mPopView.findViewById(R.id.tv_title);
        webView = (WebView) mPopView.findViewById(R.id.webview);
        // JavaScript and automatic image loading apply to every later page loaded into this reused
        // WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
    }
}
