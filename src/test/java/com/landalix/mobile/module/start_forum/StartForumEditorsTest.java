/*
 * Drives each start_forum post editor for a signed-in user and checks what the StubServer stores.
 * It covers the chooser opening eight editors, posts with pictures or places, stuff offers with a
 * price and zone, editing, selling and deleting one's own stuff, and collecting and reporting
 * another's. Empty forms are refused on the screen. start() signs in me and writes two PNG files
 * into a temporary folder whose path reaches the app through the app.media.dir property, and
 * stop() closes the PostingScreens helper, clears that property and stops the server. write, send
 * and choosePlace wrap steps the editors share, and myStuff seeds a stuff post straight into the
 * store's posts list.
 */
package com.landalix.mobile.module.start_forum;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.settle;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static com.landalix.mobile.module.home.release.PostingScreens.intent;
import static com.landalix.mobile.module.home.release.PostingScreens.row;
import static com.landalix.mobile.module.home.release.PostingScreens.storedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.R;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.activity.MainActivityNew;
import com.landalix.mobile.activity.chat.ReportUserActivity;
import com.landalix.mobile.module.home.club.fragment.HomeTabFragmentFour1;
import com.landalix.mobile.module.home.release.PostingScreens;
import com.landalix.mobile.module.popup.select_edit_or_delete_stuff.SelectEditOrDeleteStuffActivity;
import com.landalix.mobile.module.popup.select_stuff_community.SelectStuffCommunityActivity;
import com.landalix.mobile.module.popup.start_post_guide.StartPostGuideActivity;
import com.landalix.mobile.module.popup.start_stuff_guide.StartStuffGuideActivity;
import com.landalix.mobile.module.start_forum.start_food.StartFoodActivity;
import com.landalix.mobile.module.start_forum.start_live.StartLiveActivity;
import com.landalix.mobile.module.start_forum.start_news.StartNewsActivity;
import com.landalix.mobile.module.start_forum.start_note.StartNoteActivity;
import com.landalix.mobile.module.start_forum.start_option.StartOptionActivity;
import com.landalix.mobile.module.start_forum.start_post.StartPostActivity;
import com.landalix.mobile.module.start_forum.start_seek_help.StartSeekHelpActivity;
import com.landalix.mobile.module.start_forum.start_stuff.StartStuffActivity;
import com.landalix.mobile.module.start_forum.start_twitter.StartTwitterActivity;
import com.landalix.mobile.widget.MarkView;
import com.landalix.stubserver.StubServer;
import com.sendtion.xrichtext.RichTextEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Base64;

