/*
 * Turns a store's category list into list rows, reusing row views and giving each row's grid a
 * fresh adapter over that parent's sub-categories along with the store's merId.
 */
package com.landalix.mobile.module.home.shop.adapter.shopkind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.CategoryBean;
import com.landalix.mobile.module.home.shop.view.MyGridView;

import java.util.List;

/**
 * Right-hand list of a store's categories: each row is a parent category's name over a grid of its
 * sub-categories (ShopHomeItemAdapter, which opens the store's product list of the one tapped).
 */
public class ShopHomeAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, not copied.
     */
    private final List<CategoryBean.DataBean> categories;
    /**
     * Passed unchanged to each grid adapter so a tap there stays within this store.
     */
    private final String merId;

    public ShopHomeAdapter(Context context, List<CategoryBean.DataBean> categories, String merId) {
        this.context = context;
        this.categories = categories;
        this.merId = merId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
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
        CategoryBean.DataBean category = categories.get(position);
        ((TextView) convertView.findViewById(R.id.blank)).setText(category.getParentCateName());
        MyGridView grid = convertView.findViewById(R.id.gridView);
        // Built anew on every bind because a reused row may still hold another category's grid.
        grid.setAdapter(new ShopHomeItemAdapter(context, category.getSonCategoryList(), merId));
        return convertView;
    }
}
