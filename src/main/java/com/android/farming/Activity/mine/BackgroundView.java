/*
 * Paints a white background with a light grey checkerboard of 8dp squares over the whole view.
 */
package com.android.farming.Activity.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 我的自拟的背景
 */
public class BackgroundView extends View {

    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制背景颜色
        canvas.drawColor(Color.WHITE);

        int canvasWidth = getWidth();
        int canvasHeight = getHeight();

        // 8dp becomes truncated pixels, e.g. density 2.75 gives 22 px.
        int squareSize = (int) (8 * getContext().getResources().getDisplayMetrics().density); // 8dp
        Path squarePath = new Path();

        for (int y = 0; y < canvasHeight; y += squareSize) {
            // Row parity sets the starting phase and the flag flips each column, so row 0 fills
            // columns 1, 3, … and row 1 fills columns 0, 2, …; squares at the right or bottom edge
            // may run past the view.
            boolean isOdd = (y / squareSize) % 2 == 1;
            for (int x = 0; x < canvasWidth; x += squareSize) {
                if (isOdd) {
                    squarePath.addRect(x, y, x + squareSize, y + squareSize, Path.Direction.CCW);
                }
                isOdd = !isOdd;
            }
        }

        Paint paint = new Paint();
        paint.setColor(Color.argb(0xFF, 0xCC, 0xCC, 0xCC));

        // All grey squares are drawn in one call from a single path.
        canvas.drawPath(squarePath, paint);
    }

}
