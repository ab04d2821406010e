/*
 * Exercises the support feedback chat screen against a fresh stub server and a signed-in user.
 * Each sent message is checked in two places: the adapter data read through talk(), and the last
 * entry of the server store's feedbacks list, returned by lastSent(). The picture test points the
 * app.media.dir system property at a temporary folder holding one PNG. stop() clears that property
 * so it cannot leak into later tests.
 */
package com.landalix.mobile.activity.chat;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.net.bean.FeedBackItem;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/** The talk with support: support's greeting, sending a text or a picture, older messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FeedBackActivityTest {
    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * JUnit creates this folder fresh for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;
    private JsonObject me;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        me = TestServer.signedInUser(server, "13800000032", null);
    }

    @After
    public void stop() {
        // Clears the property before the next test, since only the picture test sets it.
        System.clearProperty("app.media.dir");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<FeedBackItem> talk(FeedBackActivity activity) {
        RecyclerView list = activity.findViewById(R.id.m_feed_back_chat_list);
        return ((BaseQuickAdapter<FeedBackItem, ?>) list.getAdapter()).getData();
    }

    private JsonObject lastSent() {
        // lastSent throws IndexOutOfBoundsException on an empty list, so it is only called after a
        // send has been waited for.
        List<JsonObject> sent = server.store().list("feedbacks");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void aTextIsSentToSupportAndShownUnderItsGreeting() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // At first the talk is expected to hold a single entry, support's greeting, marked by
        // fromSupport 1.
        waitFor("support's greeting", () -> talk(activity).size() == 1);
        assertEquals(1, talk(activity).get(0).fromSupport);

        type(root, R.id.m_feed_back_input_edit, "积分商城的订单没有发货");
        click(root, R.id.m_feed_back_send_btn);
        // Sending goes through the server, so this polls until the talk has grown from one entry
        // to two.
        waitFor("the message in the talk", () -> talk(activity).size() == 2);

        assertEquals("积分商城的订单没有发货", talk(activity).get(1).contentText);
        // The user's own message has fromSupport 0. The server copy is tied to the user's uuid and
        // uses messageType "1" for text, and the input box is emptied after sending.
        assertEquals(0, talk(activity).get(1).fromSupport);
        assertEquals(me.get("uuid").getAsString(), text(lastSent(), "userUuid"));
        assertEquals("1", text(lastSent(), "messageType"));
        assertEquals("", activity.mFeedBackInputEdit.getText().toString());
    }

    @Test
    public void anEmptyTextIsNotSent() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), R.id.m_feed_back_send_btn);
        TestServer.settle();
        // The toast shows the blank send was refused, and the store is expected to hold just one
        // feedback entry.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().list("feedbacks").size());
    }

    @Test
    public void aPickedPictureIsUploadedAndSent() throws Exception {
        File picture = media.newFile("screen.png");
        // The picture is written and the property set before the activity is built, so the file is
        // in place when the picker runs.
        Files.write(picture.toPath(), PNG);
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The add-image button is expected to reveal the panel that holds the photo button.
        click(root, R.id.m_feed_back_add_image);
        assertEquals(View.VISIBLE, activity.mFeedBackOperaLp.getVisibility());

        click(root, R.id.m_feed_back_photo_image);
        waitFor("the picture in the talk", () -> talk(activity).size() == 2);
        // A picture is sent with messageType "2". Its contentText is an upload path starting with
        // "upload/", and the store is expected to hold a file under that path.
        assertEquals("2", text(lastSent(), "messageType"));
        assertTrue(text(lastSent(), "contentText").startsWith("upload/"));
        assertNotNull(server.store().file(text(lastSent(), "contentText")));
    }

    @Test
    public void aPullDownBringsTheOlderMessages() {
        // Seeds twenty text messages from the user, with the seconds field 00 to 19 so their order
        // is known. %02d keeps the strings sorting in time order, and Locale.ROOT keeps the digits
        // ASCII whatever the default locale is.
        for (int i = 0; i < 20; i++) {
            JsonObject sent = new JsonObject();
            sent.addProperty("userUuid", me.get("uuid").getAsString());
            sent.addProperty("contentText", "第" + i + "条");
            sent.addProperty("messageType", "1");
            sent.addProperty("createDate", String.format(Locale.ROOT, "2026-04-01 10:00:%02d", i));
            server.store().list("feedbacks").add(sent);
        }
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        waitFor("the newest twenty", () -> talk(activity).size() == 20);
        // Twenty messages show after the first load, with 第19条, the last seeded, at the bottom.
        assertEquals("第19条", talk(activity).get(19).contentText);

        RecyclerView list = activity.findViewById(R.id.m_feed_back_chat_list);
        // The pull to refresh only works from the top of the list, so the list is scrolled there
        // and allowed to settle first.
        list.scrollToPosition(0);
        TestServer.settle();
        View layout = activity.findViewById(R.id.smartRefreshLayout);
        TestServer.pullToRefresh(layout);
        // The older page is expected to add one entry, support's greeting, at position 0.
        waitFor("the greeting on top", () -> talk(activity).size() == 21);
        assertEquals(1, talk(activity).get(0).fromSupport);
    }
}
