/*
 * Opens the about screen for a signed-in user through the Mine tab's "关于我们" row. It then checks
 * that the embedded web view was loaded, by loadDataWithBaseURL, with the content of the first
 * about record held by the server.
 */
package com.landalix.mobile.module.settings.about;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The about page the server holds. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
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
    public void theAboutPageShowsTheServersText() {
        // The Mine tab is opened for a signed-in user, so one is created first; its record is not
        // needed afterwards.
        TestServer.signedInUser(server, "13800000191", null);
        // tap returns the intent the row would start, so the screen is built with the same extras
        // the Mine tab gives it.
        Intent intent = MineTab.open().tap("关于我们");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.m_about_web_view);
        // The page's view is a com.tencent.smtt.sdk.WebView. The test takes its first child as an
        // android.webkit.WebView so that Robolectric's ShadowWebView can report what was loaded
        // into it.
        ShadowWebView shadow = shadowOf((android.webkit.WebView) webView.getChildAt(0));
        // The page text arrives from the server asynchronously, so the test waits until some data
        // has been loaded.
        waitFor("the page", () -> shadow.getLastLoadDataWithBaseURL() != null);

        // The loaded data must equal the content field of the first record in the server's about
        // list.
        assertEquals(server.store().list("about").get(0).get("content").getAsString(),
                shadow.getLastLoadDataWithBaseURL().data);
    }
}
