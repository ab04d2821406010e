/*
 * Connects PublicPostNewActivity to its layout by looking up twenty views from the source tree
 * into the activity's fields. Six of these also send taps to the activity's onClick through one
 * shared listener. The six clickable views are also kept here, so unbind can remove their
 * listeners after clearing every field; unbind refuses a second call.
 */
package com.landalix.mobile.module.home.release;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.mvp.widget.TEditText;
import com.landalix.mobile.widget.TitleBarView;

/**
 * Binds PublicPostNewActivity's fields and its six clicks (written by hand in the shape of the
 * generated bindings beside it).
 */
public class PublicPostNewActivity_ViewBinding implements Unbinder {
  private PublicPostNewActivity target;

  /**
   * These six fields hold only the views that carry the click listener; views bound only as fields
   * are not kept here.
   */
  private View view_iv_back;
  private View view_iv_play;
  private View view_tv_release;
  private View view_rel_add_topic;
  private View view_rel_select_area;
  private View view_tv_release1;

  public PublicPostNewActivity_ViewBinding(PublicPostNewActivity target) {
    // Roots the lookups at the decor view, so this must run after setContentView; any missing id
    // throws at once.
    this(target, target.getWindow().getDecorView());
  }

  public PublicPostNewActivity_ViewBinding(final PublicPostNewActivity target, View source) {
    this.target = target;

    // One listener instance serves all six views, so onClick has to tell them apart by the view it
    // receives, for example by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    View view;
    // Each clickable view is fetched once and then cast. The same View object is stored both in
    // the activity field and here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // Clicks are debounced: a tap that arrives before the previous debounced tap has been reset on
    // the main thread is ignored, across all six views.
    view.setOnClickListener(click);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.tvSelectZone = Utils.findRequiredViewAsType(source, R.id.tv_select_zone, "field 'tvSelectZone'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'tvAddTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release1, "field 'tvRelease1' and method 'onClick'");
    target.tvRelease1 = Utils.castView(view, R.id.tv_release1, "field 'tvRelease1'", TextView.class);
    view_tv_release1 = view;
    view.setOnClickListener(click);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    // view1 is needed only as a plain View, so no cast step is applied.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view_iv_play = view;
    view.setOnClickListener(click);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // recycler is only stored; its adapter and layout manager are left to the activity.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_add_topic, "field 'relAddTopic' and method 'onClick'");
    target.relAddTopic = Utils.castView(view, R.id.rel_add_topic, "field 'relAddTopic'", RelativeLayout.class);
    view_rel_add_topic = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rel_select_area, "field 'relSelectArea' and method 'onClick'");
    target.relSelectArea = Utils.castView(view, R.id.rel_select_area, "field 'relSelectArea'", RelativeLayout.class);
    view_rel_select_area = view;
    view.setOnClickListener(click);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivDelVideo = Utils.findRequiredViewAsType(source, R.id.iv_del_video, "field 'ivDelVideo'", ImageView.class);
    // etContentText must be the app's TEditText; any other view type at that id makes the typed
    // lookup throw.
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", TEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view_tv_release = view;
    view.setOnClickListener(click);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicPostNewActivity target = this.target;
    // Nulling target first makes any second unbind throw instead of running on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llChoose = null;
    target.tvSelectZone = null;
    target.tvTopic = null;
    target.etContent = null;
    target.tvAddTopic = null;
    target.tvRelease1 = null;
    target.titleBar = null;
    target.view1 = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.rlVideo = null;
    target.recycler = null;
    target.relAddTopic = null;
    target.relSelectArea = null;
    target.tvArea = null;
    target.ivDelVideo = null;
    target.etContentText = null;
    target.tvRelease = null;
    target.ivVideo = null;

    // Removing the listeners drops the shared listener's hold on the activity, which the views
    // would otherwise keep alive through it.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_play.setOnClickListener(null);
    view_iv_play = null;
    view_tv_release.setOnClickListener(null);
    view_tv_release = null;
    view_rel_add_topic.setOnClickListener(null);
    view_rel_add_topic = null;
    view_rel_select_area.setOnClickListener(null);
    view_rel_select_area = null;
    view_tv_release1.setOnClickListener(null);
    view_tv_release1 = null;
  }
}
