/*
 * Checks the report-user screen, which opens with the reported user's id as an intent extra. A
 * signed-in user must choose a reason; the test then adds text and a picked picture, and the stub
 * server stores the report and closes the screen. A signed-out user is sent to login instead and
 * nothing is stored. Pictures come from a temporary folder named through the app.media.dir
 * property, which stop() clears.
 */
package com.landalix.mobile.activity.chat;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/** Reporting a user: a reason is needed, the report (with its pictures) is kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ReportUserActivityTest {
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        System.clearProperty("app.media.dir");
        server.stop();
    }

    /**
     * The other_user_id extra "cos-2" is what the stored report later carries as toUserUuid;
     * setup() runs the activity through create, start and resume.
     */
    private static ReportUserActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportUserActivity.class)
                .putExtra("other_user_id", "cos-2");
        return Robolectric.buildActivity(ReportUserActivity.class, intent).setup().get();
    }

    @Test
    public void aReportWithItsReasonAndPictureIsKept() throws Exception {
        // Reuses the one-pixel PNG from FeedBackActivityTest as the file the picker will return.
        Files.write(media.newFile("proof.png").toPath(), FeedBackActivityTest.PNG);
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        JsonObject me = TestServer.signedInUser(server, "13800000034", null);
        ReportUserActivity activity = open();
        View root = activity.getWindow().getDecorView();
        RecyclerView reasons = activity.findViewById(R.id.m_report_user_grid_view);
        // Layout is needed here, or the reason grid binds no view holders and the click below
        // finds none.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 800, 400);

        click(root, R.id.m_report_user_confirm);
        // Confirming with no reason chosen shows this toast, and the flow stops there.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        // The reason at position 1 is expected to be saved as 广告骚扰.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestServer.type(root, R.id.m_report_user_input, "私信发广告");
        GridView pictures = activity.findViewById(R.id.m_report_user_img_grid_view);
        // Tapping cell 0 of the picture grid starts a pick; the grid's count going from one to two
        // shows the picture was added.
        pictures.performItemClick(null, 0, 0);
        waitFor("the picked picture", () -> pictures.getAdapter().getCount() == 2);
        click(root, R.id.m_report_user_confirm);
        // The report is written asynchronously, so this polls until the store's userReports list
        // has an entry.
        waitFor("the report", () -> !server.store().list("userReports").isEmpty());
        JsonObject report = server.store().list("userReports").get(0);
        assertEquals(me.get("uuid").getAsString(), text(report, "userUuid"));
        assertEquals("cos-2", text(report, "toUserUuid"));
        assertEquals("广告骚扰", text(report, "reason"));
        assertEquals("私信发广告", text(report, "contentText"));
        // imgs holds the upload path of the picked picture, and the store must hold a file under
        // it.
        assertNotNull(server.store().file(text(report, "imgs")));
        waitFor("the screen closes", activity::isFinishing);
    }

    @Test
    public void loggedOutAReportAsksToLogIn() {
        // No signedInUser call is made in this test, so the screen runs logged out.
        ReportUserActivity activity = open();
        click(activity.getWindow().getDecorView(), R.id.m_report_user_confirm);
        // Confirming while logged out starts LoginActivity, and the store is expected to hold no
        // report.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store().list("userReports").isEmpty());
    }
}
