/*
 * Binds ClubDedailsActivity's sixteen view fields to views found in its window. It routes taps on
 * the club area, the sign-in button and the back area to the activity's onViewClicked, passing the
 * tapped view so the handler can switch on its id. unbind reverses this: it nulls every field,
 * detaches the three listeners and rejects a second call. A lookup fails with a message naming the
 * field if a required view is missing or has the wrong type.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class ClubDedailsActivity_ViewBinding implements Unbinder {
    private ClubDedailsActivity target;

    /**
     * The three clickable views are held here so that unbind can remove their listeners, even
     * after the activity's fields have been nulled.
     */
    private View linClubView;
    private View tvSignView;
    private View linBackView;

    /**
     * The activity's decor view is the search root, so the content view must already be set when
     * this constructor runs.
     */
    public ClubDedailsActivity_ViewBinding(ClubDedailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClubDedailsActivity_ViewBinding(final ClubDedailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.tvClubName = Utils.findRequiredViewAsType(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_club_name, "field 'tvClubName'", TextView.class);
        target.tvAddClub = Utils.findRequiredViewAsType(source, R.id.tv_add_club, "field 'tvAddClub'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvMenber = Utils.findRequiredViewAsType(source, R.id.tv_menber, "field 'tvMenber'", TextView.class);
        target.tvSignNumer = Utils.findRequiredViewAsType(source, R.id.tv_sign_numer, "field 'tvSignNumer'", TextView.class);
        target.tvClubNotice = Utils.findRequiredViewAsType(source, R.id.tv_club_notice, "field 'tvClubNotice'", TextView.class);
        target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
        target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
        target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
        // Each clickable view is first fetched as a plain View and kept for unbind. Where the
        // activity has a field for it, the view is then cast into that field.
        View view;
        view = Utils.findRequiredView(source, R.id.lin_club, "field 'linClub' and method 'onViewClicked'");
        target.linClub = Utils.castView(view, R.id.lin_club, "field 'linClub'", RelativeLayout.class);
        linClubView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap does not sign in
        // twice or open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back area gets only a click handler. No activity field holds it, so linBackView is
        // the only reference to it.
        view = Utils.findRequiredView(source, com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, "method 'onViewClicked'");
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClubDedailsActivity target = this.target;
        // target is set to null on the first call, so a repeated unbind reaches this check and
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.relBg = null;
        target.ivHeadIcon = null;
        target.tvClubName = null;
        target.tvAddClub = null;
        target.tvContent = null;
        target.tvActivity = null;
        target.tvRank = null;
        target.tvMenber = null;
        target.tvSignNumer = null;
        target.tvClubNotice = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivPhoto3 = null;
        target.linClub = null;
        target.tvSign = null;

        // Listeners are removed through the kept views because the activity's fields were already
        // cleared above, and the back area never had a field.
        linClubView.setOnClickListener(null);
        linClubView = null;
        tvSignView.setOnClickListener(null);
        tvSignView = null;
        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
