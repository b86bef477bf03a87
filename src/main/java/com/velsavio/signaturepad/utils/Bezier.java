package com.velsavio.signaturepad.utils;

/**
 * Simple Bezier curve with 2 control points.
 */
public class Bezier {

    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    /**
     * Approximates the length of the Bezier curve by sampling it in 10 steps.
     *
     * @return the length of the curve
     */
    public float length() {
        // 11 samples (t from 0 to 1 in steps of 0.1) give 10 chords, whose sum never exceeds the
        // true arc length. A straight segment from (0,0) to (30,40), with the controls on it in
        // order, gives 50.
        int steps = 10;
        float length = 0;
        double px = 0;
        double py = 0;
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            double cx = point(t, this.startPoint.x,
                    this.control1.x,
                    this.control2.x,
                    this.endPoint.x);
            double cy = point(t, this.startPoint.y,
                    this.control1.y,
                    this.control2.y,
                    this.endPoint.y);
            // The first sample only seeds px and py, since no chord exists yet.
            if (i > 0)
                length += Math.sqrt((cx - px) * (cx - px) + (cy - py) * (cy - py));
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * Value of the cubic Bezier at parameter t for one coordinate.
     */
    public double point(float t, float start, float c1, float c2, float end) {
        // t = 0 yields start and t = 1 yields end. u weights the start side.
        double u = 1.0 - t;
        return start * u * u * u
                + c1 * 3.0 * u * u * t
                + c2 * 3.0 * u * t * t
                + end * t * t * t;
    }

    /**
     * Returns this for chaining. All four points must be set before length() or point sampling is
     * used.
     */
    public Bezier set(TimedPoint startPoint,
                      TimedPoint control1,
                      TimedPoint control2,
                      TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;

        return this;
    }

}
