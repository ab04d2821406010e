/*
 * Binds InviteFriendActivity3's title bar and web view by id, looking them up under the window's
 * decor view unless a root view is given; a missing or wrongly typed view throws during binding.
 * unbind clears both fields and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.MyWebView;
import com.landalix.mobile.widget.TitleBarView;

public class InviteFriendActivity3_ViewBinding implements Unbinder {
    private InviteFriendActivity3 target;

    public InviteFriendActivity3_ViewBinding(InviteFriendActivity3 target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity3_ViewBinding(InviteFriendActivity3 target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleBarView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.m_webView, "field 'mWebView'", MyWebView.class);
    }

    @Override
    public void unbind() {
        InviteFriendActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;
    }
}
