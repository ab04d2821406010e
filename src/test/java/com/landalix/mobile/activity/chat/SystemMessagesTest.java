/*
 * Checks the system message list, its detail screen, and the per-kind user message lists for a
 * signed-in user against notices seeded on the stub server. rows() and title() skip the ListView's
 * header and footer views, so index 0 is the first real notice. read() counts the noticeReads
 * entries held for this user, which shows that opening a list marks its notices as read.
 */
package com.landalix.mobile.activity.chat;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.net.bean.NoticeItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seeded system messages, warnings and winnings of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SystemMessagesTest {
    private StubServer server;
    private JsonObject me;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        me = TestServer.signedInUser(server, "13800000031", null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int rows(ListView list) {
        // getCount includes header and footer views; for example, one header, two notices and one
        // footer give 4, and 4 - 1 - 1 = 2.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String title(ListView list, int index) {
        // Offsets the index by the header count, so title(list, 0) is the first notice rather than
        // a header.
        return ((NoticeItem) list.getItemAtPosition(index + list.getHeaderViewsCount())).title;
    }

    private int read() {
        int read = 0;
        for (JsonObject r : server.store().list("noticeReads")) {
            // Counts only read entries whose userUuid matches this user's uuid.
            read += me.get("uuid").getAsString().equals(TestServer.text(r, "userUuid")) ? 1 : 0;
        }
        return read;
    }

    @Test
    public void theSystemMessagesListNewestFirstAreReadAndOpenTheirDetail() {
        SystemMessageListActivity activity = Robolectric.buildActivity(SystemMessageListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.m_system_message_list_list);
        // Two notices are expected, newest first, and showing them should record two reads.
        waitFor("the system messages", () -> rows(list) == 2);
        assertEquals("社区公约更新", title(list, 0));
        assertEquals("欢迎来到社区", title(list, 1));
        assertEquals(2, read());

        int position = list.getHeaderViewsCount();
        // performItemClick is given a real row view from getView, so the click listener has a view
        // to work with.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemMessageDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Building the detail screen from the captured intent gives it the same extras the list
        // put in.
        SystemMessageDetailActivity detail = Robolectric.buildActivity(SystemMessageDetailActivity.class, opened).setup().get();
        assertEquals("社区公约更新", ((TextView) detail.findViewById(R.id.m_system_message_detail_title)).getText().toString());
        assertEquals("2026-03-05 09:00:00", ((TextView) detail.findViewById(R.id.m_system_message_detail_time)).getText().toString());
    }

    @Test
    public void warningsAndWinningsListTheirOwnNotices() {
        // Each triple holds the activity_type extra, the expected title-bar text and the expected
        // notice title; for example, "12" should give the 警告 list showing 发言提醒.
        for (String[] kind : new String[][]{{"12", "警告", "发言提醒"}, {"14", "中奖", "签到抽奖中奖"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMessageListActivity.class)
                    .putExtra("activity_type", kind[0]);
            UserMessageListActivity activity = Robolectric.buildActivity(UserMessageListActivity.class, intent).setup().get();
            ListView list = activity.findViewById(R.id.m_user_message_list);
            waitFor(kind[1], () -> rows(list) == 1);
            assertEquals(kind[2], title(list, 0));
            // The title bar is expected to name the kind of notice the list shows.
            assertEquals(kind[1], activity.m_js_common_title.getTitle());
        }
        // After both lists, one read is expected for each of the two notices shown.
        assertEquals(2, read());
    }
}
