/*
 * Holds a touch position stamped with the wall-clock millisecond at which it was created. It
 * derives the distance and the speed between two such points, which is used to size the stroke.
 */
package com.android.farming.signature;

/**
 * A touch point with the time it was taken, used to size the stroke by the pen's speed.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Speed in pixels per millisecond from start to this point.
     */
    public float velocityFrom(TimedPoint start) {
        long diff = this.timestamp - start.timestamp;
        if (diff <= 0) {
            // Two points from the same millisecond, or a start point that is later, would give
            // zero or a negative time, so the time is clamped to 1 ms; for example, points 5 px
            // apart then give 5 px/ms.
            diff = 1;
        }
        return distanceTo(start) / diff;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
    }
}
