/*
 * Estimates the curve's length by sampling points along it. point evaluates one coordinate at
 * parameter t, and length calls it for x and y; only the x and y of each TimedPoint are read.
 */
package com.android.farming.signature;

/**
 * A Bezier represents a cubic Bézier curve defined
 * by a start point, end point, and two control points.
 */
public class Bezier {

    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    public Bezier(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }

    /**
     * Samples t at 0, 0.1, and so on up to 1.0, which is 11 points, and sums the 10 straight
     * chords between them. length is an int, so each addition is truncated: chords of 2.6 and 2.6
     * sum to 4, not 5.2.
     */
    public float length() {
        int steps = 10;
        int length = 0;
        double px = 0;
        double py = 0;
        for (int i = 0; i <= 10; i++) {
            float t = i / (float) steps;
            double cx = this.point(t, this.startPoint.x, this.control1.x, this.control2.x, this.endPoint.x);
            double cy = this.point(t, this.startPoint.y, this.control1.y, this.control2.y, this.endPoint.y);
            if (i > 0) {
                double xdiff = cx - px;
                double ydiff = cy - py;
                length += Math.sqrt(xdiff * xdiff + ydiff * ydiff);
            }
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * Bernstein form weights start, c1, c2 and end by (1-t)³, 3(1-t)²t, 3(1-t)t² and t³. At t=0
     * this gives start, at t=1 it gives end, and at t=0.5 the weights are 1/8, 3/8, 3/8 and 1/8.
     */
    public double point(float t, float start, float c1, float c2, float end) {
        return          (start * (1.0 - t) * (1.0 - t)  * (1.0 - t))
                + (3.0 *  c1   * (1.0 - t) * (1.0 - t)  * t)
                + (3.0 *  c2   * (1.0 - t) *  t         * t)
                + (end *  t    *  t        *  t);
    }
}
