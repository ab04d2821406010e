/*
 * Loads every live-hood service and shows them in the screen's RecyclerView. initData attaches a
 * linear list with an empty adapter, then posts the request asynchronously. On a reply with code
 * "1", it fills the adapter with the services; on any other code, it toasts the server's message.
 * The view is held only until detachView, and replies check for it before touching the list.
 */
package com.landalix.mobile.module.live_hood;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.LiveHoodListItem;
import com.landalix.mobile.net.response.RequestLiveHoodResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Lists every live-hood service (/api/liveHood/getLiveHoodList): its picture, name, price and
 * address.
 */
public class LiveHoodPresenter implements LiveHoodContract.Presenter {

    /**
     * Set by the injected constructor and nulled by detachView; the reply handler checks it for
     * null.
     */
    private LiveHoodContract.View mView;

    @Inject
    public LiveHoodPresenter(LiveHoodContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData() {
        // The adapter goes on the list before the request, so the screen shows an empty list until
        // data arrives; the callback fills this same adapter.
        ServiceAdapter adapter = new ServiceAdapter();
        mView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getRecyclerView().setAdapter(adapter);

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/liveHood/getLiveHoodList");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter() {
            @Override
            protected ApiParamMap buildExtraParameter() {
                ApiParamMap params = new ApiParamMap();
                // Page 0 with a page size of Integer.MAX_VALUE asks for every service in one
                // reply.
                params.put("pager", new ApiParamMap.ParamData("0"));
                params.put("pageSize", new ApiParamMap.ParamData(String.valueOf(Integer.MAX_VALUE)));
                return params;
            }
        }.getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(mView.getDefaultContext()) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestLiveHoodResponse reply = new RequestLiveHoodResponse(data);
                // Any code other than "1" counts as a failure and shows the server's message as a
                // toast.
                if (!Utils.isStringEquals(reply.mCode, "1")) {
                    CommonToast.getInstance(reply.mMsg).show();
                } else if (mView != null && reply.liveHoodListItem != null && reply.liveHoodListItem.list != null) {
                    // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and
                    // the adapter gets a list it can grow.
                    adapter.setNewData(new ArrayList<>(Arrays.asList(reply.liveHoodListItem.list)));
                }
            }
        });
        // Runs off the caller's thread; initData returns before any reply.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    /**
     * Static, so the adapter holds no reference to the presenter; each row uses the around-place
     * item layout.
     */
    static class ServiceAdapter extends BaseQuickAdapter<LiveHoodListItem.LiveHood, BaseViewHolder> {
        ServiceAdapter() {
            super(R.layout.item_around_place);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveHoodListItem.LiveHood item) {
            helper.setText(R.id.tv_around_place_title, item.title);
            helper.setText(R.id.tv_around_place_price, item.price);
            helper.setText(R.id.tv_around_place_address, item.address);
            // icon_img is joined to the image host prefix; the placeholder shows while the picture
            // loads.
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.icon_img)
                    .placeholder(R.drawable.ic_default_image_007)
                    .into((ImageView) helper.getView(R.id.iv_around_place_icon));
        }
    }
}
