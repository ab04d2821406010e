/*
 * Lists welfare items a page at a time and binds each row with a picture, a name, plain-text
 * content and a claim block. The claim block is built from whichever of address, contact and
 * coupon text are present. onCreate wires both refresh directions to requestWelfare and asks for
 * page 0. requestWelfare posts through MineLists with the page in the query, and its listener
 * passes the page and the shared mWelfares list to MineLists.fill. mNextPage moves when fill
 * returns true. WelfareAdapter reads mWelfares directly, so the listener notifies it after each
 * change.
 */
package com.landalix.mobile.activity.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.mine.MineLists;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.WelfareListInfo;
import com.landalix.mobile.net.response.GetWelfareListResponse;
import com.landalix.mobile.pulltorefresh.XListView;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利: the welfare items (/api/welfare/getWelfareList), a page at a time, each with what it
 * is and where and from whom to claim it. The refresh layout pulls (down: again, up: the next
 * page), so the list's own pull is off.
 */
public class MineWelfareActivity extends MyBaseActivity {

    XListView mMineWelfareList;
    LinearLayout mMineWelfareNullLp;
    CommonTitleBar m_js_common_title;
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list of WelfareAdapter; only the network listener changes it.
     */
    private final List<WelfareListInfo.WelfareItem> mWelfares = new ArrayList<>();
    private WelfareAdapter mAdapter;
    /** Zero-based page asked for next; it advances after a non-empty page. */
    private int mNextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_welfare);
        ButterKnife.bind(this);
        mMineWelfareList.setPullRefreshEnable(false);
        mMineWelfareList.setPullLoadEnable(false);
        mAdapter = new WelfareAdapter();
        mMineWelfareList.setAdapter(mAdapter);
        // A refresh asks for page 0 again; a load-more asks for mNextPage.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> requestWelfare(false));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> requestWelfare(true));
        requestWelfare(false);
    }

    void requestWelfare(boolean isLoadMore) {
        // page is final so the listener sees the page this call asked for. A load-more with
        // mNextPage 3 sends pager=3, and if fill returns true it sets mNextPage to 4.
        final int page = isLoadMore ? mNextPage : 0;
        MineLists.post("/api/welfare/getWelfareList?pager=" + page + "&pageSize=" + MineLists.PAGE_SIZE, new ApiParameter(),
                new MyHttpListener<String>(this) {
                    @Override
                    public void onSuccess(String s, Response<String> response) {
                        super.onSuccess(s, response);
                        // A reply that arrives after the screen is destroyed touches no views.
                        if (isDestroyed()) {
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        GetWelfareListResponse res = new GetWelfareListResponse(s);
                        // A failing code or missing info only shows the server message. The list
                        // and mNextPage are unchanged.
                        if (!Utils.isStringEquals(res.mCode, "1") || res.welfareListInfo == null) {
                            CommonToast.getInstance(res.mMsg).show();
                            return;
                        }
                        // How page 0 differs from later pages is decided inside MineLists.fill;
                        // here only its boolean result matters.
                        if (MineLists.fill(mWelfares, page, res.welfareListInfo.list)) {
                            mNextPage = page + 1;
                        }
                        mAdapter.notifyDataSetChanged();
                        // Only the empty view is toggled here; the list view's visibility is never
                        // changed.
                        mMineWelfareNullLp.setVisibility(mWelfares.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        if (!isDestroyed()) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /** A welfare row (item_mine_welfare): picture, name, what it is, where and whom to claim it from. */
    public static void bindWelfare(View row, WelfareListInfo.WelfareItem item) {
        MineLists.image(row.findViewById(R.id.m_mine_welfare_item_image), item.image);
        ((TextView) row.findViewById(R.id.m_mine_welfare_item_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.m_mine_welfare_item_content)).setText(
                item.content == null ? "" : Html.fromHtml(item.content).toString().trim());
        // Claim lines are added in a fixed order: address, then contact, then coupon. Empty ones
        // are skipped, and a newline goes only between lines. With no address but a contact and a
        // coupon, the text has two lines and starts with 联系人：.
        StringBuilder claim = new StringBuilder();
        if (!Utils.isStringEmpty(item.address)) {
            claim.append("领取地址：").append(item.address);
        }
        if (!Utils.isStringEmpty(item.contact_name)) {
            // The phone is shown only together with a non-empty contact name. A missing phone
            // leaves the name followed by a space.
            claim.append(claim.length() > 0 ? "\n" : "").append("联系人：").append(item.contact_name).append(' ')
                    .append(item.contact_phone == null ? "" : item.contact_phone);
        }
        if (!Utils.isStringEmpty(item.coupon_info)) {
            claim.append(claim.length() > 0 ? "\n" : "").append(item.coupon_info);
        }
        TextView claimText = row.findViewById(R.id.m_mine_welfare_item_claim);
        claimText.setText(claim);
        // With no claim line at all, the text view is hidden.
        claimText.setVisibility(claim.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private class WelfareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mWelfares.size();
        }

        @Override
        public WelfareListInfo.WelfareItem getItem(int position) {
            return mWelfares.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // bindWelfare rewrites every field of a recycled row, including the claim view's
            // visibility, so nothing from the previous item remains.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_welfare, parent, false);
            bindWelfare(row, mWelfares.get(position));
            return row;
        }
    }
}
