/*
 * Tests changing the nickname through the Mine tab's "修改昵称" row. In the first test a name nobody
 * holds is saved on the server and in the cached user info, and the screen closes. In the second,
 * another user record already holds that name, so the screen shows the refusal toast, stays open,
 * and the server record keeps "测试用户".
 */
package com.landalix.mobile.module.settings.change_name;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.mine.mine.MineTab;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing my nickname, checked first. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameActivityTest {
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
    public void aFreeNicknameIsSet() {
        JsonObject user = TestServer.signedInUser(server, "13800000131", null);
        Intent intent = MineTab.open().tap("修改昵称");
        ChangeNameActivity activity = Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The screen opens showing the user's current nickname; the second test shows the server
        // record holds this same value.
        assertEquals("测试用户", activity.mChangeNameAccountView.getText().toString());

        // The input and button are found by the ids signText and submitButton.
        type(root, R.id.signText, "青衫客");
        click(root, R.id.submitButton);
        // The screen finishing marks that the server accepted the name.
        waitFor("the screen closing", activity::isFinishing);
        assertEquals("青衫客", text(user, "nickname"));
        assertEquals("青衫客", UserInfoData.getInstance().getUserInfoItem().nickname);
    }

    @Test
    public void anotherUsersNicknameIsRefused() {
        JsonObject user = TestServer.signedInUser(server, "13800000132", null);
        // A second user record is written straight into the store's users list with only an id and
        // the wanted nickname, so the name is already taken.
        JsonObject other = new JsonObject();
        other.addProperty("id", server.store().newId());
        other.addProperty("nickname", "青衫客");
        server.store().list("users").add(other);
        // Built without the Mine tab intent, since only the refusal is checked here.
        ChangeNameActivity activity = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        type(root, R.id.signText, "青衫客");
        click(root, R.id.submitButton);
        // The refusal comes from the server, so the test waits for its toast.
        waitFor("the refusal", () -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets any remaining work run before checking that the record kept its old nickname
        // and the screen stayed open.
        settle();
        assertEquals("测试用户", text(user, "nickname"));
        assertFalse(activity.isFinishing());
    }
}
