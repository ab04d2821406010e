/*
 * Switches among five tab fragments with hide and show fragment transactions, creating each on
 * first selection and finding it again by its tab_ tag after the activity is recreated. On create
 * it selects the home tab and posts an app config request. Pressing back posts a retention report
 * instead of leaving directly. The nested CommunityFragment builds the community tab's pager, and
 * the two time helpers format and subtract second-precision timestamps.
 */
package com.landalix.mobile.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.HomeFragmentNew;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.adapter.MyPagerAdapter;
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour1;
import com.landalix.mobile.module.home.info.InfoFragment;
import com.landalix.mobile.module.home.shop.ShopMallFragment;
import com.landalix.mobile.module.mine.mine.MineFragmentNew;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.ApiParamMap;
import com.landalix.mobile.net.ApiParameter;
import com.landalix.mobile.net.LiteHttpManager;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The main screen: a content area and the tab bar under it. Each tab shows its own fragment.
 */
public class MainActivityNew extends MyBaseActivity {

    /**
     * The index in this array is the tab index used by selectTab and createTabFragment, so its
     * order must match the order of fragments there.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_community, R.id.tab_shop, R.id.tab_message, R.id.tab_mine};

    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];

    /**
     * -1 so the first selectTab(0) is not skipped as already current.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            // After recreation the fragment manager restores the added fragments; finding them by
            // tag keeps selectTab from adding a second copy.
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab_" + i);
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
        requestAppConfig();
    }

    /**
     * Asks for the app config; AppConfigListener keeps it in the settings and the type managers.
     */
    private void requestAppConfig() {
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/app/getAppConfig");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter().getRequestBody());
        // The stored session key is sent as authToken, as an empty string when none is stored.
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new AppConfigListener(this));
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * Back sends the retention report; its reply (AddUserRetentionListener, type 1) reports the
     * community tab's stay and closes the app.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity by itself.
        requestAddUserRetention();
    }

    /**
     * POST /api/equipment/addUserRetention with userId, androidId and phoneType 1 (Android).
     */
    private void requestAddUserRetention() {
        // Read once here and captured for the request body built below.
        final String userId = UserInfoData.getInstance().getUserInfoItem().id;
        final String androidId = SPStaticUtils.getString("androidId");
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/equipment/addUserRetention");
        postRequest.setMethod(HttpMethods.Post);
        postRequest.setHttpBody(new ApiParameter() {
            @Override
            public ApiParamMap buildExtraParameter() {
                ApiParamMap apiParamMap = new ApiParamMap();
                apiParamMap.put("userId", new ApiParamMap.ParamData(userId));
                apiParamMap.put("androidId", new ApiParamMap.ParamData(androidId));
                apiParamMap.put("phoneType", new ApiParamMap.ParamData("1"));
                return apiParamMap;
            }
        }.getRequestBody());
        postRequest.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        postRequest.setHttpListener(new AddUserRetentionListener(this, 1, this));
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab's fragment, creating it the first time, and hides the one shown before.
     */
    public void selectTab(int index) {
        // Reselecting the current tab does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other created tab is hidden in the same transaction, so only the chosen one ends
        // up shown.
        for (int i = 0; i < tabFragments.length; i++) {
            if (i != index && tabFragments[i] != null) {
                transaction.hide(tabFragments[i]);
            }
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTabFragment(index);
            if (tabFragments[index] != null) {
                // The tag is what onCreate looks up after recreation.
                transaction.add(R.id.main_content, tabFragments[index], "tab_" + index);
            }
        } else {
            transaction.show(tabFragments[index]);
        }
        // Commits even after the state has been saved, at the cost of the change being lost if the
        // activity is then restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // The selected flag lets each tab view show its chosen state; only the chosen tab gets
            // it.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }

    /**
     * The fragment of each tab: home, community, shop, messages, mine.
     */
    private Fragment createTabFragment(int index) {
        if (index == 0) {
            return new HomeFragmentNew();
        }
        if (index == 1) {
            return new CommunityFragment();
        }
        if (index == 2) {
            return new ShopMallFragment();
        }
        if (index == 3) {
            return new InfoFragment();
        }
        if (index == 4) {
            return new MineFragmentNew();
        }
        return null;
    }

    /**
     * The community tab: HomeTabFragmentFour1's pages under their tabs (广场 holds 精选 and 最新).
     */
    public static class CommunityFragment extends Fragment {

        /**
         * The same list gives each page its key for HomeTabFragmentFour1.getFragment and its tab
         * title, so page i sits under title i.
         */
        static final List<String> TITLES = Arrays.asList("关注", "广场", "发现", "社团", "话题");

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_community, container, false);
            List<Fragment> pages = new ArrayList<>();
            for (String title : TITLES) {
                // New pages are built on each view creation; the pager adapter uses the child
                // fragment manager, so the pages belong to this fragment.
                pages.add(HomeTabFragmentFour1.getFragment(title));
            }
            ViewPager viewPager = root.findViewById(R.id.community_viewPager);
            viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), pages, TITLES));
            ((SlidingTabLayout) root.findViewById(R.id.community_tabLayout)).setViewPager(viewPager);
            return root;
        }
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss", the format getGapSeconds reads.
     */
    public String getCurrentTime() {
        // Uses the default time zone and locale; getGapSeconds parses with the same pattern and
        // defaults, so the two agree.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The gap between two getCurrentTime stamps, in whole seconds; a stamp that fails to parse
     * counts as 0.
     */
    public int getGapSeconds(String startDate, String endDate) {
        long start = 0;
        long end = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If startDate fails to parse, endDate is never parsed either, so both stay 0 and the
            // result is 0.
            start = sdf.parse(startDate).getTime();
            end = sdf.parse(endDate).getTime();
        } catch (Exception e) {
        }
        // Milliseconds are divided by 1000 and truncated toward zero: stamps 90 seconds apart give
        // 90, and an end before the start gives a negative value.
        return (int) ((end - start) / 1000);
    }
}
