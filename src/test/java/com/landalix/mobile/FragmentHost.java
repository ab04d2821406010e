package com.landalix.mobile;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests: a plain activity hosting a fragment that the app hosts nowhere (AttentionFragment,
 * AroundFragment), and a finger's tap on a list's row child (the lists whose child taps are heard
 * by a touch listener).
 */
public final class FragmentHost {
    private FragmentHost() {
    }

    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps the middle of the list's (or any parent's) child view (down, then up 50 ms later). */
    public static void tap(View list, View child) {
        int[] at = new int[2];
        int[] of = new int[2];
        list.getLocationOnScreen(at);
        child.getLocationOnScreen(of);
        float x = of[0] - at[0] + child.getWidth() / 2f;
        float y = of[1] - at[1] + child.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
