/*
 * Finds the contact search screen's views under a root view and stores them in
 * SearchCommunityContactsActivity fields. It also sends clicks on the cancel text to the
 * activity's onViewClicked. Each lookup throws as soon as an id is missing or a view has the wrong
 * type. unbind nulls the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.landalix.mobile.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.ClearEditText;

public class SearchCommunityContactsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, set to null by unbind so that a repeated unbind can be detected.
     */
    private SearchCommunityContactsActivity target;

    /**
     * Keeps the cancel view so unbind can still remove its listener after the activity field is
     * nulled.
     */
    private View view7f0906fb;

    public SearchCommunityContactsActivity_ViewBinding(SearchCommunityContactsActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchCommunityContactsActivity_ViewBinding(final SearchCommunityContactsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_search_community_contacts_cancel, "field 'mSearchCommunityContactsCancel' and method 'onViewClicked'");
        target.mSearchCommunityContactsCancel = Utils.castView(view, R.id.m_search_community_contacts_cancel, "field 'mSearchCommunityContactsCancel'", TextView.class);
        view7f0906fb = view;
        // The debouncing listener ignores further clicks until the main thread resets it, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchCommunityContactsSearchEdit = Utils.findRequiredViewAsType(source, R.id.m_search_community_contacts_search_edit, "field 'mSearchCommunityContactsSearchEdit'", ClearEditText.class);
        target.mSearchCommunityContactsTopLp = Utils.findRequiredViewAsType(source, R.id.m_search_community_contacts_top_lp, "field 'mSearchCommunityContactsTopLp'", RelativeLayout.class);
        target.mSearchCommunityContactsList = Utils.findRequiredViewAsType(source, R.id.m_search_community_contacts_list, "field 'mSearchCommunityContactsList'", RecyclerView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.m_imageView, "field 'mImageView'", ImageView.class);
        target.mSearchCommunityContactsNullLp = Utils.findRequiredViewAsType(source, R.id.m_search_community_contacts_null_lp, "field 'mSearchCommunityContactsNullLp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchCommunityContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.mSearchCommunityContactsCancel = null;
        target.mSearchCommunityContactsSearchEdit = null;
        target.mSearchCommunityContactsTopLp = null;
        target.mSearchCommunityContactsList = null;
        target.mImageView = null;
        target.mSearchCommunityContactsNullLp = null;

        // Detaches the anonymous listener, which holds a reference to the activity.
        view7f0906fb.setOnClickListener(null);
        view7f0906fb = null;
    }
}
