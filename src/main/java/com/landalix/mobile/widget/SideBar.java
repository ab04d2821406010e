/*
 * onDraw splits the height into equal cells, one per entry of LETTERS, and paints each letter
 * centred in its cell, with the chosen one bold and coloured. onTouchEvent maps the finger's y to
 * a cell. When the cell changes it stores the cell in mChoose, tells the listener, updates the
 * letter view and redraws. Lifting the finger or a cancel clears all of that.
 */
package com.landalix.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z (and #) index for a contact list. Touching or sliding over it reports the letter
 * under the finger; an optional TextView shows that letter while the finger is down.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the letter under the finger, or -1 while none is touched.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;
    private TextView mLetterDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 sp, so the text follows the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /** The view that shows the touched letter large while the finger is down. */
    public void setTextView(TextView letterDialog) {
        mLetterDialog = letterDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6B8E") : Color.parseColor("#666666"));
            mPaint.setFakeBoldText(i == mChoose);
            // Ascent is negative, so subtracting the mean of ascent and descent puts the middle of
            // the glyph on the centre of the cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540, each of the 27 cells is 20 px tall: y = 45 gives 2.25, cut to 2,
        // which is "C". A small negative y still casts to 0 and picks "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (mLetterDialog != null) {
                    mLetterDialog.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            // Both down and move land here; the background is tinted while the finger is on the
            // bar.
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // Reports only on a change of cell, so sliding within one letter calls the
                // listener once. Indices outside the bar are ignored.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mLetterDialog != null) {
                        mLetterDialog.setText(LETTERS[index]);
                        mLetterDialog.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Claims every event so the bar keeps the whole gesture.
        return true;
    }
}
