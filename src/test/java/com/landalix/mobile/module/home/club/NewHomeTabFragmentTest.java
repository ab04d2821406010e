package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.fragment.NewHomeTabFragment;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * NewHomeTabFragment (hosted by a plain activity: nothing present hosts it): 社团 shows the top
 * clubs over the posts of every club, 关注 the users recommended to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeTabFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static View show(String type) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewHomeTabFragment fragment = NewHomeTabFragment.getFragment(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void clubsShowTheTopClubsOverEveryClubsPosts() {
        View root = show("社团");
        RecyclerView list = root.findViewById(R.id.mCommunityRecyclerView);
        long clubPosts = server.store().list("posts").stream().filter(p -> !TestServer.text(p, "clubName").isEmpty()).count();
        // the rank header, then the posts
        waitFor("the club posts", () -> list.getAdapter().getItemCount() == 1 + Math.min(10, clubPosts));
        waitFor("the top club", () -> root.findViewById(R.id.lin_club1).getVisibility() == View.VISIBLE);
        // the joined clubs' reply sets the label (an earlier test's app may have left the stored state "1", 认证中)
        waitFor("去认证", () -> "去认证".equals(((TextView) root.findViewById(R.id.tv_authentication)).getText().toString()));
    }

    @Test
    public void followShowsTheUsersToFollow() {
        View root = show("关注");
        GridView users = root.findViewById(R.id.grid_hot);
        waitFor("the recommended users", () -> users.getAdapter() != null && users.getAdapter().getCount() > 0);
        assertEquals(false, ((FriendsItem) users.getAdapter().getItem(0)).nickname.isEmpty());
    }
}
