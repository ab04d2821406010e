/*
 * Binds the views of the start-twitter screen to fields of the activity and sends camera button
 * clicks to the activity's onViewClicked, then clears all of it again on unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one looks up each view by id, and
 * ButterKnife throws if a required view is missing or has the wrong type. The camera button is
 * also kept in a field of its own so that unbind can remove its click listener. unbind may be
 * called only once.
 */
package com.landalix.mobile.module.start_forum.start_twitter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.SleftAdapterGrideView;

public class StartTwitterActivity_ViewBinding implements Unbinder {
    private StartTwitterActivity target;

    /**
     * Holds the camera button so that unbind can detach its click listener. None of the other
     * bound views get a listener.
     */
    private View view7f09078f;

    @UiThread
    public StartTwitterActivity_ViewBinding(StartTwitterActivity target) {
        // The decor view holds the inflated content, so this constructor finds views only after
        // the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartTwitterActivity_ViewBinding(final StartTwitterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_start_twitter_camera_btn, "field 'mStartTwitterCameraBtn' and method 'onViewClicked'");
        target.mStartTwitterCameraBtn = Utils.castView(view, R.id.m_start_twitter_camera_btn, "field 'mStartTwitterCameraBtn'", ImageView.class);
        view7f09078f = view;
        // A debouncing listener ignores further clicks until the current one has been posted, so
        // quick repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mStartTwitterAnonymousCheck = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_anonymous_check, "field 'mStartTwitterAnonymousCheck'", CheckBox.class);
        target.mStartTwitterTargetZoneCheck = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_target_zone_check, "field 'mStartTwitterTargetZoneCheck'", ImageView.class);
        target.mStartTwitterBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_bottom_lp, "field 'mStartTwitterBottomLp'", LinearLayout.class);
        target.mStartTwitterContent = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_content, "field 'mStartTwitterContent'", EditText.class);
        target.mStartTwitterImagesGride = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_images_gride, "field 'mStartTwitterImagesGride'", SleftAdapterGrideView.class);
        target.mStartTwitterContentLp = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_content_lp, "field 'mStartTwitterContentLp'", LinearLayout.class);
        target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_start_twitter_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        StartTwitterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind fails on the
        // check above.
        this.target = null;

        target.mStartTwitterCameraBtn = null;
        target.mStartTwitterAnonymousCheck = null;
        target.mStartTwitterTargetZoneCheck = null;
        target.mStartTwitterBottomLp = null;
        target.mStartTwitterContent = null;
        target.mStartTwitterImagesGride = null;
        target.mStartTwitterContentLp = null;
        target.m_js_common_title = null;

        // Removing the listener drops the view's reference to the anonymous class, which holds the
        // activity.
        view7f09078f.setOnClickListener(null);
        view7f09078f = null;
    }
}
