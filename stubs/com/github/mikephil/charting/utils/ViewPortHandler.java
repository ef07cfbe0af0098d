// Stands in for MPAndroidChart's ViewPortHandler: keeps the chart's view matrix. The plain charts here always
// draw the whole data range, so the matrix is kept but not applied.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrix = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Not clamped to scale or pan limits, unlike MPAndroidChart.
        matrix.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
