/*
 * Connects each bound field of CreatClubActivity to its view in the layout and later releases
 * those references. Either constructor looks up each field with findRequiredViewAsType, which
 * throws if the id is missing or the view has a different type. unbind nulls the target and each
 * field, and a second call throws IllegalStateException.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class CreatClubActivity_ViewBinding implements Unbinder {
  private CreatClubActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public CreatClubActivity_ViewBinding(CreatClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under the given source and assigns them straight into the activity's
   * package-private fields; the description string names the field in any failure message.
   */
  public CreatClubActivity_ViewBinding(CreatClubActivity target, View source) {
    this.target = target;

    target.tv_spontaneous = Utils.findRequiredViewAsType(source, R.id.tv_spontaneous, "field 'tv_spontaneous'", TextView.class);
    target.tv_high_school = Utils.findRequiredViewAsType(source, R.id.tv_high_school, "field 'tv_high_school'", TextView.class);
    target.editSchoolName = Utils.findRequiredViewAsType(source, R.id.edit_SchoolName, "field 'editSchoolName'", EditText.class);
    target.linSchoolName = Utils.findRequiredViewAsType(source, R.id.lin_school_name, "field 'linSchoolName'", LinearLayout.class);
    target.editCommunityName = Utils.findRequiredViewAsType(source, R.id.edit_CommunityName, "field 'editCommunityName'", EditText.class);
    target.ivCommunityLogo = Utils.findRequiredViewAsType(source, R.id.iv_community_logo, "field 'ivCommunityLogo'", ImageView.class);
    target.ivCommunityBg = Utils.findRequiredViewAsType(source, R.id.iv_community_bg, "field 'ivCommunityBg'", ImageView.class);
    target.editCommunitySlogan = Utils.findRequiredViewAsType(source, R.id.edit_community_slogan, "field 'editCommunitySlogan'", EditText.class);
    target.editPersonInChargeName = Utils.findRequiredViewAsType(source, R.id.edit_person_in_charge_name, "field 'editPersonInChargeName'", EditText.class);
    target.editTelephone = Utils.findRequiredViewAsType(source, R.id.edit_telephone, "field 'editTelephone'", EditText.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.ivStudentCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_student_card_logo, "field 'ivStudentCardLogo'", ImageView.class);
    target.tvClubAgreement = Utils.findRequiredViewAsType(source, R.id.tv_clubAgreement, "field 'tvClubAgreement'", TextView.class);
    target.tvCommunitySubmit = Utils.findRequiredViewAsType(source, R.id.tv_community_submit, "field 'tvCommunitySubmit'", Button.class);
    target.linBack = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "field 'linBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreatClubActivity target = this.target;
    // The null target marks bindings that were already released, which makes this method usable
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.tv_spontaneous = null;
    target.tv_high_school = null;
    target.editSchoolName = null;
    target.linSchoolName = null;
    target.editCommunityName = null;
    target.ivCommunityLogo = null;
    target.ivCommunityBg = null;
    target.editCommunitySlogan = null;
    target.editPersonInChargeName = null;
    target.editTelephone = null;
    target.tvPhoto = null;
    target.ivStudentCardLogo = null;
    target.tvClubAgreement = null;
    target.tvCommunitySubmit = null;
    target.linBack = null;
    target.tvTitle = null;
    target.relBg = null;
  }
}
