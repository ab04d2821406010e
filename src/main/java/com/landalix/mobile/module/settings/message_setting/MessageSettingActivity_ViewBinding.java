/*
 * Connects a MessageSettingActivity's view fields to the widgets in its layout and clears them
 * again. Creating the binding looks up a text label, four check boxes and the title bar by id and
 * stores them on the activity. unbind() sets those fields back to null and may run only once per
 * binding.
 */
package com.landalix.mobile.module.settings.message_setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with IllegalStateException if the id is missing or the widget has another
    // type, and the quoted string names the field in that error.
    target.mMessageSettingAllText = Utils.findRequiredViewAsType(source, R.id.m_message_setting_all_text, "field 'mMessageSettingAllText'", TextView.class);
    target.mMessageSettingCommentBox = Utils.findRequiredViewAsType(source, R.id.m_message_setting_comment_box, "field 'mMessageSettingCommentBox'", CheckBox.class);
    target.mMessageSettingFansBox = Utils.findRequiredViewAsType(source, R.id.m_message_setting_fans_box, "field 'mMessageSettingFansBox'", CheckBox.class);
    target.mMessageSettingSystemBox = Utils.findRequiredViewAsType(source, R.id.m_message_setting_system_box, "field 'mMessageSettingSystemBox'", CheckBox.class);
    target.mMessageSettingChatBox = Utils.findRequiredViewAsType(source, R.id.m_message_setting_chat_box, "field 'mMessageSettingChatBox'", CheckBox.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_message_setting_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second unbind() throws rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first leaves this binding with no reference to the activity.
    this.target = null;

    target.mMessageSettingAllText = null;
    target.mMessageSettingCommentBox = null;
    target.mMessageSettingFansBox = null;
    target.mMessageSettingSystemBox = null;
    target.mMessageSettingChatBox = null;
    target.m_js_common_title = null;
  }
}
