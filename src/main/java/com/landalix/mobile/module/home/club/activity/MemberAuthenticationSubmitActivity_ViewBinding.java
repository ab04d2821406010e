/*
 * Attaches a debouncing click listener to the iv_back view that calls
 * MemberAuthenticationSubmitActivity.onViewClicked(). The view is kept only in ivBackView here,
 * not in the activity. unbind may run once: it drops the target, then detaches and forgets the
 * listener, and a second call throws IllegalStateException.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MemberAuthenticationSubmitActivity_ViewBinding implements Unbinder {
    private MemberAuthenticationSubmitActivity target;

    private View ivBackView;

    public MemberAuthenticationSubmitActivity_ViewBinding(MemberAuthenticationSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberAuthenticationSubmitActivity_ViewBinding(final MemberAuthenticationSubmitActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is missing from the layout, with the method name in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first means a repeated unbind fails here before it touches ivBackView,
        // which is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
