// Stands in for MPAndroidChart's BarChart: one slot per entry index, the data sets' bars side by side in it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content, BarData data) {
        int slots = 0;
        float minY = 0, maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            slots = Math.max(slots, set.getEntryCount());
            for (int i = 0; i < set.getEntryCount(); i++) {
                minY = Math.min(minY, set.getEntryForIndex(i).getY());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        float spanY = maxY > minY ? maxY - minY : 1;
        float zeroY = content.bottom - (0 - minY) / spanY * content.height();
        float slotWidth = content.width() / slots;
        float barWidth = slotWidth * 0.8f / data.getDataSetCount();
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Bars sit by entry index, with data sets side by side, while MPAndroidChart
                // places bars at each entry's x value and overlaps sets unless they are grouped.
                float left = content.left + i * slotWidth + slotWidth * 0.1f + s * barWidth;
                float top = content.bottom - (set.getEntryForIndex(i).getY() - minY) / spanY * content.height();
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zeroY), left + barWidth, Math.max(top, zeroY), paint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, zeroY, content.right, zeroY, paint);
    }
}
