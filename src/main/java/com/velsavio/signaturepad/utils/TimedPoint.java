package com.velsavio.signaturepad.utils;

/**
 * A point of a stroke and the time it was recorded, for the pen's velocity.
 */
public class TimedPoint {
    public float x;
    public float y;
    public long timestamp;

    public TimedPoint set(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
        return this;
    }

    /** Pixels per millisecond from start to this point. */
    public float velocityFrom(TimedPoint start) {
        long diff = this.timestamp - start.timestamp;
        if (diff <= 0) {
            diff = 1;
        }
        return distanceTo(start) / diff;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
    }
}
