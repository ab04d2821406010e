/*
 * Robolectric tests that start MainActivityNew against a fresh stub server from TestServer. They
 * check the application wiring at start and tab switching. They also check that the configuration
 * fetched at start reaches the shared preferences and the post and wiki type managers. Further
 * tests cover that AgentApplication.finishAllActivities finishes every open MainActivityNew, and
 * getGapSeconds.
 */
package com.landalix.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.blankj.utilcode.util.SPStaticUtils;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.manager.PostTypeManager;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.WikiTypeManager;
import com.landalix.mobile.module.home.AgentApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server on a free port; start() stops the previous one first.
        TestServer.start();
    }

    @Test
    public void startShowsTheMainScreenWithItsTabs() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), App.mContext);
        assertEquals(BuildConfig.VERSION_NAME, SPStaticUtils.getString("appVersionName"));
        assertTrue(activity.findViewById(R.id.main_tab_bar).isShown());
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        // The looper is idled so anything the click posted has run before the tab state is read.
        activity.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine tab is expected at index 4.
        assertEquals(4, activity.getCurrentTab());
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void theAppConfigFetchedAtStartLandsInTheSettingsAndManagers() throws Exception {
        Robolectric.buildActivity(MainActivityNew.class).setup();

        // The config arrives asynchronously, so the main looper is run until the post type json is
        // filled before the other settings are read.
        TestServer.waitFor(() -> !PostTypeManager.getInstance().getJson().isEmpty());
        assertEquals("邻里社区", SharedPreferencesManager.getString("common_setting", "share_title", ""));
        assertEquals(3, SharedPreferencesManager.getInt("common_setting", "flash_timeout", 0));
        assertTrue(PostTypeManager.getInstance().getJson().contains("动态"));
        assertTrue(WikiTypeManager.getInstance().getJson().contains("生活服务"));
    }

    @Test
    public void finishAllActivitiesClosesEveryOpenScreen() {
        MainActivityNew first = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        MainActivityNew second = Robolectric.buildActivity(MainActivityNew.class).setup().get();

        // Called with the second activity only, yet the first must finish as well.
        AgentApplication.finishAllActivities(second);

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void gapBetweenTwoStampsIsInWholeSeconds() {
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();

        // Two stamps 15 seconds apart within the same minute give 15.
        assertEquals(15, activity.getGapSeconds("2026-01-01 12:00:00", "2026-01-01 12:00:15"));
    }
}
