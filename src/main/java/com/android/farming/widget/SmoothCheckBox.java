/*
 * A checkbox drawn entirely on a canvas that keeps its own checked flag and toggles on click.
 * setChecked redraws only when the value actually changes, and onDraw scales the circle and tick
 * to the smaller side of the view. No listener is told when the state changes.
 */
package com.android.farming.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：选中时绿底白勾，未选中时白底灰圈；点击切换。
 */
public class SmoothCheckBox extends View implements Checkable {

    private boolean checked;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path tick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View holds one click listener, so a host calling setOnClickListener replaces this one
        // and clicks stop toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is at least 2px and otherwise a twelfth of the size, and the radius leaves
        // room for it: a 48px box gives stroke 4 and radius 20.
        float stroke = Math.max(2f, size / 12f);
        float radius = size / 2f - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.rgb(0x25, 0xC1, 0x6F) : Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setColor(Color.WHITE);
            tick.reset();
            // The tick points are fractions of the radius; with radius 20 they are (cx-9, cy),
            // (cx-2, cy+7) and (cx+10, cy-6).
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setColor(Color.LTGRAY);
            // When unchecked, a gray ring is drawn over the white fill.
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
