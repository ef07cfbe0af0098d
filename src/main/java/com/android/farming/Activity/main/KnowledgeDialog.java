/*
 * Shows a knowledge tip as HTML in a transparent dialog and counts each showing under a date key
 * in shared preferences. An instance opens at most one dialog, since the created dialog is kept
 * and never cleared. The close icon dismisses it, and the mastered button asks for confirmation
 * before dismissing.
 */
package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.farming.R;
import com.android.farming.base.BaseActivity;
import com.android.farming.interfaces.PositiveButtonClick;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.viewutil.WebViewUtil;

import java.util.Date;

public class KnowledgeDialog {

    Activity activity;
    public KnowledgeDialog(Activity activity1){
        activity=activity1;
    }
    AlertDialog dialog;
    WebView webView;
    LinearLayout btn_know;
    public void showDialog(final String html) {
        // Once a dialog exists, later calls return at once, even after it has been dismissed.
        if(dialog!=null) return;
        // An empty tip opens nothing and is not counted.
        if(html.equals("")) return;
        try {
            // Increments the tips_ plus date counter that InitializationMain.getTips sends as
            // times. A failed read or cast is printed, and the dialog still opens.
            String key="tips_"+((BaseActivity)activity).dfDate.format(new Date());
            int times=((BaseActivity)activity).convertInt(SharedPreUtil.read(key));
            times=times+1;
            SharedPreUtil.save(key,""+times);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View content = activity.getLayoutInflater().inflate(R.layout.knowledge_dialog, null);
        content.setBackgroundResource(R.color.all_trans);
        webView = (WebView) content.findViewById(R.id.webview);
        btn_know=(LinearLayout) content.findViewById(R.id.btn_know);
        content.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Dismissal happens only in the confirmation's positive callback, so cancelling the
        // confirmation keeps the tip open.
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity)activity).showAlertDialog("掌握后该条知识将不会再弹出", "我掌握了", R.color.base_color, new PositiveButtonClick() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialogBuilder.setView(content);
        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//透明背景
        dialog.show();
        // Content loads after show() into the WebView inflated above, and the load callback does
        // nothing.
        new WebViewUtil(activity, webView).loadContent(html, new ResultBack() {
            @Override
            public void onResultBack(Object object) {

            }
        });

    }

}
