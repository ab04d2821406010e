/*
 * Lists the user's posts a page at a time. lazyLoad and pull-down ask for page 0, while pull-up
 * asks for mNextPage. MineLists.fill merges each reply into mPosts, which the adapter reads
 * directly, and the empty view follows whether that list is empty. Both refresh indicators are
 * closed on every reply that reaches a live fragment.
 */
package com.landalix.mobile.module.mine.my_publish.MineNews;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.mobile.R;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子: my posts but stuff (/api/posting/getMyPostList), a page at a time; a row opens the
 * post. The refresh layout pulls (down: again, up: the next page), so the list's own pull is off.
 */
public class MinePostFragment extends LazyLoadBaseFragment {

    XListView mMinePublishPostList;
    LinearLayout mMinePublishPostNullLp;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with the adapter; it is only changed in place, so the adapter always
     * reads the current rows.
     */
    private final List<FreshNewItem> mPosts = new ArrayList<>();
    private MineLists.PostListAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_post;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mMinePublishPostList.setPullRefreshEnable(false);
        mMinePublishPostList.setPullLoadEnable(false);
        mAdapter = new MineLists.PostListAdapter(mPosts);
        mMinePublishPostList.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> requestPosts(false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestPosts(true));
    }

    @Override
    public void lazyLoad() {
        requestPosts(false);
    }

    void requestPosts(boolean isLoadMore) {
        // Fixed per request, so the reply knows which page it answered; e.g. after pages 0 and 1
        // have loaded, mNextPage is 2, yet a pull-down asks for page 0 and, if that page comes
        // back non-empty, sets mNextPage back to 1.
        final int page = isLoadMore ? mNextPage : 0;
        MineLists.post("/api/posting/getMyPostList", new RequestCommunityPostsApiParameter("", "",
                String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE), "", ""), new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The reply can arrive after the fragment's view is gone; it is dropped then,
                // since its views can no longer be updated.
                if (mRootView == null || !isAdded()) {
                    return;
                }
                // Both indicators are closed whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                RequestFreshNewsResponse res = new RequestFreshNewsResponse(s);
                // A code other than "1" or a missing list shows the server's message and leaves
                // the rows and mNextPage as they were.
                if (!Utils.isStringEquals(res.mCode, "1") || res.freshNewsListItem == null) {
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                if (MineLists.fill(mPosts, page, res.freshNewsListItem.list)) {
                    mNextPage = page + 1;
                }
                mAdapter.notifyDataSetChanged();
                mMinePublishPostNullLp.setVisibility(mPosts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On a network failure only the indicators stop; rows and mNextPage stay, so the
                // next pull-up asks for the same page again.
                if (mRootView != null && isAdded()) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
