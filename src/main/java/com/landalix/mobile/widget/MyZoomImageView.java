/*
 * Draws the drawable through mDraw, which is mBase (fit and centre in the view) followed by mZoom
 * (the user's scale and pan). Pinches scale mZoom about the fingers, drags translate it, and a
 * double tap resets it. applyMatrix then recomputes mDraw and shifts both mDraw and mZoom so the
 * image keeps to the view. mBase is rebuilt whenever the drawable or the view size changes, and
 * each change ends in applyMatrix.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView the user zooms with two fingers (1x to 4x of the fitted size) and drags when zoomed;
 * a double tap goes back to the fitted size.
 */
public class MyZoomImageView extends AppCompatImageView {

    /**
     * Upper bound for the zoom over the fitted size; the lower bound is 1.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final Matrix mDraw = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public MyZoomImageView(Context context) {
        this(context, null);
    }

    public MyZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The matrix scale type is what makes setImageMatrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // With the zoom at 3.5 and a pinch factor of 1.5, the target of 5.25 is clamped to
                // 4, so the applied factor becomes 4/3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                mZoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At fitted size a drag does nothing to the image.
                if (getScale() > 1f) {
                    mZoom.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    /** Current zoom, 1 when the image is fitted. */
    public float getScale() {
        float[] v = new float[9];
        mZoom.getValues(v);
        // mZoom only ever gets uniform scales and translations, so its x scale is the zoom.
        return v[Matrix.MSCALE_X];
    }

    public void resetZoom() {
        mZoom.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can set a drawable before this class's fields are assigned.
        // mZoom is then still null, and fitting waits for onSizeChanged.
        if (mZoom != null) {
            mZoom.reset();
            fitBase();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitBase();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, keeps a parent such as a pager from taking the drag, so the drag pans the
        // image instead.
        if (getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Taking every event lets both detectors see whole gestures.
        return true;
    }

    private void fitBase() {
        Drawable d = getDrawable();
        mBase.reset();
        // Without a drawable, a laid-out size or an intrinsic size, mBase stays the identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed image over the view (no empty edge while it is larger than the view). */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            mDraw.set(mBase);
            mDraw.postConcat(mZoom);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDraw.mapRect(r);
            float dx = 0, dy = 0;
            // An image narrower than the view is centred; a wider one has its edge moved back to
            // the view's edge. For example, in a view 1000 wide with the image at 50..1650, dx is
            // -50.
            if (r.width() <= getWidth()) {
                dx = (getWidth() - r.width()) / 2 - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < getWidth()) {
                dx = getWidth() - r.right;
            }
            if (r.height() <= getHeight()) {
                dy = (getHeight() - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < getHeight()) {
                dy = getHeight() - r.bottom;
            }
            // Writing the shift into mZoom as well keeps it, so the next gesture starts from the
            // corrected place.
            mZoom.postTranslate(dx, dy);
            mDraw.postTranslate(dx, dy);
        } else {
            // With nothing to draw, the identity matrix is used.
            mDraw.reset();
        }
        setImageMatrix(mDraw);
    }
}
