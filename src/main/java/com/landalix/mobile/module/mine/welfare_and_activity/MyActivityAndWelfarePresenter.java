/*
 * Loads the user's events and welfare items page by page into ItemAdapter. initData sets the
 * list's layout and adapter and asks for page 0; after that, the activity's pull-down and
 * load-more call requestList. MineLists.fill merges each accepted reply and decides whether the
 * next page number moves on. While the view is attached, success, refusal and failure all end with
 * updatePage, so the spinner that started the request stops.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.mine.MineWelfareActivity;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.WelfareListInfo;
import com.landalix.mobile.net.response.GetWelfareListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The events I signed up for, then the welfare items (/api/welfare/getMyActivityAndWelfareList),
 * a page at a time; an event opens its detail.
 */
public class MyActivityAndWelfarePresenter implements MyActivityAndWelfareContract.Presenter {

    private MyActivityAndWelfareContract.View mView;
    private ItemAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Inject
    public MyActivityAndWelfarePresenter(MyActivityAndWelfareContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Must run once before requestList's replies or isEmpty, since both use mAdapter.
     */
    void initData() {
        mAdapter = new ItemAdapter();
        mView.getMainList().setLayoutManager(new LinearLayoutManager(mView.getDefaultContext()));
        mView.getMainList().setAdapter(mAdapter);
        requestList(false);
    }

    void requestList(boolean isLoadMore) {
        // A load-more asks for mNextPage and anything else asks for page 0. For example, after
        // pages 0 and 1 came back non-empty, the list's end asks for page 2.
        final int page = isLoadMore ? mNextPage : 0;
        // Paging travels in the query string as pager and pageSize, so the parameter object is
        // left empty.
        MineLists.post("/api/welfare/getMyActivityAndWelfareList?pager=" + page + "&pageSize=" + MineLists.PAGE_SIZE,
                new ApiParameter(), new MyHttpListener<String>(mView.getDefaultContext()) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        if (mView == null) {
                            return;
                        }
                        GetWelfareListResponse res = new GetWelfareListResponse(s);
                        if (!Utils.isStringEquals(res.mCode, "1") || res.welfareListInfo == null) {
                            // A refusal still calls updatePage, so this request's spinner stops
                            // before the server's message shows.
                            mView.updatePage(isLoadMore);
                            CommonToast.getInstance(res.mMsg).show();
                            return;
                        }
                        if (MineLists.fill(mAdapter.getData(), page, res.welfareListInfo.list)) {
                            mNextPage = page + 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        mView.updatePage(isLoadMore);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        if (mView != null) {
                            mView.updatePage(isLoadMore);
                        }
                    }
                });
    }

    /**
     * Reads the adapter's current data, the same list that MineLists.fill writes into.
     */
    boolean isEmpty() {
        return mAdapter.getData().isEmpty();
    }

    /** An event (type 1) or a welfare item; an event's row opens its detail. */
    static class ItemAdapter extends BaseQuickAdapter<WelfareListInfo.WelfareItem, BaseViewHolder> {

        ItemAdapter() {
            // Starts with an empty mutable list for fill to add pages to.
            super(R.layout.item_mine_welfare, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, WelfareListInfo.WelfareItem item) {
            // The row is drawn by MineWelfareActivity.bindWelfare, so both screens show welfare
            // items the same way.
            MineWelfareActivity.bindWelfare(helper.itemView, item);
            // Only type 1 rows get a click handler. Other rows get null, so a recycled holder that
            // once showed an event stops opening its detail.
            helper.itemView.setOnClickListener(item.type != 1 ? null : v -> v.getContext().startActivity(
                    new Intent(v.getContext(), ActivityDetailActivity.class).putExtra("activityId", item.id)));
        }
    }
}
