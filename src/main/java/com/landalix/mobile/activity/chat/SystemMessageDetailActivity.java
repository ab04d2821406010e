/*
 * Shows one NoticeItem passed as the serializable extra "notice_item": its title and creation time
 * in text views, and its contentText as HTML in the WebView. The extra must be present, since item
 * is used without a null check.
 */
package com.landalix.mobile.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.mobile.widget.TitleBarView;
import com.tencent.smtt.sdk.WebView;

/**
 * One system message (extra "notice_item"): its title, time and text (HTML).
 */
public class SystemMessageDetailActivity extends MyBaseActivity {

    TextView mSystemMessageDetailTitle;
    TextView mSystemMessageDetailTime;
    WebView mSystemMessageDetailWebview;
    TitleBarView m_js_common_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_detail);
        ButterKnife.bind(this);
        m_js_common_title.setTitle(getString(R.string.messages_system));
        NoticeItem item = (NoticeItem) getIntent().getSerializableExtra("notice_item");
        mSystemMessageDetailTitle.setText(item.title);
        mSystemMessageDetailTime.setText(item.createTime);
        // Loads the text as HTML in UTF-8 with no base URL and no history URL.
        mSystemMessageDetailWebview.loadDataWithBaseURL(null, item.contentText, "text/html", "utf-8", null);
    }
}
