/*
 * Starts the avatar screen from the head view on the mine tab, points the app's media directory at
 * a temporary folder holding a 1x1 PNG, and taps the square-head button. It then waits until the
 * user's photo in the stub server's store names an uploaded file that the app's UserInfoData shows
 * as well. The picture file and the system property must exist before the tap, and the property is
 * cleared after each test because system properties are shared by the whole JVM.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** Changing the head icon: a picture picked, uploaded and made the user's photo. */
@RunWith(RobolectricTestRunner.class)
public class ChangeHeadIconActivityTest {

    /** A 1x1 PNG, the picture the stand-in picker hands over. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * JUnit needs rule fields to be public; the folder and the head.png in it are deleted after
     * each test.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        // Cleared before the server stops, so a later test in the same JVM never sees this folder.
        System.clearProperty("app.media.dir");
        server.stop();
    }

    @Test
    public void thePickedPictureBecomesMyPhoto() throws Exception {
        File picture = media.newFile("head.png");
        Files.write(picture.toPath(), PNG);
        // Set after the file is written, so the directory already holds head.png when the screen
        // reads it.
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
        JsonObject user = TestServer.signedInUser(server, "13800000111", null);
        MineTab tab = MineTab.open();
        tab.root.findViewById(R.id.m_mine_head).performClick();
        Intent intent = tab.next();
        // The head view must start this avatar screen; its intent is reused to build the activity.
        assertEquals(ChangeHeadIconActivity.class.getName(), intent.getComponent().getClassName());
        ChangeHeadIconActivity activity = Robolectric.buildActivity(ChangeHeadIconActivity.class, intent).setup().get();

        click(activity.getWindow().getDecorView(), R.id.m_select_squre_head_change_btn);
        // Both conditions together: the server has stored an upload path, and the app's cached
        // user now carries the same path.
        waitFor("the new photo", () -> text(user, "photo").startsWith("upload/")
                && text(user, "photo").equals(UserInfoData.getInstance().getUserInfoItem().photo));
        // The photo path must resolve to a file held by the store, not just be a string on the
        // user.
        assertNotNull(server.store().file(text(user, "photo")));
    }
}
