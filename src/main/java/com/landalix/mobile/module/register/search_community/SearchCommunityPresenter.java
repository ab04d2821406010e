/*
 * Keeps the community list for one city and joins the user to a chosen community. initData stores
 * the city, wires an adapter over mCommunityList and runs the first query. Each query POSTs the
 * city and trimmed keyword with the stored auth token. Only the reply to the newest query replaces
 * the list. returnResult binds the chosen item on the server, records its uuid as the user's
 * current community, then updates the search text and hands off to the view.
 */
package com.landalix.mobile.module.register.search_community;

import android.net.Uri;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.SearchCommunityAdapter;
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
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：搜索小区界面逻辑：按城市和关键字查小区，选中后加入该小区
 */
public class SearchCommunityPresenter implements SearchCommunityContract.Presenter {

    private final SearchCommunityContract.View mView;

    /**
     * The same list instance backs the adapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the screen.
     */
    private final List<CommunityItem> mCommunityList = new ArrayList<>();

    private SearchCommunityAdapter mAdapter;

    /**
     * Never null: initData turns a null city into "".
     */
    private String mCityID = "";

    private String mQueryText = "";

    /** Only the reply of the latest query is shown. */
    private int mQuerySerial;

    //Dagger2 自动化注入实例
    @Inject
    public SearchCommunityPresenter(SearchCommunityContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void initData(String cityID) {
        // Must run before any query, since the success callback uses mAdapter.
        mCityID = cityID == null ? "" : cityID;
        mAdapter = new SearchCommunityAdapter(mView.getDefaultContext(), mCommunityList);
        mView.setCommunityListAdapter(mAdapter);
        doSearchQuery();
    }

    /**
     * Reuses the last query text: "" until the user types.
     */
    @Override
    public void doSearchQuery() {
        requestCommunityList();
    }

    @Override
    public void doSearchQuery(String queryText) {
        // Stored trimmed, so "  park " searches for "park", and null becomes "".
        mQueryText = queryText == null ? "" : queryText.trim();
        requestCommunityList();
    }

    private void requestCommunityList() {
        // Each request takes the next serial. If the user types "a" (serial 1) and then "ab"
        // (serial 2), a reply to 1 that arrives late fails the check and is dropped.
        final int serial = ++mQuerySerial;
        // Both values are URL-encoded, so the keyword "west lake" is sent as
        // searchValue=west%20lake.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/community/getCommunityList?cityId="
                + Uri.encode(mCityID) + "&searchValue=" + Uri.encode(mQueryText));
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new GetCommunityListApiParameter().getRequestBody());
        // The session key saved at login is sent as authToken; if none is stored, the header is
        // "".
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Stale replies are dropped before they can stop the refresh or replace a newer
                // list.
                if (serial != mQuerySerial) {
                    return;
                }
                mView.listStopAnim();

                GetCommunityListResponse listResponse = new GetCommunityListResponse(s);
                if (Utils.isStringEquals(listResponse.mCode, "1")) {
                    // The whole list is replaced, not appended. A failing code leaves the old list
                    // and shows the server message.
                    mCommunityList.clear();
                    mCommunityList.addAll(listResponse.communityList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CommonToast.getInstance(listResponse.mMsg).show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Any failed query stops the refresh animation, without a serial check.
                mView.listStopAnim();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void returnResult(int position) {
        // Out-of-range positions, including negative ones, are ignored with no request.
        if (position < 0 || position >= mCommunityList.size()) {
            return;
        }
        final CommunityItem item = mCommunityList.get(position);

        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/community/boundCommunity");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new BoundDetailAddressApiParameter(item.address, item.uuid).getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData responseData = new ResponseData(s);
                // Unless the code is "1", only the server message is shown and the local user data
                // stays as it was.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // The stored user info is changed and saved only after the server accepts the
                // binding.
                UserInfoItem userInfoItem = UserInfoData.getInstance().getUserInfoItem();
                userInfoItem.currentCommunityUuid = item.uuid;
                UserInfoData.getInstance().save();

                // Goes through setSearchText, whose flag keeps this text change from starting a
                // new search.
                mView.setSearchText(item.name);
                CommonToast.getInstance(App.mContext.getString(R.string.string_search_community_bound, item.name)).show();
                // The community id string is turned into an int; a value that is not numeric gives
                // 0.
                mView.updateView(parseId(item.id));
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Parses the id as a decimal int: "42" gives 42, while null, "", "abc" or a value past int
     * range give 0.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
