// Stands in for MPAndroidChart's Chart: a view that keeps the data it is given and draws it plainly
// (subclasses draw the data inside the content area; with no data the no-data text is shown).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept so callers can configure it, but never drawn here, while MPAndroidChart draws the
     * description text in a corner of the chart.
     */
    private final Description description = new Description();
    /**
     * Not consulted for layout; onDraw works out the content area from padding and extra offsets
     * instead of taking it from this handler.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final RectF extraOffsets = new RectF();
    private T data;
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data; the no-data text is shown. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Space (in dp) kept free around the drawn data. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets.set(left, top, right, bottom);
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets.left), getPaddingTop() + dp(extraOffsets.top),
                getWidth() - getPaddingRight() - dp(extraOffsets.right),
                getHeight() - getPaddingBottom() - dp(extraOffsets.bottom));
        if (content.width() > 0 && content.height() > 0) {
            drawData(canvas, content, data);
        }
    }

    protected abstract void drawData(Canvas canvas, RectF content, T data);
}
