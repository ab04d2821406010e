/*
 * Lists the user's stuff in a two-column grid, a page at a time. lazyLoad and the list's refresh
 * ask for page 0, and its load-more asks for mNextPage. MineLists.fill merges each page into the
 * adapter's own data list, and its result also tells the list whether more pages exist. The empty
 * view follows whether that data list is empty.
 */
package com.landalix.mobile.module.mine.my_publish.MineStuff;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestStuffListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * 我的闲置: my stuff (/api/posting/getMyStuffList) in a grid, a page at a time; a piece opens
 * its post. Pull down reloads; the list's end loads the next page.
 */
public class MineStuffFragment extends LazyLoadBaseFragment {

    IRecyclerView mMineStuffList;
    LinearLayout mMineStuffNullLp;

    private MineLists.StuffAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_stuff;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mAdapter = new MineLists.StuffAdapter();
        mMineStuffList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mMineStuffList.setAdapter(mAdapter);
        mMineStuffList.setOnRefreshListener(() -> requestStuff(false));
        mMineStuffList.setOnLoadMoreListener(() -> requestStuff(true));
    }

    @Override
    public void lazyLoad() {
        requestStuff(false);
    }

    void requestStuff(boolean isLoadMore) {
        // The page is fixed at send time; e.g. with mNextPage at 3, a refresh still asks for page
        // 0 and, if that page comes back non-empty, sets mNextPage to 1.
        final int page = isLoadMore ? mNextPage : 0;
        MineLists.post("/api/posting/getMyStuffList", new RequestCommunityPostsApiParameter("", "",
                String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE), "", ""), new MyHttpListener<String>(getActivity()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A reply that arrives after the fragment's view is gone is dropped, since its
                // views can no longer be updated.
                if (mRootView == null || !isAdded()) {
                    return;
                }
                mMineStuffList.setRefreshing(false);
                RequestStuffListResponse res = new RequestStuffListResponse(s);
                // On a refused reply the load-more footer is stopped and the server's message
                // shown; the data and mNextPage stay as they were.
                if (!Utils.isStringEquals(res.mCode, "1") || res.stuffListItem == null) {
                    mMineStuffList.setLoadingMore(false);
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                // fill writes into the adapter's data list directly, so the notifyDataSetChanged
                // below is what redraws the grid.
                boolean more = MineLists.fill(mAdapter.getData(), page, res.stuffListItem.list);
                if (more) {
                    mNextPage = page + 1;
                }
                // When fill reports no more, the list is marked as having no further pages; a
                // later reply that reports more clears the mark again.
                mMineStuffList.setNoMore(!more);
                mAdapter.notifyDataSetChanged();
                mMineStuffNullLp.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On a network failure both indicators stop; the data and mNextPage are kept, so
                // the next load-more asks for the same page.
                if (mRootView != null && isAdded()) {
                    mMineStuffList.setRefreshing(false);
                    mMineStuffList.setLoadingMore(false);
                }
            }
        });
    }
}
