/*
 * Opens ParticipationDetailsActivity for a post that the test first links to the first seeded
 * event. It checks the author's nickname, then that tapping participate_activity starts
 * ShopMallReleasePostActivity with activityType 1 and that event's id. The link is made by editing
 * the stored post before the activity is built, so the detail reply already carries it.
 */
package com.landalix.mobile.module.home.activity;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.release.post.ShopMallReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post about an event: the post, and 参与活动 opens the link post screen for that event. */
@RunWith(RobolectricTestRunner.class)
public class ParticipationDetailsActivityTest {
    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheEventPostAndTakesPartInItsEvent() throws Exception {
        server = TestServer.start();
        TestServer.signedInUser(server, null, null);
        // The event id is read from the store rather than written in, so the final assertion
        // follows whatever id the seed gives.
        String event = TestServer.text(server.store().list("activities").get(0), "id");
        // The stored post is changed before buildActivity, so the detail request made during setup
        // already sees activityUuid.
        server.store().find("posts", "postUuid", "p-5").addProperty("activityUuid", event);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticipationDetailsActivity.class).putExtra("news_id", "p-5");
        ParticipationDetailsActivity activity = Robolectric.buildActivity(ParticipationDetailsActivity.class, intent).setup().get();
        // The participate control's becoming VISIBLE is used as the sign that the post has been
        // loaded and bound.
        waitFor("the post", () -> activity.participateActivity.getVisibility() == View.VISIBLE);
        assertEquals("云裳", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());

        click(activity.getWindow().getDecorView(), R.id.participate_activity);
        // getNextStartedActivity returns and removes the intent the tap started.
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopMallReleasePostActivity.class.getName(), post.getComponent().getClassName());
        // getIntExtra falls back to 0, so the check for 1 fails if the extra is absent.
        assertEquals(1, post.getIntExtra("activityType", 0));
        assertEquals(event, post.getStringExtra("activityUuid"));
    }
}
