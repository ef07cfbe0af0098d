/*
 * Draws touch strokes into an off-screen bitmap that onDraw copies to the screen. During a move,
 * addPoint keeps a sliding window of up to four points and draws the Bezier curve between the
 * middle two, using controlPoints for the shape and the smoothed pen speed for the width. On
 * release, drawStrokeEnd closes the gap up to the last point. The bitmap is rebuilt when the size
 * changes, keeping its old drawing or a bitmap that was handed in before layout.
 */
package com.android.farming.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名板. Strokes are drawn as smooth Bezier curves whose width follows the pen's speed
 * (slow is thick, fast is thin). getSignatureBitmap gives the signature on white.
 */
public class SignatureView extends View {

    /**
     * Between events this holds at most three points, because addPoint drops the oldest once there
     * are four.
     */
    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint();
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    /**
     * A signature handed in before the view has a size; onSizeChanged draws it once the canvas
     * exists.
     */
    private Bitmap pendingBitmap;

    private final float minWidth;
    private final float maxWidth;
    /**
     * Share of the newest speed in the smoothing: 0.9 of the new value plus 0.1 of the previous
     * one.
     */
    private static final float velocityFilterWeight = 0.9f;
    private float lastVelocity;
    private float lastWidth;
    private boolean drewCurve;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Widths scale with screen density: at density 2 they are 4 and 10 pixels.
        minWidth = 2 * density;
        maxWidth = 5 * density;
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the stroke until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.clear();
                drewCurve = false;
                lastVelocity = 0;
                // Each stroke starts at the middle width with no remembered speed.
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(new TimedPoint(x, y));
                // The first point is doubled so the first curve starts right at the touch: after
                // moves to p1 and p2 the window is p0, p0, p1, p2, and the curve runs from p0 to
                // p1.
                points.add(points.get(0));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint(x, y));
                drawStrokeEnd();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the current bitmap and canvas.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = signatureBitmap;
        signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        signatureCanvas = new Canvas(signatureBitmap);
        // A pending bitmap is scaled into the new bitmap. Otherwise the old drawing is copied
        // unscaled at the top left, and is cropped if the view shrank.
        if (pendingBitmap != null) {
            drawBitmap(pendingBitmap);
            pendingBitmap = null;
        } else if (old != null) {
            signatureCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    /**
     * Removes the signature.
     */
    public void clear() {
        points.clear();
        pendingBitmap = null;
        if (signatureBitmap != null) {
            // Erased to transparent; the white background is added only by getSignatureBitmap.
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Shows an earlier signature (scaled to fit) so it can be kept or added to.
     */
    public void setSignatureBitmap(Bitmap bitmap) {
        if (signatureCanvas == null) {
            pendingBitmap = bitmap;
            return;
        }
        signatureBitmap.eraseColor(Color.TRANSPARENT);
        drawBitmap(bitmap);
        invalidate();
    }

    private void drawBitmap(Bitmap bitmap) {
        // A null source rectangle takes the whole input, which is stretched to the view size
        // without keeping its aspect ratio.
        signatureCanvas.drawBitmap(bitmap, null,
                new Rect(0, 0, signatureBitmap.getWidth(), signatureBitmap.getHeight()), null);
    }

    /**
     * The signature on a white background, the size of the view.
     */
    public Bitmap getSignatureBitmap() {
        // At least 1 by 1, because createBitmap rejects a zero size before layout.
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
        return result;
    }

    private void ensureCanvas() {
        // Gives touches that arrive before onSizeChanged a canvas; onSizeChanged later copies this
        // drawing into a bitmap of the real size.
        if (signatureCanvas == null) {
            int w = Math.max(1, getWidth());
            int h = Math.max(1, getHeight());
            signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
    }

    /**
     * With four points, the curve between the middle two is drawn and the oldest point dropped.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        if (points.size() < 4) {
            return;
        }
        TimedPoint[] c1 = controlPoints(points.get(0), points.get(1), points.get(2));
        TimedPoint[] c2 = controlPoints(points.get(1), points.get(2), points.get(3));
        Bezier curve = new Bezier(points.get(1), c1[1], c2[0], points.get(2));

        float velocity = points.get(2).velocityFrom(points.get(1));
        velocity = velocityFilterWeight * velocity + (1 - velocityFilterWeight) * lastVelocity;
        // Slow strokes are thick: with widths 4 and 10, speed 0 gives 10, speed 1 gives 5, and
        // speed 3 gives 2.5, which is raised to 4.
        float newWidth = Math.max(maxWidth / (velocity + 1), minWidth);
        // The width runs from the previous curve's end width to the new one, so adjoining curves
        // meet at the same thickness.
        drawCurve(curve, lastWidth, newWidth);
        drewCurve = true;
        lastVelocity = velocity;
        lastWidth = newWidth;
        points.remove(0);
    }

    /**
     * Control points around s2 for a smooth curve through s1, s2 and s3: [0] before s2, [1] after.
     */
    private TimedPoint[] controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        float dx1 = s1.x - s2.x;
        float dy1 = s1.y - s2.y;
        float dx2 = s2.x - s3.x;
        float dy2 = s2.y - s3.y;
        float m1x = (s1.x + s2.x) / 2f;
        float m1y = (s1.y + s2.y) / 2f;
        float m2x = (s2.x + s3.x) / 2f;
        float m2y = (s2.y + s3.y) / 2f;
        float l1 = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
        float l2 = (float) Math.sqrt(dx2 * dx2 + dy2 * dy2);
        // k splits the line between the midpoints in proportion to the segment lengths. When both
        // lengths are zero, as with repeated points, k is 0 instead of a division by zero.
        float k = (l1 + l2) == 0 ? 0 : l2 / (l1 + l2);
        float cmx = m2x + (m1x - m2x) * k;
        float cmy = m2y + (m1y - m2y) * k;
        // Shifting both midpoints by s2 minus the split point makes the control line pass through
        // s2. For s1 (0,0), s2 (10,0), s3 (10,10): k is 0.5, the split point is (7.5,2.5), and the
        // controls are (7.5,-2.5) and (12.5,2.5).
        float tx = s2.x - cmx;
        float ty = s2.y - cmy;
        return new TimedPoint[]{new TimedPoint(m1x + tx, m1y + ty), new TimedPoint(m2x + tx, m2y + ty)};
    }

    private void drawCurve(Bezier curve, float startWidth, float endWidth) {
        ensureCanvas();
        float widthDelta = endWidth - startWidth;
        // One dot per unit of curve length, with at least one step: a length of 3.2 gives 4 steps,
        // that is 5 dots at t = 0, 0.25, 0.5, 0.75 and 1.
        float drawSteps = (float) Math.ceil(curve.length());
        if (drawSteps < 1) {
            drawSteps = 1;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i <= drawSteps; i++) {
            float t = i / drawSteps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            paint.setStrokeWidth(startWidth + t * widthDelta);
            signatureCanvas.drawPoint(x, y, paint);
        }
    }

    /**
     * The curves stop one point short of the pen; the rest of the stroke is drawn straight. A tap
     * or a stroke too short for a curve is drawn as a dot or a line.
     */
    private void drawStrokeEnd() {
        ensureCanvas();
        // After curves, the end keeps the last width; a stroke without curves uses the middle
        // width.
        paint.setStrokeWidth(drewCurve ? lastWidth : (minWidth + maxWidth) / 2);
        // After curves, the window ends with the last curve's end point and the lift point, so the
        // line joins those two; otherwise it starts at the touch-down point.
        TimedPoint first = points.get(drewCurve ? points.size() - 2 : 0);
        TimedPoint last = points.get(points.size() - 1);
        // Under one pixel apart, as for a tap, only a dot is drawn.
        if (first.distanceTo(last) < 1) {
            signatureCanvas.drawPoint(first.x, first.y, paint);
        } else {
            signatureCanvas.drawLine(first.x, first.y, last.x, last.y, paint);
        }
    }
}
