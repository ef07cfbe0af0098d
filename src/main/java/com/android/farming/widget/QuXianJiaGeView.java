/*
 * Draws a line chart from a list of points. It lays out a left label margin, five equal value
 * bands with labels, then one dot and one x label per point joined by a smoothed path. The scale
 * always starts at 0 and goes up to the largest y value. The point list is shared between
 * setYValues and onDraw.
 */
package com.android.farming.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.android.farming.bean.PointDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格走势曲线：横轴为日期，纵轴为数值，按setYValues给的点画平滑曲线。
 */
public class QuXianJiaGeView extends View {

    private static final int Y_LINES = 5;
    private List<PointDataBean> points = new ArrayList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public QuXianJiaGeView(Context context) {
        this(context, null);
    }

    public QuXianJiaGeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.rgb(0x25, 0xC1, 0x6F));
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density / 2);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    public void setYValues(List<PointDataBean> points) {
        // The list is only stored and nothing is redrawn here, so the new points appear on the
        // next draw.
        this.points = points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || points.size() == 0) return;
        // Starting at 1 keeps the divisor below nonzero and makes all-zero data draw against a
        // 0..1 scale.
        int maxY = 1;
        for (PointDataBean point : points) {
            maxY = Math.max(maxY, point.getY());
        }
        // The left margin fits the widest label, which is the largest value, plus one text size of
        // gap.
        float left = textPaint.measureText(String.valueOf(maxY)) + textPaint.getTextSize();
        float top = textPaint.getTextSize();
        float right = getWidth() - textPaint.getTextSize() * 2;
        float bottom = getHeight() - textPaint.getTextSize() * 2;
        // 纵轴刻度和横向网格线
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_LINES; i++) {
            float y = bottom - (bottom - top) * i / Y_LINES;
            canvas.drawLine(left, y, right, y, gridPaint);
            // There are six lines at fifths of maxY. For maxY 230 the labels are 0, 46, 92, 138,
            // 184 and 230; the label baseline is shifted down a third of the text size to center
            // it on the line.
            canvas.drawText(String.valueOf(Math.round((float) maxY * i / Y_LINES)), left - textPaint.getTextSize() / 2, y + textPaint.getTextSize() / 3, textPaint);
        }
        // 曲线及横轴日期
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A single point gets no step and is centered horizontally.
        float stepX = points.size() > 1 ? (right - left) / (points.size() - 1) : 0;
        path.reset();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < points.size(); i++) {
            float x = points.size() > 1 ? left + stepX * i : (left + right) / 2;
            float y = bottom - (bottom - top) * points.get(i).getY() / maxY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                float midX = (lastX + x) / 2;
                // Both control points sit at the midpoint x, at the previous and current heights,
                // so each segment leaves and reaches its points with flat tangents.
                path.cubicTo(midX, lastY, midX, y, x, y);
            }
            // linePaint strokes, so each point is drawn as a ring with radius 1.5 times the line
            // width.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
            canvas.drawText(points.get(i).getX(), x, bottom + textPaint.getTextSize() * 1.5f, textPaint);
            lastX = x;
            lastY = y;
        }
        canvas.drawPath(path, linePaint);
    }
}
