/*
 * Looks up the l_noView layout in the activity's view tree and stores it in lNoView;
 * findRequiredViewAsType fails if that view is absent. unbind clears the field and throws if it is
 * called a second time.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class TopicOfConversationActivity_ViewBinding implements Unbinder {
  private TopicOfConversationActivity target;

  public TopicOfConversationActivity_ViewBinding(TopicOfConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicOfConversationActivity_ViewBinding(TopicOfConversationActivity target, View source) {
    this.target = target;

    target.lNoView = Utils.findRequiredViewAsType(source, R.id.l_noView, "field 'lNoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicOfConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lNoView = null;
  }
}
