/*
 * Opens the help list through the Mine tab for a signed-in user and waits until it holds one row
 * per record in the server's helps list. The second row shows its question with the answer hidden.
 * A tap on that row shows its answer while the first row stays closed, and a second tap hides the
 * answer again.
 */
package com.landalix.mobile.module.settings.help;

import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help questions, each answer opened and closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // A StubServer is started for each test and stopped afterwards.
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aTapOpensAndClosesTheAnswer() {
        TestServer.signedInUser(server, "13800000181", null);
        Intent intent = MineTab.open().tap("帮助");
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.m_help_list);
        // The rows arrive asynchronously, so the test waits until the adapter count equals the
        // number of help records on the server.
        waitFor("the questions", () -> list.getAdapter().getItemCount() == server.store().list("helps").size());
        // The second record is used so the check covers a row other than the first.
        JsonObject second = server.store().list("helps").get(1);
        // MineTab.row returns the view of the list row at the given position.
        assertEquals(text(second, "question"), ((TextView) MineTab.row(list, 1).findViewById(R.id.m_help_item_question)).getText().toString());
        assertEquals(View.GONE, MineTab.row(list, 1).findViewById(R.id.m_help_item_answer).getVisibility());

        // The row is looked up again after the click rather than reusing an earlier reference.
        MineTab.row(list, 1).performClick();
        TextView answer = MineTab.row(list, 1).findViewById(R.id.m_help_item_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(text(second, "answer"), answer.getText().toString());
        // Opening row 1 leaves row 0 closed.
        assertEquals(View.GONE, MineTab.row(list, 0).findViewById(R.id.m_help_item_answer).getVisibility());

        // Tapping the same row again closes its answer.
        MineTab.row(list, 1).performClick();
        assertEquals(View.GONE, MineTab.row(list, 1).findViewById(R.id.m_help_item_answer).getVisibility());
    }
}
