/*
 * Searches square posts for the trimmed text in the search box and shows the results through
 * SquareAdapter, paged by the refresh layout's load-more. search stores the text in mSearchValue
 * and asks for page 0, and load-more asks for mPage + 1. request captures the text and page, so
 * its listener can drop a reply for an older query and can tell whether to replace or append rows.
 * Pull-to-refresh is off, so page 0 is only requested by a new search.
 */
package com.landalix.mobile.activity.news;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.adapter.SquareAdapter;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.module.news.news.NewsFragmentPresenter;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.ClearEditText;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the square's posts for a text (the keyboard's search key or the search button): the
 * found posts as the square shows them, paged; a hint until something is searched, the empty
 * view when nothing is found.
 */
public class NewsSearchActivity extends MyBaseActivity {

    TextView mSearchNewsCancel;
    ClearEditText mSearchNewsSearchEdit;
    ImageView mSearchNewsSearchDropImg;
    RelativeLayout mSearchNewsTopLp;
    RecyclerView mSearchNewsList;
    ImageView mImageView;
    LinearLayout mSearchNewsNullLp;
    LinearLayout mSearchNewsContactsNullLp;
    SmartRefreshLayout mRefreshLayout;

    private final List<FreshNewItem> mPosts = new ArrayList<>();
    private SquareAdapter mAdapter;
    /**
     * The query the shown rows belong to; a reply for any other text is dropped.
     */
    private String mSearchValue = "";
    /**
     * The last page whose reply was applied, not the next page to ask for.
     */
    private int mPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);
        mSearchNewsList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SquareAdapter(this, mPosts);
        mSearchNewsList.setAdapter(mAdapter);
        mSearchNewsSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning true only for the search action consumes that key; other editor actions
            // keep their default handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        mRefreshLayout.setEnableRefresh(false);
        // After pages 0 and 1 have been applied, load-more asks for 2, even if page 1 came back
        // empty.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> request(mPage + 1));
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_search_news_cancel) {
            finish();
        } else {
            // Every click other than cancel runs a search.
            search();
        }
    }

    private void search() {
        // A new search restarts at page 0; the old rows stay until its reply arrives.
        mSearchValue = mSearchNewsSearchEdit.getText().toString().trim();
        request(0);
    }

    private void request(final int page) {
        // Captured so the reply can be compared with the query that is current when it arrives.
        final String value = mSearchValue;
        ForumDetailPresenter.post("/api/posting/getSquarePostList", NewsFragmentPresenter.squarePage("", value, page),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        mRefreshLayout.finishLoadMore();
                        RequestFreshNewsResponse reply = new RequestFreshNewsResponse(data);
                        if (!Utils.isStringEquals(reply.mCode, "1") || reply.freshNewsListItem == null) {
                            CommonToast.getInstance(reply.mMsg).show();
                            return;
                        }
                        // This check comes after the code test, so a stale failing reply still
                        // shows its toast. A stale success changes nothing, not even mPage.
                        if (!value.equals(mSearchValue)) {
                            return;
                        }
                        // mPage follows the reply, not the request, so after a failed load-more
                        // the next load-more asks for the same number.
                        mPage = page;
                        if (page == 0) {
                            mPosts.clear();
                        }
                        mPosts.addAll(reply.freshNewsListItem.list);
                        mAdapter.notifyDataSetChanged();
                        // Once any reply is applied, the hint view is hidden and only the empty
                        // view depends on the results.
                        mSearchNewsContactsNullLp.setVisibility(View.GONE);
                        mSearchNewsNullLp.setVisibility(mPosts.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException e, Response<String> response) {
                        super.onFailure(e, response);
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
