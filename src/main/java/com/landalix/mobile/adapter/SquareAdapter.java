/*
 * Each post's bizType maps to one of six view types, which index both LAYOUTS and the holder
 * class. Every holder subclass aliases its layout-specific views onto the common Row fields, so
 * onBindViewHolder fills any kind of row through the same fields. browseCount, typeName, images
 * and more are null-checked, but the other Row fields are used without a check. A like is sent
 * through ForumDetailPresenter; on a server code "1" the item is updated in memory and its row
 * redrawn.
 */
package com.landalix.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.news.FullScreenImageActivity;
import com.landalix.mobile.activity.news.SelectEditOrDeleteNewsActivity;
import com.landalix.mobile.activity.news.ShareNewsPopupActivity;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailActivity;
import com.landalix.mobile.module.forum_detail.forum_detail.ForumDetailPresenter;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.parameter.ItemOperaApiParameter;
import com.landalix.mobile.net.parameter.LikeOperaApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.MarkView;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.ThreeGrideView;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The square's post rows, one layout a kind of post (bizType): 3 daily, 6 and 7 a place (food),
 * 5, 8 and 13 news, 4 a question (seek help), 1 stuff, any other a post. A row opens the forum
 * detail, its author's picture their page; like, share and (where there is one) the menu act in
 * place.
 */
