/*
 * Binds the stuff community popup's title text, its close image and its RecyclerView to activity
 * fields through ButterKnife lookups on a source view. Only the close image gets a click listener,
 * which forwards taps to the activity's onViewClicked. unbind clears the three fields and that
 * listener. It throws if bindings are already cleared.
 */
package com.landalix.mobile.module.popup.select_stuff_community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class SelectStuffCommunityActivity_ViewBinding implements Unbinder {
    private SelectStuffCommunityActivity target;

    private View mSelectStuffCommunityCloseImageView;

    public SelectStuffCommunityActivity_ViewBinding(SelectStuffCommunityActivity target) {
        // The decor view is only a usable lookup root once the activity's content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectStuffCommunityActivity_ViewBinding(final SelectStuffCommunityActivity target, View source) {
        this.target = target;

        target.mSelectStuffCommunityTitle = Utils.findRequiredViewAsType(source, R.id.m_select_stuff_community_title, "field 'mSelectStuffCommunityTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.m_select_stuff_community_close_image, "field 'mSelectStuffCommunityCloseImage' and method 'onViewClicked'");
        target.mSelectStuffCommunityCloseImage = Utils.castView(view, R.id.m_select_stuff_community_close_image, "field 'mSelectStuffCommunityCloseImage'", ImageView.class);
        // Only the close image needs its view kept, since it is the only view here whose listener
        // must be removed on unbind.
        mSelectStuffCommunityCloseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The RecyclerView is only located and assigned. Its adapter and layout manager must be
        // set by the activity.
        target.mSelectStuffCommunityListView = Utils.findRequiredViewAsType(source, R.id.m_select_stuff_community_list_view, "field 'mSelectStuffCommunityListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectStuffCommunityActivity target = this.target;
        // Clearing target before the fields makes any later unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectStuffCommunityTitle = null;
        target.mSelectStuffCommunityCloseImage = null;
        target.mSelectStuffCommunityListView = null;


        mSelectStuffCommunityCloseImageView.setOnClickListener(null);
        mSelectStuffCommunityCloseImageView = null;


    }
}
