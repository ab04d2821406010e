/*
 * Binds UserMessageListActivity's message list, empty-state layout, title bar, refresh layout and
 * notice text from a root view, and clears them on unbind. Construction stops at the first view
 * that is absent or of the wrong type. Only fields are set, so unbind just nulls them.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserMessageListActivity_ViewBinding implements Unbinder {
    private UserMessageListActivity target;

    public UserMessageListActivity_ViewBinding(UserMessageListActivity target) {
        // Uses the window's decor view, so the layout must already be inflated into the activity.
        this(target, target.getWindow().getDecorView());
    }

    public UserMessageListActivity_ViewBinding(UserMessageListActivity target, View source) {
        this.target = target;

        // Expects the XListView from the pulltorefresh package, not the SwipeXListView that the
        // system message list uses.
        target.mUserMessageList = Utils.findRequiredViewAsType(source, R.id.m_user_message_list, "field 'mUserMessageList'", XListView.class);
        target.mUserMessageNullLp = Utils.findRequiredViewAsType(source, R.id.m_user_message_null_lp, "field 'mUserMessageNullLp'", LinearLayout.class);
        // Here m_js_common_title comes from this package's own R id, while the refresh layout
        // below uses the com.asdfghjjkk.superiordiaryokdsakd R class.
        target.m_js_common_title = Utils.findRequiredViewAsType(source, R.id.m_user_message_list_common_title, "field 'm_js_common_title'", TitleBarView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.noticeText = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'noticeText'", TextView.class);
    }

    @Override
    public void unbind() {
        UserMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind throws instead of running again.
        this.target = null;

        target.mUserMessageList = null;
        target.mUserMessageNullLp = null;
        target.m_js_common_title = null;
        target.mRefreshLayout = null;
        target.noticeText = null;
    }
}
