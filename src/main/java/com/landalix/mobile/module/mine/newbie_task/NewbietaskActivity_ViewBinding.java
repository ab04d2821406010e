/*
 * Binds the views of the NewbietaskActivity layout into the activity's fields and routes six
 * buttons to one click handler, then undoes all of it in unbind. Each lookup is a required lookup,
 * so a missing id or a view of another type throws while the binding is built. The raw views of
 * the six buttons are also kept in this object's own fields, because unbind clears the activity's
 * fields before it detaches the listeners. A binding is built once and unbound once; a second
 * unbind throws.
 */
package com.landalix.mobile.module.mine.newbie_task;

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

public class NewbietaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NewbietaskActivity target;

  /**
   * This and the five fields below hold the same objects as the matching button fields on the
   * activity, kept here so unbind can still reach them after the activity's fields are nulled.
   */
  private View btHeadIconView;

  private View btNickNameView;

  private View btBirthyView;

  private View btAddressView;

  private View btPostingsView;

  private View btReceiveAwardsView;

  /**
   * Searches the window's decor view, so the content view must already be set or every required
   * lookup fails.
   */
  public NewbietaskActivity_ViewBinding(NewbietaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in layout order; a failure part way leaves the earlier fields set and the
   * later ones unset.
   */
  public NewbietaskActivity_ViewBinding(final NewbietaskActivity target, View source) {
    this.target = target;

    View view;
    // The title bar id comes from the imported R class, while every other id comes from
    // com.landalix.mobile.R. Both must resolve within the same inflated hierarchy.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.imageCheckIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.image_check_in, "field 'imageCheckIn'", ImageView.class);
    target.tvHeadIcon = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_head_icon, "field 'tvHeadIcon'", TextView.class);
    // The raw View is fetched first so the same object can be cast into the field, stored for
    // unbind and given the listener; the description string appears in the exception if the id is
    // absent.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_head_icon, "field 'btHeadIcon' and method 'onViewClicked'");
    target.btHeadIcon = Utils.castView(view, com.landalix.mobile.R.id.bt_head_icon, "field 'btHeadIcon'", Button.class);
    btHeadIconView = view;
    // The debounce state is shared by all debouncing listeners, so a second tap on any bound
    // button before the main thread resets it is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same onViewClicked, so that method has to tell them apart from
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rlCheckIn = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_check_in, "field 'rlCheckIn'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_nick_name, "field 'btNickName' and method 'onViewClicked'");
    target.btNickName = Utils.castView(view, com.landalix.mobile.R.id.bt_nick_name, "field 'btNickName'", Button.class);
    btNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPosts = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_posts, "field 'rlPosts'", RelativeLayout.class);
    target.tvBirthy = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_birthy, "field 'tvBirthy'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_birthy, "field 'btBirthy' and method 'onViewClicked'");
    target.btBirthy = Utils.castView(view, com.landalix.mobile.R.id.bt_birthy, "field 'btBirthy'", Button.class);
    btBirthyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReview = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_address, "field 'btAddress' and method 'onViewClicked'");
    target.btAddress = Utils.castView(view, com.landalix.mobile.R.id.bt_address, "field 'btAddress'", Button.class);
    btAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCompleme = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_compleme, "field 'rlCompleme'", RelativeLayout.class);
    target.tvFirstPost = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_first_post, "field 'tvFirstPost'", TextView.class);
    target.tvPostings = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_postings, "field 'tvPostings'", TextView.class);
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_postings, "field 'btPostings' and method 'onViewClicked'");
    target.btPostings = Utils.castView(view, com.landalix.mobile.R.id.bt_postings, "field 'btPostings'", Button.class);
    btPostingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMall = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_mall, "field 'rlMall'", RelativeLayout.class);
    // The reward button is bound with no matching TextView, unlike the four profile buttons before
    // it.
    view = Utils.findRequiredView(source, com.landalix.mobile.R.id.bt_receive_awards, "field 'btReceiveAwards' and method 'onViewClicked'");
    target.btReceiveAwards = Utils.castView(view, com.landalix.mobile.R.id.bt_receive_awards, "field 'btReceiveAwards'", Button.class);
    btReceiveAwardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReward = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_a1, "field 'tvA1'", TextView.class);
    // This id must resolve to a LinearLayout in the layout, otherwise the cast throws, whatever
    // the field name suggests.
    target.rlDaily = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.rl_daily, "field 'rlDaily'", LinearLayout.class);
    target.tvTotleTask = Utils.findRequiredViewAsType(source, com.landalix.mobile.R.id.tv_totle_task, "field 'tvTotleTask'", TextView.class);
  }

  /**
   * Reverses the constructor: clears the activity's fields, then detaches and drops the six
   * retained button views.
   */
  @Override
  public void unbind() {
    NewbietaskActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the clearing work runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer references views from its layout once
    // unbound.
    target.titleBar = null;
    target.imageCheckIn = null;
    target.tvHeadIcon = null;
    target.btHeadIcon = null;
    target.rlCheckIn = null;
    target.tvNickName = null;
    target.btNickName = null;
    target.rlPosts = null;
    target.tvBirthy = null;
    target.btBirthy = null;
    target.rlReview = null;
    target.tvAddress = null;
    target.btAddress = null;
    target.rlCompleme = null;
    target.tvFirstPost = null;
    target.tvPostings = null;
    target.btPostings = null;
    target.rlMall = null;
    target.btReceiveAwards = null;
    target.rlReward = null;
    target.tvA1 = null;
    target.rlDaily = null;
    target.tvTotleTask = null;

    // Removing each listener breaks the link from the view back to target held by the anonymous
    // listener.
    btHeadIconView.setOnClickListener(null);
    btHeadIconView = null;
    btNickNameView.setOnClickListener(null);
    btNickNameView = null;
    btBirthyView.setOnClickListener(null);
    btBirthyView = null;
    btAddressView.setOnClickListener(null);
    btAddressView = null;
    btPostingsView.setOnClickListener(null);
    btPostingsView = null;
    btReceiveAwardsView.setOnClickListener(null);
    btReceiveAwardsView = null;
  }
}
