/*
 * Connects the welfare popup activity to its layout with ButterKnife: it looks up six required
 * views, stores each in a field of the activity, and sends taps on the close and receive buttons
 * to the activity's onViewClicked. The constructor keeps those two clickable views in its own
 * fields because unbind needs them later to remove their listeners. unbind can run only once per
 * binding; it empties the activity's view fields and detaches both listeners.
 */
package com.landalix.mobile.module.popup.main_welfare_enter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class MainWelfareEnterActivity_ViewBinding implements Unbinder {
  private MainWelfareEnterActivity target;

  private View viewIds;

  private View id;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or every lookup fails.
   */
  public MainWelfareEnterActivity_ViewBinding(MainWelfareEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainWelfareEnterActivity_ViewBinding(final MainWelfareEnterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has the wrong class, the lookup throws and
    // the quoted text names the field in the error message.
    target.mMainWelfareBgImg = Utils.findRequiredViewAsType(source, R.id.m_main_welfare_bg_img, "field 'mMainWelfareBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_main_welfare_close_btn, "field 'mMainWelfareCloseBtn' and method 'onViewClicked'");
    target.mMainWelfareCloseBtn = Utils.castView(view, R.id.m_main_welfare_close_btn, "field 'mMainWelfareCloseBtn'", ImageView.class);
    viewIds = view;
    // The debouncing listener ignores a repeat tap that arrives while an earlier tap is still
    // being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_main_welfare_receive_btn, "field 'mMainWelfareReceiveBtn' and method 'onViewClicked'");
    target.mMainWelfareReceiveBtn = Utils.castView(view, R.id.m_main_welfare_receive_btn, "field 'mMainWelfareReceiveBtn'", ImageView.class);
    id = view;
    // Both buttons call the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMainWelfareTitleText = Utils.findRequiredViewAsType(source, R.id.m_main_welfare_title_text, "field 'mMainWelfareTitleText'", TextView.class);
    target.mMainWelfareContentText = Utils.findRequiredViewAsType(source, R.id.m_main_welfare_content_text, "field 'mMainWelfareContentText'", TextView.class);
    target.mMainWelfareLayout = Utils.findRequiredViewAsType(source, R.id.m_main_welfare_layout, "field 'mMainWelfareLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainWelfareEnterActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainWelfareBgImg = null;
    target.mMainWelfareCloseBtn = null;
    target.mMainWelfareReceiveBtn = null;
    target.mMainWelfareTitleText = null;
    target.mMainWelfareContentText = null;
    target.mMainWelfareLayout = null;

    // Removing the listeners drops the anonymous listeners, and with them their references to the
    // activity.
    viewIds.setOnClickListener(null);
    viewIds = null;
    id.setOnClickListener(null);
    id = null;
  }
}
