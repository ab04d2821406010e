/*
 * Finds the search image, the IRecyclerView list, a LinearLayout, the selected-name text and the
 * select triangle in a given view tree and assigns them to NewsFragment fields. Clicks on the
 * search image, the name and the triangle all go to onViewClicked. The only constructor takes the
 * root view explicitly, so the caller must pass an already-inflated tree. unbind() undoes
 * everything exactly once.
 */
package com.landalix.mobile.module.news.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.base.irecyclerview.IRecyclerView;
import com.landalix.mobile.R;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null also marks the binding as released.
     */
    private NewsFragment target;

    /**
     * These views are kept only so unbind() can detach their listeners.
     */
    private View view7f090657;
    private View view7f090659;
    private View view7f090658;

    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in source; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.m_main_news_search_image, "field 'mMainNewsSearchImage' and method 'onViewClicked'");
        target.mMainNewsSearchImage = Utils.castView(view, R.id.m_main_news_search_image, "field 'mMainNewsSearchImage'", ImageView.class);
        view7f090657 = view;
        // The debouncing listener ignores repeated taps that come in quick succession, so one
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners share one method, so the fragment must distinguish them by
                // the clicked view p0.
                target.onViewClicked(p0);
            }
        });
        // The list and the LinearLayout get no listener, so unbind() only clears their fields.
        target.mMainNewsList = Utils.findRequiredViewAsType(source, R.id.m_main_news_list, "field 'mMainNewsList'", IRecyclerView.class);
        target.mMainNewsNullLp = Utils.findRequiredViewAsType(source, R.id.m_main_news_null_lp, "field 'mMainNewsNullLp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_main_news_selected_name, "field 'mMainNewsSelectedName' and method 'onViewClicked'");
        target.mMainNewsSelectedName = Utils.castView(view, R.id.m_main_news_selected_name, "field 'mMainNewsSelectedName'", TextView.class);
        view7f090659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_main_news_select_triangle, "field 'mMainNewsSelectTriangle' and method 'onViewClicked'");
        target.mMainNewsSelectTriangle = Utils.castView(view, R.id.m_main_news_select_triangle, "field 'mMainNewsSelectTriangle'", ImageView.class);
        view7f090658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // Calling unbind() a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainNewsSearchImage = null;
        target.mMainNewsList = null;
        target.mMainNewsNullLp = null;
        target.mMainNewsSelectedName = null;
        target.mMainNewsSelectTriangle = null;

        // Removing the listeners drops their references back to the fragment.
        view7f090657.setOnClickListener(null);
        view7f090657 = null;
        view7f090659.setOnClickListener(null);
        view7f090659 = null;
        view7f090658.setOnClickListener(null);
        view7f090658 = null;
    }
}
