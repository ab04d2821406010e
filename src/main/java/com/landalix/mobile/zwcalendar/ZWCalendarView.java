/*
 * Draws one month as a 7-column grid whose first row holds week-day labels and whose later rows
 * hold the days, and turns a tap into a selected day. mYear and mMonth drive first(), rows(),
 * onMeasure, onDraw and onTouchEvent alike, so height, drawing and hit-testing use the same rows()
 * + 1 row count. showMonth normalises the month through Calendar, clears the selection, requests a
 * new layout because the row count can change, and notifies the listener. Signed dates are kept as
 * "yyyy-MM-dd" strings and matched against a key built for each drawn day.
 */
package com.landalix.mobile.zwcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landalix.mobile.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * One month of the sign-in calendar: a row of week days, then the days of the month. Signed days
 * are filled, today is ringed, and a tapped day is selected and reported to the listener.
 * Months change with showLastMonth / showNextMonth, and the listener hears the month shown.
 */
public class ZWCalendarView extends View {

    public interface CalendarListener {
        void onDateSelected(int year, int month, int day);

        void onMonthChanged(int year, int month);
    }

    /**
     * Index 0 is the Sunday column, since cells are placed by DAY_OF_WEEK - 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds keys in the same format key() builds, so a lookup needs an exact zero-padded match.
     */
    private final Set<String> mSigned = new HashSet<>();
    private CalendarListener mListener;
    private int mYear;
    private int mMonth; // 1..12
    /**
     * -1 means no day is selected; showMonth resets it to -1.
     */
    private int mSelectedDay = -1;

    public ZWCalendarView(Context context) {
        this(context, null);
    }

    public ZWCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZWCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence + 1 to keep mMonth in 1..12.
        mMonth = now.get(Calendar.MONTH) + 1;
    }

    public void setCalendarListener(CalendarListener listener) {
        mListener = listener;
    }

    /** The days signed, as "yyyy-MM-dd" (a longer string is cut to its date). */
    public void setSignRecords(Collection<String> dates) {
        mSigned.clear();
        if (dates != null) {
            for (String d : dates) {
                // Strings shorter than 10 characters are dropped; a timestamp keeps only its first
                // ten characters, its date part.
                if (d != null && d.length() >= 10) {
                    mSigned.add(d.substring(0, 10));
                }
            }
        }
        invalidate();
    }

    public boolean isSigned(int year, int month, int day) {
        return mSigned.contains(key(year, month, day));
    }

    public void showMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() removes the time fields; the lenient Calendar then rolls an out-of-range month,
        // so month 0 becomes December of the year before and month 13 becomes January of the next.
        c.clear();
        c.set(year, month - 1, 1);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mSelectedDay = -1;
        // The new month can need a different number of rows, so the height must be measured again.
        requestLayout();
        invalidate();
        if (mListener != null) {
            mListener.onMonthChanged(mYear, mMonth);
        }
    }

    public void showLastMonth() {
        showMonth(mYear, mMonth - 1);
    }

    public void showNextMonth() {
        showMonth(mYear, mMonth + 1);
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    /** The selected day of the month shown, -1 when none. */
    public int getSelectedDay() {
        return mSelectedDay;
    }

    /**
     * Locale.US keeps the digits ASCII so keys match the stored date strings.
     */
    private static String key(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    private Calendar first() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c;
    }

    private int rows() {
        Calendar c = first();
        // Blank cells before day 1: DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting on
        // a Wednesday (4) has offset 3.
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of (offset + days) / 7: offset 5 with 31 days gives (5 + 31 + 6) / 7 = 6 rows.
        return (offset + days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified width falls back to the screen width, so the cell size is not derived
            // from 0.
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int cell = width / 7;
        // Square cells, one per day row plus the week-day row: a width of 700 gives cell 100, and
        // 6 rows need 700; resolveSize then applies the parent's limit.
        setMeasuredDimension(width, resolveSize(cell * (rows() + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) (rows() + 1);
        float radius = Math.min(cellW, cellH) * 0.38f;
        // Moves the baseline so text is centred on the given y; ascent is negative, so this is
        // half the text height.
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        mTextPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH / 2 + textOffset, mTextPaint);
        }
        Calendar c = first();
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        boolean thisMonth = now.get(Calendar.YEAR) == mYear && now.get(Calendar.MONTH) + 1 == mMonth;
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = cellW * (index % 7) + cellW / 2;
            float cy = cellH * (index / 7 + 1) + cellH / 2;
            // A signed day's fill takes the place of the selection fill, so a selected signed day
            // shows no selection colour.
            boolean signed = isSigned(mYear, mMonth, day);
            if (signed) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.widget_signed));
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            } else if (day == mSelectedDay) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.widget_selected));
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            // Today's ring is drawn over any fill, and only while the month shown is the current
            // one.
            if (thisMonth && day == now.get(Calendar.DAY_OF_MONTH)) {
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                mFillPaint.setColor(ContextCompat.getColor(getContext(), R.color.widget_today));
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            mTextPaint.setColor(signed ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN is what makes this view receive the matching ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cellW = getWidth() / 7f;
            float cellH = getHeight() / (float) (rows() + 1);
            // The 1 removes the week-day row: any y inside that row truncates to 0 and gives row
            // -1, which is rejected below.
            int row = (int) (event.getY() / cellH) - 1;
            int col = (int) (event.getX() / cellW);
            Calendar c = first();
            // Inverse of the drawing index: with offset 3, a tap in row 0, column 5 gives 0 + 5 -
            // 3 + 1 = day 3.
            int day = row * 7 + col - (c.get(Calendar.DAY_OF_WEEK) - 1) + 1;
            // Taps on the blank cells before day 1 or after the last day give days outside 1..max
            // and change nothing.
            if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                mSelectedDay = day;
                invalidate();
                if (mListener != null) {
                    mListener.onDateSelected(mYear, mMonth, day);
                }
                // Runs any click listener and the accessibility click event once the selection has
                // been made.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
