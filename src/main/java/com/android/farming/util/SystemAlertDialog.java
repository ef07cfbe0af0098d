/*
 * Shows a dialog with a title, a message and two buttons. One button only closes it; the other
 * closes it and opens LoginActivity from the given context. The alertDialog field lets a repeated
 * call be ignored while the previous dialog is still showing.
 */
package com.android.farming.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.farming.Activity.user.LoginActivity;
import com.android.farming.R;

public class SystemAlertDialog {
    AlertDialog alertDialog;
    public void showOfflineDialog(final Context context, String title, String content){
        if(alertDialog != null && alertDialog.isShowing()){
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // Back presses and outside taps cannot close it, so the two buttons are the only way out.
        dialog.setCancelable(false);
        View viewDialog = LayoutInflater.from(context).inflate(
                R.layout.view_asystem_dialog, null);
        dialog.setView(viewDialog);
        alertDialog = dialog.create();
        // The dialog is already visible when its texts are filled in below, because the views are
        // looked up on the inflated layout after show().
        alertDialog.show();
        TextView tv_title = (TextView) viewDialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) viewDialog.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        TextView btn_negative = (TextView) viewDialog.findViewById(R.id.btn_negative);
        btn_negative.setText("确定");
        TextView btn_positive = (TextView) viewDialog.findViewById(R.id.btn_positive);
        btn_positive.setText("重新登录");
        tv_title.setText(title);

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The login screen is started with the context passed in, after this dialog is
                // dismissed.
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }
}
