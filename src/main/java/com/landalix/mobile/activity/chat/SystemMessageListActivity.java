/*
 * Lists system messages through UserMessageListActivity.NoticePager, built with type "3" and given
 * the refresh layout, the list and the empty view. It fetches once request() is called. A row tap
 * opens SystemMessageDetailActivity with that row's item as "notice_item".
 */
package com.landalix.mobile.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.widget.SwipeXListView;
import com.landalix.mobile.widget.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The system messages, paged (reading them clears their unread count); a row opens its detail.
 */
public class SystemMessageListActivity extends MyBaseActivity {

    SwipeXListView mSystemMessageListList;
    LinearLayout mSystemMessageNullLp;
    SmartRefreshLayout mRefreshLayout;
    TitleBarView mTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        ButterKnife.bind(this);
        mTitleBarView.setTitle(getString(R.string.messages_system));
        final UserMessageListActivity.NoticePager pager = new UserMessageListActivity.NoticePager(this, "3",
                mRefreshLayout, mSystemMessageListList, mSystemMessageNullLp);
        // the header row reports id -1; the others their place in the list
        mSystemMessageListList.setOnItemClickListener((parent, view, position, id) -> {
            // Skips the header row. For the other rows, id cast to int is used as the index into
            // pager.adapter.
            if (id != -1) {
                startActivity(new Intent(this, SystemMessageDetailActivity.class)
                        .putExtra("notice_item", pager.adapter.getItem((int) id)));
            }
        });
        // Starts the first load once the click handler is in place.
        pager.request();
    }
}
