/*
 * Plain data holder for one guide step: all fields are public and assigned directly, the
 * constructor takes only the first five, and the rest default to empty button text, zero padding
 * and no dismissal on outside touch.
 */
package com.android.farming.version;

import android.view.View;

/**
 * 新功能引导的一项
 * view is the view the guide points at, layoutId the guide bubble (view_guide_*), desc its text
 * and btn its button text.
 */
public class ViewEntity {
    public View view;
    public int type;
    public int offset;
    public int layoutId;
    public String desc = "";
    //按钮文字
    public String btn = "";
    //引导框与目标控件的间距
    public int padding = 0;
    //点击外部是否关闭
    public boolean OutsideTouchable = false;

    public ViewEntity(View view, int type, int offset, int layoutId, String desc) {
        this.view = view;
        this.type = type;
        this.offset = offset;
        this.layoutId = layoutId;
        this.desc = desc;
    }
}
