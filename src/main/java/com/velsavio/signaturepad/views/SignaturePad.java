/*
 * Touches become timed points in a window of up to four points. Each time the window fills, the
 * curve between its middle two points is drawn as dots into an off-screen bitmap, with a width set
 * by the smoothed pen speed. onDraw only copies that bitmap to the screen. ACTION_UP also draws a
 * line from the oldest point left in the window and marks the pad as signed. clear() drops the
 * bitmap, and getSignatureBitmap composites a copy onto white.
 */
package com.velsavio.signaturepad.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsavio.signaturepad.utils.Bezier;
import com.velsavio.signaturepad.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A view the user signs on with a finger. Each stroke is smoothed into cubic Bezier curves whose
 * width follows the pen's speed (slower is wider), and drawn into a transparent bitmap.
 */
public class SignaturePad extends View {

    /** Told when a stroke starts, when it ends (a signature stands) and when the pad is cleared. */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private static final float MIN_WIDTH = 3f;
    private static final float MAX_WIDTH = 7f;
    /**
     * Weight of the newest segment's speed in the smoothed velocity; the previous smoothed value
     * gets the remaining 0.1.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    /**
     * A sliding window: addPoint drops the oldest point after each drawn curve, so between calls
     * it holds at most three points.
     */
    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Bezier bezier = new Bezier();
    private OnSignedListener listener;
    /**
     * Created lazily by ensureSignature at the view's size at that moment and kept until clear, so
     * strokes accumulate on it.
     */
    private Bitmap signature;
    private Canvas signatureCanvas;
    private float lastVelocity;
    private float lastWidth;
    private boolean empty = true;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    /** Erases the signature and tells the listener. */
    public void clear() {
        points.clear();
        lastVelocity = 0;
        lastWidth = (MIN_WIDTH + MAX_WIDTH) / 2;
        signature = null;
        signatureCanvas = null;
        empty = true;
        if (listener != null) {
            listener.onClear();
        }
        invalidate();
    }

    /** Shows [bitmap] as the signature, scaled into the pad. */
    public void setSignatureBitmap(Bitmap bitmap) {
        // Before layout the size is zero, so the call is posted to the message queue and retried
        // until the view has been measured.
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> setSignatureBitmap(bitmap));
            return;
        }
        ensureSignature();
        // A null source rect takes the whole bitmap and stretches it over the full pad, without
        // keeping its aspect ratio. It is drawn on top of whatever is already there.
        signatureCanvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        empty = false;
        invalidate();
    }

    /** The signature on a white background, or null while the pad is empty. */
    public Bitmap getSignatureBitmap() {
        if (empty || signature == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The pad's bitmap is transparent, so painting it over white gives an opaque copy, and the
        // pad's own bitmap is left untouched.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(signature, 0, 0, null);
        return result;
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
                // Keeps scrolling parents from taking the gesture mid-stroke; ACTION_UP releases
                // it again.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A new stroke restarts the window, the speed and the width, while the bitmap
                // keeps the earlier strokes.
                points.clear();
                lastVelocity = 0;
                lastWidth = (MIN_WIDTH + MAX_WIDTH) / 2;
                addPoint(new TimedPoint().set(x, y));
                if (listener != null) {
                    listener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint().set(x, y));
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint().set(x, y));
                if (points.size() < 4) {
                    // A tap or a very short stroke: draw it as a dot or a line.
                    ensureSignature();
                    // The oldest point left in the window. On a tap it is the down point, and a
                    // zero-length line with a round cap paints a dot of lastWidth.
                    TimedPoint first = points.get(0);
                    paint.setStrokeWidth(lastWidth);
                    signatureCanvas.drawLine(first.x, first.y, x, y, paint);
                }
                empty = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                // Other actions, ACTION_CANCEL among them, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signature != null) {
            canvas.drawBitmap(signature, 0, 0, paint);
        }
    }

    /** Adds a point; with four points, draws the curve between the middle two. */
    private void addPoint(TimedPoint point) {
        points.add(point);
        if (points.size() < 4) {
            return;
        }
        TimedPoint p0 = points.get(0);
        TimedPoint p1 = points.get(1);
        TimedPoint p2 = points.get(2);
        TimedPoint p3 = points.get(3);
        // The curve runs from p1 to p2, with tangents taken from their neighbours, so the drawing
        // trails the finger by one point.
        TimedPoint c2 = controlPoints(p0, p1, p2)[1];
        TimedPoint c3 = controlPoints(p1, p2, p3)[0];
        bezier.set(p1, c2, c3, p2);

        // Example: p2 is 10 px from p1 after 5 ms, which is 2 px/ms. With lastVelocity 1, the
        // result is 0.9 * 2 + 0.1 * 1 = 1.9.
        float velocity = VELOCITY_FILTER_WEIGHT * p2.velocityFrom(p1) + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
        // A velocity of 1.9 gives 7 / 2.9 = 2.41, which is clamped up to 3. Standing still gives
        // 7, so widths stay between 3 and 7.
        float newWidth = Math.max(MAX_WIDTH / (velocity + 1), MIN_WIDTH);
        drawCurve(bezier, lastWidth, newWidth);
        lastVelocity = velocity;
        lastWidth = newWidth;
        points.remove(0);
    }

    /** The two control points around s2 that make the curve through s1, s2, s3 smooth. */
    private TimedPoint[] controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        // Example: s1 (0,0), s2 (10,0) and s3 (10,10) give midpoints (5,0) and (10,5) and k = 0.5,
        // so the split point is (7.5,2.5). Shifting both midpoints by s2 minus that point,
        // (2.5,-2.5), yields (7.5,-2.5) and (12.5,2.5), which lie on one line through s2.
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
        // Three equal points would divide zero by zero. Here k is 0, which puts the split point at
        // m2, and m2 equals s2.
        float k = (l1 + l2) == 0 ? 0 : l2 / (l1 + l2);
        float cmx = m2x + (m1x - m2x) * k;
        float cmy = m2y + (m1y - m2y) * k;
        float tx = s2.x - cmx;
        float ty = s2.y - cmy;
        return new TimedPoint[]{new TimedPoint().set(m1x + tx, m1y + ty), new TimedPoint().set(m2x + tx, m2y + ty)};
    }

    /** Draws the curve as dots whose width moves from startWidth to endWidth. */
    private void drawCurve(Bezier curve, float startWidth, float endWidth) {
        ensureSignature();
        float originalWidth = paint.getStrokeWidth();
        float widthDelta = endWidth - startWidth;
        // About one dot per unit of curve.length(), rounded up. The minimum of one means a
        // zero-length curve still paints.
        int drawSteps = Math.max(1, (int) Math.ceil(curve.length()));
        for (int i = 0; i < drawSteps; i++) {
            float t = (float) i / drawSteps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            // The width follows t cubed, so it changes late: halfway along, only an eighth of the
            // change has happened.
            paint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            signatureCanvas.drawPoint(x, y, paint);
        }
        paint.setStrokeWidth(originalWidth);
    }

    private void ensureSignature() {
        if (signature == null) {
            // At least 1 by 1, since createBitmap rejects a zero size. The bitmap is not resized
            // if the view later changes size.
            signature = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signature);
        }
    }
}
