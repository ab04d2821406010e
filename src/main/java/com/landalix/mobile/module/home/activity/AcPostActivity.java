/*
 * Shows a detail screen for one event, taking its image, title, start and end times and price from
 * Intent string extras, above five tabbed pages built by NewestFragment. The tab strip sits in
 * container_normal until the scroll view passes a 60dp threshold. It is then moved into
 * container_top so it stays pinned, and moved back once the scroll drops below the threshold. Two
 * page listeners share the scroll state: one enlarges the selected title, the other restores each
 * page's scroll offset, which onPageScrollStateChanged records in scrollMap as the user leaves a
 * page. Back closes the screen and the add button opens a popup at the bottom.
 */
package com.landalix.mobile.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.HomeTabFragment;
import com.landalix.mobile.module.home.fragment.NewestFragment;
import com.landalix.mobile.module.home.tl_vp.DpUtils;
import com.landalix.mobile.module.home.tl_vp.InterceptScrollView;
import com.landalix.mobile.utils.Constants;
import com.flyco.tablayout.SlidingTabLayout;

import crossoverone.statuslib.StatusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AcPostActivity extends MyBaseActivity{
    @BindView(R.id.top_info)
    LinearLayout topInfo;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_place)
    View viewPlace;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.container_normal)
    LinearLayout container_normal;
    @BindView(R.id.interceptScrollView)
    InterceptScrollView mScrollView;
    @BindView(R.id.container_top)
    LinearLayout container_top;
    /**
     * Drives the adapter's count and titles, the fragment creation loop and the text-size loop, so
     * all of these stay in step only if it is filled before setAdapter.
     */
    private ArrayList<String> titleList = new ArrayList<String>();
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentPagerAdapter mPageAdapter;
    /**
     * Last scroll Y for each page index; onCreate seeds 0 for every index, so the unboxing get
     * calls in onPageSelected find an entry for pages 0 to 4.
     */
    private ArrayMap<Integer, Integer> scrollMap = new ArrayMap<>();
    /**
     * True while the tab strip is a child of container_top; only the scroll listener changes it.
     */
    private boolean isTabLayoutSuspend;
    /**
     * Page whose offset is saved next; updated when a drag starts and when the pager settles on
     * another page.
     */
    private int currentTab = 0;
    /**
     * Latest scroll Y from the scroll listener; it is saved into scrollMap when leaving a page and
     * reused as-is while the strip is not pinned.
     */
    private int currentScrollY = 0;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_post);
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
            // getDataToString returns text shaped like yyyy年MM月dd日, where indexes 0-3 are the year
            // and 4 the year mark, so substring(5,11) keeps the six characters of month, month
            // mark, day and day mark. The label shows the full start date, a dash, then the end
            // month and day. A ParseException leaves the label unset.
            tvTimeAnimeCovention.setText(dataStartTime+"-"+dataEndTime.substring(5,11));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + img).into(ivImgAnimeCovention);
        titleList.clear();
        titleList.add("最新");
        titleList.add("扩列");
        titleList.add("组团");
        titleList.add("约拍");
        titleList.add("妆娘");
        fragmentList.clear();
        // One NewestFragment per title, created from the title text, so list index i matches title
        // i and scroll slot i.
        for (int i = 0; i < titleList.size(); i++) {
            scrollMap.put(i, 0);
            fragmentList.add(NewestFragment.getFragment(titleList.get(i)));
        }
        // The adapter reads both lists directly; getItemId returning the position gives each index
        // a stable fragment tag in FragmentPagerAdapter.
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getCount() {
                return titleList.size();
            }
        };
        mViewPager.setAdapter(mPageAdapter);
        // A limit equal to the page count keeps every page's fragment attached, so no page is
        // destroyed while it is off screen.
        mViewPager.setOffscreenPageLimit(titleList.size());

        mTabLayout.setIndicatorCornerRadius(2);
        mTabLayout.setTextSelectColor(Color.parseColor("#333333"));
        mTabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        mTabLayout.setIndicatorColor(Color.parseColor("#FF542B"));
        mTabLayout.setIndicatorWidth(18);
        mTabLayout.setIndicatorHeight(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int position;
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                position=i;
                // Each title is reset: 20sp for the selected index and 16sp for the rest. Tab
                // clicks reach here too, because the tab strip changes the pager's current item.
                for (int a=0;a<titleList.size();a++){
                    TextView titleView = mTabLayout.getTitleView(a);
                    if (i==a)
                        titleView.setTextSize(20);
                    else
                        titleView.setTextSize(16);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mScrollView.setScrollChangedListener(new InterceptScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored before the threshold checks, so the page listeners below read the latest
                // offset.
                currentScrollY = scrollY;
                // Checking getParent against the current container makes each move happen once per
                // threshold crossing rather than on every scroll event. A view can have only one
                // parent, so it is removed before addView.
                if (scrollY >= DpUtils.dp2px(AcPostActivity.this, 60) && mTabLayout.getParent() == container_normal) {//下滑到需要悬浮时，父容器该为topView
                    container_normal.removeView(mTabLayout);
                    container_top.addView(mTabLayout);
                    // INVISIBLE keeps viewPlace's space in the layout; GONE below drops that
                    // space.
                    viewPlace.setVisibility(View.INVISIBLE);
                    isTabLayoutSuspend = true;
                } else if (scrollY < DpUtils.dp2px(AcPostActivity.this, 60) && mTabLayout.getParent() == container_top) {//上滑回到初始状态时，父容器该回去了，不然添加顶栏会出错
                    container_top.removeView(mTabLayout);
                    // Index 1 puts the strip back after the first child of container_normal.
                    container_normal.addView(mTabLayout, 1);
                    viewPlace.setVisibility(View.GONE);
                    isTabLayoutSuspend = false;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if (isTabLayoutSuspend) {//悬浮时，让其它页面和选定页面的滑动效果相似
                    // Let T be DpUtils.dp2px(this, 60). A page saved at 500 with 500 ≥ T is
                    // restored to 500. A page saved at 0 or below T is placed at T, which keeps
                    // the strip pinned on the new page.
                    if (scrollMap.get(position) != 0 && scrollMap.get(position) >= DpUtils.dp2px(AcPostActivity.this, 60)) {
                        mScrollView.scrollTo(0, scrollMap.get(position));//这个只针对上滑，下拉最高为0，无所谓
                    } else {
                        mScrollView.scrollTo(0, DpUtils.dp2px(AcPostActivity.this, 60));
                    }
                } else {
                    // While unpinned, the new page keeps the current scroll position, so all pages
                    // share one offset above the threshold.
                    mScrollView.scrollTo(0, currentScrollY);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and 2 is settling. The page is read at drag start, and once
                // settling onto a different page that old page's scroll offset is saved and the
                // new page becomes the tracked one.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//按住时
                    currentTab = mViewPager.getCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_SETTLING && currentTab != mViewPager.getCurrentItem()) {//点击或滑动后，将旧页面的滑动距离记录下来
                    scrollMap.put(currentTab, currentScrollY);
                    currentTab = mViewPager.getCurrentItem();
                }
            }
        });
        mTabLayout.setViewPager(mViewPager);
        // ViewPager does not report its first page through onPageSelected, so tab 0 is enlarged by
        // hand. This must follow setViewPager, which builds the title views.
        TextView titleView = mTabLayout.getTitleView(0);
        titleView.setTextSize(20);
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
     * Each click inflates and shows a new focusable popup with bottom gravity. Only its close icon
     * is wired, and it dismisses that same instance.
     */
    private void popupWindow() {
        View contentView= LayoutInflater.from(this).inflate(R.layout.popup_anime_covention_post_item,null);
        final PopupWindow popWnd=new PopupWindow(contentView,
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
        popWnd.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
    }
    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and returns the date part alone as yyyy年MM月dd日. Input in
     * another shape throws ParseException to the caller. Fresh formatters are built on every call.
     */
    public String getDataToString(String string) throws ParseException {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf1.parse(string);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        string=sdf2.format(date);
        return string;
    }
}
