/*
 * Connects StartPostActivity's fields to views looked up by id in a layout, and sends clicks on
 * the add-image view to the activity's onViewClicked. The constructor fills the fields and keeps
 * the activity and the clickable view. unbind clears the same fields, removes the click listener
 * and drops both references, so it must run only once per binding.
 */
package com.landalix.mobile.module.start_forum.start_post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.sendtion.xrichtext.RichTextEditor;

public class StartPostActivity_ViewBinding implements Unbinder {
    private StartPostActivity target;

    private View addImageView;

    public StartPostActivity_ViewBinding(StartPostActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public StartPostActivity_ViewBinding(final StartPostActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view has this id; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.m_start_post_add_image, "field 'mStartPostAddImage' and method 'onViewClicked'");
        target.mStartPostAddImage = Utils.castView(view, R.id.m_start_post_add_image, "field 'mStartPostAddImage'", ImageView.class);
        // Kept so unbind can later detach the listener from this exact view.
        addImageView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the clicked view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup throws if the view is missing or is not of the requested type, so after this
        // constructor every bound field is non-null.
        target.mStartPostAnonymousCheck = Utils.findRequiredViewAsType(source, R.id.m_start_post_anonymous_check, "field 'mStartPostAnonymousCheck'", CheckBox.class);
        target.mStartPostTargetZoneCheck = Utils.findRequiredViewAsType(source, R.id.m_start_post_target_zone_check, "field 'mStartPostTargetZoneCheck'", ImageView.class);
        target.mStartPostBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_post_bottom_lp, "field 'mStartPostBottomLp'", LinearLayout.class);
        target.mStartPostTitle = Utils.findRequiredViewAsType(source, R.id.m_start_post_title, "field 'mStartPostTitle'", EditText.class);
        target.mStartPostContent = Utils.findRequiredViewAsType(source, R.id.m_start_post_content, "field 'mStartPostContent'", RichTextEditor.class);
        target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_start_post_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    }

    @Override
    public void unbind() {
        StartPostActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStartPostAddImage = null;
        target.mStartPostAnonymousCheck = null;
        target.mStartPostTargetZoneCheck = null;
        target.mStartPostBottomLp = null;
        target.mStartPostTitle = null;
        target.mStartPostContent = null;
        target.m_js_common_title = null;

        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the view.
        addImageView.setOnClickListener(null);
        addImageView = null;
    }
}
