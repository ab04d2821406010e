// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stand-in written for this project (SmartRefreshLayout 1.x, com.scwang.smartrefresh): the base
 * of the graphic header and footer, a 60dp row that draws a coloured band and a row of dots
 * (filled while a run is going on).
 */
public abstract class DotsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected boolean mActive;
    private final int mBandColor;
    private final int mDotColor;
    private final int mDots;

    protected DotsView(Context context, AttributeSet attrs, int bandColor, int dotColor, int dots) {
        super(context, attrs);
        mBandColor = bandColor;
        mDotColor = dotColor;
        mDots = dots;
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec) : getMinimumHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBandColor != Color.TRANSPARENT) {
            canvas.drawColor(mBandColor);
        }
        float r = getHeight() / 10f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(mDotColor);
        mPaint.setStyle(mActive ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setStrokeWidth(r / 3f);
        for (int i = 0; i < mDots; i++) {
            canvas.drawCircle(cx + (i - (mDots - 1) / 2f) * r * 3f, cy, r, mPaint);
        }
    }

    public View getView() {
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    protected void setActive(boolean active) {
        if (mActive != active) {
            mActive = active;
            invalidate();
        }
    }
}
