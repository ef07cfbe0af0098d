package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.android.farming.databinding.WidgetSprintUserDialog2Binding;

/**
 * 隐私政策弹窗
 * Shows the title, the content (its QMUITouchableSpan links are clickable) and the two buttons
 * tv_dialog_ok / tv_dialog_no. The dialog cannot be cancelled; a button closes it and then passes
 * the click on to the listener, which tells the buttons apart by id.
 */
public class AgreementDialog {

    Activity activity;
    AlertDialog dialog;
    WidgetSprintUserDialog2Binding binding;
    View.OnClickListener onClickListener;

    public AgreementDialog(Activity activity, SpannableString content, View.OnClickListener listener, String title) {
        this.activity = activity;
        this.onClickListener = listener;
        binding = WidgetSprintUserDialog2Binding.inflate(activity.getLayoutInflater());
        binding.tvSprintTitle.setText(title);
        binding.tvSprintContent.setText(content);
        binding.tvSprintContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDialogOk.setOnClickListener(buttonListener);
        binding.tvDialogNo.setOnClickListener(buttonListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    View.OnClickListener buttonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    };

    /**
     * 设置按钮文字
     */
    public AgreementDialog setBtName(String okName, String noName) {
        binding.tvDialogOk.setText(okName);
        binding.tvDialogNo.setText(noName);
        return this;
    }

    public AgreementDialog setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
    }
}
