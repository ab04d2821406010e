/*
 * Checks that UserListByActivityIdActivity lists only the users signed up for the event id it is
 * opened with, in stored order, with the count in its title. Each test seeds users and sign-up
 * rows into the stub server's store before building the screen.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.UserListByActivityIdActivity;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The users signed up for an event, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class EventUsersTest {
    /**
     * Fresh stub server per test; the rows seeded by signUp live only in its store.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void close() {
        server.stop();
    }

    /** A user of the server signed up for the event. */
    private void signUp(String nickname, int activityId) {
        // Each call adds a user with a new store id and an empty photo, then a sign-up that refers
        // to it by that id.
        JsonObject user = new JsonObject();
        user.addProperty("id", server.store().newId());
        user.addProperty("nickname", nickname);
        user.addProperty("photo", "");
        server.store().list("users").add(user);
        JsonObject signUp = new JsonObject();
        // Stored as a string, in the same form the server's own sign-up rows use.
        signUp.addProperty("activityId", String.valueOf(activityId));
        signUp.addProperty("userId", user.get("id").getAsString());
        server.store().list("activityUsers").add(signUp);
    }

    @Test
    public void listsTheUsersOfTheEvent() {
        signUp("阿青", 1);
        signUp("小白", 1);
        // A sign-up for event 3 must not appear in the list for event 1.
        signUp("别的活动", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserListByActivityIdActivity.class)
                .putExtra("activityId", 1);
        UserListByActivityIdActivity screen = Robolectric.buildActivity(UserListByActivityIdActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecy);
        // Two child rows laid out means only the two event-1 sign-ups made it into the list.
        waitFor("the users", () -> list.getAdapter() != null && list.getChildCount() == 2);

        // The title carries the count of listed users, here 2.
        assertEquals("报名人员（2）", ((TitleBarView) screen.findViewById(R.id.title_bar)).getTitle());
        // Rows keep the order the sign-ups were added in.
        assertEquals("阿青", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_member)).getText().toString());
        assertEquals("小白", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_member)).getText().toString());
    }
}
