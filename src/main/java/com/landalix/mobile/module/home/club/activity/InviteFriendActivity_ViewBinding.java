/*
 * Wires InviteFriendActivity's views from its layout. Each required view is looked up by id under
 * the given root, cast to the field's type and assigned; a view that is absent or of another type
 * throws IllegalStateException with the quoted description. Six views send their clicks to the
 * activity's onViewClicked(View) through debouncing listeners. The binding keeps its own reference
 * to each of those six so that unbind can detach the listeners after the activity fields are
 * cleared. unbind works once: afterwards the binding holds no views, and a second call throws.
 */
package com.landalix.mobile.module.home.club.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalix.mobile.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; ivFBackView is the
     * only one with no matching activity field.
     */
    private View butCopyView;
    private View relFInviteCode1View;
    private View butOneGoView;
    private View butFiveGoView;
    private View butTenGoView;
    private View ivFBackView;

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // The default root is the window's decor view, so every id in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // view is reused for each clickable id: it is found once, cast into the field, remembered,
        // then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.but_copy, "field 'butCopy' and method 'onViewClicked'");
        target.butCopy = Utils.castView(view, R.id.but_copy, "field 'butCopy'", Button.class);
        butCopyView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished its main-loop turn, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_f_invite_code1, "field 'relFInviteCode1' and method 'onViewClicked'");
        target.relFInviteCode1 = Utils.castView(view, R.id.rel_f_invite_code1, "field 'relFInviteCode1'", RelativeLayout.class);
        relFInviteCode1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relFInviteCode2 = Utils.findRequiredViewAsType(source, R.id.rel_f_invite_code2, "field 'relFInviteCode2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.but_one_go, "field 'butOneGo' and method 'onViewClicked'");
        target.butOneGo = Utils.castView(view, R.id.but_one_go, "field 'butOneGo'", Button.class);
        butOneGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.butOneGoCyb = Utils.findRequiredViewAsType(source, R.id.but_one_go_cyb, "field 'butOneGoCyb'", Button.class);
        view = Utils.findRequiredView(source, R.id.but_five_go, "field 'butFiveGo' and method 'onViewClicked'");
        target.butFiveGo = Utils.castView(view, R.id.but_five_go, "field 'butFiveGo'", Button.class);
        butFiveGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.butFiveGoDmHb = Utils.findRequiredViewAsType(source, R.id.but_ten_go_dm_hb, "field 'butFiveGoDmHb'", Button.class);
        view = Utils.findRequiredView(source, R.id.but_ten_go, "field 'butTenGo' and method 'onViewClicked'");
        target.butTenGo = Utils.castView(view, R.id.but_ten_go, "field 'butTenGo'", Button.class);
        butTenGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.butTenGoHead = Utils.findRequiredViewAsType(source, R.id.but_five_go_head, "field 'butTenGoHead'", Button.class);
        target.tvOneNum = Utils.findRequiredViewAsType(source, R.id.tv_one_num, "field 'tvOneNum'", TextView.class);
        target.tvFiveNum = Utils.findRequiredViewAsType(source, R.id.tv_five_num, "field 'tvFiveNum'", TextView.class);
        target.tvTenNum = Utils.findRequiredViewAsType(source, R.id.tv_ten_num, "field 'tvTenNum'", TextView.class);
        // vOne, vFive and vTen are bound as plain View, with no cast.
        target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
        target.vFive = Utils.findRequiredView(source, R.id.v_five, "field 'vFive'");
        target.vTen = Utils.findRequiredView(source, R.id.v_ten, "field 'vTen'");
        target.tvCyb = Utils.findRequiredViewAsType(source, R.id.tv_cyb, "field 'tvCyb'", TextView.class);
        target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        // The back icon is looked up only for its click and has no field, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_f_back, "method 'onViewClicked'");
        ivFBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // The null check makes unbind one-shot: the first call nulls target, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInviteCode = null;
        target.butCopy = null;
        target.relFInviteCode1 = null;
        target.relFInviteCode2 = null;
        target.butOneGo = null;
        target.butOneGoCyb = null;
        target.butFiveGo = null;
        target.butFiveGoDmHb = null;
        target.butTenGo = null;
        target.butTenGoHead = null;
        target.tvOneNum = null;
        target.tvFiveNum = null;
        target.tvTenNum = null;
        target.vOne = null;
        target.vFive = null;
        target.vTen = null;
        target.tvCyb = null;
        target.tvHb = null;
        target.tvHead = null;

        // Listeners are removed through the binding's own references because the activity fields
        // were already set to null above.
        butCopyView.setOnClickListener(null);
        butCopyView = null;
        relFInviteCode1View.setOnClickListener(null);
        relFInviteCode1View = null;
        butOneGoView.setOnClickListener(null);
        butOneGoView = null;
        butFiveGoView.setOnClickListener(null);
        butFiveGoView = null;
        butTenGoView.setOnClickListener(null);
        butTenGoView = null;
        ivFBackView.setOnClickListener(null);
        ivFBackView = null;
    }
}
