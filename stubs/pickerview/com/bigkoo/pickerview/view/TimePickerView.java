// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in written for this project, replacing TimePickerView of Android-PickerView
 * (com.bigkoo.pickerview): a time picker with one wheel (NumberPicker) for each of year, month,
 * day, hour, minute and second that the builder's type shows, kept within its date range. Confirm
 * hands the picked time to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.Options options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder.Options options) {
        super(options.context, options.isDialog, null, options.cancelListener);
        this.options = options;
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTime(options.startDate.getTime());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTime(options.endDate.getTime());
        }
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            boolean shown = options.type == null || options.type.length <= i || options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        updateRanges();
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month (31 March -> 30 April)
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        updateRanges();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clamp() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTime(options.startDate.getTime());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTime(options.endDate.getTime());
        }
    }

    /** Sets each wheel's bounds from the range and the fields above it, and its value. */
    private void updateRanges() {
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            } else {
                if (options.startDate != null && sameAbove(options.startDate, i)) {
                    min = options.startDate.get(field);
                }
                if (options.endDate != null && sameAbove(options.endDate, i)) {
                    max = options.endDate.get(field);
                }
            }
            int shift = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(Math.max(min, max) + shift);
            wheel.setValue(current.get(field) + shift);
        }
    }

    /** Whether the calendar matches the current time in every field above wheel i. */
    private boolean sameAbove(Calendar c, int i) {
        for (int k = 0; k < i; k++) {
            if (c.get(FIELDS[k]) != current.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSubmit() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
