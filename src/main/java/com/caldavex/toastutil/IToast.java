/*
 * Defines a window toast's position, animation, display time in milliseconds and message view.
 */
package com.caldavex.toastutil;

import android.content.Context;
import android.view.View;

public interface IToast  {

    int gravity();
    int xOffest();
    int yOffest();
    int windowAnimations();
    int duration();
    View view(Context context, String msg);
}
