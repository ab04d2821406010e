package com.landalix.mobile.module.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.manager.LoginStateManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.bean.UserInfoItem;
import com.landalix.mobile.utils.Constants;
import com.landalix.stubserver.StubServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Assume;

/**
 * The home tests' joins: the stand-in server in-process (the shipped seed, or one of the test's
 * own), the app pointed at it, a logged-in user, and waiting for replies on the main looper.
 */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /**
     * Skips a test of the home tab while HomeFragmentNew is out of the build: HomeTabFragment and
     * NewestFragment start TwitterDetailActivity, OthersActivity and ShareNewsPopupActivityNew,
     * which are still missing.
     */
    static void assumeHomeTabInBuild() {
        boolean inBuild;
        try {
            Class.forName("com.landalix.mobile.module.home.HomeFragmentNew");
            inBuild = true;
        } catch (ClassNotFoundException e) {
            inBuild = false;
        }
        Assume.assumeTrue("the home tab is not in the build yet", inBuild);
    }

    /** Starts the server with the shipped seed and points the app at it. */
    static StubServer startServer() throws IOException {
        return pointAt(StubServer.start(0));
    }

    /** Starts the server with the given seed JSON and points the app at it. */
    static StubServer startServer(String seed) throws IOException {
        return pointAt(StubServer.start(0, new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8))));
    }

    private static StubServer pointAt(StubServer server) {
        ApiContant.URL_HEAD = server.url();
        Constants.IMAGE_LOAD_HEADER = ApiContant.URL_HEAD + "/files/";
        return server;
    }

    /** Makes a user on the server, opens its session and logs the app in as that user. */
    static void logIn(StubServer server, String uuid) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "id-" + uuid);
        user.addProperty("uuid", uuid);
        user.addProperty("nickname", "测试用户");
        server.store().list("users").add(user);
        UserInfoItem item = new UserInfoItem();
        item.id = "id-" + uuid;
        item.uuid = uuid;
        item.nickname = "测试用户";
        LoginStateManager.login(server.store().newSession("id-" + uuid), item);
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp threads); 5 s at most. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The data size of the list's adapter (0 while it shows its empty view). */
    static int rows(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        return adapter == null ? 0 : adapter.getData().size();
    }

    /** The text of the view with that id in the list's laid-out row of the data index. */
    static String rowText(RecyclerView list, int index, int viewId) {
        View row = rowView(list, index);
        return row == null ? null : ((TextView) row.findViewById(viewId)).getText().toString();
    }

    static View rowView(RecyclerView list, int index) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + adapter(list).getHeaderLayoutCount());
        return holder == null ? null : holder.itemView;
    }

    /** True when the list shows its empty view: no data and one laid-out row of the empty type. */
    static boolean showsEmptyView(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = adapter(list);
        return adapter != null && adapter.getData().isEmpty() && adapter.getItemCount() == 1
                && adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW
                && list.getChildCount() == 1 && list.getChildAt(0).isShown()
                && ((ViewGroup) list.getChildAt(0)).getChildCount() > 0;
    }
}
