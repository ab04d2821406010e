/*
 * Builds the mine tab from a fixed layout plus rows inflated in code, and keeps it in step with
 * the login state. createView injects the MinePresenter, wires the card and builds every entry row
 * through entry(), which also records each red dot by name in mDots and returns a row's value
 * text. Each time the page becomes visible, refresh() either clears it to the logged-out look or
 * paints the cached user at once and asks the presenter for the card, dots and points. Their
 * replies come back through the MineContract.View methods. Every tap goes through open(), which
 * swaps in the log-in screen while no one is signed in.
 */
package com.landalix.mobile.module.mine.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.landalix.mobile.R;
import com.landalix.mobile.activity.mine.MineWelfareActivity;
import com.landalix.mobile.activity.mine.MyCollectionActivity;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.activity.FollowClubAndUserActivity;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity;
import com.landalix.mobile.module.home.club.activity.InviteFriendActivity3;
import com.landalix.mobile.module.home.club.activity.PendantSettingActivity;
import com.landalix.mobile.module.home.shop.activity.CommentCenterActivity;
import com.landalix.mobile.module.home.shop.activity.MyFollowOrShopActivity;
import com.landalix.mobile.module.home.shop.activity.ShoppingActivity;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.module.mine.change_community.ChangeCommunityActivity;
import com.landalix.mobile.module.mine.change_head_icon.ChangeHeadIconActivity;
import com.landalix.mobile.module.mine.daily_tasks.DailytasksActivity;
import com.landalix.mobile.module.mine.exchange_mall.ExchangeMallDetailActivity;
import com.landalix.mobile.module.mine.friends.MyFriendsActivity;
import com.landalix.mobile.module.mine.my_order.MyOrderListActivity;
import com.landalix.mobile.module.mine.my_publish.MinePublishActivity;
import com.landalix.mobile.module.mine.newbie_task.NewbietaskActivity;
import com.landalix.mobile.module.mine.sign_tasks.SignInActivity;
import com.landalix.mobile.module.mine.welfare_and_activity.MyActivityAndWelfareActivity;
import com.landalix.mobile.module.popup.mine_center_guide.MineCenterGuideActivity;
import com.landalix.mobile.module.settings.about.AboutActivity;
import com.landalix.mobile.module.settings.bind_phone.BindPhoneActivity;
import com.landalix.mobile.module.settings.change_name.ChangeNameActivity;
import com.landalix.mobile.module.settings.help.HelpActivity;
import com.landalix.mobile.module.settings.message_setting.MessageSettingActivity;
import com.landalix.mobile.module.settings.reset_password.ResetPasswordActivity;
import com.landalix.mobile.module.settings.select_sex.SelectSexPopActivity;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The mine tab: the signed-in user's card (photo, nickname, community, points) and one entry to
 * each of the user's own screens, with their red dots; log out at the bottom. Logged out, the card
 * and every entry open the log-in screen. The first open shows the mine page guide.
 */
public class MineFragmentNew extends LazyLoadBaseFragment implements MineContract.View {

    /**
     * Filled by the Dagger component in createView; the click listeners and refresh use it, so
     * none of them may run before injection.
     */
    @Inject
    MinePresenter mPresenter;

    private ImageView mHead;
    private TextView mName;
    private TextView mCommunity;
    private TextView mPoints;
    /**
     * Value texts on the right of three settings rows, returned by entry(); showUserInfo fills
     * them and showLoggedOut blanks them.
     */
    private TextView mNameValue;
    private TextView mSexValue;
    private TextView mPhoneValue;
    /**
     * Visible only while signed in: showUserInfo shows it and showLoggedOut hides it.
     */
    private View mLogout;

