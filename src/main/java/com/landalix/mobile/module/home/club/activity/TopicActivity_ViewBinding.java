/*
 * Connects a TopicActivity to its layout. The constructor looks up five views by id, stores them
 * in the activity's fields, and makes the back control call onViewClicked through a debouncing
 * listener, which drops rapid repeat taps. unbind undoes this by nulling the fields and detaching
 * that listener.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back control.
   */
  private View view7f0903c6;

  public TopicActivity_ViewBinding(TopicActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so setContentView
    // must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.edTopic = Utils.findRequiredViewAsType(source, R.id.ed_topic, "field 'edTopic'", EditText.class);
    target.hotTopicRecy = Utils.findRequiredViewAsType(source, R.id.hot_topic_recy, "field 'hotTopicRecy'", RecyclerView.class);
    target.activityTopicRecy = Utils.findRequiredViewAsType(source, R.id.activity_topic_recy, "field 'activityTopicRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relBg = null;
    target.edTopic = null;
    target.hotTopicRecy = null;
    target.activityTopicRecy = null;

    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
  }
}
