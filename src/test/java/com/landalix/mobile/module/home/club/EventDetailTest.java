/*
 * Opens ActivityDetailActivity for seeded events by id and checks the text the screen fills in
 * from the detail and sign-up replies. It also covers an id the server does not know, where the
 * action buttons must do nothing, and a page destroyed before its reply arrives. Each test gets
 * its own stub server, and some add sign-up rows to its store before the screen is built.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.stubserver.AnswerCounter;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** An event's detail, from the seeded events and their sign-ups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class EventDetailTest {
    /**
     * Fresh stub server per test; the sign-up row added in one test never shows up in another.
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

    /**
     * Reads a TextView's current text by id from the window's view tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSeededEvent() {
        // The activityId is stored as the string "1" while the intent carries the int 1, so the
        // server side must match the two forms for this row to count.
        JsonObject signUp = new JsonObject();
        signUp.addProperty("activityId", "1");
        signUp.addProperty("userId", "nobody");
        signUp.addProperty("userName", "阿青");
        // Added straight to the store before the screen is built, so it is part of the first
        // reply.
        server.store().list("activityUsers").add(signUp);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                .putExtra("activityId", 1);
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The sign-up count is the last field to fill, so waiting on it means the detail fields
        // asserted below are already set.
        waitFor("the sign-ups", () -> text(root, R.id.tv_look).length() > 0);

        assertEquals("春日汉服游园会", text(root, R.id.tv_activityName));
        assertEquals("活动地点：北京市朝阳公园", text(root, R.id.tv_activityAddress));
        // A free event shows the word after the currency sign in place of a number.
        assertEquals("￥免费", text(root, R.id.tv_activityPrice));
        assertEquals("活动时间：2030-04-05 09:00至04-05 17:00", text(root, R.id.tv_activityTime));
        assertEquals("报名截止：2030-04-04 18:00", text(root, R.id.tv_signEndTime));
        assertEquals("负责人：林清", text(root, R.id.tv_creator));
        assertEquals("主办单位：北京汉服同袍会", text(root, R.id.tv_organizer));
        // One sign-up counted: the single row added above.
        assertEquals("已报名1人", text(root, R.id.tv_look));
        // Shown as sign-ups over the event's limit, here 1 over 50.
        assertEquals("报名人数：1/50", text(root, R.id.tv_enroll_number));
        // Two image entries in the seeded event give two adapter items.
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.rcl_img)).getAdapter().getItemCount());
    }

    @Test
    public void aPaidEventShowsItsPrice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                .putExtra("activityId", 2);
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor("the detail", () -> text(root, R.id.tv_activityName).length() > 0);
        assertEquals("COS摄影约拍日", text(root, R.id.tv_activityName));
        // The price is printed as a double, so 20 shows as "20.0".
        assertEquals("￥20.0", text(root, R.id.tv_activityPrice));
    }

    @Test
    public void anUnknownEventShowsTheRefusalAndItsButtonsWaitForTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                .putExtra("activityId", 999);
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        // Id 999 has no event, and the server's refusal message is shown as a toast.
        waitFor("the refusal", () -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no detail loaded, neither sign-up nor call may start another screen, which the null
        // check below confirms.
        TestServer.click(screen.getWindow().getDecorView(), R.id.tv_sign_up_now);
        TestServer.click(screen.getWindow().getDecorView(), R.id.tv_call_tel);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPageClosedBeforeTheReplyLoadsNothing() {
        // Counts the server's answers to the detail request, so the test can tell when the reply
        // has actually gone out.
        AtomicInteger replies = AnswerCounter.count(server, "/api/activity/getActivityDetail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                .putExtra("activityId", 1);
        // The activity is created, paused, stopped and destroyed inside the block, so the whole
        // page life ends while the store's lock is held.
        synchronized (server.store()) { // the server answers once the page is closed
            Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().pause().stop().destroy();
        }
        // Once the reply is counted, settle runs the pending main-thread work, so any callback
        // aimed at the destroyed page runs here; the test passes if nothing throws.
        waitFor("the reply", () -> replies.get() == 1);
        TestServer.settle();
    }
}
