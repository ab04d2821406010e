/*
 * Lists the posts the user liked. lazyLoad asks for page 0, and scrolling to the list's end asks
 * for the next page. requestLikes sends the page number and page size, and MineLists.fill merges
 * each reply into the adapter's data and tells whether the next page number moves on. A scroll
 * listener shows the back-to-top button whenever the list has left its top and triggers the next
 * page at the bottom. mLoading keeps those repeated scroll events from stacking requests.
 */
package com.landalix.mobile.module.mine.stuff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * 我的喜欢: the posts I like (/api/posting/getMyLikePostList), the latest liked first; a row opens
 * the post, its author's name the author's page. The list's end asks for the next page; once
 * scrolled down, 顶部 goes back to the top.
 */
public class MineLikeFragment extends LazyLoadBaseFragment {

    RecyclerView mOthersStuffList;
    LinearLayout mOthersStuffNullLp;
    TextView iv_top1;

    private MineLists.PostAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;
    /**
     * True while a request is out. Only load-more requests respect it, so a first-page load is
     * always sent.
     */
    private boolean mLoading;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_like;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mAdapter = new MineLists.PostAdapter();
        mOthersStuffList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOthersStuffList.setAdapter(mAdapter);
        mOthersStuffList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true when content lies above, so the top button shows
                // only once the list has left its first row.
                iv_top1.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
                // Only a downward scroll (dy > 0) that cannot go further counts as reaching the
                // end. Upward scrolls and layout passes reported with dy 0 never load more.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    requestLikes(true);
                }
            }
        });
        iv_top1.setOnClickListener(v -> mOthersStuffList.smoothScrollToPosition(0));
    }

    @Override
    public void lazyLoad() {
        requestLikes(false);
    }

    void requestLikes(boolean isLoadMore) {
        // Scroll events at the end fire over and over. While a request is out, those load-mores
        // are dropped.
        if (mLoading && isLoadMore) {
            return;
        }
        mLoading = true;
        // A load-more asks for mNextPage, for example 3 once pages 0 to 2 came back non-empty;
        // anything else asks for page 0.
        final int page = isLoadMore ? mNextPage : 0;
        // Only the page and the page size are filled in; the other four arguments are empty
        // strings.
        MineLists.post("/api/posting/getMyLikePostList", new RequestCommunityPostsApiParameter("", "",
                String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE), "", ""), new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Cleared before the attached check, so a reply that arrives after the view is
                // gone does not leave loading stuck on.
                mLoading = false;
                if (mRootView == null || !isAdded()) {
                    return;
                }
                RequestFreshNewsResponse res = new RequestFreshNewsResponse(s);
                if (!Utils.isStringEquals(res.mCode, "1") || res.freshNewsListItem == null) {
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                if (MineLists.fill(mAdapter.getData(), page, res.freshNewsListItem.list)) {
                    mNextPage = page + 1;
                }
                mAdapter.notifyDataSetChanged();
                // The empty view follows the adapter's data after the merge, so an empty first
                // page shows it and an empty later page leaves it hidden.
                mOthersStuffNullLp.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failure only frees the flag. mNextPage did not move, so the next scroll to the
                // end asks for the same page again.
                mLoading = false;
            }
        });
    }
}
