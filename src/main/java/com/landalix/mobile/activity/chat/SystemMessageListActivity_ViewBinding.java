/*
 * Fills SystemMessageListActivity's list, empty-state layout, refresh layout and title bar fields
 * from a root view, and nulls them on unbind. Every lookup is required, so a missing or mistyped
 * view stops construction at that line instead of leaving a null field to fail later. Nothing else
 * is registered, so unbind has no listeners to remove.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.SwipeXListView;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageListActivity_ViewBinding implements Unbinder {
    private SystemMessageListActivity target;

    public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
        // The decor view covers the whole window, including the title bar and refresh layout.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target, View source) {
        this.target = target;

        target.mSystemMessageListList = Utils.findRequiredViewAsType(source, R.id.m_system_message_list_list, "field 'mSystemMessageListList'", SwipeXListView.class);
        target.mSystemMessageNullLp = Utils.findRequiredViewAsType(source, R.id.m_system_message_null_lp, "field 'mSystemMessageNullLp'", LinearLayout.class);
        // This lookup and the next use ids from the com.asdfghjjkk.superiordiaryokdsakd R class,
        // so the hierarchy must contain views with those ids.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleBarView = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'mTitleBarView'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        SystemMessageListActivity target = this.target;
        // A repeated unbind reaches this throw because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSystemMessageListList = null;
        target.mSystemMessageNullLp = null;
        target.mRefreshLayout = null;
        target.mTitleBarView = null;
    }
}
