/*
 * Holds the square's zones and the current zone's posts and fetches both for the square fragment.
 * initData registers for event 30009, wires the list's refresh and load-more, and asks for the
 * zone list. It then selects the all-zones entry at once, so the first posts are requested without
 * waiting for zone names. Each posts request remembers the zone it was sent for and drops its
 * reply if the selection has changed since. mPosts is the very list the fragment's adapter draws,
 * so it is only changed in place.
 */
package com.landalix.mobile.module.news.news;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.bean.SquareTagListItem;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.net.response.RequestSquareTagResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the square's zones (/api/posting/getSquareTagList) and a zone's posts a page at a time
 * (/api/posting/getSquarePostList, the zone's id as the post type); a post deleted anywhere
 * (event 30009) leaves the list.
 */
public class NewsFragmentPresenter implements NewsFragmentContract.Presenter, EventCenterManager.OnHandleEventListener {

    /**
     * Page size sent with each posts request; a reply shorter than this marks the list as having
     * no more.
     */
    static final int PAGE_SIZE = 10;

    private NewsFragmentContract.View mView;
    private final List<FreshNewItem> mPosts = new ArrayList<>();
    /**
     * Server zones only. The all-zones entry is not stored here, which is why zone indexes are one
     * behind the picker's names.
     */
    private final List<SquareTagListItem.Tag> mZones = new ArrayList<>();
    /**
     * Empty means all zones.
     */
    private String mZoneId = "";
    /**
     * Last page that came back successfully; a load-more asks for the one after it.
     */
    private int mPage;

    @Inject
    public NewsFragmentPresenter(NewsFragmentContract.View view) {
        mView = view;
    }

    /** A page of the square's posts of the zone (all when empty) that hold the search value. */
    public static ApiParameter squarePage(String zoneId, String searchValue, int page) {
        // The page number and PAGE_SIZE are sent as strings, for example page 2 as "2" with "10".
        // The user's currentCommunityUuid scopes the posts.
        return new RequestCommunityPostsApiParameter(UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid,
                searchValue, "" + page, "" + PAGE_SIZE, "", zoneId);
    }

    @Override
    public void initData() {
        EventCenterManager.addEventListener(30009, this);
        mView.getRecyclerView().setOnRefreshListener(() -> requestPosts(true));
        mView.getRecyclerView().setOnLoadMoreListener(() -> requestPosts(false));
        ForumDetailPresenter.post("/api/posting/getSquareTagList", new ApiParameter(), new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestSquareTagResponse reply = new RequestSquareTagResponse(data);
                // A failed or refused zone read keeps the previous zones, which are empty at
                // first, so the picker then offers only the all-zones entry.
                if (Utils.isStringEquals(reply.mCode, "1") && reply.squareTagListItem != null) {
                    mZones.clear();
                    mZones.addAll(reply.squareTagListItem.list);
                }
            }
        });
        // Runs without waiting for the zone reply, since index 0 needs no server zone.
        selectZone(0);
    }

    @Override
    public List<FreshNewItem> getPosts() {
        return mPosts;
    }

    @Override
    public List<String> getZoneNames() {
        List<String> names = new ArrayList<>();
        names.add(App.mContext.getString(R.string.square_all_zones));
        for (SquareTagListItem.Tag zone : mZones) {
            names.add(zone.name);
        }
        return names;
    }

    @Override
    public void selectZone(int index) {
        // Index 0 clears the zone and index i reads mZones[i−1]. For example, picking the third
        // name selects the second server zone.
        mZoneId = index == 0 ? "" : mZones.get(index - 1).id;
        if (mView != null) {
            mView.showZoneName(getZoneNames().get(index));
        }
        requestPosts(true);
    }

    @Override
    public void requestPosts(final boolean refresh) {
        // A refresh asks for page 0 and a load-more asks for mPage + 1, for example page 3 after
        // page 2 came back.
        final int page = refresh ? 0 : mPage + 1;
        // The zone is captured so the reply can be checked against the selection in force when it
        // arrives.
        final String zoneId = mZoneId;
        ForumDetailPresenter.post("/api/posting/getSquarePostList", squarePage(zoneId, "", page), new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestFreshNewsResponse reply = new RequestFreshNewsResponse(data);
                // A reply for a zone no longer selected is dropped whole, spinners included.
                // selectZone has already sent a refresh for the new zone, whose reply stops them.
                if (mView == null || !zoneId.equals(mZoneId)) {
                    return;
                }
                mView.getRecyclerView().setRefreshing(false);
                mView.getRecyclerView().setLoadingMore(false);
                if (!Utils.isStringEquals(reply.mCode, "1") || reply.freshNewsListItem == null) {
                    CommonToast.getInstance(reply.mMsg).show();
                    return;
                }
                // mPage moves only on a successful reply, so a failed load-more asks for the same
                // page next time.
                mPage = page;
                if (refresh) {
                    mPosts.clear();
                }
                mPosts.addAll(reply.freshNewsListItem.list);
                // A page shorter than PAGE_SIZE, for example 7 of 10, means the end was reached
                // and load-more is turned off; a full page leaves it on.
                mView.getRecyclerView().setNoMore(reply.freshNewsListItem.list.size() < PAGE_SIZE);
                mView.updateView(mPosts.isEmpty());
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                if (mView != null) {
                    mView.getRecyclerView().setRefreshing(false);
                    mView.getRecyclerView().setLoadingMore(false);
                }
            }
        });
    }

    @Override
    public void onHandleEvent(EventCenterManager.EventMessage eventMessage) {
        // The event's object is the deleted post's uuid. The first matching post is removed and
        // the scan stops, so a uuid listed twice loses only its first copy.
        for (int i = 0; i < mPosts.size(); i++) {
            if (Utils.isStringEquals(mPosts.get(i).postUuid, (String) eventMessage.mObject)) {
                mPosts.remove(i);
                if (mView != null) {
                    mView.updateView(mPosts.isEmpty());
                }
                break;
            }
        }
    }

    @Override
    public void detachView() {
        // Removing the listener here keeps delete events from reaching a presenter whose fragment
        // view is gone.
        EventCenterManager.deleteEventListener(30009, this);
        mView = null;
    }
}