    /** The red dot of each entry that has one, by the dot's name in the server's reply. */
    private final Map<String, View> mDots = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void createView() {
        super.createView();
        // Injection comes first, because the log-out listener below and every later refresh reach
        // mPresenter.
        DaggerMinePresenterComponent.builder().minePresenterModule(new MinePresenterModule(this)).build().inject(this);

        mHead = mRootView.findViewById(R.id.m_mine_head);
        mName = mRootView.findViewById(R.id.m_mine_name);
        mCommunity = mRootView.findViewById(R.id.m_mine_community);
        mPoints = mRootView.findViewById(R.id.m_mine_points);
        mLogout = mRootView.findViewById(R.id.m_mine_logout);
        // Only a logged-out tap does anything here. The head and community have their own
        // listeners, and those also go through open(), so a logged-out tap on them opens the
        // log-in screen too.
        mRootView.findViewById(R.id.m_mine_card).setOnClickListener(v -> {
            if (!LoginStateManager.isLogin()) {
                open(LoginActivity.class);
            }
        });
        mHead.setOnClickListener(v -> open(ChangeHeadIconActivity.class));
        mCommunity.setOnClickListener(v -> open(ChangeCommunityActivity.class));
        mLogout.setOnClickListener(v -> mPresenter.logOut());

        // One line per screen; a screen that comes later is one more line in its group.
        ViewGroup mine = mRootView.findViewById(R.id.m_mine_entries);
        // signDot is the only dot name registered, so showUserDots only ever touches this row's
        // dot.
        entry(mine, "每日签到", SignInActivity.class, "signDot");
        entry(mine, "邀请好友", InviteFriendActivity3.class, null);
        entry(mine, "邀请奖励", InviteFriendActivity.class, null);
        entry(mine, "头像挂件", PendantSettingActivity.class, null);
        entry(mine, "我的关注", MyFriendsActivity.class, null);
        entry(mine, "关注的社团", FollowClubAndUserActivity.class, null);
        // Both lists use the same screen: with this extra, MyFriendsPresenter.initData picks the
        // fans list, and without it the follows.
        Bundle fans = new Bundle();
        fans.putString(MyFriendsActivity.EXTRA_TYPE, MyFriendsActivity.TYPE_FANS);
        entry(mine, "我的粉丝", MyFriendsActivity.class, null, fans);
        entry(mine, "我的发布", MinePublishActivity.class, null);
        // EXTRA_TAB opens the publish screen on its liked tab rather than its default.
        Bundle likes = new Bundle();
        likes.putInt(MinePublishActivity.EXTRA_TAB, MinePublishActivity.TAB_LIKE);
        entry(mine, "我的喜欢", MinePublishActivity.class, null, likes);
        entry(mine, "我的收藏", MyCollectionActivity.class, null);
        entry(mine, "我的福利", MineWelfareActivity.class, null);
        entry(mine, "我的活动与福利", MyActivityAndWelfareActivity.class, null);
        entry(mine, "积分订单", MyOrderListActivity.class, null);
        entry(mine, "每日任务", DailytasksActivity.class, null);
        entry(mine, "新手任务", NewbietaskActivity.class, null);
        entry(mine, "购物", ShoppingActivity.class, null);
        entry(mine, "评价中心", CommentCenterActivity.class, null);
        entry(mine, "关注的店家", MyFollowOrShopActivity.class, null);
        Bundle mall = new Bundle();
        // The mall is a web page, and its address is the web detail base with the mall page path
        // appended, passed as open_url.
        mall.putString("open_url", ApiContant.WEB_DETAIL_VIEW_URL + "cyplus-share/mall.html");
        entry(mine, "积分商城", ExchangeMallDetailActivity.class, null, mall);

        ViewGroup settings = mRootView.findViewById(R.id.m_mine_settings);
        entry(settings, "更换头像", ChangeHeadIconActivity.class, null);
        // Only the nickname, sex and phone rows keep their value views; the other rows ignore what
        // entry returns.
        mNameValue = entry(settings, "修改昵称", ChangeNameActivity.class, null);
        mSexValue = entry(settings, "性别", SelectSexPopActivity.class, null);
        entry(settings, "修改密码", ResetPasswordActivity.class, null);
        mPhoneValue = entry(settings, "更换手机号", BindPhoneActivity.class, null);
        entry(settings, "切换小区", ChangeCommunityActivity.class, null);
        entry(settings, "消息通知", MessageSettingActivity.class, null);
        entry(settings, "帮助", HelpActivity.class, null);
        entry(settings, "关于我们", AboutActivity.class, null);
    }

    /**
     * Adds a row that opens the screen (the log-in screen when logged out) and returns the text on
     * its right; dot names the row's red dot in the dots reply, or is null.
     */
    private TextView entry(ViewGroup group, String title, Class<?> screen, String dot) {
        return entry(group, title, screen, dot, null);
    }

