package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.home.club.bean.HotBean;
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour1;
import com.landalix.stubserver.StubServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The community tab of the main screen: HomeTabFragmentFour1's pages fed by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CommunityTabTest {
    private StubServer server;
    private ActivityController<MainActivityNew> controller;
    private MainActivityNew activity;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private Fragment openCommunityTab() {
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        activity = controller.get();
        TestServer.click(activity.getWindow().getDecorView(), R.id.tab_community);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainActivityNew.CommunityFragment) {
                return f;
            }
        }
        throw new AssertionError("no community tab");
    }

    private static HomeTabFragmentFour1 page(FragmentManager fm, String type) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HomeTabFragmentFour1 && type.equals(f.getArguments().getString("type"))) {
                return (HomeTabFragmentFour1) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        return adapter == null ? 0 : adapter.getData().size();
    }

    /** The text of the view with that id in the laid-out row of the data index, or null. */
    private static String rowText(RecyclerView list, int index, int viewId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(
                index + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theTabShowsItsPagesAndTheSquareListsPostsFromTheServer() {
        Fragment community = openCommunityTab();
        assertEquals(1, activity.getCurrentTab());
        ViewPager pager = activity.findViewById(R.id.community_viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        String[] titles = {"关注", "广场", "发现", "社团", "话题"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabFragmentFour1 square = page(community.getChildFragmentManager(), "广场");
        RecyclerView select = page(square.getChildFragmentManager(), "精选").getView().findViewById(R.id.rcl_list);
        waitFor("精选 posts", () -> rows(select) == 10 && rowText(select, 1, R.id.tv_name) != null);
        // pinned first, then the most liked
        assertEquals("云裳", rowText(select, 0, R.id.tv_name));
        assertEquals("阿离", rowText(select, 1, R.id.tv_name));
        assertEquals("30", rowText(select, 1, R.id.tv_like_count));
        Banner banner = select.findViewById(R.id.mSelectBanner);
        waitFor("square banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);

        // the header's event strip; a card opens the event
        RecyclerView events = select.findViewById(R.id.activity_recycler);
        waitFor("event strip", () -> events.getVisibility() == View.VISIBLE && events.getAdapter().getItemCount() == 3);
        events.measure(0, 0);
        events.layout(0, 0, 1200, 400);
        events.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin).performClick();
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("activityId", 0));

        RecyclerView newest = page(square.getChildFragmentManager(), "最新").getView().findViewById(R.id.rcl_list);
        waitFor("最新 posts", () -> rows(newest) == 10 && rowText(newest, 0, R.id.tv_name) != null);
        assertEquals("白桃", rowText(newest, 0, R.id.tv_name));

        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView clubs = page(community.getChildFragmentManager(), "社团").getView().findViewById(R.id.m_club_rcl_list);
        waitFor("社团 clubs", () -> rows(clubs) > 0 && rowText(clubs, 0, R.id.tv_name) != null);
        assertEquals("汉服同袍社", rowText(clubs, 0, R.id.tv_name));

        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        View topicPage = page(community.getChildFragmentManager(), "话题").getView();
        RecyclerView hotTopics = topicPage.findViewById(R.id.rcl_list_follow);
        // the activity topics sit in the hot list's header, laid out once the list has rows
        waitFor("话题 topics", () -> rows(hotTopics) > 0 && topicPage.findViewById(R.id.mTopicRecy) != null
                && rows(topicPage.findViewById(R.id.mTopicRecy)) > 0);
    }

    @Test
    public void followPageShowsTheFollowedUsersPostsUnderUsersToFollow() {
        JsonObject me = TestServer.signedInUser(server, "13800000011", null);
        JsonObject follow = new JsonObject();
        follow.addProperty("userUuid", me.get("uuid").getAsString());
        follow.addProperty("followUserUuid", "author-1");
        server.store().list("follows").add(follow);

        long followed = server.store().list("posts").stream()
                .filter(p -> "author-1".equals(TestServer.text(p, "userUuid"))).count();
        Fragment community = openCommunityTab();
        View followPage = page(community.getChildFragmentManager(), "关注").getView();
        RecyclerView posts = followPage.findViewById(R.id.rcl_list_follow);
        RecyclerView users = followPage.findViewById(R.id.hot_recycler);
        waitFor("followed posts and users to follow", () -> rows(posts) == Math.min(followed, 10) && rows(users) > 0
                && rowText(posts, 1, R.id.tv_name) != null);

        assertEquals("云裳", rowText(posts, 0, R.id.tv_name));
        assertEquals("云裳", rowText(posts, 1, R.id.tv_name));
        // users to follow: not the one followed already, the most liked first
        for (Object u : ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData()) {
            assertNotEquals("author-1", ((HotBean.DataBean) u).getUuid());
        }
        RecyclerView.ViewHolder first = users.findViewHolderForAdapterPosition(0);
        assertEquals("阿离", ((TextView) first.itemView.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(followPage.findViewById(R.id.l_noView).getVisibility() != View.VISIBLE);
    }
}
