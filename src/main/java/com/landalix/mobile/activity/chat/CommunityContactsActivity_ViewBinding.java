/*
 * Binds the contacts activity's list, side bar, empty-state layout and title bar from a view
 * hierarchy into the activity's fields, and clears them again. The one-argument constructor uses
 * the window's decor view as the source. unbind can run only once, and afterwards those activity
 * fields are null.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.SideBar;

public class CommunityContactsActivity_ViewBinding implements Unbinder {
  private CommunityContactsActivity target;

  public CommunityContactsActivity_ViewBinding(CommunityContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityContactsActivity_ViewBinding(CommunityContactsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error message.
    target.mCommunityContactsList = Utils.findRequiredViewAsType(source, R.id.m_community_contacts_list, "field 'mCommunityContactsList'", RecyclerView.class);
    target.mCommunityContactsSidebar = Utils.findRequiredViewAsType(source, R.id.m_community_contacts_sidebar, "field 'mCommunityContactsSidebar'", SideBar.class);
    target.mCommunityContactsNullLp = Utils.findRequiredViewAsType(source, R.id.m_community_contacts_null_lp, "field 'mCommunityContactsNullLp'", LinearLayout.class);
    target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_community_contacts_common_title, "field 'm_js_common_title'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    CommunityContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.mCommunityContactsList = null;
    target.mCommunityContactsSidebar = null;
    target.mCommunityContactsNullLp = null;
    target.m_js_common_title = null;
  }
}
