/*
 * Connects the two clickable views of CiyuanConventionActivity to its onViewClicked handler and
 * removes those connections on unbind. ButterKnife.bind in the activity creates it against the
 * window's decor view.
 */
package com.landalix.mobile.module.home.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class CiyuanConventionActivity_ViewBinding implements Unbinder {
    private CiyuanConventionActivity target;

    private View view7f090b7b;
    private View view7f09091d;

    public CiyuanConventionActivity_ViewBinding(CiyuanConventionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CiyuanConventionActivity_ViewBinding(final CiyuanConventionActivity target, View source) {
        this.target = target;

        View view;
        //同意公约
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        // The view is kept in a field so that unbind can remove its listener later.
        view7f090b7b = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap on agree is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //点击弹窗外部
        view = Utils.findRequiredView(source, R.id.rel_layout, "method 'onViewClicked'");
        view7f09091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. Clearing the listeners drops
        // their references back to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view7f090b7b.setOnClickListener(null);
        view7f090b7b = null;
        view7f09091d.setOnClickListener(null);
        view7f09091d = null;
    }
}
