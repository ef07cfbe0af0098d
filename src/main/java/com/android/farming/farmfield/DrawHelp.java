/*
 * Plays a timed tutorial in a dialog that shows how to outline a field on the FarmingMapActivity
 * map. showDialog builds the dialog once and reuses it, then start resets to step 1 and posts
 * MyRunnable on a Handler. Each run calls action, which shows the current step's image and
 * caption, highlights the demonstrated button, and reposts itself until the last step reveals the
 * bottom bar. removeCallbacks in start keeps one chain running, and the exited flag stops that
 * chain when the close icon is pressed.
 */
package com.android.farming.farmfield;

import android.app.AlertDialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.farming.Activity.FarmingMapActivity;
import com.android.farming.R;

public class DrawHelp {
    FarmingMapActivity activity;
    AlertDialog dialog;
    LinearLayout llComplete, llPrevious, llClear, llAddPoint;
    TextView tvMessage;
    LinearLayout llBottom;
    ImageView imageView;
    /**
     * Steps run from 1 up to this value. action increments current only while it is below maxStep,
     * so step 19 is the last step and posts nothing further.
     */
    int maxStep = 19;
    int current = 1;
    MyRunnable myRunnable = new MyRunnable();
    /**
     * This Handler is bound to the looper of the thread that constructs DrawHelp, and the step
     * updates touch views, so construction must happen on the main thread.
     */
    Handler postHandler = new Handler();
    /**
     * Milliseconds between steps, counted from the moment start is called. Step k runs about k ×
     * 2.5 s after start, so step 19 appears after roughly 47.5 s.
     */
    long delayMillis = 2500;
    /**
     * Set only by the close icon. After that, queued steps return without doing anything.
     * Starting the sequence again clears it, so the animation runs again after reopening.
     */
    boolean exited;
    public DrawHelp(FarmingMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The views are looked up only on the first call, and reset and action depend on them. Calling
     * start before showDialog would therefore dereference null views.
     */
    public void showDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View navigationView = activity.getLayoutInflater().inflate(R.layout.view_draw_help, null);
            llComplete = navigationView.findViewById(R.id.ll_complete);
            llPrevious = navigationView.findViewById(R.id.ll_previous);
            llClear = navigationView.findViewById(R.id.ll_clear);
            llAddPoint = navigationView.findViewById(R.id.ll_add_point);
            tvMessage = navigationView.findViewById(R.id.tv_message);
            llBottom = navigationView.findViewById(R.id.ll_bottom);
            imageView = navigationView.findViewById(R.id.image);
            navigationView.findViewById(R.id.btn_restart).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });
            navigationView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exited = true;
                    dialog.dismiss();
                }
            });
            navigationView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            builder.setView(navigationView);
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through its close buttons.
            builder.setCancelable(false);
            dialog = builder.create();
        }
        dialog.show();
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Stretches the window to the full display width while keeping its current height.
        dialog.getWindow().setLayout(d.widthPixels, dialog.getWindow().getAttributes().height);
        // Every showing restarts the tutorial from step 1.
        start();
    }

    /**
     * Earlier callbacks are removed first, so restarting while a sequence is still running leaves
     * only one chain advancing the step counter.
     */
    public void start() {
        postHandler.removeCallbacks(myRunnable);
        reset();
        postHandler.postDelayed(myRunnable, delayMillis);
    }

    /**
     * Restores the starting image and caption, hides the bottom bar, and clears exited so that a
     * new chain is allowed to run.
     */
    private void reset() {
        llBottom.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.farm0);
        tvMessage.setText("移动田块边缘至地图中心点");
        current = 1;
        exited = false;
    }

    private class MyRunnable implements Runnable {

        @Override
        public void run() {
            if (exited)
                return;
            action();
        }
    }

    /**
     * A step that changes only the caption keeps the previous image; for example, step 2 still
     * shows farm1 from step 1. Step 19 changes only the bottom bar's visibility.
     */
    private void action() {
        setSelect();
        switch (current) {
            case 1:
                imageView.setImageResource(R.mipmap.farm1);
                tvMessage.setText("移动田块边缘至地图中心点");
                break;
            case 2:
                tvMessage.setText("点击添加");
                break;
            case 3:
                tvMessage.setText("添加地图中心点");
                imageView.setImageResource(R.mipmap.farm2);
                break;
            case 4:
                tvMessage.setText("移动下一个点至地图中心");
                imageView.setImageResource(R.mipmap.farm3);
                break;
            case 5:
                tvMessage.setText("点击添加");
                break;
            case 6:
                tvMessage.setText("添加地图中心点");
                imageView.setImageResource(R.mipmap.farm4);
                break;
            case 7:
                tvMessage.setText("移动下一个点至地图中心");
                imageView.setImageResource(R.mipmap.farm5);
                break;
            case 8:
                tvMessage.setText("点击添加");
                break;
            case 9:
                tvMessage.setText("添加地图中心点");
                imageView.setImageResource(R.mipmap.farm6);
                break;
            case 10:
                tvMessage.setText("移动下一个点至地图中心");
                imageView.setImageResource(R.mipmap.farm7);
                break;
            case 11:
                tvMessage.setText("点击添加");
                break;
            case 12:
                tvMessage.setText("添加地图中心点");
                imageView.setImageResource(R.mipmap.farm8);
                break;
            case 13:
                tvMessage.setText("点击撤销，回到上一步");
                break;
            case 14:
                tvMessage.setText("撤销");
                imageView.setImageResource(R.mipmap.farm6);
                break;
            case 15:
                tvMessage.setText("点击清除，重新绘制");
                break;
            case 16:
                tvMessage.setText("重新绘制");
                imageView.setImageResource(R.mipmap.farm0);
                break;
            case 17:
                tvMessage.setText("点击完成，结束圈地");
                imageView.setImageResource(R.mipmap.farm8);
                break;
            case 18:
                tvMessage.setText("结束圈地");
                imageView.setImageResource(R.mipmap.farm9);
                break;
            case 19:
                llBottom.setVisibility(View.VISIBLE);
                break;
        }
        if (current < maxStep) {
            current++;
            postHandler.postDelayed(myRunnable, delayMillis);
        }
    }

    /**
     * Highlights the button being demonstrated: add-point on steps 2, 5, 8 and 11, previous on 13,
     * clear on 15 and complete on 17. No button is highlighted on the other steps.
     */
    private void setSelect() {
        if (current == 2 || current == 5 || current == 8 || current == 11) {
            llAddPoint.setSelected(true);
        } else {
            llAddPoint.setSelected(false);
        }
        llPrevious.setSelected(current == 13);
        llClear.setSelected(current == 15);
        llComplete.setSelected(current == 17);
    }
}
