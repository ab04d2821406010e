/*
 * Finds the marking screen's close image, mark view, text input, cancel and OK views in a view
 * tree and stores them in the matching MarkingActivity fields. Clicks on close, cancel and OK all
 * go to the activity's single onViewClicked method. Binding happens in the constructor. unbind()
 * may then run exactly once; it clears both the fields and the three click listeners.
 */
package com.landalix.mobile.module.news.marking;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.MarkView;

public class MarkingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null also marks the binding as already released.
     */
    private MarkingActivity target;

    /**
     * These three views are kept only so unbind() can remove their click listeners.
     */
    private View view7f090671;
    private View view7f09066f;
    private View view7f090675;

    public MarkingActivity_ViewBinding(MarkingActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public MarkingActivity_ViewBinding(final MarkingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.m_marking_close_image, "field 'mMarkingCloseImage' and method 'onViewClicked'");
        target.mMarkingCloseImage = Utils.castView(view, R.id.m_marking_close_image, "field 'mMarkingCloseImage'", ImageView.class);
        view7f090671 = view;
        // The debouncing listener ignores repeated taps that come in quick succession, so a double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so the activity must tell the buttons
                // apart by the clicked view p0.
                target.onViewClicked(p0);
            }
        });
        // The mark view and input view get no listener, which is why they have no matching view
        // field for unbind().
        target.mMarkingMarkView = Utils.findRequiredViewAsType(source, R.id.m_marking_mark_view, "field 'mMarkingMarkView'", MarkView.class);
        target.mMarkingInputView = Utils.findRequiredViewAsType(source, R.id.m_marking_input_view, "field 'mMarkingInputView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_marking_cancel, "field 'mMarkingCancel' and method 'onViewClicked'");
        target.mMarkingCancel = Utils.castView(view, R.id.m_marking_cancel, "field 'mMarkingCancel'", TextView.class);
        view7f09066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_marking_ok, "field 'mMarkingOk' and method 'onViewClicked'");
        target.mMarkingOk = Utils.castView(view, R.id.m_marking_ok, "field 'mMarkingOk'", TextView.class);
        view7f090675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MarkingActivity target = this.target;
        // A second unbind() throws instead of doing nothing, because target was cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarkingCloseImage = null;
        target.mMarkingMarkView = null;
        target.mMarkingInputView = null;
        target.mMarkingCancel = null;
        target.mMarkingOk = null;

        // Removing the listeners drops their references back to the activity.
        view7f090671.setOnClickListener(null);
        view7f090671 = null;
        view7f09066f.setOnClickListener(null);
        view7f09066f = null;
        view7f090675.setOnClickListener(null);
        view7f090675 = null;
    }
}