public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.Row> {

    /**
     * These numbers double as indexes into LAYOUTS, so the constants and the array must stay in
     * the same order.
     */
    private static final int DAILY = 0, FOOD = 1, NEWS = 2, POST = 3, SEEK_HELP = 4, STUFF = 5;
    private static final int[] LAYOUTS = {R.layout.list_item_square_daily, R.layout.list_item_square_food,
            R.layout.list_item_square_news, R.layout.list_item_square_post, R.layout.list_item_square_seek_help,
            R.layout.list_item_square_stuff};

    /**
     * An Activity, as rows start activities from it and Glide loads with it.
     */
    private final Activity mContext;
    /**
     * The caller's list, held not copied; like() finds a row again by indexOf on it.
     */
    private final List<FreshNewItem> mList;

    public SquareAdapter(Activity context, List<FreshNewItem> list) {
        mContext = context;
        mList = list;
    }

    /** The views every kind of row has, under the names its binding gives them. */
    abstract static class Row extends RecyclerView.ViewHolder {
        RoundImageView head;
        TextView name;
        TextView time;
        TextView content;
        ThreeGrideView images;
        ImageView like;
        TextView likeNumber;
        TextView commentNumber;
        ImageView share;
        ImageView more;
        TextView browseCount;
        TextView typeName;
        TextView styleNameEn;
        View lineView;
        ImageView follow;
        ImageView neighbor;
        ImageView sex;

        Row(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderDaily extends Row {
        TextView user;
        ImageView image;
        TextView day;
        TextView week;
        TextView month;

        ViewHolderDaily(View itemView) {
            super(itemView);
            // Daily rows show the author in user, so it becomes the shared name field that
            // onBindViewHolder writes.
            name = user;
        }
    }

    static class ViewHolderFood extends Row {
        TextView likeText;
        ImageView commentImage;
        TextView commentText;
        ImageView shareImage;
        TextView location;
        ImageView locationImg;
        MarkView markView;
        TextView text;
        TextView opera;

        ViewHolderFood(View itemView) {
            // Food rows name their like count, comment count, share button and text differently;
            // aliasing them lets the shared bind code and the share listener use them.
            super(itemView);
            likeNumber = likeText;
            commentNumber = commentText;
            share = shareImage;
            content = text;
        }
    }

    static class ViewHolderNews extends Row {
        ViewHolderNews(View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderPost extends Row {
        TextView communityName;
        TextView postTitle;
        ThreeGrideView postImage;

        ViewHolderPost(View itemView) {
            super(itemView);
            // Post rows show the title as content and use their own image grid as images.
            content = postTitle;
            images = postImage;
        }
    }

    static class ViewHolderSeekHelp extends Row {
        ImageView seekHelpImage;
        TextView likeText;
        ImageView commentImage;
        TextView commentText;
        ImageView shareImage;
        ThreeGrideView threeGrideView;
        TextView text;
        LinearLayout imgNumLayout;
        TextView imgNum;
        TextView resolveStatusText;
        ImageView resolveStatusImg;

        ViewHolderSeekHelp(View itemView) {
            super(itemView);
            // Seek-help rows alias their like image, counters, share button, grid and text onto
            // the shared fields.
            like = seekHelpImage;
            likeNumber = likeText;
            commentNumber = commentText;
            share = shareImage;
            images = threeGrideView;
            content = text;
        }
    }

    static class ViewHolderStuff extends Row {
        TextView communityName;
        TextView price;

        ViewHolderStuff(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: bizType 7 gives FOOD (1), so list_item_square_food and ViewHolderFood; a
        // bizType with no case, such as 2, falls to POST.
        switch (mList.get(position).bizType) {
            case 3:
                return DAILY;
            case 6:
            case 7:
                return FOOD;
            case 5:
            case 8:
            case 13:
                return NEWS;
            case 4:
                return SEEK_HELP;
            case 1:
                return STUFF;
            default:
                return POST;
        }
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always one of the six constants from getItemViewType, each a valid index
        // into LAYOUTS.
        View view = LayoutInflater.from(mContext).inflate(LAYOUTS[viewType], parent, false);
        switch (viewType) {
            case DAILY:
                return new ViewHolderDaily(view);
            case FOOD:
                return new ViewHolderFood(view);
            case NEWS:
                return new ViewHolderNews(view);
            case SEEK_HELP:
                return new ViewHolderSeekHelp(view);
            case STUFF:
                return new ViewHolderStuff(view);
            default:
                return new ViewHolderPost(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        final FreshNewItem item = mList.get(position);
        // The body falls back to contentText when description is empty.
        String body = Utils.isStringEmpty(item.description) ? item.contentText : item.description;
        List<String> pictures = new ArrayList<>();
        // imgs is a comma-separated list of paths; each is trimmed and prefixed into a full URL,
        // so "a.jpg, b.jpg" gives two URLs ending in a.jpg and b.jpg, and an empty imgs gives
        // none.
        for (String img : Utils.isStringEmpty(item.imgs) ? new String[0] : item.imgs.split(",")) {
            pictures.add(Constants.IMAGE_LOAD_HEADER + img.trim());
        }
        row.name.setText(item.nickname);
        row.time.setText(Utils.getFormattedTimeString(item.createTime));
        // Post and seek-help rows show the title in content, and the other kinds show the body.
        row.content.setText(row instanceof ViewHolderPost || row instanceof ViewHolderSeekHelp ? item.title : body);
        row.likeNumber.setText(Utils.formateNumber(item.likeCount));
        row.commentNumber.setText(Utils.formateNumber(item.commentCount));
        row.like.setImageResource(item.isLike == 1 ? R.mipmap.iv_xihuan : R.mipmap.iv_no_xihuan);
        // The avatar prefers photo and falls back to avatar when photo is empty.
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + (Utils.isStringEmpty(item.photo) ? item.avatar : item.photo))
                .placeholder(R.mipmap.default_head_).error(R.mipmap.default_head_).into(row.head);
        if (row.browseCount != null) {
            row.browseCount.setText(Utils.formateNumber(item.browseCount));
        }
        if (row.typeName != null) {
            row.typeName.setText(item.tagName);
        }
        if (row.images != null) {
            row.images.setImages(pictures);
            // The full-screen viewer gets the raw, unprefixed paths split from imgs plus the
            // tapped index, not the prefixed URLs.
            row.images.setOnImageClickListener((index, urls) -> mContext.startActivity(new Intent(mContext, FullScreenImageActivity.class)
                    .putExtra("full_screen_images", item.imgs.split(",")).putExtra("full_screen_index", index)));
        }
        // Daily rows show only the first picture and hide the image view when there is none.
        if (row instanceof ViewHolderDaily) {
            ViewHolderDaily daily = (ViewHolderDaily) row;
            daily.image.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
            if (!pictures.isEmpty()) {
                Glide.with(mContext).load(pictures.get(0)).into(daily.image);
            }
            // "yyyy-MM-dd ...": the day and the month of the post
            String date = item.createTime == null ? "" : item.createTime;
            // A string shorter than 10 or 7 characters leaves the day or month blank instead of
            // throwing.
            daily.day.setText(date.length() >= 10 ? date.substring(8, 10) : "");
            daily.month.setText(date.length() >= 7 ? date.substring(5, 7) : "");
        } else if (row instanceof ViewHolderFood) {
            ((ViewHolderFood) row).location.setText(item.placeName);
        } else if (row instanceof ViewHolderSeekHelp) {
            ViewHolderSeekHelp seek = (ViewHolderSeekHelp) row;
            // The badge shows the total picture count but is visible only above 3: 5 pictures show
            // "5", and 3 show no badge.
            seek.imgNum.setText(String.valueOf(pictures.size()));
            seek.imgNumLayout.setVisibility(pictures.size() > 3 ? View.VISIBLE : View.GONE);
        }

        // Listeners are set again on every bind, so a recycled row acts on the post it now shows.
        row.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ForumDetailActivity.class)
                .putExtra("news_id", item.postUuid).putExtra("bizType", item.bizType)));
        row.head.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OthersActivity.class)
                .putExtra("other_user_id", item.userUuid)));
        row.share.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ShareNewsPopupActivity.class)
                .putExtra("news_item", item)));
        row.like.setOnClickListener(v -> like(item));
        if (row.more != null) {
            row.more.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SelectEditOrDeleteNewsActivity.class)
                    .putExtra("news_item", item)));
        }
    }

    /** Likes the post, or takes the like back, for the signed-in user. */
    private void like(final FreshNewItem item) {
        // When not signed in, the login screen opens and no request is sent.
        if (!LoginStateManager.isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // The request flips the current state: isLike 1 means liked, and any other value counts as
        // not liked.
        final boolean like = item.isLike != 1;
        // Like and unlike use different endpoints and parameters; only the like also sends the
        // bizType, as a string.
        ForumDetailPresenter.post(like ? "/api/posting/likePostInfo" : "/api/posting/cancelLikePostInfo",
                like ? new LikeOperaApiParameter("" + item.bizType, item.postUuid) : new ItemOperaApiParameter(item.postUuid),
                new MyHttpListener<String>(App.mContext) {
                    @Override
                    public void onSuccess(String data, Response<String> response) {
                        super.onSuccess(data, response);
                        ResponseData reply = new ResponseData(data);
                        // Only code "1" counts as success; any other reply shows the server's
                        // message and leaves the item unchanged.
                        if (!Utils.isStringEquals(reply.mCode, "1")) {
                            CommonToast.getInstance(reply.mMsg).show();
                            return;
                        }
                        item.isLike = like ? 1 : 0;
                        // The count moves by one and is floored at 0, so an unlike of a zero count
                        // stays 0.
                        item.likeCount = Math.max(0, item.likeCount + (like ? 1 : -1));
                        // The row is looked up again because the list may have changed during the
                        // request; if the item has left it, no row is redrawn.
                        int position = mList.indexOf(item);
                        if (position >= 0) {
                            notifyItemChanged(position);
                        }
                    }
                });
    }
}
