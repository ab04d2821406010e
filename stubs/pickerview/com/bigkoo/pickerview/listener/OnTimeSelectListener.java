// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in written for this project, replacing OnTimeSelectListener of Android-PickerView
 * (com.bigkoo.pickerview): told the picked time when the picker's confirm button is tapped, with
 * the view the picker was shown for.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
