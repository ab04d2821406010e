/*
 * Binds the location guide activity's two guide images, its OK image and a RelativeLayout to the
 * activity's fields, using ButterKnife lookups against a source view. Taps on the OK image and on
 * the RelativeLayout both go to the activity's onViewClicked. Construction fails fast if any id is
 * missing or has the wrong view type. unbind reverses the wiring and may run only once per
 * binding.
 */
package com.landalix.mobile.module.popup.select_location_guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SelectLocationGuideActivity_ViewBinding implements Unbinder {
    private SelectLocationGuideActivity target;

    private View mSelectLocationGuideOkView;
    private View mSelectLocationGuideLpView;

    public SelectLocationGuideActivity_ViewBinding(SelectLocationGuideActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLocationGuideActivity_ViewBinding(final SelectLocationGuideActivity target, View source) {
        this.target = target;

        target.mSelectLocationGuide1 = Utils.findRequiredViewAsType(source, R.id.m_select_location_guide_1, "field 'mSelectLocationGuide1'", ImageView.class);
        target.mSelectLocationGuide2 = Utils.findRequiredViewAsType(source, R.id.m_select_location_guide_2, "field 'mSelectLocationGuide2'", ImageView.class);

        View view;
        // The description string names both the field and the method so a missing-view error says
        // what depended on it.
        view = Utils.findRequiredView(source, R.id.m_select_location_guide_ok, "field 'mSelectLocationGuideOk' and method 'onViewClicked'");
        target.mSelectLocationGuideOk = Utils.castView(view, R.id.m_select_location_guide_ok, "field 'mSelectLocationGuideOk'", ImageView.class);
        // The raw view is kept here because unbind nulls the target's field first but still needs
        // the view to detach its listener.
        mSelectLocationGuideOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The OK image and the layout share this one handler, so onViewClicked must tell
                // them apart, for example by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_select_location_guide_lp, "field 'mSelectLocationGuideLp' and method 'onViewClicked'");
        target.mSelectLocationGuideLp = Utils.castView(view, R.id.m_select_location_guide_lp, "field 'mSelectLocationGuideLp'", RelativeLayout.class);
        mSelectLocationGuideLpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLocationGuideActivity target = this.target;
        // A second unbind call ends here instead of dereferencing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectLocationGuide1 = null;
        target.mSelectLocationGuide2 = null;
        target.mSelectLocationGuideOk = null;
        target.mSelectLocationGuideLp = null;

        // Detaching the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        mSelectLocationGuideOkView.setOnClickListener(null);
        mSelectLocationGuideOkView = null;
        mSelectLocationGuideLpView.setOnClickListener(null);
        mSelectLocationGuideLpView = null;

    }
}
