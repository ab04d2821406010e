/*
 * Wires the five share-popup buttons of a ShareDailyPopupActivity to its single onViewClicked
 * handler, passing the tapped view so the activity can tell the buttons apart, and undoes that
 * wiring in unbind. The one-argument constructor binds against the activity's decor view, while
 * the two-argument one looks each view up under the given root. Utils.findRequiredView fails at
 * bind time if any of the ids is absent from that root. Each listener is a
 * DebouncingOnClickListener, so a tap arriving before the previous one has been handled is
 * ignored. unbind must run once, after binding.
 */
package com.landalix.mobile.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ShareDailyPopupActivity_ViewBinding implements Unbinder {
  private ShareDailyPopupActivity target;

  /**
   * The bound views are kept only so unbind can detach their listeners later.
   */
  private View viewMSharePopUpWeiCircle;
  private View viewMSharePopUpWeiChat;
  private View viewMSharePopUpQq;
  private View viewMSharePopUpWeibo;
  private View viewMSharePopUpCancel;

  public ShareDailyPopupActivity_ViewBinding(ShareDailyPopupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDailyPopupActivity_ViewBinding(final ShareDailyPopupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.m_share_pop_up_wei_circle, "method 'onViewClicked'");
    viewMSharePopUpWeiCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_pop_up_wei_chat, "method 'onViewClicked'");
    viewMSharePopUpWeiChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_pop_up_qq, "method 'onViewClicked'");
    viewMSharePopUpQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_pop_up_weibo, "method 'onViewClicked'");
    viewMSharePopUpWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_pop_up_cancel, "method 'onViewClicked'");
    viewMSharePopUpCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener's hold on the activity, so a view that
    // outlives the activity does not keep it reachable.
    viewMSharePopUpWeiCircle.setOnClickListener(null);
    viewMSharePopUpWeiCircle = null;
    viewMSharePopUpWeiChat.setOnClickListener(null);
    viewMSharePopUpWeiChat = null;
    viewMSharePopUpQq.setOnClickListener(null);
    viewMSharePopUpQq = null;
    viewMSharePopUpWeibo.setOnClickListener(null);
    viewMSharePopUpWeibo = null;
    viewMSharePopUpCancel.setOnClickListener(null);
    viewMSharePopUpCancel = null;
  }
}
