// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in written for this project, replacing OnOptionsSelectListener of Android-PickerView
 * (com.bigkoo.pickerview): told the picked index of each level when the confirm button is
 * tapped, with the view the picker was shown for (may be null).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
