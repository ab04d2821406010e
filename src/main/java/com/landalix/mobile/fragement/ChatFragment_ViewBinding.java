/*
 * Looks up ChatFragment's four views with Butter Knife and assigns them to its fields, and
 * releases them in unbind. There are no click handlers, so unbind only clears fields.
 */
package com.landalix.mobile.fragement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.ListViewForScrollView;
import com.landalix.mobile.widget.TitleBarView;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.mMainChatInvateImage = Utils.findRequiredViewAsType(source, R.id.m_main_chat_invate_image, "field 'mMainChatInvateImage'", LinearLayout.class);
    target.mMainChatTopLp = Utils.findRequiredViewAsType(source, R.id.m_main_chat_top_lp, "field 'mMainChatTopLp'", RelativeLayout.class);
    target.mMainChatList = Utils.findRequiredViewAsType(source, R.id.m_main_chat_list, "field 'mMainChatList'", ListViewForScrollView.class);
    // This id comes from the R class of com.asdfghjjkk.superiordiaryokdsakd rather than
    // com.landalix.mobile.R, so the view must be in the inflated layout under that id.
    target.mTitleBarView = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'mTitleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainChatInvateImage = null;
    target.mMainChatTopLp = null;
    target.mMainChatList = null;
    target.mTitleBarView = null;
  }
}
