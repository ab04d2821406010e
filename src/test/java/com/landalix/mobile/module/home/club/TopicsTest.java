/*
 * Tests the topic and area screens against a fresh stub server. It covers the all-topics screen
 * with its hot list and the activity-topic list nested inside it, a topic's post list, and an
 * area's post list with following and posting. The screens load asynchronously, so each test waits
 * on adapter data and laid-out rows before reading them. The helpers map data indexes to adapter
 * positions past any header views.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.AllTopicActivity;
import com.landalix.mobile.module.home.club.activity.AreaPostActivity;
import com.landalix.mobile.module.home.club.activity.TopicPostActivity;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.club.bean.HotTopicBean;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Topics and areas: the topic lists, a topic's and an area's posts, posting into an area. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The lists here use BaseQuickAdapter, which gives the data and the header count.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The shown text of the view with that id in the row of the data index, or null before layout. */
    private static String rowText(RecyclerView list, int index, int viewId) {
        // Adapter positions count header views first, so with one header data index 0 sits at
        // position 1; a row not yet laid out gives a null holder and so a null result.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + adapter(list).getHeaderLayoutCount());
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /**
     * Post uuids from the adapter data, in list order.
     */
    private static List<String> postUuids(RecyclerView list) {
        List<String> uuids = new ArrayList<>();
        for (Object post : adapter(list).getData()) {
            uuids.add(((AllPostImgListBean.DataBean.ListBean) post).postUuid);
        }
        return uuids;
    }

    @Test
    public void allTopicsListsTheActivityTopicsAndTheHotTopicsByRank() {
        AllTopicActivity screen = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        RecyclerView hot = screen.findViewById(R.id.rcl_list_follow);

        // The activity-topic list is found inside the hot list's own views, so the wait covers it
        // as well as the hot list's first laid-out row.
        waitFor("the hot topics", () -> adapter(hot).getData().size() == 8 && rowText(hot, 0, R.id.tv_topic_name) != null
                && hot.findViewById(R.id.mTopicRecy) != null);
        RecyclerView activity = hot.findViewById(R.id.mTopicRecy);
        assertEquals("我的汉服日常", rowText(hot, 0, R.id.tv_topic_name));
        List<String> ranked = new ArrayList<>();
        for (Object topic : adapter(hot).getData()) {
            HotTopicBean.DataBean.ListBean t = (HotTopicBean.DataBean.ListBean) topic;
            // Rank and name joined, as in 1我的汉服日常, so order and names are checked together.
            ranked.add(t.getRownum() + t.getName());
        }
        assertEquals(List.of("1我的汉服日常", "2春日踏青", "3发型教程", "4形制科普", "5社团活动", "6社团集市", "7社团招募", "8社团展示"), ranked);

        waitFor("the activity topics", () -> adapter(activity).getData().size() == 2 && rowText(activity, 1, R.id.tv_topic_name) != null);
        assertEquals("我的汉服日常", rowText(activity, 0, R.id.tv_topic_name));
        assertEquals("穿上汉服去踏青，分享春天的照片", rowText(activity, 1, R.id.tv_topic_context));

        // Position 1 holds 我的汉服日常, the data row after the header; its look button starts the
        // topic's posts with the name wrapped in # and id 1 as an int.
        click(hot.findViewHolderForAdapterPosition(1).itemView, R.id.iv_look_topic);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("#我的汉服日常#", next.getStringExtra("name"));
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    public void aTopicShowsItsPosts() {
        // The topic screen reads its topic from the name extra and an int id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicPostActivity.class)
                .putExtra("name", "#我的汉服日常#").putExtra("id", 1);
        TopicPostActivity screen = Robolectric.buildActivity(TopicPostActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);

        waitFor("the topic's posts", () -> adapter(list).getData().size() == 2);
        // The newer post comes first: tp-2 before tp-1.
        assertEquals(List.of("tp-2", "tp-1"), postUuids(list));
        waitFor("the first row", () -> rowText(list, 0, R.id.tv_name) != null);
        assertEquals("阿离", rowText(list, 0, R.id.tv_name));
        assertEquals("#我的汉服日常#", ((TextView) screen.findViewById(R.id.tv_topic)).getText().toString());
    }

    @Test
    public void aPostWrittenFromAnAreaIsStoredWithTheAreaAndListedThere() {
        // Following and posting need a signed-in user; the area id goes in as a string extra,
        // unlike the topic's int.
        TestServer.signedInUser(server, "13800000001", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaPostActivity.class)
                .putExtra("name", "汉服摄影").putExtra("id", "1");
        AreaPostActivity area = Robolectric.buildActivity(AreaPostActivity.class, intent).setup().get();
        RecyclerView list = area.findViewById(R.id.mRecyclerView);
        waitFor("the area's posts", () -> adapter(list).getData().size() == 2);
        assertEquals(List.of("tp-5", "tp-3"), postUuids(list));
        // a follow from a row hides that row's button
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(adapter(list).getHeaderLayoutCount()) != null);
        View follow = list.findViewHolderForAdapterPosition(adapter(list).getHeaderLayoutCount()).itemView.findViewById(R.id.tv_add);
        follow.performClick();
        waitFor("the follow", () -> follow.getVisibility() == View.GONE);
        // The follow is stored on the server exactly once.
        assertEquals(1, server.store().list("follows").size());

        // The publish button starts the release screen, which is built from that same intent, and
        // the post it stores carries the area id "1".
        click(area.getWindow().getDecorView(), R.id.iv_public);
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(ReleasePostActivity.class.getName(), next.getComponent().getClassName());
        Activity release = Robolectric.buildActivity(ReleasePostActivity.class, next).setup().get();
        View root = release.getWindow().getDecorView();
        type(root, R.id.et_content_text, "第一次外拍，请多指教");
        click(root, R.id.tv_release);

        waitFor("the post to be stored", () -> server.store().find("posts", "contentText", "第一次外拍，请多指教") != null);
        JsonObject post = server.store().find("posts", "contentText", "第一次外拍，请多指教");
        assertEquals("1", text(post, "areaId"));

        // Rebuilding the area screen from the same intent lists three posts, with the new one
        // first.
        AreaPostActivity again = Robolectric.buildActivity(AreaPostActivity.class, intent).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.mRecyclerView);
        waitFor("the new post in the area", () -> adapter(listAgain).getData().size() == 3);
        assertEquals(text(post, "postUuid"), postUuids(listAgain).get(0));
    }
}