    /** As above; the extras (or null) go with the screen's intent. */
    private TextView entry(ViewGroup group, String title, Class<?> screen, String dot, Bundle extras) {
        // With attachToRoot false, the row takes the group's layout params but is attached only by
        // the addView below. Attaching it in inflate as well would give it a parent twice.
        View row = LayoutInflater.from(group.getContext()).inflate(R.layout.item_mine_entry, group, false);
        ((TextView) row.findViewById(R.id.m_mine_entry_title)).setText(title);
        if (dot != null) {
            // A later row with the same dot name would replace this one in the map, so each name
            // must belong to one row.
            mDots.put(dot, row.findViewById(R.id.m_mine_entry_dot));
        }
        // screen and extras are captured now, but open() checks the login state at tap time. A row
        // built while logged out therefore opens its own screen once the user has logged in.
        row.setOnClickListener(v -> open(screen, extras));
        group.addView(row);
        return row.findViewById(R.id.m_mine_entry_value);
    }

    private void open(Class<?> screen) {
        open(screen, null);
    }

    private void open(Class<?> screen, Bundle extras) {
        // The target is chosen on each tap: the requested screen when signed in, LoginActivity
        // when not.
        Intent intent = new Intent(getActivity(), LoginStateManager.isLogin() ? screen : LoginActivity.class);
        // The extras belong to the target screen, so they are left off the log-in intent.
        if (extras != null && LoginStateManager.isLogin()) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void lazyLoad() {
        // The guide opens on the lazy load while the mine_center_has_guide flag is still false;
        // this class only reads the flag and never writes it.
        if (!SharedPreferencesManager.getBoolean("common_setting", "mine_center_has_guide", false)) {
            startActivity(new Intent(getActivity(), MineCenterGuideActivity.class));
        }
    }

    /**
     * Each time the page shows (also back from a settings screen): what is known at once, then
     * the server's card, dots and points.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while this tab is hidden behind another. The hidden check keeps a
        // background tab from sending requests, and onHiddenChanged covers the tab being shown
        // again.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // When logged out, no request is sent at all; the page is only cleared to its log-in look.
        if (!LoginStateManager.isLogin()) {
            showLoggedOut();
            return;
        }
        // The cached user is painted at once, so the card isn't blank while the three requests
        // run. requestUserInfo's reply later replaces it and refreshes the cache.
        showUserInfo(UserInfoData.getInstance().getUserInfoItem());
        mPresenter.requestUserInfo();
        mPresenter.requestUserInfoDot();
        mPresenter.requestUserScored();
    }

    @Override
    public void showUserInfo(UserInfoItem item) {
        // An empty photo loads null. Both the placeholder and the error image are the default
        // head, so a user without a photo, or a failed load, shows the default head. Otherwise the
        // photo's path is appended to the image host prefix.
        Glide.with(this).load(Utils.isStringEmpty(item.photo) ? null : Constants.IMAGE_LOAD_HEADER + item.photo)
                .placeholder(R.mipmap.default_head_).error(R.mipmap.default_head_).into(mHead);
        mName.setText(item.nickname);
        mCommunity.setText(Utils.isStringEmpty(item.communityName) ? "选择小区" : item.communityName);
        mNameValue.setText(item.nickname);
        // A sex code of 1 or 2 picks its label; any other value, null included, shows the not-set
        // label.
        mSexValue.setText("1".equals(item.sex) ? "男" : "2".equals(item.sex) ? "女" : "未设置");
        // An 11-character number keeps its first three and last four characters, so 12345678901
        // becomes 123****8901. A number of any other length shows as stored.
        mPhoneValue.setText(item.mobile.length() == 11 ? item.mobile.substring(0, 3) + "****" + item.mobile.substring(7) : item.mobile);
        mLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserDots(Map<String, Integer> dots) {
        // The loop walks the page's own dots, not the reply, so the page ignores names it doesn't
        // know. A dot that is missing from the reply or has a count of 0 is hidden: {signDot=2}
        // shows the sign-in dot and {signDot=0} hides it.
        for (Map.Entry<String, View> dot : mDots.entrySet()) {
            Integer count = dots.get(dot.getKey());
            dot.getValue().setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showUserScored(int integral) {
        mPoints.setText("积分 " + integral);
    }

    @Override
    public void showLoggedOut() {
        // Clears everything that showUserInfo, showUserScored and showUserDots set, so nothing of
        // the last user stays on the page.
        mHead.setImageResource(R.mipmap.default_head_);
        mName.setText("点击登录");
        mCommunity.setText("");
        mPoints.setText("");
        mNameValue.setText("");
        mSexValue.setText("");
        mPhoneValue.setText("");
        mLogout.setVisibility(View.GONE);
        for (View dot : mDots.values()) {
            dot.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getDefaultContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        // The view is detached before teardown so the presenter's listeners drop any reply that
        // lands after the page is gone.
        mPresenter.detachView();
        super.onDestroy();
    }
}
