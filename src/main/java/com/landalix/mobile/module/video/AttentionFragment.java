/*
 * Shows followed posts in a two-column grid with pull-to-refresh and load-more, lets the user like
 * or unlike a post, and opens a detail screen listing posts from the tapped one onward.
 * onCreateView binds the views, adds item spacing and calls initView, which sets up the adapter,
 * click handling and refresh listeners and then makes the first request. Every request goes
 * through getData, which sets pageSize and calls requestData. requestData builds a new
 * AttentionPresenter, and its reply arrives in success or failure. success stores the latest page
 * in list, which the click handlers read by position. Like and unlike calls go straight to the
 * server and change the item locally only when the reply code is "1".
 */
package com.landalix.mobile.module.video;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.video.activity.AttentionDetailsActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttentionFragment extends LazyLoadBaseFragment implements IVideoContract.IVideoView{
    @BindView(R.id.refresh_layout_recommend_videos)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Sent as the "pager" parameter. success appends the results when this is non-zero and
     * replaces them when it is zero.
     */
    private int page = 0;
    private AttentionPresenter mPresenter;
    @BindView(R.id.rv_recommends)
    RecyclerView rvRecommend;
    private AttentionDataAdapter attentionDataAdapter;
    private int isLike;
    private int likeCount;
    /**
     * Holds the most recent non-empty page from success and stays null until the first one
     * arrives. The click handlers index into it by adapter position.
     */
    public List<RecommendData.DataBean.ListBean> list;
    private TextView tvGiveALike;
    /**
     * Number of items requested. The first load and a refresh reset it to 10, and each load-more
     * adds 10, giving 10, 20, 30 and so on.
     */
    private int pageSize=10;
FreshNewItem item=new FreshNewItem();
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        rvRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts 3dp to pixels so that the gap scales with screen density. Only the
                // bottom and left edges get a gap.
                outRect.bottom = Utils.dip2px(3.0f);
                outRect.left =Utils.dip2px(3.0f);
            }
        });

        initView();
        return view;
    }


    /**
     * Builds the paging request from the current user's uuid, page and pageSize. The reply is
     * delivered to success or failure on this fragment.
     */
    private void requestData() {
        // A new presenter is created for each request, with this fragment as its view.
        mPresenter = new AttentionPresenter(AttentionFragment.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("userUuid", UserInfoData.getInstance().getUserInfoItem().uuid);
        params.put("pager", page + "");
        params.put("pageSize", pageSize + "");
        mPresenter.attentionVideo(params);
    }

   private void initView() {
        refreshView();
        smartRefreshView();
// Mode 1 is the initial load.
getData(1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void lazyLoad() {

    }

    private void refreshView() {
    // The adapter shows this layout when it has no items.
    View emptyView = View.inflate(getActivity(), R.layout.list_item_recommend_empty_layout, null);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
    rvRecommend.setLayoutManager(gridLayoutManager);

    attentionDataAdapter = new AttentionDataAdapter();

    attentionDataAdapter=  new AttentionDataAdapter(getActivity());
    rvRecommend.setAdapter(attentionDataAdapter);
    attentionDataAdapter.setEmptyView(emptyView);

    rvRecommend.addOnItemTouchListener(new OnItemChildClickListener() {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemChildClick(adapter, view, position);
            int id = view.getId();
            if (list.size() == 0)
                return;
            if (list != null && list.size() > 0) {
                RecommendData.DataBean.ListBean listBean = list.get(position);
                // The tapped item's like state and count are copied before the switch, so the like
                // branch acts on the state as it was at click time.
                isLike = listBean.getIsLike();
                likeCount =listBean.getLikeCount();
            }


            tvGiveALike = view.findViewById(R.id.tv_give_a_like);
            switch (id) {

                case R.id.tv_give_a_like:

                    String postUuid = list.get(position).getPostUuid();

                    String userUuid = list.get(position).getUserUuid();

                    final Drawable f =getActivity().getResources().getDrawable(R.drawable.icon_white_hearts);
                    final Drawable t =getActivity().getResources().getDrawable(R.drawable.icon_like);

                    // A value of 1 means the post is already liked, so the tap unlikes it, and 0
                    // likes it. Any other value sends no request.
                    if (isLike == 1) {
                        cancelLikePost(postUuid,position);
                    }
                    if (isLike == 0) {
                        likePost(postUuid,position);
                    }
                    break;
                case R.id.iv_cover_recommend:
                    if (list.size() == 0)
                        return;
                    Intent intent = new Intent(getContext(), AttentionDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // items from the clicked one onward
                    List<RecommendData.DataBean.ListBean> mList = new ArrayList<>();
                    // When position is 0, every item is copied. Otherwise the labelled block is
                    // left early for each index below position, so only the tail is added. For
                    // example, position 2 in a list of 5 gives the items at 2, 3 and 4.
                    for (int i = 0; i < list.size(); i++) {
                        if (position == 0) {
                            mList.add(list.get(i));
                        } else ARRAY:{
                            if (i < position) {
                                break ARRAY;
                            }
                            mList.add(list.get(i));
                        }
                    }
                    // The ArrayList goes in as a Serializable, so its ListBean elements must also
                    // be serializable when the bundle is written.
                    bundle.putSerializable("list", (Serializable) mList);

                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }

        }
    });
}



    /**
     * Asks the server to unlike the post at position. Local state changes only on success: isLike
     * goes to 0 and the count drops by one, e.g. from 5 to 4. On failure a toast is shown and the
     * item stays as it was.
     */
    private void cancelLikePost(String postUuid,final int position) {
        // The bean is captured now, so the callback updates this exact object even if list has
        // been replaced by a newer page in the meantime.
        final RecommendData.DataBean.ListBean bean = list.get(position);
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/cancelLikePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        // The session token is read from shared preferences, with "" if none is stored, and sent
        // as the authToken header.
        String mToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(postUuid, list.get(position).getUserUuid()).getRequestBody());
        postRequest.addHeader("authToken", mToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                // Only the code "1" counts as success. Any other code shows the server's message
                // and leaves the item unchanged.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }

                bean.setIsLike(0);
                bean.setLikeCount((bean.getLikeCount() - 1));
                // The row is looked up again because list may have changed while the request was
                // in flight. If the bean is no longer in the list, no row is refreshed.
                int index = list.indexOf(bean);
                if (index >= 0)
                    attentionDataAdapter.notifyItemChanged(index);

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // Sends the request without blocking. The outcome arrives in the listener set above.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Works like cancelLikePost but in reverse. On code "1" it sets isLike to 1 and adds one to
     * the count, for example 5 becomes 6. On failure it shows a toast and the item stays as it
     * was.
     */
    private void likePost(String postUuid,final int position) {
        final RecommendData.DataBean.ListBean bean = list.get(position);
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/likePostInfo");
        postRequest.setMethod(HttpMethods.Post);
        String mToken = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.setHttpBody(new ItemOperaApiParameter(postUuid, list.get(position).getUserUuid()).getRequestBody());
        postRequest.addHeader("authToken", mToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);

                Log.i("ttt", data + "______" + response);
                ResponseData responseData = new ResponseData(data);
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }

                bean.setIsLike(1);
                bean.setLikeCount((bean.getLikeCount() + 1));
                int index = list.indexOf(bean);
                if (index >= 0)
                    attentionDataAdapter.notifyItemChanged(index);

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    private void smartRefreshView() {
        refreshLayout.setEnableLoadMore(true);
        // Refresh uses mode 2 and resets the page size. finishRefresh(500) closes the header after
        // 500 ms whether or not the reply has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData(2);
            refreshLayout.finishRefresh(500);
        });
        // Load-more uses mode 3, which grows pageSize by 10 and requests again. It does not ask
        // for a later page. The footer closes after 500 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
        getData(3);
       refreshLayout.finishLoadMore(500);
        });

    }
    @Override
    public void onDestroy() {
        // After this call the bound view fields are null.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void success(String data) {
        Gson gson = new Gson();
        RecommendData recommendData = gson.fromJson(data, RecommendData.class);
        if (recommendData == null || recommendData.getData() == null)
            return;
        RecommendData.DataBean dataBean = recommendData.getData();
        if (dataBean.getList() == null || dataBean.getList().size() == 0)
            return;
        list = dataBean.getList();
        if (page == 0) {
            attentionDataAdapter.setNewData(list);
            attentionDataAdapter.notifyDataSetChanged();
        } else {
            attentionDataAdapter.addData(list);
            attentionDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failure(String msg) {

    }
    /**
     * Mode 1 (first load) and mode 2 (refresh) both request 10 items. Mode 3 (load more) requests
     * 10 more than the last request. Any other mode sends nothing.
     */
    private void getData(int mode) {
        switch (mode) {
            case 1:
                pageSize = 10;
                requestData();
                break;
            case 2:
                pageSize = 10;
                requestData();
                break;
            case 3:
                pageSize = pageSize + 10;
                requestData();
                break;
            default:
                break;
        }
    }

}
