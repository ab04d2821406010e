/*
 * Shows the caller's community list as rows of name and address using the holder pattern: an
 * inflated row keeps its two text views in its tag, so a recycled row skips findViewById. The list
 * is held, not copied, so after the caller changes it this adapter needs notifyDataSetChanged.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.CommunityItem;

import java.util.List;

/**
 * 搜索小区列表：小区名称和地址
 */
public class SearchCommunityAdapter extends BaseAdapter {

    private final List<CommunityItem> mList;
    private final LayoutInflater mInflater;

    public SearchCommunityAdapter(Context context, List<CommunityItem> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommunityItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when none is recycled; its holder is stored with setTag, and the
        // else branch reads it back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_search_community, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.m_search_community_item_name);
            holder.address = convertView.findViewById(R.id.m_search_community_item_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CommunityItem item = mList.get(position);
        holder.name.setText(item.name);
        holder.address.setText(item.address);
        return convertView;
    }

    /**
     * Per-row cache of the two views that getView writes, filled once when the row is inflated.
     */
    private static class ViewHolder {
        TextView name;
        TextView address;
    }
}
