package com.landalix.mobile.module.home.release;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens a posting test opens, one after another as the app starts them; close() destroys
 * them (so none stays on the event bus) and drops the sticky topic and area events.
 */
public final class PostingScreens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, intent(type));
    }

    /** Starts the screen that this one started, checking it is of that type. */
    public <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps a submit button guarded against quick repeats (one tap per few seconds). */
    public static void submit(View root, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        click(root, id);
    }

    /** The row at that adapter position, laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 800, 2400);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The topic picker's hot topics, in the header of its event topics (shown once those came).
     */
    public static RecyclerView hotTopics(Activity picker) {
        RecyclerView events = picker.findViewById(R.id.rcl_list_follow);
        waitFor("the event topics", () -> events.getAdapter().getItemCount() == 3);
        RecyclerView hot = row(events, 0).itemView.findViewById(R.id.mTopicRecy);
        waitFor("the hot topics", () -> hot.getAdapter().getItemCount() == 8);
        return hot;
    }

    /** The stored post with that text, once the server holds it. */
    public static JsonObject storedPost(StubServer server, String content) {
        waitFor("the post " + content, () -> server.store().find("posts", "contentText", content) != null);
        return server.store().find("posts", "contentText", content);
    }
}
