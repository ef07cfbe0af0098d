/*
 * ImageView that fits its image centred and creates a PhotoViewAttacher at construction, which
 * sets itself as this view's touch listener. setOnPhotoTapListener only forwards the listener to
 * that attacher.
 */
package com.android.farming.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 看图页面中显示一张图片的ImageView，点击图片的监听见PhotoViewAttacher。
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }
}
