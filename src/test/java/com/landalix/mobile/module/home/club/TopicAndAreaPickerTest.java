/*
 * Tests the topic pickers and the area picker that feed the publish screen. Each test signs in a
 * user and opens the release screen through the PostingScreens helper, then opens a picker from
 * it. It checks what the picker writes back into the post text or area label, and what the server
 * stores once the post is released. The helper's screens are closed in stop before the server is
 * stopped.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.release.PostingScreens.row;
import static com.landalix.mobile.module.home.release.PostingScreens.storedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.SelectAreaActivity;
import com.landalix.mobile.module.home.club.activity.TopicActivity;
import com.landalix.mobile.module.home.club.activity.TopicOfConversationActivity;
import com.landalix.mobile.module.home.club.bean.SearchTopicBean;
import com.landalix.mobile.module.home.release.PostingScreens;
import com.landalix.mobile.module.home.release.PublicPostNewActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The publish screen's topic picker (hot, event, search, create), the old topic picker and the area picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TopicAndAreaPickerTest {
    private StubServer server;
    /**
     * Shared helper that opens the release screen and the pickers it starts.
     */
    private final PostingScreens screens = new PostingScreens();
    /**
     * The release screen the topic pickers write back to.
     */
    private PublicPostNewActivity release;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        TestServer.signedInUser(server, "13800000031", null);
        release = screens.open(ReleasePostActivity.class);
    }

    @After
    public void stop() {
        screens.close();
        server.stop();
    }

    /**
     * The post text, where each picked topic appears as #name#.
     */
    private String written() {
        return ((TextView) release.findViewById(R.id.et_content_text)).getText().toString();
    }

    /**
     * Taps the add-topic entry, then builds the picker the release screen started, through the
     * helper.
     */
    private TopicOfConversationActivity openPicker() {
        click(release.getWindow().getDecorView(), R.id.rel_add_topic);
        return screens.openNext(release, TopicOfConversationActivity.class);
    }

    /**
     * Names in the picker's search results; empty while that list has no adapter yet.
     */
    private static List<String> found(TopicOfConversationActivity picker) {
        RecyclerView list = picker.findViewById(R.id.rcl_list);
        List<String> names = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (Object t : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                names.add(((SearchTopicBean.DataBean) t).getName());
            }
        }
        return names;
    }

    @Test
    public void anEventTopicAndAHotTopicArePickedIntoThePost() {
        TopicOfConversationActivity picker = openPicker();
        RecyclerView events = picker.findViewById(R.id.rcl_list_follow);
        // Three event topics; the second, 我的汉服日常, goes into the text and closes the picker.
        waitFor("the event topics", () -> events.getAdapter().getItemCount() == 3);
        row(events, 1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("#我的汉服日常#", written());

        TopicOfConversationActivity again = openPicker();
        // The fourth hot topic, 形制科普, is appended after the first rather than replacing it.
        row(PostingScreens.hotTopics(again), 3).itemView.performClick();
        assertEquals("#我的汉服日常##形制科普#", written());

        click(release.getWindow().getDecorView(), R.id.tv_release);
        // After both picks the stored post carries a single topicId, "4".
        assertEquals("4", text(storedPost(server, "#我的汉服日常##形制科普#"), "topicId"));
    }

    @Test
    public void aSearchFindsTopicsAndANewTopicIsCreatedAndThenFound() {
        TopicOfConversationActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();
        // Typing 汉服 finds one existing topic, while the tv_name row offers #汉服# as a new topic.
        type(root, R.id.edit_topic, "汉服");
        waitFor("the found topics", () -> found(picker).size() == 1);
        assertEquals("我的汉服日常", found(picker).get(0));
        assertEquals("#汉服#", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());

        type(root, R.id.edit_topic, "夏日汉服节");
        // Tapping the offer for a new name creates the topic on the server, writes it into the
        // post and closes the picker.
        click(root, R.id.tv_name);
        waitFor("the new topic", picker::isFinishing);
        JsonObject created = server.store().find("topics", "name", "夏日汉服节");
        assertEquals("#夏日汉服节#", written());

        // A second search finds the created topic; picking it appends it again, and the released
        // post stores the created topic's id.
        TopicOfConversationActivity again = openPicker();
        type(again.getWindow().getDecorView(), R.id.edit_topic, "夏日");
        waitFor("the created topic in the search", () -> found(again).contains("夏日汉服节"));
        row(again.findViewById(R.id.rcl_list), 0).itemView.performClick();
        click(release.getWindow().getDecorView(), R.id.tv_release);
        assertEquals(text(created, "id"), text(storedPost(server, "#夏日汉服节##夏日汉服节#"), "topicId"));
    }

    @Test
    public void aTopicNameTakenAlreadyIsNotCreatedAgain() {
        TopicOfConversationActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();
        // Counting topics before the attempt shows that none is added when the name already
        // exists.
        int topics = server.store().list("topics").size();
        type(root, R.id.edit_topic, "春日踏青");
        click(root, R.id.tv_name);
        waitFor("the refusal", () -> "已有该话题".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(picker.isFinishing());
        assertEquals(topics, server.store().list("topics").size());
    }

    @Test
    public void theOldPickerListsEveryTopicByRankAndHandsBackTheTappedOne() {
        // The old picker lists all eight topics with their rank in tv_number; tapping one closes
        // it and writes #name# into the release screen.
        TopicActivity picker = screens.open(TopicActivity.class);
        RecyclerView list = picker.findViewById(R.id.activity_topic_recy);
        waitFor("the topics", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 8);
        RecyclerView.ViewHolder first = row(list, 0);
        assertEquals("我的汉服日常", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.tv_number)).getText().toString());

        row(list, 1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("#春日踏青#", written());
    }

    @Test
    public void anAreaPickedFromTheServersListGoesWithThePost() {
        SelectAreaActivity picker = screens.open(SelectAreaActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler);
        // Four areas come from the server; picking the second, 汉服问答, labels the post and is stored
        // as areaId "2" on release.
        waitFor("the areas", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        RecyclerView.ViewHolder second = row(list, 1);
        assertEquals("汉服问答", ((TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());
        second.itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("汉服问答", ((TextView) release.findViewById(R.id.tv_area)).getText().toString());

        type(release.getWindow().getDecorView(), R.id.et_content_text, "马面裙怎么配上衣？");
        click(release.getWindow().getDecorView(), R.id.tv_release);
        assertEquals("2", text(storedPost(server, "马面裙怎么配上衣？"), "areaId"));
    }
}
