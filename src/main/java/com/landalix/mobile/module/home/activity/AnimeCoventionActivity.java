/*
 * Shows the same event header as the post screen, taking the image, title, start and end times and
 * price from Intent string extras. Below it are five tabs whose pages come from
 * AnimeCoventionTabFragment and are handed, with their titles, to MyPagerAdapter. A page listener
 * resizes the tab titles so the selected one is larger, and the first tab is sized by hand after
 * the tab strip is attached. The back icon finishes the activity and the add icon shows a popup at
 * the bottom.
 */
package com.landalix.mobile.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.AnimeCoventionTabFragment;
import com.landalix.mobile.module.home.HomeTabFragment;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.utils.Constants;
import com.flyco.tablayout.SlidingTabLayout;

import crossoverone.statuslib.StatusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AnimeCoventionActivity extends MyBaseActivity {

    /**
     * Tab titles, also passed to AnimeCoventionTabFragment.getFragment so each page is built from
     * its title text. They are public and not final, so other code can reassign them before
     * onCreate reads them.
     */
    public static String NEWEST = "最新";
    public static String EXPAND_COLUMN = "扩列";
    public static String GROUP = "组团";
    public static String ABOUT_BEAT = "约拍";
    public static String MAKEUP_GIRL = "妆娘";

    @BindView(R.id.iv_back_animeCovention)
    ImageView ivBackAnimeCovention;
    @BindView(R.id.iv_img_animeCovention)
    ImageView ivImgAnimeCovention;
    @BindView(R.id.tv_title_animeCovention)
    TextView tvTitleAnimeCovention;
    @BindView(R.id.tv_time_animeCovention)
    TextView tvTimeAnimeCovention;
    @BindView(R.id.tv_price_animeCovention)
    TextView tvPriceAnimeCovention;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout animeCoventionTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager animeCoventionViewPager;

    /**
     * Titles in tab order; the fragment list in onCreate is built from it in the same order.
     */
    ArrayList<String> mFragmentTitle = new ArrayList<>();
    /**
     * Popup and its inflated view from the latest add click; each click replaces both.
     */
    private PopupWindow popWnd;
    private int position;
    private View contentView;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anime_covention);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this,
                Color.parseColor("#FFFFFFFF"),
                Color.parseColor("#ffffff"));

        Intent intent=getIntent();
        String img=intent.getStringExtra(HomeTabFragment.IMG_ANIMECOVENTION);
        String title=intent.getStringExtra(HomeTabFragment.TITLE_ANIMECOVENTION);
        String startTime=intent.getStringExtra(HomeTabFragment.STARTTIME_ANIMECOVENTION);
        String endTime=intent.getStringExtra(HomeTabFragment.ENDTIME_ANIMECOVENTION);
        String price=intent.getStringExtra(HomeTabFragment.PRICE_ANIMECOVENTION);
        tvTitleAnimeCovention.setText(title);
        tvPriceAnimeCovention.setText("￥"+price);
        try {
            String dataStartTime=getDataToString(startTime);
            String dataEndTime=getDataToString(endTime);
            // With the end date formatted as yyyy年MM月dd日, substring(5,11) keeps its month, month
            // mark, day and day mark. The label reads the full start date, a dash, then that part.
            tvTimeAnimeCovention.setText(dataStartTime+"-"+dataEndTime.substring(5,11));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + img).into(ivImgAnimeCovention);
        mFragmentTitle.add(NEWEST);
        mFragmentTitle.add(EXPAND_COLUMN);
        mFragmentTitle.add(GROUP);
        mFragmentTitle.add(ABOUT_BEAT);
        mFragmentTitle.add(MAKEUP_GIRL);
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // One fragment per title, created in title order.
        for (int i = 0; i < mFragmentTitle.size(); i++) {
            mFragmentList.add(AnimeCoventionTabFragment.getFragment(mFragmentTitle.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle);
        // No offscreen page limit is set here, so the ViewPager default of one page on each side
        // applies.
        animeCoventionViewPager.setAdapter(myPagerAdapter);

        animeCoventionTabLayout.setIndicatorCornerRadius(2);
        animeCoventionTabLayout.setTextSelectColor(Color.parseColor("#333333"));
        animeCoventionTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        animeCoventionTabLayout.setIndicatorColor(Color.parseColor("#B422E4"));
        animeCoventionTabLayout.setIndicatorWidth(18);
        animeCoventionTabLayout.setIndicatorHeight(4);
        // setFillViewport(true) stretches the tab row to the strip's width when the tabs are
        // narrower. Scroll bars fade over 170 ms.
        animeCoventionTabLayout.setFillViewport(true);
        animeCoventionTabLayout.setScrollBarFadeDuration(170);
        animeCoventionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                position=i;
                // Each title is reset: 18sp for the selected index and 12sp for the others. Tab
                // clicks land here as well, through the pager.
                for (int a=0;a<mFragmentTitle.size();a++){
                    TextView titleView = animeCoventionTabLayout.getTitleView(a);
                    if (i==a)
                        titleView.setTextSize(18);
                    else
                        titleView.setTextSize(12);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        animeCoventionTabLayout.setViewPager(animeCoventionViewPager);
        // The initial page is not reported through onPageSelected, so the first tab is sized here,
        // after setViewPager has created the title views.
        TextView titleView = animeCoventionTabLayout.getTitleView(0);
        titleView.setTextSize(18);
    }

    @Override
    @OnClick({R.id.iv_back_animeCovention, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_animeCovention:
                finish();
                break;
            case R.id.iv_add:
                popupWindow();
                break;
        }
    }

    /**
     * Builds a fresh focusable, wrap-content PopupWindow on each call and wires its close icon to
     * dismiss it. It is shown with bottom gravity and no offset.
     */
    private void popupWindow() {
        contentView= LayoutInflater.from(this).inflate(R.layout.popup_anime_covention_post_item,null);
        popWnd=new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWnd.setContentView(contentView);
        //设置各个控件的点击响应
        popWnd.setWidth(ViewPager.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewPager.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
            }
        });
        popWnd.showAtLocation(contentView, Gravity.BOTTOM,0,0);
    }
    /**
     * Converts yyyy-MM-dd HH:mm:ss text to a date-only yyyy年MM月dd日 string. Malformed input throws
     * ParseException, which onCreate catches, leaving the time label unset.
     */
    public String getDataToString(String string) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf1.parse(string);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        string=sdf2.format(date);
        return string;
    }
}
