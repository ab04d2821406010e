/*
 * Looks up StartNewsActivity's view fields by id under a root view, routes camera-button clicks to
 * onViewClicked, and clears all of it again in unbind(). The one-argument constructor uses the
 * window's decor view as the root, so the activity's layout must already be set. Each binding
 * supports a single unbind().
 */
package com.landalix.mobile.module.start_forum.start_news;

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

public class StartNewsActivity_ViewBinding implements Unbinder {
  private StartNewsActivity target;

  /**
   * Kept so that unbind() can detach the camera button's click listener.
   */
  private View view7f09076b;

  public StartNewsActivity_ViewBinding(StartNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartNewsActivity_ViewBinding(final StartNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent under
    // source or the view has another class.
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_start_news_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
    // Fetched untyped first because this one view both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.m_start_news_camera_btn, "field 'mStartNewsCameraBtn' and method 'onViewClicked'");
    target.mStartNewsCameraBtn = Utils.castView(view, R.id.m_start_news_camera_btn, "field 'mStartNewsCameraBtn'", ImageView.class);
    view7f09076b = view;
    // The debouncing listener ignores rapid repeat clicks, so onViewClicked does not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStartNewsAnonymousCheck = Utils.findRequiredViewAsType(source, R.id.m_start_news_anonymous_check, "field 'mStartNewsAnonymousCheck'", CheckBox.class);
    target.mStartNewsTargetZoneCheck = Utils.findRequiredViewAsType(source, R.id.m_start_news_target_zone_check, "field 'mStartNewsTargetZoneCheck'", ImageView.class);
    target.mStartNewsBottomLp = Utils.findRequiredViewAsType(source, R.id.m_start_news_bottom_lp, "field 'mStartNewsBottomLp'", LinearLayout.class);
    target.mStartNewsTitle = Utils.findRequiredViewAsType(source, R.id.m_start_news_title, "field 'mStartNewsTitle'", EditText.class);
    target.mStartNewsContent = Utils.findRequiredViewAsType(source, R.id.m_start_news_content, "field 'mStartNewsContent'", RichTextEditor.class);
    target.mStartNewsContentLp = Utils.findRequiredViewAsType(source, R.id.m_start_news_content_lp, "field 'mStartNewsContentLp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartNewsActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_js_common_title = null;
    target.mStartNewsCameraBtn = null;
    target.mStartNewsAnonymousCheck = null;
    target.mStartNewsTargetZoneCheck = null;
    target.mStartNewsBottomLp = null;
    target.mStartNewsTitle = null;
    target.mStartNewsContent = null;
    target.mStartNewsContentLp = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
  }
}
