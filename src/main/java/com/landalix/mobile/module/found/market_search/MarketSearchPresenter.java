/*
 * Loads pages of second-hand items matching a keyword into a two-column grid. Pull-to-refresh asks
 * for page 0 and replaces the list, while load-more asks for the next page and appends to it.
 * initData must run first, because it attaches the adapter and listeners before the first request.
 * Each request keeps its own page and keyword, and its reply is dropped if the view has gone or a
 * newer search has changed mKeyword, so an old search cannot overwrite a newer one. mPage only
 * moves forward when a reply is accepted, so a failed load-more asks for the same page again.
 */
package com.landalix.mobile.module.found.market_search;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.response.RequestStuffListResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages the second-hand stuff (/api/posting/getStuffList) whose words hold the search: a pull
 * reloads the first page, the list's end loads the next.
 */
public class MarketSearchPresenter implements MarketSearchContract.Presenter {

    /**
     * Sent as pageSize and also used as the end test: a reply shorter than this marks the list as
     * having no more pages.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Set to null by detachView; both reply callbacks check it before touching the screen.
     */
    private MarketSearchContract.View mView;
    private final StuffAdapter mAdapter = new StuffAdapter();
    /**
     * Each request copies this when it is built, and its reply compares the copy with this field
     * to detect a newer search.
     */
    private String mKeyword = "";
    /**
     * The 0-based index of the last page accepted into the adapter. For example, after pages 0 and
     * 1 have loaded it is 1, so the next load-more asks for page 2.
     */
    private int mPage;

    @Inject
    public MarketSearchPresenter(MarketSearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        mView.getRecyclerView().setLayoutManager(new GridLayoutManager(mView.getDefaultContext(), 2));
        mView.getRecyclerView().setAdapter(mAdapter);
        // A refresh always restarts at page 0 and replaces whatever is in the grid.
        mView.getRecyclerView().setOnRefreshListener(() -> requestStuffList(false));
        mView.getRecyclerView().setOnLoadMoreListener(() -> requestStuffList(true));
        requestStuffList(false);
    }

    /** Lists from the first page the stuff holding these words ("" = all). */
    public void search(String keyword) {
        // Any reply still in flight for the old keyword will now fail the keyword check and be
        // ignored.
        mKeyword = keyword;
        requestStuffList(false);
    }

    @Override
    public void requestStuffList(boolean isLoadMore) {
        // For example, with mPage 1 a load-more asks for 2, while a refresh or a new search asks
        // for 0 whatever mPage holds.
        int page = isLoadMore ? mPage + 1 : 0;
        // Copied into a local so the reply can tell whether mKeyword has changed since this
        // request was sent.
        String keyword = mKeyword;
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getStuffList");
        request.setMethod(HttpMethods.Post);
        // The anonymous ApiParameter adds the keyword, page and page size as extra parameters, and
        // getRequestBody turns them into the POST body.
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                params.put("searchValue", new ApiParamMap.ParamData(keyword));
                params.put("pager", new ApiParamMap.ParamData(String.valueOf(page)));
                params.put("pageSize", new ApiParamMap.ParamData(String.valueOf(PAGE_SIZE)));
                return params;
            }
        }.getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                // The base listener's handling runs before the reply is checked for being stale.
                super.onSuccess(data, response);
                // A stale reply leaves the indicators and the list alone; the newer request's
                // reply will stop them.
                if (mView == null || !Utils.isStringEquals(keyword, mKeyword)) {
                    return;
                }
                // Runs before the code check, so a reply the server marks as failed still ends the
                // spinner.
                mView.stopLoadMoreAndRefresh();
                RequestStuffListResponse reply = new RequestStuffListResponse(data);
                // Only code "1" with a non-null payload is accepted. Any other reply shows the
                // server's message and leaves mPage and the list unchanged.
                if (!Utils.isStringEquals(reply.mCode, "1") || reply.stuffListItem == null) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                // A missing list counts as an empty page, so the no-more check and the total count
                // below still work.
                List<FreshNewItem> stuff = reply.stuffListItem.list == null ? new ArrayList<>() : reply.stuffListItem.list;
                // The only place mPage changes, after the page has been accepted.
                mPage = page;
                if (isLoadMore) {
                    mAdapter.addData(stuff);
                } else {
                    mAdapter.setNewData(stuff);
                }
                // For example, 7 items (fewer than 10) ends the list. Exactly 10 keeps load-more
                // enabled, and if the next page then comes back with 0 items, that ends it.
                mView.getRecyclerView().setNoMore(stuff.size() < PAGE_SIZE);
                // Passes the total across all loaded pages, for example 17 after a page of 10 and
                // a page of 7.
                mView.updateView(mAdapter.getData().size());
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request stops the indicators only; mPage and the grid keep their
                // earlier state.
                if (mView != null) {
                    mView.stopLoadMoreAndRefresh();
                }
            }
        });
        // Returns at once; the listener above runs when the reply arrives.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /** A piece of stuff: its first picture and its title. */
    static class StuffAdapter extends BaseQuickAdapter<FreshNewItem, BaseViewHolder> {
        /**
         * Each cell uses the item_around_grid layout.
         */
        StuffAdapter() {
            super(R.layout.item_around_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshNewItem item) {
            helper.setText(R.id.tv_around_grid_title, item.title);
            // imgs is split on commas and only the first path is added after the image header, so
            // "a.jpg,b.jpg" loads header + "a.jpg". When imgs is null, the header is loaded on its
            // own.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + (item.imgs == null ? "" : item.imgs.split(",")[0]))
                    .placeholder(R.drawable.ic_default_image_007)
                    .into((ImageView) helper.getView(R.id.iv_around_grid_image));
        }
    }
}
