// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in written for this project, replacing OnTimeSelectChangeListener of Android-PickerView
 * (com.bigkoo.pickerview): told the time each time a wheel of the time picker turns.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
