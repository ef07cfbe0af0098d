/*
 * A dialog the user cannot cancel that shows a title and a percentage from a view-binding layout.
 */
package com.android.farming.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.android.farming.R;
import com.android.farming.databinding.ViewProgressDialogBinding;

/**
 * 进度对话框
 * Shows a title, a horizontal progress bar and the percentage; it cannot be cancelled, so it stays
 * until dismiss().
 */
public class MyProgressDialog extends Dialog {

    ViewProgressDialogBinding binding;

    public MyProgressDialog(Context context) {
        super(context, R.style.loading_dialog);
        binding = ViewProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A maximum of 100 makes setProgress values percentages; for example, 45 fills the bar to
        // 45 and shows 45%.
        binding.progress.setMax(100);
        setProgress(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overridden to write into the layout's title view instead of the window title.
        binding.tvTitle.setText(title);
    }

    public void setProgress(int progress) {
        binding.progress.setProgress(progress);
        binding.tvPro.setText(progress + "%");
    }
}
