/*
 * Wires the feedback chat screen's views into the activity's fields. It routes clicks on the back,
 * add, send, camera, photo and root views to the activity's single onViewClicked method. The
 * constructor looks up each view in the source hierarchy, casts it, and keeps the clickable ones
 * in private fields so that unbind can later detach their listeners. unbind nulls every bound
 * field and then clears the six listeners; it can run only once per binding.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.NoEmojiEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Views that received a click listener are kept here; unbind uses them to remove the listeners,
   * because the activity's own fields are nulled first.
   */
  private View view7f0904fd;

  private View view7f0904fc;

  private View view7f090508;

  private View view7f0904ff;

  private View view7f090505;

  private View view7f090507;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it once, castView checks
    // its type for the field, and the same instance gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.m_feed_back_back_image, "field 'mFeedBackBackImage' and method 'onViewClicked'");
    target.mFeedBackBackImage = Utils.castView(view, R.id.m_feed_back_back_image, "field 'mFeedBackBackImage'", ImageView.class);
    view7f0904fd = view;
    // ButterKnife's debouncing listener ignores clicks that follow each other too closely, so a
    // double tap reaches onViewClicked once; p0 is the clicked view, and the activity can tell the
    // sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFeedBackRightImage = Utils.findRequiredViewAsType(source, R.id.m_feed_back_right_image, "field 'mFeedBackRightImage'", ImageView.class);
    target.mFeedBackCommonTitle = Utils.findRequiredViewAsType(source, R.id.m_feed_back_common_title, "field 'mFeedBackCommonTitle'", RelativeLayout.class);
    target.mFeedBackInputEdit = Utils.findRequiredViewAsType(source, R.id.m_feed_back_input_edit, "field 'mFeedBackInputEdit'", NoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.m_feed_back_add_image, "field 'mFeedBackAddImage' and method 'onViewClicked'");
    target.mFeedBackAddImage = Utils.castView(view, R.id.m_feed_back_add_image, "field 'mFeedBackAddImage'", ImageView.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_feed_back_send_btn, "field 'mFeedBackSendBtn' and method 'onViewClicked'");
    target.mFeedBackSendBtn = Utils.castView(view, R.id.m_feed_back_send_btn, "field 'mFeedBackSendBtn'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_feed_back_camera_image, "field 'mFeedBackCameraImage' and method 'onViewClicked'");
    target.mFeedBackCameraImage = Utils.castView(view, R.id.m_feed_back_camera_image, "field 'mFeedBackCameraImage'", ImageView.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_feed_back_photo_image, "field 'mFeedBackPhotoImage' and method 'onViewClicked'");
    target.mFeedBackPhotoImage = Utils.castView(view, R.id.m_feed_back_photo_image, "field 'mFeedBackPhotoImage'", ImageView.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFeedBackImageLp = Utils.findRequiredViewAsType(source, R.id.m_feed_back_image_lp, "field 'mFeedBackImageLp'", LinearLayout.class);
    target.mFeedBackBottomLp = Utils.findRequiredViewAsType(source, R.id.m_feed_back_bottom_lp, "field 'mFeedBackBottomLp'", RelativeLayout.class);
    target.mFeedBackOperaLp = Utils.findRequiredViewAsType(source, R.id.m_feed_back_opera_lp, "field 'mFeedBackOperaLp'", LinearLayout.class);
    target.mFeedBackChatList = Utils.findRequiredViewAsType(source, R.id.m_feed_back_chat_list, "field 'mFeedBackChatList'", RecyclerView.class);
    // onViewClicked receives taps on the root layout as well as on the buttons bound above.
    view = Utils.findRequiredView(source, R.id.m_feed_back_root, "field 'mFeedBackRoot' and method 'onViewClicked'");
    target.mFeedBackRoot = Utils.castView(view, R.id.m_feed_back_root, "field 'mFeedBackRoot'", RelativeLayout.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the R class of the package named in the qualified reference, not from the
    // imported R, so it must exist in that resource set.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A null target means unbind has already run; the check stops a second call from touching
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedBackBackImage = null;
    target.mFeedBackRightImage = null;
    target.mFeedBackCommonTitle = null;
    target.mFeedBackInputEdit = null;
    target.mFeedBackAddImage = null;
    target.mFeedBackSendBtn = null;
    target.mFeedBackCameraImage = null;
    target.mFeedBackPhotoImage = null;
    target.mFeedBackImageLp = null;
    target.mFeedBackBottomLp = null;
    target.mFeedBackOperaLp = null;
    target.mFeedBackChatList = null;
    target.mFeedBackRoot = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null; without this step the views would keep listeners that still reference the activity.
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
  }
}
