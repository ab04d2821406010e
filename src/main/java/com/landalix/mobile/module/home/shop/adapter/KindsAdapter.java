/*
 * Turns the list of top categories into rows for a list view, reusing row views and giving each
 * row's grid a fresh adapter over that category's entries.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CategorysLevelBean;
import com.landalix.mobile.module.home.shop.view.MyGridView;

import java.util.List;

/**
 * Right-hand list of the shop's categories: each row is a top category's name over a grid of its
 * categories (HomeItemAdapter, which opens the product list of the one tapped).
 */
public class KindsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, not copied. It must not be null, since getCount reads its size directly, and
     * later changes show only after notifyDataSetChanged.
     */
    private final List<CategorysLevelBean.DataBean> list;

    public KindsAdapter(Context context, List<CategorysLevelBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
        }
        CategorysLevelBean.DataBean category = list.get(position);
        ((TextView) convertView.findViewById(R.id.blank)).setText(category.getName());
        MyGridView grid = convertView.findViewById(R.id.gridView);
        // A new grid adapter on every bind, because a reused row may still show another category's
        // grid; getDataList is passed as is.
        grid.setAdapter(new HomeItemAdapter(context, category.getDataList()));
        return convertView;
    }
}
