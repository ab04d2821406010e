/*
 * Binds the report screen's RecyclerView, text input, GridView, confirm text view and title bar
 * into the activity, and sends confirm taps to onViewClicked. Only the confirm view gets a
 * listener, so it alone is kept in a private field for unbind to detach. unbind can run only once.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

public class ReportUserActivity_ViewBinding implements Unbinder {
  private ReportUserActivity target;

  private View view7f0906ed;

  public ReportUserActivity_ViewBinding(ReportUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportUserActivity_ViewBinding(final ReportUserActivity target, View source) {
    this.target = target;

    View view;
    // This lookup requires a RecyclerView, and the next-but-one requires a GridView; a layout with
    // other view types at these ids fails here.
    target.mReportUserGridView = Utils.findRequiredViewAsType(source, R.id.m_report_user_grid_view, "field 'mReportUserGridView'", RecyclerView.class);
    target.mReportUserInput = Utils.findRequiredViewAsType(source, R.id.m_report_user_input, "field 'mReportUserInput'", EditText.class);
    target.mReportUserImgGridView = Utils.findRequiredViewAsType(source, R.id.m_report_user_img_grid_view, "field 'mReportUserImgGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.m_report_user_confirm, "field 'mReportUserConfirm' and method 'onViewClicked'");
    target.mReportUserConfirm = Utils.castView(view, R.id.m_report_user_confirm, "field 'mReportUserConfirm'", TextView.class);
    view7f0906ed = view;
    // The debounced listener holds the final target, which is why unbind must clear it below to
    // release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_report_user_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    ReportUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportUserGridView = null;
    target.mReportUserInput = null;
    target.mReportUserImgGridView = null;
    target.mReportUserConfirm = null;
    target.m_js_common_title = null;

    // The listener is detached through the saved view because the activity's confirm field was
    // nulled just above.
    view7f0906ed.setOnClickListener(null);
    view7f0906ed = null;
  }
}
