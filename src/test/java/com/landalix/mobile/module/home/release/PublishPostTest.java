/*
 * Exercises the posting screens under Robolectric against a stub server, signing in a user before
 * every test. Screens open through a shared PostingScreens, which closes them after each test.
 * Posts are submitted through each screen's release button; the test then reads the post back from
 * the server store by its content text and checks its stored fields. The first test runs the whole
 * path from the community tab through a topic, the release screen, the picture grid and the area
 * picker, then finds the post in its topic and area feeds. The rest cover the empty-post toast,
 * the one-time convention popup, and product-link, event and video posts.
 */
package com.landalix.mobile.module.home.release;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.module.home.release.PostingScreens.intent;
import static com.landalix.mobile.module.home.release.PostingScreens.row;
import static com.landalix.mobile.module.home.release.PostingScreens.storedPost;
import static com.landalix.mobile.module.home.release.PostingScreens.submit;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.module.camera.activity.VideoReleasePostActivity;
import com.landalix.mobile.module.home.club.activity.AreaPostActivity;
import com.landalix.mobile.module.home.club.activity.SelectAreaActivity;
import com.landalix.mobile.module.home.club.activity.TopicOfConversationActivity;
import com.landalix.mobile.module.home.club.activity.TopicPostActivity;
import com.landalix.mobile.module.home.club.bean.AllPostImgListBean;
import com.landalix.mobile.module.home.release.post.ShopMallReleasePostActivity;
import com.landalix.mobile.module.home.release.video.ShopMallVideoReleasePostActivity;
import com.landalix.mobile.module.release.ReleasePostActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Publishing: a post with pictures, topic and area from the app's start, the popups, link, event and video posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PublishPostTest {

    /** A 1x1 PNG, a picture the stand-in picker hands over. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * A fresh folder for each test, used as the app's media directory and to hold the video file.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;
    /**
     * Collects every screen a test opens so stop() can close them all.
     */
    private final PostingScreens screens = new PostingScreens();

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        // Every test posts as this signed-in user.
        TestServer.signedInUser(server, "13800000021", null);
    }

    @After
    public void stop() {
        // Screens go first, dropping their event bus registrations and sticky events; the media
        // property is cleared so the next test does not see this folder.
        screens.close();
        System.clearProperty("app.media.dir");
        server.stop();
    }

    /**
     * Reads post uuids, in order, from a BaseQuickAdapter's data; each item must be a ListBean or
     * the cast fails.
     */
    private static List<String> postUuids(RecyclerView list) {
        List<String> uuids = new ArrayList<>();
        for (Object post : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            uuids.add(((AllPostImgListBean.DataBean.ListBean) post).postUuid);
        }
        return uuids;
    }

    @Test
    public void fromTheCommunityTabAPostWithPicturesTopicAndAreaIsPublishedAndShownInItsFeeds() throws Exception {
        // Two picture files in the folder named by the app.media.dir property, which the grid
        // below expects the picker to hand over.
        Files.write(media.newFile("a.png").toPath(), PNG);
        Files.write(media.newFile("b.png").toPath(), PNG);
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());

        MainActivityNew main = screens.open(MainActivityNew.class);
        click(main.getWindow().getDecorView(), R.id.tab_community);
        ViewPager pager = main.findViewById(R.id.community_viewPager);
        // Page 4 of the community pager; the topics page is then found by its type argument, not
        // by this index.
        pager.setCurrentItem(4, false);
        // Idling lets the pager attach the page's fragment before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the community fragment's child pages for the topics page and takes its list;
        // stays null if none matches.
        RecyclerView topics = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainActivityNew.CommunityFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if ("话题".equals(page.getArguments().getString("type"))) {
                        topics = page.getView().findViewById(R.id.rcl_list_follow);
                    }
                }
            }
        }
        // Copied into an effectively final local so the waitFor lambda can use it.
        RecyclerView hot = topics;
        // Waits until the adapter is set and has a second row, which is the row tapped next.
        waitFor("the hot topics", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 1);
        row(hot, 1).itemView.findViewById(R.id.iv_look_topic).performClick();
        // openNext checks that the tap started a TopicPostActivity, then opens it.
        TopicPostActivity topic = screens.openNext(main, TopicPostActivity.class);

        click(topic.getWindow().getDecorView(), R.id.iv_public);
        // Opening the release screen from a topic prefills the content with that topic's tag.
        PublicPostNewActivity release = screens.openNext(topic, ReleasePostActivity.class);
        View root = release.getWindow().getDecorView();
        TextView content = root.findViewById(R.id.et_content_text);
        assertEquals("#我的汉服日常#", content.getText().toString());

        // two pictures from the picker into the grid (and the add cell after them)
        RecyclerView grid = root.findViewById(R.id.recycler);
        // The first grid cell opens the picker; the two pictures plus the add cell make three
        // items.
        row(grid, 0).itemView.performClick();
        waitFor("the picked pictures", () -> grid.getAdapter().getItemCount() == 3);

        // the area, from the area picker
        SelectAreaActivity areas = screens.open(SelectAreaActivity.class);
        click(areas.getWindow().getDecorView(), R.id.iv_hfmz);
        assertTrue(areas.isFinishing());
        assertEquals("汉服美妆", ((TextView) root.findViewById(R.id.tv_area)).getText().toString());

        // The typed text keeps the topic tag at its start.
        type(root, R.id.et_content_text, "#我的汉服日常# 第一次穿汉服出门");
        settle();
        click(root, R.id.tv_release);
        // The stored post holds topic id 1, area id 3 and post type 0, all read as strings.
        JsonObject post = storedPost(server, "#我的汉服日常# 第一次穿汉服出门");
        assertEquals("1", text(post, "topicId"));
        assertEquals("3", text(post, "areaId"));
        assertEquals("0", text(post, "postType"));

        // Reopens topic 1, the topic just stored, to check the new post leads its feed.
        TopicPostActivity again = screens.open(TopicPostActivity.class, intent(TopicPostActivity.class)
                .putExtra("name", "#我的汉服日常#").putExtra("id", 1));
        RecyclerView list = again.findViewById(R.id.mRecyclerView);
        // Checks both the adapter count and the post data list before reading uuids.
        waitFor("the topic's posts", () -> list.getAdapter().getItemCount() > 0 && !postUuids(list).isEmpty());
        // The newest post comes first.
        assertEquals(text(post, "postUuid"), postUuids(list).get(0));
        // The area id goes in as the string "3", where the topic id above was the int 1.
        AreaPostActivity area = screens.open(AreaPostActivity.class, intent(AreaPostActivity.class)
                .putExtra("name", "汉服美妆").putExtra("id", "3"));
        RecyclerView areaList = area.findViewById(R.id.mRecyclerView);
        waitFor("the area's posts", () -> !postUuids(areaList).isEmpty());
        assertEquals(text(post, "postUuid"), postUuids(areaList).get(0));
    }

    @Test
    public void anEmptyPostIsRefusedOnTheScreen() {
        // The store's post count before any attempt, compared at the end.
        int before = server.store().list("posts").size();
        PublicPostNewActivity release = screens.open(ReleasePostActivity.class);
        click(release.getWindow().getDecorView(), R.id.tv_release);
        assertEquals("请描述这一刻的想法", ShadowToast.getTextOfLatestToast());

        ShopMallReleasePostActivity link = screens.open(ShopMallReleasePostActivity.class);
        // Cleared so the check below sees only this screen's toast.
        ShadowToast.reset();
        // submit moves the clock ahead four seconds to get past the repeat-tap guard.
        submit(link.getWindow().getDecorView(), R.id.tv_release);
        assertEquals("请描述这一刻的想法", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither screen sent a post to the store.
        assertEquals(before, server.store().list("posts").size());
    }

    @Test
    public void thePostPopupAsksToAgreeToTheConventionOnce() {
        // With the public_post preference cleared, the popup asks for the convention first.
        SPStaticUtils.remove("public_post");
        PostAndVideoPopupActivity popup = screens.open(PostAndVideoPopupActivity.class);
        click(popup.getWindow().getDecorView(), R.id.lin_public);
        assertTrue(popup.isFinishing());
        CiyuanConventionActivity convention = screens.openNext(popup, CiyuanConventionActivity.class);

        // Agreeing finishes the convention screen and goes on to the release screen.
        click(convention.getWindow().getDecorView(), R.id.tv_agree);
        assertTrue(convention.isFinishing());
        screens.openNext(convention, ReleasePostActivity.class);

        // A second popup goes straight to the release screen, the agreement having been kept.
        PostAndVideoPopupActivity second = screens.open(PostAndVideoPopupActivity.class);
        click(second.getWindow().getDecorView(), R.id.lin_public);
        screens.openNext(second, ReleasePostActivity.class);
    }

    @Test
    public void aLinkPostCarriesItsProductAndTopic() {
        // Setting the preference skips the convention screen.
        SPStaticUtils.put("public_post", "public_post");
        LinkPostAndVideoPopupActivity popup = screens.open(LinkPostAndVideoPopupActivity.class,
                intent(LinkPostAndVideoPopupActivity.class).putExtra("pord_id", 101)
                        .putExtra("taobaoLink", "https://shop.example/101").putExtra("couponLink", "https://shop.example/c101"));
        click(popup.getWindow().getDecorView(), R.id.lin_public);
        ShopMallReleasePostActivity release = screens.openNext(popup, ShopMallReleasePostActivity.class);
        View root = release.getWindow().getDecorView();

        click(root, R.id.rel_add_topic);
        TopicOfConversationActivity picker = screens.openNext(release, TopicOfConversationActivity.class);
        // Picking hot topic row 1 finishes the picker and puts its tag into the release text.
        row(PostingScreens.hotTopics(picker), 1).itemView.performClick();
        assertTrue(picker.isFinishing());

        TextView content = root.findViewById(R.id.et_content_text);
        // Appends to the text the topic pick left, so the stored content is that tag followed by
        // this text.
        content.append(" 这条裙子很好看");
        submit(root, R.id.tv_release);
        JsonObject post = storedPost(server, "#春日踏青# 这条裙子很好看");
        waitFor("the screen to close", release::isFinishing);
        // The picked topic is stored as id 2, along with the product id and both links and is_url
        // 1.
        assertEquals("2", text(post, "topicId"));
        assertEquals("101", text(post, "pord_id"));
        assertEquals("1", text(post, "is_url"));
        assertEquals("https://shop.example/101", text(post, "taobao_link"));
        assertEquals("https://shop.example/c101", text(post, "coupon_link"));
    }

    @Test
    public void anEventPostGoesToItsEvent() {
        // An event post gets activityType 1 and the event's uuid from its intent.
        ShopMallReleasePostActivity release = screens.open(ShopMallReleasePostActivity.class,
                intent(ShopMallReleasePostActivity.class).putExtra("activityType", 1).putExtra("activityUuid", "1"));
        View root = release.getWindow().getDecorView();
        type(root, R.id.et_content_text, "游园会见");
        submit(root, R.id.tv_release);

        JsonObject post = storedPost(server, "游园会见");
        // The event's uuid is stored with the post, which keeps post type 0.
        assertEquals("1", text(post, "activityUuid"));
        assertEquals("0", text(post, "postType"));
        waitFor("the screen to close", release::isFinishing);
    }

    @Test
    public void anUploadedVideoIsPublishedAsAVideoPost() throws Exception {
        // An empty file serves as the video path; the url extra is what ends up stored.
        File video = media.newFile("v.mp4");
        Intent camera = intent(VideoReleasePostActivity.class)
                .putExtra("mVideoPath", video.getAbsolutePath()).putExtra("url", "upload/v1.mp4");
        VideoReleasePostActivity plain = screens.open(VideoReleasePostActivity.class, camera);
        type(plain.getWindow().getDecorView(), R.id.et_content, "古琴一曲");
        submit(plain.getWindow().getDecorView(), R.id.tv_release);
        JsonObject post = storedPost(server, "古琴一曲");
        // A video post is type 1, and its imgs field holds the uploaded url.
        assertEquals("1", text(post, "postType"));
        assertEquals("upload/v1.mp4", text(post, "imgs"));
        waitFor("the screen to close", plain::isFinishing);

        // The product video screen also takes product id 102.
        ShopMallVideoReleasePostActivity product = screens.open(ShopMallVideoReleasePostActivity.class,
                intent(ShopMallVideoReleasePostActivity.class).putExtra("mVideoPath", video.getAbsolutePath())
                        .putExtra("url", "upload/v2.mp4").putExtra("pord_id", 102));
        type(product.getWindow().getDecorView(), R.id.et_content, "马面裙上身");
        submit(product.getWindow().getDecorView(), R.id.tv_release);
        JsonObject second = storedPost(server, "马面裙上身");
        // The product id and the second upload url are stored with the post.
        assertEquals("102", text(second, "pord_id"));
        assertEquals("upload/v2.mp4", text(second, "imgs"));
    }
}
