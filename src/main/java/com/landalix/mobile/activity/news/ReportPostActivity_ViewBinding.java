/*
 * Binds the ReportPostActivity screen's RecyclerView, text input, confirm text and title bar, and
 * sends confirm clicks to the activity's onViewClicked. The confirm view is the only one with a
 * listener, so it is the only view the binding keeps for unbind to detach.
 */
package com.landalix.mobile.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

public class ReportPostActivity_ViewBinding implements Unbinder {
  private ReportPostActivity target;

  private View mReportPostConfirmView;

  public ReportPostActivity_ViewBinding(ReportPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or mistyped view with an
   * IllegalStateException, which leaves the later fields unassigned.
   */
  public ReportPostActivity_ViewBinding(final ReportPostActivity target, View source) {
    this.target = target;

    View view;
    target.mReportPostGridView = Utils.findRequiredViewAsType(source, R.id.m_report_post_grid_view, "field 'mReportPostGridView'", RecyclerView.class);
    target.mReportPostInput = Utils.findRequiredViewAsType(source, R.id.m_report_post_input, "field 'mReportPostInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_report_post_confirm, "field 'mReportPostConfirm' and method 'onViewClicked'");
    target.mReportPostConfirm = Utils.castView(view, R.id.m_report_post_confirm, "field 'mReportPostConfirm'", TextView.class);
    mReportPostConfirmView = view;
    // The listener reads target from the final constructor parameter, so it stays tied to this
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_report_post_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    ReportPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and binding again needs a new instance.
    this.target = null;

    target.mReportPostGridView = null;
    target.mReportPostInput = null;
    target.mReportPostConfirm = null;
    target.m_js_common_title = null;

    mReportPostConfirmView.setOnClickListener(null);
    mReportPostConfirmView = null;
  }
}
