/*
 * Plain holder filled in by the caller, with every string field starting non-null.
 * ShareForIntrgral.ShareNomalText reads it to pick the shared address and the sheet's anchor view.
 */
package com.android.farming.wxapi;

import android.view.View;

/**
 * What an H5 page asks to share: shareType "2" is news, "3" a circle post; a page that gives
 * shareUrl shares that address instead.
 */
public class ShareEntity {
    public String title = "";
    public String content = "";
    public String guid = "";
    public String imgUrl = "";
    public String shareUrl = "";
    public String shareType = "";
    /**
     * View the share sheet is shown over.
     */
    public View popView;
}
