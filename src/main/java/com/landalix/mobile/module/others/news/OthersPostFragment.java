/*
 * Loads the posts of the user whose page holds this fragment, ten at a time, and lists them. The
 * host activity drives it: requestPostList(true) runs on refresh and on first lazy load, and
 * requestPostList(false) runs on load-more. The user uuid is read from OthersActivity.getUserUuid.
 * mNextPage and mPostList are the state shared between requests and replies: a reply for page 0
 * replaces the list, and any other page appends. Each reply, good or bad, ends the activity's
 * refresh and load-more animations.
 */
package com.landalix.mobile.module.others.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.RequestCommunityPostsApiParameter;
import com.landalix.mobile.net.response.RequestFreshNewsResponse;
import com.landalix.mobile.statistics.StatisticsConstant;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * TA的帖子: the posts of the user OthersActivity shows, a page at a time.
 */
public class OthersPostFragment extends LazyLoadBaseFragment {

    private static final int PAGE_SIZE = 10;

    /**
     * A tap on this view scrolls the list back to the top.
     */
    @BindView(R.id.iv_top1)
    TextView ivTop1;
    @BindView(R.id.rcl_post_list)
    RecyclerView mPostRecycleView;
    @BindView(R.id.m_others_post_null_lp)
    LinearLayout mOthersPostNullLp;

    /**
     * Backing list of the adapter, changed in place so notifyDataSetChanged sees the new rows.
     */
    private final List<FreshNewItem> mPostList = new ArrayList<>();
    private PostAdapter mAdapter;
    /** Zero-based page sent next; it advances after a non-empty page. */
    private int mNextPage;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_others_post;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mPostRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PostAdapter(mPostList);
        // A tap on a post only records a statistics event.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                StatisticsManager.onEventInfo(StatisticsConstant.MODULE_OTHERS, StatisticsConstant.OP_OTHERS_NEWS_LIST_ITEM_CLICK));
        mPostRecycleView.setAdapter(mAdapter);
        ivTop1.setOnClickListener(v -> mPostRecycleView.smoothScrollToPosition(0));
    }

    @Override
    public void lazyLoad() {
        requestPostList(true);
    }

    /**
     * With reset, starts again at page 0 (the list is replaced when it arrives).
     */
    public void requestPostList(boolean reset) {
        if (reset) {
            // Reset only rewinds the page counter; the old rows stay on screen until page 0
            // arrives.
            mNextPage = 0;
        }
        final OthersActivity activity = (OthersActivity) getActivity();
        // Returns without a request when detached, or before createView has built the adapter; a
        // refresh then gets no reply from this fragment.
        if (activity == null || mAdapter == null) {
            return;
        }
        // The page is captured now, so each reply is matched with the page it asked for even if
        // mNextPage moves meanwhile.
        final int page = mNextPage;
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/posting/getUserPostList?otherUserUuid=" + activity.getUserUuid());
        postRequest.setMethod(HttpMethods.Post);
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpBody(new RequestCommunityPostsApiParameter("", "", String.valueOf(page),
                String.valueOf(PAGE_SIZE), "", "").getRequestBody());
        postRequest.setHttpListener(new MyHttpListener<String>(activity) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                activity.stopLoadMoreAndRefresh();
                if (mAdapter == null) {
                    return;
                }
                RequestFreshNewsResponse res = new RequestFreshNewsResponse(s);
                if (!Utils.isStringEquals(res.mCode, "1")) {
                    CommonToast.getInstance(res.mMsg).show();
                    return;
                }
                // Clearing happens only after a good reply, so a failed refresh keeps the old
                // list.
                if (page == 0) {
                    mPostList.clear();
                }
                // Only a non-empty page advances the counter. After pages 0 and 1 come back with
                // posts, mNextPage is 2; an empty page 2 leaves it at 2, so the next load-more
                // asks for page 2 again.
                if (res.freshNewsListItem != null && res.freshNewsListItem.list != null && !res.freshNewsListItem.list.isEmpty()) {
                    mPostList.addAll(res.freshNewsListItem.list);
                    mNextPage = page + 1;
                }
                mAdapter.notifyDataSetChanged();
                // The empty view shows whenever no posts are held, as after a first page with
                // none.
                mOthersPostNullLp.setVisibility(mPostList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // A failed request keeps the list and the page counter as they were.
                activity.stopLoadMoreAndRefresh();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /** A post: title (or text), first picture, likes and comments. */
    static class PostAdapter extends BaseQuickAdapter<FreshNewItem, BaseViewHolder> {

        PostAdapter(List<FreshNewItem> data) {
            super(R.layout.item_others_post, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshNewItem item) {
            // An empty title falls back to the post text.
            String title = Utils.isStringEmpty(item.title) ? item.contentText : item.title;
            helper.setText(R.id.m_others_post_title, title);
            helper.setText(R.id.m_others_post_content, item.description);
            helper.setText(R.id.m_others_post_time, item.createTime);
            helper.setText(R.id.m_others_post_like_count, String.valueOf(item.likeCount));
            helper.setText(R.id.m_others_post_comment_count, String.valueOf(item.commentCount));
            ImageView image = helper.getView(R.id.m_others_post_image);
            // imgs is a comma-separated list and only its first entry is shown; null or an empty
            // first entry hides the image.
            String first = item.imgs == null ? "" : item.imgs.split(",")[0];
            image.setVisibility(first.isEmpty() ? View.GONE : View.VISIBLE);
            if (!first.isEmpty()) {
                Glide.with(image.getContext()).load(Constants.IMAGE_LOAD_HEADER + first).into(image);
            }
        }
    }
}
