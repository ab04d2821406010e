/*
 * Presenter for the collected-stuff grid. initData installs a two-column grid, wires
 * pull-to-refresh to page 0 and wires load-more to the next page. Each request posts a page
 * number. On a code-1 reply, MineLists.fill merges that page into the adapter's list, and
 * mNextPage advances only when fill returns true. Events from the view either reload from page 0
 * or remove the matching row in place. Once detachView has run, replies and events are ignored
 * because mView is null.
 */
package com.landalix.mobile.module.mine.collect_stuff;

import androidx.recyclerview.widget.GridLayoutManager;

import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestStuffListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.util.List;

import javax.inject.Inject;

/**
 * The stuff I collected (/api/posting/getMyCollectStuffList) in a grid, a page at a time. A
 * collect elsewhere (event 30023) loads it again; an uncollect (30024, the postUuid) takes its
 * piece out.
 */
public class CollectStuffPresenter implements CollectStuffContract.Presenter {

    /** A post was collected. */
    public static final int EVENT_COLLECTED = 30023;
    /** A post was uncollected; mObject is its postUuid. */
    public static final int EVENT_UNCOLLECTED = 30024;

    private CollectStuffContract.View mView;
    private MineLists.StuffAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Inject
    public CollectStuffPresenter(CollectStuffContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        // initData must run before any request or isEmpty, since mAdapter is created only here.
        mAdapter = new MineLists.StuffAdapter();
        mView.getRecyclerView().setLayoutManager(new GridLayoutManager(mView.getDefaultContext(), 2));
        mView.getRecyclerView().setAdapter(mAdapter);
        mView.getRecyclerView().setOnRefreshListener(() -> requestStuffList(true));
        mView.getRecyclerView().setOnLoadMoreListener(() -> requestStuffList(false));
    }

    /** refresh: the first page again, else the next one. */
    @Override
    public void requestStuffList(boolean refresh) {
        // page is captured as final so the reply knows which page it answered. Example: with
        // mNextPage at 2, a load-more asks for page 2 and a true fill sets mNextPage to 3; a
        // refresh asks for 0 and on success resets mNextPage to 1.
        final int page = refresh ? 0 : mNextPage;
        MineLists.post("/api/posting/getMyCollectStuffList", new RequestCommunityPostsApiParameter("", "",
                String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE), "", ""), new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // The view can be detached while the request is in flight, and its widgets must
                // not be touched then.
                if (mView == null) {
                    return;
                }
                // The spinners stop before the reply is checked, so a refused reply still ends the
                // refresh or load-more animation.
                mView.stopLoadMoreAndRefresh();
                RequestStuffListResponse res = new RequestStuffListResponse(s);
                // Any code other than "1", or a reply without a stuff list, shows the server's
                // message and leaves both the rows and mNextPage unchanged.
                if (!Utils.isStringEquals(res.mCode, "1") || res.stuffListItem == null) {
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                if (MineLists.fill(mAdapter.getData(), page, res.stuffListItem.list)) {
                    mNextPage = page + 1;
                }
                mAdapter.notifyDataSetChanged();
                // -1 means no single row was removed; the view only checks again whether the list
                // is empty.
                mView.updateView(-1);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request also has to stop the spinners, or they keep running.
                if (mView != null) {
                    mView.stopLoadMoreAndRefresh();
                }
            }
        });
    }

    /**
     * Package-private, and read by the fragment to decide whether the empty view shows.
     */
    boolean isEmpty() {
        return mAdapter.getData().isEmpty();
    }

    @Override
    public void handleEvent(EventCenterManager.EventMessage msg) {
        if (mView == null) {
            return;
        }
        if (msg.mEvent == EVENT_COLLECTED) {
            // A collect made elsewhere reloads from page 0 so the new piece appears.
            requestStuffList(true);
        } else if (msg.mEvent == EVENT_UNCOLLECTED) {
            // Only the first row whose postUuid equals the event's object is removed, and then the
            // method returns. If no row matches, nothing changes and the view is not called.
            List<FreshNewItem> rows = mAdapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                // For this event, mObject must be a String or the cast fails.
                if (Utils.isStringEquals(rows.get(i).postUuid, (String) msg.mObject)) {
                    rows.remove(i);
                    // notifyItemRemoved updates just that cell and does not reload the grid;
                    // mNextPage is left as it is.
                    mAdapter.notifyItemRemoved(i);
                    mView.updateView(i);
                    return;
                }
            }
        }
    }
}
