/*
 * Notices split in two by fromUserUuid: a non-empty one marks a user's action and shows the
 * nickname, action word and avatar, while an empty one shows the title with no action and no
 * avatar. getView sets every field on each bind, since a recycled row may have shown the other
 * kind. The action word comes from action, which maps noticeType to a string resource.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;

import java.util.List;

/**
 * Rows of the message lists: who did what (a comment 1, like 2, follow 4, reply 5) with the
 * comment's text or the post's title, or a system message's, warning's or winning's title and
 * text; and when. The row id is the position, as the lists index the adapter by it.
 */
public class UserNoticesAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<NoticeItem> mList;

    public UserNoticesAdapter(Context context, List<NoticeItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public NoticeItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_user_notice, parent, false);
        NoticeItem item = getItem(position);
        // Example: a notice with fromUserUuid set and noticeType 2 shows the nickname with
        // messages_notice_like, while one with an empty fromUserUuid shows its title and a blank
        // action.
        boolean fromUser = !Utils.isStringEmpty(item.fromUserUuid);
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(fromUser ? item.nickname : item.title);
        ((TextView) view.findViewById(R.id.tv_action)).setText(fromUser ? action(item.noticeType) : "");
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(item.contentText);
        // A notice with no text collapses the content line rather than leaving an empty gap.
        content.setVisibility(Utils.isStringEmpty(item.contentText) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_time)).setText(Utils.getFormattedTimeString(item.createTime));
        ImageView photo = view.findViewById(R.id.iv_photo);
        photo.setVisibility(fromUser ? View.VISIBLE : View.GONE);
        // Glide loads only when the user has a photo; otherwise clear cancels any load started for
        // this recycled view, so an old avatar cannot replace the default set next.
        if (fromUser && !Utils.isStringEmpty(item.photo)) {
            Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo)
                    .placeholder(R.mipmap.default_head_).circleCrop().into(photo);
        } else {
            Glide.with(mContext).clear(photo);
            photo.setImageResource(R.mipmap.default_head_);
        }
        return view;
    }

    /**
     * Types without a case, such as 3, give "", so the row shows no action word.
     */
    private String action(int noticeType) {
        switch (noticeType) {
            case 1:
                return mContext.getString(R.string.messages_notice_comment);
            case 2:
                return mContext.getString(R.string.messages_notice_like);
            case 4:
                return mContext.getString(R.string.messages_notice_follow);
            case 5:
                return mContext.getString(R.string.messages_notice_reply);
            default:
                return "";
        }
    }
}
