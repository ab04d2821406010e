package com.landalix.mobile.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.forum_detail.twitter_detail.TwitterDetailActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * What the mine page's lists share: the request, the rows of a post and of a piece of stuff, and
 * where a row leads (the post's detail, the user's page).
 */
public final class MineLists {

    /** Rows asked for per page. */
    public static final int PAGE_SIZE = 10;

    private MineLists() {
    }

    /** POSTs the parameter to the path (which may carry a query) with the session key. */
    public static void post(String path, ApiParameter parameter, MyHttpListener<String> listener) {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + path);
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(parameter.getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(listener);
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /** A page arrived: the first replaces the rows, a later one adds to them; true when it held any. */
    public static <T> boolean fill(List<T> rows, int page, List<T> got) {
        if (page == 0) {
            rows.clear();
        }
        if (got == null || got.isEmpty()) {
            return false;
        }
        rows.addAll(got);
        return true;
    }

    public static void openPost(Context context, FreshNewItem item) {
        Intent intent = new Intent(context, TwitterDetailActivity.class);
        intent.putExtra("news_id", item.postUuid);
        intent.putExtra("bizType", item.bizType);
        context.startActivity(intent);
    }

    public static void openUser(Context context, String userUuid) {
        context.startActivity(new Intent(context, OthersActivity.class).putExtra(OthersActivity.EXTRA_OTHER_USER_ID, userUuid));
    }

    /** Shows the picture (a path on the server) in the image view, or the placeholder. */
    public static void image(ImageView view, String path) {
        String first = path == null ? "" : path.split(",")[0];
        Glide.with(view.getContext()).load(first.isEmpty() ? null : Constants.IMAGE_LOAD_HEADER + first)
                .placeholder(R.drawable.ic_default_image_007).error(R.drawable.ic_default_image_007).into(view);
    }

    /** A post row (item_mine_post): its author (opens their page), title, text, picture, time, likes and comments. */
    static void bindPost(View row, FreshNewItem item) {
        TextView user = row.findViewById(R.id.m_mine_post_user);
        user.setText(item.nickname);
        user.setOnClickListener(v -> openUser(v.getContext(), item.userUuid));
        ((TextView) row.findViewById(R.id.m_mine_post_title)).setText(Utils.isStringEmpty(item.title) ? item.contentText : item.title);
        ((TextView) row.findViewById(R.id.m_mine_post_content)).setText(item.description);
        ((TextView) row.findViewById(R.id.m_mine_post_time)).setText(item.createTime);
        ((TextView) row.findViewById(R.id.m_mine_post_like_count)).setText(String.valueOf(item.likeCount));
        ((TextView) row.findViewById(R.id.m_mine_post_comment_count)).setText(String.valueOf(item.commentCount));
        ImageView image = row.findViewById(R.id.m_mine_post_image);
        image.setVisibility(Utils.isStringEmpty(item.imgs) ? View.GONE : View.VISIBLE);
        if (!Utils.isStringEmpty(item.imgs)) {
            image(image, item.imgs);
        }
    }

    /**
     * Post rows of a RecyclerView; a tap opens the post. The rows take their item when bound, so
     * a list that adds rows of its own (IRecyclerView's header) doesn't shift them.
     */
    public static class PostAdapter extends BaseQuickAdapter<FreshNewItem, BaseViewHolder> {

        public PostAdapter() {
            super(R.layout.item_mine_post, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshNewItem item) {
            bindPost(helper.itemView, item);
            helper.itemView.setOnClickListener(v -> openPost(v.getContext(), item));
        }
    }

    /** Post rows of a ListView (header and footer rows aside); a tap opens the post. */
    public static class PostListAdapter extends BaseAdapter {
        private final List<FreshNewItem> mData;

        public PostListAdapter(List<FreshNewItem> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public FreshNewItem getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_post, parent, false);
            FreshNewItem item = mData.get(position);
            bindPost(row, item);
            row.setOnClickListener(v -> openPost(v.getContext(), item));
            return row;
        }
    }

    /** Stuff in a grid: its picture and title; a tap opens it (rows take their item as PostAdapter's). */
    public static class StuffAdapter extends BaseQuickAdapter<FreshNewItem, BaseViewHolder> {

        public StuffAdapter() {
            super(R.layout.item_mine_stuff, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshNewItem item) {
            helper.setText(R.id.m_mine_stuff_title, Utils.isStringEmpty(item.title) ? item.contentText : item.title);
            image(helper.getView(R.id.m_mine_stuff_image), item.imgs);
            helper.itemView.setOnClickListener(v -> openPost(v.getContext(), item));
        }
    }
}
