/*
 * Fills TestActivity's six view fields from the given root view and sets them back to null on
 * unbind, which may run only once.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.widget.REditText;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // Searching from the decor view requires the activity's content to be inflated before this
    // constructor runs; a missing id throws at once rather than leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.mREditText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mREditText'", REditText.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    target.pickImageIv = Utils.findRequiredViewAsType(source, R.id.pick_image_iv, "field 'pickImageIv'", ImageView.class);
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIv'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mREditText = null;
    target.mResult = null;
    target.pickImageIv = null;
    target.topicIv = null;
    target.send = null;
    target.menu = null;
  }
}
