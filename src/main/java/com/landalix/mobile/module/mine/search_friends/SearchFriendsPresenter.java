/*
 * Runs a nickname search for the search screen and pages the results into a FriendsAdapter of the
 * kind MyFriendsPresenter defines. doSearch stores the trimmed keyword and asks for the first
 * page. Later pull-downs and load-mores call requestList, which reuses that stored keyword, so
 * initData must have built the adapter before any reply lands. MineLists.fill merges each reply
 * into the adapter's data and decides whether the next page number moves on. A follow-changed
 * event reloads the first page while a view is attached.
 */
package com.landalix.mobile.module.mine.search_friends;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.module.mine.friends.MyFriendsPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RequestFriendsApiParameter;
import com.landalix.mobile.net.response.SearchUserResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import javax.inject.Inject;

/**
 * Searches users by nickname (/api/user/searchUser, searchValue in the query), a page at a time;
 * a row follows or unfollows its user as in my follows, and a follow change reloads the result.
 */
public class SearchFriendsPresenter implements SearchFriendsContract.Presenter {

    private SearchFriendsContract.View mView;
    private MyFriendsPresenter.FriendsAdapter mAdapter;
    /**
     * Starts empty, so requestList sends nothing until doSearch has stored a non-empty keyword.
     */
    private String mKeyword = "";
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Inject
    public SearchFriendsPresenter(SearchFriendsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData(Intent intent) {
        // Replies write into this adapter's data list, so it must exist before any request is
        // sent.
        mAdapter = new MyFriendsPresenter.FriendsAdapter(false);
        mView.getListView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getListView().setAdapter(mAdapter);
        mView.getListView().setOnRefreshListener(() -> requestList(true));
        mView.getListView().setOnLoadMoreListener(() -> requestList(false));
    }

    @Override
    public void doSearch(String keyword) {
        // Null counts as empty, and trimming makes input of only spaces end at the toast too. The
        // stored keyword then becomes empty, so the list keeps what it last showed and later pulls
        // on it only stop their spinners.
        mKeyword = keyword == null ? "" : keyword.trim();
        if (mKeyword.isEmpty()) {
            CommonToast.getInstance("请输入用户昵称").show();
            return;
        }
        requestList(true);
    }

    /** isRefresh: the first page again, else the next one. */
    @Override
    public void requestList(boolean isRefresh) {
        // A pull before any search would otherwise send an empty searchValue. The spinners the
        // list has started are stopped so they do not hang.
        if (mKeyword.isEmpty()) {
            mView.getListView().setRefreshing(false);
            mView.getListView().setLoadingMore(false);
            return;
        }
        // A refresh always asks for page 0 and a load-more asks for mNextPage. For example, after
        // pages 0 and 1 came back non-empty, a load-more asks for page 2. The page is captured
        // final so the reply is merged at the page it was asked for.
        final int page = isRefresh ? 0 : mNextPage;
        // Uri.encode escapes the keyword for the query string, so a nickname holding spaces or &
        // stays one searchValue. Paging goes in the parameter object instead.
        MineLists.post("/api/user/searchUser?searchValue=" + Uri.encode(mKeyword),
                new RequestFriendsApiParameter(String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE)),
                new MyHttpListener<String>(mView.getDefaultContext()) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        // The reply can arrive after detachView; with no view there is nothing
                        // left to update.
                        if (mView == null) {
                            return;
                        }
                        stopLoading();
                        SearchUserResponse res = new SearchUserResponse(s);
                        // A code other than "1", or a missing list holder, shows the server's
                        // message and leaves the list as it was.
                        if (!Utils.isStringEquals(res.mCode, "1") || res.worldUserListInfo == null) {
                            CommonToast.getInstance(res.mMsg).show();
                            return;
                        }
                        if (MineLists.fill(mAdapter.getData(), page, res.worldUserListInfo.list)) {
                            mNextPage = page + 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        // Passes 0 for an empty result and 1 otherwise, so the view can switch
                        // between its empty state and the list.
                        mView.updateView(mAdapter.getData().isEmpty() ? 0 : 1);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        if (mView != null) {
                            stopLoading();
                        }
                    }
                });
    }

    private void stopLoading() {
        mView.getListView().setRefreshing(false);
        mView.getListView().setLoadingMore(false);
    }

    @Override
    public void handleEvent(EventCenterManager.EventMessage msg) {
        // Only the follow-changed event is handled. Reloading page 0 brings each row's follow
        // state back in line with the server.
        if (msg.mEvent == MyFriendsPresenter.EVENT_FOLLOW_CHANGED && mView != null) {
            requestList(true);
        }
    }
}
