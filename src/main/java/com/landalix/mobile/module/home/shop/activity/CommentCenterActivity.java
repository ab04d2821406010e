/*
 * Sets up the comment centre screen. After the layout and the ButterKnife binding, it styles the
 * status bar, shows the user's photo and builds two tab pages from one title list. Each time the
 * screen resumes it asks the server for the user's comment list and writes the total into
 * tvMyCommentCount. Taps on the back, comment and order containers leave this screen or open
 * another one.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.mvp.utils.tablayout.SlidingTabLayout;
import com.landalix.mobile.module.home.shop.bean.ProductCommentByuserIdBean;
import com.landalix.mobile.module.home.shop.fragment.CommentCenterTabFragment;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.RoundImageView;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评价中心: the user's photo and how many comments they wrote (我的评价 opens them), 全部订单, and
 * the tabs 待评价 (received orders to evaluate) and 可追评 (comments that may get a follow-up).
 */
public class CommentCenterActivity extends MyBaseActivity {

    LinearLayout linBack;
    TextView tvTitle;
    RelativeLayout relBg;
    LinearLayout linAllComment;
    LinearLayout linAllOrder;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;
    RoundImageView ivPhoto;
    TextView tvMyCommentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_center);
        // Binding must follow setContentView so the views exist; every view used below depends on
        // it.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);

        tvTitle.setText("评价中心");
        relBg.setBackgroundColor(Color.WHITE);
        // The photo is loaded only when the stored path is non-empty; the path is appended to the
        // image header constant to form the address.
        String photo = UserInfoData.getInstance().getUserInfoItem().photo;
        if (!Utils.isStringEmpty(photo)) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + photo).into(ivPhoto);
        }

        // The first tab's title is also the "dpj" the tab fragments compare their title with.
        List<String> titles = Arrays.asList("待评价", "可追评");
        List<Fragment> fragments = new ArrayList<>();
        // Each tab fragment gets its own title plus the first title, so a fragment can tell
        // whether it is the first tab; for example, the second fragment gets (可追评, 待评价).
        for (String title : titles) {
            fragments.add(CommentCenterTabFragment.getFragment(title, titles.get(0)));
        }
        // titles and fragments share the same order, so tab i shows fragments.get(i).
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab layout reads the pager's adapter, so the adapter must be set first.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the count refreshes whenever the user comes back to this
        // screen from another one.
        requestMyCommentCount();
    }

    /** How many comments the user wrote (the total of their comment list). */
    private void requestMyCommentCount() {
        // Asks for page 0 with a page size of 1: only the total in the reply is used, so one item
        // is enough.
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentByuserId?pager=0&pageSize=1&userId="
                + UserInfoData.getInstance().getUserInfoItem().id);
        request.setMethod(HttpMethods.Post);
        // The session token comes from shared preferences and is empty when none is stored.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                ProductCommentByuserIdBean bean = new Gson().fromJson(s, ProductCommentByuserIdBean.class);
                // The code is compared as "1".equals, so a null code is a plain mismatch;
                // isDestroyed stops a late reply from writing to a finished screen.
                if ("1".equals(bean.getCode()) && bean.getData() != null && !isDestroyed()) {
                    tvMyCommentCount.setText(String.valueOf(bean.getData().getTotal_data()));
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    @Override
    public void onViewClicked(View view) {
        // Ids other than the three below are ignored.
        int id = view.getId();
        if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.lin_all_comment) {
            startActivity(new Intent(this, MyCommentActivity.class));
        } else if (id == R.id.lin_all_order) {
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("order", "0"));
        }
    }
}
