/*
 * Spinner that draws a 270-degree round-capped arc inside the largest centred square. It advances
 * the start angle 8 degrees per frame and requests the next frame only while shown; becoming
 * visible starts the loop again.
 */
package com.android.farming.widget.loadingdrawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中动画：显示时不停旋转的圆弧。
 */
public class LoadingView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float startAngle = 0;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.rgb(0x25, 0xC1, 0x6F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the square's side, at least 2 px, and the arc's bounds are
        // inset by one stroke on every side. Example: a 100 by 60 view gives size 60, stroke 6 and
        // rect 26,6 to 74,54.
        float stroke = Math.max(2f, size / 10f);
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        rect.set(left, top, left + size - stroke * 2, top + size - stroke * 2);
        canvas.drawArc(rect, startAngle, 270, false, paint);
        startAngle = (startAngle + 8) % 360;
        // When the view is hidden, no further frame is requested and the angle stops advancing.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
