package com.landalix.mobile.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.CommentItem;
import com.landalix.mobile.net.bean.ReplyItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comments of a video in the pagers' comment dialog. The host's list holds the post's
 * comments and replies in the order written; each comment is a row with the replies of its
 * thread under it. A tap on a comment replies to it, a tap on a reply replies to that reply.
 */
public class VideoCommentAdapter extends BaseAdapter {

    /** The screen whose reply box the rows fill. */
    public interface Host {
        void repleyComment(CommentItem item);

        void replyReply(ReplyItem item);
    }

    private final Activity mActivity;
    private final List<CommentItem> mAll;
    private final List<CommentItem> mComments = new ArrayList<>();
    private final Map<String, List<ReplyItem>> mReplies = new HashMap<>();

    /**
     * @param host    the screen (a Host)
     * @param list    the host's comment list, read again on each notifyDataSetChanged
     * @param bizType the post's type (the rows look the same for every type)
     */
    public VideoCommentAdapter(Activity host, List<CommentItem> list, int bizType) {
        mActivity = host;
        mAll = list;
        group();
    }

    @Override
    public void notifyDataSetChanged() {
        group();
        super.notifyDataSetChanged();
    }

    /** Comments are the items replying to nothing in the list; a reply goes under its thread's comment. */
    private void group() {
        mComments.clear();
        mReplies.clear();
        Map<String, CommentItem> byUuid = new HashMap<>();
        for (CommentItem item : mAll) {
            byUuid.put(item.commentUuid, item);
        }
        for (CommentItem item : mAll) {
            CommentItem top = item;
            while (!Utils.isStringEmpty(top.parentCommentUuid) && byUuid.containsKey(top.parentCommentUuid)) {
                top = byUuid.get(top.parentCommentUuid);
            }
            if (top == item) {
                mComments.add(item);
            } else {
                mReplies.computeIfAbsent(top.commentUuid, k -> new ArrayList<>()).add(reply(item));
            }
        }
    }

    private static ReplyItem reply(CommentItem item) {
        ReplyItem reply = new ReplyItem();
        reply.commentUuid = item.commentUuid;
        reply.parentCommentUuid = item.parentCommentUuid;
        reply.userUuid = item.userUuid;
        reply.nickname = item.nickname;
        reply.sendUserUuid = item.sendUserUuid;
        reply.sendNickname = item.sendNickname;
        reply.toNickname = item.toNickname;
        reply.contentText = item.contentText;
        return reply;
    }

    @Override
    public int getCount() {
        return mComments.size();
    }

    @Override
    public CommentItem getItem(int position) {
        return mComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_video_comment, parent, false);
        CommentItem item = getItem(position);
        Glide.with(mActivity)
                .load(Constants.IMAGE_LOAD_HEADER + item.photo)
                .apply(new RequestOptions().placeholder(R.mipmap.default_head_).error(R.mipmap.default_head_).centerCrop())
                .into((ImageView) row.findViewById(R.id.iv_video_comment_head));
        ((TextView) row.findViewById(R.id.tv_video_comment_name)).setText(item.nickname);
        ((TextView) row.findViewById(R.id.tv_video_comment_text)).setText(item.contentText);
        ((TextView) row.findViewById(R.id.tv_video_comment_time)).setText(item.createTime);
        row.setOnClickListener(v -> ((Host) mActivity).repleyComment(item));

        List<ReplyItem> replies = mReplies.getOrDefault(item.commentUuid, new ArrayList<>());
        ComReplyAdapter replyAdapter = new ComReplyAdapter(mActivity, replies, R.layout.reply_item);
        replyAdapter.setOnCommentClickListenern((replyNickName, commentUuid, parentCommentUuid, index) ->
                ((Host) mActivity).replyReply(replies.get(index)));
        ListView replyList = row.findViewById(R.id.lv_video_comment_replies);
        replyList.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
        replyList.setAdapter(replyAdapter);
        return row;
    }
}
