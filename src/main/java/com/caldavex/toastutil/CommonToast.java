/*
 * Supplies the default IToast style used when no custom one is given: a plain TextView holding the
 * message, anchored at the bottom 50 pixels up, with no animation resource.
 */
package com.caldavex.toastutil;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 默认的Toast样式
 */
public class CommonToast implements IToast {

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int xOffest() {
        return 0;
    }

    @Override
    public int yOffest() {
        return 50;
    }

    @Override
    public int windowAnimations() {
        return 0;
    }

    @Override
    public int duration() {
        // Read as milliseconds by the delayed removal, so this toast stays for two seconds.
        return 2000;
    }

    @Override
    public View view(Context context, String msg) {
        TextView view =new TextView(context);

        view.setText(msg);
        return view;
    }

}
