/*
 * Connects ClubAgreementActivity's annotated fields to views in its window, routes taps on the
 * back area to onViewClicked, and undoes both in unbind. The one-argument constructor searches the
 * activity's decor view. A lookup fails with a message naming the field if a required view is
 * missing or has the wrong type.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;

public class ClubAgreementActivity_ViewBinding implements Unbinder {
    private ClubAgreementActivity target;

    private View linBackView;

    public ClubAgreementActivity_ViewBinding(ClubAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClubAgreementActivity_ViewBinding(final ClubAgreementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        // The view is kept here so that unbind can detach its listener after the target's field
        // has been cleared.
        linBackView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap on the back area does
        // not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.relBg = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClubAgreementActivity target = this.target;
        // The first call sets target to null, so a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvTitle = null;
        target.relBg = null;

        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
