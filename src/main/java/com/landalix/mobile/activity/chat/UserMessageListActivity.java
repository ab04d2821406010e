/*
 * Shows a paged list of the user's notices of one type. onCreate picks the title from the
 * "activity_type" extra and hands the views to a NoticePager, which owns the rows, the adapter and
 * the next-page counter. The pager posts the page number, the page size, the type and any stored
 * session key. Its listener merges the reply into the shared list, moves the counter and shows
 * either the list or the empty view. Refresh and load-more both end in the same load method, and
 * every reply, success or failure, stops both animations.
 */
package com.landalix.mobile.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.UserNoticesAdapter;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.mobile.net.parameter.GetNoticeListApiParameter;
import com.landalix.mobile.net.response.NoticeListResponse;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.TitleBarView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's warnings (extra "activity_type" "12") or winnings ("14"), paged.
 */
public class UserMessageListActivity extends MyBaseActivity {

    XListView mUserMessageList;
    LinearLayout mUserMessageNullLp;
    TitleBarView m_js_common_title;
    SmartRefreshLayout mRefreshLayout;
    TextView noticeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message_list);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("activity_type");
        // Any type other than "14", including a missing extra, gets the warning title.
        m_js_common_title.setTitle(getString("14".equals(type) ? R.string.messages_winning : R.string.messages_warning));
        noticeText.setText(R.string.messages_empty);
        // The first request asks for page 0 because page starts at 0.
        new NoticePager(this, type, mRefreshLayout, mUserMessageList, mUserMessageNullLp).request();
    }

    /**
     * One list of the user's notices of a type (/api/userNotice/queryUserNoticeList, 20 a page,
     * pages from 0): a refresh asks for the first page again and replaces the rows, a load-more
     * asks for the page after the last one that brought rows and adds them.
     */
    static class NoticePager implements OnRefreshListener, OnLoadMoreListener {
        private static final int PAGE_SIZE = 20;

        /**
         * The adapter holds this same list. onSuccess changes it in place and then notifies the
         * adapter, so the field must not be reassigned.
         */
        final ArrayList<NoticeItem> list = new ArrayList<>();
        final UserNoticesAdapter adapter;
        private final Activity activity;
        private final String type;
        private final SmartRefreshLayout refreshLayout;
        private final XListView listView;
        private final View nullView;
        /**
         * Zero-based page that the next load-more asks for. It stays put after an empty page, so
         * the next load-more asks for that same page again.
         */
        private int page = 0;

        NoticePager(Activity activity, String type, SmartRefreshLayout refreshLayout, XListView listView, View nullView) {
            this.activity = activity;
            this.type = type;
            this.refreshLayout = refreshLayout;
            this.listView = listView;
            this.nullView = nullView;
            adapter = new UserNoticesAdapter(activity, list);
            listView.setAdapter(adapter);
            // The list's own pull gestures are off, so only the SmartRefreshLayout starts refresh
            // and load-more.
            listView.setPullRefreshEnable(false);
            listView.setPullLoadEnable(false);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
            // Always asks for page 0, however far the user has scrolled. The rows are cleared only
            // when that reply arrives.
            load(0);
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            request();
        }

        void request() {
            load(page);
        }

        /**
         * asked is captured so the reply can tell a first-page replace from an append, even if
         * page changed while the request was out.
         */
        private void load(final int asked) {
            StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/userNotice/queryUserNoticeList");
            postRequest.setMethod(HttpMethods.Post);
            // Page and size go as strings; asked 2 sends "2" and "20".
            postRequest.setHttpBody(new GetNoticeListApiParameter(asked + "", PAGE_SIZE + "", type).getRequestBody());
            String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
            // Without a stored session key, the request goes out with no authToken header.
            if (!Utils.isStringEmpty(sessionKey)) {
                postRequest.addHeader("authToken", sessionKey);
            }
            postRequest.setHttpListener(new MyHttpListener<String>(activity) {
                @Override
                public void onSuccess(String result, Response<String> response) {
                    super.onSuccess(result, response);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    NoticeListResponse listResponse = new NoticeListResponse(result);
                    // A code other than "1" or a missing list only shows the server message. The
                    // rows, page and visibility keep their values.
                    if (!Utils.isStringEquals(listResponse.mCode, "1") || listResponse.noticeListInfo == null
                            || listResponse.noticeListInfo.list == null) {
                        CommonToast.getInstance(listResponse.mMsg).show();
                        return;
                    }
                    // A page-0 reply resets the list before adding, so a refresh replaces the rows
                    // instead of duplicating them.
                    if (asked == 0) {
                        list.clear();
                        page = 0;
                    }
                    list.addAll(Arrays.asList(listResponse.noticeListInfo.list));
                    // With asked 1 and 20 rows returned, page becomes 2. If no rows come back,
                    // page is left as it was.
                    if (listResponse.noticeListInfo.list.length > 0) {
                        page = asked + 1;
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view and the list are shown one at a time, based on the merged
                    // list, so a refresh that returns nothing shows the empty view.
                    nullView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(HttpException e, Response<String> response) {
                    super.onFailure(e, response);
                    // On failure only the animations stop; the rows and page are unchanged.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
            LiteHttpManager.getInstance().executeAsync(postRequest);
        }
    }
}
