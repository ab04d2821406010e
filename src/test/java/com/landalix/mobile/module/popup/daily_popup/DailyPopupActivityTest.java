/*
 * Checks the daily card popup and its sharing. The popup shows one label from the server's
 * dailyLabels list, chosen by today's day of year, and the test works out the same label to
 * compare its content, weather and day. Sharing starts the share screen with the label and the
 * path of a picture file. On that screen the chat target shows the share failure toast. Closing
 * the popup finishes it.
 */
package com.landalix.mobile.module.popup.daily_popup;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.news.ShareDailyPopupActivity;
import com.landalix.mobile.net.bean.DailyLabelInfo;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 日签 (reached by intent only): today's card, and sharing a picture of it (the share stand-in installs nothing). */
@RunWith(RobolectricTestRunner.class)
public class DailyPopupActivityTest {
    /**
     * A new server per test, seeded with the dailyLabels list read below.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void todaysCardIsSharedAsAPicture() {
        List<JsonObject> labels = server.store().list("dailyLabels");
        // The label index is the day of year modulo the list size. For example, day 45 with 7
        // labels gives index 3.
        JsonObject today = labels.get(LocalDate.now().getDayOfYear() % labels.size());
        DailyPopupActivity popup = Robolectric.buildActivity(DailyPopupActivity.class).setup().get();
        // The card is checked only once the presenter holds the label.
        waitFor("the card", () -> popup.mPresenter.getDailyLabel() != null);
        assertEquals(TestServer.text(today, "content"), popup.mDailyPopUpContent.getText().toString());
        assertEquals(TestServer.text(today, "weather"), popup.mDailyPopUpWeather.getText().toString());
        // The day text is today's day of month as two digits, from the device clock.
        assertEquals(new SimpleDateFormat("dd", Locale.CHINA).format(new Date()), popup.mDailyPopUpDay.getText().toString());

        // its buttons' clicks are debounced until the main looper has run
        popup.mDailyPopUpShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(popup).getNextStartedActivity();
        assertEquals(ShareDailyPopupActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(TestServer.text(today, "content"), ((DailyLabelInfo) share.getSerializableExtra("daily_label")).content);
        // The picture file is written with content before the share screen starts.
        assertTrue(new File(share.getStringExtra("file_path")).length() > 0);

        ShareDailyPopupActivity targets = Robolectric.buildActivity(ShareDailyPopupActivity.class, share).setup().get();
        targets.findViewById(R.id.m_share_pop_up_wei_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the chat target ends in the share failure message, shown as a toast.
        assertEquals(targets.getString(R.string.string_share_fail_alert), ShadowToast.getTextOfLatestToast());

        popup.mDailyPopUpCloseBtn.performClick();
        // The close click is debounced too, so the looper runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isFinishing());
    }
}
