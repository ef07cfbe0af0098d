/*
 * Runs the guide as a small state machine. index points at the next ViewEntity, and showGuide
 * either posts that entity's bubble or, past the end, stores the tag. Dismissing a bubble's
 * PopupWindow moves index on and calls showGuide again. The whole run starts from the
 * three-argument constructor.
 */
package com.android.farming.version;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.farming.R;
import com.android.farming.sqlite.SystemDataBaseUtil;
import com.android.farming.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新功能引导
 * Shows the guide bubbles of a list one after another next to their views: the bottom layouts
 * below the view, the top layouts above it, the right layouts aligned to its right edge. Once the
 * last one is closed the tag is stored, so a guide is shown only once
 * (SystemDataBaseUtil.hasNewFunctionGuide).
 */
public class GuideUtil {

    Activity activity;
    List<ViewEntity> viewList = new ArrayList<>();
    String tag;
    int index = 0;
    PopupWindow popupWindow;

    /**
     * Shows nothing: viewList stays empty and no tag is set.
     */
    public GuideUtil(Activity activity) {
        this.activity = activity;
    }

    public GuideUtil(Activity activity, List<ViewEntity> list, String tag) {
        this.activity = activity;
        this.tag = tag;
        // An empty or null list shows nothing and stores no tag.
        if (list == null || list.size() == 0) {
            return;
        }
        // A stored 1 for tag means the guide has already run.
        if (new SystemDataBaseUtil().hasNewFunctionGuide(tag).equals("1")) {
            return;
        }
        viewList.addAll(list);
        showGuide();
    }

    private void showGuide() {
        // If the activity is finishing, the run stops without storing the tag, so the guide comes
        // back next time.
        if (activity.isFinishing()) {
            return;
        }
        if (index >= viewList.size()) {
            new SystemDataBaseUtil().insertNewFunctionGuide(tag);
            return;
        }
        final ViewEntity entity = viewList.get(index);
        // 等目标控件布局完成后再显示
        entity.view.post(new Runnable() {
            @Override
            public void run() {
                show(entity);
            }
        });
    }

    private void show(ViewEntity entity) {
        if (activity.isFinishing()) {
            return;
        }
        // The layout must contain views with the ids title and btn.
        View content = activity.getLayoutInflater().inflate(entity.layoutId, null);
        TextView title = content.findViewById(R.id.title);
        Button btn = content.findViewById(R.id.btn);
        title.setText(entity.desc);
        // An empty entity.btn keeps the button text from the layout.
        if (!StrUtil.isNull(entity.btn)) {
            btn.setText(entity.btn);
        }
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(entity.OutsideTouchable);
        // When focusable with outside touch, a tap outside or Back dismisses the bubble; otherwise
        // only the button does.
        popupWindow.setFocusable(entity.OutsideTouchable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Every dismissal, by the button or by an outside tap, moves on to the next bubble.
            @Override
            public void onDismiss() {
                index++;
                showGuide();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Measured before showing, so its size is known for the offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xoff = 0;
        int yoff = entity.padding;
        if (entity.layoutId == R.layout.view_guide_bottomright || entity.layoutId == R.layout.view_guide_topright) {
            // Right layouts align the right edges: a 300-pixel view and a 200-pixel bubble give an
            // xoff of 100.
            xoff = entity.view.getWidth() - content.getMeasuredWidth();
        }
        if (entity.layoutId == R.layout.view_guide_topleft || entity.layoutId == R.layout.view_guide_topright) {
            // showAsDropDown places the bubble below the view, so top layouts move up by the view
            // height, the bubble height and the padding: 80, 150 and 10 give -240.
            yoff = -(entity.view.getHeight() + content.getMeasuredHeight() + entity.padding);
        }
        popupWindow.showAsDropDown(entity.view, xoff, yoff, Gravity.START);
    }
}
