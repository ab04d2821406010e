/*
 * Binds the title, time, web view and title bar of the system message detail screen into
 * SystemMessageDetailActivity fields, and nulls them on unbind. No listeners are attached, so
 * unbind only clears fields. Calling it twice throws IllegalStateException.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.TitleBarView;
import com.tencent.smtt.sdk.WebView;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
    private SystemMessageDetailActivity target;

    public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
        this.target = target;

        target.mSystemMessageDetailTitle = Utils.findRequiredViewAsType(source, R.id.m_system_message_detail_title, "field 'mSystemMessageDetailTitle'", TextView.class);
        target.mSystemMessageDetailTime = Utils.findRequiredViewAsType(source, R.id.m_system_message_detail_time, "field 'mSystemMessageDetailTime'", TextView.class);
        // The expected class is the WebView from com.tencent.smtt.sdk, not android.webkit, so the
        // layout element must be that class or the cast check throws.
        target.mSystemMessageDetailWebview = Utils.findRequiredViewAsType(source, R.id.m_system_message_detail_webview, "field 'mSystemMessageDetailWebview'", WebView.class);
        // The title bar id comes from the com.asdfghjjkk.superiordiaryokdsakd R class rather than
        // this package's R.
        target.m_js_common_title = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar, "field 'm_js_common_title'", TitleBarView.class);
    }

    @Override
    public void unbind() {
        SystemMessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes every later unbind throw.
        this.target = null;

        target.mSystemMessageDetailTitle = null;
        target.mSystemMessageDetailTime = null;
        target.mSystemMessageDetailWebview = null;
        target.m_js_common_title = null;
    }
}
