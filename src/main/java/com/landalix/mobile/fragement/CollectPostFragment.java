/*
 * Lists the user's collected posts in pages of MineLists.PAGE_SIZE. The first load and every
 * pull-to-refresh ask for page 0, and load-more asks for mNextPage. Each reply is merged into the
 * adapter's own data list through MineLists.fill. mNextPage moves forward only when fill returns
 * true. Once the list is shown, the empty view appears whenever it holds no posts.
 */
package com.landalix.mobile.fragement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * 收藏的帖子 (MyCollectionActivity's first page): the posts I collected
 * (/api/posting/getMyCollectPostList), the latest first, a page at a time; a row opens the post.
 */
public class CollectPostFragment extends LazyLoadBaseFragment {

    /**
     * Bound by ButterKnife in createView.
     */
    IRecyclerView mMyCollectionNewsList;
    LinearLayout mMyCollectionPostNullLp;

    /**
     * MineLists.fill works directly on this adapter's getData() list, so the adapter has to be
     * notified after every fill.
     */
    private MineLists.PostAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_collect_post;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mAdapter = new MineLists.PostAdapter();
        mMyCollectionNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMyCollectionNewsList.setAdapter(mAdapter);
        mMyCollectionNewsList.setOnRefreshListener(() -> requestPosts(false));
        mMyCollectionNewsList.setOnLoadMoreListener(() -> requestPosts(true));
    }

    @Override
    public void lazyLoad() {
        requestPosts(false);
    }

    void requestPosts(boolean isLoadMore) {
        // The page is captured here, so the reply is merged for the page that was actually
        // requested, even if mNextPage changes while the request is in flight.
        final int page = isLoadMore ? mNextPage : 0;
        MineLists.post("/api/posting/getMyCollectPostList", new RequestCommunityPostsApiParameter("", "",
                String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE), "", ""), new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The reply is ignored once the view is gone or the fragment is detached.
                if (mRootView == null || !isAdded()) {
                    return;
                }
                // Both indicators are stopped whatever the outcome, because it is not known
                // whether a refresh or a load-more started this request.
                mMyCollectionNewsList.setRefreshing(false);
                mMyCollectionNewsList.setLoadingMore(false);
                RequestFreshNewsResponse res = new RequestFreshNewsResponse(s);
                // Only code "1" with a list counts as success. Any other reply shows its message
                // and leaves the list unchanged.
                if (!Utils.isStringEquals(res.mCode, "1") || res.freshNewsListItem == null) {
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                // For example, when a request for page 0 makes fill return true, mNextPage becomes
                // 1, and the next load-more asks for page 1.
                if (MineLists.fill(mAdapter.getData(), page, res.freshNewsListItem.list)) {
                    mNextPage = page + 1;
                }
                mAdapter.notifyDataSetChanged();
                mMyCollectionPostNullLp.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (mRootView != null && isAdded()) {
                    mMyCollectionNewsList.setRefreshing(false);
                    mMyCollectionNewsList.setLoadingMore(false);
                }
            }
        });
    }
}
