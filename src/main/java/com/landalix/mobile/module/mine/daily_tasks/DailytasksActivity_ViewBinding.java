/*
 * Binds the views of DailytasksActivity's layout to its fields and sets up click handling, then
 * undoes both on request. The constructor looks up each view by id under a root view and stores it
 * in the activity's fields. For the seven clickable views (the exchange-gift text and six task
 * buttons) it also keeps a private reference and installs a debouncing listener that forwards to
 * the activity's onViewClicked. unbind clears every activity field and detaches those listeners,
 * and a second call on the same instance throws.
 */
package com.landalix.mobile.module.mine.daily_tasks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.widget.TitleBarView;

public class DailytasksActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DailytasksActivity target;

  /**
   * Private copies of the clickable views, held so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View tvExchangeGiftView;
  private View buCheckInView;
  private View buPostingView;
  private View buDailyReviewView;
  private View buDailyComplimentsView;
  private View buDailyMallView;
  private View buDailySharingView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public DailytasksActivity_ViewBinding(DailytasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class raises an exception whose
   * message carries the quoted field and method description, so the layout and the activity fields
   * must stay in step.
   */
  public DailytasksActivity_ViewBinding(final DailytasksActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    View view;
    // Clickable views are fetched once as a plain View and then cast for the field, so one
    // instance is both given to the activity and kept here for listener removal.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.tv_exchange_gift, "field 'tvExchangeGift' and method 'onViewClicked'");
    target.tvExchangeGift = Utils.castView(view, com.landalix.mobile.R.id.tv_exchange_gift, "field 'tvExchangeGift'", TextView.class);
    tvExchangeGiftView = view;
    // The debouncing listener ignores clicks that arrive before a re-enable it posts to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the clicked view, so the activity
        // must tell the buttons apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and no private copy; unbind only nulls their fields.
    target.tvCiyuanNum = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_ciyuan_num, "field 'tvCiyuanNum'", TextView.class);
    target.imageCheckIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.image_check_in, "field 'imageCheckIn'", ImageView.class);
    target.rlCheckIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_check_in, "field 'rlCheckIn'", RelativeLayout.class);
    target.rlPosts = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_posts, "field 'rlPosts'", RelativeLayout.class);
    target.rlReview = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    target.rlCompleme = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_compleme, "field 'rlCompleme'", RelativeLayout.class);
    target.rlMall = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_mall, "field 'rlMall'", RelativeLayout.class);
    target.rlDaily = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_daily, "field 'rlDaily'", LinearLayout.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_a1, "field 'tvA1'", TextView.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_check_in, "field 'buCheckIn' and method 'onViewClicked'");
    target.buCheckIn = Utils.castView(view, com.landalix.mobile.R.id.bu_check_in, "field 'buCheckIn'", Button.class);
    buCheckInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosting = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_posting, "field 'tvPosting'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_posting, "field 'buPosting' and method 'onViewClicked'");
    target.buPosting = Utils.castView(view, com.landalix.mobile.R.id.bu_posting, "field 'buPosting'", Button.class);
    buPostingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDailyReview = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_daily_review, "field 'tvDailyReview'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_daily_review, "field 'buDailyReview' and method 'onViewClicked'");
    target.buDailyReview = Utils.castView(view, com.landalix.mobile.R.id.bu_daily_review, "field 'buDailyReview'", Button.class);
    buDailyReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDailyCompliments = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_daily_compliments, "field 'tvDailyCompliments'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_daily_compliments, "field 'buDailyCompliments' and method 'onViewClicked'");
    target.buDailyCompliments = Utils.castView(view, com.landalix.mobile.R.id.bu_daily_compliments, "field 'buDailyCompliments'", Button.class);
    buDailyComplimentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDailyMall = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_daily_mall, "field 'tvDailyMall'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_daily_mall, "field 'buDailyMall' and method 'onViewClicked'");
    target.buDailyMall = Utils.castView(view, com.landalix.mobile.R.id.bu_daily_mall, "field 'buDailyMall'", Button.class);
    buDailyMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDailySharing = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_daily_sharing, "field 'tvDailySharing'", TextView.class);
    // The sharing button is the last clickable view; adding another needs its own private field
    // here and a matching detach in unbind.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bu_daily_sharing, "field 'buDailySharing' and method 'onViewClicked'");
    target.buDailySharing = Utils.castView(view, com.landalix.mobile.R.id.bu_daily_sharing, "field 'buDailySharing'", Button.class);
    buDailySharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the instance field, so the fields below can
    // still be nulled.
    DailytasksActivity target = this.target;
    // A second call finds null here and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the view tree.
    target.titleBar = null;
    target.tvExchangeGift = null;
    target.tvCiyuanNum = null;
    target.imageCheckIn = null;
    target.rlCheckIn = null;
    target.rlPosts = null;
    target.rlReview = null;
    target.rlCompleme = null;
    target.rlMall = null;
    target.rlDaily = null;
    target.tvA1 = null;
    target.tvCheckIn = null;
    target.buCheckIn = null;
    target.tvPosting = null;
    target.buPosting = null;
    target.tvDailyReview = null;
    target.buDailyReview = null;
    target.tvDailyCompliments = null;
    target.buDailyCompliments = null;
    target.tvDailyMall = null;
    target.buDailyMall = null;
    target.tvDailySharing = null;
    target.buDailySharing = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null; each anonymous listener holds the activity, so clearing it also drops that reference
    // from the views.
    tvExchangeGiftView.setOnClickListener(null);
    tvExchangeGiftView = null;
    buCheckInView.setOnClickListener(null);
    buCheckInView = null;
    buPostingView.setOnClickListener(null);
    buPostingView = null;
    buDailyReviewView.setOnClickListener(null);
    buDailyReviewView = null;
    buDailyComplimentsView.setOnClickListener(null);
    buDailyComplimentsView = null;
    buDailyMallView.setOnClickListener(null);
    buDailyMallView = null;
    buDailySharingView.setOnClickListener(null);
    buDailySharingView = null;
  }
}
