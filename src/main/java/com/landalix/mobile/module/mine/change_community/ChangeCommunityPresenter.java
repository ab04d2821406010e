/*
 * Backs the community sheet. initData sets up the adapter and fetches the list. A tap binds the
 * tapped community on the server, updates and saves the local user, then broadcasts
 * EVENT_COMMUNITY_CHANGED. handleEvent redraws the list so the adapter moves the mark to the
 * user's current community. mView is nulled on detach, and the callbacks check it before touching
 * the list.
 */
package com.landalix.mobile.module.mine.change_community;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.EventCenterManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.CommunityItem;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.net.parameter.BoundDetailAddressApiParameter;
import com.landalix.mobile.net.parameter.GetCommunityListApiParameter;
import com.landalix.mobile.net.response.GetCommunityListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the communities (/api/community/getCommunityList) and joins the tapped one
 * (/api/community/boundCommunity); the change is sent as EVENT_COMMUNITY_CHANGED.
 */
public class ChangeCommunityPresenter implements ChangeCommunityContract.Presenter {

    /**
     * The signed-in user's community changed; mObject is the CommunityItem now theirs.
     */
    public static final int EVENT_COMMUNITY_CHANGED = 30032;

    /**
     * Null after detachView; callbacks that touch the list check it first.
     */
    private ChangeCommunityContract.View mView;

    /**
     * Created in initData; handleEvent and the item click both expect initData to have run.
     */
    private CommunityAdapter mAdapter;

    @Inject
    public ChangeCommunityPresenter(ChangeCommunityContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        mAdapter = new CommunityAdapter();
        // getItem returns null for a position outside the data, and bindCommunity ignores a null
        // item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> bindCommunity(mAdapter.getItem(position)));
        mView.getListView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getListView().setAdapter(mAdapter);

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/community/getCommunityList");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new GetCommunityListApiParameter().getRequestBody());
        // The list request carries the stored session key, or an empty token if none is stored.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                GetCommunityListResponse listResponse = new GetCommunityListResponse(s);
                // An error code shows the server message even after the screen is gone; only
                // filling the list needs the view.
                if (!Utils.isStringEquals(listResponse.mCode, "1")) {
                    CommonToast.getInstance(listResponse.mMsg).show();
                } else if (mView != null) {
                    // setNewData replaces any rows the adapter held, so each load shows just this
                    // response's communities.
                    mAdapter.setNewData(listResponse.communityList);
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void bindCommunity(final CommunityItem item) {
        if (item == null) {
            return;
        }
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/community/boundCommunity");
        postRequest.setMethod(HttpMethods.Post);
        // Sends the community's address together with its uuid.
        postRequest.setHttpBody(new BoundDetailAddressApiParameter(item.address, item.uuid).getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        // The application context keeps this callback usable even if the sheet closes before the
        // reply.
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ResponseData responseData = new ResponseData(s);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                UserInfoItem userInfoItem = UserInfoData.getInstance().getUserInfoItem();
                // The local user now points at the new community. Saving it makes the mark and
                // other screens reading UserInfoData agree with the server.
                userInfoItem.currentCommunityUuid = item.uuid;
                userInfoItem.communityName = item.name;
                UserInfoData.getInstance().save();
                CommonToast.getInstance(App.mContext.getString(R.string.string_search_community_bound, item.name)).show();
                // Sent after the save, so listeners such as this sheet's handleEvent read the new
                // currentCommunityUuid when they redraw.
                EventCenterManager.synSendEvent(new EventCenterManager.EventMessage(EVENT_COMMUNITY_CHANGED, item));
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * A change of the user's community moves the mark.
     */
    @Override
    public void handleEvent(EventCenterManager.EventMessage message) {
        // Ignores other events, and does nothing once the view is detached.
        if (message.mEvent == EVENT_COMMUNITY_CHANGED && mView != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    static class CommunityAdapter extends BaseQuickAdapter<CommunityItem, BaseViewHolder> {

        CommunityAdapter() {
            super(R.layout.item_change_community, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, CommunityItem item) {
            helper.setText(R.id.m_change_community_item_name, item.name);
            helper.setText(R.id.m_change_community_item_address, item.address);
            // A row shows the mark only when its uuid equals the user's currentCommunityUuid. For
            // example, after joining community "B", row "B" is marked and the old row is not.
            helper.setVisible(R.id.m_change_community_item_mark, Utils.isStringEquals(item.uuid,
                    UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid));
        }
    }
}