/** The post editors of start_forum, each started by its intent, writing to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class StartForumEditorsTest {

    /** A 1x1 PNG, a picture the stand-in picker hands over. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    /**
     * The community uuid given to seeded stuff posts, and expected on a new stuff offer once the
     * zone is chosen.
     */
    private static final String ZONE = "c1a0d6f2b9e94c1f8a6e0b1c2d3e4f02";

    /**
     * Holds the picture files for each test; JUnit creates it before and deletes it after every
     * test.
     */
    @Rule
    public TemporaryFolder media = new TemporaryFolder();

    private StubServer server;
    /**
     * The signed-in user of every test; its uuid marks posts as mine.
     */
    private JsonObject me;
    /**
     * Opens and tracks the editor screens; it is closed in stop() before the server stops.
     */
    private final PostingScreens screens = new PostingScreens();

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        me = TestServer.signedInUser(server, "13800000020", null);
        // Two files are written here, which is why the picture waits below expect exactly two
        // images.
        Files.write(media.newFile("a.png").toPath(), PNG);
        Files.write(media.newFile("b.png").toPath(), PNG);
        // The property is set only after both files exist, so the folder is complete whenever the
        // app reads it.
        System.setProperty("app.media.dir", media.getRoot().getAbsolutePath());
    }

    @After
    public void stop() {
        screens.close();
        // The property is cleared so a later test does not pick up a deleted folder.
        System.clearProperty("app.media.dir");
        server.stop();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Types into the editor's first text block. */
    private static void write(Activity activity, int editorId, String text) {
        // The editor's first child is a ViewGroup whose first child is the text field, so only the
        // first text block is filled. A different editor layout would make these casts fail.
        RichTextEditor editor = activity.findViewById(editorId);
        ((EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText(text);
    }

    /** Sends what the editor holds and waits for it to close, the server's answer taken. */
    private static void send(Activity editor) {
        // Every editor uses the same send id, so this helper serves all of them.
        click(root(editor), R.id.m_start_forum_send);
        waitFor("the editor closing", editor::isFinishing);
    }

    /** Names the place in the place dialog (its name tapped) and waits for the screen to show it. */
    private static void choosePlace(Activity activity, int nameId, String place) {
        // Tapping the place name opens an AlertDialog; ShadowAlertDialog gives the latest one,
        // whose input is filled in and confirmed.
        click(root(activity), nameId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.m_start_forum_place_input)).setText(place);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView name = activity.findViewById(nameId);
        // The name view is updated after the dialog closes, so the test waits for it to show the
        // place.
        waitFor("the place", () -> place.equals(name.getText().toString()));
    }

    /**
     * Builds a stuff offer like the editor stores one: bizType 1, postType "4", price 25.5, status
     * 6, zone ZONE. The author argument decides whether the action sheet shows the owner's or
     * others' actions. The tests read this same object after edits to see the server's changes.
     */
    private JsonObject myStuff(String author) {
        JsonObject stuff = new JsonObject();
        // The "s" prefix plus a fresh store id gives each seeded post its own postUuid.
        stuff.addProperty("postUuid", "s" + server.store().newId());
        stuff.addProperty("bizType", 1);
        stuff.addProperty("postType", "4");
        stuff.addProperty("userUuid", author);
        stuff.addProperty("title", "旧袄裙");
        stuff.addProperty("contentText", "穿过一次");
        stuff.addProperty("imgs", "");
        stuff.addProperty("price", 25.5);
        stuff.addProperty("status", 6);
        stuff.addProperty("communityUuid", ZONE);
        stuff.addProperty("communityName", "翠湖小区");
        stuff.addProperty("createTime", "2026-03-06 09:00:00");
        server.store().list("posts").add(stuff);
        return stuff;
    }

    @Test
    public void theChooserOpensEachEditor() {
        // ids and editors are parallel: button i must start editor i.
        StartOptionActivity option = screens.open(StartOptionActivity.class);
        int[] ids = {R.id.m_start_option_post, R.id.m_start_option_twitter, R.id.m_start_option_news,
                R.id.m_start_option_note, R.id.m_start_option_seek_help, R.id.m_start_option_food,
                R.id.m_start_option_live, R.id.m_start_option_stuff};
        Class<?>[] editors = {StartPostActivity.class, StartTwitterActivity.class, StartNewsActivity.class,
                StartNoteActivity.class, StartSeekHelpActivity.class, StartFoodActivity.class,
                StartLiveActivity.class, StartStuffActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(root(option), ids[i]);
            // getNextStartedActivity pops each intent, so every click is checked against its own
            // start.
            assertEquals(editors[i].getName(), shadowOf(option).getNextStartedActivity().getComponent().getClassName());
        }
        // The chooser finishes itself after starting an editor.
        assertTrue(option.isFinishing());
    }

    @Test
    public void anAnonymousPostWithPicturesGoesUpAndShowsInTheFeeds() {
        StartPostActivity post = screens.open(StartPostActivity.class);
        // Opening the post editor starts its guide, which openNext returns.
        StartPostGuideActivity guide = screens.openNext(post, StartPostGuideActivity.class);
        click(root(guide), R.id.m_start_post_guide_ok);
        assertTrue(guide.isFinishing());
        // A second post editor starts nothing, which shows the guide is shown only once.
        assertNull("the guide shows once", shadowOf(screens.open(StartPostActivity.class)).getNextStartedActivity());

        // The add-image button picks pictures from the media folder; the wait ends when the editor
        // holds both.
        click(root(post), R.id.m_start_post_add_image);
        RichTextEditor editor = post.findViewById(R.id.m_start_post_content);
        waitFor("the pictures", () -> StartForumHelper.images(editor).size() == 2);
        type(root(post), R.id.m_start_post_title, "春日外拍");
        write(post, R.id.m_start_post_content, "第一次去园林外拍");
        // Ticking anonymous makes the server store "匿名用户" as the post's nickname.
        click(root(post), R.id.m_start_post_anonymous_check);
        send(post);

        // storedPost finds the server's post by its content text.
        JsonObject stored = storedPost(server, "第一次去园林外拍");
        assertEquals("0", text(stored, "bizType"));
        assertEquals("春日外拍", text(stored, "title"));
        assertEquals("匿名用户", text(stored, "nickname"));
        // imgs is a comma-separated list: two entries, and the second must resolve to a file held
        // by the store.
        String[] imgs = text(stored, "imgs").split(",");
        assertEquals(2, imgs.length);
        assertTrue(server.store().file(imgs[1]) != null);

        MainActivityNew main = screens.open(MainActivityNew.class);
        click(root(main), R.id.tab_community);
        ((ViewPager) main.findViewById(R.id.community_viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView newest = null;
        // The feed is found by walking fragments: a CommunityFragment, then its child whose type
        // argument is "广场", then that child's HomeTabFragmentFour1 page of type "最新". If none
        // matches, newest stays null.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MainActivityNew.CommunityFragment) {
                for (Fragment square : tab.getChildFragmentManager().getFragments()) {
                    if ("广场".equals(square.getArguments().getString("type"))) {
                        for (Fragment page : square.getChildFragmentManager().getFragments()) {
                            if (page instanceof HomeTabFragmentFour1 && "最新".equals(page.getArguments().getString("type"))) {
                                newest = page.getView().findViewById(R.id.rcl_list);
                            }
                        }
                    }
                }
            }
        }
        // The value is copied into a local that is never reassigned so the lambda below can
        // capture it.
        RecyclerView list = newest;
        waitFor("the newest posts", () -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // The first data row sits after the adapter's header rows, so its index is the header
        // count.
        View first = row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
        assertEquals("匿名用户", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFoodNoteGoesWithItsPlaceAndStars() {
        StartFoodActivity food = screens.open(StartFoodActivity.class);
        // Choosing a place also marks the location icon as selected.
        choosePlace(food, R.id.m_start_food_location_name, "老北京炸酱面");
        assertTrue(food.findViewById(R.id.m_start_food_location_img).isSelected());
        ((MarkView) food.findViewById(R.id.m_start_mark_view)).setScore(4);
        write(food, R.id.m_start_food_content, "面很筋道");
        send(food);

        JsonObject stored = storedPost(server, "面很筋道");
        // A food post is expected with bizType "7", the chosen place, a score of 4.0 taken from
        // the MarkView, and the id of the first record in places.
        assertEquals("7", text(stored, "bizType"));
        assertEquals("老北京炸酱面", text(stored, "placeName"));
        assertEquals(4.0, stored.get("placeScore").getAsDouble(), 0);
        assertEquals(text(server.store().list("places").get(0), "id"), text(stored, "placeId"));
    }

    @Test
    public void eachOtherKindGoesToItsBoard() {
        StartTwitterActivity twitter = screens.open(StartTwitterActivity.class);
        // The camera button fills the grid with both pictures from the media folder.
        click(root(twitter), R.id.m_start_twitter_camera_btn);
        GridView grid = twitter.findViewById(R.id.m_start_twitter_images_gride);
        waitFor("the grid", () -> grid.getAdapter().getCount() == 2);
        type(root(twitter), R.id.m_start_twitter_content, "今日份推文");
        send(twitter);
        assertEquals(2, text(storedPost(server, "今日份推文"), "imgs").split(",").length);

        StartNewsActivity news = screens.open(StartNewsActivity.class);
        type(root(news), R.id.m_start_news_title, "汉服节开幕");
        write(news, R.id.m_start_news_content, "本周末汉服节开幕");
        send(news);
        // Each kind is checked by the bizType the server stored: news "5", note "8", seek help
        // "4", live "6".
        assertEquals("5", text(storedPost(server, "本周末汉服节开幕"), "bizType"));

        StartNoteActivity note = screens.open(StartNoteActivity.class);
        write(note, R.id.m_start_note_content, "发型笔记");
        send(note);
        assertEquals("8", text(storedPost(server, "发型笔记"), "bizType"));

        StartSeekHelpActivity help = screens.open(StartSeekHelpActivity.class);
        // The seek-help screen's editor is found under the note editor's id.
        write(help, R.id.m_start_note_content, "求推荐裁缝");
        send(help);
        assertEquals("4", text(storedPost(server, "求推荐裁缝"), "bizType"));

        StartLiveActivity live = screens.open(StartLiveActivity.class);
        choosePlace(live, R.id.m_start_live_location_name, "城市图书馆");
        ((MarkView) live.findViewById(R.id.m_start_mark_view)).setScore(5);
        write(live, R.id.m_start_live_content, "安静好看书");
        send(live);
        JsonObject stored = storedPost(server, "安静好看书");
        assertEquals("6", text(stored, "bizType"));
        assertEquals("城市图书馆", text(stored, "placeName"));
        assertEquals(5.0, stored.get("placeScore").getAsDouble(), 0);
    }

    @Test
    public void aStuffOfferGoesWithItsPriceInItsZone() {
        StartStuffActivity stuff = screens.open(StartStuffActivity.class);
        // The stuff editor starts its guide on opening; it is left open here.
        screens.openNext(stuff, StartStuffGuideActivity.class);
        type(root(stuff), R.id.m_start_stuff_title, "出明制袄裙");
        write(stuff, R.id.m_start_stuff_content, "尺码M，只穿过一次");
        type(root(stuff), R.id.m_start_stuff_price_edit, "25.5");

        click(root(stuff), R.id.m_start_stuff_stuff_zone_name);
        // Tapping the zone starts a screen for a result. Its intent is reused both to open that
        // screen and to hand the result back, because receiveResult matches the request by intent.
        Intent asked = shadowOf(stuff).getNextStartedActivityForResult().intent;
        SelectStuffCommunityActivity zones = screens.open(SelectStuffCommunityActivity.class, asked);
        RecyclerView list = zones.findViewById(R.id.m_select_stuff_community_list_view);
        // Five rows are expected; row 1 carries the zone the asserts below look for.
        waitFor("the zones", () -> list.getAdapter().getItemCount() == 5);
        row(list, 1).itemView.performClick();
        assertTrue(zones.isFinishing());
        shadowOf(stuff).receiveResult(asked, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        assertEquals("翠湖小区", ((TextView) stuff.findViewById(R.id.m_start_stuff_stuff_zone_name)).getText().toString());
        send(stuff);

        // The stored offer must carry the values myStuff seeds by hand: bizType 1, postType "4",
        // the price, ZONE and status 6.
        JsonObject stored = storedPost(server, "尺码M，只穿过一次");
        assertEquals("1", text(stored, "bizType"));
        assertEquals("4", text(stored, "postType"));
        assertEquals(25.5, stored.get("price").getAsDouble(), 0);
        assertEquals(ZONE, text(stored, "communityUuid"));
        assertEquals("翠湖小区", text(stored, "communityName"));
        assertEquals("6", text(stored, "status"));
    }

    @Test
    public void myStuffIsEditedThenSoldThenDeleted() {
        JsonObject stuff = myStuff(text(me, "uuid"));
        // The action sheet finds the post through the news_id extra.
        Intent sheet = intent(SelectEditOrDeleteStuffActivity.class).putExtra("news_id", text(stuff, "postUuid"));
        SelectEditOrDeleteStuffActivity actions = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        // Because the post's author is me, the owner's actions show and the others' actions stay
        // hidden.
        waitFor("my actions", () -> actions.findViewById(R.id.m_select_edit_delete_stuff_mine_lp).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, actions.findViewById(R.id.m_select_edit_delete_stuff_others_lp).getVisibility());
        click(root(actions), R.id.m_select_edit_delete_stuff_edit);

        // Edit opens the stuff editor, which reads the post back from the server.
        StartStuffActivity edit = screens.openNext(actions, StartStuffActivity.class);
        TextView title = edit.findViewById(R.id.m_start_stuff_title);
        waitFor("the stuff read back", () -> "旧袄裙".equals(title.getText().toString()));
        assertEquals("25.5", ((TextView) edit.findViewById(R.id.m_start_stuff_price_edit)).getText().toString());
        assertEquals("翠湖小区", ((TextView) edit.findViewById(R.id.m_start_stuff_stuff_zone_name)).getText().toString());
        title.setText("送旧袄裙");
        // Ticking free stores the price as 0.0, as asserted below; the content is left as seeded.
        click(root(edit), R.id.m_start_stuff_target_free_check);
        send(edit);
        assertEquals("送旧袄裙", text(stuff, "title"));
        assertEquals(0.0, stuff.get("price").getAsDouble(), 0);
        assertEquals("穿过一次", text(stuff, "contentText"));

        // The sheet is reopened for each action because each action closes it.
        SelectEditOrDeleteStuffActivity again = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        waitFor(() -> again.findViewById(R.id.m_select_edit_delete_stuff_mine_lp).getVisibility() == View.VISIBLE);
        click(root(again), R.id.m_select_edit_delete_stuff_change);
        // Item 2 of the status dialog sets status "8" on the post.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor("the sheet closing", again::isFinishing);
        assertEquals("8", text(stuff, "status"));

        SelectEditOrDeleteStuffActivity last = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        waitFor(() -> last.findViewById(R.id.m_select_edit_delete_stuff_mine_lp).getVisibility() == View.VISIBLE);
        click(root(last), R.id.m_select_edit_delete_stuff_delete);
        waitFor("the sheet closing", last::isFinishing);
        // Delete removes the post from the store entirely.
        assertNull(server.store().find("posts", "postUuid", text(stuff, "postUuid")));
    }

    @Test
    public void anothersStuffIsCollectedAndItsWriterReportedButNotEdited() {
        // The post belongs to another author, so the sheet offers collect and report instead of
        // edit.
        JsonObject stuff = myStuff("author-2");
        Intent sheet = intent(SelectEditOrDeleteStuffActivity.class).putExtra("news_id", text(stuff, "postUuid"));
        SelectEditOrDeleteStuffActivity actions = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        waitFor("others' actions", () -> actions.findViewById(R.id.m_select_edit_delete_stuff_others_lp).getVisibility() == View.VISIBLE);
        click(root(actions), R.id.m_select_edit_delete_stuff_collect);
        waitFor("collected", () -> actions.findViewById(R.id.m_select_edit_delete_stuff_collect_image).isSelected());
        // Collecting adds one record to postCollects; the second tap below removes it.
        assertEquals(1, server.store().list("postCollects").size());

        SelectEditOrDeleteStuffActivity again = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        waitFor(() -> again.findViewById(R.id.m_select_edit_delete_stuff_others_lp).getVisibility() == View.VISIBLE);
        click(root(again), R.id.m_select_edit_delete_stuff_collect);
        waitFor("no longer collected", () -> server.store().list("postCollects").isEmpty());
        SelectEditOrDeleteStuffActivity report = screens.open(SelectEditOrDeleteStuffActivity.class, sheet);
        waitFor(() -> report.findViewById(R.id.m_select_edit_delete_stuff_others_lp).getVisibility() == View.VISIBLE);
        click(root(report), R.id.m_select_edit_delete_stuff_report);
        // Report opens the report screen with the post's author as other_user_id.
        assertEquals("author-2", screens.openNext(report, ReportUserActivity.class).getIntent().getStringExtra("other_user_id"));

        // Opening the editor directly with another user's post reads it back, but the server
        // refuses the send, so the screen stays open.
        StartStuffActivity edit = screens.open(StartStuffActivity.class,
                intent(StartStuffActivity.class).putExtra("news_id", text(stuff, "postUuid")));
        waitFor("the stuff read back", () -> "旧袄裙".equals(((TextView) edit.findViewById(R.id.m_start_stuff_title)).getText().toString()));
        click(root(edit), R.id.m_start_forum_send);
        waitFor("the refusal", () -> "只能编辑自己的帖子".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        // Checks run in a fixed order: for a post, title then content; for live, the place; for
        // stuff, price then zone.
        StartPostActivity post = screens.open(StartPostActivity.class);
        click(root(post), R.id.m_start_forum_send);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(root(post), R.id.m_start_post_title, "只有标题");
        click(root(post), R.id.m_start_forum_send);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        StartLiveActivity live = screens.open(StartLiveActivity.class);
        write(live, R.id.m_start_live_content, "没有地点");
        click(root(live), R.id.m_start_forum_send);
        assertEquals("请选择地点", ShadowToast.getTextOfLatestToast());

        StartStuffActivity stuff = screens.open(StartStuffActivity.class);
        type(root(stuff), R.id.m_start_stuff_title, "袄裙");
        write(stuff, R.id.m_start_stuff_content, "没有价格");
        click(root(stuff), R.id.m_start_forum_send);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // Ticking free skips the price check, so the zone check is the next to fail.
        click(root(stuff), R.id.m_start_stuff_target_free_check);
        click(root(stuff), R.id.m_start_forum_send);
        assertEquals("请选择闲置专区", ShadowToast.getTextOfLatestToast());

        // settle lets queued work run; no post of mine may then be stored, and no editor may have
        // finished.
        settle();
        assertTrue(server.store().list("posts").stream().noneMatch(p -> text(me, "uuid").equals(text(p, "userUuid"))));
        assertFalse(post.isFinishing() || live.isFinishing() || stuff.isFinishing());
    }
}
