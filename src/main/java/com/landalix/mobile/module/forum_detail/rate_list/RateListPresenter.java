/*
 * Fetches pages of a post's ratings and owns the list the activity's adapter draws. initData
 * stores the post uuid and hooks refresh to page 0 and load-more to the next page. Each good reply
 * replaces or extends mRates, stores the asker's rating, then drives the view's title, stop,
 * no-more and redraw callbacks. mView is nulled on detach, and the reply callbacks check it before
 * touching the view.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import android.content.Intent;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.AllRateListItem;
import com.landalix.mobile.net.response.GetAllRateListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the ratings of the place of the post of extra "news_id"
 * (/api/posting/getPostScoreList), the newest first, and keeps the asker's own.
 */
public class RateListPresenter implements RateListContract.Presenter {

    /**
     * Ratings asked per page; the no-more flag compares the loaded count with the server's total,
     * not with this size.
     */
    private static final int PAGE_SIZE = 10;

    private RateListContract.View mView;
    private String mPostUuid;
    private int mPage;
    private final List<AllRateListItem.Rate> mRates = new ArrayList<>();
    private AllRateListItem.Rate mMine;

    @Inject
    public RateListPresenter(RateListContract.View view) {
        mView = view;
    }

    List<AllRateListItem.Rate> getRates() {
        return mRates;
    }

    AllRateListItem.Rate getMine() {
        return mMine;
    }

    @Override
    public void initData(Intent intent) {
        mPostUuid = intent.getStringExtra("news_id");
        mView.getGridView().setOnRefreshListener(() -> getRateList(true));
        mView.getGridView().setOnLoadMoreListener(() -> getRateList(false));
    }

    @Override
    public void getRateList(final boolean isRefresh) {
        // Refresh asks for page 0; load-more asks for one past the last page that succeeded, e.g.
        // 2 after pages 0 and 1.
        final int page = isRefresh ? 0 : mPage + 1;
        ForumDetailPresenter.post("/api/posting/getPostScoreList", ForumDetailPresenter.params("postUuid", mPostUuid,
                "pager", "" + page, "pageSize", "" + PAGE_SIZE), new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                GetAllRateListResponse reply = new GetAllRateListResponse(data);
                if (mView == null) {
                    return;
                }
                if (!Utils.isStringEquals(reply.mCode, "1") || reply.allRateListItem == null) {
                    CommonToast.getInstance(reply.mMsg).show();
                    mView.stopRereshAndLoad();
                    return;
                }
                AllRateListItem item = reply.allRateListItem;
                // The page counter moves only on a good reply, so a failed load-more asks for the
                // same page again.
                mPage = page;
                if (isRefresh) {
                    mRates.clear();
                }
                mRates.addAll(item.list);
                mMine = item.mine;
                mView.setTitleString(App.mContext.getString(R.string.forum_rate_list_title, item.total_data, item.average));
                mView.stopRereshAndLoad();
                // For example, 20 rows against total_data 20 sets no-more, while 10 against 25
                // leaves load-more on.
                mView.getGridView().setNoMore(mRates.size() >= item.total_data);
                mView.updateView();
                // The header update comes after the list redraw and reads mMine, which each good
                // reply overwrites, null included.
                mView.updateMineCommentView();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (mView != null) {
                    mView.stopRereshAndLoad();
                }
            }
        });
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
