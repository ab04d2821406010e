/*
 * Serves a ViewPager from ready-made ImageViews. A page is added to the pager when needed and
 * removed when it leaves, and the view itself is the key that ties a page to its position.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a product's pictures: one ImageView a page, made by the caller.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final ArrayList<ImageView> ivGoodsList;
    private final Context context;

    public ViewPagerAdapter(Context context, ArrayList<ImageView> ivGoodsList) {
        this.context = context;
        this.ivGoodsList = ivGoodsList;
    }

    @Override
    public int getCount() {
        return ivGoodsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key from instantiateItem is the page view, so a view matches only its own key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = ivGoodsList.get(position);
        // An ImageView can have only one parent, so destroyItem must remove a view before its
        // position is instantiated again, or addView throws.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
