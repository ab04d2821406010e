/*
 * Assigns and later clears the four view fields of MakeOverPopupActivity, as ButterKnife.bind does
 * in its onCreate. The constructor looks up each id in the source view and assigns the result,
 * failing if an id is absent or the view has a different type. unbind nulls the fields once and
 * rejects any later call.
 */
package com.landalix.mobile.module.home.release.popup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MakeOverPopupActivity_ViewBinding implements Unbinder {
    private MakeOverPopupActivity target;

    public MakeOverPopupActivity_ViewBinding(MakeOverPopupActivity target) {
        // With no explicit source, the window's decor view is searched, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MakeOverPopupActivity_ViewBinding(MakeOverPopupActivity target, View source) {
        this.target = target;

        target.tvMakeOverTitle = Utils.findRequiredViewAsType(source, R.id.tv_make_over_title, "field 'tvMakeOverTitle'", TextView.class);
        target.tvMakeOverCancel = Utils.findRequiredViewAsType(source, R.id.tv_make_over_cancel, "field 'tvMakeOverCancel'", TextView.class);
        target.tvMakeOverOk = Utils.findRequiredViewAsType(source, R.id.tv_make_over_ok, "field 'tvMakeOverOk'", TextView.class);
        target.relLayout = Utils.findRequiredViewAsType(source, R.id.rel_layout, "field 'relLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MakeOverPopupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind hits the null check above and throws.
        this.target = null;

        target.tvMakeOverTitle = null;
        target.tvMakeOverCancel = null;
        target.tvMakeOverOk = null;
        target.relLayout = null;
    }
}
