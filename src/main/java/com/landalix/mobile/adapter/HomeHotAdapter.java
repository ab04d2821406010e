/*
 * Holds the caller's list rather than a copy, so changes to it show after notifyDataSetChanged.
 * getView reuses convertView but looks its views up on every call. It then rebinds the nickname,
 * avatar and tap target for the position. The avatar URL is Constants.IMAGE_LOAD_HEADER joined
 * with the user's photo path, with default_head_ shown while loading and on failure.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landalix.mobile.R;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.utils.Constants;

import java.util.List;

/**
 * The users recommended to follow, in a grid (item_home_hot): avatar over nickname; a tap opens
 * the user's page.
 */
public class HomeHotAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FriendsItem> mList;

    public HomeHotAdapter(Context context, List<FriendsItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FriendsItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused whole, so every field below is rewritten to keep no earlier
        // user's data on screen.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_home_hot, parent, false);
        final FriendsItem item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(item.nickname);
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.photo).placeholder(R.mipmap.default_head_)
                .error(R.mipmap.default_head_).circleCrop().into((ImageView) view.findViewById(R.id.iv_head_icon));
        // The listener is replaced on each bind, so a recycled row opens the user it now shows,
        // identified by uuid under "other_user_id".
        view.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OthersActivity.class).putExtra("other_user_id", item.uuid)));
        return view;
    }
}
