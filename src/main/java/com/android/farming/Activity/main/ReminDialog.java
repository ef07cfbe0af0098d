package com.android.farming.Activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.farming.base.BaseActivity;
import com.android.farming.databinding.ReminActivityBinding;
import com.android.farming.entity.PosterPopup;
import com.android.farming.interfaces.ResultBack;
import com.android.farming.util.SharedPreUtil;
import com.android.farming.util.StrUtil;
import com.bumptech.glide.Glide;

/**
 * 活动海报弹窗
 * showActivity shows the poster of a PosterPopup; its button opens the screen named by operate
 * (with pageName as the H5 home page) when canClick is "1". "不再显示" keeps that poster (by guid)
 * from being shown again on this device. The callback gets "0" once the dialog is closed, or at
 * once when nothing is shown.
 */
public class ReminDialog {

    Activity activity;
    AlertDialog dialog;

    public ReminDialog(Activity activity) {
        this.activity = activity;
    }

    public void showActivity(final PosterPopup popup, final ResultBack resultBack) {
        if (activity == null || activity.isFinishing() || StrUtil.isNull(popup.popupPath)
                || SharedPreUtil.read("popupNoShow" + popup.guid).equals("1")) {
            resultBack.onResultBack("0");
            return;
        }
        final ReminActivityBinding binding = ReminActivityBinding.inflate(activity.getLayoutInflater());
        Glide.with(activity).load(popup.popupPath).into(binding.image);
        if (popup.ImgRatio > 0) {
            // 按海报宽高比设置图片高度
            binding.image.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = binding.image.getLayoutParams();
                    params.height = (int) (binding.image.getWidth() / popup.ImgRatio);
                    binding.image.setLayoutParams(params);
                }
            });
        }
        if ("1".equals(popup.canClick)) {
            binding.tvGo.setVisibility(View.VISIBLE);
            if (!StrUtil.isNull(popup.buttonName)) {
                binding.tvGo.setText(popup.buttonName);
            }
        } else {
            binding.tvGo.setVisibility(View.GONE);
        }
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.tvNoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreUtil.save("popupNoShow" + popup.guid, "1");
                dialog.dismiss();
            }
        });
        binding.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(popup.needLogin) && activity instanceof BaseActivity
                        && ((BaseActivity) activity).noLogin()) {
                    return;
                }
                dialog.dismiss();
                startClass(popup);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                resultBack.onResultBack("0");
            }
        });
        dialog.show();
    }

    private void startClass(PosterPopup popup) {
        if (StrUtil.isNull(popup.operate)) {
            return;
        }
        String className = popup.operate.trim();
        if (!className.startsWith("com.android.farming.")) {
            className = "com.android.farming." + className;
        }
        Class<?> cls = null;
        try {
            cls = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cls != null) {
            Intent intent = new Intent(activity, cls);
            if (!StrUtil.isNull(popup.pageName)) {
                intent.putExtra("homePage", popup.pageName);
            }
            activity.startActivity(intent);
        }
    }
}
