/*
 * Turns single taps on an ImageView into positions relative to the displayed image. The
 * constructor registers itself as the view's touch listener, and every event goes to a
 * GestureDetector. A confirmed single tap is tested against the drawable's on-screen rectangle,
 * and the listener receives the tap position as fractions of that rectangle.
 */
package com.android.farming.widget.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上点击图片的监听：点在图片上时回传点击位置占图片宽高的比例（0~1）。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private ImageView imageView;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
        imageView.setOnTouchListener(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onTap(float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (onPhotoTapListener == null || drawable == null) return false;
        // 图片在控件中实际显示的区域
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix maps drawable pixels into the content area, so the padding offset is
        // added afterwards to reach view coordinates.
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        // Taps outside the image, such as on bars left by FIT_CENTER, or on an image with zero
        // size give no callback and return false.
        if (!rect.contains(x, y) || rect.width() <= 0 || rect.height() <= 0) return false;
        // Example: rect 0,100 to 400,400 and a tap at 100,250 give x 0.25 and y 0.5.
        onPhotoTapListener.onPhotoTap(imageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
