package com.landalix.mobile.module.mine.friends;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.net.parameter.FollowOtherApiParameter;
import com.landalix.mobile.net.parameter.RequestFriendsApiParameter;
import com.landalix.mobile.net.parameter.UnFollowOtherApiParameter;
import com.landalix.mobile.net.response.SearchUserResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists whom I follow (/api/user/getFollowList) or who follows me (/api/user/getFansList), a
 * page at a time; a row's button follows or unfollows the user, and every change of a follow
 * (event 30010, from here or another screen) loads the list again, so an unfollowed user leaves
 * my follows.
 */
public class MyFriendsPresenter implements MyFriendsContract.Presenter {

    /** A follow changed; mObject is the FriendsItem (uuid, followType 1 followed, 0 not). */
    public static final int EVENT_FOLLOW_CHANGED = 30010;

    private MyFriendsContract.View mView;
    private boolean mFans;
    private FriendsAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Inject
    public MyFriendsPresenter(MyFriendsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /** The intent's MyFriendsActivity.EXTRA_TYPE says which list: TYPE_FANS, else my follows. */
    @Override
    public void initData(Intent intent) {
        mFans = MyFriendsActivity.TYPE_FANS.equals(intent.getStringExtra(MyFriendsActivity.EXTRA_TYPE));
        mAdapter = new FriendsAdapter(mFans);
        mView.getListView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getListView().setAdapter(mAdapter);
        requestList(false);
    }

    public boolean isFans() {
        return mFans;
    }

    @Override
    public void requestList(boolean isLoadMore) {
        final int page = isLoadMore ? mNextPage : 0;
        MineLists.post(mFans ? "/api/user/getFansList" : "/api/user/getFollowList",
                new RequestFriendsApiParameter(String.valueOf(page), String.valueOf(MineLists.PAGE_SIZE)),
                new MyHttpListener<String>(mView.getDefaultContext()) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        if (mView == null) {
                            return;
                        }
                        mView.stopRefreshAndLoadMore();
                        SearchUserResponse res = new SearchUserResponse(s);
                        if (!Utils.isStringEquals(res.mCode, "1") || res.worldUserListInfo == null) {
                            CommonToast.getInstance(res.mMsg).show();
                            return;
                        }
                        if (MineLists.fill(mAdapter.getData(), page, res.worldUserListInfo.list)) {
                            mNextPage = page + 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        mView.updateView(res.worldUserListInfo.total_data);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        if (mView != null) {
                            mView.stopRefreshAndLoadMore();
                        }
                    }
                });
    }

    /** Follows a user I don't follow, else unfollows; the change goes out as EVENT_FOLLOW_CHANGED. */
    public static void changeFollow(FriendsItem item) {
        boolean follow = item.followType == 0;
        MineLists.post(follow ? "/api/user/followUser" : "/api/user/cancelFollowUser",
                follow ? new FollowOtherApiParameter(item.uuid) : new UnFollowOtherApiParameter(item.uuid),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        ResponseData res = new ResponseData(s);
                        CommonToast.getInstance(res.mMsg).show();
                        if (Utils.isStringEquals(res.mCode, "1")) {
                            sendFollowChanged(item.uuid, follow);
                        }
                    }
                });
    }

    /** Tells the follow lists and the user search that the user is now followed, or no longer. */
    public static void sendFollowChanged(String uuid, boolean follow) {
        FriendsItem changed = new FriendsItem();
        changed.uuid = uuid;
        changed.followType = follow ? 1 : 0;
        EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(EVENT_FOLLOW_CHANGED, changed));
    }

    @Override
    public void handleEvent(EventCenterManager.EventMessage eventMessage) {
        if (eventMessage.mEvent == EVENT_FOLLOW_CHANGED && mView != null) {
            requestList(false);
        }
    }

    /**
     * A user: photo, nickname and the follow button (关注 or, among my fans, 回关; 已关注;
     * 互相关注); a tap on the row opens the user's page. The rows take their item when bound (as
     * MineLists.PostAdapter's), so IRecyclerView's header row doesn't shift them.
     */
    public static class FriendsAdapter extends BaseQuickAdapter<FriendsItem, BaseViewHolder> {
        private final boolean mFans;

        public FriendsAdapter(boolean fans) {
            super(R.layout.item_my_friends, new ArrayList<>());
            mFans = fans;
        }

        @Override
        protected void convert(BaseViewHolder helper, FriendsItem item) {
            helper.setText(R.id.m_my_friends_item_name, item.nickname);
            MineLists.image(helper.getView(R.id.m_my_friends_item_photo), item.photo);
            helper.setText(R.id.m_my_friends_item_follow, item.followType == 2 ? "互相关注"
                    : item.followType == 1 ? "已关注" : mFans ? "回关" : "关注");
            helper.setBackgroundRes(R.id.m_my_friends_item_follow, item.followType == 0 ? R.drawable.shop_follow : R.drawable.shop_round_gray);
            helper.setOnClickListener(R.id.m_my_friends_item_follow, v -> changeFollow(item));
            helper.itemView.setOnClickListener(v -> MineLists.openUser(v.getContext(), item.uuid));
        }
    }
}
